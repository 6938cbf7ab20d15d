/*
 * Sealed parent shared by the BottomButton, BottomCalendar and BottomText states.
 */
package com.peltavex.teamup.ui.chat.viewmodel

sealed class BottomViewModel
