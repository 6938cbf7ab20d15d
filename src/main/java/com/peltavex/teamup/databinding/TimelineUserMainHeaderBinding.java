/*
 * Binds the timeline_user_main_header layout, exposing a RelativeLayout header, an ImageView and
 * three TextViews for email, invite and username under a LinearLayout root. inflate builds the
 * view tree and passes the root to bind, which resolves the five children in a fixed order. A
 * binding comes back only when all are found; otherwise bind throws naming the first absent ID, so
 * callers never see null fields.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class TimelineUserMainHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Carries the same resource name as the layout but is an ID inside it. bind requires a
   * RelativeLayout with this ID to be found from the root.
   */
  @NonNull
  public final RelativeLayout timelineUserMainHeader;

  @NonNull
  public final TextView timelineUserMainHeaderEmail;

  @NonNull
  public final ImageView timelineUserMainHeaderImage;

  @NonNull
  public final TextView timelineUserMainHeaderInvite;

  @NonNull
  public final TextView timelineUserMainHeaderUsername;

  private TimelineUserMainHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout timelineUserMainHeader,
      @NonNull TextView timelineUserMainHeaderEmail,
      @NonNull ImageView timelineUserMainHeaderImage,
      @NonNull TextView timelineUserMainHeaderInvite,
      @NonNull TextView timelineUserMainHeaderUsername) {
    this.rootView = rootView;
    this.timelineUserMainHeader = timelineUserMainHeader;
    this.timelineUserMainHeaderEmail = timelineUserMainHeaderEmail;
    this.timelineUserMainHeaderImage = timelineUserMainHeaderImage;
    this.timelineUserMainHeaderInvite = timelineUserMainHeaderInvite;
    this.timelineUserMainHeaderUsername = timelineUserMainHeaderUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineUserMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineUserMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the root is added to parent below only if attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.timeline_user_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineUserMainHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its ID in id first, so a break leaves id pointing at the view that was
    // null.
    missingId: {
      id = R.id.timeline_user_main_header;
      RelativeLayout timelineUserMainHeader = rootView.findViewById(id);
      if (timelineUserMainHeader == null) {
        break missingId;
      }

      id = R.id.timeline_user_main_header_email;
      TextView timelineUserMainHeaderEmail = rootView.findViewById(id);
      if (timelineUserMainHeaderEmail == null) {
        break missingId;
      }

      id = R.id.timeline_user_main_header_image;
      ImageView timelineUserMainHeaderImage = rootView.findViewById(id);
      if (timelineUserMainHeaderImage == null) {
        break missingId;
      }

      id = R.id.timeline_user_main_header_invite;
      TextView timelineUserMainHeaderInvite = rootView.findViewById(id);
      if (timelineUserMainHeaderInvite == null) {
        break missingId;
      }

      id = R.id.timeline_user_main_header_username;
      TextView timelineUserMainHeaderUsername = rootView.findViewById(id);
      if (timelineUserMainHeaderUsername == null) {
        break missingId;
      }

      return new TimelineUserMainHeaderBinding((LinearLayout) rootView, timelineUserMainHeader,
          timelineUserMainHeaderEmail, timelineUserMainHeaderImage, timelineUserMainHeaderInvite,
          timelineUserMainHeaderUsername);
    }
    // Traced example: the header, email and image are found but timeline_user_main_header_invite
    // is absent. The block breaks at the fourth lookup, the username is never checked, and the
    // message names the invite ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
