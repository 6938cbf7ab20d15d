/*
 * Binds crop_image_layout, a LinearLayout holding an ImageCropView from the helloyako imagecrop
 * library and a Toolbar. bind finds the crop view first, then the toolbar, and builds the binding
 * only when both exist. Otherwise it throws, naming the first id not found, so an instance always
 * carries both views.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.naver.android.helloyako.imagecrop.view.ImageCropView;
import com.peltavex.teamup.R;

public final class CropImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCropView cropImageImageview;

  @NonNull
  public final Toolbar toolbar;

  private CropImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCropView cropImageImageview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cropImageImageview = cropImageImageview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; attaching, if requested, happens
    // through addView.
    View root = inflater.inflate(R.layout.crop_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageLayoutBinding bind(@NonNull View rootView) {
    // Left holding whichever id was being searched when a lookup came back null.
    int id;
    missingId: {
      // Searched first, so if both views are missing the error names crop_image_imageview.
      id = R.id.crop_image_imageview;
      ImageCropView cropImageImageview = rootView.findViewById(id);
      if (cropImageImageview == null) {
        break missingId;
      }

      // The toolbar id is taken from com.peltavex.teamup.hshi.R, not the app's R class.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CropImageLayoutBinding((LinearLayout) rootView, cropImageImageview, toolbar);
    }
    // Resolves id to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
