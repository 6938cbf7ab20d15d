/*
 * Shows one vote, loaded by the sequence number in the launching intent, and lets the user pick
 * items, vote again, add items, end or delete the vote, or jump to the channel where it was
 * posted. VoteDetailViewModel owns the data and exposes it as LiveData. The voteDetail observer
 * rebuilds every item view and the button state, and separate observers handle most-voted
 * highlighting, voted state, dialogs, progress, navigation and finishing. Items are identified by
 * position: a child's index in itemLayoutView plus one is the item number sent to pickVote and
 * showPeople, and it is compared with the view model's voted and most-voted lists. The view
 * model's subscription runs only between onResume and onPause. An image-picker result goes back to
 * the item view recorded when the picker was opened.
 */
package com.peltavex.teamup.ui.vote.detail

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import com.peltavex.teamup.R
import com.peltavex.teamup.api.util.UrlUtil
import com.peltavex.teamup.common.EventsDispatcher
import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.custom.MyProgressDialog
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.ImageInfo
import com.peltavex.teamup.data.model.vote.PreVoteFileInfo
import com.peltavex.teamup.data.model.vote.VoteDetailDialogType
import com.peltavex.teamup.data.model.vote.VoteItemInfo
import com.peltavex.teamup.data.model.vote.VoteItemType
import com.peltavex.teamup.data.model.vote.VoteSendType
import com.peltavex.teamup.data.model.vote.VoteStatusType
import com.peltavex.teamup.databinding.ActivityVoteDetailBinding
import com.peltavex.teamup.domain.ShowPeople
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission
import com.peltavex.teamup.ui.chat.ChatActivity
import com.peltavex.teamup.ui.feed.FeedActivity
import com.peltavex.teamup.ui.image.ImageDetailViewActivity
import com.peltavex.teamup.ui.image.folder.ImageFolderActivity
import com.peltavex.teamup.ui.main.MainViewActivity
import com.peltavex.teamup.ui.note.detail.NoteDetailActivity
import com.peltavex.teamup.ui.note.detail.NoteDetailNormal
import com.peltavex.teamup.ui.profile.UserProfileActivity
import com.peltavex.teamup.ui.vote.item.VoteItemViewInterface
import com.peltavex.teamup.util.Linkify
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@AndroidEntryPoint
class VoteDetailActivity : Hilt_VoteDetailActivity() {

    /**
     * Created in onCreate before any listener or observer touches a view; also reachable from
     * other classes in the module.
     */
    internal lateinit var binding: ActivityVoteDetailBinding

    /**
     * The item view whose image button was tapped last. Set by onChooseImageClickListener and
     * cleared in onActivityResult after that view receives the picked image.
     */
    private var chooseImageClickedView: VoteItemViewInterface? = null

    @Inject
    lateinit var checkAndRequestExternalStoragePermission: CheckAndRequestExternalStoragePermission

    @Inject
    lateinit var showPeople: ShowPeople

    @Inject
    lateinit var eventsDispatcher: EventsDispatcher

    /**
     * Holds only VoteDetailItemView children, one per vote item in list order. Most methods here
     * cast each child without a check, so adding another kind of view would throw.
     */
    private lateinit var itemLayoutView: ViewGroup

    /**
     * Assigned in initListener. Other classes in the module hand it to item views so that their
     * image button can start the picker.
     */
    internal lateinit var onChooseImageClickListener: (View) -> Unit

    internal val viewModel by viewModels<VoteDetailViewModel>()

    private lateinit var progressDialog: MyProgressDialog

    /**
     * Holds the permission-request subscriptions started by startImagePicker so they are disposed
     * in onDestroy.
     */
    private val viewDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVoteDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()
        initListener()
        observe()

        progressDialog = MyProgressDialog(this)

        // A missing extra gives 0, which is still passed on to the view model.
        val voteSeq: Long = intent.getLongExtra(EXTRA_VOTE_SEQ, 0L)

        viewModel.getVoteDetail(voteSeq)

        // Assigned after observe() on purpose: LiveData delivers only once the activity is
        // started, so the voteDetail observer cannot reach itemLayoutView before this line runs.
        itemLayoutView = binding.voteItemLayout
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused screen (see newIntent) shows the vote of the new intent, and so does a later
        // re-creation.
        setIntent(intent)
        viewModel.getVoteDetail(intent.getLongExtra(EXTRA_VOTE_SEQ, 0L))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancel or an empty result returns early and leaves chooseImageClickedView set, so a
        // later result still goes to that same view.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }

        // Only the first selected image is used. It becomes the item's pending file with file type
        // ITEM and keeps the picker's MIME type.
        val images = data.getParcelableArrayListExtra<ImageInfo>("SelectedImages")!!
        chooseImageClickedView?.setVoteFileInfo(
            PreVoteFileInfo(
                filePath = images[0].originPath,
                voteFileType = "ITEM",
                mimeType = images[0].mimeType
            )
        )
        // Cleared so that a later result is not attached to an item view the user has already
        // finished with.
        chooseImageClickedView = null
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.vote)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Rebuilds the whole item list each time voteDetail emits. Each callback is a closure over
     * this emission's options, such as multi-choice and anonymity, so a new emission brings new
     * callbacks.
     */
    private fun initVoteItems(
        voteSeq: Long,
        itemType: VoteItemType,
        voteItemInfoList: List<VoteItemInfo>,
        hasImageItem: Boolean,
        teamIndex: Long,
        optionMulti: Boolean,
        optionAnonymous: Boolean
    ) {
        // Without this, a second emission would append a duplicate set of items and shift every
        // position-based item number.
        itemLayoutView.removeAllViews()

        // The tapped view's child index is the starting page in the vote's file list, so that list
        // must be in the same order as the items.
        val onItemImageClick: (View) -> Unit = {
            val index = itemLayoutView.indexOfChild(it)
            startActivity(
                ImageDetailViewActivity.createVoteFiles(
                    this,
                    teamIndex,
                    viewModel.voteItemFileList.value as ArrayList<FileInfo>,
                    index
                )
            )
        }

        // In single-choice mode, checking an item unchecks every other one. Unchecking an item
        // leaves the others alone, and in that mode none of them is checked anyway.
        val onItemCheckClick: (View, Boolean) -> Unit = { clickedView, check ->
            if (!optionMulti && check) {
                itemLayoutView.children.forEach {
                    val itemView = it as VoteDetailItemView
                    if (itemView != clickedView) {
                        itemView.setNoCheck()
                    }
                }
            }

            setEnableVoteBtn(check, optionMulti)
        }

        // Sends the 1-based item number: the third child asks for the voters of item 3. A view
        // that is no longer in the layout gives -1 and is ignored.
        var onItemCountClick: ((View) -> Unit)? = {
            if (itemLayoutView.indexOfChild(it) != -1) {
                showPeople.showVoteItemPeople(
                    this,
                    voteSeq,
                    itemLayoutView.indexOfChild(it) + 1
                )
            }
        }
        // For anonymous votes no item opens its voter list.
        if (optionAnonymous) {
            onItemCountClick = null
        }

        // An item with a count of 0 gets no count listener, so there is nothing to open for it.
        voteItemInfoList.forEach { itemInfo ->
            val view = VoteDetailItemView(
                context = this,
                itemType = itemType,
                onItemImageClick = onItemImageClick,
                onItemCheckClick = onItemCheckClick,
                onItemCountClick = if (itemInfo.count > 0) onItemCountClick else null,
                hasImageItem = hasImageItem
            ).apply {
                // Only votes that have image items show an image slot; a null file is passed
                // through as it is.
                if (hasImageItem) {
                    this.setVoteImage(itemInfo.voteFileInfo?.fileInfo)
                }
                this.setVoteTitle(itemInfo.itemTitle)
                this.setVoteCount(itemInfo.count)
            }
            itemLayoutView.addView(view)
        }
    }

    /**
     * In multi-choice mode the button stays enabled while any item is checked. Unchecking item 2
     * while item 4 is still checked keeps it on. In single-choice mode the clicked check decides
     * alone, because checking one item clears all the others.
     */
    private fun setEnableVoteBtn(check: Boolean, optionMulti: Boolean) {
        if (optionMulti) {
            binding.voteBtn.isEnabled = check || getCheckedVoteItem().isNotEmpty()
        } else {
            binding.voteBtn.isEnabled = check
        }
    }

    /**
     * Returns the 1-based numbers of the checked items in display order. With the second and
     * fourth items checked, the result is [2, 4].
     */
    private fun getCheckedVoteItem(): List<Int> {
        val checkedList = mutableListOf<Int>()

        itemLayoutView.children.forEach {
            (it as VoteDetailItemView).apply {
                if (this.getIsChecked()) {
                    if (itemLayoutView.indexOfChild(this) != -1) {
                        checkedList.add(itemLayoutView.indexOfChild(this) + 1)
                    }
                }
            }
        }

        return checkedList.toList()
    }

    /**
     * Uses a safe cast, unlike the other walks over the children. Items can be checked only while
     * the view model reports that voting is possible.
     */
    private fun setCheckableItemView() {
        itemLayoutView.children.forEach {
            val itemView = it as? VoteDetailItemView
            itemView?.isCheckable(!viewModel.isUnableVote())
        }
    }

    /**
     * For an open vote, the user sees either Vote or Re-vote, depending on whether they have
     * voted. The finish button appears only for the vote's maker after they have voted. An ended
     * vote hides every button. A deleted vote also opens the dialog whose confirm action finishes
     * the screen.
     */
    private fun setEndedVoteView(status: VoteStatusType, isVoteMaker: Boolean, isVoted: Boolean) {
        when (status) {
            VoteStatusType.YES -> {
                binding.voteBtn.isVisible = !isVoted
                binding.reVoteBtn.isVisible = isVoted
                binding.voteFinishBtn.isVisible = isVoteMaker && isVoted
            }
            VoteStatusType.END -> {
                binding.voteBtnLayout.visibility = View.GONE
            }
            VoteStatusType.NO -> {
                viewModel.dialogEvent.value = VoteDetailDialogType.DeletedVoteDetail
                binding.voteBtnLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Open and ended votes wrap the title in a status string resource; a deleted vote shows the
     * bare title.
     */
    private fun setVoteTitle(status: VoteStatusType, title: String) {
        binding.voteTitle.text = when (status) {
            VoteStatusType.YES -> getString(R.string.vote_summary, title)
            VoteStatusType.END -> getString(R.string.ended_vote_summary, title)
            VoteStatusType.NO -> title
        }
    }

    /**
     * The view model's list holds 1-based item numbers, so a child at index 0 matches entry 1.
     * Highlights appear only once voting is no longer possible; otherwise every item is reset to
     * normal.
     */
    private fun setMostVotedItemBackground(mostVotedItemIndexList: List<Int>) {
        itemLayoutView.children.forEachIndexed { index, it ->
            val itemView = it as VoteDetailItemView
            if (viewModel.isUnableVote() && mostVotedItemIndexList.contains(index + 1)) {
                itemView.isMostVoted()
            } else {
                itemView.isNotMostVoted()
            }
        }
    }

    /**
     * Showing the most-voted section is one-way here: no code in this class hides it again.
     */
    private fun setMostVotedItemTitle(mostVotedItems: String) {
        binding.mostVotedLayout.visibility = View.VISIBLE
        binding.mostVotedItemTitle.text = mostVotedItems
    }

    /**
     * Entries are 1-based item numbers. Numbers larger than the child count are skipped, so [1, 5]
     * with three items marks only the first one.
     */
    private fun setMyVotedItem(myVotedList: List<Int>?) {
        myVotedList?.forEach {
            if (itemLayoutView.childCount >= it) {
                (itemLayoutView.getChildAt(it - 1) as? VoteDetailItemView)?.let {
                    it.isMyChosenVote()
                }
            }
        }
    }

    private fun setVoteBtnVisible(isVoted: Boolean) {
        binding.voteBtn.isVisible = !isVoted
        binding.reVoteBtn.isVisible = isVoted
    }

    /**
     * Builds a new dialog for each event. Delete and end run the matching view-model action on
     * yes. A deleted vote cannot be dismissed by an outside touch and finishes the screen on
     * confirm. The empty and duplicate warnings bring the keyboard back when dismissed so the user
     * can keep typing the new item.
     */
    private fun showDialog(dialogType: VoteDetailDialogType) {
        AlertDialogManager.with(this).apply {
            when (dialogType) {
                VoteDetailDialogType.DeleteVoteDetail -> setTitle(getString(R.string.dialog_delete_vote_from_all))
                    .setCanceledOnTouchOutside(false)
                    .setPositive(android.R.string.yes, View.OnClickListener { viewModel.deleteVote() })
                    .setNegative(android.R.string.no, View.OnClickListener { })

                VoteDetailDialogType.EndVoteDetail -> setTitle(getString(R.string.dialog_end_vote))
                    .setPositive(R.string.dialog_yes, View.OnClickListener { viewModel.endVote() })
                    .setNegative(R.string.dialog_no, View.OnClickListener { })

                VoteDetailDialogType.CompletePickVoteDetail -> setTitle(getString(R.string.dialog_complete_pick_vote))

                VoteDetailDialogType.FailPickVoteDetail -> setTitle(getString(R.string.occur_error))

                VoteDetailDialogType.DeletedVoteDetail -> setTitle(getString(R.string.dialog_deleted_vote))
                    .setCanceledOnTouchOutside(false)
                    .setPositive(R.string.dialog_confirm, View.OnClickListener { viewModel.finish() })

                VoteDetailDialogType.DuplicateVoteDetailItems -> setTitle(getString(R.string.dialog_duplicate_vote_items))
                    .setCanceledOnTouchOutside(true)
                    .setDismissListener(DialogInterface.OnDismissListener { showSoftKeyboard() })

                VoteDetailDialogType.EmptyItem -> setTitle(getString(R.string.dialog_empty_item))
                    .setCanceledOnTouchOutside(true)
                    .setDismissListener(DialogInterface.OnDismissListener { showSoftKeyboard() })

                VoteDetailDialogType.PleaseCheckItem -> setTitle(getString(R.string.dialog_please_check_item))
            }
        }.show()
    }

    /**
     * Clears any image attached to the add-item form so that the next item starts without it.
     */
    private fun removeFileInfo(view: VoteItemViewInterface) {
        view.clearVoteFileInfo()
    }

    private fun initListener() {
        // The view is recorded even when it already has a file. The picker opens only when the
        // view has none.
        onChooseImageClickListener = {
            chooseImageClickedView = it as VoteItemViewInterface
            if (chooseImageClickedView?.hasFileInfo() != true) {
                startImagePicker()
            }
        }

        binding.voteHeaderUserProfileImageView.setOnClickListener {
            viewModel.startUserProfileActivity()
        }

        binding.voteHeaderUserName.setOnClickListener {
            viewModel.startUserProfileActivity()
        }

        binding.voteHeaderChannelName.setOnClickListener {
            moveToChannel()
        }

        binding.startAddItemBtn.setOnClickListener(AddItemClickListener(this))
        // Reads the new title from the text form or the date form, depending on the vote's item
        // type; any other type throws. An empty title is checked before duplicates, and
        // checkAddItemDuplicate returning false means the title already exists.
        binding.addItemConfirmBtn.setOnClickListener {
            val itemType = viewModel.voteDetail.value?.itemType
            val newItemTitle: String = when (itemType) {
                VoteItemType.TEXT_TYPE -> {
                    binding.addTextItemView.getVoteTitle()
                }
                VoteItemType.DATE_TYPE -> {
                    binding.addDateItemView.getVoteItemViewModel().itemTitle
                }
                else -> throw java.lang.IllegalArgumentException("Illegal itemType ${viewModel.voteDetail.value?.itemType}")
            }

            if (TextUtils.isEmpty(newItemTitle)) {
                viewModel.dialogEvent.value = VoteDetailDialogType.EmptyItem
                return@setOnClickListener
            }

            if (!viewModel.checkAddItemDuplicate(newItemTitle)) {
                viewModel.dialogEvent.value = VoteDetailDialogType.DuplicateVoteDetailItems
                return@setOnClickListener
            }

            // The form's own view model, including any picked image, is handed to the view model
            // before the form's file is cleared.
            when (itemType) {
                VoteItemType.TEXT_TYPE -> {
                    viewModel.addVoteItem(binding.addTextItemView.getVoteItemViewModel())
                    removeFileInfo(binding.addTextItemView)
                }
                VoteItemType.DATE_TYPE -> {
                    viewModel.addVoteItem(binding.addDateItemView.getVoteItemViewModel())
                    removeFileInfo(binding.addDateItemView)
                }
            }
            // Leaves add mode: the add button and the vote buttons come back and the form hides.
            binding.startAddItemBtn.visibility = View.VISIBLE
            binding.addItemLayout.visibility = View.GONE
            binding.finishAddItemBtnLayout.visibility = View.GONE
            binding.voteBtnLayout.visibility = View.VISIBLE
            hideSoftKeyboard()
        }
        // Leaves add mode in the same way as a confirm, but drops the form's picked image without
        // adding anything.
        binding.addItemCancelBtn.setOnClickListener {
            binding.startAddItemBtn.visibility = View.VISIBLE
            binding.addItemLayout.visibility = View.GONE
            binding.finishAddItemBtnLayout.visibility = View.GONE
            binding.voteBtnLayout.visibility = View.VISIBLE
            hideSoftKeyboard()

            when (viewModel.voteDetail.value?.itemType) {
                VoteItemType.TEXT_TYPE -> removeFileInfo(binding.addTextItemView)
                VoteItemType.DATE_TYPE -> removeFileInfo(binding.addDateItemView)
                else -> {}
            }
        }
        binding.participationUserLayout.setOnClickListener {
            viewModel.startShowVotePeopleActivity()
        }
        // Sends the checked 1-based item numbers. With nothing checked, the user is asked to pick
        // an item instead.
        binding.voteBtn.setOnClickListener {
            getCheckedVoteItem().let {
                if (it.isNotEmpty()) {
                    viewModel.pickVote(it)
                } else {
                    viewModel.dialogEvent.value = VoteDetailDialogType.PleaseCheckItem
                }
            }
        }
        // Only flips the voted flag in the view model. The isVoted observer then clears the
        // selection, makes items checkable again and swaps the buttons back to Vote.
        binding.reVoteBtn.setOnClickListener {
            viewModel.setIsVoted(false)
            binding.voteFinishBtn.visibility = View.GONE
        }
        binding.voteFinishBtn.setOnClickListener {
            viewModel.dialogEvent.value = VoteDetailDialogType.EndVoteDetail
        }
    }

    /**
     * Opens the picker only when the permission check reports true. Mode 1 is passed to the picker
     * as given, and errors are only printed.
     */
    private fun startImagePicker() {
        checkAndRequestExternalStoragePermission.execute(this).subscribeBy(
            onError = { it.printStackTrace() },
            onSuccess = {
                if (it) {
                    val intent = Intent(this, ImageFolderActivity::class.java)
                    intent.putExtra("Mode", 1)
                    startActivityForResult(intent, ACTION_SELECT_PHOTO, null)
                }
            }
        ).also {
            // Kept so that the permission request is disposed if the screen is destroyed first.
            viewDisposable.add(it)
        }
    }

    private fun observe() {
        // Every emission opens a new dialog.
        viewModel.dialogEvent.observe(this, { dialogType ->
            showDialog(dialogType)
        })
        viewModel.progressEvent.observe(this, { visibility ->
            showProgress(visibility)
        })
        viewModel.viewActionEvent.observe(this, {
            when (it) {
                is VoteDetailActionType.StartUserProfileActivity -> UserProfileActivity.createActivity(this, it.teamIndex, it.userSeq)
                is VoteDetailActionType.StartShowVotePeopleActivity -> showPeople.showVotePeople(this, it.teamIndex, it.voteSeq)
            }
        })
        // Each emission re-renders the whole screen. invalidateOptionsMenu rebuilds the menu so
        // that its channel title and delete visibility follow the loaded vote.
        viewModel.voteDetail.observe(this, {
            binding.voteMainLayout.visibility = View.VISIBLE
            binding.voteBtnLayout.visibility = View.VISIBLE
            invalidateOptionsMenu()

            // A blank profile image shows the default thumbnail. Otherwise a 400-pixel thumbnail
            // URL is built from it.
            if (TextUtils.isEmpty(it.profileImage)) {
                binding.voteHeaderUserProfileImageView.setImageUrl("", R.drawable.colleague_thumb_default)
            }
            else {
                val userProfileThumbUrl = UrlUtil.getProfileThumbUrl(it.profileImage, 400)
                binding.voteHeaderUserProfileImageView.setImageUrl(userProfileThumbUrl, R.drawable.colleague_thumb_default)
            }

            binding.voteHeaderUserName.text = it.name
            binding.voteHeaderUserDepartment.text = it.departmentName
            binding.voteHeaderChannelName.text = it.shareStr
            binding.voteHeaderTime.text = it.created
            initVoteItems(
                it.voteSeq,
                it.itemType,
                it.voteItemInfoList,
                it.hasImageItem,
                it.team,
                it.optionMultiChoice,
                it.optionAnonymous
            )
            setVoteTitle(it.status, it.title)
            binding.voteEndTime.text = it.endTimeToString
            // Adding items requires the vote's option and a vote that has not ended.
            binding.startAddItemBtn.isVisible = it.optionItemAdd && !viewModel.isEndedVote()
            binding.voteDescription.isVisible = it.description.isNotBlank()
            binding.voteDescription.text = it.description
            // Bit mask of the link types to detect in the description
            val linkMask = 11
            Linkify.addLinks(binding.voteDescription, linkMask)

            // These steps read the item views just built by initVoteItems, so they must run after
            // it.
            setCheckableItemView()
            setEndedVoteView(it.status, it.isVoteMaker, it.isVoted)
            setMyVotedItem(it.myVotedItemIndex)
            // Recomputed from the rebuilt item views rather than kept from before the emission.
            binding.voteBtn.isEnabled = getCheckedVoteItem().isNotEmpty()

            // Anonymous votes cannot open the participant list, and the arrow that suggests they
            // can is hidden.
            binding.participationUserLayout.isClickable = !it.optionAnonymous
            binding.participationUserArrow.isVisible = !it.optionAnonymous
            binding.optionDividerView.isVisible = it.optionTypeToString.isNotBlank()
            binding.optionType.text = it.optionTypeToString

            // Highlight the number inside the participant count text
            val ssb = SpannableStringBuilder(getString(R.string.participated_people_count, it.participationUserCount))
            // Finds the first and the last digit in the text and colors everything between them.
            // For "Total 125", the digits are at 6 and 8, so the span covers 6 up to 9.
            var firstNumIndex = -1
            var lastNumIndex = -1
            for (i in ssb.indices) {
                if (Character.isDigit(ssb[i])) {
                    firstNumIndex = i
                    break
                }
            }
            for (i in ssb.length - 1 downTo 0) {
                if (Character.isDigit(ssb[i])) {
                    lastNumIndex = i
                    break
                }
            }
            ssb.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.appPrimaryColor
                    )
                ),
                firstNumIndex, lastNumIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.participationUserCount.text = ssb

            // The channel chip gets a label and a tint that depend on where the vote was posted.
            when (it.sendType) {
                VoteSendType.FEED -> {
                    binding.voteHeaderChannelType.text = getString(R.string.feed_channel)
                    binding.voteHeaderChannelType.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color._CCE7E1))
                }
                VoteSendType.NOTE -> {
                    binding.voteHeaderChannelType.text = getString(R.string.note_channel)
                    binding.voteHeaderChannelType.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color._CCE4F9))
                }
                VoteSendType.CHAT -> {
                    binding.voteHeaderChannelType.text = getString(R.string.chat_channel)
                    binding.voteHeaderChannelType.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color._FBEECC))
                }
            }
        })
        viewModel.mostVotedItemIndexList.observe(this, {
            setMostVotedItemBackground(it)
        })
        viewModel.mostVotedItemTitleListToString.observe(this, {
            setMostVotedItemTitle(it)
        })
        // Runs on every change of the voted flag, including the local one from Re-vote. It clears
        // the view model's chosen items and updates checkability and the two vote buttons.
        viewModel.isVoted.observe(this, {
            viewModel.setVotedItemEmpty()
            setCheckableItemView()
            setVoteBtnVisible(it)
        })
        // A non-null value carries a status change back to the caller as the screen's result. The
        // extra keys are the same strings as ARG_VOTE_STATUS_CHANGE and ARG_VOTE_SENDER. A null
        // value just closes the screen.
        viewModel.onFinish.observe(this, {
            if (it != null) {
                val intent = Intent().also { resultIntent ->
                    resultIntent.putExtra("vote_status_change", it.newStatus.toString())
                    resultIntent.putExtra("vote_sender", it.sender)
                }
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        })
        // Vote events from the view model go straight to the app-wide dispatcher.
        viewModel.voteEvent.observe(this, {
            eventsDispatcher.dispatch(it)
        })
    }

    /**
     * Hides the keyboard through the window of whichever add-item form matches the vote's item
     * type, after a 100 ms delay.
     */
    private fun hideSoftKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        when (viewModel.voteDetail.value?.itemType) {
            VoteItemType.TEXT_TYPE -> Handler().postDelayed({
                imm.hideSoftInputFromWindow(binding.addTextItemView.windowToken, 0)
            }, 100)
            VoteItemType.DATE_TYPE -> Handler().postDelayed({
                imm.hideSoftInputFromWindow(binding.addDateItemView.windowToken, 0)
            }, 100)
            else -> {}
        }
    }

    /**
     * Focuses the matching add-item form and toggles the keyboard 80 ms later, once focus has
     * settled.
     */
    private fun showSoftKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        when (viewModel.voteDetail.value?.itemType) {
            VoteItemType.TEXT_TYPE -> {
                binding.addTextItemView.requestFocus()
                binding.addTextItemView.postDelayed({
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                }, 80)
            }
            VoteItemType.DATE_TYPE -> {
                binding.addDateItemView.requestFocus()
                binding.addDateItemView.postDelayed({
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                }, 80)
            }
            else -> {}
        }
    }

    /**
     * Calling it with the same value twice is harmless, because it only shows or dismisses when
     * the state actually changes.
     */
    private fun showProgress(visible: Boolean) {
        if (visible) {
            if (!progressDialog.isShowing) {
                progressDialog.show("", getString(R.string.please_wait))
            }
        } else {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    /**
     * Built from whatever vote is loaded at that moment. Before the first load the channel title
     * is empty and delete is hidden, until the voteDetail observer invalidates the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_vote_detail, menu)

        val moveToChannelMenuItem = menu.findItem(R.id.action_move_to_channel)
        moveToChannelMenuItem.title = when (viewModel.voteDetail.value?.sendType) {
            VoteSendType.FEED -> {
                getString(R.string.move_to_feed)
            }
            VoteSendType.NOTE -> {
                getString(R.string.move_to_note)
            }
            VoteSendType.CHAT -> {
                getString(R.string.move_to_chat)
            }
            else -> ""
        }

        val deleteVoteMenuItem = menu.findItem(R.id.action_delete_vote)
        deleteVoteMenuItem.isVisible = viewModel.voteDetail.value?.isVoteMaker ?: false

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Back navigation goes through the view model instead of calling finish here
                // directly.
                viewModel.finish()
            }
            R.id.action_delete_vote -> {
                viewModel.dialogEvent.value = VoteDetailDialogType.DeleteVoteDetail
            }
            R.id.action_move_to_channel -> {
                moveToChannel()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the vote's source channel. A feed or note is opened directly with its sequence number.
     * A chat first fetches the room on the IO scheduler, then opens it on the main thread with
     * flags that reuse an existing chat screen.
     */
    private fun moveToChannel() {
        when (viewModel.voteDetail.value?.sendType) {
            VoteSendType.FEED -> {
                Intent(this, FeedActivity::class.java).apply {
                    putExtra(
                        "FeedSeq",
                        viewModel.voteDetail.value?.sendSeq1
                    )
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.also { feedIntent ->
                    startActivity(feedIntent)
                }
            }
            VoteSendType.NOTE -> {
                NoteDetailActivity.newIntent(
                    this,
                    NoteDetailNormal(noteIndex = viewModel.voteDetail.value?.sendSeq1 ?: 0L)
                ).apply {
                    startActivity(this)
                }
            }
            VoteSendType.CHAT -> {
                viewModel.getRoomInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ roomInfo ->
                        ChatActivity.newIntent(
                            this,
                            roomInfo,
                            false,
                            viewModel.voteDetail.value?.sendSeq1 ?: 0L,
                            0,
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        ).apply {
                            startActivity(this)
                        }
                    }, { it.printStackTrace() })
            }
            else -> {}
        }
    }

    /**
     * The view model's subscription is active only while this screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.subscribe()
    }

    override fun onPause() {
        viewModel.unsubscribe()
        super.onPause()
    }

    override fun onDestroy() {
        // Disposes the pending permission requests started by startImagePicker.
        viewDisposable.clear()
        super.onDestroy()
    }

    /**
     * When the application counts only one running activity, the main screen is started first, so
     * closing this screen does not leave the app.
     */
    override fun finish() {
        if (TeamUPApplication.getInstance().runningActivityCount() == 1) {
            startActivity(Intent(this, MainViewActivity::class.java))
        }
        super.finish()
    }

    /**
     * Navigation requests that the view model emits through viewActionEvent and that observe()
     * carries out.
     */
    sealed class VoteDetailActionType {
        class StartUserProfileActivity(val teamIndex: Long, val userSeq: Long) : VoteDetailActionType()
        class StartShowVotePeopleActivity(val teamIndex: Long, val voteSeq: Long) : VoteDetailActionType()
    }

    companion object {
        /**
         * Request code for the image picker started in startImagePicker.
         */
        private const val ACTION_SELECT_PHOTO = 1
        private const val EXTRA_VOTE_SEQ = "vote_seq"

        /**
         * Result extra keys for callers; onFinish writes them as the same literal strings.
         */
        const val ARG_VOTE_STATUS_CHANGE = "vote_status_change"
        const val ARG_VOTE_SENDER = "vote_sender"

        /**
         * With CLEAR_TOP and SINGLE_TOP, an instance already on top of the task receives
         * onNewIntent instead of a new screen being created.
         */
        fun newIntent(context: Context, voteSeq: Long): Intent {
            return Intent(context, VoteDetailActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra(EXTRA_VOTE_SEQ, voteSeq)
            }
        }

        /**
         * Sets no launch flags, unlike newIntent.
         */
        fun newPushIntent(context: Context, voteSeq: Long): Intent =
            Intent(context, VoteDetailActivity::class.java).apply {
                putExtra(EXTRA_VOTE_SEQ, voteSeq)
            }
    }
}
