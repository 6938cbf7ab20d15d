/*
 * Binds the cloud_bottom_send_menu_layout layout, whose root LinearLayout is the only view
 * exposed. inflate builds the tree and passes it to bind, which performs no id lookups. The same
 * root is stored as both rootView and cloudBottomSendMenuBtn.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class CloudBottomSendMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cloudBottomSendMenuBtn;

  private CloudBottomSendMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cloudBottomSendMenuBtn) {
    this.rootView = rootView;
    this.cloudBottomSendMenuBtn = cloudBottomSendMenuBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudBottomSendMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudBottomSendMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. addView runs below when attachToParent is true.
    View root = inflater.inflate(R.layout.cloud_bottom_send_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudBottomSendMenuLayoutBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null argument would produce a
    // binding whose fields are both null. The check instead throws a NullPointerException with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button itself, so this cast throws ClassCastException if the layout's root
    // is not a LinearLayout.
    LinearLayout cloudBottomSendMenuBtn = (LinearLayout) rootView;

    return new CloudBottomSendMenuLayoutBinding((LinearLayout) rootView, cloudBottomSendMenuBtn);
  }
}
