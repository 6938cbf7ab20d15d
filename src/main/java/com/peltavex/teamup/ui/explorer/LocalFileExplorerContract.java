package com.peltavex.teamup.ui.explorer;

import android.content.Intent;

/**
 * Pairs the local file browser with its presenter.
 */
public interface LocalFileExplorerContract {
    interface View {
        void setToolbarTitle(int titleRes);

        void setPath(String path);

        void showDividers();

        void scrollToTop();

        void showSelectedFileInfo(int count, String size);

        void showUploadMenu();

        void hideUploadMenu();

        void showError(Error error);

        void startSortActivity();

        void setListAsGridList();

        void setListAsLinearList();

        boolean hasStoragePermission();

        void finishWithSetResult(Intent data);

        void finish();
    }

    enum Error {
        NETWORK_NOT_AVAILABLE
    }

    interface Presenter {
        void start();

        void onItemClick(int position);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * True when the screen itself should handle the back press.
         */
        boolean onBackPressed();

        void onClickUploadMenu();

        void onClickSortMenu();

        void onClickGridMenu();

        void onClickListMenu();

        void changeSort(String sortType, int sortOrder);
    }
}
