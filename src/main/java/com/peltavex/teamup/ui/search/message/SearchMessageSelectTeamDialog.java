/*
 * Shows a dimmed, untitled dialog listing the given teams and reports the team the user taps.
 */
package com.peltavex.teamup.ui.search.message;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltavex.teamup.R;
import com.peltavex.teamup.data.model.TeamInfo;

import java.util.ArrayList;

public class SearchMessageSelectTeamDialog extends Dialog {
    @BindView(R.id.search_select_group_listview) ListView teamListView;
    private SearchMessageSelectTeamAdapter adapter;
    private ArrayList<TeamInfo> teams;

    public SearchMessageSelectTeamDialog(Context context, ArrayList<TeamInfo> teams) {
        super(context);
        this.teams = teams;

        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);
        // The window feature must be requested before setContentView, or Android rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.search_select_group_layout);
        // Binding must follow setContentView so the list view exists when it is looked up.
        ButterKnife.bind(this);

        adapter = new SearchMessageSelectTeamAdapter(context, teams);
        teamListView.setAdapter(adapter);
    }

    public void setOnTeamClickListener(OnTeamClickListener listener) {
        // The clicked position indexes the same list given to the adapter, so rows and teams stay
        // aligned while that list is unchanged.
        teamListView.setOnItemClickListener((parent, view, position, id) -> listener.onTeamClick(teams.get(position)));
    }

    public interface OnTeamClickListener {
        void onTeamClick(TeamInfo team);
    }
}
