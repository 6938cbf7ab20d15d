// Stand-in for com.github.kizitonwose:CalendarView 1.x (ui.ViewContainer), which no registry here serves.
package com.kizitonwose.calendarview.ui

import android.view.View

/** Holds the view of one day cell; the app subclasses it to keep the cell's child views. */
open class ViewContainer(val view: View)
