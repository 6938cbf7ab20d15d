/*
 * Shows the favorite feed groups passed in through the intent as a drag-to-reorder list, and saves
 * the new order when a menu item is chosen. onCreate binds the views and wraps the intent list in
 * a ReorderableListAdapter. It hands the same list to the DynamicListView along with the id of
 * each row's drag view. onOptionsItemSelected reads the current order back from the list view and
 * sends the feed group ids through RestApi. On success it returns the ids to the caller under the
 * extra Result with RESULT_OK and finishes. onDestroy disposes any pending save.
 */
package com.peltavex.teamup.ui.feedgroup.reorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.common.TeamUPActivity;
import com.peltavex.teamup.custom.DynamicListView;
import com.peltavex.teamup.custom.MyProgressDialog;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.util.RxUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ReorderFeedGroupActivity extends TeamUPActivity {
    private static final String TAG = ReorderFeedGroupActivity.class.getName();
    /**
     * Extra key under which the caller must put a parcelable ArrayList of FeedGroupInfo.
     */
    public static final String DATA_TAG = "Data";

    /**
     * The toolbar id comes from the hshi R class and the list id from com.peltavex.teamup.R; the
     * binding class looks them up the same way.
     */
    @BindView(com.peltavex.teamup.hshi.R.id.toolbar)
    Toolbar vToolbar;
    @BindView(R.id.reorder_favorite_groups_listview)
    DynamicListView vGroupListview;

    /**
     * Read from the intent in onCreate and given both to the adapter and to vGroupListview.
     */
    private ArrayList<FeedGroupInfo> mFavoriteGroups;
    private ReorderableListAdapter mAdapter;

    private RestApi restApi;
    /**
     * Kept so onDestroy can cancel a save that is still running.
     */
    private Disposable mSaveDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.reorder_favorite_groups_layout);
        // Must follow setContentView, because the binding looks the views up in the window and
        // throws if a required one is absent.
        ButterKnife.bind(this);
        restApi = RestApi.getInstance();

        setSupportActionBar(vToolbar);
        vToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReorderFeedGroupActivity.this.finish();
            }
        });

        // Called after setSupportActionBar, so it returns the bar backed by vToolbar.
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle(R.string.edit_favorite_order);

        mFavoriteGroups = getIntent().getParcelableArrayListExtra(DATA_TAG);
        mAdapter = new ReorderableListAdapter(getApplicationContext(),
                mFavoriteGroups);

        vGroupListview.setFeedGroupList(mFavoriteGroups);
        vGroupListview.setAdapter(mAdapter);
        vGroupListview.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        // Passes the id of the drag view inside each row.
        vGroupListview.setHandler(R.id.organization_feedgroup_item_drag);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_group_rename, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The order comes from vGroupListview rather than mFavoriteGroups. For example, rows with
        // feedgroup values 7, 3, 9 after dragging give groups [7, 3, 9] as Longs.
        ArrayList<Long> groups = new ArrayList<>();
        for (FeedGroupInfo feedGroupInfo : vGroupListview.getFeedGroupList()){
            groups.add(Long.valueOf(feedGroupInfo.feedgroup));
        }

        MyProgressDialog progress = new MyProgressDialog(this);
        // The dialog stays up while the request runs, and each outcome below dismisses it.
        progress.show("" ,R.string.please_wait);
        // The Disposable is stored so onDestroy can dispose it if the activity goes away before
        // the save completes.
        mSaveDisposable = restApi.setFeedGroupBookmarkOrder(groups)
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribe(()->{
                            Intent data = new Intent();
                            // Returns the same ArrayList of Long ids that was sent, so the caller
                            // receives the order in the form the server was given.
                            data.putExtra("Result", groups);
                            setResult(RESULT_OK, data);
                            if (progress.isShowing()) {
                                progress.dismiss();
                            }
                            finish();
                        },
                        throwable ->{
                            // On failure only the dialog is closed. No result is set, and the
                            // activity stays open with the reordered list.
                            if (progress != null && progress.isShowing()) {
                                progress.dismiss();
                            }
                        });
        // Returning true marks the item as handled, whichever item it was.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Null until a save has been started, so the check covers an activity closed without
        // saving.
        if (mSaveDisposable != null) {
            mSaveDisposable.dispose();
        }
        super.onDestroy();
    }

}
