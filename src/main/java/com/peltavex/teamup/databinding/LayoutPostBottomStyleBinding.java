/*
 * Binds the text-style layout to typed fields: a set of colour and size ImageViews, plus a
 * HorizontalScrollView and a LinearLayout that share the same naming. Callers get an instance from
 * either inflate overload, which inflates the layout and passes its root to bind, or from bind on
 * an existing view. bind looks up all 16 views in order, throws with the resource name of the
 * first one missing, and otherwise builds the object through the private constructor. The instance
 * only holds final references to views in the tree it was bound to.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class LayoutPostBottomStyleBinding implements ViewBinding {
  /**
   * The layout root. It is returned by getRoot and filled by casting the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null after construction, because bind constructs an
   * instance only once all lookups have returned a view.
   */
  @NonNull
  public final ImageView postTextColorBlack;

  @NonNull
  public final ImageView postTextColorBlue;

  @NonNull
  public final ImageView postTextColorGray;

  @NonNull
  public final ImageView postTextColorGreen;

  @NonNull
  public final ImageView postTextColorOrange;

  /**
   * Unlike its ImageView neighbours, this field is a HorizontalScrollView. The element with this
   * id must have that type, or the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView postTextColorPopup;

  @NonNull
  public final ImageView postTextColorPurple;

  @NonNull
  public final ImageView postTextColorRed;

  @NonNull
  public final ImageView postTextColorSky;

  @NonNull
  public final ImageView postTextColorYellow;

  @NonNull
  public final ImageView postTextColorYellowishGreen;

  @NonNull
  public final ImageView postTextSizeLarge;

  @NonNull
  public final ImageView postTextSizeNormal;

  /**
   * This is a LinearLayout, not an ImageView, so its element in the layout must match that type
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayout postTextSizePopup;

  @NonNull
  public final ImageView postTextSizeSmall;

  /**
   * The lowercase t in posttextSizeBig matches the id that bind looks up. Renaming the field alone
   * would not change which view is found.
   */
  @NonNull
  public final ImageView posttextSizeBig;

  /**
   * The constructor is private, so every instance passes through bind's null checks. It stores
   * each reference as given.
   */
  private LayoutPostBottomStyleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView postTextColorBlack, @NonNull ImageView postTextColorBlue,
      @NonNull ImageView postTextColorGray, @NonNull ImageView postTextColorGreen,
      @NonNull ImageView postTextColorOrange, @NonNull HorizontalScrollView postTextColorPopup,
      @NonNull ImageView postTextColorPurple, @NonNull ImageView postTextColorRed,
      @NonNull ImageView postTextColorSky, @NonNull ImageView postTextColorYellow,
      @NonNull ImageView postTextColorYellowishGreen, @NonNull ImageView postTextSizeLarge,
      @NonNull ImageView postTextSizeNormal, @NonNull LinearLayout postTextSizePopup,
      @NonNull ImageView postTextSizeSmall, @NonNull ImageView posttextSizeBig) {
    this.rootView = rootView;
    this.postTextColorBlack = postTextColorBlack;
    this.postTextColorBlue = postTextColorBlue;
    this.postTextColorGray = postTextColorGray;
    this.postTextColorGreen = postTextColorGreen;
    this.postTextColorOrange = postTextColorOrange;
    this.postTextColorPopup = postTextColorPopup;
    this.postTextColorPurple = postTextColorPurple;
    this.postTextColorRed = postTextColorRed;
    this.postTextColorSky = postTextColorSky;
    this.postTextColorYellow = postTextColorYellow;
    this.postTextColorYellowishGreen = postTextColorYellowishGreen;
    this.postTextSizeLarge = postTextSizeLarge;
    this.postTextSizeNormal = postTextSizeNormal;
    this.postTextSizePopup = postTextSizePopup;
    this.postTextSizeSmall = postTextSizeSmall;
    this.posttextSizeBig = posttextSizeBig;
  }

  /**
   * Returns the view originally passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach. The caller must place getRoot() into a
   * container.
   */
  @NonNull
  public static LayoutPostBottomStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostBottomStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because LayoutInflater returns the parent rather than the
    // inflated root when attaching, and bind needs the root. The parent is passed only so the root
    // gets matching layout params.
    View root = inflater.inflate(R.layout.layout_post_bottom_style, parent, false);
    // A true attachToParent requires a non-null parent, which is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a LinearLayout whose subtree, including the view itself, contains all 16 ids.
   */
  @NonNull
  public static LayoutPostBottomStyleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // A failed null check breaks out of this block to the throw, with id still holding the id that
    // was not found.
    missingId: {
      // Every id in this binding comes from com.peltavex.teamup.hshi.R, not com.peltavex.teamup.R.
      id = com.peltavex.teamup.hshi.R.id.postTextColorBlack;
      ImageView postTextColorBlack = rootView.findViewById(id);
      if (postTextColorBlack == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postTextColorBlue;
      ImageView postTextColorBlue = rootView.findViewById(id);
      if (postTextColorBlue == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postTextColorGray;
      ImageView postTextColorGray = rootView.findViewById(id);
      if (postTextColorGray == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postTextColorGreen;
      ImageView postTextColorGreen = rootView.findViewById(id);
      if (postTextColorGreen == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postTextColorOrange;
      ImageView postTextColorOrange = rootView.findViewById(id);
      if (postTextColorOrange == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postTextColorPopup;
      HorizontalScrollView postTextColorPopup = rootView.findViewById(id);
      if (postTextColorPopup == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postTextColorPurple;
      ImageView postTextColorPurple = rootView.findViewById(id);
      if (postTextColorPurple == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postTextColorRed;
      ImageView postTextColorRed = rootView.findViewById(id);
      if (postTextColorRed == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postTextColorSky;
      ImageView postTextColorSky = rootView.findViewById(id);
      if (postTextColorSky == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postTextColorYellow;
      ImageView postTextColorYellow = rootView.findViewById(id);
      if (postTextColorYellow == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postTextColorYellowishGreen;
      ImageView postTextColorYellowishGreen = rootView.findViewById(id);
      if (postTextColorYellowishGreen == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postTextSizeLarge;
      ImageView postTextSizeLarge = rootView.findViewById(id);
      if (postTextSizeLarge == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postTextSizeNormal;
      ImageView postTextSizeNormal = rootView.findViewById(id);
      if (postTextSizeNormal == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postTextSizePopup;
      LinearLayout postTextSizePopup = rootView.findViewById(id);
      if (postTextSizePopup == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postTextSizeSmall;
      ImageView postTextSizeSmall = rootView.findViewById(id);
      if (postTextSizeSmall == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.posttextSizeBig;
      ImageView posttextSizeBig = rootView.findViewById(id);
      if (posttextSizeBig == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeds. A root of another type
      // raises a ClassCastException here.
      return new LayoutPostBottomStyleBinding((LinearLayout) rootView, postTextColorBlack,
          postTextColorBlue, postTextColorGray, postTextColorGreen, postTextColorOrange,
          postTextColorPopup, postTextColorPurple, postTextColorRed, postTextColorSky,
          postTextColorYellow, postTextColorYellowishGreen, postTextSizeLarge, postTextSizeNormal,
          postTextSizePopup, postTextSizeSmall, posttextSizeBig);
    }
    // This line is reached only through a break. For example, if posttextSizeBig is the one
    // missing, id holds its id, and the message carries its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
