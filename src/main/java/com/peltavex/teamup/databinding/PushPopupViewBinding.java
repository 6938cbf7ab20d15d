/*
 * Binds the push_popup_view layout, a ConstraintLayout holding a profile image, name, message, OK
 * and cancel text views, and two LinearLayout containers, exposing each as a public final field.
 * Callers get an instance only through inflate or bind; inflate creates the tree from the layout
 * and bind resolves all seven views in field order, throwing a NullPointerException with the
 * resource name of the first one it cannot find.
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

public final class PushPopupViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the ConstraintLayout type rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout pushPopupButtonContainer;

  @NonNull
  public final TextView pushPopupCancel;

  @NonNull
  public final LinearLayout pushPopupContainer;

  @NonNull
  public final TextView pushPopupMsg;

  @NonNull
  public final TextView pushPopupName;

  @NonNull
  public final TextView pushPopupOk;

  @NonNull
  public final JRCircleImageView pushPopupProfile;

  private PushPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout pushPopupButtonContainer, @NonNull TextView pushPopupCancel,
      @NonNull LinearLayout pushPopupContainer, @NonNull TextView pushPopupMsg,
      @NonNull TextView pushPopupName, @NonNull TextView pushPopupOk,
      @NonNull JRCircleImageView pushPopupProfile) {
    this.rootView = rootView;
    this.pushPopupButtonContainer = pushPopupButtonContainer;
    this.pushPopupCancel = pushPopupCancel;
    this.pushPopupContainer = pushPopupContainer;
    this.pushPopupMsg = pushPopupMsg;
    this.pushPopupName = pushPopupName;
    this.pushPopupOk = pushPopupOk;
    this.pushPopupProfile = pushPopupProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned value is the inflated root itself; with true,
    // inflate would return the parent instead and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.push_popup_view, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushPopupViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with id holding the missing view's ID.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when the block is left early id names
      // exactly the view that failed; with several missing, the first in this sequence is
      // reported.
      id = R.id.push_popup_button_container;
      LinearLayout pushPopupButtonContainer = rootView.findViewById(id);
      if (pushPopupButtonContainer == null) {
        break missingId;
      }

      id = R.id.push_popup_cancel;
      TextView pushPopupCancel = rootView.findViewById(id);
      if (pushPopupCancel == null) {
        break missingId;
      }

      id = R.id.push_popup_container;
      LinearLayout pushPopupContainer = rootView.findViewById(id);
      if (pushPopupContainer == null) {
        break missingId;
      }

      id = R.id.push_popup_msg;
      TextView pushPopupMsg = rootView.findViewById(id);
      if (pushPopupMsg == null) {
        break missingId;
      }

      id = R.id.push_popup_name;
      TextView pushPopupName = rootView.findViewById(id);
      if (pushPopupName == null) {
        break missingId;
      }

      id = R.id.push_popup_ok;
      TextView pushPopupOk = rootView.findViewById(id);
      if (pushPopupOk == null) {
        break missingId;
      }

      id = R.id.push_popup_profile;
      JRCircleImageView pushPopupProfile = rootView.findViewById(id);
      if (pushPopupProfile == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new PushPopupViewBinding((ConstraintLayout) rootView, pushPopupButtonContainer,
          pushPopupCancel, pushPopupContainer, pushPopupMsg, pushPopupName, pushPopupOk,
          pushPopupProfile);
    }
    // getResourceName turns the numeric ID into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
