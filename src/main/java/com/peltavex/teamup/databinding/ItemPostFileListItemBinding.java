/*
 * Binds the item_post_file_list_item layout: a LinearLayout root with a container, an icon, a play
 * overlay, name and size texts, a progress bar and a remove button. inflate builds the hierarchy
 * and passes it to bind. bind fetches the seven children by ID in a fixed order and only then
 * casts the root. It returns a binding with final fields, or throws on the first view it cannot
 * find. The progress bar's ID comes from a different R class than its neighbours.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ItemPostFileListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is found by ID lookup, not taken from the root. findViewById also checks the root's own
   * ID, so it is the root itself only if the root carries this ID.
   */
  @NonNull
  public final LinearLayout postFileItemContainer;

  @NonNull
  public final ImageView postFileItemIcon;

  @NonNull
  public final TextView postFileItemName;

  @NonNull
  public final ImageView postFileItemPlayOverlay;

  /**
   * The ProgressBar type is checked by the implicit cast on assignment, so a different view class
   * with this ID throws ClassCastException.
   */
  @NonNull
  public final ProgressBar postFileItemProgress;

  /**
   * The ImageButton type is checked the same way by the assignment cast.
   */
  @NonNull
  public final ImageButton postFileItemRemove;

  @NonNull
  public final TextView postFileItemSize;

  private ItemPostFileListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout postFileItemContainer, @NonNull ImageView postFileItemIcon,
      @NonNull TextView postFileItemName, @NonNull ImageView postFileItemPlayOverlay,
      @NonNull ProgressBar postFileItemProgress, @NonNull ImageButton postFileItemRemove,
      @NonNull TextView postFileItemSize) {
    this.rootView = rootView;
    this.postFileItemContainer = postFileItemContainer;
    this.postFileItemIcon = postFileItemIcon;
    this.postFileItemName = postFileItemName;
    this.postFileItemPlayOverlay = postFileItemPlayOverlay;
    this.postFileItemProgress = postFileItemProgress;
    this.postFileItemRemove = postFileItemRemove;
    this.postFileItemSize = postFileItemSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostFileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the item is inflated standalone, without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostFileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item root itself. The optional attach below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_post_file_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostFileListItemBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      id = com.peltavex.teamup.hshi.R.id.postFileItemContainer;
      LinearLayout postFileItemContainer = rootView.findViewById(id);
      if (postFileItemContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postFileItemIcon;
      ImageView postFileItemIcon = rootView.findViewById(id);
      if (postFileItemIcon == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postFileItemName;
      TextView postFileItemName = rootView.findViewById(id);
      if (postFileItemName == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postFileItemPlayOverlay;
      ImageView postFileItemPlayOverlay = rootView.findViewById(id);
      if (postFileItemPlayOverlay == null) {
        break missingId;
      }

      // This ID is from com.peltavex.teamup.R, unlike its neighbours from com.peltavex.teamup.hshi.R; both
      // must match what the layout declares.
      id = R.id.postFileItemProgress;
      ProgressBar postFileItemProgress = rootView.findViewById(id);
      if (postFileItemProgress == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postFileItemRemove;
      ImageButton postFileItemRemove = rootView.findViewById(id);
      if (postFileItemRemove == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postFileItemSize;
      TextView postFileItemSize = rootView.findViewById(id);
      if (postFileItemSize == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all seven lookups succeed. A root of another type
      // therefore fails with ClassCastException only when every child was found.
      return new ItemPostFileListItemBinding((LinearLayout) rootView, postFileItemContainer,
          postFileItemIcon, postFileItemName, postFileItemPlayOverlay, postFileItemProgress,
          postFileItemRemove, postFileItemSize);
    }
    // For example, if postFileItemName and postFileItemSize are both absent, only postFileItemName
    // is reported, since id stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
