/*
 * Binds the views of the notification_expand_layout resource to typed fields, so callers avoid
 * repeated lookups. Both inflate overloads end in bind. bind looks up each required child in a
 * fixed order and builds the binding. If a required child is absent, it throws instead. imageView1
 * is the only lookup that is allowed to come back null.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class NotificationExpandLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton downloadCancelBtn;

  @NonNull
  public final TextView fileDownloadPercent;

  /**
   * Null whenever the bound layout has no imageView1 child, so every use needs a null check.
   */
  @Nullable
  public final ImageView imageView1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView transCount;

  @NonNull
  public final TextView transName;

  private NotificationExpandLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton downloadCancelBtn, @NonNull TextView fileDownloadPercent,
      @Nullable ImageView imageView1, @NonNull ProgressBar progressBar,
      @NonNull TextView transCount, @NonNull TextView transName) {
    this.rootView = rootView;
    this.downloadCancelBtn = downloadCancelBtn;
    this.fileDownloadPercent = fileDownloadPercent;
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
  public static NotificationExpandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationExpandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, because inflating with attach set to
    // true would return the parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.notification_expand_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationExpandLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it just searched
    // for, so the exception names the first missing view in lookup order.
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

      // Optional view, may be absent in some layout variants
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

      // The cast assumes the root is a RelativeLayout; a different root type fails here with
      // ClassCastException instead of the missing-view message.
      return new NotificationExpandLayoutBinding((RelativeLayout) rootView, downloadCancelBtn,
          fileDownloadPercent, imageView1, progressBar, transCount, transName);
    }
    // Example: if trans_count is absent but the earlier views exist, id equals R.id.trans_count at
    // the break, and the message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
