/*
 * Wraps the view tree of the call_receive_layout resource in an object that holds typed references
 * to its root LinearLayout and six required child views. Both inflate overloads end in bind, and
 * callers that already hold an inflated tree can call bind directly. bind looks up each child
 * once, and because every field is final, later code reads views from the binding instead of
 * searching the tree again. If any child is absent, no binding is built and a NullPointerException
 * names the first ID that was not found.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

/**
 * Carries no state beyond the references given to the private constructor, and instances come only
 * from bind.
 */
public final class CallReceiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callReceiveCloseImageView;

  @NonNull
  public final TextView callReceiveDepartmentTextView;

  @NonNull
  public final TableLayout callReceiveInformationLayout;

  @NonNull
  public final TextView callReceiveNameTextView;

  @NonNull
  public final TextView callReceiveNumberTextView;

  @NonNull
  public final JRCircleImageView callReceiveProfileImageView;

  private CallReceiveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView callReceiveCloseImageView,
      @NonNull TextView callReceiveDepartmentTextView,
      @NonNull TableLayout callReceiveInformationLayout,
      @NonNull TextView callReceiveNameTextView, @NonNull TextView callReceiveNumberTextView,
      @NonNull JRCircleImageView callReceiveProfileImageView) {
    this.rootView = rootView;
    this.callReceiveCloseImageView = callReceiveCloseImageView;
    this.callReceiveDepartmentTextView = callReceiveDepartmentTextView;
    this.callReceiveInformationLayout = callReceiveInformationLayout;
    this.callReceiveNameTextView = callReceiveNameTextView;
    this.callReceiveNumberTextView = callReceiveNumberTextView;
    this.callReceiveProfileImageView = callReceiveProfileImageView;
  }

  /**
   * Returns the exact view that was passed to bind, typed as LinearLayout, so callers can add it
   * to a container or use it as content without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout parameters declared on the XML root are not applied,
    // and the new tree is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the parent only supplies layout parameters, and
    // attaching is done separately below; attachToParent true with a null parent fails at the
    // addView call.
    View root = inflater.inflate(R.layout.call_receive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallReceiveLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the first required
    // view that was missing. For example, if the close image view is found but the department text
    // view is not, the message names the department ID.
    missingId: {
      id = R.id.call_receive_close_image_view;
      ImageView callReceiveCloseImageView = (ImageView) rootView.findViewById(id);
      if (callReceiveCloseImageView == null) {
        break missingId;
      }

      id = R.id.call_receive_department_text_view;
      TextView callReceiveDepartmentTextView = (TextView) rootView.findViewById(id);
      if (callReceiveDepartmentTextView == null) {
        break missingId;
      }

      id = R.id.call_receive_information_layout;
      TableLayout callReceiveInformationLayout = (TableLayout) rootView.findViewById(id);
      if (callReceiveInformationLayout == null) {
        break missingId;
      }

      id = R.id.call_receive_name_text_view;
      TextView callReceiveNameTextView = (TextView) rootView.findViewById(id);
      if (callReceiveNameTextView == null) {
        break missingId;
      }

      id = R.id.call_receive_number_text_view;
      TextView callReceiveNumberTextView = (TextView) rootView.findViewById(id);
      if (callReceiveNumberTextView == null) {
        break missingId;
      }

      id = R.id.call_receive_profile_image_view;
      JRCircleImageView callReceiveProfileImageView = (JRCircleImageView) rootView.findViewById(id);
      if (callReceiveProfileImageView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a LinearLayout fails here
      // with a ClassCastException, not with the missing-ID message.
      return new CallReceiveLayoutBinding((LinearLayout) rootView, callReceiveCloseImageView,
          callReceiveDepartmentTextView, callReceiveInformationLayout, callReceiveNameTextView,
          callReceiveNumberTextView, callReceiveProfileImageView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so that the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
