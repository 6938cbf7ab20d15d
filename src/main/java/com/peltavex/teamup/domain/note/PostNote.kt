/*
 * Sends a note as one Rx chain, in a fixed order. The title and content go through a privacy
 * check, then the recipient count is checked against a configured limit. Attachments are then
 * prepared: local files are uploaded to the stash, other users' cloud files are copied into the
 * stash for a reply, forward or resend, and the user's own cloud files are passed through by id.
 * Vote item files are uploaded next, and everything goes to the note repository. Because each
 * stage is chained with andThen or flatMap, a failing stage stops all later ones.
 */
package com.peltavex.teamup.domain.note

import android.util.Log

import com.peltavex.teamup.api.retrofit.UploadRequestBody
import com.peltavex.teamup.api.retrofit.request.vote.VoteCreationRequest
import com.peltavex.teamup.checkPrivacy.CheckPrivacy
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.vote.PreVote
import com.peltavex.teamup.data.preference.ConfigPreferences
import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.domain.UploadFilesOnStash
import com.peltavex.teamup.domain.cloud.CopyFileTo
import com.peltavex.teamup.domain.cloud.CopyFileToStash
import com.peltavex.teamup.domain.mapper.VoteMapper
import com.peltavex.teamup.domain.model.note.PostNoteAttachedFile
import com.peltavex.teamup.domain.model.note.PostNoteResult
import com.peltavex.teamup.repository.FileRepository
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.repository.note.NoteRepository
import com.peltavex.teamup.repository.uploadVoteItemFiles
import com.peltavex.teamup.util.mapNetworkErrors
import com.peltavex.teamup.util.TooManyUserException

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * 쪽지 전송
 */
class PostNote @Inject constructor(
    private val noteRepository: NoteRepository,
    private val uploadFilesOnStash: UploadFilesOnStash,
    private val copyFileToStash: CopyFileToStash,
    myProfileRepository: MyProfileRepository,
    private val fileRepository: FileRepository,
    private val voteMapper: VoteMapper,
    private val configPreferences: ConfigPreferences,
    private val checkPrivacy: CheckPrivacy
) : SingleUseCase<PostNoteResult, PostNote.Param> {

    /**
     * Read synchronously once, at construction. It is the owner id used to split cloudFiles into
     * the user's own files and other people's files.
     */
    private val myIndex: Long = myProfileRepository.getMyIndexSync()

    override fun execute(parameter: Param): Single<PostNoteResult> {
        // The privacy check runs on the title and content joined by one space. Any error from it
        // or from checkUserCount ends the chain before attachment work is subscribed.
        return checkPrivacy.execute(CheckPrivacy.Param(parameter.title + " " + parameter.content))
            .andThen(checkUserCount(parameter))
            .andThen(getPreNotePostSingle(parameter))
            .flatMap {
                // reserveTime arrives in milliseconds and is sent in whole seconds, truncated. For
                // example, 90500 becomes 90. A null reserveTime stays null.
                noteRepository.postNote(
                    parameter.teamIndex,
                    parameter.type,
                    parameter.targetUsers,
                    parameter.ccUsers,
                    parameter.markupContained,
                    parameter.title,
                    parameter.content,
                    parameter.taggedUsers,
                    parameter.taggedFeeds,
                    it.attachedFiles,
                    parameter.reserveTime?.let { TimeUnit.MILLISECONDS.toSeconds(it) },
                    it.voteCreationRequest
                )
            }.mapNetworkErrors()
    }

    /**
     * 최대 쪽지 가능인원수 초과하면 에러
     */
    private fun checkUserCount(parameter: Param): Completable {
        val noteMaxUserCount = configPreferences.noteMaxUserCount
        // A limit of -1 means there is no limit. Only targetUsers are counted, not ccUsers. With a
        // limit of 50, 50 targets pass and 51 targets fail with TooManyUserException.
        return if (noteMaxUserCount == -1 || parameter.targetUsers.size <= noteMaxUserCount) {
            Completable.complete()
        } else {
            Completable.error(TooManyUserException(RuntimeException(), maxUserCount = noteMaxUserCount))
        }
    }

    /**
     * Holds the prepared attachments and the optional vote request, which execute unpacks into
     * postNote.
     */
    data class PreNotePost(
        val attachedFiles: PostNoteAttachedFile,
        val voteCreationRequest: VoteCreationRequest?
    )

    /**
     * Runs only after the attachments are ready. Vote item files are uploaded with an empty list
     * when preVote is null, and the mapper still receives that null preVote. The value of the
     * mapper's result becomes the possibly null voteCreationRequest.
     */
    private fun getPreNotePostSingle(parameter: Param): Single<PreNotePost> {
        return getAttachFilesSingle(parameter)
            .flatMap { attachFiles ->
                fileRepository.uploadVoteItemFiles(parameter.teamIndex, parameter.preVote?.voteItemInfoList ?: emptyList())
                    .map { voteMapper.mapPreVoteToVoteCreationRequestItem(parameter.preVote, it) }
                    .map { PreNotePost(attachFiles, it.value) }
            }
    }

    /**
     * Runs the steps one after another: it uploads first, then copies, then collects own file ids.
     * The attachment id list puts own file ids first, followed by copied ids, in the order of
     * cloudFiles.
     */
    private fun getAttachFilesSingle(parameter: Param): Single<PostNoteAttachedFile> {
        return uploadFiles(parameter)
            .toList()
            .flatMap { uploadedFiles ->
                copyFiles(parameter)
                    .map { it to uploadedFiles }
            }
            .flatMap { (copiedFiles, uploadedFiles) ->
                myOwnFiles(parameter)
                    .map { myFiles ->
                        val attachedFiles = myFiles + copiedFiles // 내 클라우드 파일 + 다른사용자 파일 stash복사
                        PostNoteAttachedFile(uploadedFiles, attachedFiles)
                    }
            }
    }

    private fun uploadFiles(parameter: Param): Observable<FileInfo> {
        // With no local files, the upload use case is not called. toList then yields an empty
        // list.
        return if (parameter.uploadFiles.isEmpty()) {
            Observable.empty<FileInfo>()
        } else {
            uploadFilesOnStash.execute(
                UploadFilesOnStash.Param(
                    parameter.teamIndex,
                    parameter.uploadFiles.map { it.map() },
                    parameter.multiThread
                )
            )
        }
    }

    private fun copyFiles(parameter: Param): Single<List<String>> {
        // Reply, Forward and Resend all use parentIndex as the copy target. New maps to -1, which
        // skips copying.
        val copyToTargetIndex = when(val type = parameter.type) {
            is PostType.Reply     -> type.parentIndex
            is PostType.Forward   -> type.parentIndex
            is PostType.Resend    -> type.parentIndex
            is PostType.New       -> -1L
        }
        return if (copyToTargetIndex == -1L) {
            Single.just(emptyList())
        } else {
            // fromCallable defers reading myIndex until subscription. Only files whose owner
            // differs from the current user are copied.
            Single.fromCallable { myIndex }
                .map { myIndex ->
                    parameter.cloudFiles.filter { it.owner != myIndex } // 다른사람껄 필터
                }.flatMap {
                    if (it.isNotEmpty()) {
                        // The team index is taken from the first foreign file alone and applies to
                        // the whole copy request.
                        val teamIndex = it.first().team
                        val noteFileParam = CopyFileTo.NoteFileParam(copyToTargetIndex, it)
                        // Only the ids of the copied stash files are kept, not the originals' ids.
                        copyFileToStash.execute(CopyFileTo.Params(teamIndex, null, null, listOf(noteFileParam)))
                            .map { it.files.map { copiedFileInfoResult ->  copiedFileInfoResult.id } }
                    } else {
                        Single.just(emptyList())
                    }
                }
        }
    }

    /**
     * Files owned by the current user are attached by their existing ids, with no copy or upload.
     */
    private fun myOwnFiles(parameter: Param): Single<List<String>> {
        return Single.fromCallable { myIndex }
            .map { myIndex ->
                parameter.cloudFiles.filter { it.owner == myIndex } // 내 클라우드 파일만 필터
            }.map {
                it.map { it.id }
            }
    }

    /**
     * NoteUser : 받는사람 index & name
     * */
    data class Param(
        val teamIndex: Long,
        val targetUsers: List<NoteUser>,
        val ccUsers: List<NoteCc>,
        val markupContained: Boolean,
        val title: String,
        val content: String,
        val taggedUsers: List<Long>,
        val taggedFeeds: List<Long>,
        val cloudFiles: List<FileInfo>,
        val uploadFiles: List<Uploading>,
        val preVote: PreVote? = null,
        val reserveTime: Long? = null,
        val multiThread: Boolean = false,
        val type: PostType
    )

    /**
     * One recipient, given by user index and display name.
     */
    data class NoteUser(
        val userIndex: Long,
        val userName: String
    )

    /**
     * One cc recipient, with the same fields as NoteUser.
     */
    data class NoteCc(
        val userIndex: Long,
        val userName: String
    )

    /**
     * A local file to upload. The listener is optional and receives upload progress callbacks.
     */
    data class Uploading(
        val filePath: String,
        val mimeType: String,
        val listener: UploadRequestBody.UploadCallbacks? = null
    ) {
        /**
         * Converts this to the stash upload model. When no listener is given, a default one logs
         * each progress update with the file path and percent.
         */
        fun map(): UploadFilesOnStash.UploadingFile {
            return UploadFilesOnStash.UploadingFile(
                filePath,
                mimeType,
                listener ?: object :
                    UploadRequestBody.UploadCallbacks {
                    override fun onProgressUpdate(total: Long, percent: Int) {
                        Log.d("tmpLog", "onProgressUpdate: $filePath $percent")
                    }
                }
            )
        }
    }

    /**
     * Selects how the note is posted. Every type except New carries the parent note index, which
     * copyFiles uses as the copy target.
     */
    sealed class PostType() {
        object New : PostType()
        class Reply(val parentIndex:Long) : PostType()
        class Forward(val parentIndex:Long) : PostType()
        class Resend(val parentIndex:Long) : PostType()
    }
}
