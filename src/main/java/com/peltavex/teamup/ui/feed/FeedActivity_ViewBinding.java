/*
 * Binds the views of FeedActivity's reply area onto the activity's fields and routes four clicks
 * (post reply, attach, cancel upload, close parent) to the activity's handler methods. Every
 * lookup is required, so a layout missing one of these ids makes binding fail with an
 * IllegalStateException that names the field or method. The constructor fills the fields and
 * attaches listeners, and unbind() later nulls them and detaches the listeners; unbind() may run
 * only once.
 */
package com.peltavex.teamup.ui.feed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class FeedActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null target means the bindings were already released.
   */
  private FeedActivity target;

  /**
   * The clicked views are kept here so unbind() can remove their listeners; the two close views
   * have no field on the activity, so these are the only references to them.
   */
  private View replyPostView;
  private View attachButtonView;
  private View uploadFileCloseView;
  private View parentCloseView;

  public FeedActivity_ViewBinding(FeedActivity target) {
    // Uses the window's decor view as the root, so the ids are searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public FeedActivity_ViewBinding(FeedActivity target, View source) {
    this.target = target;

    View view;
    target.replyListView = Utils.findRequiredViewAsType(source, R.id.feed_detail_reply_listview,
        "field 'replyListView'", ListView.class);
    target.replyInsert = Utils.findRequiredViewAsType(source, R.id.feed_reply_insert_edt,
        "field 'replyInsert'", EditText.class);
    // One lookup serves both the field and the click handler, so the description names both uses.
    view =
        Utils.findRequiredView(source, R.id.feed_reply_postBtn,
            "field 'replyPost' and method 'onClickPostReply'");
    target.replyPost = Utils.castView(view, R.id.feed_reply_postBtn, "field 'replyPost'",
        Button.class);
    replyPostView = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which suppresses rapid repeats
    // before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPostReply();
      }
    });
    target.userTagRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.feed_reply_user_tag_RecyclerView,
            "field 'userTagRecyclerView'", RecyclerView.class);
    target.feedTagRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.feed_reply_feed_tag_RecyclerView,
            "field 'feedTagRecyclerView'", RecyclerView.class);
    view =
        Utils.findRequiredView(source, R.id.attach_button, "field 'attachButton' and method 'onClickAttachBtn'");
    // Stored as a plain View without a cast, so any view type carrying this id is accepted.
    target.attachButton = view;
    attachButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAttachBtn();
      }
    });
    target.replyUploadFileLayout =
        Utils.findRequiredViewAsType(source, R.id.feed_reply_upload_file_layout,
            "field 'replyUploadFileLayout'", LinearLayout.class);
    target.replyUploadFileName =
        Utils.findRequiredViewAsType(source, R.id.feed_reply_upload_file_name,
            "field 'replyUploadFileName'", TextView.class);
    target.replyUploadFileIcon =
        Utils.findRequiredViewAsType(source, R.id.feed_reply_upload_file_icon,
            "field 'replyUploadFileIcon'", ImageView.class);
    target.replyParentLayout =
        Utils.findRequiredViewAsType(source, R.id.feed_reply_parent_layout,
            "field 'replyParentLayout'", RelativeLayout.class);
    target.replyParentUser =
        Utils.findRequiredViewAsType(source, R.id.feed_reply_parent_user,
            "field 'replyParentUser'", TextView.class);
    // Only a click handler is bound here; the activity has no field for this view.
    view =
        Utils.findRequiredView(source, R.id.feed_reply_upload_file_close,
            "method 'onClickCancelReplyUpload'");
    uploadFileCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelReplyUpload();
      }
    });
    view =
        Utils.findRequiredView(source, R.id.feed_reply_parent_close,
            "method 'onClickParentClose'");
    parentCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickParentClose();
      }
    });
  }

  @Override
  public void unbind() {
    FeedActivity target = this.target;
    // A second unbind fails here, because the target was cleared the first time, before any view
    // is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replyListView = null;
    target.replyInsert = null;
    target.replyPost = null;
    target.userTagRecyclerView = null;
    target.feedTagRecyclerView = null;
    target.attachButton = null;
    target.replyUploadFileLayout = null;
    target.replyUploadFileName = null;
    target.replyUploadFileIcon = null;
    target.replyParentLayout = null;
    target.replyParentUser = null;

    // The listeners are removed because each anonymous listener captures the activity, and the
    // views would otherwise keep holding it.
    replyPostView.setOnClickListener(null);
    replyPostView = null;
    attachButtonView.setOnClickListener(null);
    attachButtonView = null;
    uploadFileCloseView.setOnClickListener(null);
    uploadFileCloseView = null;
    parentCloseView.setOnClickListener(null);
    parentCloseView = null;
  }
}
