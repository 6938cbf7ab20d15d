/*
 * Default repeat end periods: 1 generally, 5 for yearly repeats.
 */
package com.peltavex.teamup.ui.schedule

const val DEFAULT_REPEAT_END_PERIOD = 1L
const val DEFAULT_YEAR_REPEAT_END_PERIOD = 5L
