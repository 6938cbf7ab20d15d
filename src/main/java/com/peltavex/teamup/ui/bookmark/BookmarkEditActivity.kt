/*
 * Holds the whole bookmark tree in one LinkedHashMap from folder path to its users. The map's key
 * order is both the order sibling folders are shown in and the order they are saved in. showFolder
 * rebuilds the list rows for currentPath from that map. The user can drag rows into a new order in
 * the list, so every change (navigating, adding, renaming, deleting, moving, saving) first calls
 * applyCurrentOrder to copy the shown order back into the map. Saving sends the map as the JSON
 * built by toBookmarkJson.
 */
package com.peltavex.teamup.ui.bookmark

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.peltavex.teamup.R
import com.peltavex.teamup.api.util.UrlUtil
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.databinding.ActivityBookmarkEditBinding
import com.peltavex.teamup.domain.GetUserBookmarks
import com.peltavex.teamup.domain.model.userbookmark.BookmarkUserInfo
import com.peltavex.teamup.domain.model.userbookmark.UserBookmark
import com.peltavex.teamup.repository.UserBookmarkRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.ui.extensions.UserPcMobileStatus
import com.peltavex.teamup.ui.extensions.decidePcStatusIcon
import com.peltavex.teamup.util.PositionStringUtil
import com.peltavex.teamup.util.RxUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

/**
 * Edits the user bookmarks: move through folders, reorder by dragging, add and rename folders,
 * delete or move the checked entries, then save the whole tree.
 */
@AndroidEntryPoint
class BookmarkEditActivity : Hilt_BookmarkEditActivity() {

    companion object {
        private const val EXTRA_TEAM_INDEX = "TEAM_INDEX_EXTRA"
        /**
         * Ties the move request sent to the path finder to its answer in onActivityResult.
         */
        private const val REQUEST_MOVE = 1
        /**
         * Every folder path starts and ends with "/", for example "/a/b/". This keeps the prefix
         * tests below from matching "/ab/" against "/a/".
         */
        const val ROOT_PATH = "/"

        fun startActivity(context: Context, teamIndex: Long) {
            context.startActivity(Intent(context, BookmarkEditActivity::class.java).apply {
                putExtra(EXTRA_TEAM_INDEX, teamIndex)
            })
        }

        /**
         * The body that stores the bookmarks: one entry per folder, in order, with its path and
         * its users.
         */
        fun toBookmarkJson(bookmarks: List<UserBookmark>): String {
            val array = JSONArray()
            bookmarks.forEach { bookmark ->
                array.put(JSONObject().apply {
                    put("path", bookmark.path)
                    // For example, path "/a/" with one user of team 1 and index 7 is written as
                    // {"path":"/a/","users":[{"team_idx":1,"user_idx":7}]}.
                    put("users", JSONArray(bookmark.users.map {
                        JSONObject().put("team_idx", it.teamIndex).put("user_idx", it.userIndex)
                    }))
                })
            }
            return array.toString()
        }

        /**
         * "/a/b/" becomes "/a/b", then "/a", then "/a/". "/a/" gives "/". The root "/" has no '/'
         * left after trimming, so it also gives "/".
         */
        fun parentPath(path: String): String =
            path.trimEnd('/').substringBeforeLast('/', "") + "/"

        /**
         * "/a/b/" gives "b". The root gives an empty name.
         */
        fun folderName(path: String): String = path.trim('/').substringAfterLast('/')

        /**
         * Folder paths in order, each with its users; the root is always there.
         */
        fun toFolders(bookmarks: List<UserBookmark>): LinkedHashMap<String, MutableList<BookmarkUserInfo>> {
            val folders = LinkedHashMap<String, MutableList<BookmarkUserInfo>>()
            folders[ROOT_PATH] = mutableListOf()
            // The root goes in first, so it stays first in the map. Entries with the same path are
            // merged, with their users appended in order.
            bookmarks.forEach { folders.getOrPut(it.path) { mutableListOf() }.addAll(it.users) }
            return folders
        }
    }

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var userBookmarkRepository: UserBookmarkRepository

    @Inject
    lateinit var getUserBookmarks: GetUserBookmarks

    private lateinit var binding: ActivityBookmarkEditBinding
    private lateinit var adapter: BookmarkEditReorderListAdapter
    /**
     * Rename, move and reorder replace this map with a rebuilt copy. The user lists inside it are
     * carried over, not copied.
     */
    private var folders = LinkedHashMap<String, MutableList<BookmarkUserInfo>>()
    private var currentPath = ROOT_PATH
    private var teamIndex = 0L
    /**
     * Stays false until the load succeeds, so Save cannot overwrite the stored bookmarks with only
     * an empty root.
     */
    private var loaded = false
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookmarkEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        teamIndex = intent.getLongExtra(EXTRA_TEAM_INDEX, 0L)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.favorite_title)
        binding.toolbar.setNavigationOnClickListener { finish() }

        adapter = BookmarkEditReorderListAdapter(this, View.OnClickListener { onItemViewClick(it) })
        binding.reorderListView.adapter = adapter
        binding.reorderListView.setHandler(R.id.drag_img)
        // Tapping the parent row or a folder row opens that folder. Tapping a user row does
        // nothing here.
        binding.reorderListView.setOnItemClickListener { _, _, position, _ ->
            when (val item = adapter.getItem(position)) {
                is BookmarkOrganizationUI.BookmarkParentUI -> showFolder(item.path)
                is BookmarkOrganizationUI.BookmarkGroupUI -> showFolder(item.path)
                is BookmarkOrganizationUI.BookmarkUserUI -> Unit
            }
        }
        binding.addBookmarkGroup.setOnClickListener { askFolderName(null) { addFolder(it) } }
        binding.multiDeleteBtn.setOnClickListener { deleteSelected() }
        binding.multiMoveBtn.setOnClickListener {
            // The checked folder paths go to the picker. The chosen folder comes back in
            // onActivityResult.
            startActivityForResult(BookmarkPathFinderActivity.pickFolderIntent(this, selectedFolders()), REQUEST_MOVE)
        }

        // A failed load is only printed. loaded stays false, so Save does nothing.
        disposables.add(getUserBookmarks.execute(Unit)
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribe({
                folders = toFolders(it)
                loaded = true
                showFolder(ROOT_PATH)
            }, { it.printStackTrace() }))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    private fun showFolder(path: String) {
        // This must run before currentPath changes, because it writes the current rows into
        // folders[currentPath].
        applyCurrentOrder()
        currentPath = path
        val users = folders[path] ?: return
        val items = mutableListOf<BookmarkOrganizationUI>()
        // Rows are ordered as the parent row (none at the root), then the child folders in map
        // order, then the folder's users.
        if (path != ROOT_PATH) {
            val parent = parentPath(path)
            items.add(BookmarkOrganizationUI.BookmarkParentUI(
                if (parent == ROOT_PATH) getString(R.string.favorite_title) else folderName(parent), parent))
        }
        // Only direct children are listed. For "/", the keys "/a/" and "/b/" are shown but "/a/c/"
        // is not.
        folders.keys.filter { it != ROOT_PATH && parentPath(it) == path }.forEach {
            items.add(BookmarkOrganizationUI.BookmarkGroupUI(folderName(it), it))
        }
        users.forEach {
            items.add(BookmarkOrganizationUI.BookmarkUserUI(
                name = it.name,
                departmentName = it.departmentName,
                profileURL = UrlUtil.getProfileThumbUrl(it.profileImage, 400),
                statusIcon = UserPcMobileStatus(it.pcStatus, it.mobileStatus).decidePcStatusIcon(),
                positionString = PositionStringUtil.getPositionString(it.jobTitle, it.position),
                userIndex = it.userIndex,
                teamIndex = it.teamIndex,
                tag = it
            ))
        }
        adapter.setItem(items)
        adapter.notifyDataSetChanged()
        updateBottomMenu()
    }

    /**
     * Writes the order the rows were dragged into back to the shown folder.
     */
    private fun applyCurrentOrder() {
        val users = folders[currentPath] ?: return
        val items = adapter.getItems()
        // Folder rows in their dragged order, skipping any path no longer in the map.
        val folderOrder = items.filterIsInstance<BookmarkOrganizationUI.BookmarkGroupUI>().map { it.path }.filter { it in folders }
        if (folderOrder.isNotEmpty()) {
            // Sibling folders keep their places in the map, taken in the dragged order.
            val keys = folders.keys.toList()
            // Example: keys ["/", "/a/", "/a/x/", "/b/"], with the root's rows dragged to [/b/,
            // /a/]. The slots are [1, 3], giving ["/", "/b/", "/a/x/", "/a/"]. Keys that are not
            // shown stay where they are.
            val slots = keys.indices.filter { keys[it] in folderOrder }
            val reordered = keys.toMutableList()
            slots.forEachIndexed { i, slot -> reordered[slot] = folderOrder[i] }
            // A LinkedHashMap cannot be reordered in place, so a new one is filled in the new
            // order.
            val copy = LinkedHashMap<String, MutableList<BookmarkUserInfo>>()
            reordered.forEach { copy[it] = folders.getValue(it) }
            folders = copy
        }
        val ordered = items.filterIsInstance<BookmarkOrganizationUI.BookmarkUserUI>().map { it.tag }
        // The rows are written back only when their count matches the folder's list. Otherwise the
        // list is left as it is.
        if (ordered.size == users.size) {
            // The list is cleared and refilled in place, so the map keeps the same list object.
            users.clear()
            users.addAll(ordered)
        }
    }

    private fun onItemViewClick(view: View) {
        when (val item = view.tag) {
            is BookmarkOrganizationUI.BookmarkGroupUI -> {
                // The edit icon renames the folder. A tap anywhere else on the row toggles its
                // check.
                if (view.id == R.id.edit_img) {
                    askFolderName(item.name) { renameFolder(item.path, it) }
                } else {
                    item.isSelected = !item.isSelected
                }
            }
            is BookmarkOrganizationUI.BookmarkUserUI -> item.isSelected = !item.isSelected
        }
        updateBottomMenu()
    }

    private fun updateBottomMenu() {
        val anySelected = adapter.getItems().any {
            (it is BookmarkOrganizationUI.BookmarkGroupUI && it.isSelected) ||
                    (it is BookmarkOrganizationUI.BookmarkUserUI && it.isSelected)
        }
        binding.multiDeleteBtn.isEnabled = anySelected
        binding.multiMoveBtn.isEnabled = anySelected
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
        // With current "/a/" and name "x", the path is "/a/x/". It is appended to the map, so it
        // shows last among its siblings. A name that already exists is silently ignored.
        val path = "$currentPath$name/"
        if (folders.containsKey(path)) return
        folders[path] = mutableListOf()
        showFolder(currentPath)
    }

    private fun renameFolder(oldPath: String, name: String) {
        applyCurrentOrder()
        // Every key starting with oldPath is rewritten, so subfolders follow. Renaming "/a/" to
        // "/c/" turns "/a/x/" into "/c/x/". Map order is kept, and a clash with an existing path
        // cancels the rename.
        val newPath = parentPath(oldPath) + name + "/"
        if (folders.containsKey(newPath)) return
        val renamed = LinkedHashMap<String, MutableList<BookmarkUserInfo>>()
        folders.forEach { (path, users) ->
            renamed[if (path.startsWith(oldPath)) newPath + path.removePrefix(oldPath) else path] = users
        }
        folders = renamed
        showFolder(currentPath)
    }

    /**
     * Only the rows of the shown folder are checked, so the selection never covers other folders.
     */
    private fun selectedFolders() = adapter.getItems()
        .filterIsInstance<BookmarkOrganizationUI.BookmarkGroupUI>()
        .filter { it.isSelected }
        .map { it.path }

    private fun selectedUsers() = adapter.getItems()
        .filterIsInstance<BookmarkOrganizationUI.BookmarkUserUI>()
        .filter { it.isSelected }
        .map { it.tag }

    private fun deleteSelected() {
        AlertDialogManager.with(this)
            .setTitle(R.string.delete_bookmark_dialog_title)
            .setContent(R.string.delete_bookmark_dialog_content)
            .setPositive(android.R.string.ok) {
                applyCurrentOrder()
                // Users are removed by equality of their BookmarkUserInfo objects.
                folders[currentPath]?.removeAll(selectedUsers())
                // A checked folder is removed together with every folder below it, and their users
                // go with them.
                selectedFolders().forEach { selected -> folders.keys.removeAll { it.startsWith(selected) } }
                showFolder(currentPath)
            }
            .setNegative(android.R.string.cancel, null)
            .show()
    }

    /**
     * Moves the checked users and folders into the folder the path finder returned.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_MOVE || resultCode != Activity.RESULT_OK) return
        // No picked path means nothing is moved.
        val targetPath = BookmarkPathFinderActivity.pickedPath(data) ?: return
        applyCurrentOrder()
        // A target folder that does not exist yet is created at the end of the map.
        val target = folders.getOrPut(targetPath) { mutableListOf() }
        val users = selectedUsers()
        folders[currentPath]?.removeAll(users)
        // Users are always taken out of the current folder. They are added only if the target does
        // not already hold them. If the target is the current folder, they end up at its end.
        users.filterNot { it in target }.forEach { target.add(it) }
        // A folder is not moved into itself or into one of its own subfolders. Moving "/a/" into
        // "/a/x/" is skipped.
        selectedFolders().filterNot { targetPath.startsWith(it) }.forEach { moved ->
            val newPath = targetPath + folderName(moved) + "/"
            // A folder whose name already exists in the target is left where it is.
            if (folders.containsKey(newPath)) return@forEach
            val renamed = LinkedHashMap<String, MutableList<BookmarkUserInfo>>()
            folders.forEach { (path, list) ->
                renamed[if (path.startsWith(moved)) newPath + path.removePrefix(moved) else path] = list
            }
            folders = renamed
        }
        showFolder(currentPath)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.feed_post_menu, menu)
        // The feed post menu is reused, with its single button retitled Save.
        menu.findItem(R.id.action_feed_post_btn)?.setTitle(R.string.save)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_feed_post_btn) return super.onOptionsItemSelected(item)
        if (!loaded) return true
        applyCurrentOrder()
        // The map's order becomes the stored order of the folders.
        val bookmarks = folders.map { (path, users) -> UserBookmark(path, users) }
        disposables.add(userBookmarkRepository.postUserBookmarks(toBookmarkJson(bookmarks))
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .subscribe({
                // On success the activity closes with RESULT_OK. On failure an error dialog shows
                // and the edits stay on screen.
                setResult(Activity.RESULT_OK)
                finish()
            }, {
                it.printStackTrace()
                AlertDialogManager.with(this).setTitle(R.string.occur_error).show()
            }))
        return true
    }
}
