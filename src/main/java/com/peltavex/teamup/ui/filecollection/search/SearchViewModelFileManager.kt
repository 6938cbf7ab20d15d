/*
 * Decides which actions a selection of search results offers by running one rule per action over
 * the selected SearchFileModel list. Each private rule checks whether a result is a
 * SearchedCloudFile, its fileInfo location, trash state or directory status, and download and
 * save-to-cloud also check a BuildConfig flag. No state is kept between calls.
 */
package com.peltavex.teamup.ui.filecollection.search

import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.domain.model.SearchedCloudFile

class SearchViewModelFileManager {

    /**
     * The result follows the order of these checks, not the enum's order. An empty selection gives
     * an empty list. For example, with both BuildConfig flags off, a non-directory cloud file in
     * "normal" plus one non-cloud file gives DOWNLOAD, SAVE_TO_CLOUD and NAVIGATE_TO_FOLDER.
     */
    fun getAvailableFunction(files: List<SearchFileModel>): List<SelectFileFunction> {
        val functions = mutableListOf<SelectFileFunction>()

        if (open(files)) functions.add(SelectFileFunction.OPEN)
        if (download(files)) functions.add(SelectFileFunction.DOWNLOAD)
        if (saveToCloud(files)) functions.add(SelectFileFunction.SAVE_TO_CLOUD)
        if (delete(files)) functions.add(SelectFileFunction.DELETE)
        if (deleteCompletely(files)) functions.add(SelectFileFunction.DELETE_FROM_TRASHCAN)
        if (copy(files)) functions.add(SelectFileFunction.COPY_TO)
        if (move(files)) functions.add(SelectFileFunction.MOVE_TO)
        if (share(files)) functions.add(SelectFileFunction.SHARE)
        if (navigateToFolder(files)) functions.add(SelectFileFunction.NAVIGATE_TO_FOLDER)
        if (restoreFromTrashcan(files)) functions.add(SelectFileFunction.RESTORE_FROM_TRASHCAN)

        return functions
    }

    /**
     * Needs exactly one result, outside "trash" and not a directory; its source type is not
     * checked.
     */
    private fun open(files: List<SearchFileModel>): Boolean =
        files.size == 1
                && files.filter { it.fileInfo.location != "trash" && !it.fileInfo.isDirectory() }.size == 1

    /**
     * Non-cloud results never block downloading; only cloud results that are in "trash" or are
     * directories do.
     */
    private fun download(files: List<SearchFileModel>): Boolean =
        !BuildConfig.DISABLE_DOWNLOAD && files.isNotEmpty()
                && files.none { it.searchedFile is SearchedCloudFile && (it.fileInfo.location == "trash" || it.fileInfo.isDirectory()) }

    private fun saveToCloud(files: List<SearchFileModel>): Boolean =
        !BuildConfig.HIDE_CLOUD_FUNTIONS && files.any { it.searchedFile !is SearchedCloudFile }

    /**
     * move uses this same rule: every result is a cloud file outside the trash.
     */
    private fun delete(files: List<SearchFileModel>): Boolean =
        files.isNotEmpty() && files.all { it.searchedFile is SearchedCloudFile && !it.fileInfo.isTrashFile() }

    private fun move(files: List<SearchFileModel>): Boolean =
        files.isNotEmpty() && files.all { it.searchedFile is SearchedCloudFile && !it.fileInfo.isTrashFile() }

    private fun copy(files: List<SearchFileModel>): Boolean =
        files.isNotEmpty() && files.all { it.searchedFile is SearchedCloudFile && it.fileInfo.isCloudFile() }

    private fun share(files: List<SearchFileModel>): Boolean =
        files.isNotEmpty() && files.all { it.searchedFile is SearchedCloudFile && it.fileInfo.location == "normal" && !it.fileInfo.isDirectory() }

    /**
     * Counts only cloud results, so one cloud file plus any number of other results still
     * qualifies.
     */
    private fun navigateToFolder(files: List<SearchFileModel>): Boolean =
        files.filter { it.searchedFile is SearchedCloudFile }.size == 1

    private fun deleteCompletely(files: List<SearchFileModel>): Boolean =
        files.isNotEmpty() && files.all { it.searchedFile is SearchedCloudFile && it.fileInfo.isTrashFile() }

    private fun restoreFromTrashcan(files: List<SearchFileModel>): Boolean =
        files.isNotEmpty() && files.all { it.searchedFile is SearchedCloudFile && it.fileInfo.isTrashFile() }

}
