/*
 * Binds the views of the timeline_detail_file_list_item layout. inflate inflates it and delegates
 * to bind, which looks up four required children by id. bind returns a binding only if all four
 * are present; otherwise it throws with the first missing view's resource name. The LinearLayout
 * root is stored both as the private rootView and as the public timelineDetailFileItemLayout
 * field.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class TimelineDetailFileListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView timelineDetailFileItemFileImageView;

    @NonNull
    public final TextView timelineDetailFileItemFileNameView;

    @NonNull
    public final TextView timelineDetailFileItemFileSizeView;

    /**
     * This is the same object getRoot returns: bind assigns the cast root here rather than looking
     * it up by id.
     */
    @NonNull
    public final LinearLayout timelineDetailFileItemLayout;

    @NonNull
    public final ImageView timelineDetailFileItemMore;

    private TimelineDetailFileListItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView timelineDetailFileItemFileImageView,
            @NonNull TextView timelineDetailFileItemFileNameView,
            @NonNull TextView timelineDetailFileItemFileSizeView,
            @NonNull LinearLayout timelineDetailFileItemLayout,
            @NonNull ImageView timelineDetailFileItemMore) {
        this.rootView = rootView;
        this.timelineDetailFileItemFileImageView = timelineDetailFileItemFileImageView;
        this.timelineDetailFileItemFileNameView = timelineDetailFileItemFileNameView;
        this.timelineDetailFileItemFileSizeView = timelineDetailFileItemFileSizeView;
        this.timelineDetailFileItemLayout = timelineDetailFileItemLayout;
        this.timelineDetailFileItemMore = timelineDetailFileItemMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimelineDetailFileListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because the root is then added with
     * parent.addView. Passing false to the inflater keeps parent only as the source of layout
     * params.
     */
    @NonNull
    public static TimelineDetailFileListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.timeline_detail_file_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimelineDetailFileListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first view that is missing.
        int id;
        // id is updated before each lookup, so after a break it holds the id of the first missing
        // view, checked in the order fileImageView, fileNameView, fileSizeView, more.
        missingId: {
            id = R.id.timeline_detail_file_item_fileImageView;
            ImageView timelineDetailFileItemFileImageView = rootView.findViewById(id);
            if (timelineDetailFileItemFileImageView == null) {
                break missingId;
            }

            id = R.id.timeline_detail_file_item_fileNameView;
            TextView timelineDetailFileItemFileNameView = rootView.findViewById(id);
            if (timelineDetailFileItemFileNameView == null) {
                break missingId;
            }

            id = R.id.timeline_detail_file_item_fileSizeView;
            TextView timelineDetailFileItemFileSizeView = rootView.findViewById(id);
            if (timelineDetailFileItemFileSizeView == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException here instead of the missing-view error.
            LinearLayout timelineDetailFileItemLayout = (LinearLayout) rootView;

            id = R.id.timeline_detail_file_item_more;
            ImageView timelineDetailFileItemMore = rootView.findViewById(id);
            if (timelineDetailFileItemMore == null) {
                break missingId;
            }

            return new TimelineDetailFileListItemBinding((LinearLayout) rootView,
                    timelineDetailFileItemFileImageView, timelineDetailFileItemFileNameView,
                    timelineDetailFileItemFileSizeView, timelineDetailFileItemLayout,
                    timelineDetailFileItemMore);
        }
        // For example, if only the more icon were absent, the first three lookups pass, id holds
        // R.id.timeline_detail_file_item_more, and its full resource name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
