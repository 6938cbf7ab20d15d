/*
 * Declares the two sides of the cloud search screen. View lists what a screen must be able to
 * show, launch or finish. Presenter lists the search, selection and menu actions that the screen
 * forwards to it. The selection-state setters on View let a presenter choose which menu layout
 * fits the current mix of files, folders, trash and stash items.
 */
package com.peltavex.teamup.ui.filecollection;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.peltavex.teamup.data.model.FileInfo;

import java.util.List;

public interface SearchCloudContract {

    /**
     * The nested name View hides android.view.View inside this contract, so any Android view type
     * used here must be written with its full name.
     */
    interface View {

        void showProgressBar();

        void hideProgressBar();

        void showEmptyView();

        void hideEmptyView();

        void hideBottomMenu();

        void showSnackbar(String message);

        void startActivity(Intent data);

        void startActivityForResult(Intent data, int requestCode);

        /**
         * Takes the selected count plus a name to display, and the name is meant for when exactly
         * one item is selected.
         */
        void updateSelectedCount(int count, String nameIfOne);

        void setCloudSingleFileSelected();

        void setCloudMultipleFileSelected();

        void setCloudSingleFolderSelected();

        void setCloudMultipleFolderSelected();

        void setCloudFileFolderSelected();

        void setCloudStashFileFolderSelected();

        void setCloudStashMultipleFolderSelected();

        void setCloudStashMultipleFileSelected();

        void setTrashSingleSelected();

        void setTrashMultipleSelected();

        void setStashSingleSelected();

        void setStashMultipleSelected();

        void startActionMode();

        void finishWithResult(Intent data);

        void finishActionMode();

        void showPermissionDialog();

        /**
         * Takes the room sequence number together with the list of items to download.
         */
        void startDownloadService(long roomSeq, List<FileInfo> selectedItems);

        /**
         * Uses the fully qualified Android listener type, because plain View here means this
         * contract's own interface.
         */
        void showDeleteTrashFilesDialog(android.view.View.OnClickListener onDeleteBtnClicked, String title, String content);
    }

    interface Presenter {

        void searchTop(String query);

        /**
         * Has no query parameter, so an implementation must supply one from state it keeps itself.
         */
        void searchAfter();

        /**
         * Receives the adapter together with the position, so a presenter can read or update the
         * clicked item through it.
         */
        void onItemClick(RecyclerView.Adapter adapter, int position);

        void onItemLongClick(RecyclerView.Adapter adapter, int position);

        void onClickMove();

        void onClickMoveIn();

        void onClickCopy();

        void onClickShare();

        void onClickDelete();

        void onClickOpen();

        void onClickDownload();

        void onClickTrashRestore();

        void onClickTrashMoveIn();

        void onClickTrashPerfectDelete();

        /**
         * Receives the results of launches started through View.startActivityForResult.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void setSelectionMode(boolean b);

        boolean isSelectMode();

        boolean onBackPressed();
    }
}
