/*
 * Wraps the activity_contact_tracing layout as typed final fields: a ConstraintLayout holding an
 * agreement switch, its title, a description, a download button and a toolbar. Inflating and
 * binding directly both end in bind. bind resolves the five children in field order and throws a
 * NullPointerException at the first one absent. Only a fully resolved set reaches the private
 * constructor, so every field of a returned binding refers to a found view.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.widget.TeamUpSwitch;

public final class ActivityContactTracingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TeamUpSwitch contactTracingAgreementSwitch;

  @NonNull
  public final TextView contactTracingAgreementTitle;

  @NonNull
  public final TextView contactTracingDescription;

  @NonNull
  public final Button contactTracingDownload;

  @NonNull
  public final Toolbar toolbar;

  private ActivityContactTracingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TeamUpSwitch contactTracingAgreementSwitch,
      @NonNull TextView contactTracingAgreementTitle,
      @NonNull TextView contactTracingDescription, @NonNull Button contactTracingDownload,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contactTracingAgreementSwitch = contactTracingAgreementSwitch;
    this.contactTracingAgreementTitle = contactTracingAgreementTitle;
    this.contactTracingDescription = contactTracingDescription;
    this.contactTracingDownload = contactTracingDownload;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactTracingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactTracingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does. A true attachToParent with a null parent
    // therefore fails at that call.
    View root = inflater.inflate(R.layout.activity_contact_tracing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactTracingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Three of these five ids come from com.peltavex.teamup.hshi.R and two from the imported R. Each
      // must equal the id the inflated layout gives its view.
      id = com.peltavex.teamup.hshi.R.id.contact_tracing_agreement_switch;
      // findViewById returns whatever type the assignment asks for. A view with this id that is
      // not a TeamUpSwitch or a subclass fails here with ClassCastException.
      TeamUpSwitch contactTracingAgreementSwitch = rootView.findViewById(id);
      if (contactTracingAgreementSwitch == null) {
        break missingId;
      }

      id = R.id.contact_tracing_agreement_title;
      TextView contactTracingAgreementTitle = rootView.findViewById(id);
      if (contactTracingAgreementTitle == null) {
        break missingId;
      }

      id = R.id.contact_tracing_description;
      TextView contactTracingDescription = rootView.findViewById(id);
      if (contactTracingDescription == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.contact_tracing_download;
      Button contactTracingDownload = rootView.findViewById(id);
      if (contactTracingDownload == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. The five children are handed to the
      // constructor in field order.
      return new ActivityContactTracingBinding((ConstraintLayout) rootView,
          contactTracingAgreementSwitch, contactTracingAgreementTitle, contactTracingDescription,
          contactTracingDownload, toolbar);
    }
    // Reached only through a break, with id holding the lookup that failed. If only the download
    // button is missing, for example, the message ends in id/contact_tracing_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
