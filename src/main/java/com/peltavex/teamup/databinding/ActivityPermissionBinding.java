/*
 * Binds the activity_permission layout to typed fields: its RelativeLayout root and four named
 * children, one of which is a LinearLayout. inflate creates the view tree and then calls bind.
 * bind checks the four ids in a fixed order and creates the instance only when all of them
 * resolve. Any id that is not found ends construction with a NullPointerException that names that
 * id. Apart from these lookups the class does nothing; it only holds final references into one
 * view tree.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPermissionOk;

  @NonNull
  public final TextView permissionDescription;

  @NonNull
  public final TextView permissionRequired;

  @NonNull
  public final LinearLayout phonePermissionLayout;

  /**
   * Private, so every instance comes from bind, which has already null-checked every argument.
   */
  private ActivityPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPermissionOk, @NonNull TextView permissionDescription,
      @NonNull TextView permissionRequired, @NonNull LinearLayout phonePermissionLayout) {
    this.rootView = rootView;
    this.btnPermissionOk = btnPermissionOk;
    this.permissionDescription = permissionDescription;
    this.permissionRequired = permissionRequired;
    this.phonePermissionLayout = phonePermissionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; whether the root is attached is decided
    // separately just below.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing, the exception reports
      // the earliest one in this sequence.
      id = R.id.btn_permission_ok;
      TextView btnPermissionOk = rootView.findViewById(id);
      if (btnPermissionOk == null) {
        break missingId;
      }

      id = R.id.permission_description;
      TextView permissionDescription = rootView.findViewById(id);
      if (permissionDescription == null) {
        break missingId;
      }

      id = R.id.permission_required;
      TextView permissionRequired = rootView.findViewById(id);
      if (permissionRequired == null) {
        break missingId;
      }

      id = R.id.phone_permission_layout;
      LinearLayout phonePermissionLayout = rootView.findViewById(id);
      if (phonePermissionLayout == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ActivityPermissionBinding((RelativeLayout) rootView, btnPermissionOk,
          permissionDescription, permissionRequired, phonePermissionLayout);
    }
    // Example: if all three TextViews resolve but phone_permission_layout does not, id still holds
    // R.id.phone_permission_layout. The exception names that id, and the three views already found
    // are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
