/*
 * Shows the user's teams in a list and, once one is tapped, opens either the board-creation screen
 * or the note-post screen for that team, then closes. onCreate sets the mode, toolbar and adapter,
 * then starts an asynchronous team fetch whose result fills the list shared with the adapter. The
 * subscription is kept in a CompositeDisposable that is cleared in onDestroy.
 */
package com.peltavex.teamup.ui.select.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.common.TeamUPActivity;
import com.peltavex.teamup.data.model.TeamInfo;
import com.peltavex.teamup.ui.feedgroup.create.CreateFeedGroupActivity;
import com.peltavex.teamup.ui.note.post.NotePostActivity;
import com.peltavex.teamup.ui.note.post.PostNew;
import com.peltavex.teamup.ui.viewholder.ViewHolder;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.comparator.TeamInfoComparator;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 選擇 Team
 *
 */
public class SelectTeamActivity extends TeamUPActivity implements ListView.OnItemClickListener {
    /**
     * Intent extra key for the mode; its value must be CREATE_FEED_GROUP or CREATE_NOTE for a tap
     * to do anything.
     */
    public static final String MODE = "select_mode";

    public static final int CREATE_FEED_GROUP = 1;
    public static final int CREATE_NOTE = 4;

    /**
     * Set from the intent in onCreate; the 0 here is replaced before any tap can happen.
     */
    private int mode = 0;

    private ListView vListView;
    private SelectTeamAdapter mAdapter;
    private ArrayList<TeamInfo> mTeams;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static Intent getCreateFeedGroupIntent(Context context) {
        Intent in = new Intent(context, SelectTeamActivity.class);
        in.putExtra(MODE, CREATE_FEED_GROUP);
        return in;
    }

    public static Intent createNoteIntent(Context context) {
        Intent in = new Intent(context, SelectTeamActivity.class);
        in.putExtra(MODE, CREATE_NOTE);
        return in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_team_layout);

        // A missing mode extra is treated as board creation.
        mode = getIntent().getIntExtra(MODE, CREATE_FEED_GROUP);

        Toolbar toolbar = findViewById(com.peltavex.teamup.hshi.R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle(getTitle(mode));

        vListView = (ListView) findViewById(R.id.select_team_listview);
        mTeams = new ArrayList<>();
        // The adapter holds the same list object as mTeams, so getTeams only has to change mTeams
        // and call notifyDataSetChanged.
        mAdapter = new SelectTeamAdapter(this, mTeams);
        vListView.setAdapter(mAdapter);
        // An empty, non-selectable footer; because it can't be selected, taps on it never reach
        // onItemClick, and mTeams.get(position) cannot go out of range there.
        vListView.addFooterView(new View(this), null, false);
        vListView.setOnItemClickListener(this);

        getTeams();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes of a team request still in flight, so its callback can't touch the list after
        // the activity is gone.
        compositeDisposable.clear();
    }

    private String getTitle(int mode) {
        String title;
        // Every mode other than CREATE_FEED_GROUP, including CREATE_NOTE, shows the plain
        // select-team title.
        if (mode == CREATE_FEED_GROUP)
            title = getString(R.string.create_new_board);
        else
            title = getString(R.string.select_team);
        return title;
    }

    private void getTeams() {
        // The request runs on an IO thread and its result arrives on the main thread, which is
        // needed because the callback changes the adapter's list.
        Disposable disposable = RestApi.getInstance().getTeams()
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(teamInfos -> {
                    // Only teams kept by filterApprovalTeam are shown; a null or empty result
                    // leaves the current list unchanged rather than clearing it.
                    ArrayList<TeamInfo> teams = TeamInfo.filterApprovalTeam(teamInfos);
                    if (teams != null && !teams.isEmpty()) {
                        // Sorted with the ascending team comparator before the shared list is
                        // replaced in one go.
                        Collections.sort(teams, TeamInfoComparator.INSTANCE.getAscComparator());
                        mTeams.clear();
                        mTeams.addAll(teams);
                        mAdapter.notifyDataSetChanged();
                    }
                }, Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight onto mTeams because the list has no header views.
        TeamInfo team = (TeamInfo) mTeams.get(position);
        switch (mode) {
            case CREATE_FEED_GROUP:
                startActivity(CreateFeedGroupActivity.createFeedIntent(this, team));
                // The selector finishes right after starting the next screen, so back from that
                // screen skips this list.
                finish();
                break;
            case CREATE_NOTE:
                Intent in = NotePostActivity.Companion.newIntent(this, new PostNew(team));
                startActivity(in);
                finish();
                break;
        }
    }

    /* Team list Adapter */
    class SelectTeamAdapter extends BaseAdapter {

        private Context mContext;
        private ArrayList<TeamInfo> mItems;

        public SelectTeamAdapter(Context context, ArrayList<TeamInfo> items) {
            mContext = context;
            mItems = items;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public TeamInfo getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; onItemClick goes by position, not by id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder.Team vh;
            // A new row is inflated only when there is no recycled view, and its holder is stored
            // as the tag for reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.organization_team_item, parent, false);
                vh = new ViewHolder.Team(convertView);
                convertView.setTag(vh);
            } else
                vh = (ViewHolder.Team) convertView.getTag();

            // The shared team item layout has an expandable section, which is hidden here so only
            // the short name shows.
            vh.expandableContainer.setVisibility(View.GONE);
            vh.smallName.setText(getItem(position).name);

            return convertView;
        }
    }

}
