/*
 * Drives a local file browser screen. It lists the non-hidden entries of a folder, sorts them with
 * a comparator seeded from shared preferences, and pushes them into the adapter and view. Every
 * navigation step goes through setCurrentPath, which makes the path end in a separator, rebuilds
 * the list, then updates the path label, adapter and scroll position. Item clicks depend on mode:
 * 0 opens a file in another app, 1 returns one chosen path and its MIME type to the caller, and 2
 * toggles selection for upload. currentPath is only set by showInitialFolder or a navigation step,
 * so onItemClick and onBackPressed rely on start() having run first.
 */
package com.peltavex.teamup.ui.explorer;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.NetworkConnectivityObserver;
import com.peltavex.teamup.common.TeamUPApplication;
import com.peltavex.teamup.custom.TeamUpFile;
import com.peltavex.teamup.data.model.TeamUpFileImpl;
import com.peltavex.teamup.data.model.factory.TeamUpFileFactory;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.util.Compat;
import com.peltavex.teamup.util.Utility;
import com.peltavex.teamup.util.comparator.TeamUpFileComparator;
import com.peltavex.teamup.util.file.FileManager;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalFileExplorerPresenter implements LocalFileExplorerContract.Presenter {

    /**
     * REQUEST_SORT and REQUEST_ACTIVITY_STORAGE are the codes that onActivityResult reacts to.
     */
    static final int REQUEST_ACTIVITY_STORAGE = 50;
    static final int REQUEST_PERMISSION_STORAGE = 0;
    static final int REQUEST_SORT = 99;
    /**
     * At this path no parent entry is listed, and onBackPressed leaves the press to the caller.
     */
    private static final String ROOT = "/";
    private final String initialRootPath;
    private LocalFileExplorerContract.View view;
    private LocalFileAdapter adapter;
    /**
     * Rebuilt on every folder change and handed to the adapter. It holds a parent entry (except at
     * ROOT) plus the folder's entries, all sorted together by the comparator.
     */
    private List<TeamUpFile> explorerFiles;
    private TeamUpFileComparator teamUpFileComparator;
    private EstSharedPreference preferences;
    private Resources resources;
    /**
     * After setCurrentPath this always ends with a separator, so child paths are built by plain
     * concatenation, as in currentPath + name.
     */
    private String currentPath;
    /**
     * 0 opens files, 1 returns a single picked file, and 2 multi-selects files for upload. Any
     * other value makes item clicks do nothing.
     */
    private int mode;
    private TeamUpFileFactory teamUpFileFactory;

    public LocalFileExplorerPresenter(Resources resources, LocalFileExplorerContract.View view,
                                      LocalFileAdapter adapter, int mode, String initialRootPath,
                                      TeamUpFileFactory teamUpFileFactory) {
        this.explorerFiles = new ArrayList<>();
        this.preferences = EstSharedPreference.getInstance();
        this.resources = resources;
        this.view = view;
        this.adapter = adapter;
        this.mode = mode;
        this.initialRootPath = initialRootPath;
        this.teamUpFileFactory = teamUpFileFactory;

        // Seeded from the saved sort settings so the first listing already uses the user's last
        // sort choice.
        this.teamUpFileComparator = new TeamUpFileComparator(
                preferences.getFileSortCriteria(), preferences.getFileSortReverse());
    }

    @Override
    public void start() {
        showInitialFolder();
    }

    @Override
    public void onItemClick(int position) {
        TeamUpFileImpl explorerFile = (TeamUpFileImpl) adapter.getItem(position);
        // currentPath already ends in a separator, so appending the entry name gives its full
        // path; e.g. /sdcard/Docs/ plus a.pdf gives /sdcard/Docs/a.pdf.
        File file = new File(currentPath + explorerFile.name());
        switch (mode) {
            case 0:
                switch (explorerFile.type()) {
                    case PARENT:
                        moveToParent();
                        break;
                    case FOLDER:
                        setCurrentPath(file.getAbsolutePath());
                        break;
                    case FILE:
                        // Compat turns the file into a Uri for another app, and the MIME type is
                        // looked up from the file's extension.
                        Uri fileUri = Compat.uriFromFile(TeamUPApplication.getContext(), file);
                        String fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(Utility.getExtension(file.getName()));
                        FileManager.getInstance().openFileFromUri(fileUri, fileType);
                        break;
                }
                break;

            case 1:
                switch (explorerFile.type()) {
                    case PARENT:
                        moveToParent();
                        break;
                    case FOLDER:
                        setCurrentPath(file.getAbsolutePath());
                        break;
                    case FILE:
                        // Ends the screen with the single pick. "data" holds the full path string
                        // and "type" its MIME type, which falls back to application/octet-stream.
                        Intent in = new Intent();
                        in.putExtra("data", currentPath + explorerFile.name());
                        in.putExtra("type", getMimeType(explorerFile.name()));
                        view.finishWithSetResult(in);
                        break;
                }
                break;

            case 2:
                switch (explorerFile.type()) {
                    case PARENT:
                        // Changing folder clears any selection first, which also hides the upload
                        // menu and resets the toolbar title.
                        clearSelect();
                        moveToParent();
                        break;
                    case FOLDER:
                        clearSelect();
                        setCurrentPath(file.getAbsolutePath());
                        break;
                    case FILE:
                        // 파일 선택 (체크 표시)
                        selectFile(position);
                        break;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQUEST_SORT re-reads the settings the sort screen saved, and changeSort skips the
        // re-sort when nothing changed. Other request codes are ignored, and resultCode and data
        // are never read.
        switch (requestCode) {
            case REQUEST_SORT:
                String sortType = preferences.getFileSortCriteria();
                int sortOrder = preferences.getFileSortReverse();
                changeSort(sortType, sortOrder);
                break;
            case REQUEST_ACTIVITY_STORAGE:
                if (view.hasStoragePermission()) {
                    // Storage screen returned: the listing reloads only if permission is now held;
                    // otherwise the screen closes.
                    showInitialFolder();
                } else {
                    view.finish();
                }
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // back is true when the caller should handle the press itself, at ROOT or with an empty
        // list. Otherwise the press is consumed: it first clears a selection, and with nothing
        // selected it goes up a folder, e.g. /sdcard/Docs/ becomes /sdcard/.
        boolean back = currentPath.equals(ROOT) || adapter.getCount() == 0;
        if (!back) {
            if (adapter.getSelectedCount() > 0) {
                clearSelect();
            } else {
                moveToParent();
            }
        }
        return back;
    }

    @Override
    public void onClickUploadMenu() {
        // Without a network only an error is shown and the screen stays open. Otherwise "data"
        // carries the selected path list and "type" a parallel list of MIME types in the same
        // order.
        if (!NetworkConnectivityObserver.INSTANCE.isNetworkAvailable()) {
            view.showError(LocalFileExplorerContract.Error.NETWORK_NOT_AVAILABLE);
        } else {
            Intent in = new Intent();
            ArrayList<String> selectedFiles = adapter.getSelectedFiles();
            ArrayList<String> mimeTypes = new ArrayList<>(selectedFiles.size());
            for (String filePath : selectedFiles) {
                mimeTypes.add(getMimeType(filePath));
            }
            in.putExtra("data", selectedFiles);
            in.putExtra("type", mimeTypes);
            view.finishWithSetResult(in);
        }
    }

    private void initToolbar() {
        if (isMultiSelectMode()) {
            view.setToolbarTitle(R.string.action_upload_file);
        } else {
            view.setToolbarTitle(R.string.download_file_explorer_title);
        }
    }

    /**
     * Starts at initialRootPath joined with the app folder name from resources. For example,
     * /sdcard becomes /sdcard/<app folder>/ once setCurrentPath adds the trailing separator.
     */
    private void showInitialFolder() {
        view.showDividers();
        String defaultPath = initialRootPath + File.separatorChar +
                resources.getString(R.string.app_folder_name);
        setCurrentPath(defaultPath);
        initToolbar();
    }

    private void setCurrentPath(String filePath) {
        // An empty path becomes ROOT, and any other path gets a trailing separator if it lacks
        // one, e.g. /sdcard/Docs becomes /sdcard/Docs/.
        if (filePath.length() <= 0) {
            filePath = ROOT;
        } else if (filePath.charAt(filePath.length() - 1) != File.separatorChar) {
            filePath = filePath + File.separator;
        }
        addFilesIntoLists(filePath);
        // currentPath must be assigned before updateAdapter, which passes it to the adapter
        // together with the new list.
        currentPath = filePath;
        view.setPath(filePath);
        updateAdapter();
        view.scrollToTop();
    }

    private void addFilesIntoLists(String path) {
        explorerFiles.clear();
        if (!path.equals(ROOT)) {
            explorerFiles.add(teamUpFileFactory.createParent());
        }

        File file = new File(path);
        // Hidden entries are filtered out. listFiles returns null when the path is not a readable
        // directory, leaving only the parent entry (or nothing at ROOT).
        FileFilter filter = pathname -> !pathname.isHidden();

        File[] files = file.listFiles(filter);
        if (files != null) {
            for (File f : files) {
                explorerFiles.add(teamUpFileFactory.create(f));
            }
        }
        Collections.sort(explorerFiles, teamUpFileComparator);
    }

    private void moveToParent() {
        setCurrentPath(parentFolderName(currentPath));
    }

    private String parentFolderName(String folderName) {
        // Searches for the last separator before the trailing one and keeps everything up to and
        // including it. /sdcard/Docs/ finds index 7 and gives /sdcard/, and /sdcard/ gives /. For
        // / the search yields -1 and an empty string, which setCurrentPath maps back to ROOT.
        int last = folderName.lastIndexOf(File.separatorChar, folderName.length() - 2);
        return folderName.substring(0, last + 1);
    }

    private void updateAdapter() {
        adapter.setItems(explorerFiles, currentPath);
        adapter.notifyDataSetChanged();
    }

    private void selectFile(int position) {
        adapter.select(currentPath, position);
        // If no file is selected after the adapter updates the selection, the selection UI is
        // reset. Otherwise the view shows the count and the summed size of all selected paths, and
        // the upload menu appears.
        if (adapter.getSelectedCount() == 0) {
            clearSelect();
        } else {
            long sizeSum = Utility.sumFileSizeByPath(adapter.getSelectedFiles());
            view.showSelectedFileInfo(adapter.getSelectedCount(), Utility.makeFileSize(sizeSum));
            view.showUploadMenu();
        }
    }

    private void clearSelect() {
        adapter.clearSelect();
        // Restores the same title that initToolbar sets for the current mode.
        if (isMultiSelectMode()) {
            view.setToolbarTitle(R.string.action_upload_file);
        } else {
            view.setToolbarTitle(R.string.download_file_explorer_title);
        }
        view.hideUploadMenu();
    }

    private boolean isMultiSelectMode() {
        return mode == 2;
    }

    @Override
    public void onClickSortMenu() {
        view.startSortActivity();
    }

    @Override
    public void onClickGridMenu() {
        view.setListAsGridList();
    }

    @Override
    public void onClickListMenu() {
        view.setListAsLinearList();
    }

    @Override
    public void changeSort(String sortType, int sortOrder) {
        // Sort type is compared ignoring case. Items are re-sorted only when type or order
        // differs, so an unchanged result from the sort screen causes no refresh. The comparator
        // is updated in place, so later folder loads sort the new way too.
        if (!teamUpFileComparator.getSortType().equalsIgnoreCase(sortType) ||
                teamUpFileComparator.getSortOrder() != sortOrder) {
            teamUpFileComparator.updateComparator(sortType, sortOrder);
            adapter.sortItems(teamUpFileComparator);
        }
    }

    private String getMimeType(String fileName) {
        String extension = Utility.getExtension(fileName);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // When MimeTypeMap has no match for the extension, the generic binary type is used, so
        // callers never get null.
        if(mimeType == null) {
            mimeType = "application/octet-stream";
        }
        return mimeType;
    }
}
