/*
 * Declares the contract between the file collection screen and its presenter. View lists the
 * display, navigation, dialog and service-start calls the presenter can make on the screen, and
 * Presenter lists the lifecycle, list, menu, scroll, back and result events the screen forwards to
 * it. Error gives the reasons showError can report.
 */
package com.peltavex.teamup.ui.filecollection;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import com.peltavex.teamup.data.model.FileInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface FileCollectionContract {
    interface View {
        void showProgress();

        void hideProgress();

        void showToast(int resId);

        void showPermissionDialog();

        void showError(Error error);

        void showEmptyView(int resId);

        void hideEmptyView();

        void showSnackbar(String message);

        /**
         * This form takes the message alone. The six-argument showDialog further down adds a
         * title, button labels and click listeners for both buttons.
         */
        void showDialog(String message);

        void showNetworkErrorAndDismiss();

        void setToolbarTitle(int type);

        void setToolbarSubTitle(String subTitle);

        void setTypeName(String name);

        void setEnableTypeMenu(boolean enable);

        void setRefreshEnable(boolean enabled);

        void setRefreshing(boolean refreshing);

        void setCloudFileFolderSelected();

        void setTeamFileMultipleSelected();

        void setTeamFileSingleSelected();

        void setStashMultipleSelected();

        void setStashSingleSelected();

        void setTrashMultipleSelected();

        void setTrashSingleSelected();

        void setCloudMultipleFileSelected();

        void setCloudSingleFileSelected();

        void setCloudMultipleFolderSelected();

        void setCloudSingleFolderSelected();

        void setGridMode();

        void setListMode();

        void finishWithSuccessResult(Intent result);

        void showTypeMenu();

        void launchFileDetailView(Intent intent);

        void launchOpenFileActivity(Intent intent);

        /**
         * typeId is a boxed Long, so an implementation that unboxes it must handle null first.
         */
        void launchSearch(Long typeId, String type, boolean folderOnly);

        void launchFilter(Intent intent, int requestCode);

        void launchFolderSelectActivity(Intent intent, int requestCode);

        void launchUploadFileBrowser(Intent intent, int requestCode);

        void launchShareExternalActivity(long id, ArrayList<FileInfo> list);

        void showTeamFileBottomMenu();

        void hideBottomMenu();

        void setAttachFile();

        void initToolbar(int title, String folderName);

        void inflateMenu(int menuRes, Menu menu);

        void invalidateOptionsMenu();

        void showCreateFolderDialog(android.view.View.OnClickListener onClickListener);

        void showRenameFileDialog(android.view.View.OnClickListener onClickListener, String name);

        void showDeleteTrashFilesDialog(android.view.View.OnClickListener onClickListener, String title, String message);

        void startFileUploadService(Intent intent);

        void startDownloadService(List<FileInfo> mFiles, long mDeviceId);

        void downloadFile(long projectId, List<FileInfo> files);

        void hideCloudFunctions();

        void showDialog(String title, String message, String ok, android.view.View.OnClickListener onPositiveClick, String cancel, android.view.View.OnClickListener onNegativeClick);

        void updateSelectedFileCount(int fileCount,String folderName);

        void notifyItemSetChanged();

        void notifyMenuSetChanged();

        void hideMenu();

        void restoreScroll();

        boolean isMenuShowing();

        /**
         * The action is a Kotlin Function0 returning Unit, so a Java lambda passed here has to
         * return Unit.INSTANCE.
         */
        void showDownloadWarning(Function0<Unit> action);

        boolean isRefreshing();

        void scrollToTop();

        void uploadToCloud();

        /**
         * These two share their signatures with Activity's public methods of the same names, so an
         * Activity that implements View satisfies them without extra code.
         */
        void startActivity(Intent intent);

        void startActivityForResult(Intent intent, int requestCode);
    }

    /**
     * Only two reasons exist, so any failure other than a missing connection has to be reported as
     * UNKNOWN.
     */
    enum Error {
        NETWORK_NOT_CONNECTED,
        UNKNOWN
    }

    interface Presenter {
        void start(long projectId);

        void unSubscribe();

        void onRefresh(int folderCreatorAndInitializeService);

        /**
         * Item events pass the adapter and an adapter position rather than a FileInfo, so the
         * presenter reads the item from the adapter it is given.
         */
        void onItemClick(RecyclerView.Adapter adapter, int position);

        void onItemLongClick(RecyclerView.Adapter adapter, int position);

        void loadingStart();

        void loadingComplete();

        void finishSelectMode();

        void onTypeMenuClick();

        void startSelectMode();

        void onPrepareOptionsMenu(Menu menu);

        void onOptionsItemSelected(MenuItem item);

        boolean onBackPressed();

        boolean isSelectMode();

        /**
         * Mirrors Activity.onActivityResult, so the screen can forward the request code, result
         * code and data unchanged. The codes come from the launchFilter,
         * launchFolderSelectActivity and launchUploadFileBrowser calls.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        /**
         * Takes the tapped view, the same argument the activity's onClickBottomMenu receives from
         * the bottom-menu listeners its binding sets.
         */
        void onClickBottomMenu(android.view.View view);
    }
}
