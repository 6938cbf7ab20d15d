/*
 * Binds the views of the timeline_newfeed layout to typed final fields, so callers reach each
 * widget without looking it up again. An instance comes either from inflate(), which inflates the
 * layout and hands its root to bind(), or from bind() called on a root the caller already holds.
 * bind() looks up every required id under that root in a fixed order. It stops at the first id
 * that is absent and throws with that id's resource name; otherwise it passes all the views it
 * found to the private constructor. As a result, an instance exists only when every field is set,
 * and the nested vote-deleted view is wrapped in its own VoteDeletedViewBinding.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.HtmlWebView;
import com.peltavex.teamup.ui.post.StyleEditText;
import com.peltavex.teamup.ui.vote.pre.PreVoteView;

/**
 * Holds no state beyond the view references captured at bind time. All fields are final, so a
 * binding always points at the hierarchy it was built from; if the layout is inflated again, a new
 * binding has to be made from the new root.
 */
public final class TimelineNewfeedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). It is the same object that was passed to
   * bind(), narrowed to LinearLayout by the cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomAttachBoardLayout;

  @NonNull
  public final RelativeLayout bottomStyleBoardLayout;

  /**
   * Each font-size choice has two required views, an icon and its LinearLayout container, and
   * bind() checks them separately; a layout with the icon but not the container still fails.
   */
  @NonNull
  public final ImageView newfeedFontBig;

  @NonNull
  public final LinearLayout newfeedFontBigContainer;

  @NonNull
  public final ImageView newfeedFontLarge;

  @NonNull
  public final LinearLayout newfeedFontLargeContainer;

  @NonNull
  public final ImageView newfeedFontNormal;

  @NonNull
  public final LinearLayout newfeedFontNormalContainer;

  @NonNull
  public final ImageView newfeedFontSmall;

  @NonNull
  public final LinearLayout newfeedFontSmallContainer;

  @NonNull
  public final ImageButton styleBoardCloseBtn;

  /**
   * The ten textcolor swatches are independent required views. Since every one is checked,
   * removing a single swatch from the layout makes the whole binding fail, not just that colour.
   */
  @NonNull
  public final ImageView textcolorBlack;

  @NonNull
  public final ImageView textcolorBlue;

  @NonNull
  public final ImageView textcolorGray;

  @NonNull
  public final ImageView textcolorGreen;

  @NonNull
  public final ImageView textcolorOrange;

  /**
   * The field name follows the id textcolor_pupple as it stands. Renaming the field alone leaves
   * the lookup in bind() unchanged.
   */
  @NonNull
  public final ImageView textcolorPupple;

  @NonNull
  public final ImageView textcolorRed;

  @NonNull
  public final ImageView textcolorSky;

  @NonNull
  public final ImageView textcolorYellow;

  @NonNull
  public final ImageView textcolorYellowishGreen;

  @NonNull
  public final LinearLayout timelineNewfeedAttachContainer;

  /**
   * Typed as plain View, so any widget class placed under this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View timelineNewfeedAttachDivider;

  @NonNull
  public final ImageView timelineNewfeedAttachFileBg;

  @NonNull
  public final FrameLayout timelineNewfeedAttachFileBtn;

  @NonNull
  public final ImageView timelineNewfeedAttachImageBg;

  @NonNull
  public final FrameLayout timelineNewfeedAttachImageBtn;

  @NonNull
  public final ScrollView timelineNewfeedAttachLayout;

  @NonNull
  public final LinearLayout timelineNewfeedAttachMenu;

  @NonNull
  public final ImageView timelineNewfeedAttachMovieBg;

  @NonNull
  public final FrameLayout timelineNewfeedAttachMovieBtn;

  /**
   * These three count fields are spelled Attatch, matching the timeline_newfeed_attatch_*_count
   * ids that bind() looks up. The attach buttons and backgrounds above use the other spelling, so
   * the two groups are not interchangeable by name.
   */
  @NonNull
  public final TextView timelineNewfeedAttatchFileCount;

  @NonNull
  public final TextView timelineNewfeedAttatchImageCount;

  @NonNull
  public final TextView timelineNewfeedAttatchMovieCount;

  @NonNull
  public final ImageView timelineNewfeedChangeTextBoldBtn;

  @NonNull
  public final ImageView timelineNewfeedChangeTextColorBtn;

  @NonNull
  public final ImageView timelineNewfeedChangeTextSizeBtn;

  @NonNull
  public final ImageView timelineNewfeedChangeTextStrikeBtn;

  @NonNull
  public final ImageView timelineNewfeedChangeTextUnderlineBtn;

  /**
   * Declared as the custom StyleEditText. The view carrying this id must be that class or a
   * subclass, or the implicit cast at its assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final StyleEditText timelineNewfeedContentEdit;

  @NonNull
  public final ScrollView timelineNewfeedContentScrollView;

  @NonNull
  public final ListView timelineNewfeedFeedTagListview;

  @NonNull
  public final LinearLayout timelineNewfeedFileContainer;

  @NonNull
  public final ImageButton timelineNewfeedForceAlarmBtn;

  /**
   * Declared as the custom HtmlWebView, so the same cast rule applies: any other class under this
   * id fails in bind() with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final HtmlWebView timelineNewfeedHtmlContent;

  @NonNull
  public final ImageButton timelineNewfeedKeyboardBtn;

  @NonNull
  public final TextView timelineNewfeedRemoveTextstyle;

  @NonNull
  public final ImageView timelineNewfeedStyleBtn;

  @NonNull
  public final LinearLayout timelineNewfeedTextcolorContainer;

  @NonNull
  public final HorizontalScrollView timelineNewfeedTextcolorPopup;

  @NonNull
  public final LinearLayout timelineNewfeedTextsizePopup;

  @NonNull
  public final ListView timelineNewfeedUserTagListview;

  /**
   * Declared as the custom PreVoteView, so the view under timeline_pre_vote_view must be of that
   * type for bind() to succeed.
   */
  @NonNull
  public final PreVoteView timelinePreVoteView;

  @NonNull
  public final ImageView timelineVoteBtn;

  /**
   * A nested binding rather than a View. bind() finds the included view by id and wraps it, so
   * callers reach that view's children through this object.
   */
  @NonNull
  public final VoteDeletedViewBinding timelineVoteDeletedView;

  @NonNull
  public final FrameLayout timelineVoteLayout;

  /**
   * Uses the androidx.appcompat Toolbar, not android.widget.Toolbar, so the view at this id must
   * be the appcompat class for the cast in bind() to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView voteNewBadge;

  private TimelineNewfeedBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomAttachBoardLayout,
      @NonNull RelativeLayout bottomStyleBoardLayout, @NonNull ImageView newfeedFontBig,
      @NonNull LinearLayout newfeedFontBigContainer, @NonNull ImageView newfeedFontLarge,
      @NonNull LinearLayout newfeedFontLargeContainer, @NonNull ImageView newfeedFontNormal,
      @NonNull LinearLayout newfeedFontNormalContainer, @NonNull ImageView newfeedFontSmall,
      @NonNull LinearLayout newfeedFontSmallContainer, @NonNull ImageButton styleBoardCloseBtn,
      @NonNull ImageView textcolorBlack, @NonNull ImageView textcolorBlue,
      @NonNull ImageView textcolorGray, @NonNull ImageView textcolorGreen,
      @NonNull ImageView textcolorOrange, @NonNull ImageView textcolorPupple,
      @NonNull ImageView textcolorRed, @NonNull ImageView textcolorSky,
      @NonNull ImageView textcolorYellow, @NonNull ImageView textcolorYellowishGreen,
      @NonNull LinearLayout timelineNewfeedAttachContainer, @NonNull View timelineNewfeedAttachDivider,
      @NonNull ImageView timelineNewfeedAttachFileBg,
      @NonNull FrameLayout timelineNewfeedAttachFileBtn,
      @NonNull ImageView timelineNewfeedAttachImageBg,
      @NonNull FrameLayout timelineNewfeedAttachImageBtn,
      @NonNull ScrollView timelineNewfeedAttachLayout,
      @NonNull LinearLayout timelineNewfeedAttachMenu,
      @NonNull ImageView timelineNewfeedAttachMovieBg,
      @NonNull FrameLayout timelineNewfeedAttachMovieBtn,
      @NonNull TextView timelineNewfeedAttatchFileCount,
      @NonNull TextView timelineNewfeedAttatchImageCount,
      @NonNull TextView timelineNewfeedAttatchMovieCount,
      @NonNull ImageView timelineNewfeedChangeTextBoldBtn,
      @NonNull ImageView timelineNewfeedChangeTextColorBtn,
      @NonNull ImageView timelineNewfeedChangeTextSizeBtn,
      @NonNull ImageView timelineNewfeedChangeTextStrikeBtn,
      @NonNull ImageView timelineNewfeedChangeTextUnderlineBtn,
      @NonNull StyleEditText timelineNewfeedContentEdit,
      @NonNull ScrollView timelineNewfeedContentScrollView,
      @NonNull ListView timelineNewfeedFeedTagListview,
      @NonNull LinearLayout timelineNewfeedFileContainer,
      @NonNull ImageButton timelineNewfeedForceAlarmBtn,
      @NonNull HtmlWebView timelineNewfeedHtmlContent, @NonNull ImageButton timelineNewfeedKeyboardBtn,
      @NonNull TextView timelineNewfeedRemoveTextstyle, @NonNull ImageView timelineNewfeedStyleBtn,
      @NonNull LinearLayout timelineNewfeedTextcolorContainer,
      @NonNull HorizontalScrollView timelineNewfeedTextcolorPopup,
      @NonNull LinearLayout timelineNewfeedTextsizePopup,
      @NonNull ListView timelineNewfeedUserTagListview, @NonNull PreVoteView timelinePreVoteView,
      @NonNull ImageView timelineVoteBtn, @NonNull VoteDeletedViewBinding timelineVoteDeletedView,
      @NonNull FrameLayout timelineVoteLayout, @NonNull Toolbar toolbar,
      @NonNull TextView voteNewBadge) {
    // Plain field assignments in parameter order. Nothing here is checked again, because the
    // caller has already guaranteed that every argument is non-null.
    this.rootView = rootView;
    this.bottomAttachBoardLayout = bottomAttachBoardLayout;
    this.bottomStyleBoardLayout = bottomStyleBoardLayout;
    this.newfeedFontBig = newfeedFontBig;
    this.newfeedFontBigContainer = newfeedFontBigContainer;
    this.newfeedFontLarge = newfeedFontLarge;
    this.newfeedFontLargeContainer = newfeedFontLargeContainer;
    this.newfeedFontNormal = newfeedFontNormal;
    this.newfeedFontNormalContainer = newfeedFontNormalContainer;
    this.newfeedFontSmall = newfeedFontSmall;
    this.newfeedFontSmallContainer = newfeedFontSmallContainer;
    this.styleBoardCloseBtn = styleBoardCloseBtn;
    this.textcolorBlack = textcolorBlack;
    this.textcolorBlue = textcolorBlue;
    this.textcolorGray = textcolorGray;
    this.textcolorGreen = textcolorGreen;
    this.textcolorOrange = textcolorOrange;
    this.textcolorPupple = textcolorPupple;
    this.textcolorRed = textcolorRed;
    this.textcolorSky = textcolorSky;
    this.textcolorYellow = textcolorYellow;
    this.textcolorYellowishGreen = textcolorYellowishGreen;
    this.timelineNewfeedAttachContainer = timelineNewfeedAttachContainer;
    this.timelineNewfeedAttachDivider = timelineNewfeedAttachDivider;
    this.timelineNewfeedAttachFileBg = timelineNewfeedAttachFileBg;
    this.timelineNewfeedAttachFileBtn = timelineNewfeedAttachFileBtn;
    this.timelineNewfeedAttachImageBg = timelineNewfeedAttachImageBg;
    this.timelineNewfeedAttachImageBtn = timelineNewfeedAttachImageBtn;
    this.timelineNewfeedAttachLayout = timelineNewfeedAttachLayout;
    this.timelineNewfeedAttachMenu = timelineNewfeedAttachMenu;
    this.timelineNewfeedAttachMovieBg = timelineNewfeedAttachMovieBg;
    this.timelineNewfeedAttachMovieBtn = timelineNewfeedAttachMovieBtn;
    this.timelineNewfeedAttatchFileCount = timelineNewfeedAttatchFileCount;
    this.timelineNewfeedAttatchImageCount = timelineNewfeedAttatchImageCount;
    this.timelineNewfeedAttatchMovieCount = timelineNewfeedAttatchMovieCount;
    this.timelineNewfeedChangeTextBoldBtn = timelineNewfeedChangeTextBoldBtn;
    this.timelineNewfeedChangeTextColorBtn = timelineNewfeedChangeTextColorBtn;
    this.timelineNewfeedChangeTextSizeBtn = timelineNewfeedChangeTextSizeBtn;
    this.timelineNewfeedChangeTextStrikeBtn = timelineNewfeedChangeTextStrikeBtn;
    this.timelineNewfeedChangeTextUnderlineBtn = timelineNewfeedChangeTextUnderlineBtn;
    this.timelineNewfeedContentEdit = timelineNewfeedContentEdit;
    this.timelineNewfeedContentScrollView = timelineNewfeedContentScrollView;
    this.timelineNewfeedFeedTagListview = timelineNewfeedFeedTagListview;
    this.timelineNewfeedFileContainer = timelineNewfeedFileContainer;
    this.timelineNewfeedForceAlarmBtn = timelineNewfeedForceAlarmBtn;
    this.timelineNewfeedHtmlContent = timelineNewfeedHtmlContent;
    this.timelineNewfeedKeyboardBtn = timelineNewfeedKeyboardBtn;
    this.timelineNewfeedRemoveTextstyle = timelineNewfeedRemoveTextstyle;
    this.timelineNewfeedStyleBtn = timelineNewfeedStyleBtn;
    this.timelineNewfeedTextcolorContainer = timelineNewfeedTextcolorContainer;
    this.timelineNewfeedTextcolorPopup = timelineNewfeedTextcolorPopup;
    this.timelineNewfeedTextsizePopup = timelineNewfeedTextsizePopup;
    this.timelineNewfeedUserTagListview = timelineNewfeedUserTagListview;
    this.timelinePreVoteView = timelinePreVoteView;
    this.timelineVoteBtn = timelineVoteBtn;
    this.timelineVoteDeletedView = timelineVoteDeletedView;
    this.timelineVoteLayout = timelineVoteLayout;
    this.toolbar = toolbar;
    this.voteNewBadge = voteNewBadge;
  }

  /**
   * Satisfies ViewBinding by returning the root, narrowed to the LinearLayout type that bind()
   * cast it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() into a hierarchy
   * itself. With a null parent, the root element's own layout_ attributes are not turned into
   * LayoutParams.
   */
  @NonNull
  public static TimelineNewfeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static TimelineNewfeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching is wanted. This makes the inflater
    // return the layout's own root rather than parent, while parent still supplies the root's
    // LayoutParams. Passing true here would return parent instead, and bind() would search and
    // cast the wrong view.
    View root = inflater.inflate(com.peltavex.teamup.R.layout.timeline_newfeed, parent, false);
    // Attachment happens after inflation and before bind(). bind() searches only under root, so
    // attaching does not change which views it finds.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from root, never from parent, so getRoot() returns the inflated layout
    // in both cases.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, so a required view may sit at any
   * depth. rootView itself must be a LinearLayout for the cast at the end to succeed.
   */
  @NonNull
  public static TimelineNewfeedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A labelled block, not a loop. Every break missingId jumps past the return to the throw after
    // the block, and id still holds whichever lookup just failed. The block cannot finish
    // normally, because it ends in a return.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the view that failed.
      // Example: if bottom_attach_board_layout is found but bottom_style_board_layout is not, the
      // second check breaks with id equal to R.id.bottom_style_board_layout, and that name is the
      // one reported.
      id = R.id.bottom_attach_board_layout;
      RelativeLayout bottomAttachBoardLayout = rootView.findViewById(id);
      if (bottomAttachBoardLayout == null) {
        break missingId;
      }

      id = R.id.bottom_style_board_layout;
      RelativeLayout bottomStyleBoardLayout = rootView.findViewById(id);
      if (bottomStyleBoardLayout == null) {
        break missingId;
      }

      id = R.id.newfeed_font_big;
      ImageView newfeedFontBig = rootView.findViewById(id);
      if (newfeedFontBig == null) {
        break missingId;
      }

      id = R.id.newfeed_font_big_container;
      LinearLayout newfeedFontBigContainer = rootView.findViewById(id);
      if (newfeedFontBigContainer == null) {
        break missingId;
      }

      id = R.id.newfeed_font_large;
      ImageView newfeedFontLarge = rootView.findViewById(id);
      if (newfeedFontLarge == null) {
        break missingId;
      }

      id = R.id.newfeed_font_large_container;
      LinearLayout newfeedFontLargeContainer = rootView.findViewById(id);
      if (newfeedFontLargeContainer == null) {
        break missingId;
      }

      id = R.id.newfeed_font_normal;
      ImageView newfeedFontNormal = rootView.findViewById(id);
      if (newfeedFontNormal == null) {
        break missingId;
      }

      id = R.id.newfeed_font_normal_container;
      LinearLayout newfeedFontNormalContainer = rootView.findViewById(id);
      if (newfeedFontNormalContainer == null) {
        break missingId;
      }

      id = R.id.newfeed_font_small;
      ImageView newfeedFontSmall = rootView.findViewById(id);
      if (newfeedFontSmall == null) {
        break missingId;
      }

      id = R.id.newfeed_font_small_container;
      LinearLayout newfeedFontSmallContainer = rootView.findViewById(id);
      if (newfeedFontSmallContainer == null) {
        break missingId;
      }

      id = R.id.style_board_close_btn;
      ImageButton styleBoardCloseBtn = rootView.findViewById(id);
      if (styleBoardCloseBtn == null) {
        break missingId;
      }

      // The colour swatches are checked one after another in this fixed order. If several are
      // absent, only the first one in this sequence appears in the error.
      id = R.id.textcolor_black;
      ImageView textcolorBlack = rootView.findViewById(id);
      if (textcolorBlack == null) {
        break missingId;
      }

      id = R.id.textcolor_blue;
      ImageView textcolorBlue = rootView.findViewById(id);
      if (textcolorBlue == null) {
        break missingId;
      }

      id = R.id.textcolor_gray;
      ImageView textcolorGray = rootView.findViewById(id);
      if (textcolorGray == null) {
        break missingId;
      }

      id = R.id.textcolor_green;
      ImageView textcolorGreen = rootView.findViewById(id);
      if (textcolorGreen == null) {
        break missingId;
      }

      id = R.id.textcolor_orange;
      ImageView textcolorOrange = rootView.findViewById(id);
      if (textcolorOrange == null) {
        break missingId;
      }

      // The id is used exactly as spelled, so the layout must declare textcolor_pupple under that
      // name.
      id = R.id.textcolor_pupple;
      ImageView textcolorPupple = rootView.findViewById(id);
      if (textcolorPupple == null) {
        break missingId;
      }

      id = R.id.textcolor_red;
      ImageView textcolorRed = rootView.findViewById(id);
      if (textcolorRed == null) {
        break missingId;
      }

      id = R.id.textcolor_sky;
      ImageView textcolorSky = rootView.findViewById(id);
      if (textcolorSky == null) {
        break missingId;
      }

      id = R.id.textcolor_yellow;
      ImageView textcolorYellow = rootView.findViewById(id);
      if (textcolorYellow == null) {
        break missingId;
      }

      id = R.id.textcolor_yellowish_green;
      ImageView textcolorYellowishGreen = rootView.findViewById(id);
      if (textcolorYellowishGreen == null) {
        break missingId;
      }

      // This id is taken from com.peltavex.teamup.hshi.R, not from the imported com.peltavex.teamup.R. The
      // lookup succeeds only if that constant equals the id the inflated layout actually carries;
      // otherwise bind() fails here.
      id = com.peltavex.teamup.hshi.R.id.timeline_newfeed_attach_container;
      LinearLayout timelineNewfeedAttachContainer = rootView.findViewById(id);
      if (timelineNewfeedAttachContainer == null) {
        break missingId;
      }

      // No cast concern here, because the target type is View; only absence can fail this step.
      id = R.id.timeline_newfeed_attach_divider;
      View timelineNewfeedAttachDivider = rootView.findViewById(id);
      if (timelineNewfeedAttachDivider == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_attach_file_bg;
      ImageView timelineNewfeedAttachFileBg = rootView.findViewById(id);
      if (timelineNewfeedAttachFileBg == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_attach_file_btn;
      FrameLayout timelineNewfeedAttachFileBtn = rootView.findViewById(id);
      if (timelineNewfeedAttachFileBtn == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_attach_image_bg;
      ImageView timelineNewfeedAttachImageBg = rootView.findViewById(id);
      if (timelineNewfeedAttachImageBg == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_attach_image_btn;
      FrameLayout timelineNewfeedAttachImageBtn = rootView.findViewById(id);
      if (timelineNewfeedAttachImageBtn == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_attach_layout;
      ScrollView timelineNewfeedAttachLayout = rootView.findViewById(id);
      if (timelineNewfeedAttachLayout == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_attach_menu;
      LinearLayout timelineNewfeedAttachMenu = rootView.findViewById(id);
      if (timelineNewfeedAttachMenu == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_attach_movie_bg;
      ImageView timelineNewfeedAttachMovieBg = rootView.findViewById(id);
      if (timelineNewfeedAttachMovieBg == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_attach_movie_btn;
      FrameLayout timelineNewfeedAttachMovieBtn = rootView.findViewById(id);
      if (timelineNewfeedAttachMovieBtn == null) {
        break missingId;
      }

      // The layout ids must carry the Attatch spelling used in these three lookups. An id spelled
      // attach would not be found, and the bind would stop at the file count.
      id = R.id.timeline_newfeed_attatch_file_count;
      TextView timelineNewfeedAttatchFileCount = rootView.findViewById(id);
      if (timelineNewfeedAttatchFileCount == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_attatch_image_count;
      TextView timelineNewfeedAttatchImageCount = rootView.findViewById(id);
      if (timelineNewfeedAttatchImageCount == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_attatch_movie_count;
      TextView timelineNewfeedAttatchMovieCount = rootView.findViewById(id);
      if (timelineNewfeedAttatchMovieCount == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_change_text_bold_btn;
      ImageView timelineNewfeedChangeTextBoldBtn = rootView.findViewById(id);
      if (timelineNewfeedChangeTextBoldBtn == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_change_text_color_btn;
      ImageView timelineNewfeedChangeTextColorBtn = rootView.findViewById(id);
      if (timelineNewfeedChangeTextColorBtn == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_change_text_size_btn;
      ImageView timelineNewfeedChangeTextSizeBtn = rootView.findViewById(id);
      if (timelineNewfeedChangeTextSizeBtn == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_change_text_strike_btn;
      ImageView timelineNewfeedChangeTextStrikeBtn = rootView.findViewById(id);
      if (timelineNewfeedChangeTextStrikeBtn == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_change_text_underline_btn;
      ImageView timelineNewfeedChangeTextUnderlineBtn = rootView.findViewById(id);
      if (timelineNewfeedChangeTextUnderlineBtn == null) {
        break missingId;
      }

      // Taken from com.peltavex.teamup.hshi.R as well. The same matching rule applies to the id in the
      // inflated layout.
      id = com.peltavex.teamup.hshi.R.id.timeline_newfeed_content_edit;
      StyleEditText timelineNewfeedContentEdit = rootView.findViewById(id);
      if (timelineNewfeedContentEdit == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_content_scrollView;
      ScrollView timelineNewfeedContentScrollView = rootView.findViewById(id);
      if (timelineNewfeedContentScrollView == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_feed_tag_listview;
      ListView timelineNewfeedFeedTagListview = rootView.findViewById(id);
      if (timelineNewfeedFeedTagListview == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_file_container;
      LinearLayout timelineNewfeedFileContainer = rootView.findViewById(id);
      if (timelineNewfeedFileContainer == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_force_alarm_btn;
      ImageButton timelineNewfeedForceAlarmBtn = rootView.findViewById(id);
      if (timelineNewfeedForceAlarmBtn == null) {
        break missingId;
      }

      // A wrong class under this id fails here with ClassCastException, before the null check
      // runs, so it never reaches the missing-id message.
      id = R.id.timeline_newfeed_html_content;
      HtmlWebView timelineNewfeedHtmlContent = rootView.findViewById(id);
      if (timelineNewfeedHtmlContent == null) {
        break missingId;
      }

      // Taken from com.peltavex.teamup.hshi.R as well. The same matching rule applies.
      id = com.peltavex.teamup.hshi.R.id.timeline_newfeed_keyboard_btn;
      ImageButton timelineNewfeedKeyboardBtn = rootView.findViewById(id);
      if (timelineNewfeedKeyboardBtn == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_remove_textstyle;
      TextView timelineNewfeedRemoveTextstyle = rootView.findViewById(id);
      if (timelineNewfeedRemoveTextstyle == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_style_btn;
      ImageView timelineNewfeedStyleBtn = rootView.findViewById(id);
      if (timelineNewfeedStyleBtn == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_textcolor_container;
      LinearLayout timelineNewfeedTextcolorContainer = rootView.findViewById(id);
      if (timelineNewfeedTextcolorContainer == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_textcolor_popup;
      HorizontalScrollView timelineNewfeedTextcolorPopup = rootView.findViewById(id);
      if (timelineNewfeedTextcolorPopup == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_textsize_popup;
      LinearLayout timelineNewfeedTextsizePopup = rootView.findViewById(id);
      if (timelineNewfeedTextsizePopup == null) {
        break missingId;
      }

      id = R.id.timeline_newfeed_user_tag_listview;
      ListView timelineNewfeedUserTagListview = rootView.findViewById(id);
      if (timelineNewfeedUserTagListview == null) {
        break missingId;
      }

      // The same cast rule applies to the custom PreVoteView type.
      id = R.id.timeline_pre_vote_view;
      PreVoteView timelinePreVoteView = rootView.findViewById(id);
      if (timelinePreVoteView == null) {
        break missingId;
      }

      id = R.id.timeline_vote_btn;
      ImageView timelineVoteBtn = rootView.findViewById(id);
      if (timelineVoteBtn == null) {
        break missingId;
      }

      // Fetched as a plain View first so the null check can run before the view is wrapped. A
      // missing include is then reported through the usual message, not from inside the nested
      // binding.
      id = R.id.timeline_vote_deleted_view;
      View timelineVoteDeletedView = rootView.findViewById(id);
      if (timelineVoteDeletedView == null) {
        break missingId;
      }
      // VoteDeletedViewBinding.bind runs its own lookups under the included view. If it throws,
      // the exception leaves this method directly, not through the message below, and the
      // remaining lookups never run.
      VoteDeletedViewBinding timelineVoteDeletedViewBinding = VoteDeletedViewBinding.bind(timelineVoteDeletedView);

      id = R.id.timeline_vote_layout;
      FrameLayout timelineVoteLayout = rootView.findViewById(id);
      if (timelineVoteLayout == null) {
        break missingId;
      }

      // Taken from com.peltavex.teamup.hshi.R as well. It must match the toolbar id in the inflated
      // layout.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The last lookup in the sequence. A layout that lacks several ids is reported only by the
      // earliest of them in this order, so fixing one can reveal the next.
      id = R.id.vote_new_badge;
      TextView voteNewBadge = rootView.findViewById(id);
      if (voteNewBadge == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter list. Many neighbouring views
      // share a type, such as the ten textcolor ImageViews and the three count TextViews, so
      // swapping two of them still compiles but ties the wrong widget to a field. The cast throws
      // ClassCastException if the root is not a LinearLayout, and only after every lookup has
      // succeeded.
      return new TimelineNewfeedBinding((LinearLayout) rootView, bottomAttachBoardLayout,
          bottomStyleBoardLayout, newfeedFontBig, newfeedFontBigContainer, newfeedFontLarge,
          newfeedFontLargeContainer, newfeedFontNormal, newfeedFontNormalContainer,
          newfeedFontSmall, newfeedFontSmallContainer, styleBoardCloseBtn, textcolorBlack,
          textcolorBlue, textcolorGray, textcolorGreen, textcolorOrange, textcolorPupple,
          textcolorRed, textcolorSky, textcolorYellow, textcolorYellowishGreen,
          timelineNewfeedAttachContainer, timelineNewfeedAttachDivider,
          timelineNewfeedAttachFileBg, timelineNewfeedAttachFileBtn, timelineNewfeedAttachImageBg,
          timelineNewfeedAttachImageBtn, timelineNewfeedAttachLayout, timelineNewfeedAttachMenu,
          timelineNewfeedAttachMovieBg, timelineNewfeedAttachMovieBtn,
          timelineNewfeedAttatchFileCount, timelineNewfeedAttatchImageCount,
          timelineNewfeedAttatchMovieCount, timelineNewfeedChangeTextBoldBtn,
          timelineNewfeedChangeTextColorBtn, timelineNewfeedChangeTextSizeBtn,
          timelineNewfeedChangeTextStrikeBtn, timelineNewfeedChangeTextUnderlineBtn,
          timelineNewfeedContentEdit, timelineNewfeedContentScrollView,
          timelineNewfeedFeedTagListview, timelineNewfeedFileContainer,
          timelineNewfeedForceAlarmBtn, timelineNewfeedHtmlContent, timelineNewfeedKeyboardBtn,
          timelineNewfeedRemoveTextstyle, timelineNewfeedStyleBtn,
          timelineNewfeedTextcolorContainer, timelineNewfeedTextcolorPopup,
          timelineNewfeedTextsizePopup, timelineNewfeedUserTagListview, timelinePreVoteView,
          timelineVoteBtn, timelineVoteDeletedViewBinding, timelineVoteLayout, toolbar,
          voteNewBadge);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, for example <package>:id/vote_new_badge when only the last lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate() and bind() need no try block. The message
    // carries the readable resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
