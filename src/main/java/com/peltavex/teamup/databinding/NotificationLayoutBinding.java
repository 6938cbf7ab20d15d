/*
 * Binds the notification_layout resource, which has the same required views as the expanded
 * notification binding plus an optional fileNotiLayout container. Both inflate overloads reach
 * bind. bind resolves the five required children in a fixed order and throws on the first absent
 * one. fileNotiLayout and imageView1 are looked up without a check and may be stored as null.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton downloadCancelBtn;

  @NonNull
  public final TextView fileDownloadPercent;

  /**
   * Null when the inflated layout has no file_noti_layout child; check before use.
   */
  @Nullable
  public final LinearLayout fileNotiLayout;

  /**
   * Null when the layout has no imageView1 child.
   */
  @Nullable
  public final ImageView imageView1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView transCount;

  @NonNull
  public final TextView transName;

  private NotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton downloadCancelBtn, @NonNull TextView fileDownloadPercent,
      @Nullable LinearLayout fileNotiLayout, @Nullable ImageView imageView1,
      @NonNull ProgressBar progressBar, @NonNull TextView transCount,
      @NonNull TextView transName) {
    this.rootView = rootView;
    this.downloadCancelBtn = downloadCancelBtn;
    this.fileDownloadPercent = fileDownloadPercent;
    this.fileNotiLayout = fileNotiLayout;
    this.imageView1 = imageView1;
    this.progressBar = progressBar;
    this.transCount = transCount;
    this.transName = transName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the inflated root; passing true would hand back the
    // parent instead.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    // parent has to be non-null on this path because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed. The optional lookups below never assign id,
    // so they can neither trigger the exception nor be named in it.
    missingId: {
      id = R.id.download_cancelBtn;
      ImageButton downloadCancelBtn = (ImageButton) rootView.findViewById(id);
      if (downloadCancelBtn == null) {
        break missingId;
      }

      id = R.id.file_download_percent;
      TextView fileDownloadPercent = (TextView) rootView.findViewById(id);
      if (fileDownloadPercent == null) {
        break missingId;
      }

      // Optional views, may be absent in some layout variants
      LinearLayout fileNotiLayout = (LinearLayout) rootView.findViewById(R.id.file_noti_layout);
      ImageView imageView1 = (ImageView) rootView.findViewById(R.id.imageView1);

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.trans_count;
      TextView transCount = (TextView) rootView.findViewById(id);
      if (transCount == null) {
        break missingId;
      }

      id = R.id.trans_name;
      TextView transName = (TextView) rootView.findViewById(id);
      if (transName == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the root is some other type, and this
      // happens ahead of any missing-view report.
      return new NotificationLayoutBinding((RelativeLayout) rootView, downloadCancelBtn,
          fileDownloadPercent, fileNotiLayout, imageView1, progressBar, transCount, transName);
    }
    // Example: with download_cancelBtn present but file_download_percent missing, the second check
    // breaks and the message names file_download_percent, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
