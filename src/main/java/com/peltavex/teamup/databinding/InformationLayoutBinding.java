/*
 * Gives typed access to the information_layout views: two text views and a Toolbar under a
 * LinearLayout root. inflate creates the tree and passes the root to bind. bind looks up the
 * license text, the version text and the toolbar in that order. It then builds the binding or
 * throws NullPointerException naming the first absent id.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class InformationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoLicense;

  @NonNull
  public final TextView infoVersion;

  /**
   * An androidx.appcompat Toolbar rather than the platform one, so the view found under its id
   * must be that class.
   */
  @NonNull
  public final Toolbar toolbar;

  private InformationLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView infoLicense,
      @NonNull TextView infoVersion, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.infoLicense = infoLicense;
    this.infoVersion = infoVersion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.information_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checked first. If the license and version views are both missing, info_license is the id
      // reported.
      id = R.id.info_license;
      TextView infoLicense = rootView.findViewById(id);
      if (infoLicense == null) {
        break missingId;
      }

      id = R.id.info_version;
      TextView infoVersion = rootView.findViewById(id);
      if (infoVersion == null) {
        break missingId;
      }

      // Unlike the two text views, the toolbar id is read from com.peltavex.teamup.hshi.R. A view with
      // this id that is not a Toolbar fails the assignment with ClassCastException.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A non-LinearLayout root fails this cast
      // with ClassCastException.
      return new InformationLayoutBinding((LinearLayout) rootView, infoLicense, infoVersion,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
