/*
 * Gives typed access to the item_file_horizotal_small layout: two ImageViews and two
 * AppCompatTextViews under a ConstraintLayout root. inflate creates the tree and passes its root
 * to bind. bind looks up fileIcon, fileMore, fileName and fileSize in that order. It returns a
 * binding or throws NullPointerException for the first absent id. Fields are final, so one binding
 * always refers to one inflated tree.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ItemFileHorizotalSmallBinding implements ViewBinding {
  /**
   * Root from bind, cast to ConstraintLayout. Any other root type raises ClassCastException rather
   * than a missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final ImageView fileMore;

  /**
   * Declared as AppCompatTextView, narrower than TextView, so the layout must place a view of that
   * class or a subclass under this id.
   */
  @NonNull
  public final AppCompatTextView fileName;

  @NonNull
  public final AppCompatTextView fileSize;

  private ItemFileHorizotalSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fileIcon, @NonNull ImageView fileMore, @NonNull AppCompatTextView fileName,
      @NonNull AppCompatTextView fileSize) {
    this.rootView = rootView;
    this.fileIcon = fileIcon;
    this.fileMore = fileMore;
    this.fileName = fileName;
    this.fileSize = fileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileHorizotalSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileHorizotalSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root rather than parent. When attachToParent is true, the
    // non-null parent receives it through addView.
    View root = inflater.inflate(R.layout.item_file_horizotal_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileHorizotalSmallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // All four ids come from com.peltavex.teamup.hshi.R. A view under the fileName or fileSize id
      // that is not an AppCompatTextView fails the assignment with ClassCastException.
      id = com.peltavex.teamup.hshi.R.id.fileIcon;
      ImageView fileIcon = rootView.findViewById(id);
      if (fileIcon == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.fileMore;
      ImageView fileMore = rootView.findViewById(id);
      if (fileMore == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.fileName;
      AppCompatTextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.fileSize;
      AppCompatTextView fileSize = rootView.findViewById(id);
      if (fileSize == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. If fileMore alone were missing, the
      // error would name the fileMore id instead.
      return new ItemFileHorizotalSmallBinding((ConstraintLayout) rootView, fileIcon, fileMore,
          fileName, fileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
