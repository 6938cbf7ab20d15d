/*
 * Applies one of four trash actions to a list of cloud files. execute picks the action from the
 * parameter's option. Each action groups the files by team with getMapPerTeams and asks the file
 * repository for one Completable per team. It then folds these into a single chain that runs team
 * by team, in the order each team first appears. No state is kept between calls.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.repository.FileRepository
import com.peltavex.teamup.repository.moveCloudFileToTrash
import com.peltavex.teamup.repository.deletePermanentlyOnTrash
import com.peltavex.teamup.repository.restoreTrashFiles
import com.peltavex.teamup.repository.deletePermanently as deletePermanentlyFromRepository

import io.reactivex.Completable

import javax.inject.Inject

class TrashFilesOnCloud @Inject constructor(
    private val fileRepository: FileRepository
) : CompletableUseCase<TrashFilesOnCloud.Param> {

    override fun execute(parameter: TrashFilesOnCloud.Param): Completable =
        when (parameter.trashOption) {
            TrashFilesOnCloud.Param.Option.MoveToTrash -> deleteOnCloud(parameter)
            TrashFilesOnCloud.Param.Option.DeleteFromTrash -> deleteOnTrash(parameter)
            TrashFilesOnCloud.Param.Option.RestoreTrash -> restoreTrash(parameter)
            TrashFilesOnCloud.Param.Option.DeletePermanently -> deletePermanently(parameter)
        }

    private fun deleteOnCloud(parameter: TrashFilesOnCloud.Param): Completable {
        // Folding from Completable.complete() with andThen subscribes each team's Completable only
        // after the previous one completes, so an error skips the teams after it. An empty file
        // list yields an already completed Completable.
        return getMapPerTeams(parameter.files)
            .map { (teamIndex, files) ->
                fileRepository.moveCloudFileToTrash(teamIndex, files)
            }.fold(Completable.complete()) { cum, sin ->
                cum.andThen(sin)
            }
    }

    private fun deleteOnTrash(parameter: TrashFilesOnCloud.Param): Completable {
        // Same team-by-team chain as deleteOnCloud, calling the repository's trash deletion
        // instead.
        return getMapPerTeams(parameter.files)
            .map { (teamIndex, files) ->
                fileRepository.deletePermanentlyOnTrash(teamIndex, files)
            }.fold(Completable.complete()) { cum, sin ->
                cum.andThen(sin)
            }
    }

    private fun restoreTrash(parameter: TrashFilesOnCloud.Param): Completable {
        return getMapPerTeams(parameter.files)
            .map { (teamIndex, files) ->
                fileRepository.restoreTrashFiles(teamIndex, files)
            }.fold(Completable.complete()) { cum, sin ->
                cum.andThen(sin)
            }
    }

    private fun deletePermanently(parameter: TrashFilesOnCloud.Param): Completable {
        // Same chain again; the repository's deletePermanently is reached through its import
        // alias.
        return getMapPerTeams(parameter.files)
            .map { (teamIndex, files) ->
                fileRepository.deletePermanentlyFromRepository(teamIndex, files)
            }.fold(Completable.complete()) { cum, sin ->
                cum.andThen(sin)
            }
    }

    private fun getMapPerTeams(files: List<FileInfo>): Map<Long, List<FileInfo>> {
        // LinkedHashMap keeps teams in the order of their first file, which sets the order of the
        // chained calls. For example, files with teams 3, 1, 3 give {3: [first, third], 1:
        // [second]}. Duplicate files are kept.
        val filesMap = LinkedHashMap<Long, MutableList<FileInfo>>()
        files.forEach { file ->
            val teamIndex = file.team
            val currentList = filesMap[teamIndex] ?: mutableListOf()
            currentList.add(file)
            filesMap[teamIndex] = currentList
        }
        return filesMap
    }

    /**
     * Option is matched exhaustively in execute, so a new value needs its own branch there.
     */
    data class Param(val files: List<FileInfo>, val trashOption: Option) {
        enum class Option {
            MoveToTrash, RestoreTrash, DeleteFromTrash, DeletePermanently
        }
    }
}
