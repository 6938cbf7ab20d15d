/*
 * Screen for creating a new team schedule or editing an existing one. The activity forwards each
 * field edit and click to PostScheduleAndroidViewModel and redraws the fields from that view
 * model's LiveData. One-off requests such as opening a picker, showing a dialog or finishing with
 * a result arrive as PostScheduleAction values on the action stream, and this activity carries
 * them out. Results from the user picker and the repeat editor come back through onActivityResult
 * and are passed on to the view model. The toolbar button's label comes from the view model, and
 * tapping it starts the create or update.
 */
package com.peltavex.teamup.ui.schedule.post

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import com.peltavex.teamup.R
import com.peltavex.teamup.common.timeslector.DateTimePickerBottomDialogFragment
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.custom.MyProgressDialog
import com.peltavex.teamup.custom.WideBottomDialog
import com.peltavex.teamup.databinding.ActivityPostScheduleBinding
import com.peltavex.teamup.domain.schedule.ScheduleDetail
import com.peltavex.teamup.domain.schedule.ScheduleRepeat
import com.peltavex.teamup.ui.base.DialogAction
import com.peltavex.teamup.ui.base.setViewString
import com.peltavex.teamup.ui.base.viewStringToCharSequence
import com.peltavex.teamup.ui.schedule.repeat.ScheduleRepeatEditActivity
import com.peltavex.teamup.ui.select.user.SelectUserActivity
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.TimeZone

@AndroidEntryPoint
class PostScheduleActivity : Hilt_PostScheduleActivity() {

    /**
     * Scoped to this activity and kept across configuration changes, so the entered form data
     * outlives a rotation.
     */
    private val viewModel : PostScheduleAndroidViewModel by viewModels()

    private lateinit var binding: ActivityPostScheduleBinding
    /**
     * Created in onCreate before initObserve runs, because the ToggleLoadingView branch uses it.
     */
    private lateinit var progressDialog: MyProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPostScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressDialog = MyProgressDialog(this@PostScheduleActivity)

        // initToolbar must run before initObserve, because the title observer writes through
        // supportActionBar, which stays null until setSupportActionBar is called.
        initToolbar()
        initListener()
        initObserve()

    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            // The up arrow this enables is handled as android.R.id.home in onOptionsItemSelected.
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun initListener() {
        // Only afterTextChanged does any work. It sends the whole current text on every edit,
        // including edits caused by the observers' setText calls.
        binding.scheduleTitle.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.onScheduleTitleChanged(s.toString())
            }

        })

        // This listener also fires when the observer sets isChecked from code, so that observer
        // first checks whether the value already matches.
        binding.allDayCheck.setOnCheckedChangeListener { _, isChecked -> viewModel.onAllDayChecked(isChecked) }
        // The click does not open a picker directly. The view model answers with a PickDate or
        // PickDateTime action, which is handled in initObserve.
        binding.startDate.setOnClickListener {
            viewModel.onStartDateClicked()
        }

        binding.endDate.setOnClickListener {
            viewModel.onEndDateClicked()
        }

        binding.repeat.setOnClickListener {
            viewModel.onRepeatClicked()
        }

        binding.place.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.onPlaceChanged(s.toString())
            }

        })

        // The view model answers with a SelectUsers action, which opens the user picker for a
        // result.
        binding.users.setOnClickListener {
            viewModel.onUsersClicked()
        }

        binding.description.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.onDescriptionChanged(s.toString())
            }

        })
    }

    private fun initObserve() {
        // titleResId holds a string resource id, so each emission is resolved with getString here.
        viewModel.titleResId.observe(this) { supportActionBar?.title = getString(it)}

        // setText would fire the title watcher again and move the cursor. Comparing first means
        // text the user has just typed, echoed back by the view model, is not written again.
        viewModel.scheduleTitle.observe(this) { newTitle ->
            if(binding.scheduleTitle.text.toString() != newTitle) {
                binding.scheduleTitle.setText(newTitle)
            }
        }

        viewModel.allDayCheck.observe(this) { newAllDayCheck ->
            if(binding.allDayCheck.isChecked != newAllDayCheck) {
                binding.allDayCheck.isChecked = newAllDayCheck
            }
        }

        // The date fields only take clicks and have no text watcher, so they are set from the view
        // string without a comparison.
        viewModel.scheduleStartDateTime.observe(this) { newStartDate ->
            binding.startDate.setViewString(newStartDate)
        }

        viewModel.scheduleEndDateTime.observe(this) { newEndDate ->
            binding.endDate.setViewString(newEndDate)
        }

        viewModel.repeat.observe(this) { newRepeat ->
            binding.repeat.setViewString(newRepeat)
        }

        viewModel.place.observe(this) { newPlace ->
            if(binding.place.text.toString() != newPlace) {
                binding.place.setText(newPlace)
            }
        }

        viewModel.scheduleUsers.observe(this) { newUsers ->
            binding.users.text = newUsers
        }

        viewModel.description.observe(this) { newDescription ->
            if(binding.description.text.toString() != newDescription) {
                binding.description.setText(newDescription)
            }
        }

        // All navigation and one-off UI requests from the view model are handled in this single
        // branch.
        viewModel.action.observe(this) { action ->
            when(action) {
                is PostScheduleAction.PickDate -> {
                    // Date-only mode always passes a minute step of 1. The picked time in
                    // milliseconds goes to the start or end handler depending on isStartDate.
                    openDatePicker(action.startMilliSec, action.endMilliSec, action.currentMilliSec, 1, action.timeZone, DateTimePickerBottomDialogFragment.PickMode.DATE_PICK) { selectedTime ->
                        if(action.isStartDate) {
                            viewModel.onStartDateSelected(selectedTime)
                        } else {
                            viewModel.onEndDateSelected(selectedTime)
                        }
                    }
                }
                is PostScheduleAction.PickDateTime -> {
                    // Date-and-time mode uses the minute step carried by the action instead of a
                    // fixed 1.
                    openDatePicker(action.startMilliSec, action.endMilliSec, action.currentMilliSec, action.minuteUnit, action.timeZone, DateTimePickerBottomDialogFragment.PickMode.DATE_TIME_PICK) { selectedTime ->
                        if(action.isStartDate) {
                            viewModel.onStartDateSelected(selectedTime)
                        } else {
                            viewModel.onEndDateSelected(selectedTime)
                        }
                    }
                }
                is PostScheduleAction.SelectUsers -> openUserPicker(action.teamIndex, action.groupName, action.maxUserCount)

                // A new schedule returns RESULT_OK with no data. An update below also returns the
                // schedule's seq under RESULT_EDIT_SCHEDULE, so the caller can tell which schedule
                // changed.
                PostScheduleAction.CreatedSchedule -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is PostScheduleAction.UpdatedSchedule -> {
                    val intent = Intent().apply {
                        putExtra(RESULT_EDIT_SCHEDULE, action.scheduleSeq)
                    }
                    setResult(RESULT_OK, intent)

                    finish()
                }

                is PostScheduleAction.CreateOrUpdateScheduleRepeat -> {
                    openScheduleRepeatEditor(action.startDateTime, action.endDateTime, action.scheduleRepeat)
                }

                is PostScheduleAction.ShowEditMenu -> {
                    // editMenu holds string resource ids. The value the dialog reports for the
                    // selected item is passed straight to onEditTypeSelected.
                    val menuItems = action.editMenu.map { getString(it) }.toTypedArray()
                    val dialog = WideBottomDialog(
                        context = this,
                        itemTexts = menuItems,
                        checkedItemPosition = -1,
                        listener = WideBottomDialog.OnWideMenuItemSelectedListener {
                            viewModel.onEditTypeSelected(it)
                        }
                    )
                    dialog.show(supportFragmentManager, "postScheduleEditMenuDialog")
                }

                is PostScheduleAction.ToggleLoadingView -> showProgress(action.visibility)
            }
        }

        // The title text is resolved from the action's view string. Ok calls doOnDismiss with no
        // argument from its single button. YesOrNo calls it with true from the yes button and
        // false from the no button.
        viewModel.dialogAction.observe(this) { action ->
            val dialog = AlertDialogManager
                .with(this)
                .setTitle(this.viewStringToCharSequence(action.viewString).toString())

            when(action) {
                is DialogAction.Ok -> {
                    dialog.setPositive(R.string.dialog_confirm) { action.doOnDismiss.invoke() }
                }
                is DialogAction.YesOrNo -> {
                    dialog.setPositive(R.string.dialog_yes) { action.doOnDismiss.invoke(true) }
                    dialog.setNegative(R.string.dialog_no) { action.doOnDismiss.invoke(false) }
                }
            }

            dialog.show()
        }

        // Enables or disables the all-day, repeat, start and end rows together. Disabled rows are
        // dimmed to 0.3 alpha. Only the controls lose isEnabled; their title labels are just
        // dimmed.
        viewModel.repeatModifyEnable.observe(this) { isEnable ->
            val newAlpha = if(isEnable) 1.0f else 0.3f
            binding.allDay.alpha = newAlpha
            binding.allDayCheck.alpha = newAlpha
            binding.allDayCheck.isEnabled = isEnable

            binding.repeatTitle.alpha = newAlpha
            binding.repeat.alpha = newAlpha
            binding.repeat.isEnabled = isEnable

            binding.startDateTitle.alpha = newAlpha
            binding.startDate.alpha = newAlpha
            binding.startDate.isEnabled = isEnable

            binding.endDateTitle.alpha = newAlpha
            binding.endDate.alpha = newAlpha
            binding.endDate.isEnabled = isEnable
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_post_todo, menu)

        // Registered here because the menu item exists only after inflation. LiveData delivers its
        // current value once the activity is started, so the label is filled in without waiting
        // for a change.
        viewModel.toolbarButtonName.observe(this) { newName ->
            menu?.findItem(R.id.action_post_edit_todo)?.title = getString(newName)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Finishing without setResult gives the caller RESULT_CANCELED.
            android.R.id.home -> {
                finish()
                true
            }
            R.id.action_post_edit_todo -> {
                viewModel.onCreateOrUpdateClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Any result other than RESULT_OK is ignored, so a cancelled picker leaves the form unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                REQUEST_INVITE_SCHEDULE_USER -> {
                    // No data is read from the user picker's result here; the view model is only
                    // told that picking has finished.
                    viewModel.onUserPickCompleted()
                }
                REQUEST_EDIT_SCHEDULE_REPEAT -> {
                    // The repeat editor must return a ScheduleRepeat under RESULT_SCHEDULE_REPEAT.
                    // Either missing intent data or a missing extra throws because of the !!
                    // operators.
                    val repeat = data!!.getParcelableExtra<ScheduleRepeat>("RESULT_SCHEDULE_REPEAT")!!
                    viewModel.onScheduleRepeatChanged(repeat)
                }
            }
        }
    }

    /**
     * Sends the current start, end and repeat, so the editor opens on the values already chosen.
     */
    fun openScheduleRepeatEditor(startDateTime: LocalDateTime, endDateTime: LocalDateTime, scheduleRepeat: ScheduleRepeat) {
        val intent = ScheduleRepeatEditActivity.newIntent(this, startDateTime, endDateTime, scheduleRepeat)
        startActivityForResult(intent, REQUEST_EDIT_SCHEDULE_REPEAT)
    }

    /**
     * userMaxCount is passed through to SelectUserActivity as given.
     */
    fun openUserPicker(teamIndex: Long, groupName: String, userMaxCount: Int) {
        val intent = SelectUserActivity.getInviteScheduleIntent(this, teamIndex, groupName, userMaxCount)
        startActivityForResult(intent,  REQUEST_INVITE_SCHEDULE_USER)
    }

    /**
     * Wraps DateTimePickerBottomDialogFragment. doOnConfirm receives the confirmed time in
     * milliseconds, and a cancel does nothing. Both callbacks return true.
     */
    fun openDatePicker(
        startMilliSec: Long,
        endMilliSec: Long?,
        selectedMilliSec: Long,
        minuteUnit: Int,
        timeZone: TimeZone,
        pickMode: DateTimePickerBottomDialogFragment.PickMode,
        doOnConfirm: (Long) -> Unit
    ) {
        val dialog = DateTimePickerBottomDialogFragment.newInstance(
            startMilliSec = startMilliSec,
            endMilliSec = endMilliSec,
            selectedMilliSec = selectedMilliSec,
            minuteUnit = minuteUnit,
            timeZone = timeZone,
            pickMode = pickMode
        )
        dialog.setConfirmListener(object : DateTimePickerBottomDialogFragment.DateTimeListener {
            override fun onConfirm(timeInMillis: Long): Boolean {
                doOnConfirm(timeInMillis)
                return true
            }

            override fun onCancel(timeInMillis: Long): Boolean {
                return true
            }

        })
        // Shown with a null tag, so it cannot be found again through the fragment manager.
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Each branch checks isShowing first, so repeated show or hide requests do not open a second
     * dialog or dismiss one that is not showing.
     */
    fun showProgress(visible: Boolean) {
        if(visible) {
            if(!progressDialog.isShowing) {
                progressDialog.show("", getString(R.string.please_wait))
            }
        } else {
            if(progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    companion object {
        /**
         * These request codes are how onActivityResult tells the user picker's result from the
         * repeat editor's.
         */
        const val REQUEST_INVITE_SCHEDULE_USER = 0
        const val REQUEST_EDIT_SCHEDULE_REPEAT = 1
        const val RESULT_EDIT_SCHEDULE = "RESULT_EDIT_SCHEDULE"

        /**
         * Starts the screen for a new schedule with only the team index and the date to begin
         * from.
         */
        fun newIntentPostSchedule(context: Context, teamIndex: Long, selectedDate: LocalDate): Intent {
            return Intent(context, PostScheduleActivity::class.java).apply {
                putExtra("EXTRA_KEY_TEAM_INDEX", teamIndex)
                putExtra("EXTRA_KEY_SELECTED_DATE", selectedDate)
            }
        }

        /**
         * The edit intent uses the same team and date keys as the new-schedule intent and adds the
         * full detail. Its selected date is the start's date part, so a start at 09:30 on a given
         * day yields that day.
         */
        fun newIntentEditSchedule(context: Context, scheduleDetail: ScheduleDetail): Intent {
            return Intent(context, PostScheduleActivity::class.java).apply {
                putExtra("EXTRA_KEY_TEAM_INDEX", scheduleDetail.teamSeq)
                putExtra("EXTRA_KEY_SCHEDULE_DETAIL", scheduleDetail)
                putExtra("EXTRA_KEY_SELECTED_DATE", scheduleDetail.startDate.toLocalDate())
            }
        }
    }
}
