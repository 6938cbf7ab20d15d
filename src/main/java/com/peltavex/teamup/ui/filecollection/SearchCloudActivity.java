/*
 * Runs a search within one team, identified by the teamIndex extra, and lets the user select
 * results and act on them. Queries typed in the toolbar SearchView go to a SearchCloudPresenter,
 * which fills the RecyclerView adapter. The presenter then calls back through the View methods
 * here to show progress, the empty state, the selection title and the bottom menus. The search
 * action view is expanded as soon as the menu is built, and collapsing it ends the activity.
 * Selection mode saves the query and detaches the search listeners, and leaving it restores both.
 * Downloads first wait on a storage-permission check, and that subscription is cleared in
 * onDestroy.
 */
package com.peltavex.teamup.ui.filecollection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.R;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.custom.TeamUPSearchView;
import com.peltavex.teamup.custom.VerticalDividerItemDecoration;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.ui.filecollection.adapter.SearchCloudAdapter;
import com.peltavex.teamup.util.PermissionUtils;
import com.peltavex.teamup.util.SnackbarEx;
import com.peltavex.teamup.util.file.FileDownloadService;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class SearchCloudActivity extends Hilt_SearchCloudActivity implements SearchCloudContract.View {
    /**
     * Intent key under which the team index is passed as a long.
     */
    public static final String TEAM_INDEX_EXTRA = "TEAM_INDEX_EXTRA";

    /**
     * Builds the Intent that starts this activity for the given team, with the index stored under
     * TEAM_INDEX_EXTRA.
     */
    public static Intent getSearchCloudIntent(Context context, long teamIndex) {
        Intent intent = new Intent(context, SearchCloudActivity.class);
        intent.putExtra(TEAM_INDEX_EXTRA, teamIndex);
        return intent;
    }

    /**
     * Looked up once in onCreate and used in the search hint that onCreateOptionsMenu sets up.
     */
    String teamName;
    /**
     * Boxed copy of the long extra; it is 0 when the Intent carries no TEAM_INDEX_EXTRA.
     */
    Long teamIndex;
    @Inject
    TeamRepository teamRepository;
    @Inject
    CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission;

    @BindView(com.peltavex.teamup.hshi.R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.search_cloud_list) RecyclerView recyclerView;
    @BindView(R.id.search_cloud_empty) TextView emptyView;
    @BindView(R.id.search_cloud_progress) ProgressBar progressBar;

    @BindView(com.peltavex.teamup.hshi.R.id.cloud_bottom_more_container) LinearLayout moreSheet;
    @BindView(com.peltavex.teamup.hshi.R.id.cloud_bottom_more_open) LinearLayout openMenu;
    @BindView(com.peltavex.teamup.hshi.R.id.cloud_bottom_more_move) LinearLayout moveMenu;
    @BindView(com.peltavex.teamup.hshi.R.id.cloud_bottom_more_copy) LinearLayout copyMenu;
    @BindView(com.peltavex.teamup.hshi.R.id.cloud_bottom_more_movein) LinearLayout moveInMenu;
    @BindView(com.peltavex.teamup.hshi.R.id.cloud_bottom_more_share) LinearLayout shareMenu;
    @BindView(com.peltavex.teamup.hshi.R.id.search_cloud_delete) LinearLayout deleteBtn;
    @BindView(com.peltavex.teamup.hshi.R.id.search_cloud_download) LinearLayout downBtn;
    @BindView(com.peltavex.teamup.hshi.R.id.search_cloud_more) LinearLayout moreBtn;
    @BindView(R.id.search_cloud_more_popup_outside) View morePopupOutside;

    @BindView(R.id.search_cloud_bottom_cloudmenu) RelativeLayout bottomCloudMenu;
    @BindView(R.id.search_cloud_bottom_trashmenu) RelativeLayout bottomTrashMenu;
    @BindView(com.peltavex.teamup.hshi.R.id.search_cloud_trashmenu_perfect_delete) LinearLayout trashPerfectDeleteMenu;
    @BindView(com.peltavex.teamup.hshi.R.id.search_cloud_trashmenu_movein) LinearLayout trashMoveInMenu;
    @BindView(com.peltavex.teamup.hshi.R.id.search_cloud_trashmenu_restore) LinearLayout trashRestoreMenu;

    /**
     * Controls moreSheet; its state decides whether the "more" button opens or closes the popup.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private TeamUPSearchView searchView;
    private MenuItem searchMenuItem;
    private MenuItem selectMenuItem;
    /**
     * Query text saved by startActionMode and put back by finishActionMode.
     */
    private String prevQuery;
    private SearchCloudContract.Presenter presenter;
    private SearchCloudAdapter adapter;
    /**
     * Both listeners are kept in fields so they can be detached during selection mode and
     * re-attached afterwards.
     */
    private ActionExpandListener actionExpandListener = new ActionExpandListener();
    private QueryTextListener queryTextListener = new QueryTextListener();
    /**
     * Holds the permission subscriptions made in startDownloadService so onDestroy can clear them.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_cloud_layout);
        teamIndex = getIntent().getLongExtra(TEAM_INDEX_EXTRA, 0);
        // Reads the team name before the menu is built, because the search hint needs it.
        teamName = teamRepository.getTeamNameSync(teamIndex);
        // Must run after setContentView, since the @BindView fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.search_drive);
        toolbar.setNavigationIcon(R.drawable.ic_titlebar_back);
        // Up arrow: in selection mode it only leaves selection mode; otherwise it closes the
        // screen.
        toolbar.setNavigationOnClickListener(v -> {
            if(presenter.isSelectMode())
                presenter.setSelectionMode(false);
            else
                finish();
        });

        bottomSheetBehavior = BottomSheetBehavior.from(moreSheet);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // Remembers the last state so SETTLING can tell whether the sheet is opening or
            // closing.
            private int prevState = BottomSheetBehavior.STATE_COLLAPSED;
            @Override public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        morePopupOutside.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        // SETTLING after COLLAPSED means the sheet is opening, so the outside
                        // overlay is shown to catch taps; after EXPANDED it is closing, so the
                        // overlay is hidden.
                        if(prevState == BottomSheetBehavior.STATE_COLLAPSED)
                            morePopupOutside.setVisibility(View.VISIBLE);
                        else if(prevState == BottomSheetBehavior.STATE_EXPANDED)
                            morePopupOutside.setVisibility(View.GONE);
                        break;
                }
                // Recorded for every state, so intermediate states such as DRAGGING also replace
                // the previous value.
                prevState = newState;
            }

            @Override public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        adapter = new SearchCloudAdapter();
        // Item clicks and long clicks are passed to the presenter together with the adapter, and
        // the presenter decides between opening an item and selecting it.
        adapter.setOnRecyclerItemClickListener((adapter, position) -> {
            presenter.onItemClick(adapter, position);
        });
        adapter.setOnRecyclerItemLongClickListener((adapter, position) -> {
            presenter.onItemLongClick(adapter, position);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration(this, false, true, true));
        // Asks the presenter for the next page when scrolling stops or changes state with the last
        // item in view.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Index of the last item. For example, 20 items give 19, and a last visible
                // position of 19 triggers searchAfter; an empty list gives -1, so nothing is
                // requested.
                int totalItemCount = linearLayoutManager.getItemCount() - 1;
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if(lastVisibleItem >= totalItemCount && totalItemCount >= 0)
                    presenter.searchAfter();
            }
        });
        recyclerView.setAdapter(adapter);

        // Created last, after the adapter is attached. The listeners above read the presenter
        // field only when an event fires.
        presenter = new SearchCloudPresenter(this, this, teamIndex, adapter);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_cloud_menu, menu);

        searchMenuItem = menu.findItem(R.id.action_search);
        // Collapsing the search view finishes the activity through this listener.
        searchMenuItem.setOnActionExpandListener(actionExpandListener);
        searchView = (TeamUPSearchView) searchMenuItem.getActionView();
        if(searchView != null) {
            searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            // The team-specific hint is skipped when BuildConfigUtil.Company.isNH() returns true.
            if(!BuildConfigUtil.Company.isNH())
                searchView.setQueryHintWithoutIcon(String.format(getString(R.string.search_from_team), teamName));
            searchView.setOnQueryTextListener(queryTextListener);
        }
        // Opens the screen with the search field already expanded.
        searchMenuItem.expandActionView();
        selectMenuItem = menu.findItem(R.id.action_select);

        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_select:
                // Drops keyboard focus from the search field before the presenter switches to
                // selection mode.
                searchView.clearFocus();
                presenter.setSelectionMode(true);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter handles the result before the framework's default handling.
        presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onBackPressed() {
        // The presenter returns true when back should close the screen; when it returns false it
        // has consumed the press itself, for example to leave selection mode.
        if(presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    // Menu 동작
    @Override public void hideBottomMenu() {
        // Closes the "more" sheet too, so no popup stays over a hidden bar.
        hideMorePopup();
        bottomCloudMenu.setVisibility(View.GONE);
        bottomTrashMenu.setVisibility(View.GONE);
    }

    @Override public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    @Override public void updateSelectedCount(int selectedCount, String sizeInString) {
        // Fills selected_num with the count and a size string; the subtitle is cleared so only the
        // count shows.
        toolbar.setTitle(String.format(getString(R.string.selected_num), selectedCount, sizeInString));
        toolbar.setSubtitle("");
    }

    @OnClick(com.peltavex.teamup.hshi.R.id.search_cloud_download)
    void onClickDownload() {
        presenter.onClickDownload();
    }

    @OnClick(com.peltavex.teamup.hshi.R.id.search_cloud_delete)
    void onClickDelete() {
        presenter.onClickDelete();
    }

    @OnClick(com.peltavex.teamup.hshi.R.id.cloud_bottom_more_open)
    void onClickOpen() {
        presenter.onClickOpen();
    }

    @OnClick(com.peltavex.teamup.hshi.R.id.cloud_bottom_more_share)
    void onClickShare() {
        presenter.onClickShare();
    }

    @OnClick(com.peltavex.teamup.hshi.R.id.cloud_bottom_more_copy)
    void onClickCopy() {
        presenter.onClickCopy();
    }

    @OnClick(com.peltavex.teamup.hshi.R.id.cloud_bottom_more_move)
    void onClickMove() {
        presenter.onClickMove();
    }

    @OnClick(com.peltavex.teamup.hshi.R.id.cloud_bottom_more_movein)
    void onClickMoveIn() {
        presenter.onClickMoveIn();
    }

    @OnClick(com.peltavex.teamup.hshi.R.id.search_cloud_more)
    void onClickMore() {
        // Toggles the sheet; taps while it is dragging or settling are ignored.
        switch (bottomSheetBehavior.getState()) {
            case BottomSheetBehavior.STATE_COLLAPSED:
                showMorePopup();
                break;
            case BottomSheetBehavior.STATE_EXPANDED:
                hideMorePopup();
                break;
        }
    }

    @OnClick(com.peltavex.teamup.hshi.R.id.search_cloud_trashmenu_restore)
    void onClickTrashRestore() {
        presenter.onClickTrashRestore();
    }

    @OnClick(com.peltavex.teamup.hshi.R.id.search_cloud_trashmenu_movein)
    void onClickTrashMoveIn() {
        presenter.onClickTrashMoveIn();
    }

    @OnClick(com.peltavex.teamup.hshi.R.id.search_cloud_trashmenu_perfect_delete)
    void onClickTrashPerfectDelete() {
        presenter.onClickTrashPerfectDelete();
    }

    @OnClick(R.id.search_cloud_more_popup_outside)
    void onClickPopupOutside() {
        hideMorePopup();
    }

    /**
     * The sheet is made visible before it expands, because hideMorePopup leaves it GONE.
     */
    void showMorePopup() {
        moreSheet.setVisibility(View.VISIBLE);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    void hideMorePopup() {
        moreSheet.setVisibility(View.GONE);
        // The collapse is posted, so it runs on a later main-thread pass after the sheet has
        // already been hidden.
        bottomCloudMenu.post(() -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED));
    }

    // Bottom Menu 설정
    @Override
    public void setCloudSingleFolderSelected() {
        // Each set*Selected method sets the visibility of every action it controls, so the result
        // does not depend on the previous selection. One folder: no download, share or open;
        // delete, more, copy, move and move-in are shown.
        bottomCloudMenu.setVisibility(View.VISIBLE);
        downBtn.setVisibility(View.GONE);
        shareMenu.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.VISIBLE);
        moreBtn.setVisibility(View.VISIBLE);
        openMenu.setVisibility(View.GONE);
        copyMenu.setVisibility(View.VISIBLE);
        moveMenu.setVisibility(View.VISIBLE);
        moveInMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Several folders: same as one folder, but move-in is hidden as well.
     */
    @Override public void setCloudMultipleFolderSelected() {
        bottomCloudMenu.setVisibility(View.VISIBLE);
        downBtn.setVisibility(View.GONE);
        shareMenu.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.VISIBLE);
        moreBtn.setVisibility(View.VISIBLE);
        openMenu.setVisibility(View.GONE);
        copyMenu.setVisibility(View.VISIBLE);
        moveMenu.setVisibility(View.VISIBLE);
        moveInMenu.setVisibility(View.GONE);
    }

    /**
     * One file: every cloud action is shown, including open, download and share.
     */
    @Override public void setCloudSingleFileSelected() {
        bottomCloudMenu.setVisibility(View.VISIBLE);
        downBtn.setVisibility(View.VISIBLE);
        shareMenu.setVisibility(View.VISIBLE);
        deleteBtn.setVisibility(View.VISIBLE);
        moreBtn.setVisibility(View.VISIBLE);
        openMenu.setVisibility(View.VISIBLE);
        copyMenu.setVisibility(View.VISIBLE);
        moveMenu.setVisibility(View.VISIBLE);
        moveInMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Several files: download and share stay, while open and move-in are hidden.
     */
    @Override public void setCloudMultipleFileSelected() {
        bottomCloudMenu.setVisibility(View.VISIBLE);
        downBtn.setVisibility(View.VISIBLE);
        shareMenu.setVisibility(View.VISIBLE);
        deleteBtn.setVisibility(View.VISIBLE);
        moreBtn.setVisibility(View.VISIBLE);
        openMenu.setVisibility(View.GONE);
        copyMenu.setVisibility(View.VISIBLE);
        moveMenu.setVisibility(View.VISIBLE);
        moveInMenu.setVisibility(View.GONE);
    }

    /**
     * Mixed files and folders: download, share, open and move-in are hidden, and delete, copy and
     * move remain.
     */
    @Override public void setCloudFileFolderSelected() {
        bottomCloudMenu.setVisibility(View.VISIBLE);
        downBtn.setVisibility(View.GONE);
        shareMenu.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.VISIBLE);
        moreBtn.setVisibility(View.VISIBLE);
        openMenu.setVisibility(View.GONE);
        copyMenu.setVisibility(View.VISIBLE);
        moveMenu.setVisibility(View.VISIBLE);
        moveInMenu.setVisibility(View.GONE);
    }

    /**
     * Stash selections never offer share or copy; with one item, download, open and move-in are
     * still shown.
     */
    @Override public void setStashSingleSelected() {
        bottomCloudMenu.setVisibility(View.VISIBLE);
        downBtn.setVisibility(View.VISIBLE);
        shareMenu.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.VISIBLE);
        moreBtn.setVisibility(View.VISIBLE);
        openMenu.setVisibility(View.VISIBLE);
        copyMenu.setVisibility(View.GONE);
        moveMenu.setVisibility(View.VISIBLE);
        moveInMenu.setVisibility(View.VISIBLE);
    }

    @Override public void setStashMultipleSelected() {
        bottomCloudMenu.setVisibility(View.VISIBLE);
        downBtn.setVisibility(View.VISIBLE);
        shareMenu.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.VISIBLE);
        moreBtn.setVisibility(View.VISIBLE);
        openMenu.setVisibility(View.GONE);
        copyMenu.setVisibility(View.GONE);
        moveMenu.setVisibility(View.VISIBLE);
        moveInMenu.setVisibility(View.GONE);
    }

    /**
     * Trash selections swap the cloud bar for the trash bar; with one item, restore, permanent
     * delete and move-in are all shown.
     */
    @Override public void setTrashSingleSelected() {
        bottomCloudMenu.setVisibility(View.GONE);
        bottomTrashMenu.setVisibility(View.VISIBLE);
        trashRestoreMenu.setVisibility(View.VISIBLE);
        trashPerfectDeleteMenu.setVisibility(View.VISIBLE);
        trashMoveInMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Several trash items: move-in is hidden, and restore and permanent delete remain.
     */
    @Override public void setTrashMultipleSelected() {
        bottomCloudMenu.setVisibility(View.GONE);
        bottomTrashMenu.setVisibility(View.VISIBLE);
        trashRestoreMenu.setVisibility(View.VISIBLE);
        trashPerfectDeleteMenu.setVisibility(View.VISIBLE);
        trashMoveInMenu.setVisibility(View.GONE);
    }

    /**
     * These three combined cloud-and-stash variants change only the buttons; the visibility of
     * bottomCloudMenu and bottomTrashMenu is left as it was.
     */
    @Override
    public void setCloudStashMultipleFolderSelected() {
        downBtn.setVisibility(View.GONE);
        shareMenu.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.VISIBLE);
        moreBtn.setVisibility(View.VISIBLE);
        openMenu.setVisibility(View.GONE);
        copyMenu.setVisibility(View.GONE);
        moveMenu.setVisibility(View.VISIBLE);
        moveInMenu.setVisibility(View.GONE);
    }

    @Override
    public void setCloudStashMultipleFileSelected() {
        downBtn.setVisibility(View.VISIBLE);
        shareMenu.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.VISIBLE);
        moreBtn.setVisibility(View.VISIBLE);
        openMenu.setVisibility(View.GONE);
        copyMenu.setVisibility(View.GONE);
        moveMenu.setVisibility(View.VISIBLE);
        moveInMenu.setVisibility(View.GONE);
    }

    @Override
    public void setCloudStashFileFolderSelected() {
        downBtn.setVisibility(View.GONE);
        shareMenu.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.VISIBLE);
        moreBtn.setVisibility(View.VISIBLE);
        openMenu.setVisibility(View.GONE);
        copyMenu.setVisibility(View.GONE);
        moveMenu.setVisibility(View.VISIBLE);
        moveInMenu.setVisibility(View.GONE);
    }

    @Override
    public void startActionMode() {
        // Saved before collapsing, because finishActionMode writes this text back into the search
        // field.
        prevQuery = searchView.getQuery().toString();
        // Listeners are detached first. Otherwise the collapse below would run
        // ActionExpandListener.onMenuItemActionCollapse and finish the activity.
        searchMenuItem.setOnActionExpandListener(null);
        searchView.setOnQueryTextListener(null);
        searchMenuItem.collapseActionView();
        searchMenuItem.setVisible(false);
        selectMenuItem.setVisible(false);
        // Resets the toolbar title to zero selected items.
        updateSelectedCount(0, "0");
    }

    /**
     * Confirmation dialog; only the confirm button runs the caller's listener, and cancel just
     * closes it.
     */
    @Override public void showDeleteTrashFilesDialog(View.OnClickListener positiveListener, String title, String content) {
        AlertDialogManager.with(this)
            .setTitle(title)
            .setContent(content)
            .setPositive(R.string.dialog_confirm, positiveListener)
            .setNegative(R.string.dialog_cancel, null)
            .show();
    }

    /**
     * Returns RESULT_OK with the given data to the activity that started this one.
     */
    @Override public void finishWithResult(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void finishActionMode() {
        searchMenuItem.setVisible(true);
        // The view is expanded and the query restored before the listeners are re-attached, so
        // neither step finishes the activity or starts a new search.
        searchMenuItem.expandActionView();
        // false puts the saved text back without submitting it.
        searchView.setQuery(prevQuery, false);
        searchMenuItem.setOnActionExpandListener(actionExpandListener);
        searchView.setOnQueryTextListener(queryTextListener);
        selectMenuItem.setVisible(true);
    }

    @Override
    protected void onDestroy() {
        // Drops pending permission callbacks so they cannot reach the activity after it is
        // destroyed.
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void startDownloadService(long teamIndex, List<FileInfo> fileInfoList) {
        // Downloads start only after storage permission is granted; a denial shows the permission
        // dialog, and an error is only printed.
        Disposable disposable = checkAndRequestExternalStoragePermission.execute(this)
            .subscribe(granted -> {
                if(granted) {
                    // Passes a new ArrayList holding the same FileInfo items, together with the
                    // team index, to FileDownloadService.
                    startService(FileDownloadService.createMultipleFile(this, new ArrayList<>(fileInfoList), teamIndex));
                    // Leaves selection mode only when a download has actually started.
                    presenter.setSelectionMode(false);
                } else
                    showPermissionDialog();
            }, Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }

    @Override
    public void showPermissionDialog() {
        PermissionUtils.showPermissionDialog(this);
    }

    @Override
    public void showSnackbar(String text) {
        SnackbarEx.make(this, text, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Collapsing the search view ends the screen instead of showing an empty search bar.
     */
    private class ActionExpandListener implements MenuItem.OnActionExpandListener {
        @Override
        public boolean onMenuItemActionExpand(MenuItem menuItem) {
            return true;
        }

        @Override
        public boolean onMenuItemActionCollapse(MenuItem menuItem) {
            // finish() is called and false is returned, which tells the menu not to collapse the
            // view.
            finish();
            return false;
        }
    }

    /**
     * Search rules: a submit needs at least 2 characters, and typing searches as soon as the text
     * is 2 or more characters long.
     */
    private class QueryTextListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submitting "a" shows the too-short dialog; submitting "ab" starts a new search from
            // the top.
            if (query.length() < 2) {
                AlertDialogManager.with(SearchCloudActivity.this).setTitle(R.string.too_short_query_error).show();
            } else {
                presenter.searchTop(query);
            }
            return false;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            // Typing "a" does nothing; typing "ab" calls searchTop. Returning false leaves default
            // handling to the SearchView.
            if (query.length() > 1) {
                presenter.searchTop(query);
            }
            return false;
        }

    }
}
