/*
 * A Toolbar that picks its title text appearance from the subtitle. An empty or null subtitle
 * gives the medium title style, and any other subtitle gives the small one. init stores both style
 * ids, and every constructor calls it.
 */
package com.peltavex.teamup.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.peltavex.teamup.R;

public class TeamUPToolbar extends Toolbar {
    private int mMediumTextAppearance;
    private int mSmallTextAppearance;

    public TeamUPToolbar(Context context) {
        super(context);
        init();
    }

    public TeamUPToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TeamUPToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mMediumTextAppearance = R.style.Theme_TeamUP_Toolbar_TitleText_Medium;
        mSmallTextAppearance = R.style.Theme_TeamUP_Toolbar_TitleText_Small;
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        if (subtitle == null) {
            // Null becomes an empty string, so the length check and the base setter both receive a
            // non-null value.
            subtitle = "";
        }
        if (subtitle.length() == 0) {
            setTitleTextAppearance(getContext(), mMediumTextAppearance);
        } else {
            setTitleTextAppearance(getContext(), mSmallTextAppearance);
        }
        super.setSubtitle(subtitle);
    }
}
