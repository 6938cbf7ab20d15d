/*
 * Shows a single note, turning menu and view taps into view model calls and view model output into
 * screens, dialogs and toasts. onCreate sets up the toolbar, hands a search keyword to the three
 * view managers when the argument is a search, and starts observing. Each new NoteDetailData is
 * bound to every manager; the loading state drives a progress dialog, menu visibility rebuilds the
 * options menu, and errors and one-off actions are shown or navigated. The managers call back
 * through the three contracts to open receivers, URLs, votes, files and the sender profile.
 */
package com.peltavex.teamup.ui.note.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.peltavex.teamup.R
import com.peltavex.teamup.common.EventsDispatcher
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.custom.MyProgressDialog
import com.peltavex.teamup.custom.yesOrNo
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.OpenFile
import com.peltavex.teamup.domain.ShowPeople
import com.peltavex.teamup.domain.mapper.VoteMapper
import com.peltavex.teamup.fileinterceptor.OpenFileInterceptorImpl
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.ui.image.ImageDetailViewActivity
import com.peltavex.teamup.ui.note.NoteBaseActivity
import com.peltavex.teamup.ui.note.NoteBaseError
import com.peltavex.teamup.ui.note.common.LoadingState
import com.peltavex.teamup.ui.note.common.NoteBox
import com.peltavex.teamup.ui.note.common.NoteEvent
import com.peltavex.teamup.ui.note.common.NoteUrlHelper
import com.peltavex.teamup.ui.note.detail.view.NoteDetailContentManager
import com.peltavex.teamup.ui.note.detail.view.NoteDetailFileManager
import com.peltavex.teamup.ui.note.detail.view.NoteDetailSenderManager
import com.peltavex.teamup.ui.note.post.NotePostActivity
import com.peltavex.teamup.ui.note.post.NotePostArg
import com.peltavex.teamup.ui.note.post.PostForward
import com.peltavex.teamup.ui.note.post.PostReply
import com.peltavex.teamup.ui.note.post.PostReplyAll
import com.peltavex.teamup.ui.note.post.PostResend
import com.peltavex.teamup.ui.share.ShareActivity
import com.peltavex.teamup.ui.vote.detail.VoteDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shows one note: sender, receivers and their read state, content, files and an attached vote, with
 * reply, forward, resend, retrieve and delete in the menu.
 */
@AndroidEntryPoint
class NoteDetailActivity : Hilt_NoteDetailActivity(),
    NoteDetailContentManager.NoteContentContract,
    NoteDetailFileManager.FileContract,
    NoteDetailSenderManager.NoteSenderContract {

    @Inject lateinit var teamRepository: TeamRepository
    @Inject lateinit var voteMapper: VoteMapper
    @Inject lateinit var showPeople: ShowPeople
    @Inject lateinit var openFileInterceptor: OpenFileInterceptorImpl
    @Inject lateinit var eventsDispatcher: EventsDispatcher

    private val viewModel: NoteDetailAndroidViewModel by viewModels()

    /**
     * Lazy so the list is built only after injection in onCreate has set voteMapper; the list
     * order is also the order in which managers are bound and destroyed.
     */
    private val managers by lazy {
        listOf(
            NoteDetailSenderManager(this, this),
            NoteDetailContentManager(this, this, voteMapper),
            NoteDetailFileManager(this, this)
        )
    }

    /**
     * Null until the view model first reports it; while null, onCreateOptionsMenu adds no note
     * items.
     */
    private var menuVisibility: MenuVisibility? = null

    private val progressDialog by lazy { MyProgressDialog(this) }

    /**
     * The contract callbacks below read this, so they assume a note has already been loaded.
     */
    private val data: NoteDetailData
        get() = viewModel.data

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_note_detail)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""

        (intent.getParcelableExtra<NoteDetailArg>(ARG_NOTE_DETAIL) as? NoteDetailSearch)?.let { arg ->
            managers.forEach { it.bindSearchKeyword(arg.keyword) }
        }
        // Observing starts after the keyword has been handed to the managers, so the first bind
        // can already highlight it.
        observe()
    }

    override fun onDestroy() {
        // Managers are released before the activity's own teardown.
        managers.forEach { it.onDestroy() }
        super.onDestroy()
    }

    private fun observe() {
        viewModel.dataData.observe(this) { data ->
            managers.forEach { it.bind(data, data.noteDetail.noteBox) }
        }
        viewModel.stateData.observe(this) { state ->
            if (state.loadingState is LoadingState.LOADING) {
                // The isShowing check keeps repeated LOADING states from opening a second dialog.
                if (!progressDialog.isShowing) progressDialog.show("", getString(R.string.please_wait))
            } else if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
        viewModel.menuVisibilityData.observe(this) {
            menuVisibility = it
            // Forces onCreateOptionsMenu to run again with the new visibility.
            invalidateOptionsMenu()
        }
        viewModel.errorData.observe(this) { handleError(it) }
        viewModel.actionData.observe(this) { handleAction(it) }
    }

    private fun handleAction(action: NoteDetailAction) {
        // Each action arrives once from actionData. Reply, reply-all, forward and resend all open
        // NotePostActivity with a different argument; retrieve and both delete actions call back
        // into the view model only after the user confirms.
        when (action) {
            is NoteDetailAction.Reply -> navigatePost(PostReply(action.teamInfo, action.noteIndex))
            is NoteDetailAction.ReplyAll -> navigatePost(PostReplyAll(action.teamInfo, action.noteIndex))
            is NoteDetailAction.Forward -> navigatePost(PostForward(action.teamInfo, action.noteIndex))
            is NoteDetailAction.Resend -> navigatePost(PostResend(action.teamInfo, action.noteIndex))
            is NoteDetailAction.Retrieve ->
                AlertDialogManager.with(this).yesOrNo(R.string.note_retrieve_confirm) { viewModel.retrieveNote() }
            is NoteDetailAction.CannotRetrieve ->
                AlertDialogManager.with(this).setTitle(R.string.note_cannot_retrieve).setPositive(R.string.dialog_confirm, null).show()
            is NoteDetailAction.RetrieveComplete ->
                Toast.makeText(this, R.string.note_retrieve_complete, Toast.LENGTH_SHORT).show()
            is NoteDetailAction.DeleteNote ->
                AlertDialogManager.with(this).yesOrNo(R.string.note_delete_confirm) { viewModel.deleteNote() }
            is NoteDetailAction.DeleteNoteWithVote ->
                AlertDialogManager.with(this).yesOrNo(R.string.note_delete_with_vote_confirm) { viewModel.deleteNote() }
            is NoteDetailAction.NoteReadSuccess ->
                eventsDispatcher.broadcastNoteEvent(NoteEvent.NoteReadSelf(action.noteIndex))
            is NoteDetailAction.NoteRemoveSuccess -> {
                // Other screens learn of the deletion through the dispatcher before this screen
                // closes.
                eventsDispatcher.broadcastNoteEvent(NoteEvent.NoteDelete(action.noteIndex, action.teamIndex))
                finish()
            }
            is NoteDetailAction.FileSaved ->
                Toast.makeText(this, R.string.save_on_drive_complete, Toast.LENGTH_SHORT).show()
            is NoteDetailAction.FileShare ->
                startActivity(ShareActivity.createFromCloud(this, action.file.team, arrayListOf(action.file)))
            is NoteDetailAction.NavigateBack -> finish()
        }
    }

    private fun handleError(error: NoteBaseError) {
        val message = when (error) {
            is NoteDetailError.DeletedNote -> R.string.note_deleted
            is NoteDetailError.NoteFileCopyError -> error.error.msg
            is NoteBaseError.NoNetwork -> R.string.network_no_connected_error
            else -> R.string.occur_error
        }
        // For a deleted note, dismissing the dialog also closes this screen.
        AlertDialogManager.with(this)
            .setTitle(message)
            .setPositive(R.string.dialog_confirm, null)
            .setDismissListener { if (error is NoteDetailError.DeletedNote) finish() }
            .show()
    }

    private fun navigatePost(arg: NotePostArg) {
        startActivity(NotePostActivity.newIntent(this, arg))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Until menu visibility arrives, only the superclass items are shown.
        val visibility = menuVisibility ?: return super.onCreateOptionsMenu(menu)
        // Inbox notes get reply and reply-all; other notes get cancel-reserve when reserved, else
        // resend and retrieve. E.g. a reserved note with no vote shows cancel-reserve, forward and
        // delete.
        if (visibility.box == NoteBox.INBOX) {
            menu.add(Menu.NONE, MENU_REPLY, Menu.NONE, R.string.note_reply)
            menu.add(Menu.NONE, MENU_REPLY_ALL, Menu.NONE, R.string.note_reply_all)
        } else if (visibility.reserved) {
            menu.add(Menu.NONE, MENU_CANCEL_RESERVE, Menu.NONE, R.string.note_cancel_reserve)
        } else {
            menu.add(Menu.NONE, MENU_RESEND, Menu.NONE, R.string.note_resend)
            menu.add(Menu.NONE, MENU_RETRIEVE, Menu.NONE, R.string.note_retrieve)
        }
        // A note carrying a vote cannot be forwarded with it.
        if (!visibility.voteAttached) {
            menu.add(Menu.NONE, MENU_FORWARD, Menu.NONE, R.string.forward)
        }
        menu.add(Menu.NONE, MENU_DELETE, Menu.NONE, R.string.delete)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Note actions pass through executeIfOnline; cancelling a reservation asks for
        // confirmation instead and is not wrapped in it.
        when (item.itemId) {
            MENU_REPLY -> executeIfOnline { viewModel.onReply() }
            MENU_REPLY_ALL -> executeIfOnline { viewModel.onReplyAll() }
            MENU_FORWARD -> executeIfOnline { viewModel.onForward() }
            MENU_RESEND -> executeIfOnline { viewModel.onResend() }
            MENU_RETRIEVE -> executeIfOnline { viewModel.onRetrieveNote() }
            MENU_CANCEL_RESERVE ->
                AlertDialogManager.with(this).yesOrNo(R.string.note_sent_alert_reserve_cancel) { viewModel.onCancelReserve() }
            MENU_DELETE -> executeIfOnline { viewModel.onDeleteNote() }
            else -> return super.onOptionsItemSelected(item)
        }
        // Handled items return true so the selection goes no further.
        return true
    }

    // #pragma mark - NoteContentContract
    override fun onNavigateReceivers() {
        showPeople.showNoteReceivers(this, data.noteDetail.noteIndex, 0)
    }

    override fun onNavigateCcs() {
        showPeople.showNoteReceivers(this, data.noteDetail.noteIndex, 1)
    }

    /**
     * Links are resolved within the note's team; the Boolean comes straight from handleUrl.
     */
    override fun onNavigateUrl(uri: String): Boolean =
        NoteUrlHelper(data.noteDetail.teamIndex, this).handleUrl(uri)

    override fun onNavigateVoteDetail(seq: Long) {
        startActivity(VoteDetailActivity.newIntent(this, seq))
    }

    // #pragma mark - FileContract
    override fun onFileClick(file: FileInfo) {
        // Images and videos open in the media pager; any other file goes to the file interceptor
        // with the note's team and note index.
        if (file.isImage || file.isVideo) {
            onPagerItemClick(file)
        } else {
            openFileInterceptor.intercept(OpenFile.OpenNoteFile(this, data.noteDetail.teamIndex, file, data.noteDetail.noteIndex))
        }
    }

    override fun onFileMoreClick(file: FileInfo) {
        AlertDialogManager.with(this)
            .addListItem(R.string.save_on_drive) { executeIfOnline { viewModel.uploadToMyStorage(file) } }
            .addListItem(R.string.share_file) { executeIfOnline { viewModel.uploadToMyStorageAndShare(file) } }
            .setPositive(R.string.dialog_cancel, null)
            .show()
    }

    override fun onPagerItemClick(file: FileInfo) {
        // The pager gets only the non-normal files and the clicked file's place among them;
        // indexOf gives -1 when the file is not in that list, and coerceAtLeast turns it into 0.
        // E.g. files [doc, img1, img2] with only doc normal, clicking img2 opens [img1, img2] at
        // 1.
        val mediaFiles = data.noteDetail.files.filter { !it.isNormal }
        startActivity(
            ImageDetailViewActivity.createNoteFiles(
                this, data.noteDetail.teamIndex, data.noteDetail.noteIndex, mediaFiles, mediaFiles.indexOf(file).coerceAtLeast(0), 0
            )
        )
    }

    // #pragma mark - NoteSenderContract
    override fun onNavigateReadPeople() {
        showPeople.showNoteReadUnReadPeople(this, data.noteDetail.noteIndex)
    }

    override fun onNavigateSender() {
        // Opens the sender's profile within the note's team.
        navigateProfileActivity(data.noteDetail.teamIndex, data.sender.id)
    }

    companion object {
        /**
         * Key under which newIntent stores the NoteDetailArg that onCreate reads back.
         */
        private const val ARG_NOTE_DETAIL = "noteDetailArg"

        /**
         * Item ids start at Menu.FIRST and each is distinct, so onOptionsItemSelected can tell the
         * items apart.
         */
        private const val MENU_REPLY = Menu.FIRST
        private const val MENU_REPLY_ALL = Menu.FIRST + 1
        private const val MENU_FORWARD = Menu.FIRST + 2
        private const val MENU_RESEND = Menu.FIRST + 3
        private const val MENU_RETRIEVE = Menu.FIRST + 4
        private const val MENU_CANCEL_RESERVE = Menu.FIRST + 5
        private const val MENU_DELETE = Menu.FIRST + 6

        fun newIntent(context: Context, arg: NoteDetailArg): Intent =
            Intent(context, NoteDetailActivity::class.java).putExtra(ARG_NOTE_DETAIL, arg)

        /**
         * Opened from a note notification.
         */
        fun newPushIntent(context: Context, noteIndex: Long): Intent =
            newIntent(context, NoteDetailNormal(noteIndex))
    }
}
