/*
 * Filters incoming local and cloud files against one shared mutable NotePostFileState, adds the
 * rest, then republishes that same state object through stateData. If any file is dropped as a
 * duplicate, one FileAlreadyExist event goes to actionData, and the non-duplicates are still
 * added. Cloud selections get the profile index as owner before the common cloud path runs, while
 * restored cloud files skip that step.
 */
package com.peltavex.teamup.ui.note.post.files

import com.peltavex.teamup.common.NonNullMutableLiveData
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.ui.note.NoteBaseAndroidViewModel

class NotePostFileAndroidViewModel(
    myProfileRepository: MyProfileRepository
) : NoteBaseAndroidViewModel() {

    private val myIndex: Long = myProfileRepository.getMyIndexSync()

    val actionData = SingleLiveEvent<NotePostFileAction>()

    var state = NotePostFileState()

    val stateData = NonNullMutableLiveData(state)


    fun onLocalFileAttach(files: List<FileInfo>) {
        // Local duplicates match by upload path, so repeating one of three files still attaches
        // two.
        val attachableFiles = files.filter { !state.containsLocal(it) }
        if (attachableFiles.size != files.size) {
            actionData.value = NotePostFileAction.FileAlreadyExist
        }
        state.updateLocal(attachableFiles)
        stateData.value = state
    }

    fun onCloudFileRestored(files: List<FileInfo>) = onCloudFileAttached(files)

    fun onCloudFileSelectAttached(files: List<FileInfo>) {
        files.forEach { it.owner = myIndex }
        onCloudFileAttached(files)
    }

    private fun onCloudFileAttached(files: List<FileInfo>) {
        val attachableFiles = files.filter { !state.containsCloud(it) }
        if (attachableFiles.size != files.size) {
            actionData.value = NotePostFileAction.FileAlreadyExist
        }
        state.updateCloud(attachableFiles)
        stateData.value = state
    }

    fun onItemRemoved(file: FileInfo) {
        // Searches local entries first and cloud entries only when no local one matches.
        val removedFile = state.popLocal(file) ?: state.popCloud(file)
        if (removedFile != null) {
            stateData.value = state
        }
    }

    fun isFileAttached() = state.totalFiles.isNotEmpty()

}
