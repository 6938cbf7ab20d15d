/*
 * Gives typed access to the nine required children of the file_item layout, rooted at a
 * FrameLayout. The inflate overloads create the layout and pass its root to bind. bind resolves
 * the children by id in a fixed order and constructs the binding only when all nine exist;
 * otherwise it throws, naming the first missing one. Callers holding an already inflated view may
 * call bind directly, and every field is non-null once a binding exists.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class FileItemBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fileItemCheckBox;

  @NonNull
  public final TextView fileItemFileNameTextView;

  @NonNull
  public final ImageView fileItemIconImageView;

  @NonNull
  public final ImageView fileItemIconVideoOverlay;

  @NonNull
  public final TableLayout fileItemInformationContainer;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View fileItemSelectedBg;

  @NonNull
  public final TextView fileItemSizeTextView;

  @NonNull
  public final TextView fileItemTimeTextView;

  @NonNull
  public final TextView fileItemUsernameTextView;

  private FileItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView fileItemCheckBox,
      @NonNull TextView fileItemFileNameTextView, @NonNull ImageView fileItemIconImageView,
      @NonNull ImageView fileItemIconVideoOverlay,
      @NonNull TableLayout fileItemInformationContainer, @NonNull View fileItemSelectedBg,
      @NonNull TextView fileItemSizeTextView, @NonNull TextView fileItemTimeTextView,
      @NonNull TextView fileItemUsernameTextView) {
    this.rootView = rootView;
    this.fileItemCheckBox = fileItemCheckBox;
    this.fileItemFileNameTextView = fileItemFileNameTextView;
    this.fileItemIconImageView = fileItemIconImageView;
    this.fileItemIconVideoOverlay = fileItemIconVideoOverlay;
    this.fileItemInformationContainer = fileItemInformationContainer;
    this.fileItemSelectedBg = fileItemSelectedBg;
    this.fileItemSizeTextView = fileItemSizeTextView;
    this.fileItemTimeTextView = fileItemTimeTextView;
    this.fileItemUsernameTextView = fileItemUsernameTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's own root, which bind casts. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each of the nine lookups, so when one returns null the break leaves id
    // naming it. For example, with the first five views present but file_item_selected_bg absent,
    // id ends at R.id.file_item_selected_bg and the size, time and username lookups never run.
    missingId: {
      id = R.id.file_item_check_box;
      ImageView fileItemCheckBox = rootView.findViewById(id);
      if (fileItemCheckBox == null) {
        break missingId;
      }

      id = R.id.file_item_file_name_text_view;
      TextView fileItemFileNameTextView = rootView.findViewById(id);
      if (fileItemFileNameTextView == null) {
        break missingId;
      }

      id = R.id.file_item_icon_image_view;
      ImageView fileItemIconImageView = rootView.findViewById(id);
      if (fileItemIconImageView == null) {
        break missingId;
      }

      id = R.id.file_item_icon_video_overlay;
      ImageView fileItemIconVideoOverlay = rootView.findViewById(id);
      if (fileItemIconVideoOverlay == null) {
        break missingId;
      }

      id = R.id.file_item_information_container;
      // The found view is assigned to TableLayout, so a view with this id of another class fails
      // with ClassCastException, not the missing-view error.
      TableLayout fileItemInformationContainer = rootView.findViewById(id);
      if (fileItemInformationContainer == null) {
        break missingId;
      }

      id = R.id.file_item_selected_bg;
      View fileItemSelectedBg = rootView.findViewById(id);
      if (fileItemSelectedBg == null) {
        break missingId;
      }

      id = R.id.file_item_size_text_view;
      TextView fileItemSizeTextView = rootView.findViewById(id);
      if (fileItemSizeTextView == null) {
        break missingId;
      }

      id = R.id.file_item_time_text_view;
      TextView fileItemTimeTextView = rootView.findViewById(id);
      if (fileItemTimeTextView == null) {
        break missingId;
      }

      id = R.id.file_item_username_text_view;
      TextView fileItemUsernameTextView = rootView.findViewById(id);
      if (fileItemUsernameTextView == null) {
        break missingId;
      }

      return new FileItemBinding((FrameLayout) rootView, fileItemCheckBox,
          fileItemFileNameTextView, fileItemIconImageView, fileItemIconVideoOverlay,
          fileItemInformationContainer, fileItemSelectedBg, fileItemSizeTextView,
          fileItemTimeTextView, fileItemUsernameTextView);
    }
    // Only reached through a break. getResourceName gives package:id/entry and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
