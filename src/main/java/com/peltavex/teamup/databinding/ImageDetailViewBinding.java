/*
 * Gives typed, non-null access to the views of the image_detail_view layout, whose root is a
 * FrameLayout. The views are a view pager, a button row, close, download, share, album and more
 * icons, a file name row, and two text views. inflate creates the tree and always routes through
 * bind, which looks up eleven ids in a fixed order. bind then builds the binding through the
 * private constructor, or throws NullPointerException with the resource name of the first id it
 * could not find. Fields are final and assigned once, so they stay tied to one inflated tree.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.ExtendedViewPager;

public final class ImageDetailViewBinding implements ViewBinding {
  /**
   * Root of the layout. It is set from the view given to bind after a FrameLayout cast, so any
   * other root type raises ClassCastException rather than a missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageDetailAlbumImageView;

  @NonNull
  public final RelativeLayout imageDetailButtonLayout;

  @NonNull
  public final ImageView imageDetailCloseImageView;

  @NonNull
  public final ImageView imageDetailCloudImageShare;

  @NonNull
  public final ImageView imageDetailDownloadImageView;

  @NonNull
  public final LinearLayout imageDetailFileNameLayout;

  @NonNull
  public final TextView imageDetailFileNameTextView;

  @NonNull
  public final ImageView imageDetailMore;

  @NonNull
  public final TextView imageDetailMoveToChatTextView;

  @NonNull
  public final TextView imageDetailMoveToFeedTextView;

  /**
   * Declared as the app's ExtendedViewPager. The view under image_detail_view_pager must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExtendedViewPager imageDetailViewPager;

  /**
   * Private, so an instance exists only once bind has found all eleven views.
   */
  private ImageDetailViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageDetailAlbumImageView,
      @NonNull RelativeLayout imageDetailButtonLayout,
      @NonNull ImageView imageDetailCloseImageView, @NonNull ImageView imageDetailCloudImageShare,
      @NonNull ImageView imageDetailDownloadImageView,
      @NonNull LinearLayout imageDetailFileNameLayout,
      @NonNull TextView imageDetailFileNameTextView, @NonNull ImageView imageDetailMore,
      @NonNull TextView imageDetailMoveToChatTextView,
      @NonNull TextView imageDetailMoveToFeedTextView,
      @NonNull ExtendedViewPager imageDetailViewPager) {
    this.rootView = rootView;
    this.imageDetailAlbumImageView = imageDetailAlbumImageView;
    this.imageDetailButtonLayout = imageDetailButtonLayout;
    this.imageDetailCloseImageView = imageDetailCloseImageView;
    this.imageDetailCloudImageShare = imageDetailCloudImageShare;
    this.imageDetailDownloadImageView = imageDetailDownloadImageView;
    this.imageDetailFileNameLayout = imageDetailFileNameLayout;
    this.imageDetailFileNameTextView = imageDetailFileNameTextView;
    this.imageDetailMore = imageDetailMore;
    this.imageDetailMoveToChatTextView = imageDetailMoveToChatTextView;
    this.imageDetailMoveToFeedTextView = imageDetailMoveToFeedTextView;
    this.imageDetailViewPager = imageDetailViewPager;
  }

  /**
   * Returns the root with the narrower FrameLayout type instead of the plain View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, so no parent-derived layout params are applied to the root.
   */
  @NonNull
  public static ImageDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it. Passing false makes
    // inflate return the root itself instead of parent. Attaching is then done separately below.
    View root = inflater.inflate(R.layout.image_detail_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run top to bottom and stop at the first null. With both the album image view and the
    // view pager absent, the reported id is image_detail_album_image_view, since it is checked
    // first.
    missingId: {
      id = R.id.image_detail_album_image_view;
      ImageView imageDetailAlbumImageView = rootView.findViewById(id);
      if (imageDetailAlbumImageView == null) {
        break missingId;
      }

      id = R.id.image_detail_button_layout;
      RelativeLayout imageDetailButtonLayout = rootView.findViewById(id);
      if (imageDetailButtonLayout == null) {
        break missingId;
      }

      id = R.id.image_detail_close_image_view;
      ImageView imageDetailCloseImageView = rootView.findViewById(id);
      if (imageDetailCloseImageView == null) {
        break missingId;
      }

      id = R.id.image_detail_cloud_image_share;
      ImageView imageDetailCloudImageShare = rootView.findViewById(id);
      if (imageDetailCloudImageShare == null) {
        break missingId;
      }

      id = R.id.image_detail_download_image_view;
      ImageView imageDetailDownloadImageView = rootView.findViewById(id);
      if (imageDetailDownloadImageView == null) {
        break missingId;
      }

      id = R.id.image_detail_file_name_layout;
      LinearLayout imageDetailFileNameLayout = rootView.findViewById(id);
      if (imageDetailFileNameLayout == null) {
        break missingId;
      }

      id = R.id.image_detail_file_name_text_view;
      TextView imageDetailFileNameTextView = rootView.findViewById(id);
      if (imageDetailFileNameTextView == null) {
        break missingId;
      }

      id = R.id.image_detail_more;
      ImageView imageDetailMore = rootView.findViewById(id);
      if (imageDetailMore == null) {
        break missingId;
      }

      id = R.id.image_detail_move_to_chat_text_view;
      TextView imageDetailMoveToChatTextView = rootView.findViewById(id);
      if (imageDetailMoveToChatTextView == null) {
        break missingId;
      }

      id = R.id.image_detail_move_to_feed_text_view;
      TextView imageDetailMoveToFeedTextView = rootView.findViewById(id);
      if (imageDetailMoveToFeedTextView == null) {
        break missingId;
      }

      id = R.id.image_detail_view_pager;
      ExtendedViewPager imageDetailViewPager = rootView.findViewById(id);
      if (imageDetailViewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast matches the type getRoot returns.
      return new ImageDetailViewBinding((FrameLayout) rootView, imageDetailAlbumImageView,
          imageDetailButtonLayout, imageDetailCloseImageView, imageDetailCloudImageShare,
          imageDetailDownloadImageView, imageDetailFileNameLayout, imageDetailFileNameTextView,
          imageDetailMore, imageDetailMoveToChatTextView, imageDetailMoveToFeedTextView,
          imageDetailViewPager);
    }
    // Turns the numeric id left in id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
