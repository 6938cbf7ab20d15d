package com.peltavex.teamup.ui.setting.blocknotice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.common.TeamUPActivity
import com.peltavex.teamup.common.timeslector.DateTimePickerBottomDialogFragment
import com.peltavex.teamup.ui.widget.TeamUpSwitch
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Screen for the push notification settings; it forwards every tap to PushSettingViewModel and
 * redraws switches and sections only from that view model's LiveData.
 */
class PushSettingActivity : TeamUPActivity() {

    private val viewModel by viewModels<PushSettingViewModel>()

    /**
     * The pattern gives the AM/PM marker, the hour on a 12-hour clock without padding, and
     * two-digit minutes, so 14:05 shows as "PM 2:05" in an English locale.
     */
    private val timeDateFormat = SimpleDateFormat("a h:mm", Locale.getDefault())

    /**
     * These keys name the extras both in the launch intent and in the result intent, so a caller
     * reads the result back with the same constants.
     */
    companion object {
        const val ARG_USE_PUSH = "arg_use_push"
        const val ARG_USE_NOTE_PUSH = "arg_use_note_push"
        const val ARG_USE_BLOCK = "arg_use_block"
        const val ARG_USE_BLOCK_IN_HOLIDAY = "arg_use_block_in_holiday"
        const val ARG_BLOCK_START = "arg_block_start"
        const val ARG_BLOCK_END = "arg_block_end"

        fun createIntent(
            context: Context,
            noticeAll: Boolean,
            useNotePush: Boolean,
            useBlock: Boolean,
            useBlockInHoliday: Boolean,
            blockStart: Long?,
            blockEnd: Long?
        ) = Intent(context, PushSettingActivity::class.java).apply {
            putExtra(ARG_USE_PUSH, noticeAll)
            putExtra(ARG_USE_NOTE_PUSH, useNotePush)
            putExtra(ARG_USE_BLOCK, useBlock)
            putExtra(ARG_USE_BLOCK_IN_HOLIDAY, useBlockInHoliday)
            // blockStart and blockEnd are nullable, so they go in as boxed values, and a missing
            // time travels as a null extra instead of being left out.
            putExtra(ARG_BLOCK_START, blockStart)
            putExtra(ARG_BLOCK_END, blockEnd)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_setting)
        // The view model is attached before any observer is registered, so the first values the
        // observers receive are ones onAttach has already prepared.
        viewModel.onAttach()
        initToolbar()
        initView()
        initViewInteractions()
        initBinding()
    }

    private fun initView() {
        // This sets the note section's visibility once at startup; toggleSubMenu applies the same
        // build flag again, so with the flag off the section stays hidden whatever the push state.
        if (BuildConfig.ENABLE_NOTE_FUNCTION) {
            findViewById<ConstraintLayout>(R.id.note_push_notification_setting_container).visibility =
                View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.note_push_notification_setting_container).visibility =
                View.GONE
        }
    }

    /**
     * super is not called, so the screen stays open until the completeConfiguration observer sets
     * the result and calls finish.
     */
    override fun onBackPressed() {
        // Back hands the current settings back as the result instead of just closing
        viewModel.onCompleteConfiguration()
    }

    private fun initToolbar() {
        findViewById<Toolbar>(R.id.block_notice_setting_toolbar)?.let { toolbar ->
            toolbar.title = getString(R.string.push_notification_settings)
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // The up arrow takes the same route as back, so either way of leaving the screen
            // returns the settings as the result.
            toolbar.setNavigationOnClickListener {
                onCompleteConfiguration()
            }
        }
    }

    private fun initViewInteractions() {
        // The click handlers do not flip the switches themselves; the new state comes back through
        // the observers in initBinding.
        findViewById<TextView>(R.id.use_push).setOnClickListener {
            viewModel.noticeAllClicked()
        }
        findViewById<TextView>(R.id.use_note_push).setOnClickListener {
            viewModel.notePushNotificationClicked()
        }
        findViewById<TextView>(R.id.use_block).setOnClickListener {
            viewModel.useBlockClicked()
        }
        findViewById<ConstraintLayout>(R.id.start_time_layout).setOnClickListener {
            viewModel.startTimeClicked()
        }
        findViewById<ConstraintLayout>(R.id.end_time_layout).setOnClickListener {
            viewModel.endTimeClicked()
        }
        findViewById<ConstraintLayout>(R.id.use_block_in_holiday_layout).setOnClickListener {
            viewModel.holidayClicked()
        }
    }

    private fun initBinding() {
        viewModel.usePush.observe(this) { toggled ->
            findViewById<TeamUpSwitch>(R.id.use_push_switch).setChecked(toggled)
            // Turning push off hides the note section, the block row and the description, but the
            // start and end time rows follow only the useBlock observer.
            toggleSubMenu(toggled)
        }

        viewModel.useNotePush.observe(this) { toggled ->
            findViewById<TeamUpSwitch>(R.id.use_note_push_switch).setChecked(toggled)
        }

        viewModel.useBlock.observe(this) { toggled ->
            findViewById<TeamUpSwitch>(R.id.use_block_switch).setChecked(toggled)
            // The block switch decides whether the start and end time rows are shown.
            toggleTimeSettingView(toggled)
        }

        viewModel.startTime.observe(this) { time ->
            findViewById<TextView>(R.id.start_time_text_view).text = timeDateFormat.format(time)
        }

        viewModel.endTime.observe(this) { time ->
            findViewById<TextView>(R.id.end_time_text_view).text = timeDateFormat.format(time)
        }

        viewModel.useBlockInHoliday.observe(this) { toggled ->
            findViewById<TeamUpSwitch>(R.id.use_block_in_holiday_switch).setChecked(toggled)
        }

        // Each event carries the current time and the callback that should receive the picked
        // value, so the picker writes straight back into the view model.
        viewModel.openTimePicker.observe(this) { (time, onComplete) ->
            openTimePicker(time, onComplete)
        }

        viewModel.completeConfiguration.observe(this) { pushConfigResult ->
            setResult(
                Activity.RESULT_OK, Intent().apply {
                    putExtra(ARG_USE_PUSH, pushConfigResult.usePush)
                    putExtra(ARG_USE_NOTE_PUSH, pushConfigResult.useNotePush)
                    putExtra(ARG_USE_BLOCK, pushConfigResult.useBlock)
                    putExtra(ARG_USE_BLOCK_IN_HOLIDAY, pushConfigResult.useBlockInHoliday)
                    putExtra(ARG_BLOCK_START, pushConfigResult.blockStartTime)
                    putExtra(ARG_BLOCK_END, pushConfigResult.blockEndTime)
                }
            )
            // finish comes after setResult, so the caller receives RESULT_OK with these extras.
            finish()
        }
    }

    /**
     * The list is built by a fresh view lookup on each call.
     */
    private fun getTimeSettingViews(): List<ConstraintLayout> {
        return listOf(
            findViewById(R.id.start_time_layout),
            findViewById(R.id.end_time_layout)
        )
    }

    private fun toggleSubMenu(usePush: Boolean) {
        val visibility = if (usePush) {
            View.VISIBLE
        } else {
            View.GONE
        }
        findViewById<ConstraintLayout>(R.id.note_push_notification_setting_container).visibility =
            if (BuildConfig.ENABLE_NOTE_FUNCTION) visibility else View.GONE
        findViewById<ConstraintLayout>(R.id.use_block_layout).visibility = visibility
        findViewById<TextView>(R.id.push_notification_setting_desc).visibility = visibility
    }

    private fun toggleTimeSettingView(
        toggled: Boolean,
        settingViewList: List<View> = getTimeSettingViews()
    ) {
        settingViewList.forEach {
            it.visibility = if (toggled) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun openTimePicker(time: Long, onComplete: (time: Long) -> Unit) {
        // The fifth parameter is left at its default value
        val picker = DateTimePickerBottomDialogFragment.newInstance(
            viewModel.getZeroCal().timeInMillis,
            null,
            time,
            1,
            pickMode = DateTimePickerBottomDialogFragment.PickMode.TIME_PICK
        )
        picker.setConfirmListener(object :
            DateTimePickerBottomDialogFragment.DateTimeListener {
            override fun onConfirm(timeInMillis: Long): Boolean {
                // Only a confirm passes the picked milliseconds to the view model's callback; a
                // cancel leaves the stored time as it was.
                onComplete(timeInMillis)
                return true
            }

            override fun onCancel(timeInMillis: Long): Boolean {
                return false
            }
        })
        // The dialog is shown without a fragment tag.
        picker.show(supportFragmentManager, null)
    }

    private fun onCompleteConfiguration() {
        viewModel.onCompleteConfiguration()
    }
}
