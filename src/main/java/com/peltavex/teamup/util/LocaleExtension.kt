package com.peltavex.teamup.util

import java.util.Locale

/**
 * The BCP 47 tag of this locale, as stored in the language setting ("ko-KR", "en-US").
 */
fun Locale.toTag(): String = toLanguageTag()

/**
 * The locale a stored tag names; the inverse of toTag.
 */
fun fromTag(tag: String): Locale = Locale.forLanguageTag(tag)
