/*
 * Holds typed references to the views of the timeline_group_main_header layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate overloads, both
 * of which end in bind, or pass an already inflated view straight to bind. bind resolves sixteen
 * child views by id, in the same order as the fields, and throws a NullPointerException naming the
 * first id it cannot find. A finished binding therefore never holds a null field, and it keeps no
 * state beyond these references; getRoot returns the very view that bind received.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public final class TimelineGroupMainHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupFeedCountIconImageView;

  @NonNull
  public final TextView groupFeedCountTextView;

  @NonNull
  public final ImageView groupIsPublicIconImageView;

  @NonNull
  public final TextView groupIsPublicTextView;

  @NonNull
  public final ImageView groupUserCountIconImageView;

  @NonNull
  public final Button subscribePublicGroupToggleButton;

  @NonNull
  public final ImageButton timelineGroupMainHeaderBookmark;

  /**
   * Typed as the app's own JRCircleImageView rather than a platform view, so the layout must
   * declare that class, or a subclass, under this id.
   */
  @NonNull
  public final JRCircleImageView timelineGroupMainHeaderCircleImage;

  @NonNull
  public final ImageButton timelineGroupMainHeaderColleague;

  @NonNull
  public final TextView timelineGroupMainHeaderGroupDescription;

  @NonNull
  public final TextView timelineGroupMainHeaderGroupname;

  @NonNull
  public final ImageButton timelineGroupMainHeaderHistory;

  @NonNull
  public final ImageView timelineGroupMainHeaderImage;

  /**
   * A ListView nested inside the header; nothing here sets its adapter, so it shows no rows until
   * the caller supplies one.
   */
  @NonNull
  public final ListView timelineGroupMainHeaderPins;

  @NonNull
  public final ImageButton timelineGroupMainHeaderSetting;

  @NonNull
  public final TextView timelineGroupMainHeaderUsercount;

  /**
   * Private, so instances come only from bind; it stores each view as given and checks nothing,
   * relying on bind to have already rejected missing views.
   */
  private TimelineGroupMainHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView groupFeedCountIconImageView, @NonNull TextView groupFeedCountTextView,
      @NonNull ImageView groupIsPublicIconImageView, @NonNull TextView groupIsPublicTextView,
      @NonNull ImageView groupUserCountIconImageView,
      @NonNull Button subscribePublicGroupToggleButton,
      @NonNull ImageButton timelineGroupMainHeaderBookmark,
      @NonNull JRCircleImageView timelineGroupMainHeaderCircleImage,
      @NonNull ImageButton timelineGroupMainHeaderColleague,
      @NonNull TextView timelineGroupMainHeaderGroupDescription,
      @NonNull TextView timelineGroupMainHeaderGroupname,
      @NonNull ImageButton timelineGroupMainHeaderHistory,
      @NonNull ImageView timelineGroupMainHeaderImage, @NonNull ListView timelineGroupMainHeaderPins,
      @NonNull ImageButton timelineGroupMainHeaderSetting,
      @NonNull TextView timelineGroupMainHeaderUsercount) {
    this.rootView = rootView;
    this.groupFeedCountIconImageView = groupFeedCountIconImageView;
    this.groupFeedCountTextView = groupFeedCountTextView;
    this.groupIsPublicIconImageView = groupIsPublicIconImageView;
    this.groupIsPublicTextView = groupIsPublicTextView;
    this.groupUserCountIconImageView = groupUserCountIconImageView;
    this.subscribePublicGroupToggleButton = subscribePublicGroupToggleButton;
    this.timelineGroupMainHeaderBookmark = timelineGroupMainHeaderBookmark;
    this.timelineGroupMainHeaderCircleImage = timelineGroupMainHeaderCircleImage;
    this.timelineGroupMainHeaderColleague = timelineGroupMainHeaderColleague;
    this.timelineGroupMainHeaderGroupDescription = timelineGroupMainHeaderGroupDescription;
    this.timelineGroupMainHeaderGroupname = timelineGroupMainHeaderGroupname;
    this.timelineGroupMainHeaderHistory = timelineGroupMainHeaderHistory;
    this.timelineGroupMainHeaderImage = timelineGroupMainHeaderImage;
    this.timelineGroupMainHeaderPins = timelineGroupMainHeaderPins;
    this.timelineGroupMainHeaderSetting = timelineGroupMainHeaderSetting;
    this.timelineGroupMainHeaderUsercount = timelineGroupMainHeaderUsercount;
  }

  /**
   * Returns the view bind received; this is the view to attach to a window or parent, since the
   * other fields are all descendants of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
   * against any container, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static TimelineGroupMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is still passed to the inflater but with attaching off, so the root
   * gets layout params that parent produces. attachToParent true with a null parent reaches
   * parent.addView.
   */
  @NonNull
  public static TimelineGroupMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timeline_group_main_header, parent, false);
    // Adding the view by hand after inflation keeps root pointing at the layout's own root;
    // inflating with attaching on would return the parent instead, and bind would then look up ids
    // and cast from the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineGroupMainHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.group_feed_count_icon_image_view;
      ImageView groupFeedCountIconImageView = rootView.findViewById(id);
      if (groupFeedCountIconImageView == null) {
        break missingId;
      }

      id = R.id.group_feed_count_text_view;
      TextView groupFeedCountTextView = rootView.findViewById(id);
      if (groupFeedCountTextView == null) {
        break missingId;
      }

      id = R.id.group_is_public_icon_image_view;
      ImageView groupIsPublicIconImageView = rootView.findViewById(id);
      if (groupIsPublicIconImageView == null) {
        break missingId;
      }

      id = R.id.group_is_public_text_view;
      TextView groupIsPublicTextView = rootView.findViewById(id);
      if (groupIsPublicTextView == null) {
        break missingId;
      }

      id = R.id.group_user_count_icon_image_view;
      ImageView groupUserCountIconImageView = rootView.findViewById(id);
      if (groupUserCountIconImageView == null) {
        break missingId;
      }

      id = R.id.subscribe_public_group_toggle_button;
      Button subscribePublicGroupToggleButton = rootView.findViewById(id);
      if (subscribePublicGroupToggleButton == null) {
        break missingId;
      }

      id = R.id.timeline_group_main_header_bookmark;
      ImageButton timelineGroupMainHeaderBookmark = rootView.findViewById(id);
      if (timelineGroupMainHeaderBookmark == null) {
        break missingId;
      }

      id = R.id.timeline_group_main_header_circle_image;
      // If the view under this id is not a JRCircleImageView, the implicit cast on this assignment
      // throws ClassCastException instead of taking the missing-view path.
      JRCircleImageView timelineGroupMainHeaderCircleImage = rootView.findViewById(id);
      if (timelineGroupMainHeaderCircleImage == null) {
        break missingId;
      }

      id = R.id.timeline_group_main_header_colleague;
      ImageButton timelineGroupMainHeaderColleague = rootView.findViewById(id);
      if (timelineGroupMainHeaderColleague == null) {
        break missingId;
      }

      id = R.id.timeline_group_main_header_group_description;
      TextView timelineGroupMainHeaderGroupDescription = rootView.findViewById(id);
      if (timelineGroupMainHeaderGroupDescription == null) {
        break missingId;
      }

      id = R.id.timeline_group_main_header_groupname;
      TextView timelineGroupMainHeaderGroupname = rootView.findViewById(id);
      if (timelineGroupMainHeaderGroupname == null) {
        break missingId;
      }

      id = R.id.timeline_group_main_header_history;
      ImageButton timelineGroupMainHeaderHistory = rootView.findViewById(id);
      if (timelineGroupMainHeaderHistory == null) {
        break missingId;
      }

      id = R.id.timeline_group_main_header_image;
      ImageView timelineGroupMainHeaderImage = rootView.findViewById(id);
      if (timelineGroupMainHeaderImage == null) {
        break missingId;
      }

      id = R.id.timeline_group_main_header_pins;
      // A ListView found here must sit inside this header's own subtree; a list elsewhere on
      // screen with the same id is not seen, because the search starts at rootView.
      ListView timelineGroupMainHeaderPins = rootView.findViewById(id);
      if (timelineGroupMainHeaderPins == null) {
        break missingId;
      }

      id = R.id.timeline_group_main_header_setting;
      ImageButton timelineGroupMainHeaderSetting = rootView.findViewById(id);
      if (timelineGroupMainHeaderSetting == null) {
        break missingId;
      }

      id = R.id.timeline_group_main_header_usercount;
      TextView timelineGroupMainHeaderUsercount = rootView.findViewById(id);
      if (timelineGroupMainHeaderUsercount == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root is cast last, so a missing child
      // is reported before a wrong root type would be.
      return new TimelineGroupMainHeaderBinding((LinearLayout) rootView,
          groupFeedCountIconImageView, groupFeedCountTextView, groupIsPublicIconImageView,
          groupIsPublicTextView, groupUserCountIconImageView, subscribePublicGroupToggleButton,
          timelineGroupMainHeaderBookmark, timelineGroupMainHeaderCircleImage,
          timelineGroupMainHeaderColleague, timelineGroupMainHeaderGroupDescription,
          timelineGroupMainHeaderGroupname, timelineGroupMainHeaderHistory,
          timelineGroupMainHeaderImage, timelineGroupMainHeaderPins, timelineGroupMainHeaderSetting,
          timelineGroupMainHeaderUsercount);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns that
    // number into its full package:type/entry name for the message, and it would itself throw
    // Resources.NotFoundException if the id had no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
