/*
 * An empty sealed root whose subclasses must share this module and package.
 */
package com.peltavex.teamup.domain.model

sealed class SearchCategory
