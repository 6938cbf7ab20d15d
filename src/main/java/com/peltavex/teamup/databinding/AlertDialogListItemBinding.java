/*
 * Wraps the alert_dialog_list_item layout, a LinearLayout row holding a single TextView for a
 * name. inflate creates the row's views and passes the root to bind, which finds that TextView and
 * either builds the object or throws with the missing id's resource name.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class AlertDialogListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertDialogListItemName;

  private AlertDialogListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertDialogListItemName) {
    this.rootView = rootView;
    this.alertDialogListItemName = alertDialogListItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the parent only supplies LayoutParams.
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.alert_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogListItemBinding bind(@NonNull View rootView) {
    // With only one view to find, the check throws directly instead of breaking out of a labelled
    // block.
    int id = R.id.alert_dialog_list_item_name;
    TextView alertDialogListItemName = (TextView) rootView.findViewById(id);
    if (alertDialogListItemName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the row root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new AlertDialogListItemBinding((LinearLayout) rootView, alertDialogListItemName);
  }
}
