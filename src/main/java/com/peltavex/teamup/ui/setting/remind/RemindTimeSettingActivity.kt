/*
 * Shows one radio button per RemindPushTime value, checks the one whose ordinal arrived in
 * PUSH_TIME_EXTRA, and returns the newly checked ordinal under that same key with RESULT_OK,
 * finishing at once. createIntent sets only REMIND_TYPE_CODE, so a caller wanting a button
 * preselected adds PUSH_TIME_EXTRA itself.
 */
package com.peltavex.teamup.ui.setting.remind

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.peltavex.teamup.common.TeamUPActivity
import com.peltavex.teamup.data.model.remind.RemindPushTime
import com.peltavex.teamup.databinding.ActivityRemindTimeSettingBinding
import com.peltavex.teamup.ui.setting.remind.RemindSettingActivity.Companion.PUSH_TIME_EXTRA
import com.peltavex.teamup.ui.setting.remind.RemindSettingActivity.Companion.REMIND_TYPE_CODE

/**
 * Picks how long before a remind the push comes. Receives and returns the RemindPushTime ordinal in
 * PUSH_TIME_EXTRA.
 */
class RemindTimeSettingActivity : TeamUPActivity() {

    companion object {
        fun createIntent(context: Context, remindTypeCode: Int): Intent {
            return Intent(context, RemindTimeSettingActivity::class.java).apply {
                putExtra(REMIND_TYPE_CODE, remindTypeCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityRemindTimeSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.remindTimeSettingToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.remindTimeSettingToolbar.setNavigationOnClickListener { finish() }

        // In RemindPushTime order.
        val buttons = with(binding) {
            // A button's list position is the value returned, so it must equal the RemindPushTime
            // ordinal; reordering either one shifts every result.
            listOf(
                before10MinRadioButton, before20MinRadioButton, before30MinRadioButton,
                before60MinRadioButton, before3HourRadioButton, before6HourRadioButton,
                before12HourRadioButton, before24HourRadioButton, notificationOffRadioButton
            )
        }
        val selected = intent.getIntExtra(PUSH_TIME_EXTRA, -1)
        // A missing extra gives -1, getOrNull yields null and nothing is checked; 3 checks
        // before60MinRadioButton. This runs before the listener exists, so the preset does not end
        // the screen.
        buttons.getOrNull(selected)?.isChecked = true
        binding.pushTimeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val index = buttons.indexOfFirst { it.id == checkedId }
            // indexOfFirst gives -1 for an id not in the list, and this range check drops it along
            // with any position past the enum's size.
            if (index in RemindPushTime.values().indices) {
                setResult(RESULT_OK, Intent().putExtra(PUSH_TIME_EXTRA, index))
                finish()
            }
        }
    }
}
