/*
 * Binds the search_cloud_stash_menu_layout resource, exposing three child rows plus the root
 * itself as typed fields. inflate resolves the layout and hands the root to bind. bind checks the
 * three ids in sequence and throws with the name of the first one missing; it builds the instance
 * only when all three are present. The root must be a LinearLayout, since it is cast both as
 * rootView and as the container field.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class SearchCloudStashMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cloudStashBottomDelete;

  @NonNull
  public final LinearLayout cloudStashBottomDownload;

  @NonNull
  public final LinearLayout cloudStashBottomOpen;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here.
   */
  @NonNull
  public final LinearLayout cloutStashBottomContainer;

  private SearchCloudStashMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cloudStashBottomDelete,
      @NonNull LinearLayout cloudStashBottomDownload, @NonNull LinearLayout cloudStashBottomOpen,
      @NonNull LinearLayout cloutStashBottomContainer) {
    this.rootView = rootView;
    this.cloudStashBottomDelete = cloudStashBottomDelete;
    this.cloudStashBottomDownload = cloudStashBottomDownload;
    this.cloudStashBottomOpen = cloudStashBottomOpen;
    this.cloutStashBottomContainer = cloutStashBottomContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCloudStashMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCloudStashMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root without attaching it; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.search_cloud_stash_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All three action ids come from com.peltavex.teamup.hshi.R. Ids are checked in order, so only the
   * first missing one is reported.
   */
  @NonNull
  public static SearchCloudStashMenuLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = com.peltavex.teamup.hshi.R.id.cloud_stash_bottom_delete;
      LinearLayout cloudStashBottomDelete = rootView.findViewById(id);
      if (cloudStashBottomDelete == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.cloud_stash_bottom_download;
      LinearLayout cloudStashBottomDownload = rootView.findViewById(id);
      if (cloudStashBottomDownload == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.cloud_stash_bottom_open;
      LinearLayout cloudStashBottomOpen = rootView.findViewById(id);
      if (cloudStashBottomOpen == null) {
        break missingId;
      }

      // No lookup happens here: the container is the root, so no id is checked and this step
      // cannot break out. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout cloutStashBottomContainer = (LinearLayout) rootView;

      return new SearchCloudStashMenuLayoutBinding((LinearLayout) rootView, cloudStashBottomDelete,
          cloudStashBottomDownload, cloudStashBottomOpen, cloutStashBottomContainer);
    }
    // If, for example, the download row is missing, id holds cloud_stash_bottom_download from the
    // other R class, and that id's resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
