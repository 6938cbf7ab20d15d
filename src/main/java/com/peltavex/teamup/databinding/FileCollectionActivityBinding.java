/*
 * Inflates the file_collection_activity layout and binds twelve required child views under a
 * LinearLayout root into final fields. inflate leads to bind, which searches for each id in a
 * fixed order, stops at the first one not found and raises an exception naming it; otherwise every
 * view goes to the private constructor. Two of the children are held only as plain View, and two
 * use project-specific view types.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.HeightRatioSwipeRefreshLayout;
import com.peltavex.teamup.ui.filecollection.customview.AutoFitListGridRecyclerView;

public final class FileCollectionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view type under this id; the same holds for
   * historyMenuOutside.
   */
  @NonNull
  public final View cloudMorePopupOutside;

  @NonNull
  public final ImageView historyGroupArrow;

  @NonNull
  public final TextView historyGroupLabel;

  @NonNull
  public final LinearLayout historyGroupSelect;

  @NonNull
  public final TextView historyItemListEmpty;

  @NonNull
  public final AutoFitListGridRecyclerView historyItemListView;

  @NonNull
  public final HeightRatioSwipeRefreshLayout historyItemRefresh;

  @NonNull
  public final RelativeLayout historyMenuContainer;

  @NonNull
  public final RecyclerView historyMenuList;

  @NonNull
  public final View historyMenuOutside;

  @NonNull
  public final ProgressBar historyProgress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns only; the non-null guarantee for all twelve views comes from the checks in bind before
   * this runs.
   */
  private FileCollectionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull View cloudMorePopupOutside, @NonNull ImageView historyGroupArrow,
      @NonNull TextView historyGroupLabel, @NonNull LinearLayout historyGroupSelect,
      @NonNull TextView historyItemListEmpty,
      @NonNull AutoFitListGridRecyclerView historyItemListView,
      @NonNull HeightRatioSwipeRefreshLayout historyItemRefresh,
      @NonNull RelativeLayout historyMenuContainer, @NonNull RecyclerView historyMenuList,
      @NonNull View historyMenuOutside, @NonNull ProgressBar historyProgress,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cloudMorePopupOutside = cloudMorePopupOutside;
    this.historyGroupArrow = historyGroupArrow;
    this.historyGroupLabel = historyGroupLabel;
    this.historyGroupSelect = historyGroupSelect;
    this.historyItemListEmpty = historyItemListEmpty;
    this.historyItemListView = historyItemListView;
    this.historyItemRefresh = historyItemRefresh;
    this.historyMenuContainer = historyMenuContainer;
    this.historyMenuList = historyMenuList;
    this.historyMenuOutside = historyMenuOutside;
    this.historyProgress = historyProgress;
    this.toolbar = toolbar;
  }

  /**
   * Typed as LinearLayout, matching the cast bind applies to the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root is neither given parent layout
   * params nor attached.
   */
  @NonNull
  public static FileCollectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileCollectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching, so this returns the layout's own root; a non-null
    // parent still lends layout params.
    View root = inflater.inflate(R.layout.file_collection_activity, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is cast to its local's type at assignment, since findViewById is generic, so a
   * wrong type under a matching id throws ClassCastException rather than the missing-view
   * exception. Lookups run in the order shown, so if both history_item_list_view and
   * history_menu_list were absent, the message would name history_item_list_view.
   */
  @NonNull
  public static FileCollectionActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.cloud_more_popup_outside;
      View cloudMorePopupOutside = rootView.findViewById(id);
      if (cloudMorePopupOutside == null) {
        break missingId;
      }

      id = R.id.history_group_arrow;
      ImageView historyGroupArrow = rootView.findViewById(id);
      if (historyGroupArrow == null) {
        break missingId;
      }

      id = R.id.history_group_label;
      TextView historyGroupLabel = rootView.findViewById(id);
      if (historyGroupLabel == null) {
        break missingId;
      }

      id = R.id.history_group_select;
      LinearLayout historyGroupSelect = rootView.findViewById(id);
      if (historyGroupSelect == null) {
        break missingId;
      }

      id = R.id.history_item_list_empty;
      TextView historyItemListEmpty = rootView.findViewById(id);
      if (historyItemListEmpty == null) {
        break missingId;
      }

      id = R.id.history_item_list_view;
      // The assignment casts to AutoFitListGridRecyclerView, so a plain RecyclerView under this id
      // fails with ClassCastException.
      AutoFitListGridRecyclerView historyItemListView = rootView.findViewById(id);
      if (historyItemListView == null) {
        break missingId;
      }

      id = R.id.history_item_refresh;
      // As with the list view above, the HeightRatioSwipeRefreshLayout type is enforced only by
      // the assignment cast, not by the null check.
      HeightRatioSwipeRefreshLayout historyItemRefresh = rootView.findViewById(id);
      if (historyItemRefresh == null) {
        break missingId;
      }

      id = R.id.history_menu_container;
      RelativeLayout historyMenuContainer = rootView.findViewById(id);
      if (historyMenuContainer == null) {
        break missingId;
      }

      id = R.id.history_menu_list;
      RecyclerView historyMenuList = rootView.findViewById(id);
      if (historyMenuList == null) {
        break missingId;
      }

      id = R.id.history_menu_outside;
      View historyMenuOutside = rootView.findViewById(id);
      if (historyMenuOutside == null) {
        break missingId;
      }

      id = R.id.history_progress;
      ProgressBar historyProgress = rootView.findViewById(id);
      if (historyProgress == null) {
        break missingId;
      }

      // Unlike the other ids here, toolbar comes from the com.peltavex.teamup.hshi R class. The lookup
      // succeeds only if the layout's toolbar has that same id value.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; a root other than a LinearLayout fails
      // this cast.
      return new FileCollectionActivityBinding((LinearLayout) rootView, cloudMorePopupOutside,
          historyGroupArrow, historyGroupLabel, historyGroupSelect, historyItemListEmpty,
          historyItemListView, historyItemRefresh, historyMenuContainer, historyMenuList,
          historyMenuOutside, historyProgress, toolbar);
    }
    // id holds the last value assigned, which belongs to the lookup that failed, and
    // getResourceName gives its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
