/*
 * Wraps a LinearLayout screen holding a TextView, a divider View, a Toolbar and a RecyclerView in
 * typed references. inflate builds the tree from the layout resource and hands its root to bind.
 * bind resolves the four children by id in field order. It either returns a binding holding all of
 * them or throws NullPointerException naming the first id it could not find.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ActivitiyFeedgroupBookmarkFinderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBookmarkFolder;

  /**
   * Held as a plain View, so any view class at that id is accepted.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView userList;

  private ActivitiyFeedgroupBookmarkFinderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addBookmarkFolder, @NonNull View bottomDivider,
      @NonNull Toolbar toolbar, @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.addBookmarkFolder = addBookmarkFolder;
    this.bottomDivider = bottomDivider;
    this.toolbar = toolbar;
    this.userList = userList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiyFeedgroupBookmarkFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiyFeedgroupBookmarkFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. With attach false, the call returns the
    // inflated root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.activitiy_feedgroup_bookmark_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiyFeedgroupBookmarkFinderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addBookmarkFolder;
      TextView addBookmarkFolder = (TextView) rootView.findViewById(id);
      if (addBookmarkFolder == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      // Unlike the other lookups there is no cast, so only a missing view can make this step fail.
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      // This id comes from com.peltavex.teamup.hshi.R while the others use com.peltavex.teamup.R. The lookup
      // only succeeds if its value matches the id set in the inflated layout.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userList;
      RecyclerView userList = (RecyclerView) rootView.findViewById(id);
      if (userList == null) {
        break missingId;
      }

      return new ActivitiyFeedgroupBookmarkFinderBinding((LinearLayout) rootView, addBookmarkFolder,
          bottomDivider, toolbar, userList);
    }
    // Reached only through a break. For example, if the toolbar lookup fails, id still holds the
    // toolbar id and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
