/*
 * Binds the cloud_more_bottom_sheet layout, a LinearLayout root holding seven LinearLayout rows
 * that are found by id. bind searches for the rows in a fixed order and builds the binding only if
 * all seven are present; otherwise it throws, naming the first absent id. The root itself also
 * serves as cloudBottomMoreContainer, so that field and getRoot return the same object.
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

public final class CloudMoreBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomMoreShareExternal;

  /**
   * Not looked up by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final LinearLayout cloudBottomMoreContainer;

  @NonNull
  public final LinearLayout cloudBottomMoreCopy;

  @NonNull
  public final LinearLayout cloudBottomMoreMove;

  @NonNull
  public final LinearLayout cloudBottomMoreMovein;

  @NonNull
  public final LinearLayout cloudBottomMoreOpen;

  @NonNull
  public final LinearLayout cloudBottomMoreRename;

  @NonNull
  public final LinearLayout cloudBottomMoreShare;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private CloudMoreBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomMoreShareExternal,
      @NonNull LinearLayout cloudBottomMoreContainer, @NonNull LinearLayout cloudBottomMoreCopy,
      @NonNull LinearLayout cloudBottomMoreMove, @NonNull LinearLayout cloudBottomMoreMovein,
      @NonNull LinearLayout cloudBottomMoreOpen, @NonNull LinearLayout cloudBottomMoreRename,
      @NonNull LinearLayout cloudBottomMoreShare) {
    this.rootView = rootView;
    this.bottomMoreShareExternal = bottomMoreShareExternal;
    this.cloudBottomMoreContainer = cloudBottomMoreContainer;
    this.cloudBottomMoreCopy = cloudBottomMoreCopy;
    this.cloudBottomMoreMove = cloudBottomMoreMove;
    this.cloudBottomMoreMovein = cloudBottomMoreMovein;
    this.cloudBottomMoreOpen = cloudBottomMoreOpen;
    this.cloudBottomMoreRename = cloudBottomMoreRename;
    this.cloudBottomMoreShare = cloudBottomMoreShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the sheet's own root; the parent, if any, only
    // provides layout params.
    View root = inflater.inflate(R.layout.cloud_more_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudMoreBottomSheetBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the exception reports the first missing row.
    int id;
    missingId: {
      id = R.id.bottom_more_share_external;
      LinearLayout bottomMoreShareExternal = rootView.findViewById(id);
      if (bottomMoreShareExternal == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself. The cast throws ClassCastException if
      // the root is another type, before any later lookup runs.
      LinearLayout cloudBottomMoreContainer = (LinearLayout) rootView;

      // From here on the ids come from com.peltavex.teamup.hshi.R, while bottom_more_share_external
      // comes from the app's R class. Both sets must resolve inside this layout.
      id = com.peltavex.teamup.hshi.R.id.cloud_bottom_more_copy;
      LinearLayout cloudBottomMoreCopy = rootView.findViewById(id);
      if (cloudBottomMoreCopy == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.cloud_bottom_more_move;
      LinearLayout cloudBottomMoreMove = rootView.findViewById(id);
      if (cloudBottomMoreMove == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.cloud_bottom_more_movein;
      LinearLayout cloudBottomMoreMovein = rootView.findViewById(id);
      if (cloudBottomMoreMovein == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.cloud_bottom_more_open;
      LinearLayout cloudBottomMoreOpen = rootView.findViewById(id);
      if (cloudBottomMoreOpen == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.cloud_bottom_more_rename;
      LinearLayout cloudBottomMoreRename = rootView.findViewById(id);
      if (cloudBottomMoreRename == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.cloud_bottom_more_share;
      LinearLayout cloudBottomMoreShare = rootView.findViewById(id);
      if (cloudBottomMoreShare == null) {
        break missingId;
      }

      // rootView is cast again here. Both casts act on the same object, so getRoot and
      // cloudBottomMoreContainer are identical.
      return new CloudMoreBottomSheetBinding((LinearLayout) rootView, bottomMoreShareExternal,
          cloudBottomMoreContainer, cloudBottomMoreCopy, cloudBottomMoreMove, cloudBottomMoreMovein,
          cloudBottomMoreOpen, cloudBottomMoreRename, cloudBottomMoreShare);
    }
    // Example: if the rename row is missing, the searches for external share, copy, move, move-in
    // and open succeed. id is left at cloud_bottom_more_rename and the share row is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
