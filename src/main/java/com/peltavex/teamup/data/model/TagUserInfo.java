package com.peltavex.teamup.data.model;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.peltavex.teamup.R;
import com.peltavex.teamup.util.Utility;

/**
 * A user that can be tagged with @ in a feed or reply. joined is 1 when the user is a member of
 * the feed group.
 */
public class TagUserInfo {

    public long user;

    public String name;

    public String profile;

    public String user_position;

    public String department_name;

    public int joined;

    public CharSequence highlightedUserName(Context context, String searchKeyword) {
        if (TextUtils.isEmpty(searchKeyword)) {
            return name;
        }
        return Utility.getHighlightedString(context, name, searchKeyword);
    }

    public String departmentAndMember(Resources resources) {
        String member = resources.getString(joined == 1 ? R.string.member : R.string.not_member);
        if (TextUtils.isEmpty(department_name)) {
            return member;
        }
        return String.format(resources.getString(R.string.tag_team_and_member), department_name, member);
    }
}
