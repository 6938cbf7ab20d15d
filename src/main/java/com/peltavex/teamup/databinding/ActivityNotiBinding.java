/*
 * Binds the notification screen: an empty-state text view, a RecyclerView for the list and a
 * toolbar under a ConstraintLayout root. Inflate produces the layout, and bind resolves the three
 * views in order, throwing with the name of the first missing id. Every field is non-null on a
 * returned binding, so callers need no null checks.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ActivityNotiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyNoti;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNotiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyNoti,
      @NonNull RecyclerView recyclerview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyNoti = emptyNoti;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params because attachToParent is false here; the root is added
    // afterwards if requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_noti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // emptyNoti is the one camel-case id here. The lookup matches the id exactly as declared, so
      // renaming it in the layout needs the same change here.
      TextView emptyNoti = rootView.findViewById(R.id.emptyNoti);
      if (emptyNoti == null) {
        id = R.id.emptyNoti;
        break missingId;
      }

      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        id = R.id.recyclerview;
        break missingId;
      }

      // The toolbar id comes from com.peltavex.teamup.hshi.R, while the other two come from
      // com.peltavex.teamup.R.
      Toolbar toolbar = rootView.findViewById(com.peltavex.teamup.hshi.R.id.toolbar);
      if (toolbar == null) {
        id = com.peltavex.teamup.hshi.R.id.toolbar;
        break missingId;
      }

      // Construction happens only after all three checks pass. The ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new ActivityNotiBinding((ConstraintLayout) rootView, emptyNoti, recyclerview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
