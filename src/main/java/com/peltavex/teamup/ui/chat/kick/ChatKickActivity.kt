/*
 * Lists a room's members other than the current user, sorted by name, and lets the user toggle
 * them on and off, with a count row that selects all or none. On a confirmed Done the kick request
 * is sent, and the room is then fetched again and handed back as the result. The users list and
 * the selected id set are the same instances the adapter reads, so each change is followed by
 * notifyDataSetChanged, and invalidateOptionsMenu re-runs onPrepareOptionsMenu to enable or
 * disable Done. Both network calls are held in disposables, which are cleared in onDestroy.
 */
package com.peltavex.teamup.ui.chat.kick

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltavex.teamup.R
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.databinding.ActivityChatKickBinding
import com.peltavex.teamup.repository.RoomRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.util.RxUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

/**
 * Picks members of a group room and removes them from it. The room as it stands afterwards is
 * returned to the caller under "RoomInfo".
 */
@AndroidEntryPoint
class ChatKickActivity : Hilt_ChatKickActivity() {

    companion object {
        private const val EXTRA_ROOM_INFO = "RoomInfo"
        /**
         * Item id for the Done action, matched in onPrepareOptionsMenu and onOptionsItemSelected.
         */
        private const val MENU_KICK = 1

        @JvmStatic
        fun newIntent(context: Context, roomInfo: RoomInfo): Intent =
            Intent(context, ChatKickActivity::class.java).putExtra(EXTRA_ROOM_INFO, roomInfo)
    }

    @Inject
    lateinit var roomRepository: RoomRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var restApi: RestApi

    private lateinit var binding: ActivityChatKickBinding
    private lateinit var roomInfo: RoomInfo
    private val users = mutableListOf<SimpleUserInfo>()
    /**
     * Holds SimpleUserInfo.id values, not list positions. A set, so selecting everyone twice adds
     * no duplicates.
     */
    private val selectedUserIndices = mutableSetOf<Long>()
    private val disposables = CompositeDisposable()

    private val userSelectListener = View.OnClickListener { view ->
        val user = view.tag as? SimpleUserInfo
        if (user == null) {
            // The count row selects everyone, or no one when everyone is already selected.
            if (selectedUserIndices.size == users.size) {
                selectedUserIndices.clear()
            } else {
                selectedUserIndices.addAll(users.map { it.id })
            }
        } else if (!selectedUserIndices.remove(user.id)) {
            selectedUserIndices.add(user.id)
        }
        binding.userList.adapter?.notifyDataSetChanged()
        // Re-evaluates the Done item's enabled state for the new selection.
        invalidateOptionsMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatKickBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.expel_board_user)

        // Throws if the activity is started without the extra. newIntent always sets it.
        roomInfo = intent.getParcelableExtra(EXTRA_ROOM_INFO)!!
        binding.userSearchList.visibility = View.GONE
        binding.userList.layoutManager = LinearLayoutManager(this)
        // The adapter gets the live list and set, so the later changes to both show up after each
        // notify.
        binding.userList.adapter = ChatKickUserAdapter(users, selectedUserIndices, false, userSelectListener)
        loadUsers()
    }

    private fun loadUsers() {
        val myIndex = EstDatabase.getDatabase().myIndex
        // The current user's index is filtered out first, so they cannot select themselves.
        userRepository.getSimpleUserInfoList(roomInfo.team, roomInfo.users.filter { it != myIndex })
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    AlertDialogManager.with(this).setContent(R.string.temporarily_fail_to_request).show()
                },
                onSuccess = {
                    users.clear()
                    users.addAll(it.sortedBy { user -> user.name })
                    binding.userList.adapter?.notifyDataSetChanged()
                }
            )
            .addTo(disposables)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, MENU_KICK, Menu.NONE, R.string.done)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Done stays disabled while nothing is selected.
        menu.findItem(MENU_KICK)?.isEnabled = selectedUserIndices.isNotEmpty()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Finishing here sets no result, so the caller gets RESULT_CANCELED.
            android.R.id.home -> finish()
            // The request only starts from the dialog's Yes button.
            MENU_KICK -> confirmKick()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun confirmKick() {
        AlertDialogManager.with(this)
            .setContent(R.string.expel_board_user)
            .setPositive(R.string.dialog_yes) { kickSelectedUsers() }
            .setNegative(R.string.dialog_no, null)
            .show()
    }

    private fun kickSelectedUsers() {
        // andThen fetches the room only after the kick completes. If the kick fails, the fetch
        // never runs and onError shows the failure dialog. The result reuses the input key, so the
        // caller reads the updated room the same way it passed it in.
        restApi.kickRoomUsers(roomInfo.room, selectedUserIndices.toList())
            .andThen(roomRepository.getRoom(roomInfo.room))
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    AlertDialogManager.with(this).setContent(R.string.temporarily_fail_to_request).show()
                },
                onSuccess = { room ->
                    setResult(RESULT_OK, Intent().putExtra(EXTRA_ROOM_INFO, room))
                    finish()
                }
            )
            .addTo(disposables)
    }

    override fun onDestroy() {
        // Disposes any request still running, so its callbacks do not reach the finished activity.
        disposables.clear()
        super.onDestroy()
    }
}
