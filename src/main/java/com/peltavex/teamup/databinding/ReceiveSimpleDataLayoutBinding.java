/*
 * Binds receive_simple_data_layout, rooted in a FrameLayout, which holds a toolbar, a progress
 * bar, a content frame, top, selected-item and bottom containers, and two tabs, groupfeed and
 * room, each with its own text view. Instances come only from bind, reached directly or through
 * inflate; bind resolves the ten views in field order and throws a NullPointerException with the
 * resource name of the first one absent. The root is kept privately and returned by getRoot typed
 * as FrameLayout.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ReceiveSimpleDataLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LinearLayout, so the layout's element for this ID must be a LinearLayout or subclass;
   * a mismatch fails at the assignment from findViewById with ClassCastException.
   */
  @NonNull
  public final LinearLayout shareBottomBtn;

  @NonNull
  public final FrameLayout shareContent;

  @NonNull
  public final LinearLayout shareGroupfeedTab;

  @NonNull
  public final TextView shareGroupfeedTabText;

  @NonNull
  public final ProgressBar shareProgress;

  @NonNull
  public final LinearLayout shareRoomTab;

  @NonNull
  public final TextView shareRoomTabText;

  @NonNull
  public final LinearLayout shareSelectedItemContainer;

  @NonNull
  public final LinearLayout shareTopContainer;

  @NonNull
  public final Toolbar toolbar;

  private ReceiveSimpleDataLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout shareBottomBtn, @NonNull FrameLayout shareContent,
      @NonNull LinearLayout shareGroupfeedTab, @NonNull TextView shareGroupfeedTabText,
      @NonNull ProgressBar shareProgress, @NonNull LinearLayout shareRoomTab,
      @NonNull TextView shareRoomTabText, @NonNull LinearLayout shareSelectedItemContainer,
      @NonNull LinearLayout shareTopContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.shareBottomBtn = shareBottomBtn;
    this.shareContent = shareContent;
    this.shareGroupfeedTab = shareGroupfeedTab;
    this.shareGroupfeedTabText = shareGroupfeedTabText;
    this.shareProgress = shareProgress;
    this.shareRoomTab = shareRoomTab;
    this.shareRoomTabText = shareRoomTabText;
    this.shareSelectedItemContainer = shareSelectedItemContainer;
    this.shareTopContainer = shareTopContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveSimpleDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveSimpleDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while inflate still
    // returns the new FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.receive_simple_data_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveSimpleDataLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with id holding the missing view's ID.
    int id;
    missingId: {
      // IDs are set just before each lookup so the error branch reports the one that failed; with
      // several missing, the earliest here is named.
      id = R.id.share_bottom_btn;
      LinearLayout shareBottomBtn = rootView.findViewById(id);
      if (shareBottomBtn == null) {
        break missingId;
      }

      id = R.id.share_content;
      FrameLayout shareContent = rootView.findViewById(id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.share_groupfeed_tab;
      LinearLayout shareGroupfeedTab = rootView.findViewById(id);
      if (shareGroupfeedTab == null) {
        break missingId;
      }

      id = R.id.share_groupfeed_tab_text;
      TextView shareGroupfeedTabText = rootView.findViewById(id);
      if (shareGroupfeedTabText == null) {
        break missingId;
      }

      // Like every field here, shareProgress is required: a layout variant that omits it makes
      // bind throw rather than leaving the field null.
      id = R.id.share_progress;
      ProgressBar shareProgress = rootView.findViewById(id);
      if (shareProgress == null) {
        break missingId;
      }

      id = R.id.share_room_tab;
      LinearLayout shareRoomTab = rootView.findViewById(id);
      if (shareRoomTab == null) {
        break missingId;
      }

      id = R.id.share_room_tab_text;
      TextView shareRoomTabText = rootView.findViewById(id);
      if (shareRoomTabText == null) {
        break missingId;
      }

      id = R.id.share_selected_item_container;
      LinearLayout shareSelectedItemContainer = rootView.findViewById(id);
      if (shareSelectedItemContainer == null) {
        break missingId;
      }

      id = R.id.share_top_container;
      LinearLayout shareTopContainer = rootView.findViewById(id);
      if (shareTopContainer == null) {
        break missingId;
      }

      // The toolbar ID is taken from com.peltavex.teamup.hshi.R, unlike the share_* IDs above. The
      // layout's toolbar must use that ID.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fixes the layout's root as a FrameLayout; all ten view arguments are non-null,
      // matching the @NonNull fields.
      return new ReceiveSimpleDataLayoutBinding((FrameLayout) rootView, shareBottomBtn, shareContent,
          shareGroupfeedTab, shareGroupfeedTabText, shareProgress, shareRoomTab, shareRoomTabText,
          shareSelectedItemContainer, shareTopContainer, toolbar);
    }
    // getResourceName converts the failing id to package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
