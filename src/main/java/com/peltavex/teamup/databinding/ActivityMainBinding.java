/*
 * Gives typed access to the main screen's views: the drawer root, the content area, the photo
 * pager, the tab strip, the floating menu button and the toolbar. Inflate creates the layout and
 * passes its root to bind. Bind checks each required view in turn and either builds the object or
 * throws, naming the first missing id. Callers reach views through the public fields and pass
 * getRoot to the activity or a parent.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.PagerSlidingTabStrip;
import com.peltavex.teamup.custom.SlideControlViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final SlideControlViewPager feedDetailHeaderPhotoPager;

  @NonNull
  public final FloatingActionButton floatingMenu;

  @NonNull
  public final ConstraintLayout mainContents;

  @NonNull
  public final DrawerLayout mainDrawerController;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull SlideControlViewPager feedDetailHeaderPhotoPager,
      @NonNull FloatingActionButton floatingMenu, @NonNull ConstraintLayout mainContents,
      @NonNull DrawerLayout mainDrawerController, @NonNull PagerSlidingTabStrip tabs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.feedDetailHeaderPhotoPager = feedDetailHeaderPhotoPager;
    this.floatingMenu = floatingMenu;
    this.mainContents = mainContents;
    this.mainDrawerController = mainDrawerController;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout's DrawerLayout root, which bind
    // casts. addView only runs when the flag is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the exception names the earliest
      // one here.
      SlideControlViewPager feedDetailHeaderPhotoPager = rootView.findViewById(R.id.feed_detail_header_photo_pager);
      if (feedDetailHeaderPhotoPager == null) {
        id = R.id.feed_detail_header_photo_pager;
        break missingId;
      }

      FloatingActionButton floatingMenu = rootView.findViewById(R.id.floating_menu);
      if (floatingMenu == null) {
        id = R.id.floating_menu;
        break missingId;
      }

      ConstraintLayout mainContents = rootView.findViewById(R.id.main_contents);
      if (mainContents == null) {
        id = R.id.main_contents;
        break missingId;
      }

      // The drawer field is the root view itself rather than a child found by id, so it and
      // getRoot refer to the same object and no null check is needed. The cast throws
      // ClassCastException if the root is not a DrawerLayout.
      DrawerLayout mainDrawerController = (DrawerLayout) rootView;

      PagerSlidingTabStrip tabs = rootView.findViewById(R.id.tabs);
      if (tabs == null) {
        id = R.id.tabs;
        break missingId;
      }

      // Unlike the other ids in this method, the toolbar id comes from com.peltavex.teamup.hshi.R.
      Toolbar toolbar = rootView.findViewById(com.peltavex.teamup.hshi.R.id.toolbar);
      if (toolbar == null) {
        id = com.peltavex.teamup.hshi.R.id.toolbar;
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, feedDetailHeaderPhotoPager,
          floatingMenu, mainContents, mainDrawerController, tabs, toolbar);
    }
    // The message carries the full resource name of the first missing id, of the form
    // <package>:id/tabs when only the tab strip is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
