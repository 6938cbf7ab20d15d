/*
 * Remembers which list sections are folded, in the private SharedPreferences file "foldconfig".
 * Feed group and organization entries are keyed by a prefix plus a long index, such as "fg5" or
 * "org12". Bookmark folders are keyed by "bf" plus a tag. Unset entries read as folded. The first
 * write of each indexed kind also sets the has_fg or has_org marker, which hasFeedGroupFold and
 * hasOrganizationFold report.
 */
package com.peltavex.teamup.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TeamFoldPreferences {

    private static final String name = "foldconfig";

    public static final int FINAL_FUNIT_INDEX = -2;
    private static final String ORG = "org";
    private static final String FG = "fg";
    private static final String HAS_BOOKMARK_FOLDER = "has_bf";
    private static final String BF = "bf";
    private static final String HAS_ORG = "has_org";
    private static final String HAS_FG = "has_fg";

    private SharedPreferences setting;
    private SharedPreferences.Editor editor;

    @Inject
    TeamFoldPreferences(Context context) {
        setting = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = setting.edit();
    }

    public boolean hasFeedGroupFold() {
        return setting.getBoolean(HAS_FG, false);
    }

    public void setFeedGroupFold(long foldIndex, boolean fold) {
        // The marker is set once and stays true until clear(). It goes out in the same apply as
        // the flag.
        if (!setting.getBoolean(HAS_FG, false)) editor.putBoolean(HAS_FG, true);
        editor.putBoolean(FG + foldIndex, fold);
        editor.apply();
    }

    public boolean isFeedGroupFold(long foldIndex) {
        return setting.getBoolean(FG + foldIndex, true);
    }

    /**
     * Reads the same "fg0" key that setFeedGroupFold(0, ...) writes, but defaults to false, while
     * isFeedGroupFold(0) defaults to true.
     */
    public boolean isFavoriteFold() {
        return setting.getBoolean(FG + 0, false);
    }

    public void setFeedGroupBookmarkFolder(String folderTag, boolean fold) {
        editor.putBoolean(BF + folderTag, fold);
        editor.apply();
    }

    public boolean isFeedGroupBookmarkFold(String folderTag) {
        return setting.getBoolean(BF + folderTag, true);
    }

    public boolean hasOrganizationFold() {
        return setting.getBoolean(HAS_ORG, false);
    }

    public void setOrganizationFold(long foldIndex, boolean fold) {
        if (!setting.getBoolean(HAS_ORG, false)) editor.putBoolean(HAS_ORG, true);
        editor.putBoolean(ORG + foldIndex, fold);
        editor.apply();
    }

    public boolean isOrganizationFold(long foldIndex) {
        return setting.getBoolean(ORG + foldIndex, true);
    }

    /**
     * Removes every key in the file, markers included, so hasFeedGroupFold and hasOrganizationFold
     * return false again.
     */
    public void clear() {
        editor.clear();
        editor.apply();
    }

}
