/*
 * Loads the bookmark tree by folder path and shows the current folder's parent row and subfolders;
 * groups are never listed. Parent and folder taps come back through the listener callbacks, and a
 * new folder is created under the current one and then opened. The menu action has two modes.
 * Without a feed-group extra it returns the current path to the caller. With one, it moves that
 * group into the current folder and posts the whole tree. Path helpers and the JSON body come from
 * FeedGroupBookmarkEditActivity's companion.
 */
package com.peltavex.teamup.ui.feedgroup.bookmark

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltavex.teamup.R
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.data.preference.TeamFoldPreferences
import com.peltavex.teamup.databinding.ActivitiyFeedgroupBookmarkFinderBinding
import com.peltavex.teamup.domain.GetFeedGroupBookmarksForEdit
import com.peltavex.teamup.repository.FeedGroupRepository
import com.peltavex.teamup.ui.feedgroup.bookmark.FeedGroupBookmarkEditActivity.Companion.ROOT_PATH
import com.peltavex.teamup.ui.feedgroup.bookmark.FeedGroupBookmarkEditActivity.Companion.folderName
import com.peltavex.teamup.ui.feedgroup.bookmark.FeedGroupBookmarkEditActivity.Companion.parentPath
import com.peltavex.teamup.util.RxUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Lets the user walk the bookmark folders and choose one: either to bookmark a feed group there
 * (the tree is saved here), or to hand the chosen folder back to the caller.
 */
@AndroidEntryPoint
class FeedGroupBookmarkPathFinderActivity : Hilt_FeedGroupBookmarkPathFinderActivity(), OnFeedGroupBookmarkEditableListener {

    companion object {
        private const val EXTRA_TEAM_INDEX = "TEAM_INDEX_EXTRA"
        private const val EXTRA_FEED_GROUP_INDEX = "FEED_GROUP_INDEX_EXTRA"
        private const val EXTRA_PICKED_PATH = "PICKED_PATH_EXTRA"

        @JvmStatic
        fun startActivityForAddBookmark(activity: Activity, teamIndex: Long, feedGroupIndex: Long) {
            activity.startActivity(Intent(activity, FeedGroupBookmarkPathFinderActivity::class.java).apply {
                putExtra(EXTRA_TEAM_INDEX, teamIndex)
                putExtra(EXTRA_FEED_GROUP_INDEX, feedGroupIndex)
            })
        }

        /**
         * No feed-group extra is set, so the menu action returns the chosen path.
         */
        fun pickFolderIntent(context: Context): Intent =
            Intent(context, FeedGroupBookmarkPathFinderActivity::class.java)

        /**
         * Returns null when there is no result intent or it has no path.
         */
        fun pickedPath(data: Intent?): String? = data?.getStringExtra(EXTRA_PICKED_PATH)
    }

    @Inject
    lateinit var feedGroupRepository: FeedGroupRepository

    @Inject
    lateinit var getFeedGroupBookmarkEdit: GetFeedGroupBookmarksForEdit

    @Inject
    lateinit var foldPrefs: TeamFoldPreferences

    private lateinit var binding: ActivitiyFeedgroupBookmarkFinderBinding
    /**
     * This activity is the adapter's listener, so parent and folder taps arrive through
     * onParentClick and onFolderClick.
     */
    private val adapter = FeedGroupListPathFinderAdapter(this)
    /**
     * Empty until loading finishes. Until then showFolder finds no folder and changes nothing.
     */
    private var folders = LinkedHashMap<String, FeedGroupBookmark>()
    private var currentPath = ROOT_PATH
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitiyFeedgroupBookmarkFinderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.favorite_title)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.userList.layoutManager = LinearLayoutManager(this)
        binding.userList.adapter = adapter
        binding.addBookmarkFolder.setOnClickListener { askFolderName() }

        disposables.add(getFeedGroupBookmarkEdit.execute(Unit)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({
                folders = it
                showFolder(ROOT_PATH)
            }, {
                it.printStackTrace()
                // A failed load ends the screen once the dialog is confirmed.
                AlertDialogManager.with(this).setTitle(R.string.occur_error)
                    .setPositive(android.R.string.ok) { finish() }
                    .show()
            }))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    private fun showFolder(path: String) {
        currentPath = path
        // An unknown path leaves the shown list unchanged.
        val folder = folders[path] ?: return
        val items = mutableListOf<FeedGroupBookmarkOrganizationUI>()
        if (path != ROOT_PATH) {
            val parent = parentPath(path)
            items.add(FeedGroupBookmarkOrganizationUI.BookmarkParentUI(
                if (parent == ROOT_PATH) getString(R.string.favorite_title) else folderName(parent), parent))
            // The title shows the open folder's name, or the favorites title at the root.
            supportActionBar?.title = folderName(path)
        } else {
            supportActionBar?.setTitle(R.string.favorite_title)
        }
        // Only subfolders are listed, in their stored order.
        folder.children.values.forEach {
            items.add(FeedGroupBookmarkOrganizationUI.BookmarkFolderUI(folderName(it.path), it.path))
        }
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    override fun onParentClick(parentUI: FeedGroupBookmarkOrganizationUI.BookmarkParentUI) {
        showFolder(parentUI.path)
    }

    override fun onFolderClick(groupUI: FeedGroupBookmarkOrganizationUI.BookmarkFolderUI) {
        showFolder(groupUI.path)
    }

    private fun askFolderName() {
        AlertDialogManager.with(this)
            .setTitle(R.string.insert_foldername_alert)
            .enableEditText(null)
            .setPositive(android.R.string.ok) { v ->
                val name = (v.tag as? String)?.trim()?.replace("/", "")
                // A blank name does nothing, and slashes are removed so the name stays a single
                // level.
                if (name.isNullOrEmpty()) return@setPositive
                val path = "$currentPath$name/"
                // An existing path is not created again, but the screen still moves into it below.
                if (!folders.containsKey(path)) {
                    val folder = FeedGroupBookmark(path)
                    folders[path] = folder
                    folders[currentPath]?.children?.put(path, folder)
                    // A new folder starts unfolded in the feed group list.
                    foldPrefs.setFeedGroupBookmarkFolder(path.trim('/'), false)
                }
                // The screen moves into the new or existing folder, so the user can choose it at
                // once.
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
        // An index of 0, including a missing extra, means picker mode.
        val feedGroupIndex = intent.getLongExtra(EXTRA_FEED_GROUP_INDEX, 0L)
        if (feedGroupIndex == 0L) {
            // Returns the current path to the caller, for example "/a/".
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_PICKED_PATH, currentPath))
            finish()
            return true
        }
        addBookmarkHere(feedGroupIndex)
        return true
    }

    private fun addBookmarkHere(feedGroupIndex: Long) {
        val target = folders[currentPath] ?: return
        // The group is first removed from every folder by index, so it ends up in exactly one
        // folder. If it was already in the target, it moves to the end.
        folders.values.forEach { folder -> folder.feedGroupList.removeAll { it.feedgroup == feedGroupIndex } }
        // The new entry carries only the team and the group index. toBookmarkJson writes only the
        // index.
        target.feedGroupList.add(FeedGroupInfo(intent.getLongExtra(EXTRA_TEAM_INDEX, 0L), feedGroupIndex))
        // The whole tree is posted, including any folders added on this screen.
        disposables.add(feedGroupRepository.postFeedGroupBookmarks(FeedGroupBookmarkEditActivity.toBookmarkJson(folders))
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribe({
                setResult(Activity.RESULT_OK)
                finish()
            }, {
                it.printStackTrace()
                // A failed save shows an error and keeps the screen open.
                AlertDialogManager.with(this).setTitle(R.string.occur_error).show()
            }))
    }
}
