/*
 * Binds one group list item, a LinearLayout root holding an ImageView and a TextView. The inflate
 * overloads inflate the layout and pass the root to bind, which finds both children by id. bind
 * throws a NullPointerException naming the first missing id.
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

public final class GrouplistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView grouplistItemImage;

  @NonNull
  public final TextView grouplistItemName;

  private GrouplistItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView grouplistItemImage, @NonNull TextView grouplistItemName) {
    this.rootView = rootView;
    this.grouplistItemImage = grouplistItemImage;
    this.grouplistItemName = grouplistItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrouplistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The item is inflated with a null parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrouplistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so attaching is left to the addView below. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.grouplist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrouplistItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The image is looked up before the name. If both are missing, the message names only
    // grouplist_item_image, because the break happens at the first null.
    missingId: {
      id = R.id.grouplist_item_image;
      ImageView grouplistItemImage = rootView.findViewById(id);
      if (grouplistItemImage == null) {
        break missingId;
      }

      id = R.id.grouplist_item__name;
      TextView grouplistItemName = rootView.findViewById(id);
      if (grouplistItemName == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout and both children are found.
      return new GrouplistItemBinding((LinearLayout) rootView, grouplistItemImage,
          grouplistItemName);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
