/*
 * Shared numeric and string constants for the public feed group package.
 */
package com.peltavex.teamup.ui.publicfeedgroup

const val LOAD_GROUP_COUNT = 20
const val LOAD_POSITION_FROM_BOTTOM = 3

const val VISIT_TIME_LINE = 25
const val VISIT_TIME_LINE_FINISHED = "visitTimelineFinished"
