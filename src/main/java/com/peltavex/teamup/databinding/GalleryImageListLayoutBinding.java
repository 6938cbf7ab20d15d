/*
 * Binds the gallery image list layout and holds a final field for each view it needs: a grid, an
 * image quality row made of a RelativeLayout, an ImageView and a TextView, and a toolbar. Both
 * inflate overloads inflate the layout and pass its root to bind. Callers can also call bind on a
 * root they already have. bind looks up every child once, so later access costs no lookups, and it
 * throws as soon as one required id is missing.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

/**
 * The constructor is private, so bind is the only way to create an instance. Every field is
 * assigned once, so a binding keeps pointing at the views found when it was built.
 */
public final class GalleryImageListLayoutBinding implements ViewBinding {
  /**
   * This field is private and is returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView galleryImageListGridview;

  @NonNull
  public final ImageView galleryImageQualityImageView;

  @NonNull
  public final RelativeLayout galleryImageQualityLayout;

  @NonNull
  public final TextView galleryImageQualityTextView;

  @NonNull
  public final Toolbar toolbar;

  private GalleryImageListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GridView galleryImageListGridview,
      @NonNull ImageView galleryImageQualityImageView,
      @NonNull RelativeLayout galleryImageQualityLayout,
      @NonNull TextView galleryImageQualityTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.galleryImageListGridview = galleryImageListGridview;
    this.galleryImageQualityImageView = galleryImageQualityImageView;
    this.galleryImageQualityLayout = galleryImageQualityLayout;
    this.galleryImageQualityTextView = galleryImageQualityTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryImageListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the view gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryImageListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params. Attaching happens
    // through the explicit addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.gallery_image_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent before bind runs, so if bind throws, parent still holds
    // the view.
    return bind(root);
  }

  @NonNull
  public static GalleryImageListLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step stores its id before looking it up, so a break leaves id at the failing view. For
    // example, if the grid is found but the quality image view is not, id is
    // gallery_image_quality_image_view and none of the later views are searched for.
    missingId: {
      id = R.id.gallery_image_list_gridview;
      GridView galleryImageListGridview = rootView.findViewById(id);
      if (galleryImageListGridview == null) {
        break missingId;
      }

      id = R.id.gallery_image_quality_image_view;
      ImageView galleryImageQualityImageView = rootView.findViewById(id);
      if (galleryImageQualityImageView == null) {
        break missingId;
      }

      id = R.id.gallery_image_quality_layout;
      RelativeLayout galleryImageQualityLayout = rootView.findViewById(id);
      if (galleryImageQualityLayout == null) {
        break missingId;
      }

      id = R.id.gallery_image_quality_text_view;
      TextView galleryImageQualityTextView = rootView.findViewById(id);
      if (galleryImageQualityTextView == null) {
        break missingId;
      }

      // The toolbar id is taken from com.peltavex.teamup.hshi.R, not from this package's R.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new GalleryImageListLayoutBinding((LinearLayout) rootView, galleryImageListGridview,
          galleryImageQualityImageView, galleryImageQualityLayout, galleryImageQualityTextView,
          toolbar);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
