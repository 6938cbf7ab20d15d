/*
 * Copies files attached to feed posts, chat rooms, notes or plain lists by turning the caller's
 * Params into grouped copy requests and handing them to abstract copy calls that subclasses
 * implement. execute picks one source from Params and builds that source's request list in the
 * matching get...Copy helper. It then runs the subclass call and wraps the response in a Result
 * that is flagged when any input file is expired. Each helper also gathers the files whose owner
 * equals myIndex and passes them alongside the grouped requests. The companion's mapError turns a
 * failure from that Single into a CopyError whose msg is a string resource for display.
 */
package com.peltavex.teamup.domain.cloud

import com.peltavex.teamup.R
import com.peltavex.teamup.data.model.FileCopyResult
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.repository.FileRepository
import com.peltavex.teamup.util.mapNetworkErrors
import io.reactivex.Single
import java.io.IOException
import retrofit2.HttpException

/**
 * Subclasses supply fileRepository, myIndex and the four copy calls; the code here only reshapes
 * input and results.
 */
abstract class CopyFileTo : SingleUseCase<CopyFileTo.Result, CopyFileTo.Params> {

    override fun execute(parameter: Params): Single<Result> {

        // Only one source runs per call, tested in the order feed, room, note, normal. Params with
        // both noteFiles and normalFiles set therefore runs only the note copy, and feed plus note
        // runs only the feed copy.
        return when {

            parameter.feedFiles != null && parameter.roomFiles != null -> {
                Single.error(IllegalArgumentException("room or feed. not room and feed"))
            }

            parameter.feedFiles != null -> {
                getFeedFileCopy(parameter.teamIndex, parameter.feedFiles)
                        .mapNetworkErrors()
                        .map {
                            // containsExpiredFile is computed from the input FileInfo lists, not
                            // from the server response, and the same holds in the other branches.
                            // One expired file in any group sets it.
                            Result(
                                    containsExpiredFile = parameter.feedFiles
                                            .flatMap { it.files }
                                            .any(FileInfo::isExpired),
                                    files = it
                            )
                        }
            }
            parameter.roomFiles != null -> {
                getRoomFileCopy(parameter.teamIndex, parameter.roomFiles)
                        .mapNetworkErrors()
                        .map {

                            Result(
                                    containsExpiredFile = parameter.roomFiles
                                            .flatMap { it.files }
                                            .any(FileInfo::isExpired),
                                    files = it
                            )
                        }
            }
            parameter.noteFiles != null -> {
                getNoteFileCopy(parameter.teamIndex, parameter.noteFiles)
                        .mapNetworkErrors()
                        .map {
                            Result(
                                    containsExpiredFile = parameter.noteFiles
                                            .flatMap { it.files }
                                            .any(FileInfo::isExpired),
                                    files = it
                            )
                        }
            }
            parameter.normalFiles != null -> {
                getNormalFileCopy(parameter.teamIndex, parameter.normalFiles)
                        .mapNetworkErrors()
                        .map {
                            Result(
                                    containsExpiredFile = parameter.normalFiles
                                            .flatMap { it.files }
                                            .any(FileInfo::isExpired),
                                    files = it
                            )
                        }
            }
            else -> Single.error(IllegalArgumentException("room or feed request is required"))
        }
    }


    /**
     * Builds one NormalFileCopyTo per NormalFileParam, keeping only the id and owner of each file.
     * For example, params with three files and with zero files give one request of three files
     * once the empty one is dropped below.
     */
    protected fun getNormalFileCopy(teamIndex: Long, normalFiles: List<NormalFileParam>): Single<List<FileCopyResult>> {

        return normalFiles
                .map { normalFile ->
                    NormalFileCopyTo(
                            fileList = normalFile.files.map { file -> FileCopyInfo(id = file.id, owner = file.owner) }
                    )
                }
                .let { normalFileCopyList ->

                    val myFileList = mutableListOf<FileCopyInfo>()

                    normalFileCopyList.mapNotNull { normalCopy ->
                        val fileList = normalCopy.fileList
                        // myFileList collects, across all requests, the files whose owner equals
                        // myIndex. Each request still keeps every file whatever its owner.
                        fileList.forEach { if (it.owner == myIndex) myFileList.add(it) }

                        // A request with no files is dropped, so copyList can reach the subclass
                        // empty when every param was empty.
                        if (fileList.isEmpty()) {
                            null
                        } else {
                            normalCopy.copy(fileList = fileList)
                        }
                    }
                            .let { copyNormalFiles(teamIndex, myFileList, it) }

                }
    }

    /**
     * Groups the input by feedGroupIndex, then merges each group's files and regroups them by
     * their feed and replyIndex pair, giving one FeedFileCopyTo per post or reply. For example,
     * two params in group 5 holding files on (feed 10, reply 0), (10, 0) and (11, 2) yield two
     * requests: one with two files for feed 10 and one with one file for feed 11, reply 2. groupBy
     * keeps first-appearance order.
     */
    protected fun getFeedFileCopy(
            teamIndex: Long,
            feedFiles: List<FeedFileParam>
    ): Single<List<FileCopyResult>> {


        return feedFiles
                .groupBy { it.feedGroupIndex }
                .flatMap { (feedGroup, feedFiles) ->

                    feedFiles
                            .flatMap { it.files }
                            .groupBy { it.feed to it.replyIndex }
                            .map { (feedToReplyIndex, files) ->
                                FeedFileCopyTo(
                                        feedGroup = feedGroup,
                                        feedIndex = feedToReplyIndex.first,
                                        replyIndex = feedToReplyIndex.second,
                                        fileList = files.map { FileCopyInfo(it.id, it.owner) }
                                )
                            }
                }
                .let { feedGroupFileCopyList ->

                    val myFileList = mutableListOf<FileCopyInfo>()

                    feedGroupFileCopyList.mapNotNull { feedCopy ->
                        val fileList = feedCopy.fileList

                        fileList.forEach { if (it.owner == myIndex) myFileList.add(it) }

                        // Requests here come from non-empty groupBy buckets, so this branch never
                        // returns null.
                        if (fileList.isEmpty()) {
                            null
                        } else {
                            feedCopy.copy(fileList = fileList)
                        }
                    }
                            .let { copyFeedFiles(teamIndex, myFileList.toList(), it) }
                }
    }

    /**
     * Merges all params that share a roomIndex into one RoomFileCopyTo, so two params for room 3
     * with one and two files give a single request of three files. messageList and fileList are
     * built from the same list in the same order, so position i of each belongs to the same file,
     * and a message repeats once per file it carries.
     */
    protected fun getRoomFileCopy(
            teamIndex: Long,
            roomFiles: List<RoomFileParam>
    ): Single<List<FileCopyResult>> {

        return roomFiles
                .groupBy { it.roomIndex }
                .map { (roomIndex, fileList) ->

                    fileList.flatMap { it.files }
                            .let { files ->
                                RoomFileCopyTo(
                                        roomIndex = roomIndex,
                                        messageList = files.map { it.msg },
                                        fileList = files.map { FileCopyInfo(it.id, it.owner) }
                                )
                            }
                }
                .let { roomFileCopyList ->

                    val myFileList = mutableListOf<FileCopyInfo>()

                    roomFileCopyList.mapNotNull { roomCopy ->
                        val fileList = roomCopy.fileList
                        fileList.forEach { if (it.owner == myIndex) myFileList.add(it) }

                        // A room whose params all carried empty file lists yields an empty request
                        // and is dropped here.
                        if (fileList.isEmpty()) {
                            null
                        } else {
                            roomCopy.copy(fileList = fileList)
                        }
                    }
                            .let { copyRoomFiles(teamIndex, myFileList, it) }
                }
    }

    /**
     * Makes one request per NoteFileParam. Unlike feed and room, params with the same noteIndex
     * are not merged, so they reach copyNoteFiles as separate entries.
     */
    protected fun getNoteFileCopy(teamIndex: Long, noteFiles: List<NoteFileParam>): Single<List<FileCopyResult>> {

        return noteFiles
                .map { note ->
                    NoteFileCopyTo(
                            noteIndex = note.noteIndex,
                            fileList = note.files.map { file -> FileCopyInfo(id = file.id, owner = file.owner) }
                    )
                }
                .let { noteFileCopyList ->

                    val myFileList = mutableListOf<FileCopyInfo>()

                    noteFileCopyList.mapNotNull { noteCopy ->
                        val fileList = noteCopy.fileList
                        fileList.forEach { if (it.owner == myIndex) myFileList.add(it) }

                        if (fileList.isEmpty()) {
                            null
                        } else {
                            noteCopy.copy(fileList = fileList)
                        }
                    }
                            .let { copyNoteFiles(teamIndex, myFileList, it) }
                }

    }

    /**
     * The subclass performs the copy; myFiles holds only the current user's files, while copyList
     * still holds everyone's.
     */
    protected abstract fun copyNormalFiles(
            teamIndex: Long,
            myFiles: List<FileCopyInfo>,
            copyList: List<NormalFileCopyTo>
    ): Single<List<FileCopyResult>>

    protected abstract fun copyFeedFiles(
            teamIndex: Long,
            myFiles: List<FileCopyInfo>,
            copyList: List<FeedFileCopyTo>
    ): Single<List<FileCopyResult>>

    protected abstract fun copyRoomFiles(
            teamIndex: Long,
            myFiles: List<FileCopyInfo>,
            copyList: List<RoomFileCopyTo>
    ): Single<List<FileCopyResult>>

    protected abstract fun copyNoteFiles(
            teamIndex: Long,
            myFiles: List<FileCopyInfo>,
            copyList: List<NoteFileCopyTo>
    ): Single<List<FileCopyResult>>

    abstract val fileRepository: FileRepository
    /**
     * Compared with each file's owner to pick out the current user's own files.
     */
    abstract val myIndex: Long

    enum class FileSource {
        Feed, Room, Note
    }

    /**
     * containsExpiredFile comes from the request input, and files from the subclass response.
     */
    class Result(val containsExpiredFile: Boolean, val files: List<FileCopyResult>)

    /**
     * msg is an Android string resource id shown for each kind of failure.
     */
    enum class CopyError(val msg: Int) {
        EXPIRED(R.string.expired_file_msg),
        NOT_ENOUGH_SIZE_TO_FORWARD(R.string.drive_cannot_forward_not_enough_size),
        NOT_ENOUGH_SIZE_TO_SAVE(R.string.drive_cannot_save_not_enough_size),
        NETWORK_LOST(R.string.network_no_connected_error),
        FAIL(R.string.save_on_drive_fail),
        OTHER(R.string.occur_error)
    }

    companion object {
        /**
         * Text searched for in a 403 error body to tell a storage size failure apart from other
         * refusals.
         */
        private const val sizeErrorMessage = "size_limit_exceeded"

        @Throws(IOException::class)
        fun mapError(error: Throwable, forwardToSomeone: Boolean): CopyError {

            // HTTP status is checked first; any other IOException counts as lost connectivity, and
            // everything else as a generic failure. For example, a 403 whose body contains the
            // marker maps to NOT_ENOUGH_SIZE_TO_FORWARD when forwardToSomeone is true and to
            // NOT_ENOUGH_SIZE_TO_SAVE otherwise. A 403 without the marker, or a 500, maps to
            // OTHER.
            return when (error) {
                is HttpException -> {
                    when (error.code()) {
                        406 -> CopyError.EXPIRED

                        403 -> {
                            // A missing response or error body counts as no marker, because the
                            // null-safe chain is compared with true.
                            if (error.response()?.errorBody()?.string()?.contains(sizeErrorMessage) == true) {
                                if (forwardToSomeone) CopyError.NOT_ENOUGH_SIZE_TO_FORWARD
                                else CopyError.NOT_ENOUGH_SIZE_TO_SAVE
                            } else {
                                CopyError.OTHER
                            }
                        }

                        else -> CopyError.OTHER
                    }
                }

                is IOException -> CopyError.NETWORK_LOST
                else -> CopyError.FAIL
            }
        }

    }

    /**
     * Whichever list is non-null selects the branch in execute. normalFiles defaults to null so
     * callers copying feed, room or note files may omit it.
     */
    data class Params(
            val teamIndex: Long,
            val feedFiles: List<FeedFileParam>?,
            val roomFiles: List<RoomFileParam>?,
            val noteFiles: List<NoteFileParam>?,
            val normalFiles: List<NormalFileParam>? = null
    )


    data class FeedFileParam(
            val feedGroupIndex: Long,
            val files: List<FileInfo>
    )

    data class RoomFileParam(
            val roomIndex: Long,
            val files: List<FileInfo>
    )

    data class NoteFileParam(
            val noteIndex: Long,
            val files: List<FileInfo>
    )

    data class NormalFileParam(
            val files: List<FileInfo>
    )

    /**
     * Only id and owner are carried, and owner is what separates myIndex's own files from the
     * rest.
     */
    data class FileCopyInfo(val id: String, val owner: Long)

    /**
     * One entry per feed post or reply within a feed group, keyed by feedIndex and replyIndex.
     */
    data class FeedFileCopyTo(
            val feedGroup: Long,
            val feedIndex: Long,
            val replyIndex: Long,
            val fileList: List<FileCopyInfo>
    )

    data class RoomFileCopyTo(
            val roomIndex: Long,
            val messageList: List<Long>,
            val fileList: List<FileCopyInfo>
    )

    data class NoteFileCopyTo(
            val noteIndex: Long,
            val fileList: List<FileCopyInfo>
    )

    data class NormalFileCopyTo(
            val fileList: List<FileCopyInfo>
    )
}
