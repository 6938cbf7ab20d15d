/*
 * Holds the cc recipient selection while a note is being posted. On creation it reads the
 * NotePostArg stored under "notePostMode", opens a selection group in SelectUserRepository under
 * this class's key, and pairs that group with the note's team in one state object. Later calls
 * change that object in place and post the same reference to ccStateData so observers redraw;
 * onInviteClicked hands the shared InvitedPeople out through ccActionData. The group is removed
 * under the same key when the view model is cleared.
 */
package com.peltavex.teamup.ui.note.post.invite.cc

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.ui.note.NoteBaseAndroidViewModel
import com.peltavex.teamup.ui.note.NoteBaseError
import com.peltavex.teamup.ui.note.post.NotePostArg
import com.peltavex.teamup.ui.note.post.invite.InvitedPeople
import com.peltavex.teamup.ui.select.user.SelectUserRepository

class NotePostInviteCcAndroidViewModel @ViewModelInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val selectUserRepository: SelectUserRepository
) : NoteBaseAndroidViewModel() {

    val ccActionData = SingleLiveEvent<NotePostInviteCcAction>()
    val errorData = SingleLiveEvent<NoteBaseError>()

    private var _state: NotePostInviteCcState
    val state: NotePostInviteCcState get() = _state

    val ccStateData: MutableLiveData<NotePostInviteCcState>

    init {
        // The !! throws during construction if the saved state lacks this argument.
        val notePostMode: NotePostArg = savedStateHandle["notePostMode"]!!
        val team = notePostMode.teamInfo

        val userGroup = selectUserRepository.createGroup(SELECT_USER_REPOSITORY_GROUP_KEY)
        val invited = InvitedPeople(team, userGroup)
        _state = NotePostInviteCcState(invited)

        ccStateData = MutableLiveData(_state)
    }

    fun onInviteResult() {
        // Posting the same reference again is how observers learn of in-place changes to the
        // group.
        ccStateData.value = _state
    }

    fun onRestoreInvites(users: List<SimpleUserInfo>) {
        _state.invited.userGroup.replace(users)
        ccStateData.value = _state
    }

    fun onInviteClicked() {
        ccActionData.value = NotePostInviteCcAction.Invite(_state.invited)
    }

    override fun onCleared() {
        super.onCleared()
        selectUserRepository.removeGroup(SELECT_USER_REPOSITORY_GROUP_KEY)
    }

    companion object {
        /**
         * Differs from the receiver view model's key, so the two pickers address separate groups.
         */
        const val SELECT_USER_REPOSITORY_GROUP_KEY = "note_cc"
    }
}
