/*
 * Binds the cloud_bottom_menu_layout layout. The root LinearLayout doubles as
 * cloudBottomContainer, and bind looks up four children by id: three LinearLayouts and an
 * ImageButton. inflate builds the tree and delegates to bind. The first missing child, in lookup
 * order, ends binding with a NullPointerException naming its id.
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

public final class CloudBottomMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not looked up by id. bind assigns the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout cloudBottomContainer;

  @NonNull
  public final LinearLayout cloudBottomDelete;

  @NonNull
  public final LinearLayout cloudBottomDownload;

  @NonNull
  public final ImageButton cloudBottomMore;

  @NonNull
  public final LinearLayout cloudBottomShare;

  private CloudBottomMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cloudBottomContainer, @NonNull LinearLayout cloudBottomDelete,
      @NonNull LinearLayout cloudBottomDownload, @NonNull ImageButton cloudBottomMore,
      @NonNull LinearLayout cloudBottomShare) {
    this.rootView = rootView;
    this.cloudBottomContainer = cloudBottomContainer;
    this.cloudBottomDelete = cloudBottomDelete;
    this.cloudBottomDownload = cloudBottomDownload;
    this.cloudBottomMore = cloudBottomMore;
    this.cloudBottomShare = cloudBottomShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. The view is added
    // separately when attachToParent is true.
    View root = inflater.inflate(R.layout.cloud_bottom_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudBottomMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast sits inside the block but cannot trigger a break. A root that is not a
      // LinearLayout fails here with ClassCastException before any child lookup runs.
      LinearLayout cloudBottomContainer = (LinearLayout) rootView;

      // The order of these lookups sets which id is reported. For example, if delete and share are
      // both absent, only cloud_bottom_delete appears in the message.
      id = R.id.cloud_bottom_delete;
      LinearLayout cloudBottomDelete = rootView.findViewById(id);
      if (cloudBottomDelete == null) {
        break missingId;
      }

      id = R.id.cloud_bottom_download;
      LinearLayout cloudBottomDownload = rootView.findViewById(id);
      if (cloudBottomDownload == null) {
        break missingId;
      }

      id = R.id.cloud_bottom_more;
      // cloud_bottom_more must resolve to an ImageButton. Any other view type under that id causes
      // a ClassCastException, not the missing-id message.
      ImageButton cloudBottomMore = rootView.findViewById(id);
      if (cloudBottomMore == null) {
        break missingId;
      }

      id = R.id.cloud_bottom_share;
      LinearLayout cloudBottomShare = rootView.findViewById(id);
      if (cloudBottomShare == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cloudBottomContainer, so the two
      // fields refer to one LinearLayout.
      return new CloudBottomMenuLayoutBinding((LinearLayout) rootView, cloudBottomContainer,
          cloudBottomDelete, cloudBottomDownload, cloudBottomMore, cloudBottomShare);
    }
    // This is reached only through a break. id still holds the failing lookup's value, and
    // getResourceName expands it to package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
