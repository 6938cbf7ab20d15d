/*
 * Binds search_cloud_bottom_trashmenu_layout: a RelativeLayout root with three LinearLayout
 * children for the move-in, perfect delete and restore actions. inflate creates the view and hands
 * it to bind. bind reuses the root as searchCloudBottomTrashmenu and then resolves the three
 * children by id, building the binding only when none is missing. After bind returns, the
 * references stay fixed.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class SearchCloudBottomTrashmenuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root view itself, so it and getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout searchCloudBottomTrashmenu;

  @NonNull
  public final LinearLayout searchCloudTrashmenuMovein;

  @NonNull
  public final LinearLayout searchCloudTrashmenuPerfectDelete;

  @NonNull
  public final LinearLayout searchCloudTrashmenuRestore;

  private SearchCloudBottomTrashmenuLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout searchCloudBottomTrashmenu,
      @NonNull LinearLayout searchCloudTrashmenuMovein,
      @NonNull LinearLayout searchCloudTrashmenuPerfectDelete,
      @NonNull LinearLayout searchCloudTrashmenuRestore) {
    this.rootView = rootView;
    this.searchCloudBottomTrashmenu = searchCloudBottomTrashmenu;
    this.searchCloudTrashmenuMovein = searchCloudTrashmenuMovein;
    this.searchCloudTrashmenuPerfectDelete = searchCloudTrashmenuPerfectDelete;
    this.searchCloudTrashmenuRestore = searchCloudTrashmenuRestore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCloudBottomTrashmenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCloudBottomTrashmenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. The view is added by hand
    // below when requested, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.search_cloud_bottom_trashmenu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCloudBottomTrashmenuLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast happens before any id is set. A root of another type throws ClassCastException
      // here instead of the missing-view NullPointerException.
      RelativeLayout searchCloudBottomTrashmenu = (RelativeLayout) rootView;

      // Every child id here comes from com.peltavex.teamup.hshi.R. Lookup order is move-in, perfect
      // delete, restore, and only the first id missing in that order is reported.
      id = com.peltavex.teamup.hshi.R.id.search_cloud_trashmenu_movein;
      LinearLayout searchCloudTrashmenuMovein = (LinearLayout) rootView.findViewById(id);
      if (searchCloudTrashmenuMovein == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.search_cloud_trashmenu_perfect_delete;
      LinearLayout searchCloudTrashmenuPerfectDelete = (LinearLayout) rootView.findViewById(id);
      if (searchCloudTrashmenuPerfectDelete == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.search_cloud_trashmenu_restore;
      LinearLayout searchCloudTrashmenuRestore = (LinearLayout) rootView.findViewById(id);
      if (searchCloudTrashmenuRestore == null) {
        break missingId;
      }

      // This is reached only when all three children are found. The root is passed twice, once as
      // the root and once as searchCloudBottomTrashmenu.
      return new SearchCloudBottomTrashmenuLayoutBinding((RelativeLayout) rootView,
          searchCloudBottomTrashmenu, searchCloudTrashmenuMovein, searchCloudTrashmenuPerfectDelete,
          searchCloudTrashmenuRestore);
    }
    // For example, if both perfect delete and restore are absent, id holds the perfect delete id,
    // because that lookup runs first. That name is the one placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
