/*
 * Builds file-copy results for a team's cloud root from two inputs. Files in the caller's own list
 * become results whose id and origin are both their existing id. Copy requests go to the matching
 * FileRepository cloud-root call for feed, room, normal or note files. Each method zips both parts
 * into one Single, with own-file results first.
 */
package com.peltavex.teamup.domain.cloud

import com.peltavex.teamup.data.model.FileCopyResult
import com.peltavex.teamup.repository.FileRepository
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.repository.copyFeedFilesToCloudRoot
import com.peltavex.teamup.repository.copyNoteFilesToCloudRoot
import com.peltavex.teamup.repository.copyNormalFilesToCloudRoot
import com.peltavex.teamup.repository.copyRoomFilesToCloudRoot
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class CopyFileToCloud @Inject constructor(
    override val fileRepository: FileRepository,
    myProfileRepository: MyProfileRepository
) : CopyFileTo() {
    /**
     * Read once at construction through a synchronous call and never refreshed afterwards.
     */
    override val myIndex: Long = myProfileRepository.getMyIndexSync()

    override fun copyFeedFiles(
        teamIndex: Long,
        myFiles: List<CopyFileTo.FileCopyInfo>,
        copyList: List<CopyFileTo.FeedFileCopyTo>
    ): Single<List<FileCopyResult>> {
        // Each own file maps to itself without any repository call; for example, ids 5 and 9 give
        // the results 5→5 and 9→9.
        val single = Single.just(myFiles.map { FileCopyResult().apply { this.id = it.id ; origin = it.id } })
        // With no copy requests, the repository is skipped and the result is only the own-file
        // list. Otherwise, repository results are appended, and an error from either source fails
        // the zipped Single.
        return if(copyList.isEmpty()) single.zipWith(Single.just(emptyList<FileCopyResult>())){ a, b -> a + b }
        else single.zipWith(fileRepository.copyFeedFilesToCloudRoot(teamIndex, copyList)) { a, b -> a + b }
    }

    override fun copyRoomFiles(
        teamIndex: Long,
        myFiles: List<CopyFileTo.FileCopyInfo>,
        copyList: List<CopyFileTo.RoomFileCopyTo>
    ): Single<List<FileCopyResult>> {
        // Same pattern as the feed case, with requests sent to the room-file copy.
        val single = Single.just(myFiles.map { FileCopyResult().apply { this.id = it.id ; origin = it.id } })
        return if(copyList.isEmpty()) single.zipWith(Single.just(emptyList<FileCopyResult>())){ a, b -> a + b }
        else single.zipWith(fileRepository.copyRoomFilesToCloudRoot(teamIndex, copyList)) { a, b -> a + b }
    }

    override fun copyNormalFiles(
        teamIndex: Long,
        myFiles: List<CopyFileTo.FileCopyInfo>,
        copyList: List<CopyFileTo.NormalFileCopyTo>
    ): Single<List<FileCopyResult>> {
        // Same pattern, using the normal-file copy.
        val single = Single.just(myFiles.map { FileCopyResult().apply { this.id = it.id ; origin = it.id } })
        return if(copyList.isEmpty()) single.zipWith(Single.just(emptyList<FileCopyResult>())){ a, b -> a + b }
        else single.zipWith(fileRepository.copyNormalFilesToCloudRoot(teamIndex, copyList)) { a, b -> a + b }
    }

    override fun copyNoteFiles(
        teamIndex: Long,
        myFiles: List<CopyFileTo.FileCopyInfo>,
        copyList: List<CopyFileTo.NoteFileCopyTo>
    ): Single<List<FileCopyResult>> {
        // Same pattern, using the note-file copy.
        val single = Single.just(myFiles.map { FileCopyResult().apply { this.id = it.id ; origin = it.id } })
        return if(copyList.isEmpty()) single.zipWith(Single.just(emptyList<FileCopyResult>())){ a, b -> a + b }
        else single.zipWith(fileRepository.copyNoteFilesToCloudRoot(teamIndex, copyList)) { a, b -> a + b }
    }
}
