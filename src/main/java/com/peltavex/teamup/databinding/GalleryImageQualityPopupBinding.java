/*
 * Binds the gallery image quality popup layout, a LinearLayout that holds a RadioGroup, two
 * RadioButtons and a Button, and exposes each of these as a final field. The inflate overloads
 * inflate the layout and pass the root to bind, which resolves every view by id. bind stops with a
 * NullPointerException naming the first id that cannot be found, so a returned binding never has a
 * null field.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class GalleryImageQualityPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup galleryImageQualityRadioGroup;

  @NonNull
  public final RadioButton galleyImageQualityNormalRadioButton;

  @NonNull
  public final Button galleyImageQualityOkButton;

  @NonNull
  public final RadioButton galleyImageQualityRawRadioButton;

  private GalleryImageQualityPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup galleryImageQualityRadioGroup,
      @NonNull RadioButton galleyImageQualityNormalRadioButton,
      @NonNull Button galleyImageQualityOkButton,
      @NonNull RadioButton galleyImageQualityRawRadioButton) {
    this.rootView = rootView;
    this.galleryImageQualityRadioGroup = galleryImageQualityRadioGroup;
    this.galleyImageQualityNormalRadioButton = galleyImageQualityNormalRadioButton;
    this.galleyImageQualityOkButton = galleyImageQualityOkButton;
    this.galleyImageQualityRawRadioButton = galleyImageQualityRawRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryImageQualityPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root has no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryImageQualityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; the addView call below does that. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.gallery_image_quality_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view leaves the inflated root already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static GalleryImageQualityPopupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The four lookups run in a fixed order: radio group, normal button, OK button, raw button.
    // The first null result breaks out with id still set to that view's id, and the remaining
    // views are never searched for.
    missingId: {
      id = R.id.gallery_image_quality_radio_group;
      RadioGroup galleryImageQualityRadioGroup = rootView.findViewById(id);
      if (galleryImageQualityRadioGroup == null) {
        break missingId;
      }

      id = R.id.galley_image_quality_normal_radio_button;
      RadioButton galleyImageQualityNormalRadioButton = rootView.findViewById(id);
      if (galleyImageQualityNormalRadioButton == null) {
        break missingId;
      }

      id = R.id.galley_image_quality_ok_button;
      Button galleyImageQualityOkButton = rootView.findViewById(id);
      if (galleyImageQualityOkButton == null) {
        break missingId;
      }

      id = R.id.galley_image_quality_raw_radio_button;
      RadioButton galleyImageQualityRawRadioButton = rootView.findViewById(id);
      if (galleyImageQualityRawRadioButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new GalleryImageQualityPopupBinding((LinearLayout) rootView,
          galleryImageQualityRadioGroup, galleyImageQualityNormalRadioButton,
          galleyImageQualityOkButton, galleyImageQualityRawRadioButton);
    }
    // The numeric id is converted to its resource name so the message reads as a name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
