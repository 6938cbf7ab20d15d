/*
 * Two compile-time integer constants that are inlined wherever they are read.
 */
package com.peltavex.teamup.ui.vote.box

const val VOTE_LOAD_COUNT = 20
const val VOTE_LOAD_POSITION_FROM_BOTTOM = 3
