/*
 * Drives a team's file-history screen. A type menu switches between a sorted feed-group list, a
 * room list and the team's stash files, and tapping a group or room loads that one's files. Each
 * load runs a REST or repository call on an IO thread, fills in owner display names where needed,
 * then hands the result to TeamFileAdapter and tells the View to redraw on the main thread. Paged
 * loads share lastIndex, lastCount, endOfFiles and isLoading, which scrolling, deletes and filter
 * changes read or reset. Select mode, the options menu and the bottom menu all follow the
 * adapter's current view type, and start must run first because it sets teamIndex and shows the
 * first list.
 */
package com.peltavex.teamup.ui.filecollection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.common.NetworkConnectivityObserver;
import com.peltavex.teamup.common.TeamUPAnalytics;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.RoomItem;
import com.peltavex.teamup.data.model.StorageInfo;
import com.peltavex.teamup.data.model.TeamLicenseInfo;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.FlatMapInjectRoomInfo;
import com.peltavex.teamup.domain.FlatMapInjectRoomItem;
import com.peltavex.teamup.domain.GetRoomName;
import com.peltavex.teamup.domain.cloud.CopyFileTo;
import com.peltavex.teamup.domain.cloud.CopyFileToCloud;
import com.peltavex.teamup.repository.RoomRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.repository.UserRepository;
import com.peltavex.teamup.ui.filecollection.adapter.FileCollectionMenuAdapter;
import com.peltavex.teamup.ui.filecollection.adapter.TeamFileAdapter;
import com.peltavex.teamup.ui.filecollection.filter.FileCollectionFilterActivity;
import com.peltavex.teamup.ui.image.ImageDetailViewActivity;
import com.peltavex.teamup.util.Logger;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.Utility;
import com.peltavex.teamup.util.comparator.FeedGroupAscComparator;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;

public class TeamFilePresenter implements FileCollectionContract.Presenter {

    private static final String TAG = TeamFilePresenter.class.getSimpleName();
    /**
     * Passed to launchFilter and matched in onActivityResult; only an OK result with this code
     * reaches updateFilter.
     */
    private static final int REQUEST_CODE_FILTER = 81;
    /**
     * Page size for every first-page load and for later room and stash pages.
     */
    private static final int MAX_COUNT = 100;

    /**
     * Holds subscriptions so unSubscribe can dispose them; loadRooms clears it, which also cancels
     * whatever other request is still pending at that moment.
     */
    private CompositeDisposable compositeDisposable;
    @NonNull
    private FlatMapInjectRoomInfo flatMapInjectRoomInfo;
    @NonNull
    private FlatMapInjectRoomItem flatMapInjectRoomItem;
    @NonNull
    private FileCollectionContract.View view;
    @NonNull
    private Context context;
    @NonNull
    private FileCollectionMenuAdapter menuAdapter;
    @NonNull
    private TeamFileAdapter teamFileAdapter;
    @NonNull
    private TeamRepository teamRepository;
    @NonNull
    private EstDatabase estDatabase;
    @NonNull
    private RestApi restApi = RestApi.getInstance();
    @NonNull
    private FileCollectionActivity.Mode mode = FileCollectionActivity.Mode.MODE_TEAMFILE_ROOT;
    /**
     * Jump-mode target; start uses it when non-null and otherwise falls back to roomInfo.
     */
    private FeedGroupInfo feedGroupInfo;
    private RoomInfo roomInfo;
    @NonNull
    private CopyFileToCloud copyFileToCloud;
    @NonNull
    private UserRepository userRepository;
    /**
     * File-type filter taken from the filter screen's "Type" extra; empty until a filter result
     * arrives, and sent with every group and room file request.
     */
    @NonNull
    private String type = "";
    @NonNull
    private GetRoomName getRoomName;
    /**
     * Sort key read from shared preferences in start and updateFilter; sent with reverse on every
     * file request.
     */
    @NonNull
    private String sortOrder = "";
    @NonNull
    private RoomRepository roomRepository;
    /**
     * Total file count the server reported with the last page; the next response's count is
     * compared with it to notice files added in between.
     */
    private long lastCount = 0;
    /**
     * Offset for the next page: files received so far, plus any shift from a grown server count,
     * minus deleted stash files.
     */
    private long lastIndex = 0;
    private long teamIndex;
    /**
     * Sort direction flag; stays 1 until start reads the saved value.
     */
    private int reverse = 1;
    /**
     * Owner filter from the filter screen's "Owner" extra, 0 when none was given.
     */
    private int own = 0;
    /**
     * Set when a later page comes back empty so onScrolled stops paging; every first-page and list
     * load sets it back to false.
     */
    private boolean endOfFiles;
    /**
     * True between loadingStart and loadingComplete; while set, scroll paging, the type menu,
     * group and room taps and grid/list switches are ignored.
     */
    private boolean isLoading;
    /**
     * The user's last grid or list choice; list loads force list layout without touching it, so
     * file views can come back in grid.
     */
    private boolean isGridMode;
    /**
     * Room whose files are shown; set only after its first page succeeds, then used by later
     * pages, the toolbar subtitle, cloud saves and the detail view.
     */
    private RoomInfo room;
    /**
     * Feed group whose files are shown, set and used the same way as room.
     */
    private FeedGroupInfo group;

    private EstSharedPreference sharedPreference = EstSharedPreference.getInstance();

    @Inject
    TeamFilePresenter(@NonNull Context context,
                      @NonNull TeamFileAdapter teamFileAdapter,
                      @NonNull FileCollectionMenuAdapter menuAdapter,
                      @NonNull TeamRepository teamRepository,
                      @NonNull FlatMapInjectRoomInfo flatMapInjectRoomInfo,
                      @NonNull FlatMapInjectRoomItem flatMapInjectRoomItem,
                      @NonNull CopyFileToCloud copyFileToCloud,
                      @NonNull EstDatabase estDatabase,
                      @Named("intentFeedGroup") FeedGroupInfo feedGroupInfo,
                      @Named("intentRoom") RoomInfo roomInfo,
                      @Named("intentMode") @NonNull FileCollectionActivity.Mode mode,
                      @NonNull UserRepository userRepository,
                      @NonNull GetRoomName getRoomName,
                      @NonNull RoomRepository roomRepository) {
        this.context = context;
        // The injected Context must also implement FileCollectionContract.View, otherwise this
        // cast throws ClassCastException.
        this.view = (FileCollectionContract.View) context;
        this.teamFileAdapter = teamFileAdapter;
        this.menuAdapter = menuAdapter;
        this.teamRepository = teamRepository;
        this.compositeDisposable = new CompositeDisposable();
        this.mode = FileCollectionActivity.Mode.MODE_TEAMFILE_ROOT;
        this.estDatabase = estDatabase;
        this.flatMapInjectRoomInfo = flatMapInjectRoomInfo;
        this.feedGroupInfo = feedGroupInfo;
        this.roomInfo = roomInfo;
        this.mode = mode;
        this.copyFileToCloud = copyFileToCloud;
        this.userRepository = userRepository;
        this.getRoomName = getRoomName;
        this.compositeDisposable = new CompositeDisposable();
        this.flatMapInjectRoomItem = flatMapInjectRoomItem;
        this.roomRepository = roomRepository;
    }

    @Override
    public void start(long teamIndex) {
        // With no network, nothing loads and the View is asked to show the error and close.
        if (!NetworkConnectivityObserver.INSTANCE.isNetworkAvailable()) {
            view.showNetworkErrorAndDismiss();
            return;
        }

        // isLoading is raised before any request so taps and scrolls are ignored until the first
        // list arrives.
        loadingStart();
        // The saved sort settings are read before any load because every file request sends them.
        sortOrder = sharedPreference.getFileSortCriteria();
        reverse = sharedPreference.getFileSortReverse();

        view.initToolbar(R.string.history, "");
        this.teamIndex = teamIndex;

        String[] titles;
        // Menu positions are fixed: 0 board (feed groups), 1 chat (rooms), 2 the attached-file
        // entry that shows stash files; onTypeItemClick and the stored last type depend on this
        // order.
        if (BuildConfig.ENABLE_MANAGE_ATTATCHED_FILE) {
            titles = new String[] { context.getString(R.string.board), context.getString(R.string.title_chat), context.getString(R.string.manage_attatched_files) };
        } else {
            titles = new String[] { context.getString(R.string.board), context.getString(R.string.title_chat) };
        }

        // In jump mode a non-null feedGroupInfo wins and its files open at once; otherwise
        // roomInfo must be set, since its fields are read directly.
        if (isJumpMode()) {
            menuAdapter.setMenu(titles);
            if (feedGroupInfo != null) {
                loadGroupFilesTop(this.feedGroupInfo);
                view.setToolbarSubTitle(this.feedGroupInfo.groupname);
                view.setTypeName(menuAdapter.getTypeTitle(0));
                menuAdapter.selectType(0);
                view.setRefreshEnable(false);
            } else {
                // Pull-to-refresh is enabled only for chat, because onRefresh reloads only the
                // room list.
                loadRoomFilesTop(this.roomInfo);
                view.setTypeName(menuAdapter.getTypeTitle(1));
                menuAdapter.selectType(1);
                view.setRefreshEnable(true);

                // The subtitle is resolved asynchronously from the room's team and users and set
                // when the name arrives.
                getRoomName.execute(new GetRoomName.Param(this.roomInfo.team, this.roomInfo.users))
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribe(roomName -> {
                            view.setToolbarSubTitle(roomName);
                        });
            }

            view.notifyMenuSetChanged();
        } else {
            menuAdapter.setMenu(titles);
            // A saved value of 0 loads groups and 2 loads stash. Any other value loads the room list.
            int lastLoadType = sharedPreference.getLastTeamFileLoadType();
            view.setTypeName(menuAdapter.getTypeTitle(lastLoadType));
            menuAdapter.selectType(lastLoadType);
            // Outside jump mode the last type saved for the team picks the first list and the menu
            // entry shown as selected.
            if (lastLoadType == 0) {
                loadGroups(false);
                view.setRefreshEnable(false);
            } else if (lastLoadType == 2) {
                loadStashFiles(teamIndex);
                view.setRefreshEnable(false);
            } else {
                loadRooms(false, true);
                view.setRefreshEnable(true);
            }

            view.notifyMenuSetChanged();
        }

        if (BuildConfig.HIDE_CLOUD_FUNTIONS) {
            view.hideCloudFunctions();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled filter screens and other request codes leave filters and lists unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FILTER) {
            updateFilter(data);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt from the adapter's current view type, so callers invalidate the
        // options menu whenever that type or select mode changes.
        int viewType = teamFileAdapter.getCurrentViewType();
        // Two menu resources exist and each hides a different set of items below, so every
        // findItem here depends on which one was inflated.
        int runtimeMenu = BuildConfig.ENABLE_SEARCH_HISTORY_FILES ? R.menu.menu_history_file : R.menu.menu_history_file_legacy;

        // On group and room lists the title and subtitle reset and the grid and list toggles are
        // hidden in both menu variants.
        if (viewType == TeamFileAdapter.TYPE_GROUP || viewType == TeamFileAdapter.TYPE_ROOM) {
            menu.clear();
            view.setToolbarTitle(R.string.history);
            view.setToolbarSubTitle("");

            view.inflateMenu(runtimeMenu, menu);

            if (runtimeMenu == R.menu.menu_history_file) {
                menu.findItem(R.id.action_more).setVisible(false);
                menu.findItem(R.id.action_grid).setVisible(false);
                menu.findItem(R.id.action_list).setVisible(false);
            } else {
                menu.findItem(R.id.action_grid).setVisible(false);
                menu.findItem(R.id.action_list).setVisible(false);
                menu.findItem(R.id.action_select).setVisible(false);
                menu.findItem(R.id.action_filter).setVisible(false);
            }
            if (BuildConfig.DISABLE_DOWNLOAD) {
                menu.findItem(R.id.action_select).setVisible(false);
            }

        } else if (viewType == TeamFileAdapter.TYPE_GROUPFILE || viewType == TeamFileAdapter.TYPE_ROOMFILE || viewType == TeamFileAdapter.TYPE_STASH) {
            // In select mode the normal items are cleared and the View shows the selected count
            // with the formatted sum of their sizes; the bottom menu follows the same count.
            if (teamFileAdapter.isSelectMode()) {
                int selectedFileCount = teamFileAdapter.getSelectedFileCount();
                menu.clear();
                long sumSize = Utility.sumFileSizeByFileInfo(teamFileAdapter.getSelectedFiles());
                view.updateSelectedFileCount(selectedFileCount, Utility.makeFileSize(sumSize));
                updateBottomMenu(selectedFileCount);
                view.setToolbarSubTitle("");
            } else {
                view.setToolbarTitle(R.string.history);

                int viewMode = teamFileAdapter.getCurrentViewType();
                // Group file views take the subtitle from group; room file views resolve the room
                // name again, as start does.
                if (teamFileAdapter.isGroupFile()) {
                    view.setToolbarSubTitle(group.groupname);
                } else if (viewMode == TeamFileAdapter.TYPE_ROOMFILE) {
                    getRoomName.execute(new GetRoomName.Param(room.team, room.users))
                            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                            .subscribe(roomName -> {
                                view.setToolbarSubTitle(roomName);
                            });
                }

                menu.clear();
                view.inflateMenu(runtimeMenu, menu);

                boolean isStashMode = viewMode == TeamFileAdapter.TYPE_STASH;
                boolean isGridMode = teamFileAdapter.isGridMode();
                // Only the toggle for the other layout shows: grid mode offers list, list mode
                // offers grid.
                menu.findItem(R.id.action_list).setVisible(isGridMode);
                menu.findItem(R.id.action_grid).setVisible(!isGridMode);
                if(BuildConfig.DISABLE_DOWNLOAD) {
                    menu.findItem(R.id.action_select).setVisible(false);
                }
                // In the stash view select stays visible even when DISABLE_DOWNLOAD hid it above,
                // because stash selection also drives the delete action.
                if(isStashMode) {
                    menu.findItem(R.id.action_select).setVisible(true);
                }
                // The usage check item appears only in the stash view.
                menu.findItem(R.id.action_check_my_usage).setVisible(isStashMode);

            }
        } else {
            view.setToolbarTitle(R.string.history);
        }
        // When BuildConfigUtil.Company.isNH() holds, select and grid are hidden in every view;
        // findItem returns null if the current menu lacks the item, hence the checks, since the
        // last branch inflates nothing.
        if (BuildConfigUtil.Company.isNH()) {
            if (menu.findItem(R.id.action_select) != null) {
                menu.findItem(R.id.action_select).setVisible(false);
            }
            if (menu.findItem(R.id.action_grid) != null) {
                menu.findItem(R.id.action_grid).setVisible(false);
            }
        }
    }

    @Override
    public void onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_check_my_usage:
                showMyUsage();
                break;
            case R.id.action_filter:
                startFilterCollectionActivity();
                break;
            case R.id.action_search:
                // Search gets the team index, the team name from the local database and whether
                // the board type (position 0) is selected.
                view.launchSearch(this.teamIndex, this.estDatabase.getTeamName(this.teamIndex), this.menuAdapter.getTypePosition() == 0);
                break;
            case R.id.action_select:
                startSelectMode();
                break;
            case R.id.action_grid:
                setGridMode();
                break;
            case R.id.action_list:
                setListMode();
                break;
        }
    }

    private void startFilterCollectionActivity() {
        // The stash filter carries no type or owner; the team-file filter starts from the current
        // type and own values.
        if(teamFileAdapter.getCurrentViewType() == TeamFileAdapter.TYPE_STASH) {
            view.launchFilter(FileCollectionFilterActivity.createStashFilter(context), REQUEST_CODE_FILTER);
        }else {
            view.launchFilter(FileCollectionFilterActivity.createTeamFile(context, this.type, this.own), REQUEST_CODE_FILTER);
        }
    }

    private void showMyUsage() {
        // Single.zip waits for both the used size and the licensed disk size; if either call fails
        // the error is only logged and no dialog appears.
        Single<String> getMyStorageSize = Single.zip(
                restApi.getStorageInfo(teamIndex).map(StorageInfo::getUseSize),
                teamRepository.getTeamLicense(teamIndex).map(TeamLicenseInfo::getDiskSize),
                TeamFilePresenter.this::createCapacityDialogString);

        Disposable disposable = getMyStorageSize
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(message -> view.showDialog(null, message, context.getString(R.string.dialog_confirm), null, null, null), Logger::d);

        compositeDisposable.add(disposable);
    }

    /**
     * useSize goes through byteToMB while totalSize is used as megabytes as given, so the
     * remainder is totalSize minus the converted use; e.g. a converted 50.5 and a total of 1024
     * give "50.5MB", "1024MB" and "973.5MB". "##.##" keeps at most two decimals and drops trailing
     * zeros, with the default locale's separator.
     */
    private String createCapacityDialogString(long useSize, long totalSize) {
        DecimalFormat decimal = new DecimalFormat("##.##");

        double useSizeMB = Utility.byteToMB(useSize);
        double remainSizeMB = totalSize - useSizeMB;
        String useSizeString = String.format(Locale.getDefault(), "%sMB", decimal.format(useSizeMB));
        String totalSizeString = String.format(Locale.getDefault(), "%sMB", totalSize);
        String remainSizeString = String.format(Locale.getDefault(), "%sMB", decimal.format(remainSizeMB));

        return context.getString(R.string.used_capacity, useSizeString, totalSizeString) + "\n" +
                context.getString(R.string.remain_capacity, remainSizeString);
    }

    @Override
    public void onTypeMenuClick() {
        // Type switching is refused while a load runs or files are selected; the shown menu's
        // clicks arrive through onItemClick as onTypeItemClick.
        if (isLoading || teamFileAdapter.isSelectMode()) {
            return;
        }

        menuAdapter.switchTypes();
        view.notifyMenuSetChanged();
        view.showTypeMenu();
    }

    /**
     * 하단 메뉴 이벤트핸들러
     */
    @Override
    public void onClickBottomMenu(View v) {
        // Every bottom action needs the network; without it the View shows the connection error
        // and nothing runs.
        if (!NetworkConnectivityObserver.INSTANCE.isNetworkAvailable()) {
            view.showError(FileCollectionContract.Error.NETWORK_NOT_CONNECTED);
            return;
        }

        switch (v.getId()) {
            case R.id.stash_bottom_open:
            case com.peltavex.teamup.hshi.R.id.teamfile_bottom_open:
                // Open takes the first selected file and finds its position in the adapter's full
                // file list; at least one selection exists here because updateBottomMenu hides the
                // menu at zero.
                FileInfo file = teamFileAdapter.getSelectedFiles().get(0);
                launchFileDetailView(file);
                break;
            case com.peltavex.teamup.hshi.R.id.teamfile_bottom_download:
                // With the warning flag the download waits for the user's confirmation; the
                // callback returns Unit.INSTANCE because the View takes a Kotlin function
                // returning Unit.
                if (BuildConfig.ENABLE_FILE_AND_USAGE_WARNING) {
                    view.showDownloadWarning(() -> {
                        downloadSelectedFiles();
                        return Unit.INSTANCE;
                    });
                } else {
                    downloadSelectedFiles();
                }
                break;
            case R.id.stash_bottom_delete:
                // Permanent stash deletion runs only from the dialog's positive button; the
                // negative callback does nothing.
                view.showDialog("", context.getString(R.string.confirm_permanently_delete_file), context.getString(R.string.delete), positive -> deleteStashFiles(), context.getString(R.string.dialog_cancel), negative -> {
                });
                break;
            case R.id.bottom_more_share_external:
                ArrayList<FileInfo> fileInfoList = teamFileAdapter.getSelectedFiles();
                view.launchShareExternalActivity(teamIndex, fileInfoList);
                break;
            case com.peltavex.teamup.hshi.R.id.teamfile_bottom_savecloud:
                // The selection is copied to cloud storage under the open feed group or room; only
                // the Params slot matching the view gets a one-element list, the others stay null.
                List<FileInfo> files = teamFileAdapter.getSelectedFiles();
                CopyFileTo.Params params;

                if (teamFileAdapter.isGroupFile()) {
                    List<CopyFileTo.FeedFileParam> feedFileparms = new ArrayList<>();
                    feedFileparms.add(new CopyFileTo.FeedFileParam(group.feedgroup, files));

                    params = new CopyFileTo.Params(teamIndex, feedFileparms, null, null, null);
                } else {
                    List<CopyFileTo.RoomFileParam> roomFileParams = new ArrayList<>();
                    roomFileParams.add(new CopyFileTo.RoomFileParam(room.room, files));

                    params = new CopyFileTo.Params(teamIndex, null, roomFileParams, null, null);
                }

                // isLoading stays set until the copy succeeds or fails; both paths call
                // loadingComplete.
                loadingStart();
                copyFileToCloud.execute(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            // A result flagged with expired files still counts as saved, with a
                            // toast saying those files were left out.
                            if (result.getContainsExpiredFile()) {
                                view.showToast(R.string.save_on_drive_complete_expired_file_excluded); //만료파일 제외 저장 완료
                            } else {
                                view.showToast(R.string.save_on_drive_complete);    //저장 완료
                            }
                            TeamUPAnalytics.sendSaveOnCloudEventHit();
                            finishSelectMode();
                            view.notifyItemSetChanged();
                            loadingComplete();
                        }, throwable -> {
                            throwable.printStackTrace();
                            loadingComplete();
                            view.showToast(R.string.temporarily_fail_to_request);
                        });

                break;
        }
    }

    /**
     * Sends all selected ids in one delete request. On success each file leaves the adapter and
     * lastCount and lastIndex drop by one per file, so the next page offset matches the shorter
     * list, e.g. 100 loaded and 3 deleted make the next page start at 97. On failure nothing is
     * removed and select mode stays on.
     */
    private void deleteStashFiles() {
        List<FileInfo> selectedFiles = teamFileAdapter.getSelectedFiles();
        List<String> fileIds = new ArrayList<>();
        for (FileInfo fileInfo : selectedFiles) {
            fileIds.add(fileInfo.id);
        }

        Disposable disposable = restApi.deleteFiles(teamIndex, fileIds)
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribe(() -> {
                    for (FileInfo file : selectedFiles) {
                        teamFileAdapter.removeFileItem(file);
                        --lastCount;
                        --lastIndex;
                    }
                    view.notifyItemSetChanged();
                    finishSelectMode();
                }, throwable -> {
                    throwable.printStackTrace();
                    view.showToast(R.string.temporarily_fail_to_request);
                });

        compositeDisposable.add(disposable);
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, int position) {
        // Clicks from the file adapter route by the clicked row's view type; clicks from the type
        // menu adapter change the type; other adapters are ignored.
        if (adapter instanceof TeamFileAdapter) {
            int viewType = adapter.getItemViewType(position);
            switch (viewType) {
                case TeamFileAdapter.TYPE_GROUP:
                    onGroupItemClick(position);
                    break;
                case TeamFileAdapter.TYPE_ROOM:
                    onRoomItemClick(position);
                    break;
                case TeamFileAdapter.TYPE_GROUPFILE:
                case TeamFileAdapter.TYPE_ROOMFILE:
                case TeamFileAdapter.TYPE_STASH:
                    onFileItemClick(position);
                    break;
            }
        } else if (adapter instanceof FileCollectionMenuAdapter) {
            onTypeItemClick(position);
        }
    }

    @Override
    public void onItemLongClick(RecyclerView.Adapter adapter, int position) {
        // Long press checks the adapter's current view type, not the pressed row's.
        int viewType = teamFileAdapter.getCurrentViewType();
        boolean isStashMode = viewType == TeamFileAdapter.TYPE_STASH;

        // With downloads disabled, long press opens select mode only in the stash view.
        if (isStashMode == false && BuildConfig.DISABLE_DOWNLOAD) {
            return;
        }

        // Select mode starts first so the following onFileItemClick selects the pressed file
        // instead of opening it.
        if ((viewType == TeamFileAdapter.TYPE_GROUPFILE || viewType == TeamFileAdapter.TYPE_ROOMFILE || viewType == TeamFileAdapter.TYPE_STASH) && !teamFileAdapter.isSelectMode()) {
            startSelectMode();
            onFileItemClick(position);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Paging runs only when the adapter allows it, nothing is loading and the last page was
        // not empty.
        if (teamFileAdapter.isScrollListenerEnabled() && !isLoading && !endOfFiles) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int totalItemCount;
            int lastVisibleItem;

            // GridLayoutManager extends LinearLayoutManager, so grids also take this branch.
            // getItemCount minus one is the last position, and paging starts once it is visible,
            // e.g. 101 items trigger at position 100; lists of one item never page.
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) layoutManager);
                totalItemCount = linearLayoutManager.getItemCount() - 1;
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            } else {
                GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
                totalItemCount = gridLayoutManager.getItemCount() - 1;
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            }

            if (lastVisibleItem >= totalItemCount && totalItemCount > 0) {
                // The selected type's title picks the loader: the board title pages group files,
                // the chat title room files, any other title stash files.
                String typeTitle = menuAdapter.getTypeTitle(menuAdapter.getTypePosition());
                if (typeTitle.equals(context.getString(R.string.board))) {
                    getGroupFilesAfter();
                } else if (typeTitle.equals(context.getString(R.string.title_chat))) {
                    getRoomFilesAfter();
                } else {
                    getStashFilesAfter();
                }
            }
        }
    }

    @Override
    public void loadingStart() {
        // The progress view is skipped while the pull-to-refresh indicator already shows;
        // isLoading is set either way.
        if (!view.isRefreshing()) {
            view.showProgress();
        }
        isLoading = true;
    }

    @Override
    public void loadingComplete() {
        // Clears both progress indicators and reopens taps, paging and layout switches.
        view.hideProgress();
        isLoading = false;
        view.setRefreshing(false);
    }

    @Override
    public void unSubscribe() {
        // Unlike clear, dispose leaves the container unusable: anything added later is disposed at
        // once, so this belongs to teardown.
        compositeDisposable.dispose();
    }

    @Override
    public boolean onBackPressed() {
        // An open type menu is closed first and consumes the press.
        if (view.isMenuShowing()) {
            view.hideMenu();
            return false;
        }

        // In a file view back first leaves select mode, then returns from group files to the group
        // list with scroll restored or from room files to the in-memory room list; stash files and
        // the group and room lists return true, leaving the press to the caller.
        int viewType = teamFileAdapter.getCurrentViewType();
        switch (viewType) {
            case TeamFileAdapter.TYPE_GROUPFILE:
            case TeamFileAdapter.TYPE_ROOMFILE:
            case TeamFileAdapter.TYPE_STASH:
                if (teamFileAdapter.isSelectMode()) {
                    finishSelectMode();
                    view.notifyItemSetChanged();
                    return false;
                }
                if (viewType == TeamFileAdapter.TYPE_STASH) {
                    return true;
                }
                if (teamFileAdapter.isGroupFile()) {
                    loadGroups(true);
                } else {
                    loadRooms(false, false);
                }
                return false;
            case TeamFileAdapter.TYPE_GROUP:
            case TeamFileAdapter.TYPE_ROOM:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isSelectMode() {
        return teamFileAdapter.isSelectMode();
    }

    /**
     * Reads the filter screen's "Type" and "Owner" extras, Owner defaulting to 0, rereads the sort
     * preferences and reloads the current file view from its first page. Any view type other than
     * group or room files reloads stash, whose request ignores type and owner.
     */
    public void updateFilter(Intent data) {
        loadingStart();
        this.type = data.getStringExtra("Type");
        this.own = data.getIntExtra("Owner", 0);
        this.sortOrder = sharedPreference.getFileSortCriteria();
        this.reverse = sharedPreference.getFileSortReverse();
        int viewType = teamFileAdapter.getCurrentViewType();

        if(viewType == TeamFileAdapter.TYPE_GROUPFILE) {
            loadGroupFilesTop(group);
        }else if(viewType == TeamFileAdapter.TYPE_ROOMFILE) {
            loadRoomFilesTop(room);
        }else {
            loadStashFilesTop(teamIndex);
        }
    }

    /**
     * Records the local-save analytics hit and hands the team and current selection to the View,
     * which performs the download.
     */
    public void downloadSelectedFiles() {
        TeamUPAnalytics.sendSaveOnLocalEventHit();
        view.downloadFile(teamIndex, teamFileAdapter.getSelectedFiles());
    }

    /**
     * Fetches the team's feed groups, sorts a copy with FeedGroupAscComparator and shows it.
     * restoreScroll true returns to the saved position, used when backing out of a group's files;
     * false scrolls to top. Success resets endOfFiles, ends select mode, enables the type menu
     * and, outside jump mode, saves 0 as the last type; on error only a toast shows and the
     * adapter keeps its old content.
     */
    private void loadGroups(boolean restoreScroll) {
        loadingStart();
        Disposable disposable = restApi.getFeedGroups(teamIndex)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(feedGroupInfos -> {
                    ArrayList<FeedGroupInfo> sortedFeedGroupInfos = new ArrayList<>(feedGroupInfos);
                    Collections.sort(sortedFeedGroupInfos, new FeedGroupAscComparator());

                    // Group rows always use list layout; isGridMode is left alone so file views
                    // can return to grid.
                    view.setListMode();
                    teamFileAdapter.setListMode();
                    teamFileAdapter.setGroups(sortedFeedGroupInfos);
                    view.notifyItemSetChanged();

                    handleRestoreScroll(restoreScroll);
                    toggleEmptyView(sortedFeedGroupInfos.isEmpty(), R.string.no_feed_group);

                    loadingComplete();
                    endOfFiles = false;
                    finishSelectMode();
                    view.setEnableTypeMenu(true);
                    if (!isJumpMode())
                        saveLastTeamFileLoadValue(teamIndex, 0);
                }, throwable -> {
                    loadingComplete();
                    view.showToast(R.string.temporarily_fail_to_request);
                });

        compositeDisposable.add(disposable);
    }

    private void loadRooms(boolean restoreScroll, boolean useNetwork) {
        // useNetwork false swaps in the in-memory rooms, used when backing out of room files so no
        // request is made.
        Observable<List<RoomInfo>> roomObservable = roomRepository.getRoomsWithNetwork(teamIndex);
        if (!useNetwork) {
            roomObservable = roomRepository.getMemoryRooms(teamIndex).toObservable();
        }

        // clear disposes every pending request held here, file pages included, so none of their
        // callbacks can write into the adapter after the room list; the container stays usable
        // afterwards.
        compositeDisposable.clear();
        // Room info injection uses the first room's team for the whole list; an empty list skips
        // it and still flows on as empty so the empty view shows. Room items are built from the
        // result next.
        Disposable disposable = roomObservable.flatMapSingle(roomInfos -> {
            if (!roomInfos.isEmpty()) {
                return flatMapInjectRoomInfo.execute(new FlatMapInjectRoomInfo.Param(roomInfos.get(0).team, roomInfos));
            } else {
                return Single.<List<RoomInfo>>just(new ArrayList<>());
            }
        })
                .flatMapSingle(roomInfos -> flatMapInjectRoomItem.execute(new FlatMapInjectRoomItem.Param(roomInfos)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> loadingStart())
                .doFinally(this::loadingComplete)
                .subscribeWith(new DisposableObserver<List<RoomItem>>() {
                    @Override
                    public void onNext(List<RoomItem> rooms) {
                        view.setListMode();
                        teamFileAdapter.setListMode();
                        teamFileAdapter.setRooms(rooms);
                        view.notifyItemSetChanged();
                        handleRestoreScroll(restoreScroll);
                        toggleEmptyView(rooms.isEmpty(), R.string.no_room);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(R.string.temporarily_fail_to_request);
                    }

                    @Override
                    public void onComplete() {
                        endOfFiles = false;
                        finishSelectMode();
                        view.setEnableTypeMenu(true);
                        if (!isJumpMode())
                            saveLastTeamFileLoadValue(teamIndex, 1);
                    }
                });

        compositeDisposable.add(disposable);
    }

    private void loadStashFiles(long teamIndex) {
        // The stash type is saved before loading, unlike group and room loads, which save only
        // after success.
        if (!isJumpMode())
            saveLastTeamFileLoadValue(teamIndex, 2);

        loadStashFilesTop(teamIndex);
    }

    private void handleNullTeam(boolean restoreScroll, int descriptionId) {
        handleRestoreScroll(restoreScroll);
        view.showEmptyView(descriptionId);
        loadingComplete();
    }

    private void handleRestoreScroll(boolean restore) {
        // true returns to the saved scroll position, false jumps to the top.
        if (restore) {
            view.restoreScroll();
        } else {
            view.scrollToTop();
        }
    }

    private void toggleEmptyView(boolean on, int textId) {
        if (on) {
            view.showEmptyView(textId);
        } else {
            view.hideEmptyView();
        }
    }

    /**
     * Loads the first MAX_COUNT group files from offset 0 with the current filter and sort, sets
     * lastCount to the server's total and lastIndex to the files received, then passes them on for
     * owner names; e.g. cnt 250 with 100 files gives lastCount 250 and lastIndex 100. isLoading
     * stays set until requestInjectUserNames ends; a failed request clears it and shows a toast.
     */
    private void loadGroupFilesTop(FeedGroupInfo group) {
        loadingStart();
        Disposable disposable = restApi.getFeedGroupFiles(group.feedgroup, MAX_COUNT, 0, type, sortOrder, reverse, own)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(fileList -> {
                    List<FileInfo> files = fileList.files;
                    lastCount = fileList.cnt;
                    lastIndex = files.size();

                    requestInjectUserNames(files, group);
                }, throwable -> {
                    loadingComplete();
                    throwable.printStackTrace();
                    view.showToast(R.string.temporarily_fail_to_request);
                });

        compositeDisposable.add(disposable);
    }

    /**
     * After names are filled in, the adapter's group files are replaced, the list scrolls to top,
     * the empty view toggles and only then is group recorded, so group changes only once its files
     * are on screen. doFinally clears loading after success or error.
     */
    private void requestInjectUserNames(List<FileInfo> files, FeedGroupInfo group) {
        injectUserNames(group.team, files)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .map(ArrayList::new)
                .doFinally(this::loadingComplete)
                .subscribe(fileInfoList -> {
                    teamFileAdapter.setGroupFiles(fileInfoList);
                    view.notifyItemSetChanged();
                    view.scrollToTop();

                    if (fileInfoList.isEmpty()) {
                        view.showEmptyView(R.string.empty_feed_group);
                    } else {
                        view.hideEmptyView();
                    }

                    // Grid is reapplied through the adapter and view directly, because setGridMode
                    // would return early while isLoading is still set inside this callback.
                    if (isGridMode) {
                        teamFileAdapter.setGridMode();
                        view.setGridMode();
                    }
                    this.group = group;
                    endOfFiles = false;
                    finishSelectMode();
                    view.setEnableTypeMenu(true);
                }, throwable -> {
                    throwable.printStackTrace();
                    view.showToast(R.string.temporarily_fail_to_request);
                });
    }

    /**
     * Requests the next group page from lastIndex. If the server total grew past lastCount,
     * lastIndex moves forward by the growth, lastCount is updated and the request repeats from the
     * new offset; e.g. lastIndex 100, lastCount 250 and cnt 252 retry from 102. Otherwise the page
     * goes on to name injection and is appended.
     */
    private void getGroupFilesAfter() {
        loadingStart();
        restApi.getFeedGroupFiles(group.feedgroup, 3, lastIndex, type, sortOrder, reverse, own)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(fileList -> {
                    long count = fileList.cnt;
                    List<FileInfo> files = fileList.files;
                    if (count > lastCount) {
                        lastIndex += (count - lastCount);
                        lastCount = count;
                        // Loading is cleared before the repeat call, which raises it again for the
                        // new request.
                        loadingComplete();
                        getGroupFilesAfter();
                    } else {
                        requestInjectNamesAfter(files, group.team);
                    }
                }, throwable -> {
                    loadingComplete();
                    throwable.printStackTrace();
                    view.showToast(R.string.temporarily_fail_to_request);
                });
    }

    /**
     * Appends a later page once names are filled in and moves lastIndex forward by its size; an
     * empty page sets endOfFiles, which stops onScrolled until a first-page load resets it.
     */
    private void requestInjectNamesAfter(List<FileInfo> files, long teamIndex) {
        injectUserNames(teamIndex, files)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doFinally(this::loadingComplete)
                .subscribe(fileInfoList -> {
                    lastIndex += fileInfoList.size();

                    if (fileInfoList.isEmpty()) {
                        endOfFiles = true;
                    }
                    teamFileAdapter.addFiles(new ArrayList<>(fileInfoList));
                    view.notifyItemSetChanged();
                }, throwable -> {
                    throwable.printStackTrace();
                    view.showToast(R.string.temporarily_fail_to_request);
                });
    }

    /**
     * Loads the first MAX_COUNT room files from offset 0 the same way as group files, but injects
     * names inline; room is recorded only after the page is shown. A name lookup failure only
     * clears loading, without a toast.
     */
    private void loadRoomFilesTop(RoomInfo room) {
        loadingStart();
        Disposable disposable = restApi.getRoomFiles(room.room, MAX_COUNT, 0, type, own, sortOrder, reverse)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(files -> {
                    lastCount = files.count;
                    lastIndex = files.files.size();

                    injectUserNames(room.team, files.files)
                            .map(ArrayList::new)
                            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                            .subscribe(fileInfoList -> {
                                teamFileAdapter.setRoomFiles(fileInfoList);
                                view.notifyItemSetChanged();
                                view.scrollToTop();
                                if (fileInfoList.isEmpty()) {
                                    view.showEmptyView(R.string.empty_chat_room);
                                } else {
                                    view.hideEmptyView();
                                }

                                // As with group files, isLoading is still set here, so grid is
                                // applied without the guarded setGridMode.
                                if (isGridMode) {
                                    teamFileAdapter.setGridMode();
                                    view.setGridMode();
                                }
                                this.room = room;
                                loadingComplete();
                                endOfFiles = false;
                                finishSelectMode();
                                view.setEnableTypeMenu(true);
                            }, throwable -> loadingComplete());
                }, throwable -> {
                    throwable.printStackTrace();
                    loadingComplete();
                    view.showToast(R.string.temporarily_fail_to_request);
                });

         compositeDisposable.add(disposable);
    }

    /**
     * Requests the next MAX_COUNT room files from lastIndex. If the total grew, lastIndex moves by
     * the growth and the page is requested once more from the new offset before appending; e.g.
     * lastIndex 100, lastCount 120 and count 125 re-request from 105, and 20 returned files make
     * lastIndex 125. Otherwise the first response is appended; an empty page sets endOfFiles.
     */
    private void getRoomFilesAfter() {
        loadingStart();
        Disposable disposable = restApi.getRoomFiles(room.room, MAX_COUNT, lastIndex, type, own, sortOrder, reverse)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(files -> {
                    long count = files.count;
                    if(count > lastCount){
                        lastIndex += (count - lastCount);
                        lastCount = count;

                        Disposable getRoomFilesDisposable = restApi.getRoomFiles(room.room, MAX_COUNT, lastIndex, type, own, sortOrder, reverse)
                                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                                .subscribe(newFiles -> {
                                    injectUserNames(room.team, newFiles.files)
                                            .map(ArrayList::new)
                                            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                                            .subscribe(fileInfoList -> {
                                                lastIndex += fileInfoList.size();

                                                if (fileInfoList.isEmpty()) {
                                                    endOfFiles = true;
                                                }
                                                teamFileAdapter.addFiles(fileInfoList);
                                                view.notifyItemSetChanged();
                                                loadingComplete();
                                            }, throwable -> {
                                                loadingComplete();
                                                view.showToast(R.string.temporarily_fail_to_request);
                                            });
                                }, throwable -> {
                                    throwable.printStackTrace();
                                    loadingComplete();
                                    view.showToast(R.string.temporarily_fail_to_request);
                                });

                        compositeDisposable.add(getRoomFilesDisposable);
                    }else {
                        injectUserNames(room.team, files.files)
                                .map(ArrayList::new)
                                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                                .subscribe(fileInfoList -> {
                                    lastIndex += fileInfoList.size();

                                    if (fileInfoList.isEmpty()) {
                                        endOfFiles = true;
                                    }
                                    teamFileAdapter.addFiles(new ArrayList<>(fileInfoList));
                                    view.notifyItemSetChanged();
                                    loadingComplete();
                                }, throwable -> {
                                    loadingComplete();
                                    view.showToast(R.string.temporarily_fail_to_request);
                                });
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    loadingComplete();
                    view.showToast(R.string.temporarily_fail_to_request);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Resolves each file owner's display name and writes it into the same FileInfo objects.
     * The returned list is the given list, so the server's sort order is kept. One failed user
     * lookup fails the whole Single. A null or empty list yields an
     * empty list with no lookup.
     */
    private Single<List<FileInfo>> injectUserNames(long teamIndex, List<FileInfo> fileInfoList) {
        if (fileInfoList == null || fileInfoList.isEmpty()) {
            return Single.just(Collections.emptyList());
        } else {
            // flatMapSingle runs the lookups concurrently and they may finish in any order; toList
            // waits for all of them and the final map discards that order.
            return Observable.fromIterable(fileInfoList)
                    .flatMapSingle(fileInfo ->
                            userRepository.getSimpleUserInfo(teamIndex, fileInfo.owner, null)
                                    .map(userInfo -> {
                                        fileInfo.userName = userInfo.getName();
                                        return fileInfo;
                                    }))
                    .toList()
                    .map(resolved -> fileInfoList);
        }
    }

    /**
     * Loads the first MAX_COUNT stash files from offset 0 with only the sort settings; doOnSuccess
     * sets lastCount, lastIndex and the adapter data before the subscriber redraws. Errors show a
     * snackbar rather than a toast.
     */
    private void loadStashFilesTop(long teamIndex) {
        loadingStart();
        Disposable disposable = restApi.getStashFiles(teamIndex, MAX_COUNT, 0L, sortOrder, reverse)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doOnSuccess(fileList -> {
                    lastCount = fileList.getCnt();
                    lastIndex = fileList.getFiles().size();
                    teamFileAdapter.setStashFiles(new ArrayList<>(fileList.getFiles()));
                })
                .subscribe(fileList -> {
                    // Stash pages are first forced into list layout; the grid choice is reapplied
                    // at the end.
                    teamFileAdapter.setListMode();
                    view.setListMode();
                    view.notifyItemSetChanged();
                    view.scrollToTop();
                    endOfFiles = false;
                    finishSelectMode();
                    view.setEnableTypeMenu(true);

                    toggleEmptyView(fileList.getFiles().isEmpty(), R.string.empty_file);

                    // loadingComplete runs before setGridMode so the isLoading guard lets the grid
                    // layout come back after the forced list layout.
                    loadingComplete();

                    if (isGridMode) {
                        setGridMode();
                    }
                }, throwable -> {
                    showSnackbar(R.string.temporarily_fail_to_request);
                    loadingComplete();
                });

        compositeDisposable.add(disposable);
    }

    private void getStashFilesAfter() {
        // Checks endOfFiles and isLoading itself as well, so it is skipped even when called
        // outside onScrolled's guard.
        if (endOfFiles || isLoading) {
            return;
        }
        loadingStart();

        Disposable disposable = restApi.getStashFiles(teamIndex, MAX_COUNT, lastIndex, sortOrder, reverse)
                .flatMap(fileList -> {
                    int count = fileList.getCnt();
                    // When cnt exceeds lastCount, the offset moves by cnt minus lastCount and a
                    // second page is fetched from there; l holds that offset. Example: lastIndex
                    // 100, lastCount 110 and cnt 113 give offset 103.
                    if(count > lastCount) {
                        long l = lastIndex += (count - lastCount);
                        lastCount = count;

                        return restApi.getStashFiles(teamIndex, MAX_COUNT, l, sortOrder, reverse);
                    }else {
                        return Single.just(fileList);
                    }
                })
                .doOnSuccess(fileList -> lastIndex += fileList.getFiles().size())
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(fileList -> {
                    teamFileAdapter.addFiles(new ArrayList<>(fileList.getFiles()));
                    view.notifyItemSetChanged();

                    // An empty page marks the end, so onScrolled stops asking until a first-page
                    // load resets endOfFiles.
                    if (fileList.getFiles().isEmpty()) {
                        endOfFiles = true;
                    }

                    if (isGridMode) {
                        setGridMode();
                    }
                    loadingComplete();
                }, throwable -> {
                    showSnackbar(R.string.temporarily_fail_to_request);
                    loadingComplete();
                });
        compositeDisposable.add(disposable);
    }

    private void onGroupItemClick(int position) {
        // Taps are ignored while a load runs; otherwise an analytics hit with the group's team is
        // sent and its first page loads.
        if (isLoading) {
            return;
        }

        FeedGroupInfo group = teamFileAdapter.getGroup(position);

        TeamUPAnalytics.sendFileHistoryScreenHit(group.team);
        loadGroupFilesTop(group);
    }

    private void onRoomItemClick(int position) {
        // Same as group taps: ignored while loading, otherwise an analytics hit and the room's
        // first page.
        if (isLoading) {
            return;
        }

        RoomInfo room = teamFileAdapter.getRoom(position);
        TeamUPAnalytics.sendFileHistoryScreenHit(room.team);
        loadRoomFilesTop(room);
    }

    /**
     * In group and room file views position 0 is not a file: tapping it goes back to the group
     * list with scroll restored or to the in-memory room list. Other positions shift down by one,
     * e.g. position 3 is file 2; stash has no such row and uses the position as is. In select mode
     * the file goes to selectFile and the count, size and menus update; otherwise the detail view
     * opens at that file.
     */
    private void onFileItemClick(int position) {
        int viewType = teamFileAdapter.getCurrentViewType();
        boolean isStashMode = viewType == TeamFileAdapter.TYPE_STASH;

        if (!isStashMode && position == 0) {
            if (viewType == TeamFileAdapter.TYPE_GROUPFILE) {
                loadGroups(true);
            } else if (viewType == TeamFileAdapter.TYPE_ROOMFILE) {
                loadRooms(false, false);
            }
        } else {
            int selectedPosition = isStashMode ? position : position - 1;
            if (teamFileAdapter.isSelectMode()) {
                teamFileAdapter.selectFile(selectedPosition);
                long sumSize = Utility.sumFileSizeByFileInfo(teamFileAdapter.getSelectedFiles());
                view.updateSelectedFileCount(teamFileAdapter.getSelectedFileCount(), Utility.makeFileSize(sumSize));
                updateBottomMenu(teamFileAdapter.getSelectedFileCount());
                view.notifyItemSetChanged();
                view.invalidateOptionsMenu();
            } else {
                launchFileDetailView(teamFileAdapter.getFiles(), selectedPosition);
            }
        }
    }

    /**
     * Positions follow the menu order set in start: 0 loads groups, 1 rooms from the network, any
     * other stash; refresh is enabled only for rooms.
     */
    private void onTypeItemClick(int position) {
        menuAdapter.selectType(position);
        view.hideMenu();
        view.setTypeName(menuAdapter.getTypeTitle(position));

        if (position == 0) {
            loadGroups(false);
        } else if (position == 1) {
            loadRooms(false, true);
        } else {
            loadStashFiles(teamIndex);
        }

        if (position == 1) {
            view.setRefreshEnable(true);
        } else {
            view.setRefreshEnable(false);
        }
    }

    private void launchFileDetailView(FileInfo file) {
        // indexOf finds the file by equals in the adapter's full list.
        ArrayList<FileInfo> files = teamFileAdapter.getFiles();
        launchFileDetailView(files, files.indexOf(file));
    }

    private void launchFileDetailView(ArrayList<FileInfo> files, int position) {
        Intent in;

        // Group and room file views pass the group or room, lastCount and the filter and sort
        // values; stash passes teamIndex, lastCount, lastIndex and sort only.
        int itemViewType = teamFileAdapter.getCurrentViewType();
        if (itemViewType == TeamFileAdapter.TYPE_GROUPFILE) {
            in = ImageDetailViewActivity.createFeedGroupHistoryFiles(context, group, files, lastCount, position, type, own, sortOrder, reverse);
        } else if (itemViewType == TeamFileAdapter.TYPE_ROOMFILE) {
            in = ImageDetailViewActivity.createChatHistoryFiles(context, room, files, lastCount, position, type, own, sortOrder, reverse);
        } else {
            in = ImageDetailViewActivity.createStashMultiple(context, teamIndex, files, position, lastCount, lastIndex, sortOrder, reverse, null);
        }
        view.launchFileDetailView(in);
    }

    @Override
    public void startSelectMode() {
        // Turns on selection, locks the type menu, redraws rows and rebuilds the options menu into
        // its select form.
        teamFileAdapter.setSelectMode(true);
        view.setEnableTypeMenu(false);
        view.notifyItemSetChanged();
        view.invalidateOptionsMenu();
    }

    @Override
    public void finishSelectMode() {
        // Rows are not redrawn here, so callers that need it call notifyItemSetChanged afterwards.
        teamFileAdapter.setSelectMode(false);
        view.setEnableTypeMenu(true);
        view.invalidateOptionsMenu();
        view.hideBottomMenu();
    }

    private boolean isJumpMode() {
        return mode == FileCollectionActivity.Mode.MODE_TEAMFILE_JUMP;
    }

    private void updateBottomMenu(int selectedFileCount) {
        // Zero selections hide the bottom menu; stash and team file views each switch between
        // single and multiple selection layouts.
        if (selectedFileCount == 0) {
            view.hideBottomMenu();
            return;
        }

        if (teamFileAdapter.getCurrentViewType() == TeamFileAdapter.TYPE_STASH) {
            updateStashFileBottomMenu();
        } else {
            view.showTeamFileBottomMenu();
            updateTeamFileBottomMenu();
        }
    }

    private void updateStashFileBottomMenu() {
        if (teamFileAdapter.getSelectedFileCount() == 1) {
            view.setStashSingleSelected();
        } else {
            view.setStashMultipleSelected();
        }
    }

    private void updateTeamFileBottomMenu() {
        view.showTeamFileBottomMenu();
        if (teamFileAdapter.getSelectedFileCount() == 1) {
            view.setTeamFileSingleSelected();
        } else {
            view.setTeamFileMultipleSelected();
        }
    }

    private void saveLastTeamFileLoadValue(long teamIndex, int type) {
        // Stored with the team index; start reads it back through getLastTeamFileLoadType.
        sharedPreference.setLastTeamFileLoadValue(teamIndex, type);
    }

    private void setGridMode() {
        // Ignored while loading; otherwise the adapter and view switch to grid and the choice is
        // remembered for later file loads.
        if (this.isLoading)
            return;

        this.teamFileAdapter.setGridMode();
        this.view.setGridMode();
        this.isGridMode = true;
    }

    private void setListMode() {
        // Ignored while loading; otherwise switches to list and clears the remembered grid choice.
        if (this.isLoading)
            return;

        this.teamFileAdapter.setListMode();
        this.view.setListMode();
        this.isGridMode = false;
    }

    private void showSnackbar(@StringRes int stringRes) {
        // Resolves the string resource and shows it through the View's snackbar, used by the stash
        // loaders.
        showSnackbar(context.getString(stringRes));
    }

    private void showSnackbar(String text) {
        view.showSnackbar(text);
    }

    @Override
    public void onRefresh(int itemViewType) {
        // Only the room list reloads, from the network; refresh is enabled only while chat is
        // selected, and other view types do nothing.
        if (itemViewType == TeamFileAdapter.TYPE_ROOM) {
            loadRooms(false, true);
        }
    }
}
