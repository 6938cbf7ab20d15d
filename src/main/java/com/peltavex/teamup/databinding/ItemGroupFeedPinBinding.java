/*
 * Gives typed access to the views of the item_group_feed_pin layout: a ConstraintLayout root and,
 * inside it, two text views and an arrow image. Both inflate overloads build the hierarchy and
 * pass it to bind. bind can also be called on a view that is already inflated. It resolves each
 * child by ID and returns a binding whose fields never change, or it throws if the layout lacks
 * one of them.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ItemGroupFeedPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both instead of
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout itemGroupFeedPinContainer;

  @NonNull
  public final TextView pinIcon;

  @NonNull
  public final TextView pinTitle;

  @NonNull
  public final ImageView rightArrow;

  private ItemGroupFeedPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemGroupFeedPinContainer, @NonNull TextView pinIcon,
      @NonNull TextView pinTitle, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.itemGroupFeedPinContainer = itemGroupFeedPinContainer;
    this.pinIcon = pinIcon;
    this.pinTitle = pinTitle;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupFeedPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupFeedPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item root and not the parent,
    // while a non-null parent still supplies fitting layout params. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_group_feed_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupFeedPinBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      // The cast requires the layout's top-level view to be a ConstraintLayout. Any other type
      // throws ClassCastException before any child lookup.
      ConstraintLayout itemGroupFeedPinContainer = (ConstraintLayout) rootView;

      id = R.id.pinIcon;
      TextView pinIcon = rootView.findViewById(id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.pinTitle;
      TextView pinTitle = rootView.findViewById(id);
      if (pinTitle == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      return new ItemGroupFeedPinBinding((ConstraintLayout) rootView, itemGroupFeedPinContainer,
          pinIcon, pinTitle, rightArrow);
    }
    // id still holds the ID that failed. For example, if pinTitle is absent, the message ends with
    // its package:id/entry name and rightArrow is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
