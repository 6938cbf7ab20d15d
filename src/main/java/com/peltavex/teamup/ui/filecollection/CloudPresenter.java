/*
 * Runs a cloud file browser screen that shows one of three lists (drive, stash, trash) from a
 * menu, loads each list from the REST API in pages of MAX_COUNT, and keeps the shown list in step
 * with local edits and with events from the shared EventBus. start must run first: it checks the
 * network, stores the team and picks the first load for the intent mode (root, attach or jump to a
 * folder). Every load goes through loadingStart and loadingComplete, and the isLoading flag they
 * set makes any new load return early while one is running. lastIndex and lastCount track the
 * server paging offset and total, and local inserts and removes keep them aligned. Selection mode,
 * the options menu and the bottom menu are rebuilt from the adapter's selection on each change,
 * and unSubscribe disposes pending requests and unregisters from the bus.
 */
package com.peltavex.teamup.ui.filecollection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.api.retrofit.request.FolderNameRequest;
import com.peltavex.teamup.api.upload.FileUploadService;
import com.peltavex.teamup.common.NetworkConnectivityObserver;
import com.peltavex.teamup.data.model.FileCopyResult;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.FileList;
import com.peltavex.teamup.data.model.SelectedFile;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.ui.filecollection.adapter.CloudAdapter;
import com.peltavex.teamup.ui.filecollection.adapter.FileCollectionMenuAdapter;
import com.peltavex.teamup.ui.filecollection.event.ChangeFileEvent;
import com.peltavex.teamup.ui.filecollection.event.UploadCompleteEvent;
import com.peltavex.teamup.ui.filecollection.filter.FileCollectionFilterActivity;
import com.peltavex.teamup.ui.image.ImageDetailViewActivity;
import com.peltavex.teamup.ui.share.ShareActivity;
import com.peltavex.teamup.util.JsonParser;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.Utility;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudPresenter implements FileCollectionContract.Presenter {
    private static final String TAG = CloudPresenter.class.getCanonicalName();

    /**
     * Positions in the type menu, compared with menuAdapter.getTypePosition(); the order matches
     * the menu arrays built in start, where attach mode lists only the first two.
     */
    private static final int MY_CLOUD = 0;
    private static final int STASH = 1;
    private static final int TRASHCAN = 2;
    /**
     * Page size for every list request; scrolling to the end asks for the next MAX_COUNT items
     * from offset lastIndex.
     */
    private static final int MAX_COUNT = 100;

    /**
     * Intent extra key for the chosen files returned to the caller in attach and send flows.
     */
    public static final String KEY_RESULT_FILES = "ResultFiles";

    /**
     * Request codes that onActivityResult switches on; the upload code comes from
     * FileCollectionActivity.
     */
    private static final int REQUEST_CODE_SEARCH = 80;
    private static final int REQUEST_CODE_FILTER = 81;
    private static final int REQUEST_CODE_FOLDER_SELECT_COPY = 83;
    private static final int REQUEST_CODE_FOLDER_SELECT_MOVE = 84;

    /**
     * A single static bus shared by every presenter instance; the constructor registers and
     * unSubscribe unregisters, and the onEvent methods receive UploadCompleteEvent and
     * ChangeFileEvent posts.
     */
    public static EventBus eventBus = EventBus.builder().build();

    private Context context;
    private TeamRepository teamRepository;
    private CompositeDisposable compositeDisposable;

    private RestApi restApi;
    private FileCollectionActivity.Mode mode;

    private FileCollectionContract.View view;
    private CloudAdapter listAdapter;
    private FileCollectionMenuAdapter menuAdapter;

    /**
     * Set in start and used by every request and by the team and location tagging of loaded files.
     */
    private long teamIndex;
    /**
     * Set by loadingStart and cleared by loadingComplete; loadRoot, loadChilds, loadFilesAfter,
     * jumpToFolder and loadParents return at once while it is true, and onScrolled and
     * onTypeMenuClick do nothing.
     */
    private boolean isLoading;
    /**
     * Set when a next-page request returns no files so onScrolled stops asking; every full reload
     * sets it back to false.
     */
    private boolean endOfFiles;
    /**
     * lastIndex is the offset for the next page and lastCount the server total ("cnt") last seen;
     * e.g. after a first page of 100 out of 250, lastIndex is 100 and lastCount 250, and each
     * local insert or removal moves both by one.
     */
    private long lastIndex;
    private long lastCount;

    /**
     * Folder and breadcrumb to open when the mode is a jump, passed to jumpToFolder from start.
     */
    private FileInfo jumpFolder;
    private ArrayDeque<FileInfo> jumpParents;

    private EstSharedPreference sharedPreference = EstSharedPreference.getInstance();

    /**
     * Sort settings read from preferences at construction and reread by updateFilter; "name" sorts
     * by name, any other value by date, and reverse 0 means ascending while any other value means
     * descending.
     */
    private String order = sharedPreference.getFileSortCriteria();
    private int reverse = sharedPreference.getFileSortReverse();
    /**
     * Sent as the include-folders flag on every drive request; no code here changes it.
     */
    private int includeFolders = 1;

    /**
     * The injected Context doubles as the view, so it must implement FileCollectionContract.View
     * or the cast below throws ClassCastException.
     */
    @Inject
    public CloudPresenter(@Named("intentMode") FileCollectionActivity.Mode mode, Context context, FileCollectionMenuAdapter menuAdapter,
                          CloudAdapter listAdapter, TeamRepository teamRepository, RestApi restApi,
                          @Named("intentJumpFolder") FileInfo jumpFolder, @Named("intentJumpParents") ArrayDeque<FileInfo> jumpParents) {

        this.mode = mode;
        this.context = context;
        this.view = (FileCollectionContract.View) context;
        this.menuAdapter = menuAdapter;
        this.listAdapter = listAdapter;
        this.teamRepository = teamRepository;

        this.jumpFolder = jumpFolder;
        this.jumpParents = jumpParents;

        this.restApi = restApi;

        // Registering here means events can arrive before start sets teamIndex; unSubscribe is the
        // matching cleanup.
        this.compositeDisposable = new CompositeDisposable();
        eventBus.register(this);
    }

    /**
     * Checks the intent mode, which sets titles and the menu size; listAdapter.isAttachMode is a
     * separate flag consulted for selection behaviour.
     */
    private boolean isAttachMode() {
        return mode == FileCollectionActivity.Mode.MODE_CLOUD_ATTACH_MULTIPLE
                || mode == FileCollectionActivity.Mode.MODE_CLOUD_ATTACH_SINGLE;
    }

    private boolean isRootMode() {
        return mode == FileCollectionActivity.Mode.MODE_CLOUD_ROOT;
    }

    private boolean isJumpMode() {
        return mode == FileCollectionActivity.Mode.MODE_CLOUD_JUMP;
    }

    /**
     * Without a network the screen is dismissed before teamIndex is stored, so no load runs.
     */
    @Override
    public void start(long teamIndex) {

        if (!NetworkConnectivityObserver.INSTANCE.isNetworkAvailable()) {
            view.showNetworkErrorAndDismiss();
            return;
        }

        this.teamIndex = teamIndex;

        // Root mode restores the type that loadRoot saved for this team on its last successful
        // load, then loads that type's root.
        if (isRootMode()) {
            view.initToolbar(R.string.drive, "");
            view.setEnableTypeMenu(true);
            menuAdapter.setMenu(new String[]{context.getString(R.string.my_drive)
                    , context.getString(R.string.stash)
                    , context.getString(R.string.trashcan)});

            int lastLoadType = sharedPreference.getLastCloudLoadType();
            view.setTypeName(menuAdapter.getTypeTitle(lastLoadType));
            menuAdapter.selectType(lastLoadType);
            view.notifyMenuSetChanged();

            loadRoot();
        } else if (isAttachMode()) {
            view.initToolbar(R.string.attach_file, "");
            view.setEnableTypeMenu(true);
            menuAdapter.setMenu(new String[]{context.getString(R.string.my_drive)
                    , context.getString(R.string.stash)});
            view.setTypeName(menuAdapter.getTypeTitle(MY_CLOUD));
            view.notifyMenuSetChanged();
            startSelectMode();
            loadRoot();
        } else {
            view.initToolbar(R.string.drive, "");
            view.setEnableTypeMenu(true);
            menuAdapter.setMenu(new String[]{context.getString(R.string.my_drive)
                    , context.getString(R.string.stash)
                    , context.getString(R.string.trashcan)});
            menuAdapter.selectType(MY_CLOUD);
            view.setTypeName(menuAdapter.getTypeTitle(MY_CLOUD));
            view.notifyMenuSetChanged();

            jumpToFolder(teamIndex, jumpFolder, jumpParents, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored, so the cases below run only on RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // 검색 결과에서 선택한 폴더로 이동
            case REQUEST_CODE_SEARCH: {
                // The parent list is rebuilt as a deque for the adapter's breadcrumb; an empty
                // toast string means jumpToFolder shows no snackbar.
                FileInfo folder = data.getParcelableExtra("folder");
                ArrayDeque<FileInfo> parents = new ArrayDeque<>(data.getParcelableArrayListExtra("parents"));
                jumpToFolder(teamIndex, folder, parents, "");
            }
            break;

            // The filter screen has saved new sort settings, and updateFilter rereads them and
            // reloads the list.
            case REQUEST_CODE_FILTER:
                updateFilter();
                break;

            // Files picked on the device are handed to the upload service; the list gains them
            // later through UploadCompleteEvent.
            case FileCollectionActivity.REQUEST_CODE_UPLOAD:
                // 로컬 파일 선택 처리
                uploadFile(data);
                break;

            // 폴더 선택 화면에서 복사가 끝난 경우
            case REQUEST_CODE_FOLDER_SELECT_COPY:
                // The copied items are read from the adapter's selection maps, so finishSelectMode
                // must wait until they have been inserted.
                loadingStart();
                if (menuAdapter.getTypePosition() == MY_CLOUD) {

                    FileInfo targetFolder = data.getParcelableExtra("folder");
                    // The copy is shown only if its target is the folder on screen: both roots, or
                    // the same folder id.
                    boolean wasCopiedCurrentRoot = listAdapter.isRoot() && targetFolder.isRoot();
                    boolean wasCopiedCurrentFolder = targetFolder.id.equals(listAdapter.getThisFolder().id);
                    if (wasCopiedCurrentRoot || wasCopiedCurrentFolder) {
                        ArrayList<FileCopyResult> fileCopyResult = data.getParcelableArrayListExtra("copyresults");

                        // Maps each source id to its new id; for example a result with origin "a1"
                        // and id "b7" gives the clone of a1 the id b7.
                        Map<String, String> resultMap = new HashMap<>();
                        for (FileCopyResult result : fileCopyResult) {
                            resultMap.put(result.origin, result.id);
                        }

                        ArrayList<FileInfo> copiedFiles = new ArrayList<>(listAdapter.selectedFoldersOnly.values());
                        copiedFiles.addAll(listAdapter.selectedFilesOnly.values());

                        for (FileInfo file : copiedFiles) {
                            try {
                                // A clone keeps the original's fields, and only the id and the
                                // creation time (Unix seconds) change before it is placed in sort
                                // order.
                                FileInfo newFile = file.clone();
                                newFile.created = System.currentTimeMillis() / 1000L;
                                newFile.id = resultMap.get(file.id);
                                insertNewFileWithOrder(targetFolder, newFile);
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                finishSelectMode();

                String toastString = data.getStringExtra("toast");
                showSnackbar(toastString);
                loadingComplete();
                break;

            // Moved items leave the shown folder, so they are removed before finishSelectMode
            // clears the selection they are read from.
            case REQUEST_CODE_FOLDER_SELECT_MOVE:
                loadingStart();
                ArrayList<FileInfo> movedFiles = new ArrayList<>(listAdapter.selectedFoldersOnly.values());
                movedFiles.addAll(listAdapter.selectedFilesOnly.values());
                removeFilesOnList(listAdapter.getThisFolder(), movedFiles);
                finishSelectMode();
                showSnackbar(data.getStringExtra("toast"));
                loadingComplete();
                break;
        }

    }

    /**
     * Picks the bottom menu layout from the selection; zero selected hides it, and in attach mode
     * a redraw lets onPrepareOptionsMenu restore the toolbar.
     */
    private void updateBottomMenu(int selectedFileCount) {

        if (selectedFileCount == 0) {
            view.hideBottomMenu();
            // Attach 모드에서는 옵션 메뉴를 다시 그려 onPrepareOptionsMenu 가 호출되도록 한다.
            if (isAttachMode()) {
                view.invalidateOptionsMenu();
            }

        } else { //1개이상
            if (listAdapter.isAttachMode()) {
                view.setAttachFile();
            } else {
                // On the drive the layout depends on whether folders only, files only or both are
                // selected, and on a count of one or more; stash and trash look only at the total
                // count.
                switch (menuAdapter.getTypePosition()) {
                    case MY_CLOUD:
                        if (!listAdapter.selectedFoldersOnly.isEmpty()
                                && listAdapter.selectedFilesOnly.isEmpty()) {
                            if (listAdapter.selectedFoldersOnly.size() == 1) {
                                view.setCloudSingleFolderSelected();
                            } else {
                                view.setCloudMultipleFolderSelected();
                            }

                        } else if (listAdapter.selectedFoldersOnly.isEmpty()
                                && !listAdapter.selectedFilesOnly.isEmpty()) {
                            if (listAdapter.selectedFilesOnly.size() == 1) {
                                view.setCloudSingleFileSelected();
                            } else {
                                view.setCloudMultipleFileSelected();
                            }

                        } else if (!listAdapter.selectedFoldersOnly.isEmpty()
                                && !listAdapter.selectedFilesOnly.isEmpty()) {
                            view.setCloudFileFolderSelected();
                        }
                        break;

                    case STASH:
                        if (listAdapter.getSelectedFiles().size() == 1) {
                            view.setStashSingleSelected();
                        } else if (listAdapter.getSelectedFiles().size() > 1) {
                            view.setStashMultipleSelected();
                        }
                        break;

                    case TRASHCAN:
                        if (listAdapter.getSelectedFiles().size() == 1) {
                            view.setTrashSingleSelected();
                        } else if (listAdapter.getSelectedFiles().size() > 1) {
                            view.setTrashMultipleSelected();
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt from empty on every call, so each branch must set up everything it
        // shows.
        menu.clear();

        /*
        onPrepareOptionsMenu()는 메뉴 목록이 화면에 나오기 직전에 실행됨.
        invalidate() 과 같이 쓰면 부분적으로 수정이 가능하다는 이야기.
         */
        if (listAdapter.isSelectMode() && !listAdapter.isAttachMode()) {

            // In select mode no items are inflated; the toolbar shows the selected count and total
            // size instead.
            int selectedFileCount = listAdapter.getSelectedFileCount();

            long sizeSum = Utility.sumFileSizeByFileInfo(listAdapter.getSelectedFiles());
            view.updateSelectedFileCount(selectedFileCount, Utility.makeFileSize(sizeSum));
            updateBottomMenu(selectedFileCount);
        } else {

            if (isAttachMode()) {
                view.setToolbarTitle(R.string.attach_file);
            } else {
                view.setToolbarTitle(R.string.drive);
            }
            setSubTitle();
            view.inflateMenu(R.menu.menu_cloud, menu);
            // Only the action that switches to the other layout is shown.
            if (listAdapter.isGridMode()){
                menu.findItem(R.id.action_grid).setVisible(false);
                menu.findItem(R.id.action_list).setVisible(true);
            }
            else{
                menu.findItem(R.id.action_grid).setVisible(true);
                menu.findItem(R.id.action_list).setVisible(false);
            }

            // When the adapter is in attach mode, search and more are hidden and the attach sort
            // item takes their place.
            if (listAdapter.isAttachMode()){
                menu.findItem(R.id.action_search).setVisible(false);
                menu.findItem(R.id.action_more).setVisible(false);
                menu.findItem(R.id.action_order_attach).setVisible(true);
            }
            else{
                menu.findItem(R.id.action_order_attach).setVisible(false);
                // Create folder and upload show only on the drive, and clear trash only in the
                // trash.
                switch (menuAdapter.getTypePosition()) {
                    case MY_CLOUD:
                        menu.findItem(R.id.action_create_folder).setVisible(true);
                        menu.findItem(R.id.action_upload_file).setVisible(true);
                        menu.findItem(R.id.action_clear_trash).setVisible(false);
                        break;

                    case STASH:
                        menu.findItem(R.id.action_create_folder).setVisible(false);
                        menu.findItem(R.id.action_upload_file).setVisible(false);
                        menu.findItem(R.id.action_clear_trash).setVisible(false);
                        break;

                    case TRASHCAN :
                        menu.findItem(R.id.action_create_folder).setVisible(false);
                        menu.findItem(R.id.action_upload_file).setVisible(false);
                        menu.findItem(R.id.action_clear_trash).setVisible(true);
                        break;
                }
            }

            // A build with downloads disabled hides selection; onItemLongClick makes the same
            // check.
            if (BuildConfig.DISABLE_DOWNLOAD) {
                menu.findItem(R.id.action_select).setVisible(false);
            }
        }
    }

    @Override
    public void onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_search:
                Intent intent = SearchCloudActivity.getSearchCloudIntent(context,teamIndex);
                view.startActivityForResult(intent, REQUEST_CODE_SEARCH);
                break;

            // Both sort items open the filter screen for the current type; its OK result reaches
            // updateFilter through REQUEST_CODE_FILTER.
            case R.id.action_order:
            case R.id.action_order_attach:
                switch (menuAdapter.getTypePosition()) {
                    case MY_CLOUD:
                        view.launchFilter(FileCollectionFilterActivity.createCloudFilter(context), REQUEST_CODE_FILTER);
                        break;

                    case STASH:
                        view.launchFilter(FileCollectionFilterActivity.createStashFilter(context), REQUEST_CODE_FILTER);
                        break;

                    case TRASHCAN:
                        view.launchFilter(FileCollectionFilterActivity.createTrashFilter(context), REQUEST_CODE_FILTER);
                        break;
                }
                break;

            // 폴더 이름 dialog 를 띄우고, 확인 시 서버로 폴더생성요청
            case R.id.action_create_folder:
                createFolder();
                break;

            case R.id.action_upload_file:
                view.uploadToCloud();
                break;

            case R.id.action_select:
                startSelectMode();
                break;

            case R.id.action_clear_trash:
                onClickDeleteTrashAll();
                break;

            case R.id.action_grid:
                setGridMode();
                break;

            case R.id.action_list:
                setListMode();
                break;

        }
    }

    @Override
    public void onTypeMenuClick() {
        // The type menu cannot be opened while a load runs, since picking a type starts loadRoot,
        // which returns early during a load.
        if (!isLoading) {
            menuAdapter.switchTypes();
            view.notifyMenuSetChanged();
            view.showTypeMenu();
        }
    }

    @Override
    public void onClickBottomMenu(View v) {
        // Every bottom action needs the network, so an offline tap only shows an error.
        if (!NetworkConnectivityObserver.INSTANCE.isNetworkAvailable()) {
            view.showError(FileCollectionContract.Error.NETWORK_NOT_CONNECTED);
            return;
        }

        switch (v.getId()) {

            case R.id.cloud_bottom_share:
                // The team is read from the database on an IO thread, and the share screen opens
                // on the main thread; selection ends only after the share screen has been
                // launched.
                teamRepository.getSimpleTeamFromDb(teamIndex)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(team -> {
                            view.startActivity(ShareActivity.createFromCloud(context,
                                    team.index, listAdapter.getSelectedFiles()));
                            finishSelectMode();
                        });
                break;

            case R.id.cloud_bottom_delete:
            case R.id.stash_bottom_delete:
                deleteSelectedCloudFiles();
                break;

            case R.id.bottom_more_share_external:
                ArrayList<FileInfo> fileInfoList = listAdapter.getSelectedFiles();
                view.launchShareExternalActivity(teamIndex, fileInfoList);
                break;

            case R.id.cloud_bottom_download:
            case R.id.stash_bottom_download:
                downloadFromCloud();
                break;

            case R.id.cloud_bottom_send_menu_btn:

                // Returns the selection to the caller under KEY_RESULT_FILES and closes the
                // screen.
                Intent data = new Intent().putParcelableArrayListExtra(KEY_RESULT_FILES, listAdapter.getSelectedFiles());
                view.finishWithSuccessResult(data);
                break;

            case R.id.trash_bottom_restore:
                restoreSelectedFiles();
                break;

            case R.id.trash_bottom_delete:
                deleteSelectedTrashFiles();
                break;
            case com.peltavex.teamup.hshi.R.id.cloud_bottom_more_open:
                openSelectedFile();
                break;
            case com.peltavex.teamup.hshi.R.id.cloud_bottom_more_rename:
                renameFile();
                break;
            case com.peltavex.teamup.hshi.R.id.cloud_bottom_more_copy:
                // Copy passes an empty source set together with the ids of the selected folders
                // and files; the outcome comes back through REQUEST_CODE_FOLDER_SELECT_COPY.
                view.launchFolderSelectActivity(CloudFolderSelectActivity.createCopy(context,
                        teamIndex,
                        new HashSet<String>(),
                        new HashSet<>(listAdapter.selectedFoldersOnly.keySet()),
                        new HashSet<>(listAdapter.selectedFilesOnly.keySet())),
                        REQUEST_CODE_FOLDER_SELECT_COPY);
                break;
            case com.peltavex.teamup.hshi.R.id.cloud_bottom_more_move:
                // The move source is "normal" when a drive root is shown, the folder id inside a
                // drive folder, and nothing otherwise; "normal" is the location tag
                // injectCloudFileInfo gives drive files.
                HashSet<String> sourceFolders = new HashSet<>();
                if(listAdapter.getThisFolder().isCloudFile()) {
                    if (listAdapter.getThisFolder().isRoot()) {
                        sourceFolders.add("normal");
                    }else{
                        sourceFolders.add(listAdapter.getThisFolder().id);
                    }
                }
                view.launchFolderSelectActivity(CloudFolderSelectActivity.createMove(context,
                        teamIndex,
                        sourceFolders,
                        new HashSet<>(listAdapter.selectedFoldersOnly.keySet()),
                        new HashSet<>(listAdapter.selectedFilesOnly.keySet())),
                        REQUEST_CODE_FOLDER_SELECT_MOVE);
                break;
        }
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, int position) {

        // The same listener serves the file list and the type menu, and the adapter type decides
        // which one was clicked.
        if (adapter instanceof CloudAdapter) {
            onClickItemWithBrowseMode(position);

        } else if (adapter instanceof FileCollectionMenuAdapter) {
            onTypeItemClick(position);
        }
    }

    @Override
    public void onItemLongClick(RecyclerView.Adapter adapter, int position) {
        if (BuildConfig.DISABLE_DOWNLOAD) {
            return;
        }

        // A long press on an item enters select mode and selects that item at once; when already
        // selecting, it does nothing.
        if (adapter instanceof CloudAdapter && !listAdapter.isSelectMode()) {
            //파일 롱클릭으로 선택되는 영역.
            startSelectMode();
            onClickItemWithBrowseMode(position);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // Pages are fetched only when the list is idle and the server has not yet returned an
        // empty page.
        if (isLoading || endOfFiles) {
            return;
        }
        //파일리스트 끝에 도달시 데이터를 추가하기위한처리.
        int totalItemCount;
        int lastVisibleItem;

        // GridLayoutManager extends LinearLayoutManager, so the first branch covers grid layouts
        // as well.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
            // This is the last adapter position, not a count; with 101 rows it is 100, and the
            // next page loads once position 100 is visible.
            totalItemCount = linearLayoutManager.getItemCount() - 1;
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        } else {
            GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
            totalItemCount = gridLayoutManager.getItemCount() - 1;
            lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
        }


        // A list with one row or none gives zero or less and never pages.
        if (lastVisibleItem >= totalItemCount && totalItemCount > 0) {
            loadFilesAfter();
        }
    }

    @Override
    public void onRefresh(int type) {

    }

    /**
     * These two calls always travel as a pair, since the progress view and the isLoading guard
     * must agree.
     */
    @Override
    public void loadingStart() {
        view.showProgress();
        isLoading = true;
    }

    @Override
    public void loadingComplete() {
        view.hideProgress();
        isLoading = false;
    }

    @Override
    public void unSubscribe() {
        // A disposed CompositeDisposable disposes anything added later, so this presenter cannot
        // load again after this call.
        compositeDisposable.dispose();
        eventBus.unregister(this);
    }

    /**
     * Uploads finish in the upload service; the new file is placed only if its target folder is
     * the one on screen.
     */
    public void onEvent(UploadCompleteEvent event) {
        insertNewFileWithOrder(event.getTargetFolder(), event.getUploadedFile());
    }

    public void onEvent(ChangeFileEvent event) {
        // On a move or restore the files appear if this folder is the target; otherwise they are
        // taken off the shown list, because they left it.
        if (event.isMoveEvent() || event.isRestoreEvent()) {
            FileInfo thisFolder = listAdapter.getThisFolder();
            if (thisFolder.equalFolder(event.getTargetFolder())) {
                for (FileInfo file : event.getChangedFiles()) {
                    insertNewFileWithOrder(event.getTargetFolder(), file);
                }
            } else {
                removeFilesOnList(event.getTargetFolder(), event.getChangedFiles());
            }
        } else if (event.isCopyEvent()) {
            for (FileInfo file : event.getChangedFiles()) {
                insertNewFileWithOrder(event.getTargetFolder(), file);
            }
        } else if (event.isDeleteEvent()) {
            if (listAdapter.getThisFolder().isTrashRoot()) {
                for (FileInfo file : event.getChangedFiles()) {
                    insertNewFileWithOrder(event.getTargetFolder(), file);
                }
            } else {
                removeFilesOnList(event.getChangedFiles());
            }
        } else if (event.isPerfectDeleteEvent()) {
            if (listAdapter.getThisFolder().isTrashRoot()) {
                removeFilesOnList(event.getChangedFiles());
            }
        }
    }

    // 현재 보고있는 폴더 기준으로 입력되는 파일을 제외시킨다.
    private void removeFilesOnList(ArrayList<FileInfo> filesToRemove) {
        // A blank folder carrying only the shown folder's team passes the team check in the
        // overload below, so removal applies to whatever is on screen.
        FileInfo targetFolder = new FileInfo();
        targetFolder.team = listAdapter.getThisFolder().team;
        removeFilesOnList(targetFolder, filesToRemove);
    }

    // 특정 폴더에서 filesToRemove 를 삭제한다.
    private void removeFilesOnList(FileInfo targetFolder, ArrayList<FileInfo> filesToRemove) {
        // Only the team is compared, so the files are matched by id against the shown list
        // whichever folder is on screen.
        FileInfo thisFolder = listAdapter.getThisFolder();
        if (thisFolder.team != targetFolder.team) {
            return;
        }

        // A LinkedHashMap keyed by id keeps the display order and makes each removal by id a
        // single lookup; ids not on the list are skipped and leave the counters alone.
        Map<String, FileInfo> listFiles = new LinkedHashMap<>();
        for (FileInfo file : listAdapter.getFiles()) {
            listFiles.put(file.id, file);
        }

        for (FileInfo file : filesToRemove) {
            FileInfo removedFile = listFiles.remove(file.id);
            if (removedFile != null) {
                --lastCount;
                --lastIndex;
            }
        }

        // The list is replaced in one step, and the empty view follows what is left.
        listAdapter.clearAndAddAll(listFiles.values());
        if (listAdapter.isEmpty()) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back closes the menu first, then selection, then moves up a folder; true is returned
        // only at a root, so the caller can leave the screen.
        if (view.isMenuShowing()) {
            view.hideMenu();
            return false;
        }

        if (!listAdapter.isAttachMode() && listAdapter.isSelectMode()) {
            finishSelectMode();
            return false;
        }

        if (listAdapter.isRoot()) {
            return true;
        }

        loadParents();
        return false;
    }

    @Override
    public boolean isSelectMode() {
        // Attach mode keeps the adapter selecting all the time, so it is not reported as select
        // mode here.
        return !listAdapter.isAttachMode() && listAdapter.isSelectMode();
    }

    /**
     * Takes a file off the shown list; lastCount and lastIndex go down with it, as
     * insertNewFileWithOrder raises them, so the next page offset still lines up.
     */
    private void removeShownFile(FileInfo file) {
        // List.remove(Object) matches by FileInfo.equals, and the counters move only when an entry
        // was really removed.
        if (listAdapter.getFiles().remove(file)) {
            --lastCount;
            --lastIndex;
        }
    }

    /*
    targetFolder : list 에 설정된 폴더위치
    newFile : list 에 append 될 파일.
     */
    private void insertNewFileWithOrder(FileInfo targetFolder, FileInfo newFile) {
        // Files for any folder other than the one on screen are ignored, since the list only holds
        // the current folder.
        FileInfo thisFolder = listAdapter.getThisFolder();
        if (!thisFolder.equalFolder(targetFolder)) {
            return;
        }

        List<FileInfo> currentFiles = listAdapter.getFiles();
        if (!currentFiles.isEmpty()) {
            // Folders always sort before files. Among items of the same kind the new one goes
            // before the first item that sorts after it (by name via String.compareTo, or by
            // modified time), and reverse flips the comparison. For example, ascending by name,
            // with [dirA, b.txt, d.txt] and new c.txt, dirA is skipped, b.txt is not greater, and
            // c.txt goes in at index 2 before d.txt.
            for (int i = 0; i < currentFiles.size(); ++i) {
                FileInfo file = currentFiles.get(i);
                if (newFile.isDirectory() == file.isDirectory()) {
                    if (reverse == 0) {
                        if (order.equals("name")) {
                            if (file.name.compareTo(newFile.name) > 0) {
                                ++lastCount;
                                ++lastIndex;
                                currentFiles.add(i, newFile);
                                break;
                            }
                        } else {
                            if (file.modified > newFile.modified) {
                                ++lastCount;
                                ++lastIndex;
                                currentFiles.add(i, newFile);
                                break;
                            }
                        }
                    } else {
                        if (order.equals("name")) {
                            if (file.name.compareTo(newFile.name) < 0) {
                                ++lastCount;
                                ++lastIndex;
                                currentFiles.add(i, newFile);
                                break;
                            }
                        } else {
                            if (file.modified < newFile.modified) {
                                ++lastCount;
                                ++lastIndex;
                                currentFiles.add(i, newFile);
                                break;
                            }
                        }
                    }
                } else if (!file.isDirectory() && newFile.isDirectory()) {
                    ++lastCount;
                    ++lastIndex;
                    currentFiles.add(i, newFile);
                    break;
                }

                // 반복의 마지막에 도달했을때 가장 밑에 파일로 붙인다.
                if (i == currentFiles.size() - 1) {
                    ++lastCount;
                    ++lastIndex;
                    currentFiles.add(newFile);
                    break;
                }
            }
        } else {
            // An empty list takes the file as its only item, so the empty view has to go.
            ++lastCount;
            ++lastIndex;
            currentFiles.add(newFile);
            hideEmptyView();
        }
        // The whole list is redrawn because the insertion point is not passed to the view.
        view.notifyItemSetChanged();
    }

    public void updateFilter() {
        // The new sort settings must be in place before the reload, since getOrder and reverse
        // feed the request.
        order = sharedPreference.getFileSortCriteria();
        reverse = sharedPreference.getFileSortReverse();
        reloadCurrentList();
    }

    private void uploadFile(Intent data) {

        // The upload keeps the shown folder and its parents, so its completion event can match
        // this folder.
        FileInfo targetFolder = listAdapter.getThisFolder();
        ArrayDeque<FileInfo> parents = listAdapter.getParents();
        ArrayList<String> filePathList = new ArrayList<>();
        List<SelectedFile> selectedFileList = data.getParcelableArrayListExtra("multi_selected_files");

        for (SelectedFile selectedFile : selectedFileList) {
            filePathList.add(selectedFile.getFilePath());
        }

        Intent uploadIntent = FileUploadService.uploadLocalFiles(context, teamIndex, targetFolder, parents, filePathList);
        view.startFileUploadService(uploadIntent);
        showSnackbar(R.string.start_upload_alert);
    }

    private void onTypeItemClick(int position) {
        // The selected type drives loadRoot, onLoadRoot and injectCloudFileInfo, so it must change
        // before the load.
        menuAdapter.selectType(position);
        view.hideMenu();
        view.setTypeName(menuAdapter.getTypeTitle(position));
        loadRoot();
    }

    private void reloadCurrentList() {
        // Reloads from offset 0, and loadChilds serves any non-root folder.
        if (listAdapter.isRoot()) {
            loadRoot();
        } else {
            loadChilds(teamIndex,
                    listAdapter.getThisFolder(),
                    listAdapter.getParents());
        }
    }

    private void setSubTitle() {
        // At a root the subtitle is blank; inside a folder it shows that folder's name.
        if (listAdapter.isRoot()) {
            view.setToolbarSubTitle("");
        } else {
            FileInfo thisFolder = listAdapter.getThisFolder();
            view.setToolbarSubTitle(thisFolder.name);
        }
    }

    private void loadRoot() {
        if (isLoading) {
            return;
        }
        loadingStart();

        FileInfo rootFolder;
        switch (menuAdapter.getTypePosition()) {
            case MY_CLOUD:
                // The root object for the chosen type is set before the request, so the title and
                // the root checks already apply during the load.
                rootFolder = FileInfo.cloudRoot(context, teamIndex);
                break;
            case STASH:
                rootFolder = FileInfo.stashRoot(context, teamIndex);
                break;
            default:
                rootFolder = FileInfo.trashRoot(context, teamIndex);
        }
        // The list is emptied at once, so old rows cannot be clicked while the new page loads.
        listAdapter.setFiles(rootFolder, new ArrayList<>());

        hideEmptyView();
        setSubTitle();

        final FileInfo finalRootFolder = rootFolder;
        // doFinally clears loading after success, error or dispose; the first page sets lastIndex
        // to its size and lastCount to the server total.
        compositeDisposable.add(onLoadRoot()
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doFinally(this::loadingComplete)
                .subscribe(fileList -> {
                    injectCloudFileInfo(fileList.files, teamIndex);
                    ArrayList<FileInfo> files = new ArrayList<>(fileList.files);
                    lastIndex = files.size();
                    lastCount = fileList.cnt;
                    listAdapter.setFiles(finalRootFolder, files);
                    view.scrollToTop();

                    if (fileList.files.isEmpty()) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }
                    endOfFiles = false;
                    view.invalidateOptionsMenu();
                    finishSelectMode();

                    // Only root mode saves the type, and start restores it there for this team.
                    if (isRootMode()) {
                        saveLastCloudLoadValue(teamIndex, menuAdapter.getTypePosition());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showSnackbar(R.string.temporarily_fail_to_request);
                }));
    }

    private Single<FileList> onLoadRoot() {
        switch (menuAdapter.getTypePosition()) {
            case MY_CLOUD:
                // A first page always starts at offset 0, and an empty folder id asks for the
                // drive root.
                return restApi.getStorageFiles(teamIndex, MAX_COUNT, 0, "", getOrder(), reverse, includeFolders);

            case STASH:
                return restApi.getStashFiles(teamIndex, MAX_COUNT, 0L, getOrder(), reverse);

            case TRASHCAN:
                return restApi.getTrashFiles(teamIndex, MAX_COUNT, 0, getOrder(), reverse);
        }

        // Any other position gives an error that reaches the caller's error handler and its
        // failure snackbar.
        return Single.error(new IllegalArgumentException());
    }

    private void loadChilds(long team, FileInfo folder, ArrayDeque<FileInfo> parents) {
        if (isLoading) {
            return;
        }
        loadingStart();

        // The folder and its breadcrumb go to the adapter before the request, so the subtitle and
        // back navigation point at the new folder.
        listAdapter.setFiles(folder, parents, new ArrayList<>());

        hideEmptyView();
        setSubTitle();

        // Only drive folders have children here, so this always uses the storage API with the
        // folder's id.
        compositeDisposable.add(restApi.getStorageFiles(team, MAX_COUNT, 0, folder.id, getOrder(), reverse, includeFolders)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doFinally(this::loadingComplete)
                .subscribe(fileList -> {
                    injectCloudFileInfo(fileList.files, teamIndex);
                    ArrayList<FileInfo> files = new ArrayList<>(fileList.files);
                    lastIndex = files.size();
                    lastCount = fileList.cnt;
                    listAdapter.setFiles(folder, parents, files);
                    view.scrollToTop();

                    if (fileList.files.isEmpty()) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }
                    endOfFiles = false;
                    view.invalidateOptionsMenu();
                    finishSelectMode();
                }, throwable -> {
                    throwable.printStackTrace();
                    showSnackbar(R.string.temporarily_fail_to_request);
                }));
    }

    private void showEmptyView() {
        // Only the trash has its own empty message; stash and any other position share the drive
        // message.
        switch (menuAdapter.getTypePosition()){
            case MY_CLOUD:
                view.showEmptyView(R.string.empty_drive);
                break;

            case STASH:
                view.showEmptyView(R.string.empty_drive);
                break;

            case TRASHCAN:
                view.showEmptyView(R.string.empty_trashcan);
                break;

            default:
                view.showEmptyView(R.string.empty_drive);
                break;
        }
    }

    private void loadFilesAfter() {
        if (isLoading) {
            return;
        }
        loadingStart();

        compositeDisposable.add(onLoadFilesAfter()
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doOnEvent((result, error) -> loadingComplete())
                .subscribe(fileList -> {
                    long count = fileList.cnt;
                    // A larger server total means items were added ahead of the offset, so
                    // lastIndex shifts by the difference and the request repeats; e.g. lastIndex
                    // 100, lastCount 150 and a cnt of 153 retry from 103.
                    if (count > lastCount) {
                        lastIndex = lastIndex + (count - lastCount);
                        lastCount = count;
                        // isLoading must be false again before the retry, or the guard would stop
                        // it.
                        loadingComplete();
                        loadFilesAfter();
                    } else {
                        List<FileInfo> files = fileList.files;
                        injectCloudFileInfo(files, teamIndex);
                        // The offset grows by the files received, and an empty page marks the end
                        // of the list.
                        lastIndex = lastIndex + files.size();
                        if (files.isEmpty()) {
                            endOfFiles = true;
                        }
                        listAdapter.addFilesAll(files);
                        view.notifyItemSetChanged();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showSnackbar(R.string.temporarily_fail_to_request);
                }));
    }

    private Single<FileList> onLoadFilesAfter() {
        switch (menuAdapter.getTypePosition()) {
            case MY_CLOUD:
                FileInfo folder = listAdapter.getThisFolder();
                // A null folder falls back to the root id "".
                return restApi.getStorageFiles(teamIndex, MAX_COUNT, lastIndex, folder == null ? "" : folder.id, getOrder(), reverse, includeFolders);

            case STASH:
                return restApi.getStashFiles(teamIndex, MAX_COUNT, lastIndex, getOrder(), reverse);

            case TRASHCAN:
                return restApi.getTrashFiles(teamIndex, MAX_COUNT, lastIndex, getOrder(), reverse);
        }
        return Single.error(new IllegalArgumentException());
    }

    private void jumpToFolder(long team, FileInfo folder, ArrayDeque<FileInfo> parents, String toastString) {
        if (isLoading) {
            return;
        }

        loadingStart();
        // The list shows the target folder and its breadcrumb before the request completes.
        listAdapter.setFiles(folder, parents, new ArrayList<>());

        hideEmptyView();
        setSubTitle();
        compositeDisposable.add(onJumpToFolder(team, folder)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doFinally(this::loadingComplete)
                .subscribe(fileList -> {
                    ArrayList<FileInfo> files = new ArrayList<>(fileList.files);
                    // Files take the jump folder's location instead of the type-based one.
                    injectCloudFileInfo(files, teamIndex, folder.location);
                    lastIndex = files.size();
                    lastCount = fileList.cnt;

                    // After the load the type follows the folder kind, so the menu title matches
                    // what is shown.
                    if (folder.isCloudFile()) {
                        menuAdapter.selectType(MY_CLOUD);
                    } else if (folder.isStashFile()) {
                        menuAdapter.selectType(STASH);
                    } else {
                        menuAdapter.selectType(TRASHCAN);
                    }
                    view.setTypeName(menuAdapter.getSelectedTypeTitle());
                    menuAdapter.notifyDataSetChanged();

                    listAdapter.setFiles(folder, parents, files);
                    view.scrollToTop();

                    if (files.isEmpty()) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }
                    endOfFiles = false;
                    view.invalidateOptionsMenu();
                    finishSelectMode();

                    // Search jumps pass "" and the initial jump passes null, so neither shows a
                    // snackbar.
                    if (!TextUtils.isEmpty(toastString)) {
                        showSnackbar(toastString);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showSnackbar(R.string.temporarily_fail_to_request);
                }));
    }

    /**
     * The folder kind picks both the API and the menu type; a folder matching none of these gives
     * an error the caller reports.
     */
    private Single<FileList> onJumpToFolder(long teamIndex, FileInfo folder) {
        if (folder.isCloudRoot()) {
            menuAdapter.selectType(MY_CLOUD);
            return restApi.getStorageFiles(teamIndex, MAX_COUNT, 0, "", getOrder(), reverse, includeFolders);

        } else if (folder.isCloudFile()) {
            menuAdapter.selectType(MY_CLOUD);
            return restApi.getStorageFiles(teamIndex, MAX_COUNT, 0, folder.id, getOrder(), reverse, includeFolders);

        } else if (folder.isStashRoot()) {
            menuAdapter.selectType(STASH);
            return restApi.getStashFiles(teamIndex, MAX_COUNT, 0L, getOrder(), reverse);

        } else if (folder.isTrashRoot()) {
            menuAdapter.selectType(TRASHCAN);
            return restApi.getTrashFiles(teamIndex, MAX_COUNT, 0, getOrder(), reverse);
        }
        return Single.error(new IllegalArgumentException());
    }

    private void loadParents() {
        if (isLoading) {
            return;
        }

        // popParent supplies the folder to show next; a root reloads the type's root and anything
        // else loads as a drive folder with the remaining breadcrumb.
        FileInfo thisFolder = listAdapter.popParent();
        if (thisFolder.isRoot()) {
            loadRoot();
        } else {
            loadChilds(teamIndex, thisFolder, listAdapter.getParents());
        }
    }

    private void hideEmptyView() {
        view.hideEmptyView();
    }

    private void onClickDeleteTrashAll() {
        // The title counts only the items loaded in the list, which can be fewer than the server
        // total.
        view.showDialog(String.format(context.getString(R.string.force_delete_trash_file_title), listAdapter.getFiles().size())
                , context.getString(R.string.force_delete_trash_file_content)
                , context.getString(R.string.dialog_confirm)
                , v -> {
                    loadingStart();
                    compositeDisposable.add(restApi.deleteTrashAll(teamIndex)
                            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                            .doFinally(this::loadingComplete)
                            .subscribe(() -> {
                                // On success the local list is emptied instead of reloaded, and
                                // the empty view shows.
                                listAdapter.getFiles().clear();
                                listAdapter.notifyDataSetChanged();
                                showEmptyView();
                            }, throwable -> {
                                throwable.printStackTrace();
                                showSnackbar(R.string.temporarily_fail_to_request);
                            }));
                }
                , context.getString(R.string.dialog_cancel)
                , v -> {
                });
    }

    private void onClickItemWithBrowseMode(int position) {
        switch (menuAdapter.getTypePosition()) {
            case MY_CLOUD:
                // Inside a drive folder position 0 is the row that goes up a level, so file
                // positions are shifted by one; e.g. a tap at position 3 opens file index 2.
                if (!listAdapter.isRoot()) {
                    if (position == 0) {
                        loadParents();
                        return;
                    }
                    --position;

                }
                FileInfo file = listAdapter.getFile(position);
                // In select mode the tap toggles selection, except that in the adapter's attach
                // mode folders still open.
                if (listAdapter.isSelectMode() && !(listAdapter.isAttachMode() && file.isDirectory())) {
                    listAdapter.selectFile(position);
                    long sumSize = Utility.sumFileSizeByFileInfo(listAdapter.getSelectedFiles());
                    view.updateSelectedFileCount(listAdapter.getSelectedFileCount(), Utility.makeFileSize(sumSize));
                    updateBottomMenu(listAdapter.getSelectedFileCount());
                    view.notifyItemSetChanged();
                }
                else {
                    if (file.isDirectory()) {
                        // The breadcrumb is copied before the current folder is pushed, so the
                        // adapter's own deque stays unchanged until loadChilds sets the new one.
                        ArrayDeque<FileInfo> parents = new ArrayDeque<>(listAdapter.getParents());
                        parents.offer(listAdapter.getThisFolder());
                        loadChilds(teamIndex, file, parents);
                    }
                    else {
                        int fileStart = 0;
                        ArrayList<FileInfo> filesOnly;
                        if (mode != FileCollectionActivity.Mode.MODE_CLOUD_ATTACH_SINGLE) {
                            //file 하나를 클릭해서 ImageDetailViewActivity 를 호출하면, detail 화면에서 이전, 혹은 다음파일 정보를 넘기기때문에 파일들만 보냄.
                            filesOnly = new ArrayList<>();
                            // Folders sort first, so the files-only slice starts at the first
                            // non-folder item and the position is looked up again inside that
                            // slice.
                            for (int i = 0;i<listAdapter.getFiles().size();i++) {
                                FileInfo f = listAdapter.getFiles().get(i);
                                if (!f.isDirectory()) {
                                    fileStart = i;
                                    break;
                                }
                            }
                            filesOnly.addAll(listAdapter.getFiles().subList(fileStart, listAdapter.getFiles().size()));
                            position = filesOnly.indexOf(file);
                            FileInfo folder = listAdapter.getThisFolder();

                            view.launchFileDetailView(ImageDetailViewActivity.createCloudMultiple(context, teamIndex, filesOnly, position, lastCount, lastIndex,
                                    getOrder(), reverse, folder != null ? folder.id : null));
                        } else {
                            //File 을 선택했을 때 ResultFiles 에 넣어서 종료한다.
                            ArrayList<FileInfo> files = new ArrayList<>();
                            files.add(file);
                            Intent data = new Intent().putParcelableArrayListExtra(KEY_RESULT_FILES, files);
                            view.finishWithSuccessResult(data);
                        }
                    }
                }
                break;

            case STASH:
                // Stash lists have no up row, so the tap position maps straight to the file and
                // the full list goes to the detail screen.
                if (listAdapter.isSelectMode()) {
                    listAdapter.selectFile(position);
                    long sumSize = Utility.sumFileSizeByFileInfo(listAdapter.getSelectedFiles());
                    view.updateSelectedFileCount(listAdapter.getSelectedFileCount(), Utility.makeFileSize(sumSize));
                    updateBottomMenu(listAdapter.getSelectedFileCount());
                    view.notifyItemSetChanged();
                } else if (mode == FileCollectionActivity.Mode.MODE_CLOUD_ATTACH_SINGLE) {
                    ArrayList<FileInfo> files = new ArrayList<>();
                    files.add(listAdapter.getFile(position));
                    view.finishWithSuccessResult(new Intent().putParcelableArrayListExtra(KEY_RESULT_FILES, files));
                } else {
                    FileInfo folder = listAdapter.getThisFolder();
                    view.launchFileDetailView(ImageDetailViewActivity.createStashMultiple(context, teamIndex, listAdapter.getFiles(), position, lastCount, lastIndex,
                            getOrder(), reverse, folder != null ? folder.id : null));
                }
                break;

            case TRASHCAN:
                if (listAdapter.isSelectMode()) {
                    listAdapter.selectFile(position);
                    long sumSize = Utility.sumFileSizeByFileInfo(listAdapter.getSelectedFiles());
                    view.updateSelectedFileCount(listAdapter.getSelectedFileCount(), Utility.makeFileSize(sumSize));
                    updateBottomMenu(listAdapter.getSelectedFileCount());
                    view.notifyItemSetChanged();
                } else {
                    // Trash items cannot be opened and can only be selected.
                    showSnackbar(R.string.cannot_open_trashfile);
                }
                break;
        }
    }

    private void downloadFromCloud() {
        view.startDownloadService(listAdapter.getSelectedFiles(), teamIndex);
    }

    private void deleteSelectedCloudFiles() {
        loadingStart();
        ArrayList<String> files = new ArrayList<>();
        // Folder ids come first, then file ids, in a single request.
        files.addAll(listAdapter.selectedFoldersOnly.keySet());
        files.addAll(listAdapter.selectedFilesOnly.keySet());

        compositeDisposable.add(restApi.moveCloudFileToTrash(teamIndex, files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent(error -> loadingComplete())
                .subscribe(() -> {
                    for (FileInfo file : listAdapter.getSelectedFiles()) {
                        removeShownFile(file);
                    }
                    listAdapter.notifyDataSetChanged();
                    // The count is read before finishSelectMode clears the selection, so the
                    // message shows how many were deleted.
                    showSnackbar(String.format(context.getString(R.string.drive_file_deletion_complete_alert), listAdapter.getSelectedFileCount()));
                    finishSelectMode();

                    // An emptied page is reloaded so later items or the empty view appear.
                    if (listAdapter.getFiles().isEmpty()) {
                        reloadCurrentList();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showSnackbar(R.string.temporarily_fail_to_request);
                }));
    }

    private void restoreSelectedFiles() {
        loadingStart();
        ArrayList<String> files = new ArrayList<>();
        files.addAll(listAdapter.selectedFoldersOnly.keySet());
        files.addAll(listAdapter.selectedFilesOnly.keySet());

        // Restored items leave the trash list; ChangeFileEvent handling places them elsewhere when
        // they appear in another view.
        compositeDisposable.add(restApi.restoreFilesOnTrash(teamIndex, files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent(error -> loadingComplete())
                .subscribe(() -> {
                    for (FileInfo file : listAdapter.getSelectedFiles()) {
                        removeShownFile(file);
                    }
                    listAdapter.notifyDataSetChanged();
                    showSnackbar(String.format(context.getString(R.string.trash_file_restore_result_alert), listAdapter.getSelectedFileCount()));
                    finishSelectMode();

                    if (listAdapter.getFiles().isEmpty()) {
                        reloadCurrentList();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showSnackbar(R.string.temporarily_fail_to_request);
                }));
    }

    private void deleteSelectedTrashFiles() {
        // The ids are captured when the dialog is built, and the request runs only when the user
        // confirms.
        ArrayList<String> files = new ArrayList<>();
        files.addAll(listAdapter.selectedFoldersOnly.keySet());
        files.addAll(listAdapter.selectedFilesOnly.keySet());

        view.showDeleteTrashFilesDialog(
                v -> {
                    loadingStart();
                    compositeDisposable.add(restApi.deletePermanentlyOnTrash(teamIndex, files)
                            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                            .doOnEvent(error -> loadingComplete())
                            .subscribe(() -> {
                                // The local list and counters are updated only after the server
                                // confirms the delete.
                                for (FileInfo file : listAdapter.getSelectedFiles()) {
                                    removeShownFile(file);
                                }
                                listAdapter.notifyDataSetChanged();
                                showSnackbar(String.format(context.getString(R.string.trash_file_perfect_delete_result_alert), listAdapter.getSelectedFileCount()));
                                finishSelectMode();

                                if(listAdapter.getFiles().isEmpty()) {
                                    reloadCurrentList();
                                }
                }, throwable -> {
                        throwable.printStackTrace();
                        showSnackbar(R.string.temporarily_fail_to_request);
                }));
                },
                context.getString(R.string.perfect_delete),
                String.format(context.getString(R.string.delete_trash_files_alert_content), files.size())
        );
    }

    private void openSelectedFile() {
        // Only the first selected file is opened, with the same files-only slice used on a normal
        // tap.
        if (listAdapter.getSelectedFiles().isEmpty()) return;
        FileInfo file = listAdapter.getSelectedFiles().get(0);
        ArrayList<FileInfo> filesOnly = new ArrayList<>();
        int fileStart = 0;
        for (int i = 0;i<listAdapter.getFiles().size();i++) {
            FileInfo f = listAdapter.getFiles().get(i);
            if (!f.isDirectory()) {
                fileStart = i;
                break;
            }
        }
        filesOnly.addAll(listAdapter.getFiles().subList(fileStart, listAdapter.getFiles().size()));
        int position = filesOnly.indexOf(file);
        FileInfo folder = listAdapter.getThisFolder();

        view.launchFileDetailView(ImageDetailViewActivity.createCloudMultiple(context, teamIndex, filesOnly, position, lastCount, lastIndex,
                getOrder(), reverse, folder == null ? "" : folder.id));
    }

    private void renameFile() {
        if (listAdapter.getSelectedFiles().isEmpty()) return;
        FileInfo file = listAdapter.getSelectedFiles().get(0);
        String name;
        String ext;
        // Folders are edited by full name with no extension.
        if (file.isDirectory()) {
            name = file.name;
            ext = "";
        }
        else {
            // The name is split at the last dot and only the base is edited; e.g.
            // "report.final.pdf" shows "report.final", and entering "summary" gives "summary.pdf".
            int dotIndex = file.name.lastIndexOf(".");
            if (dotIndex >= 0) {
                name = file.name.substring(0, file.name.lastIndexOf("."));
                ext = file.name.substring(file.name.lastIndexOf(".")+1);
            }
            else {
                name = file.name;
                ext = "";
            }
        }
        view.showRenameFileDialog(v -> {
                    Object tag = v.getTag();
                    if (tag != null && tag instanceof String) {
                        loadingStart();
                        String newName = tag + (TextUtils.isEmpty(ext) ? "" : "." + ext);
                        // An unchanged name skips the request and just closes selection.
                        if (file.name.equals(newName)) {
                            finishSelectMode();
                            loadingComplete();
                        }
                        else {
                            compositeDisposable.add(restApi.renameFileFolder(teamIndex, file.id, new FolderNameRequest(newName))
                                    .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                                    .doFinally(this::loadingComplete)
                                    .subscribe(() -> {
                                        // A rename can change the sort position, so the file is
                                        // removed and put back in order.
                                        file.setRenamed(teamIndex, newName);
                                        removeShownFile(file);
                                        insertNewFileWithOrder(listAdapter.getThisFolder(), file);
                                        listAdapter.notifyDataSetChanged();
                                        finishSelectMode();
                                    }, throwable -> {
                                        throwable.printStackTrace();
                                        showSnackbar(R.string.temporarily_fail_to_request);
                                    }));
                        }
                    }
                },
                name
        );
    }

    private void createFolder() {
        view.showCreateFolderDialog(v -> {
            // The dialog passes the entered name as the view tag; a tag that is missing or not a
            // String shows a prompt to enter a name.
            Object tag = v.getTag();

            if (tag != null && tag instanceof String) {
                loadingStart();

                // The target folder is captured now, so the new folder is inserted only if that
                // folder is still shown when the reply arrives.
                FileInfo targetFolder = listAdapter.getThisFolder();
                String folderId = targetFolder.id;
                String folderName = (String) tag;
                compositeDisposable.add(restApi.createFolder(teamIndex, folderId, new FolderNameRequest(folderName))
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .doFinally(this::loadingComplete)
                        .subscribe(response -> {
                            showSnackbar(R.string.folder_creation_completed);
                            insertNewFileWithOrder(targetFolder, FileInfo.newFolder(response.getId(), folderName, teamIndex));
                        }, throwable -> {
                            throwable.printStackTrace();
                            showSnackbar(R.string.temporarily_fail_to_request);
                        }));
            }
            else {
                showSnackbar(R.string.insert_foldername_alert);
            }
        });
    }

    /*
    File의 menu에서 'select' 클릭하면 수행.
     */
    @Override
    public void startSelectMode() {
        // The type menu stays off during selection and finishSelectMode turns it back on.
        listAdapter.setSelectMode(true);
        view.setEnableTypeMenu(false);
        view.updateSelectedFileCount(0, "0");
        view.notifyItemSetChanged();
        view.invalidateOptionsMenu();
    }

    /**
     * In the adapter's attach mode only the picks are cleared and the list stays selectable;
     * otherwise selection ends and the toolbar title resets for the mode.
     */
    @Override
    public void finishSelectMode() {
        view.hideBottomMenu();
        if (listAdapter.isAttachMode()) {
            listAdapter.clearSelectedFiles();
        } else {
            listAdapter.setSelectMode(false);
            if (isAttachMode()) {
                view.initToolbar(R.string.attach_file, "");
            } else {
                view.initToolbar(R.string.drive, "");
            }
            view.invalidateOptionsMenu();
        }
        view.setEnableTypeMenu(true);
        view.notifyItemSetChanged();
    }

    private void showSnackbar(int stringRes) {
        showSnackbar(context.getString(stringRes));
    }

    private void showSnackbar(String text) {
        view.showSnackbar(text);
    }

    /**
     * Server lists arrive without team and location, so each file is tagged by the current type;
     * positions other than the three types leave the location unchanged.
     */
    private void injectCloudFileInfo(List<FileInfo> files, long teamIndex) {
        for (FileInfo file : files) {
            file.team = teamIndex;
            switch (menuAdapter.getTypePosition()) {
                case MY_CLOUD:
                    file.location = "normal";
                    break;
                case STASH:
                    file.location = "stash";
                    break;
                case TRASHCAN:
                    file.location = "trash";
                    break;
            }
        }
    }

    /**
     * Sets the same owner index on every file given.
     */
    private void injectCloudFileOwnerIndex(ArrayList<FileInfo> files, long ownerIndex) {
        for (FileInfo fileInfo : files) {
            fileInfo.owner = ownerIndex;
        }
    }

    /**
     * Tags every file with the given location instead of the one derived from the current type.
     */
    private void injectCloudFileInfo(ArrayList<FileInfo> files, long team, String location) {
        for (FileInfo file : files) {
            file.team = team;
            file.location = location;
        }
    }

    private String getOrder() {
        /*
        preference 의 file sort criteria 가 name 이면 본래값(name)을 리턴.
         */
        if (order.equals("name")) return order;

        // Non-name sorting uses "modified" on the drive and in the trash and "created" in the
        // stash; e.g. a saved criterion of "date" in the stash sends "created".
        switch (menuAdapter.getTypePosition()) {
            case MY_CLOUD:
            case TRASHCAN:
                return "modified";
            default:
                return "created";
        }
    }

    private void saveLastCloudLoadValue(long teamIndex, int type) {
        // Saved per team, so start can reopen the same type in root mode.
        sharedPreference.setLastCloudLoadValue(teamIndex, type);
    }

    private void setGridMode() {
        // The adapter and the view switch together, so the item layout and the layout manager
        // match.
        listAdapter.setGridMode();
        view.setGridMode();
    }

    private void setListMode() {
        listAdapter.setListMode();
        view.setListMode();
    }

    private Observable<ArrayList<FileInfo>> convertResponseToFileInfoList(String response, long team) {
        return convertResponseToFileInfoList(response, team, null);
    }

    /**
     * A null location means the files are tagged by the current type rather than a fixed location.
     */
    private Observable<ArrayList<FileInfo>> convertResponseToFileInfoList(String response, long team, String location) {
        return Observable.just(response)
                .flatMap(responseJson -> {
                    try {
                        return Observable.just(new JSONObject(responseJson));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return Observable.error(e);
                    }
                })
                .doOnNext(jsonObject -> {
                    try {
                        // A missing "cnt" is only logged and lastCount keeps its old value, while
                        // a missing "files" fails the stream.
                        lastCount = jsonObject.getLong("cnt");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .flatMap(jsonObject -> {
                    try {
                        return Observable.just(new ArrayList<>(JsonParser.parseList(jsonObject.getString("files"), FileInfo.class)));
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        return Observable.error(e);
                    }
                })
                .doOnNext(fileInfos -> {
                    if (location == null) {
                        injectCloudFileInfo(fileInfos, team);

                    } else {
                        injectCloudFileInfo(fileInfos, team, location);
                    }

                    injectCloudFileInfo(fileInfos, team);
                    // A freshly parsed list is a first page, so the offset becomes its size.
                    lastIndex = fileInfos.size();
                });
    }
}
