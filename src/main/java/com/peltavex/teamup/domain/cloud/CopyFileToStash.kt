/*
 * Builds copy results for feed, room, note and normal files being moved to the stash, one method
 * per kind, all with the same steps. Files passed as myFiles are not copied: each becomes a result
 * pointing at itself. Only copyList goes to the file repository, and only when it is non-empty.
 * The two result lists are zipped into one Single, with myFiles results first.
 */
package com.peltavex.teamup.domain.cloud

import com.peltavex.teamup.data.model.FileCopyResult
import com.peltavex.teamup.repository.FileRepository
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.repository.copyFeedFilesToStash
import com.peltavex.teamup.repository.copyNoteFilesToStash
import com.peltavex.teamup.repository.copyNormalFilesToStash
import com.peltavex.teamup.repository.copyRoomFilesToStash
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class CopyFileToStash @Inject constructor(
    override val fileRepository: FileRepository,
    myProfileRepository: MyProfileRepository
) : CopyFileTo() {

    /**
     * Read once, synchronously, when the object is built, so later profile changes are not seen
     * here.
     */
    override val myIndex: Long = myProfileRepository.getMyIndexSync()

    override fun copyFeedFiles(
        teamIndex: Long,
        myFiles: List<FileCopyInfo>,
        copyList: List<FeedFileCopyTo>
    ): Single<List<FileCopyResult>> {
        // No copy is made; id and origin are both the file's existing id, so file 42 yields id 42
        // and origin 42.
        val myResults = Single.just(myFiles.map { FileCopyResult().apply { id = it.id; origin = it.id } })

        // An empty copyList yields an empty list at once, and the repository is not called.
        val otherResults = if (copyList.isEmpty()) {
            Single.just(emptyList<FileCopyResult>())
        } else {
            fileRepository.copyFeedFilesToStash(teamIndex, copyList)

        }
        // Merge own file results with the copied file results
        return myResults.zipWith(otherResults).map { it.first + it.second }
    }

    override fun copyRoomFiles(
        teamIndex: Long,
        myFiles: List<FileCopyInfo>,
        copyList: List<RoomFileCopyTo>
    ): Single<List<FileCopyResult>> {
        val myResults = Single.just(myFiles.map { FileCopyResult().apply { id = it.id; origin = it.id } })

        val otherResults = if (copyList.isEmpty()) {
            Single.just(emptyList<FileCopyResult>())
        } else {
            fileRepository.copyRoomFilesToStash(teamIndex, copyList)

        }
        // If the repository Single fails, zipWith fails too, so no partial list is emitted.
        return myResults.zipWith(otherResults).map { it.first + it.second }
    }

    override fun copyNoteFiles(
        teamIndex: Long,
        myFiles: List<FileCopyInfo>,
        copyList: List<NoteFileCopyTo>
    ): Single<List<FileCopyResult>> {
        // Same self-referencing results as the feed case, with id equal to origin.
        val myResults = Single.just(myFiles.map { FileCopyResult().apply { id = it.id; origin = it.id } })

        val otherResults = if (copyList.isEmpty()) {
            Single.just(emptyList<FileCopyResult>())
        } else {
            fileRepository.copyNoteFilesToStash(teamIndex, copyList)

        }
        return myResults.zipWith(otherResults).map { it.first + it.second }
    }

    override fun copyNormalFiles(
        teamIndex: Long,
        myFiles: List<FileCopyInfo>,
        copyList: List<NormalFileCopyTo>
    ): Single<List<FileCopyResult>> {
        val myResults = Single.just(myFiles.map { FileCopyResult().apply { id = it.id; origin = it.id } })

        // Skips the repository call when there is nothing to copy.
        val otherResults = if (copyList.isEmpty()) {
            Single.just(emptyList<FileCopyResult>())
        } else {
            fileRepository.copyNormalFilesToStash(teamIndex, copyList)

        }
        // With two files in myFiles and three copied, the list holds the two first, then the
        // three.
        return myResults.zipWith(otherResults).map { it.first + it.second }
    }
}
