/*
 * Supplies rows for an AdapterView listing TagUserInfo entries. Each row shows a circular profile
 * thumbnail, the name (highlighted against a search string when one is set), the position, and a
 * line combining department and membership. Rows are inflated once and recycled, with a
 * TagViewHolder in each row's tag caching the four views. The user list is held by reference and
 * read by position.
 */
package com.peltavex.teamup.ui.post.tag;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peltavex.teamup.R;
import com.peltavex.teamup.api.util.UrlUtil;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.data.model.TagUserInfo;
import com.peltavex.teamup.util.Utility;

import java.util.List;

public class TagUserAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    public List<TagUserInfo> mUsers;
    /**
     * Starts as null, which TextUtils.isEmpty treats like empty, so names show without
     * highlighting until setSearchStr supplies a non-empty value.
     */
    private String mSearchStr;

    public TagUserAdapter(Context c, List<TagUserInfo> feeds) {
        super();
        inflater = (LayoutInflater) c
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = c;
        mUsers = feeds;
    }

    public void setSearchStr(String searchStr) {
        mSearchStr = searchStr;
    }

    public int getCount() {
        return mUsers.size();
    }

    public TagUserInfo getItem(int position) {
        return mUsers.get(position);
    }

    public long getItemId(int position) {
        // Ids equal positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final TagViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new TagViewHolder();
            convertView = inflater.inflate(
                    R.layout.tag_user_item_layout, parent, false);
            viewHolder.profile = (JRCircleImageView) convertView.findViewById(com.peltavex.teamup.hshi.R.id.tag_user_image);
            viewHolder.name = (TextView) convertView.findViewById(com.peltavex.teamup.hshi.R.id.tag_user_name);
            viewHolder.position = (TextView) convertView.findViewById(com.peltavex.teamup.hshi.R.id.tag_user_position);
            viewHolder.departmentAndMember = (TextView) convertView.findViewById(com.peltavex.teamup.hshi.R.id.tag_department_and_member);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TagViewHolder) convertView.getTag();
        }

        TagUserInfo user = mUsers.get(position);

        // Both branches call setImageUrl with the same default drawable, so a recycled row is
        // always given a new image source. An empty profile passes an empty url.
        if (TextUtils.isEmpty(user.profile)) {
            viewHolder.profile.setImageUrl("", R.drawable.colleague_thumb_default);
        } else {
            // A non-empty profile is turned into a thumbnail url by UrlUtil, with 400 as the
            // second argument.
            viewHolder.profile.setImageUrl(UrlUtil.getProfileThumbUrl(user.profile, 400), R.drawable.colleague_thumb_default);
        }

        if (TextUtils.isEmpty(mSearchStr)) {
            viewHolder.name.setText(user.name);
        } else {
            viewHolder.name.setText(Utility.getHighlightedString(mContext, user.name, mSearchStr));
        }
        viewHolder.position.setText(user.user_position);
        // Without a department, only the membership string is shown. joined must equal exactly 1
        // to count as a member, and any other value reads as not a member.
        if (TextUtils.isEmpty(user.department_name)) {
            viewHolder.departmentAndMember.setText(
                    user.joined == 1 ?
                            R.string.member :
                            R.string.not_member
            );
        } else {
            // With a department, both values fill the tag_team_and_member format. For example,
            // department "Design" with joined 0 gives that format filled with "Design" and the
            // not_member string.
            viewHolder.departmentAndMember.setText(
                    String.format(
                            mContext.getString(R.string.tag_team_and_member),
                            user.department_name,
                            user.joined == 1 ?
                                    mContext.getString(R.string.member) :
                                    mContext.getString(R.string.not_member)
                    )
            );
        }

        return convertView;
    }

    public class TagViewHolder {
        public JRCircleImageView profile;
        public TextView name;
        public TextView position;
        public TextView departmentAndMember;
    }
}
