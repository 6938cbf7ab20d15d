/*
 * Shows the favourite rooms as one foldable block. Position 0 is always the header, and each later
 * position p shows rooms.get(p - 1) through RoomRecyclerAdapter's holder and bindRoom. Folding
 * changes only the item count, not the list. Tapping the header flips folded and redraws the whole
 * block.
 */
package com.peltavex.teamup.ui.room;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltavex.teamup.R;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.ui.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite rooms above the room list: a "Favorites" header that folds and unfolds the rows,
 * then one row per favourite room. With no favourites nothing is shown, not even the header.
 */
public class RoomFavoriteRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ROOM = 1;

    private final RoomFragment.RoomItemListener roomItemListener;
    private List<RoomInfo> rooms = new ArrayList<>();
    /**
     * Lives only in this adapter and starts unfolded, so a new adapter always shows every
     * favourite.
     */
    private boolean folded = false;

    public RoomFavoriteRecyclerAdapter(RoomFragment.RoomItemListener roomItemListener) {
        this.roomItemListener = roomItemListener;
    }

    /**
     * Keeps the list by reference; the caller notifies the change.
     */
    public void replaceData(List<RoomInfo> rooms) {
        // The caller can still change the list after passing it in; those changes appear at its
        // next notify call.
        this.rooms = rooms;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only when the count is not 0, and getItemCount returns 0 for an
        // empty list.
        return position == 0 ? TYPE_HEADER : TYPE_ROOM;
    }

    @Override
    public int getItemCount() {
        if (rooms.isEmpty()) {
            return 0;
        }
        // With 3 favourites the block has 4 positions when unfolded and 1, the header, when
        // folded.
        return folded ? 1 : rooms.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_bookmark_item, parent, false);
            // The header needs no fields, so an empty anonymous holder is enough; onBindViewHolder
            // does all the filling.
            return new RecyclerView.ViewHolder(view) { };
        }
        return new RoomRecyclerAdapter.RoomHolder(new ViewHolder.Room(parent.getContext(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            View header = holder.itemView;
            ((TextView) header.findViewById(R.id.room_team_item_expandable_bookmark_name)).setText(R.string.favorite_title);
            // The favourites header reuses the bookmark header layout but hides its edit button.
            header.findViewById(R.id.room_team_item_expandable_edit_bookmark).setVisibility(View.GONE);
            ((ImageView) header.findViewById(R.id.room_team_item_expandable_fold_icon))
                    .setImageResource(folded ? R.drawable.arrow_down_18x18 : R.drawable.arrow_up_18x18);
            // Flipping folded and calling notifyDataSetChanged switches the count between 1 and
            // size + 1, and the rebind swaps the arrow icon.
            header.setOnClickListener(v -> {
                folded = !folded;
                notifyDataSetChanged();
            });
        } else {
            // Subtracting 1 skips the header, so position 1 shows the first favourite.
            RoomRecyclerAdapter.bindRoom(((RoomRecyclerAdapter.RoomHolder) holder).room, rooms.get(position - 1), roomItemListener);
        }
    }
}
