package com.peltavex.teamup.ui.note.post

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Spanned
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelLazy
import com.peltavex.teamup.R
import com.peltavex.teamup.common.timeslector.DateTimePickerBottomDialogFragment
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.custom.MyProgressDialog
import com.peltavex.teamup.data.model.ImageInfo
import com.peltavex.teamup.data.model.SelectedFile
import com.peltavex.teamup.data.model.vote.PreVote
import com.peltavex.teamup.domain.GetPostTags
import com.peltavex.teamup.domain.model.note.PostNoteResultMeta
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission
import com.peltavex.teamup.repository.vote.FakeVoteRepository
import com.peltavex.teamup.ui.explorer.FileExploreLauncherActivity
import com.peltavex.teamup.ui.image.folder.ImageFolderActivity
import com.peltavex.teamup.ui.note.NoteBaseActivity
import com.peltavex.teamup.ui.note.NoteBaseError
import com.peltavex.teamup.ui.note.common.LoadingState
import com.peltavex.teamup.ui.note.hideSoftKeyboard
import com.peltavex.teamup.ui.note.post.bottom.NotePostBottomController
import com.peltavex.teamup.ui.note.post.bottom.NotePostBottomListener
import com.peltavex.teamup.ui.note.post.bottom.NotePostBottomState
import com.peltavex.teamup.ui.note.post.editor.TeamUpPostEditor
import com.peltavex.teamup.ui.note.post.files.NotePostFileAction
import com.peltavex.teamup.ui.note.post.files.NotePostFileAndroidViewModel
import com.peltavex.teamup.ui.note.post.files.view.NotePostFileHelper
import com.peltavex.teamup.ui.note.post.files.view.NotePostFileManager
import com.peltavex.teamup.ui.note.post.invite.cc.NotePostInviteCcAction
import com.peltavex.teamup.ui.note.post.invite.cc.NotePostInviteCcAndroidViewModel
import com.peltavex.teamup.ui.note.post.invite.receiver.NotePostInviteReceiverAction
import com.peltavex.teamup.ui.note.post.invite.receiver.NotePostInviteReceiverAndroidViewModel
import com.peltavex.teamup.ui.note.post.invite.view.NotePostInviteViewManager
import com.peltavex.teamup.ui.note.post.restore.NotePostRestoreAndroidViewModel
import com.peltavex.teamup.ui.note.post.restore.RestoreMode
import com.peltavex.teamup.ui.note.post.vote.NotePostVoteAndroidViewModel
import com.peltavex.teamup.ui.select.user.SelectUserActivity
import com.peltavex.teamup.ui.select.user.SelectUserRepository
import com.peltavex.teamup.ui.vote.post.PostVoteActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Writes a note: receivers and CC, title, a styled body, files, an attached vote and an optional
 * reservation time. Reply, reply all, forward and resend start from the original note.
 */
@AndroidEntryPoint
class NotePostActivity : Hilt_NotePostActivity(), NotePostBottomListener {

    @Inject lateinit var getPostTags: GetPostTags
    @Inject lateinit var selectUserRepository: SelectUserRepository
    @Inject lateinit var checkAndRequestExternalStoragePermission: CheckAndRequestExternalStoragePermission
    @Inject lateinit var voteRepository: FakeVoteRepository

    /**
     * Why a reservation time was refused.
     */
    enum class DialogType(val messageResId: Int) {
        EarlyReserveTime(R.string.note_reserve_time_early),
        ReserveTimeExceeded(R.string.note_reserve_time_exceeded)
    }

    val args: NotePostArg
        get() = intent.getParcelableExtra(ARG_NOTE_POST_MODE)!!

    val postViewModel: NotePostAndroidViewModel by ViewModelLazy(
        NotePostAndroidViewModel::class, NotePostActivityViewModelStore(this), NotePostActivityViewModelFactory(this)
    )
    val fileViewModel: NotePostFileAndroidViewModel by ViewModelLazy(
        NotePostFileAndroidViewModel::class, NotePostActivityViewModelStore(this), NotePostActivityViewModelFactory(this)
    )
    private val receiverViewModel: NotePostInviteReceiverAndroidViewModel by ViewModelLazy(
        NotePostInviteReceiverAndroidViewModel::class, NotePostActivityViewModelStore(this), NotePostActivityViewModelFactory(this)
    )
    private val ccViewModel: NotePostInviteCcAndroidViewModel by ViewModelLazy(
        NotePostInviteCcAndroidViewModel::class, NotePostActivityViewModelStore(this), NotePostActivityViewModelFactory(this)
    )
    private val restoreViewModel: NotePostRestoreAndroidViewModel by ViewModelLazy(
        NotePostRestoreAndroidViewModel::class, NotePostActivityViewModelStore(this), NotePostActivityViewModelFactory(this)
    )
    private val voteViewModel: NotePostVoteAndroidViewModel by ViewModelLazy(
        NotePostVoteAndroidViewModel::class, NotePostActivityViewModelStore(this), NotePostActivityViewModelFactory(this)
    )

    private val editor: TeamUpPostEditor by lazy(NotePostActivityEditorFactory(this))
    private val fileManager: NotePostFileManager by lazy(NotePostActivityFileManagerFactory(this))
    private val inviteViewManager by lazy { NotePostInviteViewManager(this) }
    private val fileHelper by lazy { NotePostFileHelper(this) }
    private val progressDialog by lazy { MyProgressDialog(this) }

    lateinit var bottomController: NotePostBottomController
        private set

    private val titleEdit: EditText
        get() = findViewById(R.id.notePostTitle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_note_post)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""

        bottomController = NotePostBottomController(this, this, findViewById(R.id.postEditorEdit))
        bottomController.init()
        bottomController.enableVoteByConfig()
        editor.setOnKeyListener { _, _, _ -> false }
        inviteViewManager.onNewReceivers(emptyList())
        inviteViewManager.onNewCc(emptyList())

        findViewById<ImageView>(R.id.addReceiver).setOnClickListener { receiverViewModel.onInviteClicked() }
        findViewById<View>(R.id.receiverNames).setOnClickListener { receiverViewModel.onInviteClicked() }
        findViewById<ImageView>(R.id.addCc).setOnClickListener { ccViewModel.onInviteClicked() }
        findViewById<View>(R.id.ccNames).setOnClickListener { ccViewModel.onInviteClicked() }

        observe()
    }

    private fun observe() {
        postViewModel.viewStateData.observe(this) {
            if (it.loadingState is LoadingState.LOADING) {
                if (!progressDialog.isShowing) progressDialog.show("", getString(R.string.please_wait))
            } else if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
        postViewModel.errorData.observe(this) { it?.let { error -> showError(error) } }
        postViewModel.receiverActionData.observe(this) { action ->
            when (action) {
                is NotePostAction.NotePostComplete -> {
                    if (action.metaList.contains(PostNoteResultMeta.FileDrmNotApplied)) {
                        Toast.makeText(this, R.string.file_drm_not_applied, Toast.LENGTH_SHORT).show()
                    }
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is NotePostAction.InvalidUserData -> {
                    receiverViewModel.state.removeInvalidUsers(action.invalidUsers)
                    ccViewModel.state.removeInvalidUsers(action.invalidUsers)
                    receiverViewModel.onInviteResult()
                    ccViewModel.onInviteResult()
                    showMessage(R.string.note_invalid_receivers)
                }
                is NotePostAction.EmptyValidReceiver -> showMessage(R.string.note_invalid_receivers)
            }
        }
        postViewModel.noteReserveTime.observe(this) {
            findViewById<ImageButton>(R.id.openTimePickerView).isSelected = it != null
        }

        fileViewModel.stateData.observe(this) { state ->
            fileManager.onFileRefresh(state.totalFiles.toList())
            bottomController.onFileChanged(state.imageCount, state.videoCount, state.normalCount)
        }
        fileViewModel.actionData.observe(this) {
            if (it is NotePostFileAction.FileAlreadyExist) showMessage(R.string.note_file_already_attached)
        }

        receiverViewModel.receiverStateData.observe(this) { inviteViewManager.onNewReceivers(it.getSelectedMap()) }
        receiverViewModel.receiverActionData.observe(this) {
            if (it is NotePostInviteReceiverAction.Invite) {
                startSelectUser(6, it.invitedPeople.teamInfo.index, NotePostInviteReceiverAndroidViewModel.SELECT_USER_REPOSITORY_GROUP_KEY, REQUEST_INVITE_RECEIVER)
            }
        }
        ccViewModel.ccStateData.observe(this) { inviteViewManager.onNewCc(it.getSelectedMap()) }
        ccViewModel.ccActionData.observe(this) {
            if (it is NotePostInviteCcAction.Invite) {
                startSelectUser(7, it.invitedPeople.teamInfo.index, NotePostInviteCcAndroidViewModel.SELECT_USER_REPOSITORY_GROUP_KEY, REQUEST_INVITE_CC)
            }
        }

        restoreViewModel.dataData.observe(this) { data ->
            // The default data (mode None) restores nothing.
            if (data.restoreMode == RestoreMode.None) return@observe
            data.inviteReceiverData?.let { receiverViewModel.onRestoreInvites(it.users) }
            data.inviteCcData?.let { ccViewModel.onRestoreInvites(it.users) }
            if (data.cloudFiles.isNotEmpty()) fileViewModel.onCloudFileRestored(data.cloudFiles)
            data.contentRestoreData?.let {
                titleEdit.setText(it.title)
                editor.onContentRestore(
                    it.isEditable, it.isMarkUp, it.spanned, it.plainContent,
                    it.taggedUsers, it.taggedUserNames, it.taggedFeeds, it.spanMap.toMutableMap()
                )
            }
        }
        restoreViewModel.errorData.observe(this) { showError(it) }

        voteViewModel.voteSummaryData.observe(this) { bottomController.voteChanged(it) }
    }

    private fun startSelectUser(mode: Int, teamIndex: Long, groupName: String, requestCode: Int) {
        // The configured receiver limit is checked by PostNote when the note is sent.
        val intent = Intent(this, SelectUserActivity::class.java)
            .putExtra("Mode", mode)
            .putExtra("TeamIndex", teamIndex)
            .putExtra("GroupName", groupName)
            .putExtra("UserMaxCount", Int.MAX_VALUE)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Called by the editor when an element of a restored HTML body is tapped: its text is edited in
     * the plain editor and written back with the send.
     */
    fun onEditWebView(spanned: Spanned) {
        findViewById<EditText>(R.id.htmlEditor).apply {
            setText(spanned)
            visibility = View.VISIBLE
            requestFocus()
        }
    }

    fun showDialog(type: DialogType) {
        AlertDialogManager.with(this)
            .setTitle(type.messageResId)
            .setPositive(R.string.dialog_confirm, NotePostActivityNoOpDialogClickListener)
            .show()
    }

    private fun showMessage(messageResId: Int) {
        AlertDialogManager.with(this)
            .setTitle(messageResId)
            .setPositive(R.string.dialog_confirm, NotePostActivityNoOpDialogClickListener)
            .show()
    }

    private fun showError(error: NoteBaseError) {
        val message = when (error) {
            is NotePostError.NoTargetUsers -> getString(R.string.note_no_receiver)
            is NotePostError.NoTitle -> getString(R.string.note_no_title)
            is NotePostError.NoContent -> getString(R.string.note_no_content)
            is NotePostError.DeletedFileExist -> getString(R.string.alert_deleted_file)
            is NotePostError.TooManyTargetUsers -> getString(R.string.note_too_many_receivers, error.maxCount)
            is NotePostError.InvalidUsers -> {
                postViewModel.onInvalidUsers(error.invalids, receiverViewModel.state.getSelectedUserInfo().map { it.id })
                return
            }
            is NotePostError.TooManyContent -> getString(R.string.contents_too_much)
            is NotePostError.CloudFileSize -> getString(R.string.drive_cannot_upload_exceed_size)
            is NotePostError.VoteEndTimeError -> getString(R.string.vote_end_time_error)
            is NotePostError.FileToLarge -> getString(R.string.cannot_upload_too_large_file, com.peltavex.teamup.util.Utility.makeFileSize(error.maxFileSize))
            is NotePostError.PrivacyError -> getString(R.string.can_not_write_with_privacy)
            is NotePostError.RestoreError -> getString(R.string.note_restore_error)
            is NoteBaseError.NoNetwork -> getString(R.string.network_no_connected_error)
            else -> getString(R.string.occur_error)
        }
        AlertDialogManager.with(this)
            .setTitle(message)
            .setPositive(R.string.dialog_confirm, NotePostActivityNoOpDialogClickListener)
            .show()
    }

    private fun requestPost() {
        hideSoftKeyboard()
        val team = args.teamInfo.index
        val content = editor.onRequestContent()
        val files = fileViewModel.state
        // A note carrying only files or a vote has their names as its text.
        val alternatives = listOfNotNull(voteViewModel.preVote?.title) + files.totalFiles.mapNotNull { it.name }
        val title = titleEdit.text.toString()
        val users = receiverViewModel.state.getSelectedUserInfo()
        val ccs = ccViewModel.state.getSelectedUserInfo()
        val reserveTime = postViewModel.noteReserveTime.value
        val preVote: PreVote? = voteViewModel.preVote
        when (val arg = args) {
            is PostResend -> postViewModel.requestResend(team, content, alternatives, title, users, ccs,
                files.cloudFiles, files.localFiles, reserveTime, arg.noteIndex, preVote)
            is PostReply -> postViewModel.requestReply(team, content, alternatives, title, users, ccs,
                files.cloudFiles, files.localFiles, reserveTime, arg.noteIndex, preVote)
            is PostReplyAll -> postViewModel.requestReply(team, content, alternatives, title, users, ccs,
                files.cloudFiles, files.localFiles, reserveTime, arg.noteIndex, preVote)
            is PostForward -> postViewModel.requestForward(team, content, alternatives, title, users, ccs,
                files.cloudFiles, files.localFiles, reserveTime, arg.noteIndex, preVote)
            else -> postViewModel.requestPostNote(team, content, alternatives, title, users, ccs,
                files.cloudFiles, files.localFiles, reserveTime, preVote)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, MENU_SEND, Menu.NONE, R.string.note_send)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == MENU_SEND) {
            executeIfOnline { requestPost() }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (bottomController.consumeBack()) return
        // Leaving drops the draft, so it is confirmed first.
        AlertDialogManager.with(this)
            .setTitle(R.string.note_exit_confirm)
            .setPositive(R.string.dialog_yes) { finish() }
            .setNegative(R.string.dialog_no, NotePostActivityNoOpDialogClickListener)
            .show()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        editor.onConfiguration(newConfig)
        bottomController.onConfiguration(newConfig)
    }

    // #pragma mark - NotePostBottomListener
    override fun onOpenTimePickerClick() {
        val now = System.currentTimeMillis()
        val dialog = DateTimePickerBottomDialogFragment.newInstance(
            now,
            now + TimeUnit.DAYS.toMillis(180),
            postViewModel.noteReserveTime.value ?: now,
            10
        )
        dialog.setConfirmListener(NotePostActivityTimePickerListener(dialog, this))
        dialog.show(supportFragmentManager, "notePostReserveTime")
    }

    override fun onStyleChanged(style: NotePostBottomState) {
        editor.onStyleSelected(style.toEditorStyle())
    }

    override fun onStyleRemoveClick() {
        editor.onRemoveStyles()
    }

    override fun onImageAttachClick() {
        withStoragePermission(NotePostActivityOpenSelectPhotoErrorHandler) {
            startActivityForResult(Intent(this, ImageFolderActivity::class.java).putExtra("Mode", 1), REQUEST_SELECT_PHOTO)
        }
    }

    override fun onVideoAttachClick() {
        withStoragePermission(NotePostActivityOpenSelectVideoErrorHandler) {
            startActivityForResult(Intent(Intent.ACTION_PICK).setType("video/*"), REQUEST_SELECT_VIDEO)
        }
    }

    override fun onFileAttachClick() {
        withStoragePermission(NotePostActivityOpenSelectLocalFileErrorHandler) {
            startActivityForResult(FileExploreLauncherActivity.singleSelect(this), REQUEST_SELECT_FILE)
        }
    }

    override fun onPostVoteClick() {
        startActivityForResult(PostVoteActivity.newIntentPostVote(this), REQUEST_POST_VOTE)
    }

    override fun onPreVoteClick() {
        voteViewModel.preVote?.let {
            startActivityForResult(PostVoteActivity.newIntentEditVote(this, it), REQUEST_POST_VOTE)
        }
    }

    override fun onPreVoteCancelClick() {
        voteViewModel.onVoteRemoved()
    }

    override fun onBottomLayoutVisibilityChanged(styleLayout: Boolean, colorLayout: Boolean, textSizeLayout: Boolean) {
        // The style boards take the keyboard's place.
        if (styleLayout || colorLayout || textSizeLayout) hideSoftKeyboard()
    }

    private fun withStoragePermission(onError: (Throwable) -> Unit, open: () -> Unit) {
        checkAndRequestExternalStoragePermission.execute(this)
            .subscribe({ granted -> if (granted) open() }, onError)
            .composeDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_INVITE_RECEIVER -> receiverViewModel.onInviteResult()
            REQUEST_INVITE_CC -> ccViewModel.onInviteResult()
            REQUEST_SELECT_PHOTO -> data?.getParcelableArrayListExtra<ImageInfo>("SelectedImages")?.let { images ->
                fileViewModel.onLocalFileAttach(fileHelper.convertToFileInfo(images.map { it.uploadPath() }))
            }
            REQUEST_SELECT_VIDEO -> data?.data?.let { uri ->
                fileHelper.extractVideoInfoFromUri(uri)?.filePath?.let {
                    fileViewModel.onLocalFileAttach(listOf(fileHelper.convertToFileInfo(it)))
                }
            }
            REQUEST_SELECT_FILE -> data?.getParcelableExtra<SelectedFile>("single_selected_file")?.let {
                fileViewModel.onLocalFileAttach(listOf(fileHelper.convertToFileInfo(it.filePath)))
            }
            REQUEST_POST_VOTE -> data?.getParcelableExtra<PreVote>("INTENT_VOTE_DATA")?.let {
                voteViewModel.onVoteAttached(it)
            }
        }
    }

    companion object {
        private const val ARG_NOTE_POST_MODE = "notePostMode"

        private const val MENU_SEND = Menu.FIRST

        private const val REQUEST_INVITE_RECEIVER = 1
        private const val REQUEST_INVITE_CC = 2
        private const val REQUEST_SELECT_PHOTO = 3
        private const val REQUEST_SELECT_VIDEO = 4
        private const val REQUEST_SELECT_FILE = 5
        private const val REQUEST_POST_VOTE = 6

        fun newIntent(context: Context, arg: NotePostArg): Intent =
            Intent(context, NotePostActivity::class.java).putExtra(ARG_NOTE_POST_MODE, arg)
    }
}
