/*
 * Shows a list of title strings with a check mark on the one selected row and reports taps through
 * an item click listener. setMenu stores the titles and resets the selection to 0, and selectType
 * moves the selection. Neither redraws anything, so callers call refresh afterwards. setMenu must
 * run before the list is laid out, because getItemCount and onBindViewHolder read the titles
 * array.
 */
package com.peltavex.teamup.ui.filecollection.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.OnRecyclerItemClickListener;
import com.peltavex.teamup.data.model.TeamInfo;

import javax.inject.Inject;

public class FileCollectionMenuAdapter extends RecyclerView.Adapter<FileCollectionMenuAdapter.HistoryMenuViewHolder> {
    public static final int TYPE = 1;

    /**
     * Every row reports this single view type; switchTypes resets it to the same value, and
     * onCreateViewHolder inflates one layout regardless.
     */
    private int itemViewType = TYPE;
    private String[] typeTitles;
    private int typeSelectPosition;

    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    @Inject
    public FileCollectionMenuAdapter() {}

    @Override
    public HistoryMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_menu_item, parent, false);
        return new HistoryMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryMenuViewHolder holder, int position) {
        // Each row compares its own position with the selected one to decide whether its check
        // mark shows.
        holder.bindTypeView(typeTitles[position], position, typeSelectPosition);
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewType;
    }

    @Override
    public int getItemCount() {
        return typeTitles.length;
    }

    public void setMenu(String[] titles) {
        this.typeTitles = titles;
        selectType(0);
    }

    public String getTypeTitle(int position) {
        return typeTitles[position];
    }

    /**
     * Throws if called before setMenu, or when the selected index lies past the end of the titles.
     */
    public String getSelectedTypeTitle() {
        return typeTitles[typeSelectPosition];
    }

    public int getTypePosition() {
        return typeSelectPosition;
    }

    public void selectType(int position) {
        typeSelectPosition = position;
    }

    public void switchTypes() {
        itemViewType = TYPE;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    class HistoryMenuViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.peltavex.teamup.hshi.R.id.history_menu_title)
        TextView title;
        @BindView(com.peltavex.teamup.hshi.R.id.history_menu_check)
        ImageView check;

        public HistoryMenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTeamView(TeamInfo teamInfo, final int position, int selectPosition) {
            this.title.setText(teamInfo.name);
            this.check.setVisibility(position == selectPosition ? View.VISIBLE : View.INVISIBLE);
            this.itemView.setOnClickListener(v -> {
                if(onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(FileCollectionMenuAdapter.this, position);
                }
            });
        }

        public void bindTypeView(String typeTitle, final int position, int selectPosition) {
            this.title.setText(typeTitle);
            // INVISIBLE rather than GONE keeps the check mark's space reserved in unchecked rows.
            this.check.setVisibility(position == selectPosition ? View.VISIBLE : View.INVISIBLE);
            // The listener is replaced on every bind, so a recycled row reports its new position.
            this.itemView.setOnClickListener(v -> {
                if(onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(FileCollectionMenuAdapter.this, position);
                }
            });
        }

    }


}
