/*
 * Binds cloud_spinner_item, a layout whose root is a single CheckedTextView. text1 and getRoot
 * refer to the same view, and bind needs no child lookups, so the only failures are a null root or
 * a root of the wrong type.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class CloudSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private CloudSpinnerItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudSpinnerItemBinding bind(@NonNull View rootView) {
    // With no child ids to search, a null root is rejected here with the message rootView instead
    // of through a missing-id error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root cast to CheckedTextView; any other root type throws ClassCastException.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new CloudSpinnerItemBinding((CheckedTextView) rootView, text1);
  }
}
