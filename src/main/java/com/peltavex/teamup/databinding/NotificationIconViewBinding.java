/*
 * Wraps the notification_icon_view layout and exposes its count text and icon image as non-null
 * fields, found once at bind time. Both inflate overloads go through bind, which throws a
 * NullPointerException naming the first of the two required ids it cannot find.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class NotificationIconViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notiCount;

  @NonNull
  public final ImageView notiIcon;

  private NotificationIconViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notiCount, @NonNull ImageView notiIcon) {
    this.rootView = rootView;
    this.notiCount = notiCount;
    this.notiIcon = notiIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand, so the returned root is the new view rather
    // than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationIconViewBinding bind(@NonNull View rootView) {
    int id;
    // noti_count is searched first, so when both views are missing the message reports noti_count.
    missingId: {
      id = R.id.noti_count;
      TextView notiCount = (TextView) rootView.findViewById(id);
      if (notiCount == null) {
        break missingId;
      }

      id = R.id.noti_icon;
      ImageView notiIcon = (ImageView) rootView.findViewById(id);
      if (notiIcon == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new NotificationIconViewBinding((ConstraintLayout) rootView, notiCount, notiIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
