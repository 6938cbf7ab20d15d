/*
 * Walks up the storage tree above a file in batches. Each batch of parent folders is prepended to
 * one shared list, whose first entry is the highest folder found so far, and the lookup repeats
 * from that entry while it has a parentId. The finished list becomes FileInfo entries headed by
 * the team's cloud root.
 */
package com.peltavex.teamup.domain

import android.content.Context
import android.text.TextUtils
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.api.retrofit.response.FolderResult
import com.peltavex.teamup.data.model.FileInfo
import io.reactivex.Single
import javax.inject.Inject

/**
 * 파일의 상위 폴더 전체 경로 가져오기
 * @param parameter param.context: Context, teamIndex: Long, fileId: String
 */
class GetStorageParentFoldersAll @Inject constructor(
    private val restApi: RestApi
): SingleUseCase<ArrayList<FileInfo>, GetStorageParentFoldersAll.Param> {

    class Param(val context: Context, val teamIndex: Long, val fileId: String)

    override fun execute(parameter: Param): Single<ArrayList<FileInfo>> {
        return getStorageParentFoldersAll(parameter.context, ArrayList(), parameter.teamIndex, parameter.fileId)
    }

    private fun getStorageParentFoldersAll(
        context: Context,
        result: ArrayList<FolderResult>,
        team: Long, id: String
    ): Single<ArrayList<FileInfo>> {

        return restApi.getStorageParentFolders(team, id, 10)
            .flatMap { parentFolders ->

                val folders = arrayListOf<FolderResult>()
                folders.addAll(parentFolders.folders)

                if (folders.isNotEmpty()) {
                    // When a batch ends with the folder it was queried from, that folder is
                    // already result[0], so it is dropped to avoid a duplicate. For example,
                    // result [A, B] and batch [X, Y, A] give [X, Y, A, B].
                    if (result.isNotEmpty() && folders[folders.size - 1].id == result[0].id) {
                        folders.removeAt(folders.size - 1)
                    }
                    result.addAll(0, folders)
                    // 상위 폴더가 남아 있으면 최상위 폴더부터 다시 조회
                    if (!TextUtils.isEmpty(result[0].parentId)) {
                        return@flatMap getStorageParentFoldersAll(context, result, team, result[0].id)
                    }
                }

                var parents = arrayListOf<FileInfo>()
                for (node in result) {
                    parents.add(node.toFile())
                }
                // The cloud root is the first element even when the API returned no parent
                // folders.
                parents.add(0, FileInfo.cloudRoot(context, team))

                Single.just(parents)

            }

    }

}
