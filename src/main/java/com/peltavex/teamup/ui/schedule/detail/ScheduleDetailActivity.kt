/*
 * Shows the details of one schedule by rendering the view data from ScheduleDetailAndroidViewModel
 * and turning its actions into navigation, dialogs and activity results. onCreate sets up the
 * toolbar, click listeners and observers, and only then calls viewModel.init(). User taps go to
 * the view model, which answers through actionEvent or dialogActionEvent, so the activity keeps no
 * schedule state of its own. The view model's subscription follows onResume and onPause. An edit
 * goes out to PostScheduleActivity, and the returned schedule sequence is passed back to the view
 * model.
 */
package com.peltavex.teamup.ui.schedule.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.observe
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.peltavex.teamup.R
import com.peltavex.teamup.api.util.UrlUtil
import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.custom.CircleBitmapImageViewTarget
import com.peltavex.teamup.custom.WideBottomDialog
import com.peltavex.teamup.databinding.ActivityScheduleDetailBinding
import com.peltavex.teamup.domain.ShowPeople
import com.peltavex.teamup.domain.schedule.ScheduleDetail
import com.peltavex.teamup.ui.base.DialogAction
import com.peltavex.teamup.ui.base.setViewString
import com.peltavex.teamup.ui.base.viewStringToCharSequence
import com.peltavex.teamup.ui.main.MainViewActivity
import com.peltavex.teamup.ui.profile.UserProfileActivity
import com.peltavex.teamup.ui.schedule.data.ScheduleDetailViewData
import com.peltavex.teamup.ui.schedule.post.PostScheduleActivity
import com.peltavex.teamup.util.Linkify
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import javax.inject.Inject

@AndroidEntryPoint
class ScheduleDetailActivity : Hilt_ScheduleDetailActivity() {

    /**
     * Injected by Hilt and used only to open the list of people attending the schedule.
     */
    @Inject lateinit var showPeople: ShowPeople

    private lateinit var binding: ActivityScheduleDetailBinding

    /**
     * Scoped to this activity, so the same instance outlives configuration changes such as
     * rotation.
     */
    internal val viewModel by viewModels<ScheduleDetailAndroidViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityScheduleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()

        initListener()

        initObserve()

        // Runs after every observer is attached, so whatever init publishes reaches a registered
        // observer.
        viewModel.init()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.schedule)
    }

    private fun initListener() {
        // The avatar and the name share one listener, so a tap on either opens the creator's
        // profile through the view model.
        val navigateToProfile = View.OnClickListener {
            viewModel.onCreatorProfileClicked()
        }
        binding.headerUserProfileImage.setOnClickListener(navigateToProfile)
        binding.headerUserName.setOnClickListener(navigateToProfile)
    }

    private fun initObserve() {
        // Each emission rebinds every field of the header and body from the latest view data.
        viewModel.scheduleDetailViewData.observe(this) { scheduleDetailViewModel: ScheduleDetailViewData ->

            if (TextUtils.isEmpty(scheduleDetailViewModel.creatorProfileImage)) {
                // TextUtils.isEmpty is true for both null and "", and either case loads the
                // bundled default thumbnail with the same circular target and fade as a real
                // photo.
                Glide.with(this)
                        .asBitmap()
                        .load(R.drawable.colleague_thumb_default)
                        .centerCrop()
                        .transition(GenericTransitionOptions.with(R.anim.profile_fade_in))
                        .into(CircleBitmapImageViewTarget(this, binding.headerUserProfileImage))
            }
            else {
                // Requests the 400-size thumbnail URL. The placeholder and the error image both
                // fall back to the default, so a failed download still shows an avatar.
                Glide.with(this)
                        .asBitmap()
                        .load(UrlUtil.getProfileThumbUrl(scheduleDetailViewModel.creatorProfileImage, 400))
                        .placeholder(R.drawable.colleague_thumb_default)
                        .error(R.drawable.colleague_thumb_default)
                        .centerCrop()
                        .transition(GenericTransitionOptions.with(R.anim.profile_fade_in))
                        .into(CircleBitmapImageViewTarget(this, binding.headerUserProfileImage))
            }
            binding.headerUserName.text = scheduleDetailViewModel.creatorName

            binding.scheduleTitle.text = scheduleDetailViewModel.title
            binding.schedulePlaceEdit.text = scheduleDetailViewModel.place
            binding.scheduleDate.setViewString(scheduleDetailViewModel.date)
            // When this is null, any earlier text stays in place. Whether the row is shown at all
            // is decided separately by scheduleRepeatInfoVisibility.
            scheduleDetailViewModel.scheduleInfo?.let {
                binding.scheduleRepeatInfo.setViewString(it)
            }
            binding.usersEdit.text = scheduleDetailViewModel.attendees
            // Setting the listener again on each emission replaces the earlier one instead of
            // adding another.
            binding.usersEdit.setOnClickListener { viewModel.onUsersEditClicked() }

            binding.descriptionEdit.text = scheduleDetailViewModel.description
            // typeColor holds a color resource id, which is resolved to an actual color before it
            // tints the icon.
            binding.scheduleBelongingType.setColorFilter(ContextCompat.getColor(this, scheduleDetailViewModel.typeColor))

            // Bit mask of the link kinds to detect in the description
            val mask = 11
            // Must run after the description text is assigned, because it scans the text already
            // in the view.
            Linkify.addLinks(binding.descriptionEdit, mask)
        }

        viewModel.attendeesVisibility.observe(this) { it: Boolean ->
            binding.usersEdit.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.scheduleRepeatInfoVisibility.observe(this) { it: Boolean ->
            binding.scheduleRepeatInfo.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.dialogActionEvent.observe(this, Observer { dialogAction ->
            showDialog(dialogAction)
        })

        viewModel.actionEvent.observe(this, Observer {
            // ShowView reveals the detail container once the view model has content to show.
            // ScheduleEdited sets RESULT_OK so the caller learns of the edit when this activity
            // finishes.
            when (it) {
                is ScheduleDetailAction.ShowView -> binding.scheduleDetail.visibility = View.VISIBLE
                is ScheduleDetailAction.FinishActivity -> finish()
                is ScheduleDetailAction.ShowUsers -> {
                    startShowSchedulePeopleActivity(it.teamIndex, it.userIndices)
                }
                is ScheduleDetailAction.ShowUserProfile -> {
                    startUserProfileActivity(it.teamIndex, it.userIndex)
                }
                is ScheduleDetailAction.ShowDeleteMenu -> {
                    // Each delete option is turned into plain text for the bottom dialog, and the
                    // index the user picks is sent to onDeleteTypeSelected.
                    WideBottomDialog(
                            this,
                            it.deleteMenu.map { this.viewStringToCharSequence(it).toString() }.toTypedArray(),
                            -1,
                            object: WideBottomDialog.OnWideMenuItemSelectedListener {
                                override fun selected(selected: Int) = viewModel.onDeleteTypeSelected(selected)
                            }
                    ).show(supportFragmentManager, "scheduleDetailDeleteTypeDialog")
                }
                is ScheduleDetailAction.EditSchedule -> {
                    startEditScheduleActivity(it.scheduleDetail)
                }
                is ScheduleDetailAction.ScheduleEdited -> setResult(RESULT_OK)
            }
        })
    }

    /**
     * Builds the alert from a DialogAction. Ok shows one confirm button and reports through
     * doOnDismiss when the dialog is dismissed by any means. YesOrNo reports true or false from
     * its two buttons. Any other kind shows only the title.
     */
    private fun showDialog(dialogAction: DialogAction) {
        val alertDialog = AlertDialogManager.with(this).apply {
            setTitle(this@ScheduleDetailActivity.viewStringToCharSequence(dialogAction.viewString).toString())

            // Stops a stray tap outside the dialog from closing it without a choice.
            setCanceledOnTouchOutside(false)
        }

        if (dialogAction is DialogAction.Ok) {
            alertDialog.setPositive(R.string.dialog_confirm) {
            }.setDismissListener { dialogAction.doOnDismiss() }
        } else if (dialogAction is DialogAction.YesOrNo) {
            alertDialog.setPositive(R.string.dialog_yes) { dialogAction.doOnDismiss(true) }
                    .setNegative(R.string.dialog_no) { dialogAction.doOnDismiss(false) }
        }

        alertDialog.show()
    }

    internal fun startShowSchedulePeopleActivity(teamIndex: Long, assignUsers: List<Long>) {
        showPeople.showSchedulePeople(this, teamIndex, assignUsers)
    }

    internal fun startUserProfileActivity(teamIndex: Long, userIndex: Long) {
        UserProfileActivity.createActivity(this, teamIndex, userIndex)
    }

    internal fun startEditScheduleActivity(scheduleDetail: ScheduleDetail) {
        startActivityForResult(PostScheduleActivity.newIntentEditSchedule(this, scheduleDetail), REQUEST_EDIT_SCHEDULE)
    }

    override fun finish() {
        // A count of 1 means this is the last running activity, so the main screen is started
        // before finishing and the user stays inside the app.
        if (TeamUPApplication.getInstance().runningActivityCount() == 1) {
            startActivity(Intent(this, MainViewActivity::class.java))
        }
        super.finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_schedule_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // This callback can run many times. Removing the earlier observers first stops them from
        // piling up while each one holds on to an old Menu.
        viewModel.canEditOrDelete.removeObservers(this)
        viewModel.canEditOrDelete.observe(this) { it: Boolean ->
            menu?.findItem(R.id.schedule_more)?.apply {
                isVisible = it
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.schedule_modify -> {
                viewModel.onModifyClicked()
                true
            }
            R.id.schedule_delete -> {
                viewModel.onDeleteClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only successful results are handled, and only the edit request is recognised.
        if (resultCode == RESULT_OK)
            when (requestCode) {
                REQUEST_EDIT_SCHEDULE -> {
                    // Reads the sequence of the edited schedule, defaulting to 0L when the extra
                    // is missing.
                    val newScheduleSeq = data!!.getLongExtra("RESULT_EDIT_SCHEDULE", 0L)
                    viewModel.onScheduleEdited(newScheduleSeq)
                }
            }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Paired with unsubscribe in onPause, so the view model listens for updates only while the
        // screen is in the foreground.
        viewModel.subscribe()
    }

    override fun onPause() {
        viewModel.unsubscribe()
        super.onPause()
    }

    companion object {
        /**
         * The request code that onActivityResult uses to recognise a result returned from the edit
         * screen.
         */
        private const val REQUEST_EDIT_SCHEDULE = 100

        @JvmOverloads
        fun newIntent(context: Context, scheduleSeq: Long, startDate: LocalDate? = null): Intent {
            val intent = Intent(context, ScheduleDetailActivity::class.java).apply {
                putExtra("EXTRA_SCHEDULE_SEQ", scheduleSeq)
                // The start date is stored only when one is given, so a caller without a date adds
                // no extra for it.
                startDate?.let { putExtra("EXTRA_SCHEDULE_START_DATE", it) }
            }
            return intent
        }
    }
}
