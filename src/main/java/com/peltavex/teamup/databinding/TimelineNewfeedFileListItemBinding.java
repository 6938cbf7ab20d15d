/*
 * Binds the timeline_newfeed_file_list_item layout, a LinearLayout root with seven required
 * descendants: a container LinearLayout, a delete ImageButton, an icon ImageView and an overlay
 * ImageView, name and size TextViews, and a ProgressBar. Inflation and binding follow the same
 * path as the other bindings: each inflate method ends in bind, which checks each descendant in
 * turn and throws on the first missing ID.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class TimelineNewfeedFileListItemBinding implements ViewBinding {
  /**
   * The root of the item, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout timelineNewfeedFileItemContainer;

  @NonNull
  public final ImageButton timelineNewfeedFileItemDelete;

  @NonNull
  public final ImageView timelineNewfeedFileItemIcon;

  @NonNull
  public final TextView timelineNewfeedFileItemName;

  @NonNull
  public final ProgressBar timelineNewfeedFileItemProgress;

  @NonNull
  public final TextView timelineNewfeedFileItemSize;

  @NonNull
  public final ImageView timelineNewfeedFileVideoOverlay;

  /**
   * Called only from bind once all seven views are found, so every public field is non-null.
   */
  private TimelineNewfeedFileListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout timelineNewfeedFileItemContainer,
      @NonNull ImageButton timelineNewfeedFileItemDelete,
      @NonNull ImageView timelineNewfeedFileItemIcon, @NonNull TextView timelineNewfeedFileItemName,
      @NonNull ProgressBar timelineNewfeedFileItemProgress,
      @NonNull TextView timelineNewfeedFileItemSize,
      @NonNull ImageView timelineNewfeedFileVideoOverlay) {
    this.rootView = rootView;
    this.timelineNewfeedFileItemContainer = timelineNewfeedFileItemContainer;
    this.timelineNewfeedFileItemDelete = timelineNewfeedFileItemDelete;
    this.timelineNewfeedFileItemIcon = timelineNewfeedFileItemIcon;
    this.timelineNewfeedFileItemName = timelineNewfeedFileItemName;
    this.timelineNewfeedFileItemProgress = timelineNewfeedFileItemProgress;
    this.timelineNewfeedFileItemSize = timelineNewfeedFileItemSize;
    this.timelineNewfeedFileVideoOverlay = timelineNewfeedFileVideoOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineNewfeedFileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are dropped until it is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineNewfeedFileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToParent false, and the view is added by hand below; passing
    // parent only gives the root LayoutParams that fit that parent.
    View root = inflater.inflate(R.layout.timeline_newfeed_file_list_item, parent, false);
    // attachToParent true needs a non-null parent. When the parent is a RecyclerView, pass false,
    // because the RecyclerView adds item views itself and an item that already has a parent cannot
    // be added again.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineNewfeedFileListItemBinding bind(@NonNull View rootView) {
    // After a failed lookup, this still holds the ID that was not found.
    int id;
    // A failed lookup breaks out of this block before the constructor call. Only the first missing
    // view is reported, even if several are absent.
    missingId: {
      id = R.id.timeline_newfeed_file_item_container;
      LinearLayout timelineNewfeedFileItemContainer = rootView.findViewById(id);
      if (timelineNewfeedFileItemContainer == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_file_item_delete;
      ImageButton timelineNewfeedFileItemDelete = rootView.findViewById(id);
      if (timelineNewfeedFileItemDelete == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_file_item_icon;
      ImageView timelineNewfeedFileItemIcon = rootView.findViewById(id);
      if (timelineNewfeedFileItemIcon == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_file_item_name;
      TextView timelineNewfeedFileItemName = rootView.findViewById(id);
      if (timelineNewfeedFileItemName == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_file_item_progress;
      ProgressBar timelineNewfeedFileItemProgress = rootView.findViewById(id);
      if (timelineNewfeedFileItemProgress == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_file_item_size;
      TextView timelineNewfeedFileItemSize = rootView.findViewById(id);
      if (timelineNewfeedFileItemSize == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_file_video_overlay;
      ImageView timelineNewfeedFileVideoOverlay = rootView.findViewById(id);
      if (timelineNewfeedFileVideoOverlay == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new TimelineNewfeedFileListItemBinding((LinearLayout) rootView,
          timelineNewfeedFileItemContainer, timelineNewfeedFileItemDelete,
          timelineNewfeedFileItemIcon, timelineNewfeedFileItemName, timelineNewfeedFileItemProgress,
          timelineNewfeedFileItemSize, timelineNewfeedFileVideoOverlay);
    }
    // Converts the failing ID to its full name, for example
    // package:id/timeline_newfeed_file_item_size, so the error message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
