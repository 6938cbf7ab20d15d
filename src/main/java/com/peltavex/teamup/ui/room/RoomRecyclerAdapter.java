/*
 * Turns each RoomInfo into one row of the room list. bindRoom is static and package-visible so the
 * favourites adapter can fill its room rows the same way. RoomHolder wraps a ViewHolder.Room and
 * uses its convertView as the item view. What a row shows depends on whether the user has joined
 * the room, whether it is a 1:1 room, and the type of its last message or file.
 */
package com.peltavex.teamup.ui.room;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltavex.teamup.R;
import com.peltavex.teamup.api.util.UrlUtil;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.ui.extensions.UserInfoExtensionKt;
import com.peltavex.teamup.ui.viewholder.ViewHolder;
import com.peltavex.teamup.util.TimeUtil;
import com.peltavex.teamup.util.rule.MyChatRoomRule;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The chat room list of the room tab, one room_list_cell row per room.
 */
public class RoomRecyclerAdapter extends RecyclerView.Adapter<RoomRecyclerAdapter.RoomHolder> {

    /**
     * Compared with RoomInfo.msgtype to pick the message summary; MESSAGE_RETRIEVE shows the
     * retrieved-message text.
     */
    private static final int MESSAGE_NORMAL = 1;
    private static final int MESSAGE_RETRIEVE = 5;
    /**
     * Compared with RoomInfo.alert: the alert icon is hidden only when alert equals this value.
     */
    private static final int ALERT_ON = 1;

    private final RoomFragment.RoomItemListener roomItemListener;
    private List<RoomInfo> rooms = new ArrayList<>();

    public RoomRecyclerAdapter(RoomFragment.RoomItemListener roomItemListener) {
        this.roomItemListener = roomItemListener;
    }

    /**
     * Keeps the list by reference; the caller notifies the change.
     */
    public void replaceData(List<RoomInfo> rooms) {
        this.rooms = rooms;
    }

    @NonNull
    @Override
    public RoomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows use one layout, so viewType is not used.
        return new RoomHolder(new ViewHolder.Room(parent.getContext(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RoomHolder holder, int position) {
        bindRoom(holder.room, rooms.get(position), roomItemListener);
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    static class RoomHolder extends RecyclerView.ViewHolder {
        final ViewHolder.Room room;

        RoomHolder(ViewHolder.Room room) {
            super(room.convertView);
            this.room = room;
        }
    }

    /**
     * Fills one room row: picture (a person's picture and PC status for a 1:1 room), name, member
     * count, alert and pin marks, last message and its time, and the unread count.
     */
    static void bindRoom(ViewHolder.Room holder, RoomInfo roomInfo, RoomFragment.RoomItemListener listener) {
        Context context = holder.convertView.getContext();
        boolean joined = roomInfo.state == RoomAdapter.JOINED;
        // Rooms the user has not joined are drawn at half opacity.
        holder.frontLayout.setAlpha(joined ? 1.0f : 0.5f);

        if (roomInfo.isPersonalRoom()) {
            // An empty profile loads an empty URL, so the default person thumbnail is shown.
            if (TextUtils.isEmpty(roomInfo.profile)) {
                holder.image.setImageUrl("", R.drawable.colleague_thumb_default);
            } else {
                holder.image.setImageUrl(UrlUtil.getProfileThumbUrl(roomInfo.profile, 400), R.drawable.colleague_thumb_default);
            }
            holder.imageContainer.setOnClickListener(view -> listener.onProfileClick(roomInfo));
            long myIndex = EstDatabase.getDatabase().getMyIndex();
            // The PC status icon needs all three: the room is joined, the partner is not paused
            // for the current user's index, and userInfo is loaded.
            if (joined && !roomInfo.isPartnerPausedByDB(myIndex) && roomInfo.userInfo != null) {
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setImageResource(UserInfoExtensionKt.decidePcStatusIcon(roomInfo.userInfo));
            } else {
                holder.status.setVisibility(View.GONE);
            }
        } else {
            holder.status.setVisibility(View.GONE);
            holder.image.setImageUrl("", R.drawable.colleague_thumb_group);
            // Recycled holders may carry a 1:1 room's profile click, so group rows clear the
            // listener and make the image unclickable.
            holder.imageContainer.setOnClickListener(null);
            holder.imageContainer.setClickable(false);
        }

        // The room's own name comes first. Next comes roomName, when there are users or it is the
        // user's own chat room. Otherwise the row shows the not-exist text.
        if (!TextUtils.isEmpty(roomInfo.name)) {
            holder.roomname.setText(roomInfo.name);
        } else if (!roomInfo.users.isEmpty() || roomInfo.isMyChatRoom()) {
            holder.roomname.setText(roomInfo.roomName);
        } else {
            holder.roomname.setText(R.string.room_other_user_not_exist);
        }

        // A 1:1 room shows no count; a group room counts its members and the current user.
        if (joined && roomInfo.roomtype != RoomInfo.TYPE_PERSONAL && !roomInfo.users.isEmpty()) {
            holder.usercount.setVisibility(View.VISIBLE);
            // For example, 3 other users in the list show a count of 4.
            holder.usercount.setText(String.valueOf(roomInfo.users.size() + 1));
        } else {
            holder.usercount.setVisibility(View.GONE);
        }

        // The alert icon shows whenever alert is anything other than ALERT_ON.
        holder.alerticon.setVisibility(roomInfo.alert == ALERT_ON ? View.GONE : View.VISIBLE);
        holder.pinicon.setVisibility(roomInfo.pinState == 1 ? View.VISIBLE : View.GONE);
        // created is in seconds; multiplying it by 1000L gives the milliseconds that Date expects,
        // as a long.
        holder.time.setText(TimeUtil.INSTANCE.getDateString(new Date(roomInfo.created * 1000L)));

        // Message type is checked first, then the file type; a file type that is absent or unknown
        // falls back to the plain content.
        if (roomInfo.msgtype == MESSAGE_NORMAL) {
            holder.message.setText(roomInfo.content);
        } else if (roomInfo.msgtype == MESSAGE_RETRIEVE) {
            holder.message.setText(context.getString(R.string.chat_retrieved_message));
        } else if (roomInfo.fileinfo == null) {
            holder.message.setText(roomInfo.content);
        } else if ("image".equals(roomInfo.fileinfo.type)) {
            holder.message.setText(R.string.room_message_summary_photo);
        } else if ("video".equals(roomInfo.fileinfo.type)) {
            holder.message.setText(R.string.room_message_summary_video);
        } else if ("normal".equals(roomInfo.fileinfo.type)) {
            holder.message.setText(R.string.room_message_summary_file);
        } else {
            holder.message.setText(roomInfo.content);
        }

        if (roomInfo.newcount == 0) {
            // INVISIBLE keeps the badge's space, so rows with and without unread messages line up.
            holder.alertcount.setVisibility(View.INVISIBLE);
        } else {
            holder.alertcount.setVisibility(View.VISIBLE);
            holder.alertcount.setText(String.valueOf(roomInfo.newcount));
        }

        // The selection check mark is always hidden in this list.
        holder.check.setVisibility(View.GONE);
        holder.meBadge.setVisibility(MyChatRoomRule.INSTANCE.isMyChatRoom(roomInfo) ? View.VISIBLE : View.GONE);

        // Listeners are set again on every bind so they capture the room now bound, not one from
        // an earlier use of the holder.
        holder.convertView.setOnClickListener(view -> listener.onRoomClick(roomInfo));
        holder.convertView.setOnLongClickListener(view -> {
            listener.onRoomLongClick(roomInfo);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }
}
