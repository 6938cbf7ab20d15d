/*
 * Lets the user pick a destination cloud folder for copying or moving a set of files and folders
 * within a team. createCopy or createMove packs the team index, source folders, the selected
 * folders and files, and the mode into an Intent. onCreate unpacks them, builds the list and hands
 * everything to CloudFolderSelectPresenter. From then on the presenter drives the screen through
 * the View methods (path text, bottom button state, progress, dialogs and snackbars) and ends it
 * with finishWithSuccessResult.
 */
package com.peltavex.teamup.ui.filecollection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.R;
import com.peltavex.teamup.common.TeamUPActivity;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.custom.VerticalDividerItemDecoration;
import com.peltavex.teamup.ui.filecollection.adapter.CloudFolderSelectAdapter;
import com.peltavex.teamup.util.SnackbarEx;

import java.util.HashSet;
import java.util.Set;

public class CloudFolderSelectActivity extends TeamUPActivity implements CloudFolderSelectContract.View {
    /**
     * Chooses the titles and bottom text, and is passed on to the adapter and the presenter.
     */
    public enum Mode {
        Copy,
        Move,
    }
    /**
     * Intent extra keys shared by create and onCreate. The sets are stored as Serializable
     * HashSets and read back with getSerializableExtra.
     */
    private static final String EXTRA_COPYORMOVE_FILES = "ExtraCopyOrMoveFiles";
    private static final String EXTRA_COPYORMOVE_FOLDERS = "ExtraCopyOrMoveFolders";
    private static final String EXTRA_MODE = "ExtraMode";
    private static final String EXTRA_SOURCE_FOLDER = "ExtraSourceFolder";
    private static final String EXTRA_TEAM_INDEX = "ExtraTeamIndex";

    /**
     * This id comes from com.peltavex.teamup.hshi.R, unlike the other ids here.
     * CloudFolderSelectActivity_ViewBinding looks it up the same way, so both must change
     * together.
     */
    @BindView(com.peltavex.teamup.hshi.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cloud_folder_select_path)
    TextView path;
    @BindView(R.id.cloud_folder_select_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.cloud_folder_select_bottom_btn)
    LinearLayout bottomBtn;
    @BindView(R.id.cloud_folder_select_bottom_text)
    TextView bottomText;
    @BindView(R.id.cloud_folder_select_progress)
    ProgressBar progressBar;

    private CloudFolderSelectContract.Presenter presenter;
    private CloudFolderSelectAdapter adapter;
    private Mode mode;

    public static Intent createCopy(Context context, long team, HashSet<String> sourceFolders, HashSet<String> copyFolders, HashSet<String> copyFiles) {
        // An empty source set is turned into null, so onCreate sees no source folders rather than
        // an empty set. A null set stays null.
        sourceFolders = sourceFolders != null && sourceFolders.isEmpty() ? null : sourceFolders;
        Intent intent = create(context, team, sourceFolders, copyFolders, copyFiles);
        intent.putExtra(EXTRA_MODE, Mode.Copy);
        return intent;
    }

    public static Intent createMove(Context context, long team, HashSet<String> sourceFolders, HashSet<String> moveFolders, HashSet<String> moveFiles) {
        sourceFolders = sourceFolders != null && sourceFolders.isEmpty() ? null : sourceFolders;
        Intent intent = create(context, team, sourceFolders, moveFolders, moveFiles);
        intent.putExtra(EXTRA_MODE, Mode.Move);
        return intent;
    }

    /**
     * The caller's sets are put into the Intent as they are; the public factories add the mode
     * afterwards.
     */
    private static Intent create(Context context, long team, HashSet<String> sourceFolders, HashSet<String> copyFolders, HashSet<String> copyFiles) {
        Intent intent = new Intent(context, CloudFolderSelectActivity.class);
        intent.putExtra(EXTRA_TEAM_INDEX, team);
        intent.putExtra(EXTRA_SOURCE_FOLDER, sourceFolders);
        intent.putExtra(EXTRA_COPYORMOVE_FOLDERS, copyFolders);
        intent.putExtra(EXTRA_COPYORMOVE_FILES, copyFiles);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_folder_select_layout);
        // Binding must come before setSupportActionBar and any use of the bound views, which are
        // null until then.
        ButterKnife.bind(this);
        // A missing team index reads as 0.
        long teamIndex = getIntent().getLongExtra(EXTRA_TEAM_INDEX, 0);
        Set<String> sourceFolders = (Set<String>) getIntent().getSerializableExtra(EXTRA_SOURCE_FOLDER);
        Set<String> copyOrMoveFolders = (Set<String>) getIntent().getSerializableExtra(EXTRA_COPYORMOVE_FOLDERS);
        Set<String> copyOrMoveFiles = (Set<String>) getIntent().getSerializableExtra(EXTRA_COPYORMOVE_FILES);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        mode = (Mode) getIntent().getSerializableExtra(EXTRA_MODE);
        // Any mode other than Copy, including a missing one, gets the move title and text.
        if (mode == Mode.Copy) {
            actionBar.setTitle(R.string.copy_file_title);
            setBottomText(R.string.copy_here);
        } else {
            actionBar.setTitle(R.string.move_file_title);
            setBottomText(R.string.move_here);
        }
        toolbar.setNavigationIcon(R.drawable.ic_titlebar_back);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration(this, false, true, true));
        adapter = new CloudFolderSelectAdapter(this, mode, copyOrMoveFolders);
        // The lambda reads presenter only when a row is tapped, so it can be set up before
        // presenter is assigned below.
        adapter.setOnRecyclerItemClickListener((adapter, position) -> {
            presenter.onItemClick(adapter, position);
        });
        recyclerView.setAdapter(adapter);

        // The bottom button starts disabled and half transparent, and stays so until the presenter
        // calls enableBottomMenu.
        disableBottomMenu();

        presenter = new CloudFolderSelectPresenter(this, mode, this, adapter);
        // start is called last, once every view, the adapter and the presenter field exist.
        presenter.start(teamIndex, sourceFolders, copyOrMoveFolders, copyOrMoveFiles);
    }

    @Override
    public void onBackPressed() {
        // The presenter decides: false keeps the activity open, and true lets the default back
        // handling finish it.
        if (presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void setPath(String path) {
        this.path.setText(path);
    }

    @Override
    public void enableBottomMenu() {
        bottomBtn.setEnabled(true);
        // Alpha 1 here against 0.5 in disableBottomMenu gives the visible enabled and disabled
        // look.
        bottomBtn.setAlpha(1f);
    }

    @Override
    public void disableBottomMenu() {
        bottomBtn.setEnabled(false);
        bottomBtn.setAlpha(0.5f);
    }

    @Override
    public void finishWithSuccessResult(Intent intent) {
        // RESULT_OK and the presenter's Intent go back to whoever started this screen for a
        // result.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showDialog(String title) {
        AlertDialogManager.with(this).setTitle(title).show();
    }

    @OnClick(R.id.cloud_folder_select_bottom_btn)
    public void onClickBottomMenu() {
        presenter.onClickBottomMenu();
    }

    private void setBottomText(int stringRes) {
        bottomText.setText(stringRes);
    }

    @Override
    public void showSnackbar(int resource) {
        SnackbarEx.make(this, resource, Snackbar.LENGTH_SHORT).show();
    }
}
