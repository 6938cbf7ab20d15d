/*
 * Binds the item_searched_file layout, a ConstraintLayout root with twelve required children:
 * TextViews, ImageViews, a nested ConstraintLayout, a TableLayout and two plain Views. inflate
 * loads the layout and passes the root to bind. bind resolves each child by id one at a time, in
 * the order of the fields. The first child not found ends the lookup and raises an exception
 * naming that id. When all twelve are found, a single holder exposing them as final fields is
 * returned.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ItemSearchedFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileBelongTo;

  @NonNull
  public final TextView fileCreatedDay;

  @NonNull
  public final ConstraintLayout fileInfoContainer;

  @NonNull
  public final ImageView fileItemIcon;

  @NonNull
  public final TableLayout fileItemInformationContainer;

  /**
   * Declared as plain View, like startOfFileSelectionView, so bind applies no cast to it and any
   * view class carrying the id is accepted.
   */
  @NonNull
  public final View fileItemSelectBG;

  @NonNull
  public final TextView fileOwnerName;

  @NonNull
  public final ImageView fileSelectedView;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView searchedFileName;

  @NonNull
  public final View startOfFileSelectionView;

  @NonNull
  public final ImageView videoPlaybackIcon;

  private ItemSearchedFileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fileBelongTo,
      @NonNull TextView fileCreatedDay, @NonNull ConstraintLayout fileInfoContainer,
      @NonNull ImageView fileItemIcon, @NonNull TableLayout fileItemInformationContainer,
      @NonNull View fileItemSelectBG, @NonNull TextView fileOwnerName,
      @NonNull ImageView fileSelectedView, @NonNull TextView fileSize,
      @NonNull TextView searchedFileName, @NonNull View startOfFileSelectionView,
      @NonNull ImageView videoPlaybackIcon) {
    this.rootView = rootView;
    this.fileBelongTo = fileBelongTo;
    this.fileCreatedDay = fileCreatedDay;
    this.fileInfoContainer = fileInfoContainer;
    this.fileItemIcon = fileItemIcon;
    this.fileItemInformationContainer = fileItemInformationContainer;
    this.fileItemSelectBG = fileItemSelectBG;
    this.fileOwnerName = fileOwnerName;
    this.fileSelectedView = fileSelectedView;
    this.fileSize = fileSize;
    this.searchedFileName = searchedFileName;
    this.startOfFileSelectionView = startOfFileSelectionView;
    this.videoPlaybackIcon = videoPlaybackIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchedFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the right layout params;
    // attaching, if asked, happens only through addView.
    View root = inflater.inflate(R.layout.item_searched_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchedFileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Ids are read from two R classes, com.peltavex.teamup.hshi.R and com.peltavex.teamup.R, as named on
      // each line. A child whose id differs from the value used here counts as missing.
      id = com.peltavex.teamup.hshi.R.id.fileBelongTo;
      TextView fileBelongTo = (TextView) rootView.findViewById(id);
      if (fileBelongTo == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.fileCreatedDay;
      TextView fileCreatedDay = (TextView) rootView.findViewById(id);
      if (fileCreatedDay == null) {
        break missingId;
      }

      id = R.id.fileInfoContainer;
      // The cast runs before the null check, so a view of another class carrying this id throws
      // ClassCastException here instead of the missing-view exception.
      ConstraintLayout fileInfoContainer = (ConstraintLayout) rootView.findViewById(id);
      if (fileInfoContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.fileItemIcon;
      ImageView fileItemIcon = (ImageView) rootView.findViewById(id);
      if (fileItemIcon == null) {
        break missingId;
      }

      id = R.id.file_item_information_container;
      // findViewById searches the whole subtree below the root, not just its direct children, so
      // this TableLayout may sit at any depth.
      TableLayout fileItemInformationContainer = (TableLayout) rootView.findViewById(id);
      if (fileItemInformationContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.fileItemSelectBG;
      View fileItemSelectBG = rootView.findViewById(id);
      if (fileItemSelectBG == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.fileOwnerName;
      TextView fileOwnerName = (TextView) rootView.findViewById(id);
      if (fileOwnerName == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.fileSelectedView;
      ImageView fileSelectedView = (ImageView) rootView.findViewById(id);
      if (fileSelectedView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.fileSize;
      TextView fileSize = (TextView) rootView.findViewById(id);
      if (fileSize == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.searchedFileName;
      TextView searchedFileName = (TextView) rootView.findViewById(id);
      if (searchedFileName == null) {
        break missingId;
      }

      // As with fileItemSelectBG there is no cast, so only absence can make this step fail.
      id = R.id.startOfFileSelectionView;
      View startOfFileSelectionView = rootView.findViewById(id);
      if (startOfFileSelectionView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.videoPlaybackIcon;
      ImageView videoPlaybackIcon = (ImageView) rootView.findViewById(id);
      if (videoPlaybackIcon == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. Several arguments share the type TextView
      // or ImageView, so their order must follow the constructor's parameters; a swap would still
      // compile and would point fields at the wrong views.
      return new ItemSearchedFileBinding((ConstraintLayout) rootView, fileBelongTo, fileCreatedDay,
          fileInfoContainer, fileItemIcon, fileItemInformationContainer, fileItemSelectBG,
          fileOwnerName, fileSelectedView, fileSize, searchedFileName, startOfFileSelectionView,
          videoPlaybackIcon);
    }
    // The name is resolved through rootView's Resources, whichever R class supplied the id; a
    // value these resources do not know makes getResourceName throw before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
