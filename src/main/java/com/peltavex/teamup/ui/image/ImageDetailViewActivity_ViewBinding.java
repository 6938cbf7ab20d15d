/*
 * Connects ImageDetailViewActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's fields, and attaches click listeners that call toAlbum, toShare,
 * download, onClickMoveToFeed, onClickMoveToChat, onClickMore and finish. Each clicked view is
 * also kept here, so that unbind can remove its listener after clearing the activity's fields.
 */
package com.peltavex.teamup.ui.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.ExtendedViewPager;

public class ImageDetailViewActivity_ViewBinding implements Unbinder {
  private ImageDetailViewActivity target;

  /**
   * These fields hold the views that received listeners; they exist only so that unbind can detach
   * those listeners.
   */
  private View view7f0a03d2;

  private View view7f0a03d5;

  private View view7f0a03d6;

  private View view7f0a03e5;

  private View view7f0a03e4;

  private View view7f0a03e3;

  private View view7f0a03d4;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window; the window must already have its content set, or the lookups fail.
   */
  public ImageDetailViewActivity_ViewBinding(ImageDetailViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageDetailViewActivity_ViewBinding(final ImageDetailViewActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws with the quoted field description, so layout
    // changes must keep these ids and types.
    target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.image_detail_file_name_text_view, "field 'fileNameTextView'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.image_detail_view_pager, "field 'viewPager'", ExtendedViewPager.class);
    // The view is first found as a plain View, so one lookup serves both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.image_detail_album_image_view, "field 'albumIcon' and method 'toAlbum'");
    target.albumIcon = Utils.castView(view, R.id.image_detail_album_image_view, "field 'albumIcon'", ImageView.class);
    view7f0a03d2 = view;
    // The debouncing listener ignores clicks that follow one another in quick succession, so a
    // double tap does not start toAlbum twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAlbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_detail_cloud_image_share, "field 'shareIcon' and method 'toShare'");
    target.shareIcon = Utils.castView(view, R.id.image_detail_cloud_image_share, "field 'shareIcon'", ImageView.class);
    view7f0a03d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_detail_download_image_view, "field 'downloadIcon' and method 'download'");
    target.downloadIcon = Utils.castView(view, R.id.image_detail_download_image_view, "field 'downloadIcon'", ImageView.class);
    view7f0a03d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_detail_move_to_feed_text_view, "field 'moveToFeedButton' and method 'onClickMoveToFeed'");
    target.moveToFeedButton = Utils.castView(view, R.id.image_detail_move_to_feed_text_view, "field 'moveToFeedButton'", TextView.class);
    view7f0a03e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoveToFeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_detail_move_to_chat_text_view, "field 'moveToChatButton' and method 'onClickMoveToChat'");
    target.moveToChatButton = Utils.castView(view, R.id.image_detail_move_to_chat_text_view, "field 'moveToChatButton'", TextView.class);
    view7f0a03e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoveToChat();
      }
    });
    // These two layouts are fields only, with no listener, so nothing is kept for them among the
    // view fields above.
    target.fileNameLayout = Utils.findRequiredViewAsType(source, R.id.image_detail_file_name_layout, "field 'fileNameLayout'", LinearLayout.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.image_detail_button_layout, "field 'buttonLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image_detail_more, "field 'moreButton' and method 'onClickMore'");
    // moreButton is typed as View, so no cast is needed.
    target.moreButton = view;
    view7f0a03e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
    // The close view has no field; it is looked up only so that a tap calls the activity's finish.
    view = Utils.findRequiredView(source, R.id.image_detail_close_image_view, "method 'finish'");
    view7f0a03d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    ImageDetailViewActivity target = this.target;
    // Clearing target first makes a second unbind throw, before it reaches the listener views that
    // were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileNameTextView = null;
    target.viewPager = null;
    target.albumIcon = null;
    target.shareIcon = null;
    target.downloadIcon = null;
    target.moveToFeedButton = null;
    target.moveToChatButton = null;
    target.fileNameLayout = null;
    target.buttonLayout = null;
    target.moreButton = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep the activity reachable.
    view7f0a03d2.setOnClickListener(null);
    view7f0a03d2 = null;
    view7f0a03d5.setOnClickListener(null);
    view7f0a03d5 = null;
    view7f0a03d6.setOnClickListener(null);
    view7f0a03d6 = null;
    view7f0a03e5.setOnClickListener(null);
    view7f0a03e5 = null;
    view7f0a03e4.setOnClickListener(null);
    view7f0a03e4 = null;
    view7f0a03e3.setOnClickListener(null);
    view7f0a03e3 = null;
    view7f0a03d4.setOnClickListener(null);
    view7f0a03d4 = null;
  }
}
