/*
 * Lets the user edit one remind type's notification settings: how long before the event the push
 * arrives, and whether its content is shown. The type code, the starting push time index and the
 * show-content flag arrive as intent extras and go to RemindSettingViewModel through onAttach.
 * From then on the views only mirror the view model's LiveData. Picking a time opens
 * RemindTimeSettingActivity, and its result comes back through onActivityResult. Saving asks the
 * view model to upload, and only its finish event returns the values to the caller and closes the
 * screen.
 */
package com.peltavex.teamup.ui.setting.remind

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.peltavex.teamup.R
import com.peltavex.teamup.data.model.remind.RemindType.SCHEDULE
import com.peltavex.teamup.data.model.remind.RemindType.TO_DO
import com.peltavex.teamup.data.model.remind.RemindType.VOTE
import com.peltavex.teamup.databinding.ActivityRemindSettingBinding
import com.peltavex.teamup.ui.widget.TeamUpSwitch
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RemindSettingActivity : Hilt_RemindSettingActivity() {
    private lateinit var binding: ActivityRemindSettingBinding
    private val viewModel: RemindSettingViewModel by viewModels()

    /**
     * Holds the type code read from the intent, or 0 when the extra is absent.
     */
    private var remindTypeCode = 0

    companion object {
        const val REMIND_TYPE_CODE = "RemindType"
        const val PUSH_TIME_EXTRA = "pushTimeIndex"
        const val IS_SHOW_CONTENT_EXTRA = "remindShowContent"

        /**
         * Each factory sets only the type code, so the time and show-content extras fall back to
         * the defaults read in onCreate.
         */
        fun createVoteIntent(context: Context): Intent {
            return Intent(context, RemindSettingActivity::class.java).apply {
                putExtra(REMIND_TYPE_CODE, VOTE.code)
            }
        }
        fun createTodoIntent(context: Context): Intent {
            return Intent(context, RemindSettingActivity::class.java).apply {
                putExtra(REMIND_TYPE_CODE, TO_DO.code)
            }

        }
        fun createScheduleIntent(context: Context): Intent {
            return Intent(context, RemindSettingActivity::class.java).apply {
                putExtra(REMIND_TYPE_CODE, SCHEDULE.code)
            }
        }
     }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemindSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        remindTypeCode = intent.getIntExtra(REMIND_TYPE_CODE, 0)
        // When the caller sends neither extra, the push time index defaults to 10 and showing
        // content defaults to true.
        val pushTimeIndex = intent.getIntExtra(PUSH_TIME_EXTRA, 10)
        val isShowContent = intent.getBooleanExtra(IS_SHOW_CONTENT_EXTRA, true)

        initToolbar()
        initTitle()
        initListener()
        viewModel.onAttach(pushTimeIndex, isShowContent)
        observe()
    }

    private fun initToolbar() {
        findViewById<Toolbar>(R.id.remind_setting_toolbar)?.apply {
            title = getString(R.string.setting_remind_notification)
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Sets the heading only for the three known type codes; any other code leaves the layout's own
     * text in place.
     */
    private fun initTitle() {
        remindTypeCode.apply {
            when {
                this == VOTE.code -> {
                    binding.notificationSettingTitle.text = getString(R.string.setting_vote_notification)
                }
                this == TO_DO.code -> {
                    binding.notificationSettingTitle.text = getString(R.string.setting_task_notification)
                }
                this == SCHEDULE.code -> {
                    binding.notificationSettingTitle.text = getString(R.string.setting_schedule_notification)
                }
             }
        }
    }

    private fun initListener() {
        findViewById<ConstraintLayout>(R.id.show_contents_container).setOnClickListener {
            viewModel.contentViewCLicked()
        }
        findViewById<ConstraintLayout>(R.id.time_setting_container).setOnClickListener {
            val intent = RemindTimeSettingActivity.createIntent(this, remindTypeCode)
            // Passes the ordinal of the current selection so the time screen opens on it.
            intent.putExtra(PUSH_TIME_EXTRA, viewModel.pushTime.value?.ordinal)
            // The remind type code doubles as the request code.
            startActivityForResult(intent, remindTypeCode)
        }
    }

    private fun observe() {
        // The time label and the switch change only through these observers; clicks update the
        // view model, not the views.
        viewModel.pushTime.observe(this, {
            findViewById<TextView>(R.id.time_before_setting_text_view).text = getString(it.stringId)
        })
        viewModel.contentView.observe(this, {
            findViewById<TeamUpSwitch>(R.id.show_contents_push_switch).checked = it
        })
        // Runs once per successful save. The values are written onto this activity's own launch
        // intent, which is the same object handed to setResult.
        viewModel.finishEvent.observe(this, {
            setResult(RESULT_OK, intent)

            intent.putExtra(PUSH_TIME_EXTRA, it.pushTime)
            intent.putExtra(IS_SHOW_CONTENT_EXTRA, it.isShowContent)
            finish()
        })
    }

    /**
     * Cancelled results are ignored. For a known type code, the chosen index is read with a
     * default of 10 for vote and schedule and 30 for to-do, then stored as the view model's
     * selection. data is dereferenced with !!, so an OK result must carry an intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK)
            return

        requestCode.run {
            when {
                requestCode == VOTE.code -> {
                    val pushTimeIndex = data!!.getIntExtra("pushTimeIndex", 10)
                    viewModel.pushTimeSelected(pushTimeIndex)
                }
                requestCode == TO_DO.code -> {
                    val pushTimeIndex = data!!.getIntExtra("pushTimeIndex", 30)
                    viewModel.pushTimeSelected(pushTimeIndex)
                }
                requestCode == SCHEDULE.code -> {
                    val pushTimeIndex = data!!.getIntExtra("pushTimeIndex", 10)
                    viewModel.pushTimeSelected(pushTimeIndex)
                }
            }
        }

    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_remind_setting, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home closes the screen without setting a result, so the caller sees a cancel. Save does not
     * finish here; the screen closes only when the finish event arrives after a successful upload.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_save_remind_setting -> {
                viewModel.onSave(remindTypeCode)
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
