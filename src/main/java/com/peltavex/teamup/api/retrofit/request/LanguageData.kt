/*
 * Plain data class pairing a language code with a name.
 */
package com.peltavex.teamup.api.retrofit.request

data class LanguageData (val code:String, val name:String)
