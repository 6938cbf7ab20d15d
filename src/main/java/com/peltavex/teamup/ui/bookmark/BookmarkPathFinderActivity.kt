package com.peltavex.teamup.ui.bookmark

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltavex.teamup.R
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.databinding.ActivityBookmarkFinderBinding
import com.peltavex.teamup.domain.GetUserBookmarks
import com.peltavex.teamup.domain.model.userbookmark.BookmarkUserInfo
import com.peltavex.teamup.domain.model.userbookmark.UserBookmark
import com.peltavex.teamup.repository.UserBookmarkRepository
import com.peltavex.teamup.ui.bookmark.BookmarkEditActivity.Companion.ROOT_PATH
import com.peltavex.teamup.ui.bookmark.BookmarkEditActivity.Companion.folderName
import com.peltavex.teamup.ui.bookmark.BookmarkEditActivity.Companion.parentPath
import com.peltavex.teamup.util.RxUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Lets the user walk the bookmark folders and choose one: either to bookmark a colleague there
 * (the bookmarks are saved here), or to hand the chosen folder back to the caller.
 */
@AndroidEntryPoint
class BookmarkPathFinderActivity : Hilt_BookmarkPathFinderActivity(), OnBookmarkEditableListener {

    companion object {
        private const val EXTRA_TEAM_INDEX = "TEAM_INDEX_EXTRA"
        private const val EXTRA_USER_TEAM_INDEX = "USER_TEAM_INDEX_EXTRA"
        private const val EXTRA_USER_INDEX = "USER_INDEX_EXTRA"
        private const val EXTRA_BLURRED_PATHS = "BLURRED_PATHS_EXTRA"
        private const val EXTRA_PICKED_PATH = "PICKED_PATH_EXTRA"

        @JvmStatic
        fun startActivityForAddBookmark(activity: Activity, teamIndex: Long, userTeamIndex: Long, userIndex: Long) {
            activity.startActivity(Intent(activity, BookmarkPathFinderActivity::class.java).apply {
                putExtra(EXTRA_TEAM_INDEX, teamIndex)
                putExtra(EXTRA_USER_TEAM_INDEX, userTeamIndex)
                putExtra(EXTRA_USER_INDEX, userIndex)
            })
        }

        /**
         * Picks a folder; the folders being moved (and those below them) can't be chosen.
         */
        fun pickFolderIntent(context: Context, movingPaths: List<String>): Intent =
            Intent(context, BookmarkPathFinderActivity::class.java)
                .putStringArrayListExtra(EXTRA_BLURRED_PATHS, ArrayList(movingPaths))

        fun pickedPath(data: Intent?): String? = data?.getStringExtra(EXTRA_PICKED_PATH)
    }

    @Inject
    lateinit var userBookmarkRepository: UserBookmarkRepository

    @Inject
    lateinit var getUserBookmarks: GetUserBookmarks

    private lateinit var binding: ActivityBookmarkFinderBinding
    private lateinit var adapter: BookmarkEditListAdapter
    private var folders = LinkedHashMap<String, MutableList<BookmarkUserInfo>>()
    private var currentPath = ROOT_PATH
    private var bookmarksLoaded = false
    private val disposables = CompositeDisposable()

    private val blurredPaths: List<String>
        get() = intent.getStringArrayListExtra(EXTRA_BLURRED_PATHS) ?: listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookmarkFinderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.favorite_title)
        binding.toolbar.setNavigationOnClickListener { finish() }

        adapter = BookmarkEditListAdapter(this, this)
        binding.userList.layoutManager = LinearLayoutManager(this)
        binding.userList.adapter = adapter
        binding.addBookmarkGroup.setOnClickListener { askFolderName() }

        disposables.add(getUserBookmarks.execute(Unit)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({
                folders = BookmarkEditActivity.toFolders(it)
                bookmarksLoaded = true
                showFolder(ROOT_PATH)
            }, { it.printStackTrace() }))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    private fun showFolder(path: String) {
        currentPath = path
        val items = mutableListOf<BookmarkOrganizationUI>()
        if (path != ROOT_PATH) {
            val parent = parentPath(path)
            items.add(BookmarkOrganizationUI.BookmarkParentUI(
                if (parent == ROOT_PATH) getString(R.string.favorite_title) else folderName(parent), parent))
            supportActionBar?.title = folderName(path)
        } else {
            supportActionBar?.setTitle(R.string.favorite_title)
        }
        folders.keys.filter { it != ROOT_PATH && parentPath(it) == path }.forEach { folder ->
            items.add(BookmarkOrganizationUI.BookmarkGroupUI(folderName(folder), folder,
                isBlurred = blurredPaths.any { folder.startsWith(it) }))
        }
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    override fun onParentClick(parentUI: BookmarkOrganizationUI.BookmarkParentUI) {
        showFolder(parentUI.path)
    }

    override fun onGroupClick(groupUI: BookmarkOrganizationUI.BookmarkGroupUI) {
        if (!groupUI.isBlurred) showFolder(groupUI.path)
    }

    private fun askFolderName() {
        AlertDialogManager.with(this)
            .setTitle(R.string.insert_foldername_alert)
            .enableEditText(null)
            .setPositive(android.R.string.ok) { v ->
                val name = (v.tag as? String)?.trim()?.replace("/", "")
                if (name.isNullOrEmpty()) return@setPositive
                val path = "$currentPath$name/"
                folders.getOrPut(path) { mutableListOf() }
                showFolder(path)
            }
            .setNegative(android.R.string.cancel, null)
            .show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.feed_post_menu, menu)
        menu.findItem(R.id.action_feed_post_btn)?.setTitle(R.string.move_here)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_feed_post_btn) return super.onOptionsItemSelected(item)
        val userIndex = intent.getLongExtra(EXTRA_USER_INDEX, 0L)
        if (userIndex == 0L) {
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_PICKED_PATH, currentPath))
            finish()
            return true
        }
        addBookmarkHere(intent.getLongExtra(EXTRA_USER_TEAM_INDEX, intent.getLongExtra(EXTRA_TEAM_INDEX, 0L)), userIndex)
        return true
    }

    /**
     * Keeps the colleague in the chosen folder only, then saves the bookmarks.
     */
    private fun addBookmarkHere(teamIndex: Long, userIndex: Long) {
        if (!bookmarksLoaded) {
            AlertDialogManager.with(this).setTitle(R.string.occur_error).show()
            return
        }
        folders.values.forEach { users -> users.removeAll { it.teamIndex == teamIndex && it.userIndex == userIndex } }
        folders.getOrPut(currentPath) { mutableListOf() }.add(BookmarkUserInfo.createDefault(teamIndex, userIndex))
        val bookmarks = folders.map { (path, users) -> UserBookmark(path, users) }
        disposables.add(userBookmarkRepository.postUserBookmarks(BookmarkEditActivity.toBookmarkJson(bookmarks))
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribe({
                setResult(Activity.RESULT_OK)
                finish()
            }, {
                it.printStackTrace()
                AlertDialogManager.with(this).setTitle(R.string.occur_error).show()
            }))
    }
}
