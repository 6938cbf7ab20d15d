/*
 * Wraps one layout in typed fields for its root and four children. inflate builds the tree and
 * forwards its root to bind. bind looks up download, more, open and savecloud in that order; the
 * first absent one ends the lookups and is named in a NullPointerException. The root is also kept
 * as the container field, so that field and getRoot() refer to one view.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class TeamfileBottomMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the cast root in bind, so it is the same view that getRoot() returns.
   */
  @NonNull
  public final LinearLayout teamfileBottomContainer;

  @NonNull
  public final LinearLayout teamfileBottomDownload;

  @NonNull
  public final ImageButton teamfileBottomMore;

  @NonNull
  public final LinearLayout teamfileBottomOpen;

  @NonNull
  public final LinearLayout teamfileBottomSavecloud;

  private TeamfileBottomMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout teamfileBottomContainer,
      @NonNull LinearLayout teamfileBottomDownload, @NonNull ImageButton teamfileBottomMore,
      @NonNull LinearLayout teamfileBottomOpen,
      @NonNull LinearLayout teamfileBottomSavecloud) {
    this.rootView = rootView;
    this.teamfileBottomContainer = teamfileBottomContainer;
    this.teamfileBottomDownload = teamfileBottomDownload;
    this.teamfileBottomMore = teamfileBottomMore;
    this.teamfileBottomOpen = teamfileBottomOpen;
    this.teamfileBottomSavecloud = teamfileBottomSavecloud;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamfileBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamfileBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root even when a parent is given, which bind
    // needs; the parent then only supplies layout params.
    View root = inflater.inflate(R.layout.teamfile_bottom_menu_layout, parent, false);
    if (attachToParent) {
      // Reached only when asked to attach; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamfileBottomMenuLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException, not the
      // missing-view error.
      LinearLayout teamfileBottomContainer = (LinearLayout) rootView;
      // Download, open and savecloud ids come from com.peltavex.teamup.hshi.R, and the layout must use
      // those values for the lookups to succeed.
      id = com.peltavex.teamup.hshi.R.id.teamfile_bottom_download;
      LinearLayout teamfileBottomDownload = rootView.findViewById(id);
      if (teamfileBottomDownload == null) {
        break missingId;
      }
      // Unlike the other three ids, this one comes from the imported class, so the layout must
      // match both sources.
      id = R.id.teamfile_bottom_more;
      ImageButton teamfileBottomMore = rootView.findViewById(id);
      if (teamfileBottomMore == null) {
        break missingId;
      }
      id = com.peltavex.teamup.hshi.R.id.teamfile_bottom_open;
      LinearLayout teamfileBottomOpen = rootView.findViewById(id);
      if (teamfileBottomOpen == null) {
        break missingId;
      }
      id = com.peltavex.teamup.hshi.R.id.teamfile_bottom_savecloud;
      LinearLayout teamfileBottomSavecloud = rootView.findViewById(id);
      if (teamfileBottomSavecloud == null) {
        break missingId;
      }
      return new TeamfileBottomMenuLayoutBinding((LinearLayout) rootView, teamfileBottomContainer,
          teamfileBottomDownload, teamfileBottomMore, teamfileBottomOpen, teamfileBottomSavecloud);
    }
    // If savecloud alone is missing, id holds the savecloud id and the message names it, after the
    // three earlier views were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
