/*
 * Pairs the folder-picker screen with its presenter. The presenter gets the team and selection
 * sets in start, then the user's taps and back presses, and it answers through the View methods.
 */
package com.peltavex.teamup.ui.filecollection;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Set;

public interface CloudFolderSelectContract {
    interface View {
        void setPath(String path);
        void enableBottomMenu();
        void disableBottomMenu();
        void finishWithSuccessResult(Intent intent);
        void showProgressBar();
        void hideProgressBar();
        void showDialog(String title);
        void showSnackbar(int resource);
    }

    interface Presenter {
        void start(long teamIndex, Set<String> sourceFolders, Set<String> copyOrMoveFolders, Set<String> copyOrMoveFiles);
        void onItemClick(RecyclerView.Adapter adapter, int position);
        void onClickBottomMenu();
        /**
         * True lets the screen close.
         */
        boolean onBackPressed();
    }
}
