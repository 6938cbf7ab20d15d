/*
 * Lets the user compose a new vote or edit an existing one, with item rows kept as child views of
 * voteItemListLayout. Those rows hold the live state while editing, and setCurrentVoteItem copies
 * them into PostVoteViewModel before a type change or a submit. The view model replies through
 * LiveData: dialog events, a ClearItems event, the item type, the finish date, and the finished
 * PreVote, which is returned to the caller as the result before the screen finishes. Edit mode
 * comes from the intent's type extra and fills the form from a parcelled PreVote. Choosing an
 * image remembers the clicked row, asks for storage permission, opens ImageFolderActivity and
 * writes the first picked image into that row when the result comes back.
 */
package com.peltavex.teamup.ui.vote.post

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.children
import com.peltavex.teamup.R
import com.peltavex.teamup.common.timeslector.DateTimePickerBottomDialogFragment
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.data.model.ImageInfo
import com.peltavex.teamup.data.model.vote.PostVoteDialogType
import com.peltavex.teamup.data.model.vote.PostVoteEventType
import com.peltavex.teamup.data.model.vote.PreVote
import com.peltavex.teamup.data.model.vote.PreVoteFileInfo
import com.peltavex.teamup.data.model.vote.VoteItemType
import com.peltavex.teamup.data.model.vote.VoteOptionType
import com.peltavex.teamup.databinding.ActivityPostVoteBinding
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission
import com.peltavex.teamup.ui.image.folder.ImageFolderActivity
import com.peltavex.teamup.ui.vote.item.VoteDateItemView
import com.peltavex.teamup.ui.vote.item.VoteItemViewInterface
import com.peltavex.teamup.ui.vote.item.VoteItemViewModel
import com.peltavex.teamup.ui.vote.item.VoteTextItemView
import com.peltavex.teamup.util.Logger
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

/**
 * Hilt sets the injected permission field during super.onCreate, so it can be used from
 * initListener onward.
 */
@AndroidEntryPoint
class PostVoteActivity : Hilt_PostVoteActivity() {

    companion object{

        private const val EXTRA_KEY_TYPE = "Type"

        private const val EXTRA_KEY_VOTE_INFO = "VoteInfo"

        private const val EXTRA_VALUE_TYPE_EDIT = "Edit"

        /**
         * Request code used when startImagePicker launches the image folder screen.
         */
        private const val ACTION_SELECT_PHOTO = 1

        /**
         * Both factories add SINGLE_TOP and CLEAR_TOP, so an existing instance on the back stack
         * is reused and the activities above it are cleared. This intent carries no type extra,
         * which isEditType reads as a new vote.
         */
        fun newIntentPostVote(context: Context?): Intent {
            return Intent(context, PostVoteActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }

        /**
         * The PreVote is put in as a Parcelable, and initView reads it back with
         * getParcelableExtra under the same key.
         */
        fun newIntentEditVote(context: Context?, preVote: PreVote): Intent {
            return Intent(context, PostVoteActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(EXTRA_KEY_TYPE, EXTRA_VALUE_TYPE_EDIT)
                putExtra(EXTRA_KEY_VOTE_INFO, preVote)
            }
        }
    }

    private lateinit var binding: ActivityPostVoteBinding

    private val viewModel: PostVoteViewModel by viewModels()

    /**
     * Holds the permission-request subscriptions and is cleared in onDestroy.
     */
    private val viewDisposable = CompositeDisposable()

    @Inject
    lateinit var checkAndRequestExternalStoragePermission: CheckAndRequestExternalStoragePermission

    /**
     * Both listeners are assigned in initListener, and generateVoteItemView attaches them to every
     * new row, so they must be set before any row is built.
     */
    private lateinit var onCancelClickListener: (View) -> Unit

    /**
     * Carries the row that asked for an image across the trip to the picker activity, so
     * onActivityResult knows where to put the file.
     */
    private var chooseImageClickedView: VoteItemViewInterface? = null

    private lateinit var onChooseImageClickListener: (View) -> Unit

    private var preVoteToEdit: PreVote? = null

    /**
     * False when the extra is missing, so an intent without a type opens a new, empty vote.
     */
    private val isEditType: Boolean
        get() = intent.getStringExtra(EXTRA_KEY_TYPE) == EXTRA_VALUE_TYPE_EDIT

    /**
     * The order matters: initListener must run before initView, because initView creates rows that
     * read the lateinit listeners. observe runs last, so LiveData delivers its current values onto
     * views that already exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPostVoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListener()
        initView()
        observe()
    }

    /**
     * The item list is first stored in the view model, and setEditVoteItems then reads it back to
     * create one row per item.
     */
    private fun initEditView(preVote: PreVote) {

        binding.voteTitleEdit.setText(preVote.title)

        // valueOf throws IllegalArgumentException if the stored itemType string is not the exact
        // name of a VoteItemType constant.
        viewModel.setVoteListType(VoteItemType.valueOf(preVote.itemType))

        viewModel.setVoteItemViewModels(preVote.voteItemInfoList.map {
            VoteItemViewModel(it.itemTitle, it.voteFileInfo)
        })
        setEditVoteItems()


        // endTime is in seconds and the view model takes milliseconds, so 1700000000 becomes
        // 1700000000000.
        viewModel.setSelectedFinishDate(preVote.endTime * 1000)

        // Options that mapToVoteOptionType cannot map are dropped by mapNotNull and leave their
        // checkbox unchecked.
        val voteOptionTypeList = preVote.voteOptionInfoList.mapNotNull {
            it.mapToVoteOptionType()
        }
        binding.multipleChoiceCheckIcon.isChecked = voteOptionTypeList.contains(VoteOptionType.MULTI_CHOICE)
        binding.anonymousVoteCheckIcon.isChecked = voteOptionTypeList.contains(VoteOptionType.ANONYMOUS)
        binding.allowAddVoteItemCheckIcon.isChecked = voteOptionTypeList.contains(VoteOptionType.ITEM_ADD)

        binding.descriptionEdit.setText(preVote.description)
    }

    private fun initView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.post_vote)

        // In edit mode a missing vote extra makes the !! throw, so edit intents must come from
        // newIntentEditVote.
        if(isEditType) {
            preVoteToEdit = intent.getParcelableExtra(EXTRA_KEY_VOTE_INFO)
            initEditView(preVoteToEdit!!)
        } else
            setDefaultVoteItems()
    }

    private fun initListener() {
        // Removes the clicked view only if it is a direct child of the item list, then shows or
        // hides the empty-list hint.
        onCancelClickListener = {
            with(binding.voteItemListLayout) {
                Logger.d("투표테스트 포함 ${this.indexOfChild(it) != -1}")
                if(this.indexOfChild(it) != -1)
                    this.removeView(it)
            }
            checkNoVoteItem()
        }
        // The cast requires the clicked view to be a VoteItemViewInterface. The picker opens only
        // when that row has no file yet, and the null-safe comparison treats a null result as no
        // file.
        onChooseImageClickListener = {
            chooseImageClickedView = it as VoteItemViewInterface
            if(chooseImageClickedView?.hasFileInfo() != true)
                startImagePicker()
        }

        // The current rows are copied into the view model first, so the type-change check works on
        // what the user has typed. An unknown button id throws.
        binding.voteTypeRadioGroup.setOnCheckedChangeListener{ _, checkedId ->
            setCurrentVoteItem()
            viewModel.checkBeforeChangeItemType(
                when(checkedId){
                    R.id.voteDateRadioButton-> VoteItemType.DATE_TYPE
                    R.id.voteTextRadioButton-> VoteItemType.TEXT_TYPE
                    else-> throw IllegalArgumentException("Illegal type")
                })
        }

        binding.addVoteItemBtn.setOnClickListener {
            addVoteItem(null, null)
        }

        binding.editFinishDate.setOnClickListener{
            openTimePicker()
        }
    }

    /**
     * If permission is denied nothing happens, and errors are only printed.
     */
    private fun startImagePicker(){
        viewDisposable += checkAndRequestExternalStoragePermission.execute(this)
            .subscribeBy(
                onError = { it.printStackTrace()},
                onSuccess = { isGranted->
                    if(isGranted) {
                        startActivityForResult(
                            Intent(
                                this,
                                ImageFolderActivity::class.java
                            ).apply {
                                putExtra("Mode", 1)
                            },
                            ACTION_SELECT_PHOTO
                        )
                    }
                })
    }

    /**
     * Each event type gets one dialog. Only CancelPostVote and ChangeItemType have Yes/No buttons.
     */
    private fun showDialog(dialogType: PostVoteDialogType){

        val dialogManager = AlertDialogManager.with(this)
        when(dialogType){
            PostVoteDialogType.EmptyTitle-> dialogManager.setTitle(getString(R.string.insert_vote_title))
            PostVoteDialogType.VoteItemCount-> dialogManager.setTitle(getString(R.string.dialog_need_more_vote_item))
            PostVoteDialogType.VoteItemDuplicate-> dialogManager.setTitle(getString(R.string.dialog_duplicate_vote_items))
            PostVoteDialogType.FinishDate-> dialogManager.setTitle(getString(R.string.vote_end_time_error))
            PostVoteDialogType.CancelPostVote-> dialogManager
                .setTitle(getString(R.string.dialog_cancel_post_vote))
                .setPositive(R.string.dialog_yes, {
                    // Calls super.onBackPressed directly because this class's override would only
                    // post the cancel dialog again.
                    super.onBackPressed()
                })
                .setNegative(R.string.dialog_no, {})
            is PostVoteDialogType.ChangeItemType -> dialogManager.setTitle(getString(R.string.dialog_reset_vote_items))
                .setCanceledOnTouchOutside(false)
                .setPositive(R.string.dialog_yes, {
                    // Yes accepts the new type and replaces every row with two empty rows of that
                    // type.
                    viewModel.setVoteListType(dialogType.itemType)
                    setDefaultVoteItems()
                })
                .setNegative(R.string.dialog_no, {
                    // No sets the other type back. The voteItemType observer then re-checks the
                    // matching radio button, so the UI returns to the type the user left.
                    when(dialogType.itemType){
                        VoteItemType.TEXT_TYPE-> viewModel.setVoteListType(VoteItemType.DATE_TYPE)
                        VoteItemType.DATE_TYPE-> viewModel.setVoteListType(VoteItemType.TEXT_TYPE)
                    }
                })
            is PostVoteDialogType.HasSpecialCharacter-> dialogManager.setTitle(
                getString(R.string.vote_title_has_special_character,
                    getString(dialogType.specialCharId)))

        }
        dialogManager.show()
    }

    /**
     * The voteItemType observer throws on null or any type other than TEXT_TYPE and DATE_TYPE.
     */
    private fun observe() {
        viewModel.voteItemType.observe(this){
            when (it) {
                VoteItemType.TEXT_TYPE -> binding.voteTextRadioButton.isChecked = true
                VoteItemType.DATE_TYPE -> binding.voteDateRadioButton.isChecked = true
                else -> throw IllegalArgumentException("Illegal type $it")
            }
        }

        viewModel.selectedFinishDate.observe(this){
            it?.let {
                binding.editFinishDate.setText(viewModel.selectedFinishDateToString())
            }
        }

        viewModel.dialogEventData.observe(this){
            showDialog(it)
        }

        // The finished PreVote goes back to the caller under "INTENT_VOTE_DATA" with RESULT_OK,
        // and the screen closes.
        viewModel.preVoteLiveData.observe(this){
            val resultIntent = Intent().apply{
                putExtra("INTENT_VOTE_DATA", it)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

        viewModel.eventData.observe(this){
            when(it){
                PostVoteEventType.ClearItems->setDefaultVoteItems()
            }
        }

    }

    /**
     * Rows are copied into the view model first so the submission sees the latest edits. Title and
     * description are trimmed, and the three options come from their checkboxes.
     */
    private fun startPostingOrEditingVote(){
        setCurrentVoteItem()
        viewModel.startPostingOrEditingVote(
            binding.voteTitleEdit.text.toString().trim(),
            binding.descriptionEdit.text.toString().trim(),
            binding.multipleChoiceCheckIcon.isChecked,
            binding.anonymousVoteCheckIcon.isChecked,
            binding.allowAddVoteItemCheckIcon.isChecked,
            "\\\\/:*?\"<>|")
    }

    /**
     * The picker's bounds and default come from the view model. A confirmed time is stored in
     * milliseconds, and the selectedFinishDate observer then formats it into editFinishDate.
     */
    private fun openTimePicker(){
        DateTimePickerBottomDialogFragment.newInstance(
            viewModel.getStartTimeForTimePicker(),
            viewModel.getEndTimeForTimePicker(),
            viewModel.getDefaultSelectedTimeForTimePicker(),
            1
        ).apply {
            setConfirmListener(object :
                DateTimePickerBottomDialogFragment.DateTimeListener {
                override fun onConfirm(timeInMillis: Long): Boolean {
                    viewModel.setSelectedFinishDate(timeInMillis)
                    return true
                }

                override fun onCancel(timeInMillis: Long): Boolean {
                    return true
                }

            })
            show(supportFragmentManager, null)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_post_vote, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Up goes through onBackPressed, so it also asks before discarding the vote.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean{
        when(item.itemId){
            android.R.id.home->onBackPressed()
            R.id.action_post_vote->startPostingOrEditingVote()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back never closes the screen directly. Only Yes in the CancelPostVote dialog finishes it.
     */
    override fun onBackPressed() {
        viewModel.dialogEventData.value = PostVoteDialogType.CancelPostVote
    }

    private fun setCurrentVoteItem() {
        viewModel.setVoteItemViewModels(getCurrentVoteItems())
    }

    /**
     * Every child is cast to the row class of the current type. Rows with a blank title and no
     * file are left out, so rows "A", "" without a file and "" with an image give two items.
     */
    private fun getCurrentVoteItems(): List<VoteItemViewModel> {
        return when (viewModel.voteItemType.value) {
            VoteItemType.TEXT_TYPE -> findViewById<LinearLayout>(R.id.voteItemListLayout).children
                .map { (it as VoteTextItemView).getVoteItemViewModel() }
                .filterNot { it.itemTitle.isBlank() && it.voteFileInfo== null }.toList()
            VoteItemType.DATE_TYPE -> binding.voteItemListLayout.children
                .map { (it as VoteDateItemView).getVoteItemViewModel() }
                .filterNot { it.itemTitle.isBlank() && it.voteFileInfo== null }.toList()
            else -> throw IllegalArgumentException("Illegal type ${viewModel.voteItemType.value}")
        }
    }


    /**
     * Builds a row of the current type already wired to the shared cancel and image listeners. A
     * null or other type throws.
     */
    private fun generateVoteItemView(): VoteItemViewInterface =
        when (viewModel.voteItemType.value) {
            VoteItemType.TEXT_TYPE -> {
                VoteTextItemView(this).apply {
                    setOnCancelClickListener(onCancelClickListener)
                    setOnChooseImageClickListener(onChooseImageClickListener)
                }
            }
            VoteItemType.DATE_TYPE -> {
                VoteDateItemView(this).apply {
                    setOnCancelClickListener(onCancelClickListener)
                    setOnChooseImageClickListener(onChooseImageClickListener)
                }
            }
            else -> throw IllegalArgumentException("Illegal type ${viewModel.voteItemType.value}")
        }


    /**
     * Only the first selected image is used, and a missing "SelectedImages" extra makes the !!
     * throw. The file is tagged "ITEM" with that image's path and mime type.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK && data != null) {
            val selectedImages = data.getParcelableArrayListExtra<ImageInfo>("SelectedImages")!!

            when (viewModel.voteItemType.value) {
                VoteItemType.TEXT_TYPE, VoteItemType.DATE_TYPE -> {
                    val voteItemViewInterface = when(viewModel.voteItemType.value){
                        VoteItemType.TEXT_TYPE-> chooseImageClickedView as VoteTextItemView?
                        VoteItemType.DATE_TYPE-> chooseImageClickedView as VoteDateItemView?
                        else-> null
                    }
                    voteItemViewInterface?.setVoteFileInfo(PreVoteFileInfo(
                        selectedImages[0].originPath,
                        "ITEM",
                        selectedImages[0].mimeType
                    ))
                    // Cleared so that a later picker result cannot land on the same row.
                    chooseImageClickedView = null
                }
                else -> throw IllegalArgumentException("Illegal type ${viewModel.voteItemType.value}")
            }
        }
    }

    /**
     * The row is added to the layout before its model is set. generateVoteItemView has already
     * thrown for any other type, so the empty branch adds nothing.
     */
    private fun addVoteItem(title: String?, fileInfo: PreVoteFileInfo?){
        val voteItem = generateVoteItemView()
        when (viewModel.voteItemType.value) {
            VoteItemType.TEXT_TYPE -> {
                binding.voteItemListLayout.addView(voteItem as VoteTextItemView)
                voteItem.setVoteItemViewModel(VoteItemViewModel(title ?: "", fileInfo))

            }
            VoteItemType.DATE_TYPE -> {
                binding.voteItemListLayout.addView(voteItem as VoteDateItemView)
                voteItem.setVoteItemViewModel(VoteItemViewModel(title ?: "", fileInfo))
            }
            else -> { }
        }
        checkNoVoteItem()
    }

    /**
     * 투표 아이템이 1개도 없는 경우 없다고 말해주는 텍스트뷰를 보이게한다.
     */
    private fun checkNoVoteItem(){
        // With zero rows the hint is VISIBLE, and with one or more it is GONE.
        findViewById<TextView>(R.id.please_add_vote_item_text_view).visibility =
            (binding.voteItemListLayout.childCount<1).run{
                if(this) { View.VISIBLE } else { View.GONE }
            }
    }

    /**
     * Leaves two blank rows on screen, but the copy saved afterwards is an empty list, because
     * getCurrentVoteItems drops blank rows that have no file.
     */
    private fun setDefaultVoteItems(){
        binding.voteItemListLayout.removeAllViews()
        addVoteItem(null, null)
        addVoteItem(null, null)
        setCurrentVoteItem()
    }

    /**
     * Rebuilds rows from the view-model list, then saves them back, which drops any blank rows
     * that have no file.
     */
    private fun setEditVoteItems(){
        viewModel.voteItemViewModelList.value?.forEach {
            addVoteItem(it.itemTitle, it.voteFileInfo)
        }
        setCurrentVoteItem()
    }

    override fun onDestroy() {
        // Clearing disposes any pending permission request, so its callback cannot launch the
        // picker after the activity is destroyed.
        viewDisposable.clear()
        super.onDestroy()
    }
}
