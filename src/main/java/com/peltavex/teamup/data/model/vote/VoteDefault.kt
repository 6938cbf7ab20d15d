/*
 * Shared default values for vote fields, one per Int, Long and String.
 */
package com.peltavex.teamup.data.model.vote

const val VOTE_DEFAULT_INT = -1
const val VOTE_DEFAULT_LONG = -1L
const val VOTE_DEFAULT_STRING = ""
