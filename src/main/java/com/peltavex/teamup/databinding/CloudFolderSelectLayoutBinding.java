/*
 * Holds direct references to the views of the cloud_folder_select_layout tree: a bottom
 * LinearLayout button, two TextViews, a ProgressBar, a RecyclerView and a Toolbar. Callers
 * therefore avoid repeated findViewById lookups. Both inflate overloads end in bind, which
 * resolves every view once and either returns a fully populated binding or throws, so an instance
 * never holds a null field. The root must be a LinearLayout, because bind casts it without
 * checking.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class CloudFolderSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cloudFolderSelectBottomBtn;

  @NonNull
  public final TextView cloudFolderSelectBottomText;

  @NonNull
  public final TextView cloudFolderSelectPath;

  @NonNull
  public final ProgressBar cloudFolderSelectProgress;

  @NonNull
  public final RecyclerView cloudFolderSelectRecyclerview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already null-checked every reference it
   * passes in.
   */
  private CloudFolderSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cloudFolderSelectBottomBtn,
      @NonNull TextView cloudFolderSelectBottomText, @NonNull TextView cloudFolderSelectPath,
      @NonNull ProgressBar cloudFolderSelectProgress,
      @NonNull RecyclerView cloudFolderSelectRecyclerview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cloudFolderSelectBottomBtn = cloudFolderSelectBottomBtn;
    this.cloudFolderSelectBottomText = cloudFolderSelectBottomText;
    this.cloudFolderSelectPath = cloudFolderSelectPath;
    this.cloudFolderSelectProgress = cloudFolderSelectProgress;
    this.cloudFolderSelectRecyclerview = cloudFolderSelectRecyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudFolderSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudFolderSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, so inflate
    // returns the layout's own root rather than the parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.cloud_folder_select_layout, parent, false);
    // Attaching is done separately and only on request; with attachToParent true the parent must
    // be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudFolderSelectLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Each lookup breaks out of this labeled block on a null result. Leaving the block that way
    // skips the return and falls through to the throw below.
    missingId: {
      id = R.id.cloud_folder_select_bottom_btn;
      LinearLayout cloudFolderSelectBottomBtn = rootView.findViewById(id);
      if (cloudFolderSelectBottomBtn == null) {
        break missingId;
      }

      id = R.id.cloud_folder_select_bottom_text;
      TextView cloudFolderSelectBottomText = rootView.findViewById(id);
      if (cloudFolderSelectBottomText == null) {
        break missingId;
      }

      id = R.id.cloud_folder_select_path;
      TextView cloudFolderSelectPath = rootView.findViewById(id);
      if (cloudFolderSelectPath == null) {
        break missingId;
      }

      id = R.id.cloud_folder_select_progress;
      ProgressBar cloudFolderSelectProgress = rootView.findViewById(id);
      if (cloudFolderSelectProgress == null) {
        break missingId;
      }

      id = R.id.cloud_folder_select_recyclerview;
      RecyclerView cloudFolderSelectRecyclerview = rootView.findViewById(id);
      if (cloudFolderSelectRecyclerview == null) {
        break missingId;
      }

      // This id comes from com.peltavex.teamup.hshi.R rather than the app's R class, so the layout must
      // declare the toolbar under that id.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new CloudFolderSelectLayoutBinding((LinearLayout) rootView, cloudFolderSelectBottomBtn,
          cloudFolderSelectBottomText, cloudFolderSelectPath, cloudFolderSelectProgress,
          cloudFolderSelectRecyclerview, toolbar);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message. For example, if the path TextView is absent, id is left at cloud_folder_select_path
    // and that name is reported. The progress bar, list and toolbar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
