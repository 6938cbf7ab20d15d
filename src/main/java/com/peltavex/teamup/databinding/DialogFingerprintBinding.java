/*
 * Binds dialog_fingerprint, a LinearLayout root with a hint TextView and an ImageView icon. bind
 * finds the hint first, then the icon, and returns a binding only when both exist. Otherwise it
 * throws with the name of the first id not found, so callers receive either both views or an
 * exception.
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

public final class DialogFingerprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fingerprintHint;

  @NonNull
  public final ImageView fingerprintIcon;

  private DialogFingerprintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fingerprintHint, @NonNull ImageView fingerprintIcon) {
    this.rootView = rootView;
    this.fingerprintHint = fingerprintHint;
    this.fingerprintIcon = fingerprintIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerprintBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id whose lookup returned null.
    int id;
    missingId: {
      // Searched before the icon, so if both are missing the message names fingerprintHint.
      id = R.id.fingerprintHint;
      TextView fingerprintHint = rootView.findViewById(id);
      if (fingerprintHint == null) {
        break missingId;
      }

      id = R.id.fingerprintIcon;
      ImageView fingerprintIcon = rootView.findViewById(id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogFingerprintBinding((LinearLayout) rootView, fingerprintHint,
          fingerprintIcon);
    }
    // Turns the missing id into its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
