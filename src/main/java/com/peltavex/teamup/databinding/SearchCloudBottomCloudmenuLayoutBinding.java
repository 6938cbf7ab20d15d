/*
 * Binds search_cloud_bottom_cloudmenu_layout: a RelativeLayout root with three LinearLayout
 * children for the delete, download and more actions. inflate builds the view and passes it to
 * bind. bind takes the root itself as searchCloudBottomCloudmenu and then looks up the three
 * children. The binding is created only when all three exist.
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

public final class SearchCloudBottomCloudmenuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root to both, so this field and
   * getRoot return one view.
   */
  @NonNull
  public final RelativeLayout searchCloudBottomCloudmenu;

  @NonNull
  public final LinearLayout searchCloudDelete;

  @NonNull
  public final LinearLayout searchCloudDownload;

  @NonNull
  public final LinearLayout searchCloudMore;

  private SearchCloudBottomCloudmenuLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout searchCloudBottomCloudmenu,
      @NonNull LinearLayout searchCloudDelete, @NonNull LinearLayout searchCloudDownload,
      @NonNull LinearLayout searchCloudMore) {
    this.rootView = rootView;
    this.searchCloudBottomCloudmenu = searchCloudBottomCloudmenu;
    this.searchCloudDelete = searchCloudDelete;
    this.searchCloudDownload = searchCloudDownload;
    this.searchCloudMore = searchCloudMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCloudBottomCloudmenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCloudBottomCloudmenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attachment happens below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_cloud_bottom_cloudmenu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCloudBottomCloudmenuLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root is cast before any id is assigned. A root that is not a RelativeLayout throws
      // ClassCastException directly and never reaches the missing-id report.
      RelativeLayout searchCloudBottomCloudmenu = (RelativeLayout) rootView;

      // All three child ids come from com.peltavex.teamup.hshi.R. They are checked as delete, download,
      // more, and the first one missing is reported.
      id = com.peltavex.teamup.hshi.R.id.search_cloud_delete;
      LinearLayout searchCloudDelete = (LinearLayout) rootView.findViewById(id);
      if (searchCloudDelete == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.search_cloud_download;
      LinearLayout searchCloudDownload = (LinearLayout) rootView.findViewById(id);
      if (searchCloudDownload == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.search_cloud_more;
      LinearLayout searchCloudMore = (LinearLayout) rootView.findViewById(id);
      if (searchCloudMore == null) {
        break missingId;
      }

      // The root is cast a second time for the root field, so both constructor arguments refer to
      // the same view.
      return new SearchCloudBottomCloudmenuLayoutBinding((RelativeLayout) rootView,
          searchCloudBottomCloudmenu, searchCloudDelete, searchCloudDownload, searchCloudMore);
    }
    // Although the three ids belong to com.peltavex.teamup.hshi.R, the name is resolved through
    // the root view's Resources. If those cannot resolve the id, getResourceName throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
