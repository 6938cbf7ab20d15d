/*
 * Runs a screen that searches a team's cloud storage, loads the results in pages and acts on the
 * files the user selects. Search requests go through RestApi on the IO scheduler and land in the
 * shared SearchCloudAdapter. loadingStart and loadingComplete wrap each request and set the
 * isLoading flag, which also stops page loads from overlapping. After a long press, each click
 * rebuilds selectedFilesType from the adapter's four selection maps, and the bottom-menu actions
 * branch on that type. Copy and move open a folder picker and finish in onActivityResult, using
 * the selectedFiles snapshot taken before the picker opened; finished changes are posted on
 * CloudPresenter.eventBus.
 */
package com.peltavex.teamup.ui.filecollection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.api.retrofit.response.CloudSearchFile;
import com.peltavex.teamup.data.model.FileCopyResult;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.domain.GetStorageParentFoldersAll;
import com.peltavex.teamup.ui.filecollection.adapter.SearchCloudAdapter;
import com.peltavex.teamup.ui.filecollection.event.ChangeFileEvent;
import com.peltavex.teamup.ui.image.ImageDetailViewActivity;
import com.peltavex.teamup.ui.share.ShareActivity;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.Utility;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The search, delete, restore and permanent-delete callbacks are observed on the Android main
 * thread, so they update the flags and selectedFiles below on the same thread as the click
 * handlers.
 */
public class SearchCloudPresenter implements SearchCloudContract.Presenter {

    /**
     * onActivityResult uses this code and the next one to tell a copy result from a move result,
     * so the two values must differ.
     */
    private static final int REQUEST_CODE_COPY = 1;
    private static final int REQUEST_CODE_MOVE = 2;

    private Context context;
    private CompositeDisposable compositeDisposable;
    private SearchCloudContract.View view;
    private long team;
    /**
     * Field initializers run in order, so restApi is set before getStorageParentFoldersAll below
     * is built with it.
     */
    private RestApi restApi = RestApi.getInstance();
    private SearchCloudAdapter adapter;

    /**
     * Set once a page comes back empty and reset only by searchTop, so no further pages are
     * requested for the same query.
     */
    private boolean endOfSearch;
    /**
     * Set by loadingStart and cleared by loadingComplete, which doFinally calls when each request
     * ends, whether it succeeds or fails. searchAfter returns early while this is true, so
     * repeated scroll triggers never send two page requests at once.
     */
    private boolean isLoading;

    private boolean isSelectMode;

    /**
     * Rebuilt by updateBottomMenu after every selection click. While it is Etc, none of the action
     * switches match a case, so those actions do nothing.
     */
    private Type selectedFilesType = Type.Etc;

    private GetStorageParentFoldersAll getStorageParentFoldersAll = new GetStorageParentFoldersAll(restApi);

    /**
     * A snapshot taken by the delete, copy, move, restore and permanent-delete actions. For copy
     * and move it is read only after the picker returns, so nothing may replace it between
     * starting the picker and onActivityResult.
     */
    private ArrayList<FileInfo> selectedFiles;
    /**
     * Page size for both search calls: a first page of 100 items makes the next request start at
     * offset 100.
     */
    private static final int LOAD_COUNT = 100;

    public SearchCloudPresenter(Context context, SearchCloudContract.View view, long team, SearchCloudAdapter adapter) {
        this.context = context;
        this.view = view;
        this.team = team;
        this.adapter = adapter;
        // Holds the search, delete and restore requests so that cancelRequest can drop them all
        // with one clear.
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void searchTop(String q) {
        // Drops any pending request first, so a late response to an earlier query cannot overwrite
        // this one's results.
        cancelRequest();
        loadingStart();
        endOfSearch = false;
        // The list is cleared in place before the request, so the old results disappear at once,
        // even if the request later fails.
        adapter.getFiles().clear();
        // searchAfter pages with the stored string, so it is the new query from here on.
        adapter.setSearchStr(q);
        adapter.notifyDataSetChanged();

        // The trimmed query is Base64-encoded from its bytes in the platform default charset.
        // NO_WRAP keeps the result on one line with no trailing newline, so "  cat " and "cat"
        // send the same string.
        String query = Base64.encodeToString(q.trim().getBytes(), Base64.NO_WRAP);
        Disposable disposable = restApi.searchFileCloud(team, 0, LOAD_COUNT, query, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::loadingComplete)
                .subscribe(res -> {
                    List<FileInfo> fileInfoList = CloudSearchFile.Companion.mapToFileInfo(res.getFiles());

                    // An empty first page shows the empty view and leaves the list empty, as
                    // cleared above.
                    if (!res.getFiles().isEmpty()) {
                        // setFiles replaces the list instead of appending to it, because this is
                        // always the first page of a new query.
                        adapter.setFiles(fileInfoList);
                        adapter.notifyDataSetChanged();
                        view.hideEmptyView();
                    } else {
                        view.showEmptyView();
                    }
                }, error -> {
                    error.printStackTrace();
                    showSnackbar(R.string.temporarily_fail_to_request);
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void searchAfter() {
        // Stops after a page has come back empty, and stops while a request is still running.
        if (endOfSearch || isLoading) return;
        String str = adapter.getSearchStr();
        // Nothing is paged until searchTop has stored a non-empty query string.
        if (TextUtils.isEmpty(str)) return;

        loadingStart();
        String query = Base64.encodeToString(str.trim().getBytes(), Base64.NO_WRAP);
        // The offset is the adapter's current item count, so after one full page of 100 the next
        // request asks for 100 items starting at 100.
        Disposable disposable = restApi.searchFileCloud(team, adapter.getItemCount(), LOAD_COUNT, query, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::loadingComplete)
                .subscribe(res -> {
                    List<FileInfo> fileInfoList = CloudSearchFile.Companion.mapToFileInfo(res.getFiles());

                    // Only an empty page ends the search: with pages of 100 and then 40, a third
                    // request at offset 140 comes back empty and sets endOfSearch.
                    if (!res.getFiles().isEmpty()) {
                        adapter.addFiles(fileInfoList);
                        adapter.notifyDataSetChanged();
                    } else {
                        endOfSearch = true;
                    }
                }, error -> {
                    error.printStackTrace();
                    showSnackbar(R.string.temporarily_fail_to_request);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 파일 클릭
     */
    @Override
    public void onItemClick(RecyclerView.Adapter adapter, int position) {
        // In select mode a tap only changes the selection and never opens the item.
        if (isSelectMode) {
            this.adapter.select(position);
            this.adapter.notifyDataSetChanged();

            // 선택 개수+용량 업데이트
            Collection<FileInfo> files = this.adapter.getSelectedCloudFiles();
            // Adds up the size field of each item returned by getSelectedCloudFiles; sizes of 1000
            // and 2500 give 3500, which Utility.makeFileSize then formats for display.
            long sum = 0;
            for (FileInfo f : files) sum += f.size;
            view.updateSelectedCount(files.size(), Utility.makeFileSize(sum));

            // Must run after the adapter's selection has changed, so that selectedFilesType and
            // the menu match the new maps.
            updateBottomMenu();
        } else {
            // The position indexes the adapter's file list directly.
            FileInfo f = this.adapter.getFiles().get(position);

            // 휴지통 파일은 열 수 없음
            if (f.isTrashFile()) {
                showSnackbar(R.string.cannot_open_trashfile);
            } else if (f.isDirectory()) {
                // Loads the folder's ancestor chain so that the folder screen can open with its
                // full path.
                getStorageParentFoldersAll.execute(new GetStorageParentFoldersAll.Param(context, team, f.id))
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribe(fileInfoList -> {
                            if (f.isDirectory() && !fileInfoList.isEmpty()) {
                                // response includes the folder itself
                                fileInfoList.remove(fileInfoList.size() - 1);
                            }
                            // The ancestor list, without the folder itself, is passed as the
                            // parent chain of the opened folder.
                            view.startActivity(FileCollectionActivity.createCloudJump(team, context, f, fileInfoList));
                        }, error -> {
                            error.printStackTrace();
                            showSnackbar(R.string.temporarily_fail_to_request);
                        });
            } else {
                // A tapped non-folder opens in the single-item viewer, as a cloud or a stash item
                // depending on isCloudFile.
                if (f.isCloudFile()) {
                    view.startActivity(ImageDetailViewActivity.createCloudSingle(context, team, f));
                } else {
                    view.startActivity(ImageDetailViewActivity.createStashSingle(context, team, f));
                }
            }
        }
    }

    /**
     * 파일을 길게 누르면 - 셀렉트 모드 진입
     */
    @Override
    public void onItemLongClick(RecyclerView.Adapter adapter, int position) {
        // When this build flag is set, select mode cannot be entered by a long press, so the
        // bottom-menu actions cannot be reached this way.
        if (BuildConfig.DISABLE_DOWNLOAD) return;

        // A long press while select mode is already on does nothing; otherwise it turns the mode
        // on and then reuses onItemClick, so the pressed item becomes the first selection and the
        // menu updates.
        if (!isSelectMode()) {
            setSelectionMode(true);
            onItemClick(adapter, position);
        }
    }

    /**
     * 이동/복사 후
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves select mode, the selection and selectedFiles as they were.
        if (resultCode != Activity.RESULT_OK) return;
        // Any other request code is ignored.
        switch (requestCode) {
            case REQUEST_CODE_COPY:
                finishingWithCopyResult(data);
                break;
            case REQUEST_CODE_MOVE:
                finishingWithMoveResult(data);
                break;
        }
    }

    @Override
    public boolean isSelectMode() {
        return isSelectMode;
    }

    @Override
    public boolean onBackPressed() {
        // The first back press only leaves select mode and returns false; true comes back only
        // when select mode was already off.
        if (isSelectMode) {
            setSelectionMode(false);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void setSelectionMode(boolean selected) {
        // Turning the mode off also clears the adapter's selection maps but does not reset
        // selectedFilesType; the next updateBottomMenu call sets that.
        isSelectMode = selected;
        if (isSelectMode) {
            view.startActionMode();
        } else {
            view.hideBottomMenu();
            view.finishActionMode();
            adapter.clearSelectedFiles();
        }
        // The adapter is told the new mode and redrawn in both cases, so every row's selection
        // look changes at once.
        adapter.setSelectMode(isSelectMode);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickDownload() {
        downloadFromCloud();
    }

    @Override
    public void onClickDelete() {
        // Gathers the ids to send, which are the map keys, from the selection maps chosen by the
        // current type. Merging the maps into one map sends each key only once.
        loadingStart();
        selectedFiles = new ArrayList<>();

        Map<String, FileInfo> currentSelectedFilesMap = new HashMap<>();

        // The trash types and Etc match no case here, so the map stays empty and the else branch
        // below only ends the loading state.
        switch (selectedFilesType) {
            // 클라우드 뷰에서
            case CloudSingleFolder:
            case CloudMultipleFolders: {
                currentSelectedFilesMap.putAll(adapter.selectedCloudFolders);
                selectedFiles.addAll(adapter.selectedCloudFolders.values());
                break;
            }
            case CloudSingleFile:
            case CloudMultipleFiles: {
                currentSelectedFilesMap.putAll(adapter.selectedCloudFiles);
                selectedFiles.addAll(adapter.selectedCloudFiles.values());
                break;
            }
            case CloudFolderFile: {
                currentSelectedFilesMap.putAll(adapter.selectedCloudFolders);
                currentSelectedFilesMap.putAll(adapter.selectedCloudFiles);
                selectedFiles.addAll(adapter.selectedCloudFolders.values());
                selectedFiles.addAll(adapter.selectedCloudFiles.values());
                break;
            }

            // 스태시 뷰에서
            case StashSingleFile:
            case StashMultipleFiles: {
                currentSelectedFilesMap.putAll(adapter.selectedStashFiles);
                selectedFiles.addAll(adapter.selectedStashFiles.values());
                break;
            }

            // 검색 결과
            // 선택한 하나 또는 여러개의 폴더가 검색됨
            case CloudStashMultipleFolder: {
                currentSelectedFilesMap.putAll(adapter.selectedCloudFolders);
                selectedFiles.addAll(adapter.selectedCloudFolders.values());
                break;
            }

            // 선택한 하나 또는 여러개의 파일이 검색됨
            case CloudStashMultipleFiles: {
                currentSelectedFilesMap.putAll(adapter.selectedCloudFiles);
                currentSelectedFilesMap.putAll(adapter.selectedStashFiles);
                selectedFiles.addAll(adapter.selectedCloudFiles.values());
                selectedFiles.addAll(adapter.selectedStashFiles.values());
                break;
            }
            case CloudStashFolderFiles: {
                currentSelectedFilesMap.putAll(adapter.selectedCloudFolders);
                currentSelectedFilesMap.putAll(adapter.selectedCloudFiles);
                currentSelectedFilesMap.putAll(adapter.selectedStashFiles);
                selectedFiles.addAll(adapter.selectedCloudFolders.values());
                selectedFiles.addAll(adapter.selectedCloudFiles.values());
                selectedFiles.addAll(adapter.selectedStashFiles.values());
                break;
            }
        }

        if (!currentSelectedFilesMap.keySet().isEmpty()) {
            // The request sends the map's keys; the FileInfo values are kept for marking once the
            // request succeeds.
            Disposable disposable = restApi.moveCloudFileToTrash(team, new ArrayList<>(currentSelectedFilesMap.keySet()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::loadingComplete)
                    .subscribe(() -> {
                        // 완료하면 삭제 상태로 표시한다
                        for (FileInfo f : currentSelectedFilesMap.values()) {
                            // Marks in place the FileInfo objects taken from the selection maps,
                            // instead of removing them, and then redraws.
                            f.setDeleted();
                        }
                        adapter.notifyDataSetChanged();

                        // The count is the number of distinct entries: 2 folders and 3 files give
                        // 5.
                        showSnackbar(String.format(context.getString(R.string.drive_file_deletion_complete_alert), currentSelectedFilesMap.values().size()));

                        // Comes after the marking and the message, because leaving select mode
                        // clears the adapter's selection maps.
                        setSelectionMode(false);

                        // 왼쪽 목록의 휴지통 업데이트
                        CloudPresenter.eventBus.post(ChangeFileEvent.createDeleteEvent(FileInfo.trashRoot(context, team), selectedFiles));
                    }, error -> {
                        error.printStackTrace();
                        showSnackbar(R.string.temporarily_fail_to_request);
                    });
            compositeDisposable.add(disposable);
        } else {
            // Ends the loading state started at the top of this method when there is nothing to
            // send.
            loadingComplete();
        }
    }

    @Override
    public void onClickOpen() {
        // Only the two single-file types open a viewer; every other type just leaves select mode
        // below.
        FileInfo f;
        switch (selectedFilesType) {
            case CloudSingleFile: {
                // A single type is set only when its map holds exactly one entry, so next()
                // returns that entry.
                f = adapter.selectedCloudFiles.values().iterator().next();
                view.startActivity(ImageDetailViewActivity.createCloudSingle(context, team, f));
                break;
            }
            case StashSingleFile:{
                f = adapter.selectedStashFiles.values().iterator().next();
                view.startActivity(ImageDetailViewActivity.createStashSingle(context, team, f));
                break;
            }
        }

        setSelectionMode(false);
    }

    @Override
    public void onClickShare() {
        // Only cloud files are shared. For any other type the list stays empty, nothing starts,
        // and select mode stays on.
        ArrayList<FileInfo> list = new ArrayList<>();
        switch (selectedFilesType) {
            // 클라우드 뷰에서
            case CloudSingleFile:
            case CloudMultipleFiles: {
                list.addAll(adapter.selectedCloudFiles.values());
                break;
            }
        }
        if (!list.isEmpty()) {
            view.startActivity(ShareActivity.createFromCloud(context, team, list));
            setSelectionMode(false);
        }
    }

    @Override
    public void onClickCopy() {
        // finishingWithCopyResult reads this snapshot after the picker returns.
        selectedFiles = new ArrayList<>();

        HashSet<String> folderIds = new HashSet<>();
        HashSet<String> fileIds = new HashSet<>();

        // 복사 대상 파일/폴더를 셋
        switch (selectedFilesType) {
            case CloudSingleFolder:
            case CloudMultipleFolders: {
                selectedFiles.addAll(adapter.selectedCloudFolders.values());
                folderIds.addAll(adapter.selectedCloudFolders.keySet());
                break;
            }
            case CloudSingleFile:
            case CloudMultipleFiles: {
                selectedFiles.addAll(adapter.selectedCloudFiles.values());
                fileIds.addAll(adapter.selectedCloudFiles.keySet());
                break;
            }
            case CloudFolderFile: {
                selectedFiles.addAll(adapter.selectedCloudFolders.values());
                selectedFiles.addAll(adapter.selectedCloudFiles.values());
                folderIds.addAll(adapter.selectedCloudFolders.keySet());
                fileIds.addAll(adapter.selectedCloudFiles.keySet());
                break;
            }
        }

        // Collects the folders the selected items are in now. Cloud items with no folder all go
        // under the literal "normal" key, and items that are neither add nothing. Because this is
        // a set, two items from the same folder give one entry.
        HashSet<String> sourceFolderIds = new HashSet<>();
        for (FileInfo fileInfo : selectedFiles) {
            if (fileInfo.folder == null) {
                if(fileInfo.isCloudFile()) {
                    sourceFolderIds.add("normal");
                }
            } else {
                sourceFolderIds.add(fileInfo.folder.getId());
            }
        }

        // REQUEST_CODE_COPY sends the picker's result to finishingWithCopyResult.
        view.startActivityForResult(CloudFolderSelectActivity.createCopy(context, team, sourceFolderIds, folderIds, fileIds), REQUEST_CODE_COPY);
    }

    @Override
    public void onClickMove() {
        // Unlike copy, the move snapshot also covers the stash and mixed search-result types.
        selectedFiles = new ArrayList<>();
        HashSet<String> folderIds = new HashSet<>();
        HashSet<String> fileIds = new HashSet<>();
        switch (selectedFilesType) {
            case CloudSingleFolder:
            case CloudMultipleFolders: {
                selectedFiles.addAll(adapter.selectedCloudFolders.values());
                folderIds.addAll(adapter.selectedCloudFolders.keySet());
                break;
            }
            case CloudSingleFile:
            case CloudMultipleFiles: {
                selectedFiles.addAll(adapter.selectedCloudFiles.values());
                fileIds.addAll(adapter.selectedCloudFiles.keySet());
                break;
            }
            case CloudFolderFile: {
                selectedFiles.addAll(adapter.selectedCloudFolders.values());
                selectedFiles.addAll(adapter.selectedCloudFiles.values());
                folderIds.addAll(adapter.selectedCloudFolders.keySet());
                fileIds.addAll(adapter.selectedCloudFiles.keySet());
                break;
            }
            case StashSingleFile:
            case StashMultipleFiles: {
                selectedFiles.addAll(adapter.selectedStashFiles.values());
                fileIds.addAll(adapter.selectedStashFiles.keySet());
                break;
            }
            case CloudStashMultipleFolder: {
                selectedFiles.addAll(adapter.selectedCloudFolders.values());
                folderIds.addAll(adapter.selectedCloudFolders.keySet());
                break;
            }
            case CloudStashMultipleFiles: {
                selectedFiles.addAll(adapter.selectedCloudFiles.values());
                selectedFiles.addAll(adapter.selectedStashFiles.values());
                fileIds.addAll(adapter.selectedCloudFiles.keySet());
                fileIds.addAll(adapter.selectedStashFiles.keySet());
                break;
            }
            case CloudStashFolderFiles: {
                selectedFiles.addAll(adapter.selectedCloudFolders.values());
                selectedFiles.addAll(adapter.selectedCloudFiles.values());
                selectedFiles.addAll(adapter.selectedStashFiles.values());
                folderIds.addAll(adapter.selectedCloudFolders.keySet());
                fileIds.addAll(adapter.selectedCloudFiles.keySet());
                fileIds.addAll(adapter.selectedStashFiles.keySet());
                break;
            }
        }

        HashSet<String> sourceFolderIds = new HashSet<>();
        for (FileInfo fileInfo : selectedFiles) {
            if (fileInfo.folder == null) {
                if(fileInfo.isCloudFile()) {
                    sourceFolderIds.add("normal");
                }
            } else {
                sourceFolderIds.add(fileInfo.folder.getId());
            }
        }
        // REQUEST_CODE_MOVE sends the picker's result to finishingWithMoveResult.
        view.startActivityForResult(CloudFolderSelectActivity.createMove(context, team, sourceFolderIds, folderIds, fileIds), REQUEST_CODE_MOVE);
    }

    @Override
    public void onClickMoveIn() {
        FileInfo f;
        // Closes this screen with the folder that holds the single selected item, plus that
        // folder's ancestors, so that the caller can show it.
        switch (selectedFilesType) {
            case CloudSingleFolder: {
                if (adapter.selectedCloudFolders.values().isEmpty()) return;
                f = adapter.selectedCloudFolders.values().iterator().next();
                break;
            }
            case CloudSingleFile: {
                if (adapter.selectedCloudFiles.values().isEmpty()) return;
                f = adapter.selectedCloudFiles.values().iterator().next();
                break;
            }

            // A stash item needs no request: it returns the stash root with an empty parent chain.
            case StashSingleFile: {
                Intent intent = new Intent();
                intent.putExtra("folder", FileInfo.stashRoot(context, team));
                intent.putExtra("parents", new ArrayList<FileInfo>());
                view.finishWithResult(intent);
                return;
            }

            // Any other type, including every multiple selection, only shows the generic failure
            // message.
            default:
                showSnackbar(R.string.temporarily_fail_to_request);
                return;
        }

        loadingStart();
        getStorageParentFoldersAll.execute(new GetStorageParentFoldersAll.Param(context, team, f.id))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doFinally(this::loadingComplete)
                .subscribe(fileInfoList -> {
                    // With the same ordering that onItemClick relies on, the last element is the
                    // item itself when it is a folder. After it is dropped, the last element is
                    // the containing folder: for folder F with [A, B, F] the target is B and the
                    // parents are [A]; for a file with [A, B] it is the same.
                    ArrayDeque<FileInfo> fileInfoStack = new ArrayDeque<>(fileInfoList);
                    if (f.isDirectory()) {
                        fileInfoStack.pollLast();
                    }
                    FileInfo targetFolder;
                    List<FileInfo> remainStack;
                    // If no ancestor is left, the item is at the top level and the cloud root is
                    // returned with no parents.
                    if (fileInfoStack.isEmpty()) {
                        //루트폴더로 이동
                        targetFolder = FileInfo.cloudRoot(context, team);
                    } else {
                        targetFolder = fileInfoStack.pollLast();
                    }
                    remainStack = new ArrayList<>(fileInfoStack);

                    // 해당 파일이 속한 개인작업함 폴더를 반환
                    Intent intent = new Intent();
                    intent.putExtra("folder", targetFolder);
                    intent.putExtra("parents", new ArrayList<>(remainStack));
                    view.finishWithResult(intent);
                }, error -> {
                    error.printStackTrace();
                    showSnackbar(R.string.temporarily_fail_to_request);
                });
    }

    @Override
    public void onClickTrashRestore() {
        loadingStart();

        // Only the trash types fill the id list; for other types the request is skipped and the
        // loading state ends below.
        selectedFiles = new ArrayList<>();
        ArrayList<String> selectedFileIds = new ArrayList<>();

        switch (selectedFilesType) {
            case TrashSingle:
            case TrashMultiple: {
                selectedFileIds.addAll(adapter.selectedTrashFiles.keySet());
                selectedFiles.addAll(adapter.selectedTrashFiles.values());
                break;
            }
        }

        if (!selectedFileIds.isEmpty()) {
            Disposable disposable = restApi.restoreFilesOnTrash(team, selectedFileIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::loadingComplete)
                    .subscribe(() -> {
                        // Marks the adapter's trash selection in place, and reads it again below;
                        // both must happen before setSelectionMode clears the maps.
                        for (FileInfo t : adapter.selectedTrashFiles.values()) {
                            t.setRestored();
                        }
                        adapter.notifyDataSetChanged();

                        // The count is read here because the next step clears selectedTrashFiles.
                        showSnackbar(String.format(context.getString(R.string.trash_file_restore_result_alert), adapter.selectedTrashFiles.size()));

                        setSelectionMode(false);

                        // 왼쪽 목록의 개인작업함 폴더 업데이트
                        CloudPresenter.eventBus.post(ChangeFileEvent.createRestoreEvent(FileInfo.cloudRoot(context, team), selectedFiles));
                    }, error -> {
                        error.printStackTrace();

                        showSnackbar(R.string.temporarily_fail_to_request);
                    });
            compositeDisposable.add(disposable);
        } else {
            loadingComplete();
        }
    }

    @Override
    public void onClickTrashMoveIn() {
        Intent intent = new Intent();
        intent.putExtra("folder", FileInfo.trashRoot(context, team));
        intent.putExtra("parents", new ArrayList<FileInfo>());
        view.finishWithResult(intent);
    }

    @Override
    public void onClickTrashPerfectDelete() {
        // Loading does not start until the user confirms in the dialog.
        selectedFiles = new ArrayList<>();
        ArrayList<String> selectedFileIds = new ArrayList<>();

        switch (selectedFilesType) {
            case TrashSingle:
            case TrashMultiple: {
                selectedFileIds.addAll(adapter.selectedTrashFiles.keySet());
                selectedFiles.addAll(adapter.selectedTrashFiles.values());
                break;
            }
        }

        if (!selectedFileIds.isEmpty()) {
            // The request is sent only from the dialog's confirm callback; the dialog text shows
            // the number of ids, for example 3.
            view.showDeleteTrashFilesDialog(v -> {
                loadingStart();
                Disposable disposable = restApi.deletePermanentlyOnTrash(team, selectedFileIds)
                        .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                        .doFinally(this::loadingComplete)
                        .subscribe(() -> {
                            // Unlike restore and delete, these items leave the list entirely;
                            // remove matches them by FileInfo equality.
                            for (FileInfo t : adapter.selectedTrashFiles.values()) {
                                adapter.getFiles().remove(t);
                            }
                            adapter.notifyDataSetChanged();

                            // The count is read before setSelectionMode clears the selection maps
                            // on the next step.
                            showSnackbar(String.format(context.getString(R.string.trash_file_perfect_delete_result_alert), adapter.selectedTrashFiles.size()));

                            setSelectionMode(false);

                            // notify permanent deletion
                            CloudPresenter.eventBus.post(ChangeFileEvent.createPerfectDeleteEvent(selectedFiles));
                        }, error -> {
                            error.printStackTrace();

                            showSnackbar(R.string.temporarily_fail_to_request);
                        });
                compositeDisposable.add(disposable);
            }, context.getString(R.string.perfect_delete), String.format(context.getString(R.string.delete_trash_files_alert_content), selectedFileIds.size()));
        }
    }

    private void updateBottomMenu() {
        // A trash selection counts only when it is the only kind selected; trash items mixed with
        // any other kind fall through to Etc at the end.
        if (adapter.selectedTrashFiles.isEmpty()) {
            if (adapter.selectedCloudFolders.isEmpty() && adapter.selectedCloudFiles.isEmpty()) {
                // Stash files alone: one file gives StashSingleFile and two or more give
                // StashMultipleFiles.
                if (!adapter.selectedStashFiles.isEmpty()) {
                    if (adapter.selectedStashFiles.size() == 1) {
                        // [스태시 박스에서] 파일 1개만 선택
                        view.setStashSingleSelected();
                        selectedFilesType = Type.StashSingleFile;
                    } else {
                        // [스태시 박스에서] 파일 두개 이상 선택
                        view.setStashMultipleSelected();
                        selectedFilesType = Type.StashMultipleFiles;
                    }
                    return;
                }
            } else {
                // Cloud items with no stash files: 1 folder gives CloudSingleFolder, 3 files give
                // CloudMultipleFiles, and 1 folder with 1 file gives CloudFolderFile.
                if (adapter.selectedStashFiles.isEmpty()) {
                    if (!adapter.selectedCloudFolders.isEmpty() && adapter.selectedCloudFiles.isEmpty()) {
                        if (adapter.selectedCloudFolders.size() == 1) {
                            // [클라우드 박스에서] 폴더 1개만 선택
                            view.setCloudSingleFolderSelected();
                            selectedFilesType = Type.CloudSingleFolder;
                        } else {
                            // [클라우드 박스에서] 폴더 두개 이상 선택
                            view.setCloudMultipleFolderSelected();
                            selectedFilesType = Type.CloudMultipleFolders;
                        }
                    } else if (adapter.selectedCloudFolders.isEmpty() && !adapter.selectedCloudFiles.isEmpty()) {
                        if (adapter.selectedCloudFiles.size() == 1) {
                            // [클라우드 박스에서] 파일 1개만 선택
                            view.setCloudSingleFileSelected();
                            selectedFilesType = Type.CloudSingleFile;
                        } else {
                            // [클라우드 박스에서] 파일 두개 이상 선택
                            view.setCloudMultipleFileSelected();
                            selectedFilesType = Type.CloudMultipleFiles;
                        }
                    } else {
                        // [클라우드 박스에서] 폴더, 파일 모두 선택
                        view.setCloudFileFolderSelected();
                        selectedFilesType = Type.CloudFolderFile;
                    }
                    return;
                } else {
                    // Reached with stash files plus at least one cloud item: 2 cloud files with 1
                    // stash file give CloudStashMultipleFiles, and 1 cloud folder with 1 stash
                    // file gives CloudStashFolderFiles.
                    if (!adapter.selectedCloudFolders.isEmpty() && adapter.selectedCloudFiles.isEmpty() && adapter.selectedStashFiles.isEmpty()) {
                        // [개인 작업함 / 스태시 박스에서] 폴더만 검색결과에서 선택
                        view.setCloudStashMultipleFolderSelected();
                        selectedFilesType = Type.CloudStashMultipleFolder;
                        return;
                    } else if (adapter.selectedCloudFolders.isEmpty() && !adapter.selectedCloudFiles.isEmpty() && !adapter.selectedStashFiles.isEmpty()) {
                        // [개인 작업함 / 스태시 박스에서] 파일만 검색결과에서 선택
                        view.setCloudStashMultipleFileSelected();
                        selectedFilesType = Type.CloudStashMultipleFiles;
                        return;
                    } else if (!adapter.selectedCloudFolders.isEmpty() && (!adapter.selectedCloudFiles.isEmpty() || !adapter.selectedStashFiles.isEmpty())) {
                        // [개인 작업함 / 스태시 박스에서] 폴더,파일 모두 검색 결과로 선택
                        view.setCloudStashFileFolderSelected();
                        selectedFilesType = Type.CloudStashFolderFiles;
                        return;
                    }
                }
            }
        } else {
            if (adapter.selectedCloudFolders.isEmpty() && adapter.selectedCloudFiles.isEmpty() && adapter.selectedStashFiles.isEmpty()) {
                // [휴지통 박스에서] 파일만 선택
                if (adapter.selectedTrashFiles.size() == 1) {
                    // 파일 1개만 선택
                    view.setTrashSingleSelected();
                    selectedFilesType = Type.TrashSingle;
                } else {
                    // 파일 두개 이상 선택
                    view.setTrashMultipleSelected();
                    selectedFilesType = Type.TrashMultiple;
                }
                return;
            }
        }
        // Any combination not returned above, such as an empty selection after the last item is
        // deselected, hides the menu and sets Etc.
        view.hideBottomMenu();
        selectedFilesType = Type.Etc;
    }

    private void finishingWithCopyResult(Intent data) {
        // The picker's "toast" text is shown as is.
        String toastMessage = data.getStringExtra("toast");
        showSnackbar(toastMessage);
        FileInfo targetFolder = data.getParcelableExtra("folder");

        // Each copy result pairs an original id with the id of its new copy; the map below is
        // keyed by the original id.
        List<FileCopyResult> results = data.getParcelableArrayListExtra("copyresults");

        Map<String, String> resultMap = new HashMap<>();
        for (FileCopyResult res : results) {
            resultMap.put(res.origin, res.id);
        }

        ArrayList<FileInfo> newlyCopied = new ArrayList<>();
        // Builds each copy from the matching snapshot item, using the new id that was mapped from
        // the item's own id and the target folder, and then clones it.
        for (FileInfo f : selectedFiles) {
            try {
                newlyCopied.add(f.copyFile(resultMap.get(f.id), targetFolder).clone());
            } catch (CloneNotSupportedException e) {
                // If cloning fails, that item is skipped, so newlyCopied can be shorter than
                // selectedFiles.
                e.printStackTrace();
            }
        }

        // The copies are put at the top of the current results; setSelectionMode below redraws the
        // list.
        adapter.getFiles().addAll(0, newlyCopied);

        //이벤트 버스 타도록
        CloudPresenter.eventBus.post(ChangeFileEvent.createCopyEvent(targetFolder, newlyCopied));
        setSelectionMode(false);
    }

    private void finishingWithMoveResult(Intent data) {
        String toastMessage = data.getStringExtra("toast");
        showSnackbar(toastMessage);
        FileInfo targetFolder = data.getParcelableExtra("folder");

        // Updates the snapshot objects in place; the redraw comes from setSelectionMode's
        // notifyDataSetChanged at the end.
        for (FileInfo f : selectedFiles) {
            f.setMoved(targetFolder);
        }

        //이벤트 버스 타도록
        CloudPresenter.eventBus.post(ChangeFileEvent.createMoveEvent(targetFolder, selectedFiles));
        setSelectionMode(false);
    }

    private void loadingStart() {
        view.showProgressBar();
        isLoading = true;
    }

    private void loadingComplete() {
        view.hideProgressBar();
        isLoading = false;
    }

    private void showSnackbar(@StringRes int stringRes) {
        showSnackbar(context.getString(stringRes));
    }

    private void showSnackbar(String message) {
        view.showSnackbar(message);
    }

    /**
     * clear disposes the requests but keeps the container usable, so later requests can still be
     * added to it; calling dispose would make it dispose every later addition at once.
     */
    private void cancelRequest() {
        compositeDisposable.clear();
        loadingComplete();
    }

    /**
     * Only file types are downloaded. Folder, trash and mixed folder types leave the list empty,
     * and no download starts.
     */
    private void downloadFromCloud() {
        ArrayList<FileInfo> list = new ArrayList<>();
        switch (selectedFilesType) {
            // 클라우드뷰에서
            case CloudSingleFile:
            case CloudMultipleFiles: {
                list.addAll(adapter.selectedCloudFiles.values());
                break;
            }
            // 스태시 뷰에서
            case StashSingleFile:
            case StashMultipleFiles: {
                list.addAll(adapter.selectedStashFiles.values());
                break;
            }
            // 검색 결과
            case CloudStashMultipleFiles: {
                list.addAll(adapter.selectedCloudFiles.values());
                list.addAll(adapter.selectedStashFiles.values());
                break;
            }
        }
        if (!list.isEmpty()) {
            view.startDownloadService(team, list);
        }
    }

    /**
     * 파일 선택 상태 타입
     */
    private enum Type {
        /**
         * Only updateBottomMenu sets these values, and the action handlers switch on them to pick
         * which selection maps to read.
         */
        CloudSingleFolder,
        CloudMultipleFolders,
        CloudSingleFile,
        CloudMultipleFiles,
        CloudFolderFile,

        // 스태시 뷰에서
        StashSingleFile,
        StashMultipleFiles,

        // 휴지통 뷰에서
        TrashSingle,
        TrashMultiple,

        // 검색 결과
        CloudStashMultipleFolder,
        CloudStashMultipleFiles,
        CloudStashFolderFiles,


        Etc // 이도저도 아닌 경우
    }
}
