/*
 * Wraps one inflated layout in an object with a typed final field per child view. Both inflate
 * overloads build the view tree and pass its root to bind, which looks up four children by id,
 * stops at the first one absent, and otherwise hands all of them to the private constructor. The
 * root is also stored as the container field, so that field and getRoot() return the same view.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class StashBottomMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout stashBottomContainer;

  @NonNull
  public final LinearLayout stashBottomDelete;

  @NonNull
  public final LinearLayout stashBottomDownload;

  @NonNull
  public final ImageButton stashBottomMore;

  @NonNull
  public final LinearLayout stashBottomOpen;

  private StashBottomMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout stashBottomContainer, @NonNull LinearLayout stashBottomDelete,
      @NonNull LinearLayout stashBottomDownload, @NonNull ImageButton stashBottomMore,
      @NonNull LinearLayout stashBottomOpen) {
    this.rootView = rootView;
    this.stashBottomContainer = stashBottomContainer;
    this.stashBottomDelete = stashBottomDelete;
    this.stashBottomDownload = stashBottomDownload;
    this.stashBottomMore = stashBottomMore;
    this.stashBottomOpen = stashBottomOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StashBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StashBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root without
    // adding it, so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.stash_bottom_menu_layout, parent, false);
    // A true flag with a null parent throws NullPointerException here, so attaching needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StashBottomMenuLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout stashBottomContainer = (LinearLayout) rootView;
      id = R.id.stash_bottom_delete;
      LinearLayout stashBottomDelete = rootView.findViewById(id);
      if (stashBottomDelete == null) {
        break missingId;
      }
      id = R.id.stash_bottom_download;
      LinearLayout stashBottomDownload = rootView.findViewById(id);
      if (stashBottomDownload == null) {
        break missingId;
      }
      id = R.id.stash_bottom_more;
      ImageButton stashBottomMore = rootView.findViewById(id);
      if (stashBottomMore == null) {
        break missingId;
      }
      id = R.id.stash_bottom_open;
      LinearLayout stashBottomOpen = rootView.findViewById(id);
      if (stashBottomOpen == null) {
        break missingId;
      }
      return new StashBottomMenuLayoutBinding((LinearLayout) rootView, stashBottomContainer,
          stashBottomDelete, stashBottomDownload, stashBottomMore, stashBottomOpen);
    }
    // id still holds the last id tried, so the message names the first view absent in lookup
    // order; with delete found and download missing, it names the download id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
