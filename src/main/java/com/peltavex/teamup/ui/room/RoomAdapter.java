package com.peltavex.teamup.ui.room;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.peltavex.teamup.R;
import com.peltavex.teamup.api.util.UrlUtil;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.ui.extensions.UserInfoExtensionKt;
import com.peltavex.teamup.ui.viewholder.ViewHolder;
import com.peltavex.teamup.util.TimeUtil;
import com.peltavex.teamup.util.Utility;
import com.peltavex.teamup.util.rule.MyChatRoomRule;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * List adapter for chat rooms. Each row's look depends on the room plus three adapter-wide states:
 * selection mode, share mode and the search text.
 */
public class RoomAdapter extends BaseAdapter {
    private Context mContext;
    private Locale mLocale;

    public final static int JOINED = 1;
    public final static int EXITED = 0;

    private static final int MESSAGE_NORMAL = 1;
    private static final int MESSAGE_FILE = 2;
    private static final int MESSAGE_RETRIEVE = 5;

    private RoomFragment.RoomItemListener roomItemListener;
    /**
     * Passed to isPartnerPausedByDB when deciding whether to show the partner's status icon.
     */
    private long myIndex;

    private boolean isSelectionMode;
    private boolean isShareMode;

    private List<RoomInfo> roomList;
    private DateFormat dfTime = DateFormat.getTimeInstance(DateFormat.SHORT);

    private String mSearchStr = "";
    /**
     * -1 means nothing is selected. The selection is stored as a position, so after setItems or
     * replaceData it points at whatever room now sits there.
     */
    private int selectedPosition = -1;
    private static final int ALERT_ON = 1;

    public RoomAdapter(Context context, RoomFragment.RoomItemListener roomItemListener, long myIndex) {
        mContext = context;
        mLocale = context.getResources().getConfiguration().locale;
        this.roomItemListener = roomItemListener;
        this.myIndex = myIndex;
        roomList = new ArrayList<>();
    }

    public void enableSelectionMode() {
        isSelectionMode = true;
    }

    public void setShareMode() {
        isShareMode = true;
    }

    public void select(int position) {
        selectedPosition = position;
    }

    /**
     * Returns null when nothing has been selected or the selected position lies past the end of the list.
     */
    public RoomInfo getSelectRoom() {
        if (selectedPosition != -1 && selectedPosition < roomList.size()) {
            return roomList.get(selectedPosition);
        } else {
            return null;
        }
    }

    public void setSearchStr(String str) {
        mSearchStr = str;
    }

    @Override
    public int getCount() {
        return roomList.size();
    }

    /**
     * Keeps the caller's list by reference and does not call notifyDataSetChanged. Use replaceData
     * when the rows must redraw.
     */
    public void setItems(ArrayList<RoomInfo> chatInfos) {
        this.roomList = chatInfos;
    }

    @Override
    public RoomInfo getItem(int position) {
        return roomList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder.Room holder;
        if (convertView == null) {
            holder = new ViewHolder.Room(mContext, parent, false);
            convertView = holder.convertView;
            convertView.setTag(holder);
        } else
            holder = (ViewHolder.Room) convertView.getTag();

        final RoomInfo roomInfo = getItem(position);

        if (roomInfo.state == JOINED) {
            holder.frontLayout.setAlpha(1.0f);
        } else {
            // Rooms in any state other than JOINED are drawn at half opacity.
            holder.frontLayout.setAlpha(0.5f);
        }
        // Set Image
        if (roomInfo.isPersonalRoom()) {
            if (TextUtils.isEmpty(roomInfo.profile)) {
                holder.image.setImageUrl("", R.drawable.colleague_thumb_default);
            } else {
                holder.image.setImageUrl(UrlUtil.getProfileThumbUrl(roomInfo.profile, 400), R.drawable.colleague_thumb_default);
            }

            if (!isShareMode) {
                holder.imageContainer.setTag(roomInfo);
                holder.imageContainer.setOnClickListener(view -> roomItemListener.onProfileClick(roomInfo));

                if (roomInfo.state == JOINED && !roomInfo.isPartnerPausedByDB(myIndex)) {
                    holder.status.setVisibility(View.VISIBLE);
                    if (roomInfo.userInfo != null) {
                        int statusResource = UserInfoExtensionKt.decidePcStatusIcon(roomInfo.userInfo);
                        holder.status.setImageResource(statusResource);
                    }
                } else {
                    holder.status.setVisibility(View.GONE);
                }
            } else {
                // setOnClickListener makes a view clickable again, so setClickable(false) must
                // come after it.
                holder.imageContainer.setOnClickListener(null);
                holder.imageContainer.setClickable(false);
                if (holder.status.getVisibility() == View.VISIBLE) {
                    holder.status.setVisibility(View.GONE);
                }
            }
        } else {
            if (holder.status.getVisibility() == View.VISIBLE) {
                holder.status.setVisibility(View.GONE);
            }

            holder.image.setImageUrl("", R.drawable.colleague_thumb_group);
            holder.imageContainer.setOnClickListener(null);
            holder.imageContainer.setClickable(false);
        }

        // Set RoomName
        if (!TextUtils.isEmpty(roomInfo.name)) {
            if (!TextUtils.isEmpty(mSearchStr)) {
                holder.roomname.setText(Utility.getHighlightedString(mContext, roomInfo.name, mSearchStr));
            } else {
                holder.roomname.setText(roomInfo.name);
            }
        } else if (!roomInfo.users.isEmpty()) {
            if (!TextUtils.isEmpty(mSearchStr)) {
                holder.roomname.setText(Utility.getHighlightedString(mContext, roomInfo.roomName, mSearchStr));
            } else {
                holder.roomname.setText(roomInfo.roomName);
            }
        } else if (roomInfo.isMyChatRoom()) {
            if (!TextUtils.isEmpty(mSearchStr)) {
                holder.roomname.setText(Utility.getHighlightedString(holder.roomname.getContext(), roomInfo.roomName, mSearchStr));
            } else {
                holder.roomname.setText(roomInfo.roomName);
            }
        } else {
            holder.roomname.setText(mContext.getString(R.string.room_other_user_not_exist));
        }

        // Set user count
        if (roomInfo.state == JOINED) {
            // Rooms of type 1 never show a count.
            if (roomInfo.roomtype == RoomInfo.TYPE_PERSONAL) {
                holder.usercount.setVisibility(View.GONE);
            } else {
                if (roomInfo.users.isEmpty()) {
                    holder.usercount.setVisibility(View.GONE);
                } else {
                    holder.usercount.setVisibility(View.VISIBLE);
                    // Shows one more than the users list holds, e.g. 3 entries show "4".
                    holder.usercount.setText(String.valueOf(roomInfo.users.size() + 1));
                }
            }
        } else {
            holder.usercount.setVisibility(View.GONE);
        }

        // Set Alert Icon
        if (roomInfo.alert == ALERT_ON) {
            holder.alerticon.setVisibility(View.GONE);
        } else {
            holder.alerticon.setVisibility(View.VISIBLE);
        }

        // Set pin icon and time
        holder.pinicon.setVisibility(roomInfo.pinState == 1 ? View.VISIBLE : View.GONE);

        // created is in seconds. The L suffix keeps the multiplication in long, e.g. 90 becomes
        // 90,000 ms.
        holder.time.setText(TimeUtil.INSTANCE.getDateString(new Date(roomInfo.created * 1000L)));

        // Set Message
        if (roomInfo.msgtype == MESSAGE_NORMAL) {
            holder.message.setText(roomInfo.content);
        } else if (roomInfo.msgtype == MESSAGE_RETRIEVE) {
            holder.message.setText(mContext.getString(R.string.chat_retrieved_message));
        } else {
            // Types other than normal and retrieved are summarised from fileinfo when present.
            // Unknown file types fall back to the raw content.
            if (roomInfo.fileinfo == null) {
                holder.message.setText(roomInfo.content);
            } else {
                String msgType = roomInfo.fileinfo.type;
                // fileinfo.type must not be null, because a switch on a null String throws
                // NullPointerException.
                switch (msgType) {
                    case "image":
                        holder.message.setText(mContext.getString(R.string.room_message_summary_photo));
                        break;
                    case "normal":
                        holder.message.setText(mContext.getString(R.string.room_message_summary_file));
                        break;
                    case "video":
                        holder.message.setText(mContext.getString(R.string.room_message_summary_video));
                        break;
                    default:
                        holder.message.setText(roomInfo.content);
                        break;
                }
            }
        }

        if (isShareMode || (roomInfo.newcount == 0)) {
            // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
            // between rows.
            holder.alertcount.setVisibility(View.INVISIBLE);
        } else {
            holder.alertcount.setVisibility(View.VISIBLE);
            holder.alertcount.setText(String.valueOf(roomInfo.newcount));
        }

        // Selection mode marks every row on or off. Share mode marks only the selected row.
        if (isSelectionMode) {
            holder.check.setVisibility(View.VISIBLE);
            if (selectedPosition == position) {
                holder.check.setImageResource(R.drawable.check_on);
            } else {
                holder.check.setImageResource(R.drawable.check_off);
            }
        } else {
            if (isShareMode && selectedPosition == position) {
                holder.check.setVisibility(View.VISIBLE);
                holder.check.setImageResource(R.drawable.check_on);
            } else {
                holder.check.setVisibility(View.GONE);
            }
        }

        // ME
        if (MyChatRoomRule.INSTANCE.isMyChatRoom(roomInfo)) {
            holder.meBadge.setVisibility(View.VISIBLE);
        } else {
            holder.meBadge.setVisibility(View.GONE);
        }

        convertView.setOnClickListener(view -> {
            // Selecting before the callback lets getSelectRoom return this room inside
            // onRoomClick. No redraw happens here, so check marks update on the next getView.
            select(position);
            roomItemListener.onRoomClick(roomInfo);
        });

        convertView.setLongClickable(true);
        convertView.setOnLongClickListener(view -> {
            roomItemListener.onRoomLongClick(roomInfo);
            // Returning true consumes the long press, so the click listener does not also fire.
            return true;
        });

        return convertView;
    }

    public void replaceData(List<RoomInfo> rooms) {
        roomList = rooms;
        notifyDataSetChanged();
    }
}
