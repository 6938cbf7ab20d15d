/*
 * Binds push_toast_view, a ConstraintLayout with title and message text views, a profile image and
 * a LinearLayout container, keeping each as a public final field. inflate builds the tree and
 * passes it to bind, which resolves the four views in field order and throws a
 * NullPointerException naming the first missing ID.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public final class PushToastViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same push_popup_container ID as PushPopupViewBinding; lookups are confined to this
   * binding's own root, so the shared name does not clash.
   */
  @NonNull
  public final LinearLayout pushPopupContainer;

  @NonNull
  public final TextView pushToastMsg;

  @NonNull
  public final JRCircleImageView pushToastProfile;

  @NonNull
  public final TextView pushToastTitle;

  private PushToastViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout pushPopupContainer, @NonNull TextView pushToastMsg,
      @NonNull JRCircleImageView pushToastProfile, @NonNull TextView pushToastTitle) {
    this.rootView = rootView;
    this.pushPopupContainer = pushPopupContainer;
    this.pushToastMsg = pushToastMsg;
    this.pushToastProfile = pushToastProfile;
    this.pushToastTitle = pushToastTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root itself, which is what bind
    // expects; attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.push_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushToastViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with id holding the missing view's ID.
    int id;
    missingId: {
      // Each step stores the ID before searching so the error path below can name it.
      id = R.id.push_popup_container;
      LinearLayout pushPopupContainer = rootView.findViewById(id);
      if (pushPopupContainer == null) {
        break missingId;
      }

      id = R.id.push_toast_msg;
      TextView pushToastMsg = rootView.findViewById(id);
      if (pushToastMsg == null) {
        break missingId;
      }

      id = R.id.push_toast_profile;
      JRCircleImageView pushToastProfile = rootView.findViewById(id);
      if (pushToastProfile == null) {
        break missingId;
      }

      id = R.id.push_toast_title;
      TextView pushToastTitle = rootView.findViewById(id);
      if (pushToastTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the four view arguments are all non-null at
      // this point.
      return new PushToastViewBinding((ConstraintLayout) rootView, pushPopupContainer,
          pushToastMsg, pushToastProfile, pushToastTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
