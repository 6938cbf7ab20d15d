/*
 * Backs a list of teams with one row per team showing its name, reusing rows the list hands back.
 * The list is held, not copied, so later changes to it appear only after the caller notifies the
 * adapter.
 */
package com.peltavex.teamup.ui.search.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peltavex.teamup.R;
import com.peltavex.teamup.data.model.TeamInfo;

import java.util.ArrayList;

/**
 * The teams to pick from when searching messages, one name per row.
 */
public class SearchMessageSelectTeamAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<TeamInfo> teams;

    public SearchMessageSelectTeamAdapter(Context context, ArrayList<TeamInfo> teams) {
        this.inflater = LayoutInflater.from(context);
        this.teams = teams;
    }

    @Override
    public int getCount() {
        return teams.size();
    }

    @Override
    public TeamInfo getItem(int position) {
        return teams.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The team's index is the row id, so ids stay stable only while each index is unique in
        // the list.
        return teams.get(position).index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when no recycled one is offered; the name is set on every call, so a
        // reused row never keeps an old team.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_select_team_item, parent, false);
        }
        TextView name = convertView.findViewById(R.id.search_select_team_name);
        name.setText(getItem(position).name);
        return convertView;
    }
}
