/*
 * Binds the views of the search_cloud_layout resource to typed fields, so callers can reach them
 * without their own lookups. Both inflate overloads lead into bind, which looks up each required
 * child by id in a fixed order. It builds the instance only when all five children are found, and
 * otherwise throws naming the first missing id. The root must be a LinearLayout, and every field
 * is final, so a binding reflects one inflated tree for its whole life.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class SearchCloudLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchCloudEmpty;

  @NonNull
  public final RecyclerView searchCloudList;

  /**
   * Declared as a plain View, so a widget of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View searchCloudMorePopupOutside;

  @NonNull
  public final ProgressBar searchCloudProgress;

  @NonNull
  public final Toolbar toolbar;

  private SearchCloudLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchCloudEmpty, @NonNull RecyclerView searchCloudList,
      @NonNull View searchCloudMorePopupOutside, @NonNull ProgressBar searchCloudProgress,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.searchCloudEmpty = searchCloudEmpty;
    this.searchCloudList = searchCloudList;
    this.searchCloudMorePopupOutside = searchCloudMorePopupOutside;
    this.searchCloudProgress = searchCloudProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCloudLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCloudLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // is left to the flag below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.search_cloud_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCloudLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.search_cloud_empty;
      TextView searchCloudEmpty = rootView.findViewById(id);
      if (searchCloudEmpty == null) {
        break missingId;
      }

      id = R.id.search_cloud_list;
      RecyclerView searchCloudList = rootView.findViewById(id);
      if (searchCloudList == null) {
        break missingId;
      }

      id = R.id.search_cloud_more_popup_outside;
      View searchCloudMorePopupOutside = rootView.findViewById(id);
      if (searchCloudMorePopupOutside == null) {
        break missingId;
      }

      id = R.id.search_cloud_progress;
      ProgressBar searchCloudProgress = rootView.findViewById(id);
      if (searchCloudProgress == null) {
        break missingId;
      }

      // This id comes from com.peltavex.teamup.hshi.R rather than this package's R, so the layout must
      // use that resource id.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new SearchCloudLayoutBinding((LinearLayout) rootView, searchCloudEmpty,
          searchCloudList, searchCloudMorePopupOutside, searchCloudProgress, toolbar);
    }
    // id still holds the value set just before the failed lookup, such as R.id.search_cloud_list
    // when the list is missing, so the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
