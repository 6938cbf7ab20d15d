/*
 * Runs a file search screen whose results come from feeds, feed replies, chats and cloud storage,
 * and acts on the files the user picks. Saved arguments choose the starting team and category.
 * onAttached loads the teams, and later team, category or query changes are written into
 * _configData, while the paging list and search state are derived from the data source LiveData.
 * The init block merges loading and error LiveData from the search state and from this class's own
 * one-off requests. Selection mode keeps selectionData and the row states in step, and every Rx
 * subscription is added to compositeDisposable, which is cleared in onCleared.
 */
package com.peltavex.teamup.ui.filecollection.search

import androidx.hilt.Assisted
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.peltavex.teamup.R
import com.peltavex.teamup.common.NonNullMutableLiveData
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.common.page.PagingList
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.RoomInfo
import com.peltavex.teamup.domain.GetParentFolders
import com.peltavex.teamup.domain.GetTeams
import com.peltavex.teamup.domain.SearchFileOnRemote
import com.peltavex.teamup.domain.TrashFilesOnCloud
import com.peltavex.teamup.domain.cloud.CopyFileTo
import com.peltavex.teamup.domain.cloud.CopyFileToCloud
import com.peltavex.teamup.domain.model.SearchedChatFile
import com.peltavex.teamup.domain.model.SearchedCloudFile
import com.peltavex.teamup.domain.model.SearchedFeedFile
import com.peltavex.teamup.domain.model.SearchedFeedReplyFile
import com.peltavex.teamup.domain.model.SearchedFile
import com.peltavex.teamup.repository.FeedGroupRepository
import com.peltavex.teamup.repository.FileRepository
import com.peltavex.teamup.repository.RoomRepository
import com.peltavex.teamup.ui.filecollection.search.paging.SearchFileDataSource
import com.peltavex.teamup.ui.filecollection.search.paging.SearchState
import com.peltavex.teamup.util.CloudSizeLimitExceeded
import com.peltavex.teamup.util.RxUtil

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

class SearchFileViewModel(
    internal val searchFileOnRemote: SearchFileOnRemote,
    private val deleteFileOnCloud: TrashFilesOnCloud,
    private val copyFileToCloud: CopyFileToCloud,
    private val getTeams: GetTeams,
    private val feedGroupRepository: FeedGroupRepository,
    private val roomRepository: RoomRepository,
    private val fileRepository: FileRepository,
    @Assisted
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Falls back to 0 when the argument is absent, and onAttached then replaces it with the first
     * team unless some team actually has index 0.
     */
    private val initialTeamIndex = savedStateHandle.get<Long>("arg_initial_team_index") ?: 0L
    /**
     * If the argument is absent the id defaults to 1, and an id that Category.getFromID does not
     * recognise falls back to FeedGroup on the next line.
     */
    private val categoryId = savedStateHandle.get<Long>("arg_initial_category") ?: 1L
    private val initialCategory = Category.getFromID(categoryId) ?: Category.FeedGroup
    /**
     * Lazy because the provider is handed this ViewModel, so it is only built the first time a
     * mapper is needed, after construction.
     */
    internal val viewModelMapper: (SearchedFile) -> SearchFileModel by lazy { ViewModelMapperProvider(this)() }
    private val fileFunctionManager = SearchViewModelFileManager()
    
    /**
     * Internal so that collaborators given this ViewModel can register their subscriptions in the
     * same container; onCleared clears it.
     */
    internal val compositeDisposable = CompositeDisposable()
    
    /**
     * Private inputs that init merges into errorData and loadingData together with the search
     * state.
     */
    private val _error = MutableLiveData<Error>()
    private val _loading = MutableLiveData<Boolean>()
    /**
     * Holds teams, selected team, categories, selected category and query; each handler below
     * replaces it with a copy so observers see the change.
     */
    internal val _configData = NonNullMutableLiveData(ConfigState())
    
    /**
     * Although lazy, this is first read by the pagingListData initializer during construction, so
     * the provider receives this ViewModel while fields declared after pagingListData are still
     * unset; keep anything the provider needs declared above that line.
     */
    private val _dataSourceData: LiveData<SearchFileDataSource> by lazy {
        DataSourceDataProvider(this)()
    }
    
    /**
     * switchMap drops the state stream of the previous data source and follows the newest one, so
     * a replaced search no longer drives loading or error.
     */
    private val _sourceStateData: LiveData<SearchState> by lazy {
        Transformations.switchMap(_dataSourceData, SourceStateDataMapper)
    }
    
    val loadingData = MediatorLiveData<LoadingState>()
    val errorData = MediatorLiveData<Error>()
    val selectionData = NonNullMutableLiveData(SelectionState())
    /**
     * An identity map that exposes _configData as read-only LiveData; like any mapped LiveData it
     * only holds a value while it has an active observer.
     */
    val configData: LiveData<ConfigState> = Transformations.map(_configData) { it }
    /**
     * Rebuilt through PagingListFactory each time a new data source is emitted; the selection and
     * file operations below act on whichever list it currently holds.
     */
    val pagingListData: LiveData<PagingList<SearchFileModel>> = Transformations.map(_dataSourceData, PagingListFactory)
    val viewActionData = SingleLiveEvent<ViewActionEvent>()
    
    /**
     * Loads teams and categories on the main thread, picks the starting team, and publishes the
     * first complete ConfigState; errors are mapped with exit set to true.
     */
    fun onAttached() {
        compose(
            getTeamsAndCategory()
                .subscribeBy(
                    onError = { _error.postValue(it.mapError(true)) },
                    onSuccess = {
                        val teamIndex = if (it.first.map { it.teamIndex }.contains(initialTeamIndex)) {
                            initialTeamIndex
                        } else {
                            it.first.first().teamIndex
                        }
                        val category = initialCategory
                        _configData.value = ConfigState(it.first, teamIndex, it.second, category)
                    }
                )
        )
    }
    
    fun onTeamSelected(teamIndex: Long) {
        // Indices of 0 or below are ignored, and the copy keeps the current category and query.
        if (teamIndex > 0) {
            _configData.value = _configData.value.copy(selectedTeamIndex = teamIndex)
        }
    }
    
    fun onPoolSelected(poolIndex: Long) {
        // Unknown category ids leave the config unchanged.
        Category.getFromID(poolIndex)?.let {
            _configData.value = _configData.value.copy(selectedCategory = it)
        }
    }
    
    fun onTextSubmit(query: String) {
        // A one-character query such as "a" only raises NotEnoughQuery, while "ab" passes;
        // submitting the query that is already active writes nothing, so no new config is emitted.
        if (query.length < 2) {
            _error.value = Error.NotEnoughQuery
        } else if (configData.value?.query != query) {
            _configData.value = _configData.value.copy(query = query)
        }
    }
    
    fun onSelectionStart() {
        // Returning early keeps the selections already made when selection mode is requested
        // again.
        if (selectionData.value.selectionMode) return
        selectionData.value = SelectionState(selectionMode = true, possibleFunctions = emptyList())
        // Every row is rebuilt as UNSELECTED so the list shows selectable rows; IDLE marks rows
        // outside selection mode.
        pagingListData.value?.let { list ->
            list.onDataSetRefresh(list.map {
                SearchFileModel(it.searchedFile, Selected.UNSELECTED)
            })
        }
    }
    
    fun onSelectionEnd() {
        // Resets the selection state and puts every row back to IDLE; every file function except
        // COPY_TO and MOVE_TO ends with this.
        selectionData.value = SelectionState(selectionMode = false, possibleFunctions = emptyList())
        pagingListData.value?.let { list ->
            list.onDataSetRefresh(list.map {
                SearchFileModel(it.searchedFile, Selected.IDLE)
            })
        }
    }
    
    fun onFileSelected(file: SearchFileModel, position: Int) {
        // Outside selection mode a tap opens the file: the selected list is mutated in place to
        // hold only this file and OPEN is run, which also ends selection.
        if (!selectionData.value.selectionMode) {
            selectionData.value.selectedFiles.clear()
            selectionData.value.selectedFiles.add(file)
            onFileFunction(SelectFileFunction.OPEN)
            return
        }
        pagingListData.value?.apply {
            val selectedFile = this[position]
            // Toggles the row: IDLE or UNSELECTED becomes SELECTED, and SELECTED becomes
            // UNSELECTED; the row at the position is then swapped in place.
            val updateFile = if (selectedFile.selected == Selected.UNSELECTED || selectedFile.selected == Selected.IDLE) SearchFileModel(selectedFile.searchedFile, Selected.SELECTED)
            else SearchFileModel(selectedFile.searchedFile, Selected.UNSELECTED)
            switchItemOnPosition(updateFile, position)
        }
        selectionData.value.selectedFiles.let { selectedList ->
            if (!selectedList.removeAll { it.fileInfo.id == file.fileInfo.id }) {
                selectedList.add(file)
            }
            // The available functions depend on the whole current selection, and assigning a new
            // copy notifies observers, which the in-place list change alone would not.
            val function = fileFunctionManager.getAvailableFunction(selectedList)
            selectionData.value = selectionData.value.copy(selectedFiles = selectedList, possibleFunctions = function)
        }
    }
    
    fun onFileFunction(func: SelectFileFunction) {
        // COPY_TO and MOVE_TO deliberately keep selection mode because onFileCopied and
        // onFileMoved read selectedFiles after the user picks a target, and end the selection
        // themselves.
        when (func) {
            SelectFileFunction.OPEN -> {
                if (selectionData.value.selectedFiles.size > 0) {
                    openSelectedFile(selectionData.value.selectedFiles.first())
                }
                onSelectionEnd()
            }
            SelectFileFunction.NAVIGATE_TO_FOLDER -> {
                if (selectionData.value.selectedFiles.size > 0) {
                    navigateToFile(selectionData.value.selectedFiles.first())
                }
                onSelectionEnd()
            }

            SelectFileFunction.DOWNLOAD -> {
                viewActionData.value = ViewActionEvent.DownloadFile(selectionData.value.selectedFiles)
                onSelectionEnd()
            }
            SelectFileFunction.SHARE -> {
                viewActionData.value = ViewActionEvent.ShareFile(selectionData.value.selectedFiles)
                onSelectionEnd()
            }
            SelectFileFunction.COPY_TO -> {
                copyFiles(selectionData.value.selectedFiles)
            }
            SelectFileFunction.MOVE_TO -> {
                moveFiles(selectionData.value.selectedFiles)
            }
            SelectFileFunction.SAVE_TO_CLOUD -> {
                saveToCloud(selectionData.value.selectedFiles)
                onSelectionEnd()
            }
            SelectFileFunction.DELETE -> {
                deleteCloudFiles(selectionData.value.selectedFiles)
                onSelectionEnd()
            }
            SelectFileFunction.DELETE_PERMANENTLY -> {
                showDeletePermanentlyConfirm(selectionData.value.selectedFiles)
                onSelectionEnd()
            }
            SelectFileFunction.DELETE_FROM_TRASHCAN -> {
                deleteTrashFiles(selectionData.value.selectedFiles)
                onSelectionEnd()
            }
            SelectFileFunction.RESTORE_FROM_TRASHCAN -> {
                restoreTrashFiles(selectionData.value.selectedFiles)
                onSelectionEnd()
            }
            else -> {
                // Any function not handled above is reported as unsupported rather than ignored.
                _error.postValue(Error.UnSupport)
            }
        }
    }
    
    /**
     * result maps each original file id to the id of its new copy; files missing from the map are
     * skipped, so selecting a and b with result {a: x} inserts one row at the front.
     */
    fun onFileCopied(folder: FileInfo, result: Map<String, String>) {
        val copiedFiles = selectionData.value.selectedFiles.mapNotNull { file ->
            result[file.fileInfo.id]?.let {
                file.fileInfo.copyFile(it, folder)
            }?.let {
                SearchedCloudFile(it, file.fileOwnerName, file.searchedQuery)
            }
        }.map(viewModelMapper)
        
        pagingListData.value?.insertFront(copiedFiles)
        onSelectionEnd()
    }
    
    fun onFileMoved(folder: FileInfo) {
        // Moved files are modified copies with the new folder set. MovedFileIdSelector matches them
        // to their rows by id, so the rows are updated in place rather than inserted anew.
        selectionData.value.selectedFiles
            .map { file ->
                file.fileInfo.copy().apply { setMoved(folder) }.let {
                    SearchedCloudFile(it, file.fileOwnerName, file.searchedQuery)
                }
            }
            .map(viewModelMapper)
            .let {
                pagingListData.value?.onModified(it, MovedFileIdSelector)
            }
        onSelectionEnd()
    }
    
    /**
     * Only cloud search results can be navigated; a file that is neither cloud, stash nor trash
     * yields no type and nothing happens.
     */
    private fun navigateToFile(file: SearchFileModel) {
        if (file.searchedFile !is SearchedCloudFile) return
        val type = when {
            file.fileInfo.isCloudFile() -> GetParentFolders.Param.Type.Cloud
            file.fileInfo.isStashFile() -> GetParentFolders.Param.Type.Stash
            file.fileInfo.isTrashFile() -> GetParentFolders.Param.Type.Trash
            else -> null
        }
        type?.let {
            // The parent folder chain is fetched on I/O and delivered on the main thread, where it
            // becomes a NavigateToFolder event for the file's team.
            GetParentFolders(fileRepository)
                .execute(GetParentFolders.Param(file.fileInfo.team, file.fileInfo.id, it))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .let { compose(it.subscribeBy(onError = {
                        _error.setValue(it.mapError())
                    }, onSuccess = {
                        viewActionData.value = ViewActionEvent.NavigateToFolder(file.fileInfo.team, it)
                    })) }
        }
    }
    
    /**
     * Feed and feed-reply files both need their feed group and chat files need their room before
     * opening, and each lookup shows loading while it runs; cloud files open directly.
     */
    private fun openSelectedFile(file: SearchFileModel) {
        if (file.searchedFile is SearchedFeedFile) {
            getFeedGroupInfo(file.fileInfo.team, file.searchedFile.feedGroupIndex)
                .doOnSubscribe { _loading.value = true }
                .doFinally { _loading.value = false }
                .let {
                    compose(
                        it.subscribeBy(
                            onError = { _error.setValue(it.mapError()) },
                            onSuccess = {
                                viewActionData.value = ViewActionEvent.OpenFile(file, OpenFileExtra.Feed(it))
                            })
                    )
                }
        } else if (file.searchedFile is SearchedFeedReplyFile) {
            getFeedGroupInfo(file.fileInfo.team, file.searchedFile.feedGroupIndex)
                .doOnSubscribe { _loading.value = true }
                .doFinally { _loading.value = false }
                .let {
                    compose(
                        it.subscribeBy(
                            onError = { _error.setValue(it.mapError()) },
                            onSuccess = {
                                viewActionData.value = ViewActionEvent.OpenFile(file, OpenFileExtra.Feed(it))
                            }
                        )
                    )
                }
        } else if (file.searchedFile is SearchedChatFile) {
            // let(::compose) registers the subscription exactly like the wrapped compose calls
            // above.
            getRoomInfo(file.searchedFile.roomIndex)
                .doOnSubscribe { _loading.value = true }
                .doFinally { _loading.value = false }
                .subscribeBy(
                    onError = { _error.setValue(it.mapError()) },
                    onSuccess = { viewActionData.value = ViewActionEvent.OpenFile(file, OpenFileExtra.Chat(it)) }
                ).let(::compose)
        } else if (file.searchedFile is SearchedCloudFile) {
            // Files in the trash cannot be opened, so an error is shown instead; otherwise the
            // flag tells the view whether the file is in the cloud.
            if (file.searchedFile.fileInfo.isTrashFile()) {
                _error.value = Error.TrashFileOpen
            } else {
                viewActionData.value = ViewActionEvent.OpenFile(file, OpenFileExtra.Cloud(file.searchedFile.fileInfo.isCloudFile()))
            }
        }
    }
    
    /**
     * Builds the copy request: parent ids for every file that has a folder or is a root cloud
     * file, plus ids split into folders and plain files; two files from one folder add that folder
     * id twice.
     */
    private fun copyFiles(files: List<SearchFileModel>) {
        val parents = mutableListOf<String>()
        val folderIds = mutableListOf<String>()
        val fileIds = mutableListOf<String>()
        files.forEach {
            // Cloud files without a folder live in the root folder
            it.fileInfo.folder?.let { parents.add(it.id) } ?: kotlin.run { 
                if (it.fileInfo.isCloudFile()) { parents.add("normal") } 
            }
            if (it.fileInfo.isDirectory()) folderIds.add(it.fileInfo.id)
            else fileIds.add(it.fileInfo.id)
        }
        // The team is taken from the first file, so every selected file is treated as belonging to
        // that team.
        viewActionData.value = ViewActionEvent.CopyFile(files.first().fileInfo.team, parents, folderIds, fileIds)
    }
    
    /**
     * Builds the move request the same way copyFiles builds a copy request, and the result comes
     * back through onFileMoved.
     */
    private fun moveFiles(files: List<SearchFileModel>) {
        val parents = mutableListOf<String>()
        val folderIds = mutableListOf<String>()
        val fileIds = mutableListOf<String>()
        files.forEach {
            it.fileInfo.folder?.let { parents.add(it.id) } ?: kotlin.run { 
                if (it.fileInfo.isCloudFile()) { parents.add("normal") }
            }
            if (it.fileInfo.isDirectory()) folderIds.add(it.fileInfo.id)
            else fileIds.add(it.fileInfo.id)
        }
        viewActionData.value = ViewActionEvent.MoveFile(files.first().fileInfo.team, parents, folderIds, fileIds)
    }
    
    /**
     * Cloud search results match no branch here, so only feed, feed-reply and chat files are sent
     * to the cloud.
     */
    private fun saveToCloud(files: List<SearchFileModel>) {
        val feedFiles = mutableListOf<SearchedFile>()
        val replyFiles = mutableListOf<SearchedFile>()
        val roomFiles = mutableListOf<SearchedFile>()
        files.forEach { 
            when (it.searchedFile) {
                is SearchedFeedFile -> feedFiles.add(it.searchedFile)
                is SearchedFeedReplyFile -> replyFiles.add(it.searchedFile)
                is SearchedChatFile -> roomFiles.add(it.searchedFile)
            }
        }
        // Feed files and replies share one map keyed by feed group; a feed file and a reply in
        // group 5 plus a reply in group 9 give {5: [feed, reply], 9: [reply]}.
        val feedRequest = mutableMapOf<Long, MutableList<FileInfo>>()
        feedFiles.forEach {
            it as SearchedFeedFile
            val list = feedRequest[it.feedGroupIndex] ?: mutableListOf()
            list.add(it.fileInfo)
            feedRequest[it.feedGroupIndex] = list
        }
        replyFiles.forEach {
            it as SearchedFeedReplyFile
            val list = feedRequest[it.feedGroupIndex] ?: mutableListOf()
            list.add(it.fileInfo)
            feedRequest[it.feedGroupIndex] = list
        }
        // Chat files are grouped by room index in the same way.
        val roomRequest = mutableMapOf<Long, MutableList<FileInfo>>()
        roomFiles.forEach {
            it as SearchedChatFile
            val list = roomRequest[it.roomIndex] ?: mutableListOf()
            list.add(it.fileInfo)
            roomRequest[it.roomIndex] = list
        }
        val requests = mutableListOf<CopyFileTo.Params>()
        // There can be at most two requests, one carrying all feed groups and one carrying all
        // rooms, each using the team of the first file in its group.
        if (feedRequest.isNotEmpty()) {
            feedRequest.map { CopyFileTo.FeedFileParam(it.key, it.value) }.let {
                requests.add(CopyFileTo.Params((feedFiles + replyFiles).first().fileInfo.team, it, null, null))
            }
        }
        if (roomFiles.isNotEmpty()) {
            roomRequest.map { CopyFileTo.RoomFileParam(it.key, it.value) }.let {
                requests.add(CopyFileTo.Params((roomFiles.first() as SearchedChatFile).fileInfo.team, null, it, null))
            }
        }
        // Checked over the whole selection, so the notice can mention unavailable files even when
        // they came from a source that was not sent.
        val expiredFileContained = files.map { it.fileInfo }.any { it.isUnavailable() }
        // flatMapSingle starts all requests and onComplete fires only once every one succeeds; the
        // first error ends the stream, and CloudSizeLimitExceeded maps to SaveCloudFailForLimit.
        Observable.fromIterable(requests)
            .flatMapSingle(copyFileToCloud::execute)
            .compose(RxUtil.applyObservableIOToMainThreadSchedulers())
            .let {
                compose(
                    it.subscribeBy(
                        onError = { _error.setValue(it.mapError()) },
                        onComplete = {
                            viewActionData.value = ViewActionEvent.Notice(ViewNoticeData.NoticeSaveToCloud(expiredFileContained))
                        },
                        onNext = SaveToCloudLogger
                    )
                )
            }
    }

    private fun deleteCloudFiles(files: List<SearchFileModel>) {
        // Only cloud files not already in the trash are moved there; on success their rows are
        // replaced in place by copies marked deleted, matched through CloudFileIdSelector.
        val cloudFiles = files.filter { it.searchedFile is SearchedCloudFile && !it.searchedFile.fileInfo.isTrashFile() }
        deleteFileOnCloud.execute(TrashFilesOnCloud.Param(cloudFiles.map { it.fileInfo }, TrashFilesOnCloud.Param.Option.MoveToTrash))
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .let {
                compose(
                    it.subscribeBy(onError = { _error.setValue(it.mapError()) }, onComplete = {
                        val result = cloudFiles.map { 
                            val copy = it.fileInfo.copy()
                            copy.apply { setDeleted() }
                            SearchedCloudFile(copy, it.fileOwnerName, it.searchedQuery)
                        }.map(viewModelMapper)
                        viewActionData.value = ViewActionEvent.Notice(ViewNoticeData.NoticeDeleteFile(result))
                        pagingListData.value?.onModified(result, CloudFileIdSelector)
                    })
                )
            }
    }
    
    private fun showDeletePermanentlyConfirm(files: List<SearchFileModel>) {
        // Only the confirm button triggers the deletion; the cancel button has no action.
        val alertData = ViewActionEvent.Alert(null, R.string.confirm_permanently_delete_file, R.string.dialog_confirm, {
                deleteCloudFilesPermanently(files)
            }, R.string.dialog_cancel, null)
        viewActionData.value = alertData
    }
    
    private fun deleteCloudFilesPermanently(files: List<SearchFileModel>) {
        // Every file passed in is sent without filtering, and on success the rows are removed from
        // the list rather than updated.
        deleteFileOnCloud.execute(TrashFilesOnCloud.Param(files.map { it.fileInfo }, TrashFilesOnCloud.Param.Option.DeletePermanently))
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .let {
                it.subscribeBy(onError = { _error.setValue(it.mapError()) }, onComplete = {
                    viewActionData.value = ViewActionEvent.Notice(ViewNoticeData.NoticeDeleteFilePermanently(files))
                    pagingListData.value?.deleteItems(files, CloudPermanentFileIdSelector)
                })
            }.let(::compose)
    }
    
    private fun deleteTrashFiles(files: List<SearchFileModel>) {
        // Only cloud files already in the trash are deleted, and their rows are removed; the
        // notice reuses the permanent-delete message.
        val trashFiles = files.filter { it.searchedFile is SearchedCloudFile && it.fileInfo.isTrashFile() }
        deleteFileOnCloud.execute(TrashFilesOnCloud.Param(trashFiles.map { it.fileInfo }, TrashFilesOnCloud.Param.Option.DeleteFromTrash))
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .let {
                it.subscribeBy(onError = { _error.setValue(it.mapError()) }, onComplete = {
                    viewActionData.value = ViewActionEvent.Notice(ViewNoticeData.NoticeDeleteFilePermanently(trashFiles))
                    pagingListData.value?.deleteItems(trashFiles, TrashFileIdSelector)
                })
            }.let(::compose)
    }
    
    private fun restoreTrashFiles(files: List<SearchFileModel>) {
        // Only trashed cloud files are restored; their rows are replaced in place by copies marked
        // restored, matched through RestoreFileIdSelector.
        val trashFiles = files.filter { it.searchedFile is SearchedCloudFile && it.fileInfo.isTrashFile() }
        deleteFileOnCloud.execute(TrashFilesOnCloud.Param(trashFiles.map { it.fileInfo }, TrashFilesOnCloud.Param.Option.RestoreTrash))
            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
            .let {
                it.subscribeBy(onError = { _error.setValue(it.mapError()) }, onComplete = {
                    val result = trashFiles.map {
                        val copy = it.fileInfo.copy()
                        copy.apply { setRestored() }
                        SearchedCloudFile(copy, it.fileOwnerName, it.searchedQuery)
                    }.map(viewModelMapper)
                    viewActionData.value = ViewActionEvent.Notice(ViewNoticeData.NoticeRestoreTrashFile(result))
                    pagingListData.value?.onModified(result, RestoreFileIdSelector)
                })
            }.let(::compose)
    }
    
    /**
     * exit only reaches NoNetwork; for example 406 becomes ExpiredFile, 403 becomes UnKnown, 500
     * becomes NoNetwork(exit), and any non-HTTP error other than the size limit becomes UnKnown.
     */
    private fun Throwable.mapError(exit: Boolean = false): Error {
        return when (this) {
            is CloudSizeLimitExceeded -> Error.SaveCloudFailForLimit
            is HttpException -> {
                when (this.code()) {
                    403 -> Error.UnKnown
                    406 -> Error.ExpiredFile
                    else -> Error.NoNetwork(exit)
                }
            }
            else -> Error.UnKnown
        }
    }
    
    /**
     * Returns the same disposable so calls can be chained with let(::compose).
     */
    private fun compose(disposable: Disposable): Disposable {
        compositeDisposable.add(disposable)
        return disposable
    }
    
    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending subscription while leaving the container usable, unlike
        // dispose.
        compositeDisposable.clear()
    }
    
    /**
     * This block runs after all property initializers above it, so both mediators and their lazy
     * sources already exist.
     */
    init {
        errorData.addSource(_sourceStateData) { state ->
            state ?: return@addSource
            // Only Failure and Empty produce errors; every other search state is ignored here.
            if (state is SearchState.Failure) {
                errorData.postValue(state.throwable.mapError())
            } else if (state is SearchState.Empty) {
                errorData.postValue(Error.EmptyFiles)
            }
        }
        errorData.addSource(_error) {
            it ?: return@addSource
            errorData.postValue(it)
        }
        
        // Any search state other than Loading clears the spinner, and since either source can
        // write, the latest update from the search or from a one-off request wins.
        loadingData.addSource(_sourceStateData) { state ->
            state ?: return@addSource
            if (state is SearchState.Loading) {
                loadingData.postValue(LoadingState(true))
            } else loadingData.postValue(LoadingState(false))
        }
        loadingData.addSource(_loading) {
            it ?: return@addSource
            if (it) loadingData.postValue(LoadingState(true))
            else loadingData.postValue(LoadingState(false))
        }
    }

    /**
     * Because this when is used as an expression it must be exhaustive, so adding a Category value
     * will not compile until it is mapped here.
     */
    internal fun convert(category: Category) =
        when (category) {
            Category.FeedGroup -> SearchFileOnRemote.Type.FeedGroup
            Category.Conversation -> SearchFileOnRemote.Type.Conversation
            Category.Stash -> SearchFileOnRemote.Type.Stash
            Category.Cloud -> SearchFileOnRemote.Type.Cloud
        }

    /**
     * Loads teams on I/O, maps them to a list of Team and pairs that list with the categories,
     * then delivers on the main thread; postValue lets the loading flags be set from any thread.
     */
    private fun getTeamsAndCategory(): Single<Pair<List<Team>, List<Category>>> {
        return getTeams.execute(Unit)
            .map(TeamListMapper)
            .map(TeamCategoryPairer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _loading.postValue(true) }
            .doFinally { _loading.postValue(false) }
    }

    /**
     * Reads the team's feed groups from local storage and resolves the requested group through
     * FeedGroupInfoMapper; as a Single built with flatMapSingle, an empty source fails with
     * NoSuchElementException, which mapError reports as UnKnown.
     */
    private fun getFeedGroupInfo(teamIndex: Long, feedGroupIndex: Long): Single<FeedGroupInfo> {
        return feedGroupRepository.getTeamFeedsFromLocal(teamIndex)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapSingle(FeedGroupInfoMapper(feedGroupIndex))
    }
    
    /**
     * Fetches the room on I/O and delivers it on the main thread so the success handler can set
     * LiveData directly.
     */
    private fun getRoomInfo(roomIndex: Long): Single<RoomInfo> {
        return roomRepository.getRoom(roomIndex)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Delegates to FileInfo's copy(id) with the same id; onFileMoved, deleteCloudFiles and
     * restoreTrashFiles apply setMoved, setDeleted and setRestored to its result.
     */
    private fun FileInfo.copy(): FileInfo = copy(id)
}
