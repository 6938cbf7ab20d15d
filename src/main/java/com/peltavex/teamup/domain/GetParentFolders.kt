/*
 * Resolves the ancestor folders of a file, ordered from the top-most folder down to its direct
 * parent. For cloud files it asks the repository for parents in rounds, prepending each batch and
 * climbing from that batch's top-most folder until one has no parent. It then adds a synthetic
 * cloud root and can trim the result to maxDepth. Trash and stash items get only their synthetic
 * root.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.Folder
import com.peltavex.teamup.repository.FileRepository
import com.peltavex.teamup.repository.getParentFolders
import com.peltavex.teamup.util.RxUtil

import io.reactivex.Single

class GetParentFolders(
    private val fileRepository: FileRepository
) : SingleUseCase<List<Folder>, GetParentFolders.Param> {

    override fun execute(parameter: Param): Single<List<Folder>> {
        return when (parameter.type) {
            Param.Type.Cloud -> getParentFromCloud(parameter)
            Param.Type.Trash -> Single.fromCallable { listOf(getRootTrash()) }
            Param.Type.Stash -> Single.fromCallable { listOf(getRootStash()) }
        }
    }

    private fun getParentFromCloud(parameter: Param): Single<List<Folder>> {
        return RxUtil.singleSafeCallable {
            val resultList = mutableListOf<Folder>()

            // Each round queries from the top-most folder found so far, so one call may return
            // several levels.
            var lastFileId = parameter.fileId
            do {
                // 최대 깊이에 도달하면 조기 종료
                if (resultList.size >= parameter.maxDepth && parameter.maxDepth >= 0) break

                // Blocks inside the callable, so each round is a separate repository call made one
                // after another.
                val part = getParents(parameter.teamIndex, lastFileId).blockingGet()
                if (part.isEmpty()) break

                lastFileId = part.first().id
                // Prepending keeps the highest ancestor at index 0, which the loop condition reads
                // through part.first().
                resultList.addAll(0, part)
            } while (!part.first().parent.isNullOrEmpty())

            // root 폴더 추가 (필요 시)
            if (resultList.isEmpty() || resultList.first().parent.isNullOrEmpty()) {
                resultList.add(0, getRootCloud())
            }

            // 최대 깊이 제한 적용
            if (parameter.maxDepth > 0 && resultList.size > parameter.maxDepth) {
                return@singleSafeCallable resultList.reversed().subList(0, parameter.maxDepth).reversed()
            }

            return@singleSafeCallable resultList
        }
    }


    private fun getParents(teamIndex: Long, fileId: String): Single<List<Folder>> {
        return fileRepository.getParentFolders(teamIndex, fileId)
            .map {
                if (it.isNotEmpty()) {
                    // Drops a trailing entry equal to the queried id, so the file never appears
                    // among its own ancestors.
                    if (it.last().id == fileId) {
                        it.subList(0, it.size - 1)
                    } else {
                        it
                    }
                } else {
                    emptyList()
                }
            }
    }

    private fun getRootCloud(): Folder {
        return Folder().apply {
            id = Folder.ROOT_CLOUD
            name = Folder.ROOT_CLOUD
            parent = null
        }
    }

    private fun getRootTrash(): Folder {
        return Folder().apply {
            id = Folder.ROOT_TRASH
            name = Folder.ROOT_TRASH
            parent = null
        }
    }

    private fun getRootStash(): Folder {
        return Folder().apply {
            id = Folder.ROOT_STASH
            name = Folder.ROOT_STASH
            parent = null
        }
    }

    /**
     * maxDepth defaults to -1, which turns off both depth checks.
     */
    data class Param(
        val teamIndex: Long,
        val fileId: String,
        val type: Type,
        val maxDepth: Int = -1
    ) {
        enum class Type {
            Cloud, Trash, Stash
        }
    }
}
