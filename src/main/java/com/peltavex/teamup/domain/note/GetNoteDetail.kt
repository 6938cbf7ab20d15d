/*
 * Loads one note's full detail from a local cache and a remote source, fills in profiles for the
 * sender, recipients and cc users, and tags the result with the current user's box. With
 * preferCache the cached answer wins and the remote is read only when the cache has nothing;
 * otherwise the cached copy may be shown first and is then followed by the remote copy. A 403 from
 * the server is reported as DeletedNoteException.
 */
package com.peltavex.teamup.domain.note

import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.domain.UseCase
import com.peltavex.teamup.domain.model.note.NoteDetail
import com.peltavex.teamup.domain.model.note.NoteDetailReceiveUser
import com.peltavex.teamup.domain.model.note.NoteDetailSimple
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.repository.note.NoteRepository
import com.peltavex.teamup.ui.note.common.NoteBox
import com.peltavex.teamup.util.TeamUpHttpException

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import retrofit2.HttpException

class GetNoteDetail @Inject constructor(private val noteRepository: NoteRepository, private val userRepository: UserRepository,
                                        private val estDatabase: EstDatabase) : UseCase<NoteDetail, GetNoteDetail.Param> {


    override fun execute(parameter: Param): Observable<NoteDetail> {
        val local = noteRepository.getNoteDetailCache(parameter.noteIndex)
        val remote = noteRepository.getNoteDetailRemote(parameter.noteIndex)
        // remote is subscribed only when local completes without a value, so this branch emits one
        // detail.
        return if (parameter.preferCache) {
            local.switchIfEmpty(remote)
                .toObservable()
        } else {
            // Emit the cached detail until the remote result arrives, then the remote one
            remote
                .toObservable()
                .publish { observable ->
                    local
                        .toObservable()
                        .takeUntil(observable)
                        .mergeWith(observable)
                }
        }.flatMapSingle { injectUserInfo(it) }
            .map { injectNoteIndexIntoFiles(it) }
            .onErrorResumeNext { t: Throwable -> Observable.error(mapError(t)) }
    }


    private fun injectUserInfo(note: NoteDetailSimple): Single<NoteDetail> {
        // Every index gathered here must be a key in the returned map, because getValue below
        // throws NoSuchElementException for a missing one and that error fails the stream.
        val userIndices = listOf(note.sentUser) + note.receivedUsers.map { it.userIndex } + note.ccUsers.map { it.userIndex }
        return userRepository.getUserInfoMap(note.teamIndex,userIndices)
            .map { userInfoMap ->
                val sentUserInfo: SimpleUserInfo = userInfoMap.getValue(note.sentUser)

                val receivedUserInfoList = note.receivedUsers.map {
                    NoteDetailReceiveUser(
                        note.teamIndex,
                        userInfoMap.getValue(it.userIndex),it.readTime,it.retrieveTime
                    )
                }
                val ccUserInfoList = note.ccUsers.map {
                    NoteDetailReceiveUser(
                        note.teamIndex,
                        userInfoMap.getValue(it.userIndex),it.readTime,it.retrieveTime
                    )
                }

                val myIndex = estDatabase.myIndex
                // A note the current user sent is marked SENT; any other note, including one where
                // the user is only cc'd, counts as INBOX.
                val noteBox = if(note.sentUser == myIndex){
                    NoteBox.SENT
                }else{
                    NoteBox.INBOX
                }

                NoteDetail(
                    note.noteIndex, note.teamIndex, sentUserInfo, noteBox, receivedUserInfoList, ccUserInfoList, note.contentType, note.title, note.content, note.created,
                    note.taggedUserIndices, note.taggedFeedIndices,note.reserveTime, note.status,
                    note.files, note.vote
                )
            }
    }

    private fun injectNoteIndexIntoFiles(noteDetail: NoteDetail): NoteDetail {
        // Mutates the files in place so each file carries its parent note index; this runs after
        // user info injection for every emitted detail, cached or remote.
        noteDetail.files.forEach { it.noteIndex=noteDetail.noteIndex }
        return noteDetail
    }

    private fun mapError(error: Throwable): Throwable {
        return if (error is HttpException) {
            // Only HTTP 403 becomes DeletedNoteException; other status codes and non-HTTP errors
            // pass through unchanged.
            if (error.code() == 403) DeletedNoteException(error)
            else error
        } else {
            error
        }
    }

    data class Param(val noteIndex: Long, val preferCache: Boolean = false)

    class DeletedNoteException(throwable: Throwable):TeamUpHttpException(throwable)
}
