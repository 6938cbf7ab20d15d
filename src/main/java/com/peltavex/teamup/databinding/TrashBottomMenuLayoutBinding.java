/*
 * Gives typed access to the trash_bottom_menu_layout layout: inflate builds it, and bind finds the
 * delete and restore LinearLayouts by id. The container field is never looked up, so
 * trashBottomContainer and getRoot return one and the same RelativeLayout object.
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

public final class TrashBottomMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout trashBottomContainer;

  @NonNull
  public final LinearLayout trashBottomDelete;

  @NonNull
  public final LinearLayout trashBottomRestore;

  private TrashBottomMenuLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout trashBottomContainer, @NonNull LinearLayout trashBottomDelete,
      @NonNull LinearLayout trashBottomRestore) {
    this.rootView = rootView;
    this.trashBottomContainer = trashBottomContainer;
    this.trashBottomDelete = trashBottomDelete;
    this.trashBottomRestore = trashBottomRestore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrashBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrashBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and returning the parent, so bind always gets the
    // layout root. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.trash_bottom_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrashBottomMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The cast at the top of this block runs before any lookup, so a root that is not a
    // RelativeLayout fails with ClassCastException before either id is checked.
    missingId: {
      // The root view itself is the container
      RelativeLayout trashBottomContainer = (RelativeLayout) rootView;

      // Only two ids are checked, and a failure at either leaves that id in id for the message
      // below.
      id = R.id.trash_bottom_delete;
      LinearLayout trashBottomDelete = rootView.findViewById(id);
      if (trashBottomDelete == null) {
        break missingId;
      }

      id = R.id.trash_bottom_restore;
      LinearLayout trashBottomRestore = rootView.findViewById(id);
      if (trashBottomRestore == null) {
        break missingId;
      }

      return new TrashBottomMenuLayoutBinding((RelativeLayout) rootView, trashBottomContainer,
          trashBottomDelete, trashBottomRestore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
