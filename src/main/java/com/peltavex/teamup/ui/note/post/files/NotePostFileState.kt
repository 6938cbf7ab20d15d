/*
 * Keeps local files matched by upload path, cloud files matched by id, and totalFiles, which holds
 * both in insertion order. The update methods append to a source list and to totalFiles together.
 * The pop methods remove from a source list and then drop the matching total entry, so the lists
 * stay aligned only when changes go through these methods. The image and video counts come from
 * the source lists.
 */
package com.peltavex.teamup.ui.note.post.files

import com.peltavex.teamup.data.model.FileInfo

data class NotePostFileState(
    val cloudFiles: MutableList<FileInfo> = mutableListOf(),
    val localFiles: MutableList<FileInfo> = mutableListOf(),
    val totalFiles: MutableList<FileInfo> = mutableListOf()
) {
    val imageCount: Int
        get() = localFiles.count { it.isImage() } + cloudFiles.count { it.isImage() }

    val videoCount: Int
        get() = localFiles.count { it.isVideo() } + cloudFiles.count { it.isVideo() }

    /**
     * For example, 5 total files with 2 images and 1 video give 2.
     */
    val normalCount: Int
        get() = totalFiles.size - imageCount - videoCount

    fun containsLocal(fileInfo: FileInfo) = localFiles.any { it.uploadFilePath == fileInfo.uploadFilePath }

    fun popLocal(fileInfo: FileInfo): FileInfo? {
        val index = localFiles.indexOfFirst { it.uploadFilePath == fileInfo.uploadFilePath }
        // The removed element is never null, so a match always also removes its totalFiles entry.
        return if (index == -1) null else localFiles.removeAt(index)
            ?.also { removedFile -> popFromTotal(removedFile) }
    }

    fun updateLocal(files: List<FileInfo>) {
        localFiles.addAll(files)
        totalFiles.addAll(files)
    }

    fun containsCloud(fileInfo: FileInfo) = cloudFiles.any { it.id == fileInfo.id }

    fun popCloud(fileInfo: FileInfo): FileInfo? {
        val index = cloudFiles.indexOfFirst { it.id == fileInfo.id }
        return if (index == -1) null else cloudFiles.removeAt(index)
            ?.also { removedFile -> popFromTotal(removedFile) }
    }

    fun updateCloud(files: List<FileInfo>) {
        cloudFiles.addAll(files)
        totalFiles.addAll(files)
    }

    // Matches by id or by upload path; null or empty values never match
    private fun popFromTotal(file: FileInfo) {
        val index = totalFiles.indexOfFirst {
            (!it.id.isNullOrEmpty() && !file.id.isNullOrEmpty() && it.id == file.id)
                    || (!it.uploadFilePath.isNullOrEmpty() && !file.uploadFilePath.isNullOrEmpty() && it.uploadFilePath == file.uploadFilePath)
        }
        if (index != -1) {
            totalFiles.removeAt(index)
        }
    }
}
