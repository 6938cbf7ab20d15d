/*
 * Lets the user edit how a schedule repeats and returns the chosen ScheduleRepeat to the screen
 * that started it. The activity makes no decisions of its own: each click is forwarded to
 * ScheduleRepeatEditAndroidViewModel, and the rows are redrawn from that view model's LiveData
 * streams. Action events from the view model either open a picker dialog or finish the screen with
 * a result. Each picker reports the user's choice back to the view model, as a list index or an
 * epoch-millisecond value. Callers should build the launch intent with newIntent and read the
 * result under RESULT_SCHEDULE_REPEAT.
 */
package com.peltavex.teamup.ui.schedule.repeat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.peltavex.teamup.common.timeslector.DateTimePickerBottomDialogFragment
import com.peltavex.teamup.custom.WideBottomDialog
import com.peltavex.teamup.databinding.ActivityScheduleRepeatBinding
import com.peltavex.teamup.domain.schedule.ScheduleRepeat
import com.peltavex.teamup.ui.base.ViewString
import com.peltavex.teamup.ui.base.setViewString
import com.peltavex.teamup.ui.base.viewStringToCharSequence
import com.peltavex.teamup.ui.schedule.data.ScheduleRepeatViewData
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.util.TimeZone

@AndroidEntryPoint
class ScheduleRepeatEditActivity : Hilt_ScheduleRepeatEditActivity() {
    private lateinit var binding: ActivityScheduleRepeatBinding
    /**
     * The viewModels() delegate scopes the view model to this activity, so its state and observers
     * outlive configuration changes.
     */
    internal val viewModel: ScheduleRepeatEditAndroidViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleRepeatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initListener()
        initObserve()
    }

    /**
     * The override does not call super, so pressing back never closes the screen directly. In this
     * file, finish() is reached only through the ApplyScheduleRepeat action.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        // The toolbar's up arrow follows the same view model path as the back key, so both exits
        // behave the same way.
        binding.toolbar.setNavigationOnClickListener {
            viewModel.onBackPressed()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initListener() {
        binding.apply {
            repeatType.setOnClickListener {
                viewModel.onRepeatTypeClicked()
            }
            // The info text and its arrow share one handler, so a tap anywhere on the row opens
            // the period picker.
            listOf(repeatInfo, repeatInfoArrow).forEach {
                it.setOnClickListener {
                    viewModel.onRepeatInfoClicked()
                }
            }
            repeatEnd.setOnClickListener {
                viewModel.onRepeatEndClicked()
            }
        }
    }

    private fun initObserve() {
        viewModel.repeat.observe(this) {
            // The Type variant carries no info text, so only the arrow is hidden and the old info
            // text is left in place. Whether the info row is shown at all is handled separately by
            // repeatInfoVisibility.
            if (it is ScheduleRepeatViewData.Type) {
                binding.repeatType.setViewString(it.title)
                binding.repeatInfoArrow.isVisible = false
            } else if (it is ScheduleRepeatViewData.TypeAndInfo) {
                binding.repeatType.setViewString(it.title)
                binding.repeatInfo.setViewString(it.info)
                // One flag drives both the arrow and the enabled state. When it is false, the
                // value is still shown, but the row cannot be tapped to open the period dialog.
                binding.repeatInfoArrow.isVisible = it.infoChangeability
                binding.repeatInfo.isEnabled = it.infoChangeability
            }
        }

        viewModel.repeatInfoVisibility.observe(this) {
            binding.repeatInfoTitle.isVisible = it
            binding.repeatInfo.isVisible = it
        }

        viewModel.scheduleRepeatEndDate.observe(this) {
            binding.repeatEnd.setViewString(it)
        }

        viewModel.repeatEndDateVisibility.observe(this) {
            binding.repeatEndTitle.isVisible = it
            binding.repeatEnd.isVisible = it
            binding.repeatEndArrow.isVisible = it
        }

        viewModel.actionEvent.observe(this) {
            when (it) {
                is ScheduleRepeatEditAction.ApplyScheduleRepeat -> {
                    Intent().apply {
                        putExtra(RESULT_SCHEDULE_REPEAT, it.scheduleRepeat)
                        // The result is set before finish() so the caller receives RESULT_OK
                        // together with the edited ScheduleRepeat.
                        setResult(RESULT_OK, this)
                        finish()
                    }
                }
                is ScheduleRepeatEditAction.PickScheduleRepeatType -> {
                    openScheduleRepeatTypeDialog(it.repeatTypeList)
                }
                is ScheduleRepeatEditAction.PickScheduleRepeatPeriod -> {
                    openScheduleRepeatPeriodDialog(it.options)
                }
                is ScheduleRepeatEditAction.PickScheduleRepeatEndDate -> {
                    // Inside doOnConfirm, it refers to the confirmed millisecond value and shadows
                    // the outer action.
                    openDatePicker(
                        startMilliSec = it.startMilliSec,
                        endMilliSec = it.endMilliSec,
                        selectedMilliSec = it.currentMilliSec,
                        timeZone = it.timeZone,
                        doOnConfirm = {
                            viewModel.onRepeatEndDateSelected(it)
                        }
                    )
                }
            }
        }
    }

    internal fun openDatePicker(
        startMilliSec: Long,
        endMilliSec: Long?,
        selectedMilliSec: Long,
        timeZone: TimeZone,
        doOnConfirm: (Long) -> Unit,
    ) {
        // Only a date is picked in DATE_PICK mode, but the minute unit is still passed because the
        // factory asks for it.
        val bottomDialog = DateTimePickerBottomDialogFragment.newInstance(
            startMilliSec = startMilliSec,
            endMilliSec = endMilliSec,
            selectedMilliSec = selectedMilliSec,
            minuteUnit = 1,
            timeZone = timeZone,
            pickMode = DateTimePickerBottomDialogFragment.PickMode.DATE_PICK
        )
        bottomDialog.setConfirmListener(object :
            DateTimePickerBottomDialogFragment.DateTimeListener {
            override fun onConfirm(timeInMillis: Long): Boolean {
                // A confirmed value goes to the caller's callback, while onCancel forwards
                // nothing.
                doOnConfirm(timeInMillis)
                return true
            }

            override fun onCancel(timeInMillis: Long): Boolean {
                return true
            }
        })
        bottomDialog.show(supportFragmentManager, null)
    }

    /**
     * The dialog rows keep the order of repeatTypeList, so the view model must resolve the
     * returned index against the same list it sent.
     */
    internal fun openScheduleRepeatTypeDialog(repeatTypeList: List<ViewString.Resource>) {
        WideBottomDialog(
            context = this,
            itemTexts = repeatTypeList.map { viewStringToCharSequence(it).toString() }
                .toTypedArray(),
            listener = object : WideBottomDialog.OnWideMenuItemSelectedListener {
                override fun selected(selected: Int) {
                    viewModel.onRepeatTypeChanged(selected)
                }
            },
            checkedItemPosition = -1,
        ).show(supportFragmentManager, "scheduleRepeatTypeDialog")
    }

    /**
     * Like the type dialog, this one returns only an index, which points into options.
     */
    internal fun openScheduleRepeatPeriodDialog(options: List<ViewString>) {
        WideBottomDialog(
            context = this,
            itemTexts = options.map { viewStringToCharSequence(it).toString() }.toTypedArray(),
            listener = object : WideBottomDialog.OnWideMenuItemSelectedListener {
                override fun selected(selected: Int) {
                    viewModel.onRepeatInfoChanged(selected)
                }
            },
            checkedItemPosition = -1,
        ).show(supportFragmentManager, "scheduleRepeatPeriodDialog")
    }

    companion object {
        /**
         * This is the result-intent key under which the caller reads the edited ScheduleRepeat.
         */
        const val RESULT_SCHEDULE_REPEAT = "RESULT_SCHEDULE_REPEAT"

        fun newIntent(
            context: Context,
            startDateTime: LocalDateTime,
            endDateTime: LocalDateTime,
            scheduleRepeat: ScheduleRepeat,
        ) = Intent(context, ScheduleRepeatEditActivity::class.java).apply {
            // The extra keys are written as literals here, so any code that reads them must use
            // exactly the same strings.
            putExtra("EXTRA_KEY_START_DATE_TIME", startDateTime)
            putExtra("EXTRA_KEY_END_DATE_TIME", endDateTime)
            putExtra("EXTRA_KEY_SCHEDULE_REPEAT", scheduleRepeat)
        }
    }
}
