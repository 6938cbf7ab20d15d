/*
 * Binds a list of room members to list rows, showing avatar, status icon, name, department and
 * message. Rows are recycled through a ViewHolder kept in the view tag, so getView resets every
 * visibility on each bind. The adapter also serves as the click listener for every avatar. The
 * user id stored in the avatar's tag is read back in onClick and passed to the
 * ChatAdapterClickListener.
 */
package com.peltavex.teamup.ui.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltavex.teamup.R;
import com.peltavex.teamup.api.util.UrlUtil;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.data.model.SimpleUserInfo;
import com.peltavex.teamup.domain.model.RoomUserItem;
import com.peltavex.teamup.ui.extensions.UserInfoExtensionKt;
import com.peltavex.teamup.util.Utility;

import java.util.ArrayList;

public class ChatUserListAdapter extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    private ChatAdapterClickListener chatClickListener;
    /**
     * Replaced wholesale by setItems, which also refreshes the list. getCount and getView read it
     * directly.
     */
    private ArrayList<RoomUserItem> items;

    public ChatUserListAdapter(Context c, ArrayList<RoomUserItem> items, ChatAdapterClickListener chatClickListener) {
        mContext = c;
        this.items = items;
        this.chatClickListener = chatClickListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RoomUserItem getItem(int position) {
        return items.get(position);
    }

    public void setItems(ArrayList<RoomUserItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so a row's id changes whenever the list is reordered or
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh row: inflate it and cache its child views in a holder.
        // Otherwise reuse the holder stored in the tag.
        if (convertView == null) {
            // Inflated without a parent, so the list assigns the row's layout params itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_user_item, null);
            holder = new ViewHolder();
            holder.profile = (JRCircleImageView) convertView.findViewById(R.id.chat_user_item_profile);
            holder.state = (ImageView) convertView.findViewById(R.id.chat_user_item_status);
            holder.username = (TextView) convertView.findViewById(R.id.chat_user_item_name);
            holder.department = (TextView) convertView.findViewById(R.id.chat_user_item_department);
            holder.message = (TextView) convertView.findViewById(R.id.chat_user_item_message);
            holder.userStatus = (TextView) convertView.findViewById(R.id.chat_user_item_userstatus);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RoomUserItem roomUserItem = items.get(position);
        SimpleUserInfo userInfo = roomUserItem.getUserInfo();
        // An empty image name loads an empty URL, so only the default thumbnail shows. Otherwise
        // the thumbnail URL is requested at size 400.
        if (TextUtils.isEmpty(userInfo.getProfileImage())) {
            holder.profile.setImageUrl("", R.drawable.colleague_thumb_default);
        } else {
            holder.profile.setImageUrl(UrlUtil.getProfileThumbUrl(userInfo.getProfileImage(), 400), R.drawable.colleague_thumb_default);
        }

        // The tag carries the user id to onClick, because the one listener serves every row.
        holder.profile.setTag(userInfo.getId());
        holder.profile.setOnClickListener(this);

        // A recycled row may have had the status icon hidden, so it is made visible again before
        // the icon is set.
        if (holder.state.getVisibility() == View.GONE) {
            holder.state.setVisibility(View.VISIBLE);
        }

        final int statusResource = UserInfoExtensionKt.decidePcStatusIcon(roomUserItem);
        holder.state.setImageResource(statusResource);

        holder.username.setText(userInfo.getName());

        // Visibility is set in both branches so a recycled row does not keep its previous
        // department state.
        if (TextUtils.isEmpty(userInfo.getDepartmentName())) {
            holder.department.setVisibility(View.GONE);
        } else {
            holder.department.setVisibility(View.VISIBLE);
            holder.department.setText(userInfo.getDepartmentName());
        }

        // The message line starts hidden and is shown only when the message has text left after
        // trimming.
        holder.message.setVisibility(View.GONE);
        if (!Utility.isEmptyTrim(userInfo.getMessage())) {
            holder.message.setVisibility(View.VISIBLE);
            holder.message.setText(userInfo.getMessage());
        } else {
            holder.message.setVisibility(View.GONE);
        }

        /**
         * 현재 미사용
         */
        holder.userStatus.setVisibility(View.GONE);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Casts the tag set in getView back to the user id. It works only for views whose tag is a
        // Long, which getView sets on the avatar.
        chatClickListener.onProfileClick((Long)v.getTag());
    }


    /**
     * Cached child views of one row, stored in the row's tag so findViewById runs only when a row
     * is first inflated.
     */
    private class ViewHolder {
        public JRCircleImageView profile;
        private ImageView state;
        public TextView username, department;
        public TextView message;
        public TextView userStatus;
    }
}
