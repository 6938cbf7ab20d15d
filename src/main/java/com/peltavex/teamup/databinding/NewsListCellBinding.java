/*
 * Wraps the fourteen child views of R.layout.news_list_cell, a list row with a front layout
 * (profile, title, group name, content, time, check icon) and a back layout (cancel, delete and
 * unread actions), in typed, non-null fields. Both inflate overloads produce the row's root and
 * pass it to bind, and bind is also how an existing row view, such as one reused by an adapter,
 * can be wrapped again. bind checks every ID in declaration order and throws, naming the first one
 * missing, so a binding never holds a partial set of views.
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
import com.peltavex.teamup.custom.JRCircleImageView;

public final class NewsListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsCellBackCancel;

  @NonNull
  public final TextView newsCellBackDelete;

  @NonNull
  public final RelativeLayout newsCellBackLayout;

  @NonNull
  public final TextView newsCellBackNoread;

  @NonNull
  public final LinearLayout newsCellCheckContainer;

  @NonNull
  public final ImageView newsCellCheckicon;

  @NonNull
  public final TextView newsCellContent;

  @NonNull
  public final LinearLayout newsCellContentContainer;

  @NonNull
  public final LinearLayout newsCellFrontLayout;

  @NonNull
  public final TextView newsCellGroupname;

  /**
   * Typed as the project's JRCircleImageView. The generic findViewById result is cast at
   * assignment, so a view of another class under this ID throws ClassCastException instead of
   * being treated as missing.
   */
  @NonNull
  public final JRCircleImageView newsCellProfile;

  @NonNull
  public final LinearLayout newsCellProfileContainer;

  @NonNull
  public final TextView newsCellTime;

  @NonNull
  public final TextView newsCellTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private NewsListCellBinding(@NonNull LinearLayout rootView, @NonNull TextView newsCellBackCancel,
      @NonNull TextView newsCellBackDelete, @NonNull RelativeLayout newsCellBackLayout,
      @NonNull TextView newsCellBackNoread, @NonNull LinearLayout newsCellCheckContainer,
      @NonNull ImageView newsCellCheckicon, @NonNull TextView newsCellContent,
      @NonNull LinearLayout newsCellContentContainer, @NonNull LinearLayout newsCellFrontLayout,
      @NonNull TextView newsCellGroupname, @NonNull JRCircleImageView newsCellProfile,
      @NonNull LinearLayout newsCellProfileContainer, @NonNull TextView newsCellTime,
      @NonNull TextView newsCellTitle) {
    this.rootView = rootView;
    this.newsCellBackCancel = newsCellBackCancel;
    this.newsCellBackDelete = newsCellBackDelete;
    this.newsCellBackLayout = newsCellBackLayout;
    this.newsCellBackNoread = newsCellBackNoread;
    this.newsCellCheckContainer = newsCellCheckContainer;
    this.newsCellCheckicon = newsCellCheckicon;
    this.newsCellContent = newsCellContent;
    this.newsCellContentContainer = newsCellContentContainer;
    this.newsCellFrontLayout = newsCellFrontLayout;
    this.newsCellGroupname = newsCellGroupname;
    this.newsCellProfile = newsCellProfile;
    this.newsCellProfileContainer = newsCellProfileContainer;
    this.newsCellTime = newsCellTime;
    this.newsCellTitle = newsCellTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached. The caller must add getRoot to a container or return it from an
    // adapter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params from its container
    // while still returning the row root for bind. If attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.news_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListCellBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    // A lookup that returns null breaks out of this block with id still set to that lookup's ID,
    // which skips the return below.
    missingId: {
      id = R.id.news_cell_back_cancel;
      TextView newsCellBackCancel = rootView.findViewById(id);
      if (newsCellBackCancel == null) {
        break missingId;
      }

      id = R.id.news_cell_back_delete;
      TextView newsCellBackDelete = rootView.findViewById(id);
      if (newsCellBackDelete == null) {
        break missingId;
      }

      id = R.id.news_cell_back_layout;
      RelativeLayout newsCellBackLayout = rootView.findViewById(id);
      if (newsCellBackLayout == null) {
        break missingId;
      }

      id = R.id.news_cell_back_noread;
      TextView newsCellBackNoread = rootView.findViewById(id);
      if (newsCellBackNoread == null) {
        break missingId;
      }

      id = R.id.news_cell_check_container;
      LinearLayout newsCellCheckContainer = rootView.findViewById(id);
      if (newsCellCheckContainer == null) {
        break missingId;
      }

      id = R.id.news_cell_checkicon;
      ImageView newsCellCheckicon = rootView.findViewById(id);
      if (newsCellCheckicon == null) {
        break missingId;
      }

      id = R.id.news_cell_content;
      TextView newsCellContent = rootView.findViewById(id);
      if (newsCellContent == null) {
        break missingId;
      }

      id = R.id.news_cell_content_container;
      LinearLayout newsCellContentContainer = rootView.findViewById(id);
      if (newsCellContentContainer == null) {
        break missingId;
      }

      id = R.id.news_cell_front_layout;
      LinearLayout newsCellFrontLayout = rootView.findViewById(id);
      if (newsCellFrontLayout == null) {
        break missingId;
      }

      id = R.id.news_cell_groupname;
      TextView newsCellGroupname = rootView.findViewById(id);
      if (newsCellGroupname == null) {
        break missingId;
      }

      id = R.id.news_cell_profile;
      JRCircleImageView newsCellProfile = rootView.findViewById(id);
      if (newsCellProfile == null) {
        break missingId;
      }

      id = R.id.news_cell_profile_container;
      LinearLayout newsCellProfileContainer = rootView.findViewById(id);
      if (newsCellProfileContainer == null) {
        break missingId;
      }

      id = R.id.news_cell_time;
      TextView newsCellTime = rootView.findViewById(id);
      if (newsCellTime == null) {
        break missingId;
      }

      id = R.id.news_cell_title;
      TextView newsCellTitle = rootView.findViewById(id);
      if (newsCellTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout. This check
      // happens only after all fourteen lookups pass.
      return new NewsListCellBinding((LinearLayout) rootView, newsCellBackCancel, newsCellBackDelete,
          newsCellBackLayout, newsCellBackNoread, newsCellCheckContainer, newsCellCheckicon,
          newsCellContent, newsCellContentContainer, newsCellFrontLayout, newsCellGroupname,
          newsCellProfile, newsCellProfileContainer, newsCellTime, newsCellTitle);
    }
    // For example, if news_cell_time is absent from the layout, id still holds R.id.news_cell_time
    // here, and the message ends with id/news_cell_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
