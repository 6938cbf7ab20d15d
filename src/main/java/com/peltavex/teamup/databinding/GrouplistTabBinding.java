/*
 * Binds the group list tab layout, a ConstraintLayout root with two MaterialButtons, a Guideline,
 * a RecyclerView, a TabLayout, a LinearLayout divider and a SlideControlViewPager, each held as a
 * final field. The inflate overloads inflate the layout and pass the root to bind. bind resolves
 * all seven views by id in a fixed order and throws on the first one it cannot find. getRoot
 * returns the root typed as ConstraintLayout.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.SlideControlViewPager;

/**
 * Built only through bind, since the constructor is private. All seven child fields are non-null
 * once an instance exists.
 */
public final class GrouplistTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton createGroupButton;

  @NonNull
  public final Guideline horizontalCenterGuide;

  @NonNull
  public final RecyclerView searchListView;

  @NonNull
  public final MaterialButton searchPublicGroupButton;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final LinearLayout tabDivider;

  @NonNull
  public final SlideControlViewPager tabPager;

  private GrouplistTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton createGroupButton, @NonNull Guideline horizontalCenterGuide,
      @NonNull RecyclerView searchListView, @NonNull MaterialButton searchPublicGroupButton,
      @NonNull TabLayout tab, @NonNull LinearLayout tabDivider,
      @NonNull SlideControlViewPager tabPager) {
    this.rootView = rootView;
    this.createGroupButton = createGroupButton;
    this.horizontalCenterGuide = horizontalCenterGuide;
    this.searchListView = searchListView;
    this.searchPublicGroupButton = searchPublicGroupButton;
    this.tab = tab;
    this.tabDivider = tabDivider;
    this.tabPager = tabPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrouplistTabBinding inflate(@NonNull LayoutInflater inflater) {
    // The tab layout is inflated with a null parent and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrouplistTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; addView does. A non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.grouplist_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static GrouplistTabBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The lookups follow the field order, from createGroupButton to tabPager. For example, if
    // everything up to tab is found but tabDivider is missing, id ends as tabDivider and tabPager
    // is never looked up.
    missingId: {
      id = R.id.createGroupButton;
      MaterialButton createGroupButton = rootView.findViewById(id);
      if (createGroupButton == null) {
        break missingId;
      }

      id = R.id.horizontalCenterGuide;
      Guideline horizontalCenterGuide = rootView.findViewById(id);
      if (horizontalCenterGuide == null) {
        break missingId;
      }

      id = R.id.searchListView;
      RecyclerView searchListView = rootView.findViewById(id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.searchPublicGroupButton;
      MaterialButton searchPublicGroupButton = rootView.findViewById(id);
      if (searchPublicGroupButton == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tabDivider;
      LinearLayout tabDivider = rootView.findViewById(id);
      if (tabDivider == null) {
        break missingId;
      }

      id = R.id.tabPager;
      SlideControlViewPager tabPager = rootView.findViewById(id);
      if (tabPager == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; a LinearLayout root would throw
      // ClassCastException.
      return new GrouplistTabBinding((ConstraintLayout) rootView, createGroupButton,
          horizontalCenterGuide, searchListView, searchPublicGroupButton, tab, tabDivider, tabPager);
    }
    // getResourceName supplies the readable id name for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
