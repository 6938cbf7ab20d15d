/*
 * Loads the whole bookmark tree as a map keyed by folder path, shows one folder at a time in a
 * drag-reorder list, and edits that tree in memory until Save posts it. A path is made of
 * slash-separated names with a trailing slash, and "/" is the root. Each folder appears both in
 * the flat folders map and in its parent's children map, and every edit must keep the two in step.
 * applyCurrentOrder runs before every navigation, edit and save, so the order the user dragged
 * into is not lost. Moving rows asks FeedGroupBookmarkPathFinderActivity for a folder, and saving
 * serializes the tree with toBookmarkJson.
 */
package com.peltavex.teamup.ui.feedgroup.bookmark

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.peltavex.teamup.R
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.data.preference.TeamFoldPreferences
import com.peltavex.teamup.databinding.ActivityFeedgroupBookmarkEditBinding
import com.peltavex.teamup.domain.GetFeedGroupBookmarksForEdit
import com.peltavex.teamup.repository.FeedGroupRepository
import com.peltavex.teamup.util.RxUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

/**
 * Edits the bookmark folders of feed groups: move through folders, reorder by dragging, add and
 * rename folders, delete or move the checked entries, then save the whole tree.
 */
@AndroidEntryPoint
class FeedGroupBookmarkEditActivity : Hilt_FeedGroupBookmarkEditActivity() {

    companion object {
        private const val EXTRA_TEAM_INDEX = "TEAM_INDEX_EXTRA"
        /**
         * The request code for picking a move target; the result is handled in onActivityResult.
         */
        private const val REQUEST_MOVE = 1
        const val ROOT_PATH = "/"

        fun startActivity(context: Context, teamIndex: Long) {
            context.startActivity(Intent(context, FeedGroupBookmarkEditActivity::class.java).apply {
                putExtra(EXTRA_TEAM_INDEX, teamIndex)
            })
        }

        /**
         * The body that stores the bookmark tree: one entry per folder, in order, with the folder
         * path without its outer slashes (null for the root) and the indices of its groups.
         */
        fun toBookmarkJson(folders: Map<String, FeedGroupBookmark>): String {
            // Each folder becomes one entry. For example, root and "/a/" give
            // {"starinfos":[{"tag":null,"feedgroups":[...]},{"tag":"a","feedgroups":[...]}]}.
            val starInfos = JSONArray()
            val ordered = mutableListOf<FeedGroupBookmark>()
            // The root comes first, then its subfolders depth-first in each children map's order.
            folders[ROOT_PATH]?.let { collectInTreeOrder(it, ordered) }
            // Folders that cannot be reached from the root are appended in map order, so none is
            // left out. Matching is by identity, not equality.
            folders.values.filter { f -> ordered.none { it === f } }.forEach { ordered.add(it) }
            ordered.forEach { folder ->
                val tag = folder.path.trim('/')
                starInfos.put(JSONObject().apply {
                    put("tag", if (tag.isEmpty()) JSONObject.NULL else tag)
                    put("feedgroups", JSONArray(folder.feedGroupList.map { it.feedgroup }))
                })
            }
            return JSONObject().put("starinfos", starInfos).toString()
        }

        private fun collectInTreeOrder(folder: FeedGroupBookmark, out: MutableList<FeedGroupBookmark>) {
            // The identity check means a folder reached twice is written only once, and it stops a
            // loop in the children links.
            if (out.any { it === folder }) return
            out.add(folder)
            folder.children.values.forEach { collectInTreeOrder(it, out) }
        }

        /**
         * "/a/b/" → "/a/b" → "/a" → "/a/". "/a/" → "/a" → "" → "/". The root also gives "/",
         * because the default "" is used when no slash is left.
         */
        fun parentPath(path: String): String =
            path.trimEnd('/').substringBeforeLast('/', "") + "/"

        /**
         * "/a/b/" gives "b", and the root gives an empty string.
         */
        fun folderName(path: String): String = path.trim('/').substringAfterLast('/')
    }

    @Inject
    lateinit var feedGroupRepository: FeedGroupRepository

    @Inject
    lateinit var getFeedGroupBookmarkEdit: GetFeedGroupBookmarksForEdit

    @Inject
    lateinit var foldPrefs: TeamFoldPreferences

    private lateinit var binding: ActivityFeedgroupBookmarkEditBinding
    private lateinit var adapter: FeedGroupBookmarkEditReorderListAdapter
    private var folders = LinkedHashMap<String, FeedGroupBookmark>()
    private var currentPath = ROOT_PATH
    /**
     * Stays 0 when the extra is missing. It is only used to decide whether a row shows its team
     * name.
     */
    private var teamIndex = 0L
    /**
     * Save is ignored until the tree has loaded, so an empty map is never posted.
     */
    private var loaded = false
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedgroupBookmarkEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        teamIndex = intent.getLongExtra(EXTRA_TEAM_INDEX, 0L)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.favorite_title)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Handles taps on controls inside a row. The tapped view's tag carries the row's UI item.
        adapter = FeedGroupBookmarkEditReorderListAdapter(this, View.OnClickListener { onItemViewClick(it) })
        binding.reorderListView.adapter = adapter
        binding.reorderListView.setHandler(R.id.drag_img)
        // Tapping a row moves to the parent or into the folder. Group rows ignore the tap.
        binding.reorderListView.setOnItemClickListener { _, _, position, _ ->
            when (val item = adapter.getItem(position)) {
                is FeedGroupBookmarkOrganizationUI.BookmarkParentUI -> showFolder(item.path)
                is FeedGroupBookmarkOrganizationUI.BookmarkFolderUI -> showFolder(item.path)
                is FeedGroupBookmarkOrganizationUI.BookmarkFeedGroupUI -> Unit
            }
        }
        binding.addBookmarkFolderBtn.setOnClickListener { askFolderName(null) { addFolder(it) } }
        binding.multiDeleteBtn.setOnClickListener { deleteSelected() }
        binding.multiMoveBtn.setOnClickListener {
            // The picker is opened without a feed-group extra, so it returns the chosen path
            // instead of saving.
            startActivityForResult(FeedGroupBookmarkPathFinderActivity.pickFolderIntent(this), REQUEST_MOVE)
        }

        disposables.add(getFeedGroupBookmarkEdit.execute(Unit)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({
                // On this first showFolder the adapter is still empty. applyCurrentOrder's size
                // checks then keep it from clearing the root, unless the root has no subfolders
                // and no groups.
                folders = it
                loaded = true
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
        // This must run while currentPath still names the folder being left, so that folder keeps
        // its dragged order.
        applyCurrentOrder()
        currentPath = path
        val folder = folders[path] ?: return
        val items = mutableListOf<FeedGroupBookmarkOrganizationUI>()
        if (path != ROOT_PATH) {
            val parent = parentPath(path)
            // For "/a/b/" the parent row is labelled "a" and leads to "/a/". A parent at the root
            // is labelled with the favorites title instead.
            items.add(FeedGroupBookmarkOrganizationUI.BookmarkParentUI(
                if (parent == ROOT_PATH) getString(R.string.favorite_title) else folderName(parent), parent))
        }
        // Subfolders are listed before groups, each in its stored order.
        folder.children.values.forEach {
            items.add(FeedGroupBookmarkOrganizationUI.BookmarkFolderUI(folderName(it.path), it.path))
        }
        folder.feedGroupList.forEach {
            items.add(FeedGroupBookmarkOrganizationUI.BookmarkFeedGroupUI(
                name = it.groupname,
                thumbnail = it.thumbnail,
                index = it.feedgroup,
                tag = it,
                teamName = it.teamname ?: "",
                isShowTeam = it.team != teamIndex
            ))
        }
        adapter.setItem(items)
        adapter.notifyDataSetChanged()
        // The bottom menu is recomputed from the new rows.
        updateBottomMenu()
    }

    /**
     * Writes the order the rows were dragged into back to the shown folder.
     */
    private fun applyCurrentOrder() {
        // For example, children {x, y} and rows [parent, y, x, g2, g1] give children {y, x} and
        // groups [g2, g1].
        val folder = folders[currentPath] ?: return
        val items = adapter.getItems()
        val children = LinkedHashMap<String, FeedGroupBookmark>()
        items.filterIsInstance<FeedGroupBookmarkOrganizationUI.BookmarkFolderUI>().forEach { ui ->
            folder.children[ui.path]?.let { children[ui.path] = it }
        }
        // The new order is taken only when every child was matched to a row. A stale or empty
        // adapter then leaves the folder unchanged.
        if (children.size == folder.children.size) folder.children = children
        val groups = items.filterIsInstance<FeedGroupBookmarkOrganizationUI.BookmarkFeedGroupUI>().map { it.tag }
        // Groups are rebuilt from the FeedGroupInfo kept in each row's tag, under the same count
        // check.
        if (groups.size == folder.feedGroupList.size) folder.feedGroupList = groups.toMutableList()
    }

    private fun onItemViewClick(view: View) {
        when (val item = view.tag) {
            is FeedGroupBookmarkOrganizationUI.BookmarkFolderUI -> {
                // The edit icon on a folder row opens the rename dialog. Any other tap on the row
                // toggles its check.
                if (view.id == R.id.edit_img) {
                    askFolderName(folderName(item.path)) { renameFolder(item.path, it) }
                } else {
                    item.isSelected = !item.isSelected
                }
            }
            is FeedGroupBookmarkOrganizationUI.BookmarkFeedGroupUI -> item.isSelected = !item.isSelected
        }
        updateBottomMenu()
    }

    private fun updateBottomMenu() {
        val anySelected = adapter.getItems().any {
            (it is FeedGroupBookmarkOrganizationUI.BookmarkFolderUI && it.isSelected) ||
                    (it is FeedGroupBookmarkOrganizationUI.BookmarkFeedGroupUI && it.isSelected)
        }
        // The delete and move menu shows while at least one folder or group row is checked.
        binding.bottomMenuContainer.visibility = if (anySelected) View.VISIBLE else View.GONE
    }

    private fun askFolderName(current: String?, onName: (String) -> Unit) {
        AlertDialogManager.with(this)
            .setTitle(R.string.insert_foldername_alert)
            .enableEditText(current)
            .setPositive(android.R.string.ok) { v ->
                val name = (v.tag as? String)?.trim()?.replace("/", "")
                if (!name.isNullOrEmpty()) onName(name)
            }
            .setNegative(android.R.string.cancel, null)
            .show()
    }

    private fun addFolder(name: String) {
        applyCurrentOrder()
        // Under "/a/", the name "x" gives "/a/x/". A path that already exists is silently ignored.
        val path = "$currentPath$name/"
        if (folders.containsKey(path)) return
        val folder = FeedGroupBookmark(path)
        folders[path] = folder
        // The new folder is added both to the flat map and to its parent's children.
        folders[currentPath]?.children?.put(path, folder)
        showFolder(currentPath)
    }

    private fun renameFolder(oldPath: String, name: String) {
        applyCurrentOrder()
        // Renaming "/a/x/" to "y" gives "/a/y/". If that path already exists, nothing changes.
        val newPath = parentPath(oldPath) + name + "/"
        if (folders.containsKey(newPath)) return
        val renamed = LinkedHashMap<String, FeedGroupBookmark>()
        folders.forEach { (path, folder) ->
            if (path.startsWith(oldPath)) {
                // For example, "/a/x/c/" moves to "/a/y/c/".
                val movedPath = newPath + path.removePrefix(oldPath)
                // The fold flag is copied to the new key, so the folder keeps its folded state
                // under the new name.
                foldPrefs.setFeedGroupBookmarkFolder(movedPath.trim('/'),
                    foldPrefs.isFeedGroupBookmarkFold(path.trim('/')))
                folder.path = movedPath
                folder.children = LinkedHashMap(folder.children.mapKeys { newPath + it.key.removePrefix(oldPath) })
                renamed[movedPath] = folder
            } else {
                folder.children = LinkedHashMap(folder.children.mapKeys {
                    // Outside the renamed subtree, only the child keys that point into it are
                    // rewritten, which is the parent's entry.
                    if (it.key.startsWith(oldPath)) newPath + it.key.removePrefix(oldPath) else it.key
                })
                renamed[path] = folder
            }
        }
        // The rebuilt map keeps the old order.
        folders = renamed
        showFolder(currentPath)
    }

    /**
     * Returns the FeedGroupInfo objects of the checked group rows in the shown folder.
     */
    private fun selectedGroups() = adapter.getItems()
        .filterIsInstance<FeedGroupBookmarkOrganizationUI.BookmarkFeedGroupUI>()
        .filter { it.isSelected }
        .map { it.tag }

    private fun deleteSelected() {
        AlertDialogManager.with(this)
            .setTitle(R.string.delete_bookmark_dialog_title)
            .setContent(R.string.delete_bookmark_dialog_content)
            .setPositive(android.R.string.ok) {
                applyCurrentOrder()
                val folder = folders[currentPath] ?: return@setPositive
                val groups = selectedGroups()
                // Only the groups checked in this folder are removed.
                folder.feedGroupList.removeAll(groups)
                adapter.getItems()
                    .filterIsInstance<FeedGroupBookmarkOrganizationUI.BookmarkFolderUI>()
                    .filter { it.isSelected }
                    .forEach { selected ->
                        folder.children.remove(selected.path)
                        // Removing through the key view drops the checked folder and its whole
                        // subtree from the map, together with the groups bookmarked inside them.
                        folders.keys.removeAll { it.startsWith(selected.path) }
                    }
                showFolder(currentPath)
            }
            .setNegative(android.R.string.cancel, null)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful move result is handled.
        if (requestCode != REQUEST_MOVE || resultCode != Activity.RESULT_OK) return
        // If the picked path is missing or not in this map, nothing moves.
        val target = folders[FeedGroupBookmarkPathFinderActivity.pickedPath(data) ?: return] ?: return
        applyCurrentOrder()
        val groups = selectedGroups()
        folders[currentPath]?.feedGroupList?.removeAll(groups)
        // Groups already in the target are skipped. If the target is the current folder, the
        // groups are removed and then appended again, which moves them to the end.
        groups.filterNot { it in target.feedGroupList }.forEach { target.feedGroupList.add(it) }
        showFolder(currentPath)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.feed_post_menu, menu)
        // Reuses the post menu, with its action relabelled as Save.
        menu.findItem(R.id.action_feed_post_btn)?.setTitle(R.string.save)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_feed_post_btn) return super.onOptionsItemSelected(item)
        if (!loaded) return true
        // The shown folder's dragged order has to be written back before serializing.
        applyCurrentOrder()
        disposables.add(feedGroupRepository.postFeedGroupBookmarks(toBookmarkJson(folders))
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribe({
                // A failed save shows an error and keeps the screen open, so the user can try
                // again.
                setResult(Activity.RESULT_OK)
                finish()
            }, {
                it.printStackTrace()
                AlertDialogManager.with(this).setTitle(R.string.occur_error).show()
            }))
        return true
    }
}
