/*
 * Binds the views of the timeline_detail layout into one object, so callers reach each child
 * through a typed public field instead of repeated lookups. The inflate overloads inflate the
 * layout and hand the result to bind. bind looks up each required child by id in a fixed order and
 * passes them all to the private constructor. bind either returns a fully populated binding or
 * throws, so no field is null once an instance exists. The root must be a RelativeLayout, and it
 * doubles as the feedDetailLayout field.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.widget.BackListenableEditText;

/**
 * Every field is final and set once in the constructor, and the only way to build an instance is
 * through bind.
 */
public final class TimelineDetailBinding implements ViewBinding {
    /**
     * The inflated root view, returned by getRoot; bind casts it to RelativeLayout before it is
     * stored here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView attachButton;

    @NonNull
    public final RelativeLayout attachContainerLayout;

    /**
     * This is not a child lookup: bind stores the root view itself here, so this field and getRoot
     * return the same object.
     */
    @NonNull
    public final RelativeLayout feedDetailLayout;

    @NonNull
    public final ListView feedDetailReplyListview;

    @NonNull
    public final RecyclerView feedReplyFeedTagRecyclerView;

    @NonNull
    public final LinearLayout feedReplyInsertContainer;

    @NonNull
    public final BackListenableEditText feedReplyInsertEdt;

    @NonNull
    public final LinearLayout feedReplyInsertLayout;

    @NonNull
    public final LinearLayout feedReplyLayout;

    @NonNull
    public final ImageButton feedReplyParentClose;

    @NonNull
    public final RelativeLayout feedReplyParentLayout;

    @NonNull
    public final TextView feedReplyParentUser;

    @NonNull
    public final Button feedReplyPostBtn;

    @NonNull
    public final ImageButton feedReplyUploadFileClose;

    @NonNull
    public final ImageView feedReplyUploadFileIcon;

    @NonNull
    public final LinearLayout feedReplyUploadFileLayout;

    @NonNull
    public final TextView feedReplyUploadFileName;

    @NonNull
    public final RecyclerView feedReplyUserTagRecyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The constructor is private so every instance comes from bind, which has already checked each
     * argument for null.
     */
    private TimelineDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView attachButton,
            @NonNull RelativeLayout attachContainerLayout, @NonNull RelativeLayout feedDetailLayout,
            @NonNull ListView feedDetailReplyListview, @NonNull RecyclerView feedReplyFeedTagRecyclerView,
            @NonNull LinearLayout feedReplyInsertContainer, @NonNull BackListenableEditText feedReplyInsertEdt,
            @NonNull LinearLayout feedReplyInsertLayout, @NonNull LinearLayout feedReplyLayout,
            @NonNull ImageButton feedReplyParentClose, @NonNull RelativeLayout feedReplyParentLayout,
            @NonNull TextView feedReplyParentUser, @NonNull Button feedReplyPostBtn,
            @NonNull ImageButton feedReplyUploadFileClose, @NonNull ImageView feedReplyUploadFileIcon,
            @NonNull LinearLayout feedReplyUploadFileLayout, @NonNull TextView feedReplyUploadFileName,
            @NonNull RecyclerView feedReplyUserTagRecyclerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.attachButton = attachButton;
        this.attachContainerLayout = attachContainerLayout;
        this.feedDetailLayout = feedDetailLayout;
        this.feedDetailReplyListview = feedDetailReplyListview;
        this.feedReplyFeedTagRecyclerView = feedReplyFeedTagRecyclerView;
        this.feedReplyInsertContainer = feedReplyInsertContainer;
        this.feedReplyInsertEdt = feedReplyInsertEdt;
        this.feedReplyInsertLayout = feedReplyInsertLayout;
        this.feedReplyLayout = feedReplyLayout;
        this.feedReplyParentClose = feedReplyParentClose;
        this.feedReplyParentLayout = feedReplyParentLayout;
        this.feedReplyParentUser = feedReplyParentUser;
        this.feedReplyPostBtn = feedReplyPostBtn;
        this.feedReplyUploadFileClose = feedReplyUploadFileClose;
        this.feedReplyUploadFileIcon = feedReplyUploadFileIcon;
        this.feedReplyUploadFileLayout = feedReplyUploadFileLayout;
        this.feedReplyUploadFileName = feedReplyUploadFileName;
        this.feedReplyUserTagRecyclerView = feedReplyUserTagRecyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same RelativeLayout that bind received, which meets the ViewBinding contract for
     * callers that only need the top-level view.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * This overload passes no parent, so the root gets no parent-derived layout params and is not
     * attached anywhere.
     */
    @NonNull
    public static TimelineDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is then called
     * on it and a null parent throws NullPointerException.
     */
    @NonNull
    public static TimelineDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This always passes false to the inflater, even when attaching, so the call returns the
        // layout's own root rather than parent. Parent is still used to create the root's layout
        // params, and the manual addView below does the attaching.
        View root = inflater.inflate(R.layout.timeline_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Works on any view tree already inflated from this layout, as long as its root is a
     * RelativeLayout that holds every required id.
     */
    @NonNull
    public static TimelineDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first view that is missing.
        int id;
        // Each step stores its id before calling findViewById, so on a break the variable names
        // the view that failed. Lookups run in declaration order, so only the first missing view
        // is reported even if several are absent.
        missingId: {
            id = R.id.attach_button;
            // findViewById searches the root and all its descendants. Its generic return type lets
            // the result be assigned straight to ImageView, so a view with this id but another
            // type throws ClassCastException here rather than a missing-view error.
            ImageView attachButton = rootView.findViewById(id);
            if (attachButton == null) {
                break missingId;
            }

            id = R.id.attach_container_layout;
            RelativeLayout attachContainerLayout = rootView.findViewById(id);
            if (attachContainerLayout == null) {
                break missingId;
            }

            // There is no lookup and no null check here: the root itself is this view, and the
            // cast throws ClassCastException if the layout's root is not a RelativeLayout.
            RelativeLayout feedDetailLayout = (RelativeLayout) rootView;

            id = R.id.feed_detail_reply_listview;
            ListView feedDetailReplyListview = rootView.findViewById(id);
            if (feedDetailReplyListview == null) {
                break missingId;
            }

            id = R.id.feed_reply_feed_tag_RecyclerView;
            RecyclerView feedReplyFeedTagRecyclerView = rootView.findViewById(id);
            if (feedReplyFeedTagRecyclerView == null) {
                break missingId;
            }

            id = R.id.feed_reply_insert_container;
            LinearLayout feedReplyInsertContainer = rootView.findViewById(id);
            if (feedReplyInsertContainer == null) {
                break missingId;
            }

            id = R.id.feed_reply_insert_edt;
            BackListenableEditText feedReplyInsertEdt = rootView.findViewById(id);
            if (feedReplyInsertEdt == null) {
                break missingId;
            }

            id = R.id.feed_reply_insert_layout;
            LinearLayout feedReplyInsertLayout = rootView.findViewById(id);
            if (feedReplyInsertLayout == null) {
                break missingId;
            }

            id = R.id.feed_reply_layout;
            LinearLayout feedReplyLayout = rootView.findViewById(id);
            if (feedReplyLayout == null) {
                break missingId;
            }

            id = R.id.feed_reply_parent_close;
            ImageButton feedReplyParentClose = rootView.findViewById(id);
            if (feedReplyParentClose == null) {
                break missingId;
            }

            id = R.id.feed_reply_parent_layout;
            RelativeLayout feedReplyParentLayout = rootView.findViewById(id);
            if (feedReplyParentLayout == null) {
                break missingId;
            }

            id = R.id.feed_reply_parent_user;
            TextView feedReplyParentUser = rootView.findViewById(id);
            if (feedReplyParentUser == null) {
                break missingId;
            }

            id = R.id.feed_reply_postBtn;
            Button feedReplyPostBtn = rootView.findViewById(id);
            if (feedReplyPostBtn == null) {
                break missingId;
            }

            id = R.id.feed_reply_upload_file_close;
            ImageButton feedReplyUploadFileClose = rootView.findViewById(id);
            if (feedReplyUploadFileClose == null) {
                break missingId;
            }

            id = R.id.feed_reply_upload_file_icon;
            ImageView feedReplyUploadFileIcon = rootView.findViewById(id);
            if (feedReplyUploadFileIcon == null) {
                break missingId;
            }

            id = R.id.feed_reply_upload_file_layout;
            LinearLayout feedReplyUploadFileLayout = rootView.findViewById(id);
            if (feedReplyUploadFileLayout == null) {
                break missingId;
            }

            id = R.id.feed_reply_upload_file_name;
            TextView feedReplyUploadFileName = rootView.findViewById(id);
            if (feedReplyUploadFileName == null) {
                break missingId;
            }

            id = R.id.feed_reply_user_tag_RecyclerView;
            RecyclerView feedReplyUserTagRecyclerView = rootView.findViewById(id);
            if (feedReplyUserTagRecyclerView == null) {
                break missingId;
            }

            // This id comes from the com.peltavex.teamup.hshi R class, not com.peltavex.teamup.R, so the
            // toolbar in the layout must carry that package's id.
            id = com.peltavex.teamup.hshi.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // This is reached only when all eighteen lookups succeeded; the root is cast again for
            // the constructor's first argument.
            return new TimelineDetailBinding((RelativeLayout) rootView, attachButton,
                    attachContainerLayout, feedDetailLayout, feedDetailReplyListview,
                    feedReplyFeedTagRecyclerView, feedReplyInsertContainer, feedReplyInsertEdt,
                    feedReplyInsertLayout, feedReplyLayout, feedReplyParentClose,
                    feedReplyParentLayout, feedReplyParentUser, feedReplyPostBtn,
                    feedReplyUploadFileClose, feedReplyUploadFileIcon, feedReplyUploadFileLayout,
                    feedReplyUploadFileName, feedReplyUserTagRecyclerView, toolbar);
        }
        // getResourceName turns the numeric id into its full package:type/entry name. For example,
        // if feed_reply_postBtn were absent while every earlier lookup succeeded, id would still
        // hold R.id.feed_reply_postBtn and the message would end with that name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a mismatched layout fails at bind time with the view's name, not
        // later as an unexplained null at a field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
