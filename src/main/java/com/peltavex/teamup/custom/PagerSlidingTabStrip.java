/*
 * Horizontal strip of equal-width tabs bound to a ViewPager. setViewPager needs the pager to have
 * an adapter; it rebuilds tabsContainer from that adapter, makes each tab select its page on click
 * and opens defaultPosition. Icons from an IconWithBadgeTabProvider are chosen once, during that
 * build, with the selected variant only for defaultPosition. PageListener, registered on the
 * pager, forwards page events to whatever listener setOnPageChangeListener gave.
 */
package com.peltavex.teamup.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.peltavex.teamup.R;

/**
 * A row of tabs for a ViewPager, one per page, sharing the width. Each tab view carries its page
 * position as an Integer tag. An adapter that is an IconWithBadgeTabProvider supplies the tab
 * views and their icons; otherwise each tab shows the page title.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Supplies a tab view per page and the icon for its selected and unselected state.
     */
    public interface IconWithBadgeTabProvider {
        /**
         * Called once per page on every setViewPager; the returned view may hold an ImageView with
         * id main_tab_icon.
         */
        View getTabView(int position);

        /**
         * Returns a drawable resource id for the tab's icon in the given state.
         */
        int getIconResource(int position, boolean isSelected);
    }

    private final LinearLayout tabsContainer;
    private ViewPager pager;
    /**
     * May be null, and may be set before or after setViewPager, since PageListener reads it on
     * each event.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;
    private final PageListener pageListener = new PageListener();

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Filling the viewport lets the weighted tabs stretch across the full width even when they
        // would fit in less.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The strip's only child, as a HorizontalScrollView holds a single child.
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public LinearLayout getTabContainer() {
        return tabsContainer;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegatePageListener = listener;
    }

    /**
     * Builds the tabs for the pager's adapter and shows the page at defaultPosition.
     */
    public void setViewPager(int defaultPosition, ViewPager pager) {
        this.pager = pager;
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Removing first keeps repeat calls from registering the listener twice, which would
        // forward every event twice.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        // Old tabs are dropped so the strip matches the current adapter's page count.
        tabsContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab;
            if (adapter instanceof IconWithBadgeTabProvider) {
                IconWithBadgeTabProvider provider = (IconWithBadgeTabProvider) adapter;
                tab = provider.getTabView(i);
                ImageView icon = tab.findViewById(R.id.main_tab_icon);
                // A tab view without that icon keeps whatever the provider put in it.
                if (icon != null) {
                    icon.setImageResource(provider.getIconResource(i, i == defaultPosition));
                }
            } else {
                TextView title = new TextView(getContext());
                title.setText(adapter.getPageTitle(i));
                title.setGravity(Gravity.CENTER);
                tab = title;
            }
            final int position = i;
            // The Integer tag lets other code map a tab view back to its page.
            tab.setTag(position);
            tab.setOnClickListener(v -> this.pager.setCurrentItem(position));
            // Width 0 with weight 1 gives every tab an equal share of the row.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        pager.setCurrentItem(defaultPosition);
    }

    /**
     * Only forwards each callback to the delegate; the strip itself changes nothing on page
     * events.
     */
    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
