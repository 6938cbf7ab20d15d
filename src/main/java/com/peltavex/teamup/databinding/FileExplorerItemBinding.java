/*
 * Gives typed access to the five required children of the file_explorer_item layout, rooted at a
 * LinearLayout. inflate creates the layout and delegates to bind. bind resolves the children by id
 * in order and builds the binding only when none is missing; otherwise it throws with the missing
 * view's resource name.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class FileExplorerItemBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so this is the same object given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fileExplorerItemCheck;

  @NonNull
  public final LinearLayout fileExplorerItemContainer;

  @NonNull
  public final ImageView fileExplorerItemImageView;

  @NonNull
  public final TextView fileExplorerItemInfo;

  @NonNull
  public final TextView fileExplorerItemTextView;

  private FileExplorerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fileExplorerItemCheck,
      @NonNull LinearLayout fileExplorerItemContainer,
      @NonNull ImageView fileExplorerItemImageView, @NonNull TextView fileExplorerItemInfo,
      @NonNull TextView fileExplorerItemTextView) {
    this.rootView = rootView;
    this.fileExplorerItemCheck = fileExplorerItemCheck;
    this.fileExplorerItemContainer = fileExplorerItemContainer;
    this.fileExplorerItemImageView = fileExplorerItemImageView;
    this.fileExplorerItemInfo = fileExplorerItemInfo;
    this.fileExplorerItemTextView = fileExplorerItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileExplorerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileExplorerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, is returned and bound. With
    // attachToParent true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.file_explorer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileExplorerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id assigned just before a failed lookup survives the break. For example, if only
    // file_explorer_item_info is absent, the first three lookups succeed, id ends at
    // R.id.file_explorer_item_info and the text view lookup is skipped.
    missingId: {
      id = R.id.file_explorer_item_check;
      ImageView fileExplorerItemCheck = rootView.findViewById(id);
      if (fileExplorerItemCheck == null) {
        break missingId;
      }

      id = R.id.file_explorer_item_container;
      LinearLayout fileExplorerItemContainer = rootView.findViewById(id);
      if (fileExplorerItemContainer == null) {
        break missingId;
      }

      id = R.id.file_explorer_item_imageView;
      ImageView fileExplorerItemImageView = rootView.findViewById(id);
      if (fileExplorerItemImageView == null) {
        break missingId;
      }

      id = R.id.file_explorer_item_info;
      TextView fileExplorerItemInfo = rootView.findViewById(id);
      if (fileExplorerItemInfo == null) {
        break missingId;
      }

      id = R.id.file_explorer_item_textView;
      TextView fileExplorerItemTextView = rootView.findViewById(id);
      if (fileExplorerItemTextView == null) {
        break missingId;
      }

      return new FileExplorerItemBinding((LinearLayout) rootView, fileExplorerItemCheck,
          fileExplorerItemContainer, fileExplorerItemImageView, fileExplorerItemInfo,
          fileExplorerItemTextView);
    }
    // Only reached through a break. The resource name comes back as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
