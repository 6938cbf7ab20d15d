/*
 * Gives typed access to the timeline_header_team layout: a LinearLayout root, a RelativeLayout and
 * the image and text views of the team header. Both inflate overloads inflate the layout without
 * attaching it and pass it to bind. bind resolves eight child views by id, in field order, and
 * throws a NullPointerException with the resource name of the first one absent. A binding
 * therefore exists only with all eight fields set, and it holds nothing beyond these view
 * references, with getRoot giving back the view bind was called with.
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

public final class TimelineHeaderTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a field, like the leaf views, so callers can change its visibility or layout as a
   * unit; it is typed RelativeLayout, so the layout must use that class for this id.
   */
  @NonNull
  public final RelativeLayout timelineHeaderTeamContentContainer;

  @NonNull
  public final ImageView timelineHeaderTeamImage;

  @NonNull
  public final TextView timelineHeaderTeamInvite;

  @NonNull
  public final TextView timelineHeaderTeamLicensetype;

  @NonNull
  public final TextView timelineHeaderTeamNeedtopay;

  @NonNull
  public final TextView timelineHeaderTeamTeamname;

  @NonNull
  public final TextView timelineHeaderTeamUsercount;

  /**
   * An ImageView separate from the count text; bind requires it to exist even though nothing here
   * sets what it shows.
   */
  @NonNull
  public final ImageView timelineHeaderTeamUsercountError;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view, and it stores
   * the views with no further checks.
   */
  private TimelineHeaderTeamBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout timelineHeaderTeamContentContainer,
      @NonNull ImageView timelineHeaderTeamImage, @NonNull TextView timelineHeaderTeamInvite,
      @NonNull TextView timelineHeaderTeamLicensetype,
      @NonNull TextView timelineHeaderTeamNeedtopay, @NonNull TextView timelineHeaderTeamTeamname,
      @NonNull TextView timelineHeaderTeamUsercount,
      @NonNull ImageView timelineHeaderTeamUsercountError) {
    this.rootView = rootView;
    this.timelineHeaderTeamContentContainer = timelineHeaderTeamContentContainer;
    this.timelineHeaderTeamImage = timelineHeaderTeamImage;
    this.timelineHeaderTeamInvite = timelineHeaderTeamInvite;
    this.timelineHeaderTeamLicensetype = timelineHeaderTeamLicensetype;
    this.timelineHeaderTeamNeedtopay = timelineHeaderTeamNeedtopay;
    this.timelineHeaderTeamTeamname = timelineHeaderTeamTeamname;
    this.timelineHeaderTeamUsercount = timelineHeaderTeamUsercount;
    this.timelineHeaderTeamUsercountError = timelineHeaderTeamUsercountError;
  }

  /**
   * Returns the view given to bind, cast to LinearLayout; all other fields are views found inside
   * it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineHeaderTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineHeaderTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off lets the inflater build the right layout params while
    // keeping root as the layout's own root, which bind needs for its lookups and cast.
    View root = inflater.inflate(R.layout.timeline_header_team, parent, false);
    // attachToParent true with a null parent reaches parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineHeaderTeamBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.timeline_header_team_content_container;
      // The lookups stop at the first failure, so when several ids are missing only this earliest
      // one is reported; later lookups are not attempted.
      RelativeLayout timelineHeaderTeamContentContainer = rootView.findViewById(id);
      if (timelineHeaderTeamContentContainer == null) {
        break missingId;
      }

      id = R.id.timeline_header_team_image;
      ImageView timelineHeaderTeamImage = rootView.findViewById(id);
      if (timelineHeaderTeamImage == null) {
        break missingId;
      }

      id = R.id.timeline_header_team_invite;
      TextView timelineHeaderTeamInvite = rootView.findViewById(id);
      if (timelineHeaderTeamInvite == null) {
        break missingId;
      }

      id = R.id.timeline_header_team_licensetype;
      TextView timelineHeaderTeamLicensetype = rootView.findViewById(id);
      if (timelineHeaderTeamLicensetype == null) {
        break missingId;
      }

      id = R.id.timeline_header_team_needtopay;
      TextView timelineHeaderTeamNeedtopay = rootView.findViewById(id);
      if (timelineHeaderTeamNeedtopay == null) {
        break missingId;
      }

      id = R.id.timeline_header_team_teamname;
      TextView timelineHeaderTeamTeamname = rootView.findViewById(id);
      if (timelineHeaderTeamTeamname == null) {
        break missingId;
      }

      id = R.id.timeline_header_team_usercount;
      TextView timelineHeaderTeamUsercount = rootView.findViewById(id);
      if (timelineHeaderTeamUsercount == null) {
        break missingId;
      }

      // Last lookup; if it returns null, the id still held in id is this one, and that is what the
      // exception names.
      id = R.id.timeline_header_team_usercount_error;
      ImageView timelineHeaderTeamUsercountError = rootView.findViewById(id);
      if (timelineHeaderTeamUsercountError == null) {
        break missingId;
      }

      // Reached only when all eight views are found; the root cast comes last, so a missing child
      // is reported before a wrong root type.
      return new TimelineHeaderTeamBinding((LinearLayout) rootView,
          timelineHeaderTeamContentContainer, timelineHeaderTeamImage, timelineHeaderTeamInvite,
          timelineHeaderTeamLicensetype, timelineHeaderTeamNeedtopay, timelineHeaderTeamTeamname,
          timelineHeaderTeamUsercount, timelineHeaderTeamUsercountError);
    }
    // getResourceName converts the failing numeric id into its full resource name for the message,
    // and would throw Resources.NotFoundException itself if the id had no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
