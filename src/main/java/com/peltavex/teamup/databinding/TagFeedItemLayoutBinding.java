/*
 * Gives typed access to four text views under a LinearLayout root. inflate builds the tree and
 * passes it to bind, which looks up content, group name, name and number in that order and stops
 * at the first absent one with a NullPointerException naming it. The layout and the view ids are
 * read from different classes, so a change to either must keep them matched.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class TagFeedItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagFeedItemContent;

  @NonNull
  public final TextView tagFeedItemGroupname;

  @NonNull
  public final TextView tagFeedItemName;

  @NonNull
  public final TextView tagFeedItemNumber;

  private TagFeedItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tagFeedItemContent, @NonNull TextView tagFeedItemGroupname,
      @NonNull TextView tagFeedItemName, @NonNull TextView tagFeedItemNumber) {
    this.rootView = rootView;
    this.tagFeedItemContent = tagFeedItemContent;
    this.tagFeedItemGroupname = tagFeedItemGroupname;
    this.tagFeedItemName = tagFeedItemName;
    this.tagFeedItemNumber = tagFeedItemNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagFeedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagFeedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from the parent without adding
    // it, so bind receives the layout root; addView then attaches it, and a true flag with a null
    // parent throws.
    View root = inflater.inflate(R.layout.tag_feed_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagFeedItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // These ids come from com.peltavex.teamup.hshi.R, not the imported R. The inflated layout must
      // carry those id values, or every lookup reports missing.
      id = com.peltavex.teamup.hshi.R.id.tag_feed_item_content;
      TextView tagFeedItemContent = rootView.findViewById(id);
      if (tagFeedItemContent == null) {
        break missingId;
      }
      id = com.peltavex.teamup.hshi.R.id.tag_feed_item_groupname;
      TextView tagFeedItemGroupname = rootView.findViewById(id);
      if (tagFeedItemGroupname == null) {
        break missingId;
      }
      id = com.peltavex.teamup.hshi.R.id.tag_feed_item_name;
      TextView tagFeedItemName = rootView.findViewById(id);
      if (tagFeedItemName == null) {
        break missingId;
      }
      id = com.peltavex.teamup.hshi.R.id.tag_feed_item_number;
      TextView tagFeedItemNumber = rootView.findViewById(id);
      if (tagFeedItemNumber == null) {
        break missingId;
      }
      // The cast runs only after all four lookups pass, and a root that is not a LinearLayout then
      // throws ClassCastException.
      return new TagFeedItemLayoutBinding((LinearLayout) rootView, tagFeedItemContent,
          tagFeedItemGroupname, tagFeedItemName, tagFeedItemNumber);
    }
    // If the id is absent from the app's resources, getResourceName throws
    // Resources.NotFoundException instead of this error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
