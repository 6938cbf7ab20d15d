/*
 * Bottom-area state for a calendar, holding an optional id and a range flag.
 */
package com.peltavex.teamup.ui.chat.viewmodel

class BottomCalendar(val id: String?, val range: Boolean) : BottomViewModel()
