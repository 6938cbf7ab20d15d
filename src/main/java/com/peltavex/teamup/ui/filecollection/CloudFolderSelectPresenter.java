/*
 * Drives a folder picker over a team's cloud storage, used to choose where selected files and
 * folders are copied or moved. start() records the team and the item sets and loads the root
 * folder. Each click or back press then reloads the adapter one level down or up through the REST
 * API. The bottom-menu action sends the copy or move request and hands the result back to the view
 * as an Intent. A single isLoading flag is shared by every loader and by the bottom-menu action,
 * so at most one request of these kinds runs at a time.
 */
package com.peltavex.teamup.ui.filecollection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.FileCopyResult;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.Folder;
import com.peltavex.teamup.data.model.TeamInfo;
import com.peltavex.teamup.ui.filecollection.adapter.CloudFolderSelectAdapter;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.Utility;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.HttpException;

public class CloudFolderSelectPresenter implements CloudFolderSelectContract.Presenter {
    private static final String TAG = CloudFolderSelectPresenter.class.getSimpleName();

    /**
     * Taken from the RestApi singleton in the constructor rather than passed in, so every instance
     * shares the same client.
     */
    private RestApi restApi;
    private Context context;
    private CloudFolderSelectContract.View view;
    private CloudFolderSelectAdapter adapter;

    private CloudFolderSelectActivity.Mode mode;
    /**
     * May be null; checkAvailableCopyOrMove tests for null before using it, whereas
     * copyOrMoveFolders and copyOrMoveFiles are read without such a check.
     */
    private Set<String> sourceFolders;
    private Set<String> copyOrMoveFolders;
    private Set<String> copyOrMoveFiles;

    private long team;
    /**
     * Set by loadingStart and cleared by loadingComplete or loadingError; while true, new loads
     * and bottom-menu taps are ignored.
     */
    private boolean isLoading;

    public CloudFolderSelectPresenter(Context context,
                                      CloudFolderSelectActivity.Mode mode,
                                      CloudFolderSelectContract.View view,
                                      CloudFolderSelectAdapter adapter) {
        this.restApi = RestApi.getInstance();

        this.context = context;
        this.mode = mode;
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public void start(long team,
                      Set<String> sourceFolders,
                      Set<String> copyOrMoveFolders,
                      Set<String> copyOrMoveFiles) {
        // These values must be set before loadRoot runs, because the root listing and the menu
        // check both read them.
        this.team = team;
        this.sourceFolders = sourceFolders;
        this.copyOrMoveFolders = copyOrMoveFolders;
        this.copyOrMoveFiles = copyOrMoveFiles;

        loadRoot();
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, int position) {
        if (!this.adapter.isRoot()) {
            // the first row of a non-root folder is the "up" entry
            if (position == 0) {
                loadParents();
                return;
            }
            position--;
        }

        // After the shift, position indexes the adapter's folder list directly; for example, on a
        // non-root screen a tap on row 3 opens folder index 2.
        FileInfo folder = this.adapter.getFolders().get(position);
        // The new parent chain is a copy of the current chain with the current folder appended, so
        // the adapter's own deque is left untouched until the child listing arrives.
        ArrayDeque<FileInfo> parents = new ArrayDeque<>(this.adapter.getParents());
        parents.offer(this.adapter.getThisFolder());

        loadChilds(folder, parents);
    }

    @Override
    public void onClickBottomMenu() {
        if (isLoading)
            return;

        // Only Copy and Move trigger a request; any other mode leaves the tap without effect and
        // never sets the loading flag.
        switch (mode) {
            case Copy:
                loadingStart();
                requestCopyCloudFiles();
                break;
            case Move:
                loadingStart();
                requestMoveCloudFiles();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void requestCopyCloudFiles() {
        // ids is captured once, so the toast count below is the number of distinct ids actually
        // sent.
        List<String> ids = getCopyOrMoveIds();

        restApi.copyCloudFiles(team, adapter.getThisFolder().id, ids)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doFinally(() -> loadingComplete())
                .subscribe(fileCopyResults -> {
                    ArrayList<FileCopyResult> result = new ArrayList<>(fileCopyResults);
                    Intent intent = new Intent();
                    intent.putExtra("toast", String.format(
                            context.getString(R.string.copy_completed_alert),
                            ids.size(),
                            adapter.getFolderName()
                    ));
                    // The parent chain is converted to an ArrayList so it can be stored in the
                    // Intent as a list extra; together with "folder", it lets the receiver rebuild
                    // the destination path.
                    intent.putExtra("parents", new ArrayList(Arrays.asList(adapter.getParents().toArray())));
                    intent.putExtra("folder", adapter.getThisFolder());
                    intent.putExtra("copyresults", result);
                    view.finishWithSuccessResult(intent);
                }, throwable -> {
                    if (throwable instanceof HttpException) {
                        int code = ((HttpException) throwable).code();
                        // Only 403 and 406 get special handling; any other HTTP code, or a
                        // non-HTTP error, falls through to the generic snackbar.
                        switch(code) {
                            case 403:
                                // The team's disk quota is read from the local database and the
                                // current usage from a second request; their difference is the
                                // free space shown to the user.
                                TeamInfo teamInfo = EstDatabase.getDatabase().getTeam(team);
                                long diskSize = teamInfo.getDiskSize();
                                restApi.getStorageInfo(team)
                                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                                        .doFinally(() -> loadingComplete())
                                        .subscribe(storageInfo -> {
                                            long useSize = storageInfo.getUseSize();
                                            long availableSize = diskSize - useSize;
                                            // The dialog appears only when the quota is zero or
                                            // more; with a negative quota nothing is shown for
                                            // this error.
                                            if(diskSize >= 0) {
                                                int stringRes = BuildConfig.HIDE_CLOUD_FUNTIONS ?
                                                        R.string.my_capacity_cannot_upload_exceed_size :
                                                        R.string.drive_cannot_upload_exceed_size;
                                                String message = context.getString(stringRes);
                                                // The free-space line is added only when some space
                                                // is left; for example, quota 10 GB and usage 9.5 GB
                                                // adds a 0.5 GB line, while usage of 10 GB shows
                                                // only the base message.
                                                if(availableSize > 0) {
                                                    message += "\n";
                                                    message += String.format(
                                                            context.getString(R.string.available_disk_size),
                                                            Utility.makeFileSize(availableSize));
                                                }
                                                view.showDialog(message);
                                            }
                                        }, error -> {
                                            error.printStackTrace();
                                            showSnackbar(R.string.temporarily_fail_to_request);
                                        });
                                // The return skips the generic snackbar below, because the quota
                                // dialog or the nested error handler already reports the failure.
                                return;
                            case 406:
                                view.showDialog(context.getString(R.string.expired_file_msg));
                                // Unlike 403, this case breaks instead of returning, so the
                                // snackbar is shown on top of the dialog.
                                break;
                        }
                    }
                    showSnackbar(R.string.temporarily_fail_to_request);
                });
    }

    @SuppressLint("CheckResult")
    private void requestMoveCloudFiles() {
        List<String> ids = getCopyOrMoveIds();

        // The move call completes without a body, so unlike copy no per-file results are put in
        // the Intent.
        restApi.moveCloudFiles(team, adapter.getThisFolder().id, ids)
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .doFinally(() -> loadingComplete())
                .subscribe(() -> {
                    Intent intent = new Intent();
                    intent.putExtra("toast", String.format(
                            context.getString(R.string.move_completed_alert),
                            ids.size(),
                            adapter.getFolderName()
                    ));
                    intent.putExtra("parents", new ArrayList(Arrays.asList(adapter.getParents().toArray())));
                    intent.putExtra("folder", adapter.getThisFolder());
                    view.finishWithSuccessResult(intent);
                }, throwable -> {
                    throwable.printStackTrace();
                    showSnackbar(R.string.temporarily_fail_to_request);
                });
    }

    @Override
    public boolean onBackPressed() {
        // At the root the press is not consumed, and true is returned to the caller; otherwise the
        // adapter moves up one level and false is returned.
        if (adapter.isRoot()) {
            return true;
        } else {
            loadParents();
            return false;
        }
    }

    /**
     * Folder and file ids are merged through a HashSet, so duplicates collapse and the order is
     * unspecified; for example, folders {a,b} and files {b,c} give three ids. Both sets must be
     * non-null, because addAll throws on null.
     */
    public List<String> getCopyOrMoveIds() {
        Set<String> ids = new HashSet<>();
        ids.addAll(copyOrMoveFolders);
        ids.addAll(copyOrMoveFiles);
        return new ArrayList(ids);
    }

    @SuppressLint("CheckResult")
    private void loadRoot() {
        if (isLoading)
            return;

        loadingStart();
        restApi.getStorageFolders(team, "")
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .map(folders -> {
                    List<FileInfo> folderList = new ArrayList<>();
                    for (Folder folder : folders.getFolders())
                        folderList.add(folder.toFile());
                    return folderList;
                })
                .subscribe(folders -> {
                    injectTeamIndex(folders, team);
                    // The root entry is built locally by FileInfo.cloudRoot, and this form of
                    // setFolders takes no parent chain.
                    adapter.setFolders(FileInfo.cloudRoot(context, team), folders);
                    view.setPath(getPath());
                    checkAvailableCopyOrMove();
                    loadingComplete();
                }, throwable -> {
                    loadingError();
                    throwable.printStackTrace();
                    showSnackbar(R.string.temporarily_fail_to_request);
                });
    }

    private void getStorageFolders(FileInfo folder) {
    }

    @SuppressLint("CheckResult")
    private void loadChilds(FileInfo folder, ArrayDeque<FileInfo> parents) {
        if (isLoading)
            return;

        loadingStart();
        restApi.getStorageFolders(team, folder.id)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doFinally(() -> loadingComplete())
                .map(folders -> {
                    List<FileInfo> folderList = new ArrayList<>();
                    for (Folder fileInfo : folders.getFolders())
                        folderList.add(fileInfo.toFile());
                    return folderList;
                })
                .subscribe(folders -> {
                    // Folders returned by the server are stamped with the team before they reach
                    // the adapter.
                    injectTeamIndex(folders, team);
                    adapter.setFolders(folder, parents, folders);
                    view.setPath(getPath());
                    checkAvailableCopyOrMove();
                }, throwable -> {
                    throwable.printStackTrace();
                    showSnackbar(R.string.temporarily_fail_to_request);
                });
    }

    /**
     * Called only when the adapter is not at the root, so the parent chain is expected to be
     * non-empty; pollLast on an empty deque returns null, and isRoot would then throw.
     */
    private void loadParents() {
        if (isLoading)
            return;

        ArrayDeque<FileInfo> parents = new ArrayDeque<>(adapter.getParents());
        // The last entry is the immediate parent and the remaining entries become its own chain;
        // for example, parents [root, A] under B gives folder A with parents [root].
        FileInfo folder = parents.pollLast();
        if (folder.isRoot())
            loadRoot();
        else
            loadChilds(folder, parents);
    }

    private void loadingStart() {
        isLoading = true;
        view.showProgressBar();
    }

    private void loadingComplete() {
        isLoading = false;
        view.hideProgressBar();
    }

    private void loadingError() {
        isLoading = false;
        view.hideProgressBar();
    }

    /**
     * Builds a "/"-joined path from the parent chain plus the current folder and strips the
     * leading slash. For example, parents [Root, Docs] with current Work give "/Root/Docs/Work",
     * which becomes "Root/Docs/Work". At the root it returns the my_drive string instead.
     */
    private String getPath() {
        StringBuilder sb = new StringBuilder();
        if (adapter.isRoot()) {
            sb.append(context.getString(R.string.my_drive));
            return sb.toString();
        } else {
            for (FileInfo fileInfo : adapter.getParents()) {
                sb.append("/");
                sb.append(fileInfo.name);
            }
            sb.append("/");
            sb.append(adapter.getThisFolder().name);
        }
        return sb.toString().substring(1);
    }

    /**
     * Runs after every successful listing, so the bottom menu always reflects the folder now
     * shown.
     */
    private void checkAvailableCopyOrMove() {
        switch (mode) {
            case Copy:
                view.enableBottomMenu();
                break;
            case Move:
                // moving into the folder the items already live in is not allowed
                if (adapter.isRoot() &&
                        sourceFolders != null &&
                        sourceFolders.contains("normal")) {
                    view.disableBottomMenu();
                } else if (!adapter.isRoot() &&
                        sourceFolders != null &&
                        sourceFolders.contains(adapter.getThisFolder().id)) {
                    view.disableBottomMenu();
                } else {
                    view.enableBottomMenu();
                }
                break;
        }
    }

    /**
     * Sets the team on each folder in place; the same objects are then handed to the adapter.
     */
    private void injectTeamIndex(List<FileInfo> folders, long team) {
        for (FileInfo folder : folders)
            folder.team = team;
    }

    private void showSnackbar(int stringRes) {
        view.showSnackbar(stringRes);
    }
}
