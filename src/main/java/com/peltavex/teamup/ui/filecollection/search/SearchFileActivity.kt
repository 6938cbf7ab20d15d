/*
 * Connects a SearchFileViewModel to a list of found files, a category bar and a bottom function
 * bar. User input (query submit, category taps, file taps and long presses, the select menu item,
 * back) goes to the view model. The view model's LiveData then drives the screen: config rebuilds
 * the category bar, paging data fills the list, and selection state reshapes the toolbar and
 * bottom bar. View actions and errors open screens, dialogs or snackbars. Copy and move go through
 * a folder picker started for a result, and onActivityResult passes its outcome back to the view
 * model; viewModel.onAttached is called last in onCreate, after every observer is registered.
 */
package com.peltavex.teamup.ui.filecollection.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.peltavex.teamup.R
import com.peltavex.teamup.common.FileDownloadChecker
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.custom.TeamUPSearchView
import com.peltavex.teamup.data.model.FileCopyResult
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.Folder
import com.peltavex.teamup.databinding.ActivitySearchFileBinding
import com.peltavex.teamup.repository.FeedGroupRepository
import com.peltavex.teamup.repository.RoomRepository
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.ui.explorer.open.PreparingOpenFileActivity
import com.peltavex.teamup.ui.filecollection.CloudFolderSelectActivity
import com.peltavex.teamup.ui.filecollection.FileCollectionActivity
import com.peltavex.teamup.ui.filecollection.search.adapter.CategorySelectionView
import com.peltavex.teamup.ui.filecollection.search.adapter.SearchedFileAdapter
import com.peltavex.teamup.ui.image.ImageDetailViewActivity
import com.peltavex.teamup.util.SnackbarEx
import com.peltavex.teamup.util.Utility
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Searches the files of a team in one category at a time (feed groups, chats, stash, drive), and
 * runs the functions the selected files allow.
 */
@AndroidEntryPoint
class SearchFileActivity : Hilt_SearchFileActivity() {

    @Inject lateinit var teamRepository: TeamRepository
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var roomRepository: RoomRepository
    @Inject lateinit var feedGroupRepository: FeedGroupRepository
    @Inject lateinit var fileDownloadChecker: FileDownloadChecker

    private val viewModel: SearchFileViewModel by viewModels()
    private lateinit var binding: ActivitySearchFileBinding
    private lateinit var adapter: SearchedFileAdapter
    private lateinit var bottomLayoutHelper: SearchBottomLayoutHelper
    /**
     * Null until onCreateOptionsMenu runs, so the safe call in the selection observer skips the
     * menu item for any state that arrives before the menu exists.
     */
    private var selectMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Hilt base class's onCreate injects the @Inject fields before calling its own super,
        // so they can be used from this line on.
        super.onCreate(savedInstanceState)
        binding = ActivitySearchFileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_titlebar_back)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // A tap only forwards the file, while a long press first puts the view model into
        // selection mode and then selects the pressed file, so one long press both starts
        // selection and picks that file.
        adapter = SearchedFileAdapter(Glide.with(this),
            { file, position -> viewModel.onFileSelected(file, position) },
            { file, position ->
                viewModel.onSelectionStart()
                viewModel.onFileSelected(file, position)
            })
        binding.fileRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.fileRecyclerView.adapter = adapter

        // Functions chosen in the bottom bar go straight to onFileFunction; the helper is set up
        // here, before the selection observer that calls it is registered.
        bottomLayoutHelper = SearchBottomLayoutHelper(this) { viewModel.onFileFunction(it) }
        bottomLayoutHelper.onViewCreated()

        binding.categoryView.selectionListener = {
            when (it) {
                is CategorySelectionView.Item.TeamItem -> viewModel.onTeamSelected(it.id)
                is CategorySelectionView.Item.PoolItem -> viewModel.onPoolSelected(it.id)
            }
        }

        // Every config update rebuilds both rows from scratch. A team item is marked selected when
        // its teamIndex equals selectedTeamIndex, and a pool item when its category equals
        // selectedCategory; for teams 10 and 12 with selectedTeamIndex 12, only the second item is
        // marked.
        viewModel.configData.observe(this) { config ->
            binding.categoryView.updateTeamItems(config.teams.map {
                CategorySelectionView.Item.TeamItem(it.teamIndex, it.teamName, it.teamIndex == config.selectedTeamIndex)
            })
            binding.categoryView.updatePoolItems(config.categories.map {
                CategorySelectionView.Item.PoolItem(it.id, getString(categoryName(it)), it == config.selectedCategory)
            })
        }
        viewModel.pagingListData.observe(this) {
            // A new list hides the empty-result view, which only Error.EmptyFiles shows.
            binding.fileSearchEmpty.visibility = View.GONE
            adapter.submitList(it)
        }
        viewModel.loadingData.observe(this) {
            binding.searchCloudProgress.visibility = if (it.loading) View.VISIBLE else View.GONE
        }
        viewModel.errorData.observe(this) { showError(it) }
        // In selection mode the category bar stops taking clicks and the select item is hidden, so
        // the category can't change mid-selection. The title shows the count and total size: two
        // files of 1000 and 500 bytes give 2 and Utility.makeFileSize(1500). Outside selection
        // mode the title is cleared.
        viewModel.selectionData.observe(this) { state ->
            bottomLayoutHelper.onFunctionLayoutRequest(state.possibleFunctions, bottomLayoutHelper.decideBottomLayoutMode(state))
            binding.categoryView.clickEnable(!state.selectionMode)
            selectMenuItem?.isVisible = !state.selectionMode
            if (state.selectionMode) {
                val size = state.selectedFiles.sumOf { it.fileInfo.size }
                binding.toolbar.title = String.format(getString(R.string.selected_num), state.selectedFiles.size, Utility.makeFileSize(size))
            } else {
                binding.toolbar.title = ""
            }
        }
        viewModel.viewActionData.observe(this) { onViewAction(it) }

        viewModel.onAttached()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_cloud_menu, menu)
        selectMenuItem = menu.findItem(R.id.action_select)
        // The search field drives the whole screen: it is expanded at once below, and collapsing
        // it finishes the activity.
        val searchMenuItem = menu.findItem(R.id.action_search)
        (searchMenuItem.actionView as? TeamUPSearchView)?.let {
            it.imeOptions = EditorInfo.IME_ACTION_SEARCH
            it.setQueryHintWithoutIcon(getString(R.string.search_file))
            it.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // The query is trimmed before it reaches the view model. Returning false lets
                    // SearchView carry on with its default submit handling.
                    viewModel.onTextSubmit(query.trim())
                    return false
                }

                // Typing alone runs no search; only a submit does.
                override fun onQueryTextChange(newText: String?): Boolean = false
            })
        }
        searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

            // Closing the search field leaves the screen.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                finish()
                return false
            }
        })
        searchMenuItem.expandActionView()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Starts selection mode without selecting a file and consumes the event.
        if (item.itemId == R.id.action_select) {
            viewModel.onSelectionStart()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // While selecting, back only ends selection mode; the screen closes on a back press
        // outside it.
        if (viewModel.selectionData.value.selectionMode) {
            viewModel.onSelectionEnd()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result that carries a "folder" FileInfo is handled; anything else
        // returns quietly, without showing the toast either.
        if (resultCode != RESULT_OK || data == null) return
        val folder = data.getParcelableExtra<FileInfo>("folder") ?: return
        when (requestCode) {
            REQUEST_CODE_COPY -> {
                // A missing result list counts as empty. Each copy result becomes an origin-to-id
                // entry; if two results share an origin, associate keeps the later one.
                val results = data.getParcelableArrayListExtra<FileCopyResult>("copyresults") ?: arrayListOf()
                viewModel.onFileCopied(folder, results.associate { it.origin to it.id })
            }
            REQUEST_CODE_MOVE -> viewModel.onFileMoved(folder)
        }
        // The optional "toast" text is shown for either request code, after the view model has
        // been told.
        data.getStringExtra("toast")?.let { showSnackbar(it) }
    }

    private fun onViewAction(event: ViewActionEvent) {
        when (event) {
            is ViewActionEvent.OpenFile -> openFile(event.file.fileInfo, event.openFileExtra)
            is ViewActionEvent.DownloadFile -> if (event.files.isNotEmpty()) {
                fileDownloadChecker.requestDownloadWithPermission(this, event.files.first().fileInfo.team, event.files.map { it.fileInfo })
            }
            is ViewActionEvent.ShareFile -> if (event.files.isNotEmpty()) {
                startActivity(PreparingOpenFileActivity.getIntentForShare(this, event.files.first().fileInfo.team, ArrayList(event.files.map { it.fileInfo })))
            }
            is ViewActionEvent.NavigateToFolder -> navigateToFolder(event.teamIndex, event.folders)
            is ViewActionEvent.CopyFile -> startActivityForResult(CloudFolderSelectActivity.createCopy(this, event.teamIndex,
                HashSet(event.parentIds), HashSet(event.folderIds), HashSet(event.fileIds)), REQUEST_CODE_COPY)
            is ViewActionEvent.MoveFile -> startActivityForResult(CloudFolderSelectActivity.createMove(this, event.teamIndex,
                HashSet(event.parentIds), HashSet(event.folderIds), HashSet(event.fileIds)), REQUEST_CODE_MOVE)
            is ViewActionEvent.Notice -> showNotice(event.viewNoticeData)
            is ViewActionEvent.Alert -> AlertDialogManager.with(this).apply {
                event.title?.let { setTitle(it) }
                event.content?.let { setContent(it) }
                event.positive?.let { setPositive(it, event.positiveAction) }
                event.negative?.let { setNegative(it, event.negativeAction) }
            }.show()
        }
    }

    private fun openFile(file: FileInfo, extra: OpenFileExtra) {
        val files = arrayListOf(file)
        // Feed and chat files open in their history image screens with a one-file list. A cloud
        // directory opens in FileCollectionActivity with an empty parent path. Other cloud files
        // open as a single drive file when isCloud is set, and as a single stash file otherwise.
        val intent = when (extra) {
            is OpenFileExtra.Feed -> ImageDetailViewActivity.createFeedGroupHistoryFiles(this, extra.feedGroupInfo, files, 1, 0, "", 0, "", 1)
            is OpenFileExtra.Chat -> ImageDetailViewActivity.createChatHistoryFiles(this, extra.roomInfo, files, 1, 0, "", 0, "", 1)
            is OpenFileExtra.Cloud -> when {
                file.isDirectory() -> FileCollectionActivity.createCloudJump(file.team, this, file, emptyList())
                extra.isCloud -> ImageDetailViewActivity.createCloudSingle(this, file.team, file)
                else -> ImageDetailViewActivity.createStashSingle(this, file.team, file)
            }
        }
        startActivity(intent)
    }

    /**
     * folders runs root first; the last one is the folder that holds the file.
     */
    private fun navigateToFolder(teamIndex: Long, folders: List<Folder>) {
        // Root ids become the matching root FileInfo. Any other folder becomes a FileInfo stamped
        // with the team and the folder type, since toFile alone sets neither here.
        val files = folders.map {
            when (it.id) {
                Folder.ROOT_CLOUD -> FileInfo.cloudRoot(this, teamIndex)
                Folder.ROOT_STASH -> FileInfo.stashRoot(this, teamIndex)
                Folder.ROOT_TRASH -> FileInfo.trashRoot(this, teamIndex)
                else -> it.toFile().apply { team = teamIndex; type = FileInfo.FILE_TYPE_FOLDER }
            }
        }
        if (files.isEmpty()) return
        // The last entry is the folder to open and the rest become its path: [cloud root, A, B]
        // opens B with [cloud root, A] above it.
        startActivity(FileCollectionActivity.createCloudJump(teamIndex, this, files.last(), files.dropLast(1)))
    }

    private fun showNotice(notice: ViewNoticeData) {
        when (notice) {
            is ViewNoticeData.NoticeSaveToCloud -> showSnackbar(getString(
                if (notice.containExpiredFile) R.string.save_on_drive_complete_expired_file_excluded else R.string.save_on_drive_complete))
            is ViewNoticeData.NoticeDeleteFile -> showSnackbar(String.format(getString(R.string.drive_file_deletion_complete_alert), notice.files.size))
            is ViewNoticeData.NoticeDeleteFilePermanently -> showSnackbar(String.format(getString(R.string.trash_file_perfect_delete_result_alert), notice.files.size))
            is ViewNoticeData.NoticeRestoreTrashFile -> showSnackbar(String.format(getString(R.string.trash_file_restore_result_alert), notice.files.size))
        }
    }

    private fun showError(error: Error) {
        when (error) {
            is Error.NoNetwork -> AlertDialogManager.with(this)
                .setTitle(R.string.network_no_connected_error)
                .setDismissListener { if (error.exitView) finish() }
                .show()
            Error.SaveCloudFailForLimit -> showSnackbar(getString(R.string.drive_cannot_save_not_enough_size))
            Error.NotEnoughQuery -> AlertDialogManager.with(this).setTitle(R.string.too_short_query_error).show()
            Error.UnSupport -> showSnackbar(getString(R.string.not_support_file))
            Error.ExpiredFile -> showSnackbar(getString(R.string.expired_file_msg))
            Error.TrashFileOpen -> showSnackbar(getString(R.string.cannot_open_trashfile))
            // An empty result gets no message; it shows the empty view, which the next list hides
            // again.
            Error.EmptyFiles -> binding.fileSearchEmpty.visibility = View.VISIBLE
            Error.UnKnown -> showSnackbar(getString(R.string.temporarily_fail_to_request))
        }
    }

    private fun showSnackbar(text: String) {
        SnackbarEx.make(this, text, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Gives the label for each category in the category bar; the when covers all four categories.
     */
    private fun categoryName(category: Category): Int = when (category) {
        Category.FeedGroup -> R.string.board
        Category.Conversation -> R.string.title_chat
        Category.Stash -> R.string.stash
        Category.Cloud -> R.string.my_drive
    }

    companion object {
        /**
         * Tell the copy and move results apart in onActivityResult.
         */
        private const val REQUEST_CODE_COPY = 83
        private const val REQUEST_CODE_MOVE = 84

        /**
         * category is a Category id: 1 feed groups, 2 chats, 3 stash, 4 drive.
         */
        @JvmStatic
        fun newIntent(context: Context, teamIndex: Long, category: Long): Intent =
            Intent(context, SearchFileActivity::class.java)
                .putExtra("arg_initial_team_index", teamIndex)
                .putExtra("arg_initial_category", category)
    }
}
