/*
 * Shows a title-less window pinned to the top-end corner with a help message whose first nine
 * characters are bold, and clears the team-switch tutorial flag in ConfigPreferences when it is
 * created. It closes only through its close text view, because back presses and outside touches
 * are ignored, and finish drops the exit animation.
 */
package com.peltavex.teamup.ui.main

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.Window
import android.widget.TextView
import com.peltavex.teamup.R
import com.peltavex.teamup.data.preference.ConfigPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainTeamSwitchBalloonActivity : Hilt_MainTeamSwitchBalloonActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Window features must be requested before setContentView, or the framework throws.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
		window.setGravity(Gravity.TOP or Gravity.END)
		setContentView(R.layout.activity_main_teamswitch_balloon)

		val ssb = SpannableStringBuilder(getString(R.string.team_switch_help_balloon))
		ssb.setSpan(StyleSpan(Typeface.BOLD), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		val view = findViewById<TextView>(R.id.balloon_msg)
		view.text = ssb

		val btnOk = findViewById<TextView>(R.id.balloon_close_text_view)
		btnOk.setOnClickListener { close() }
		setFinishOnTouchOutside(false)
		// The flag is cleared on each creation, so it ends up false even if the close button is
		// never tapped.
		configPreferences.isTutorialTeamSwitchAvailable = false
	}

	override fun finish() {
		super.finish()
		// Zero for both animations removes the exit transition.
		overridePendingTransition(0, 0)
	}

	// Back is ignored; the balloon closes only through its close button.
	override fun onBackPressed() {

	}

	private fun close() {
		finish()
	}

	@Inject
	lateinit var configPreferences: ConfigPreferences
}
