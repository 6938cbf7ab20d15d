/*
 * A FrameLayout holding the inflated badge tab layout, whose title and count views are reached
 * only through three setters.
 */
package com.peltavex.teamup.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.peltavex.teamup.databinding.BadgeTabViewBinding;

/**
 * A tab title with a count badge beside it (badge_tab_view).
 */
public class BadgeTabView extends FrameLayout {

    private final BadgeTabViewBinding binding;

    public BadgeTabView(Context context) {
        super(context);
        binding = BadgeTabViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The badge starts hidden; setBadgeCount only changes its text, so showing it needs
        // toggleBadge(true).
        toggleBadge(false);
    }

    public void setTabText(String text) {
        binding.badgeTabTitle.setText(text);
    }

    public void setBadgeCount(int count) {
        // The number is written with no cap or abbreviation, e.g. 120 shows as "120".
        binding.badgeTabCount.setText(String.valueOf(count));
    }

    public void toggleBadge(boolean visible) {
        binding.badgeTabCount.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
