/*
 * Turns the edit_reply layout into an object that holds fifteen child views, found by id, in final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which finds each view in a fixed order and hands them all to the private constructor, so bind is
 * the only way instances are made. The layout root must be a LinearLayout, and one absent id stops
 * binding with an exception that names it. No field can change after construction.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

/**
 * Final and without setters, so every reference it holds is fixed for the life of the instance;
 * separate bind calls on one root yield separate instances that point at the same views.
 */
public final class EditReplyBinding implements ViewBinding {
  /**
   * The layout's outermost view, the same object bind received; it is kept private and reached
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomAttachBoardLayout;

  @NonNull
  public final ImageView editReplyAttachFileBg;

  @NonNull
  public final FrameLayout editReplyAttachFileBtn;

  @NonNull
  public final ImageView editReplyAttachImageBg;

  @NonNull
  public final FrameLayout editReplyAttachImageBtn;

  @NonNull
  public final LinearLayout editReplyAttachMenu;

  @NonNull
  public final ImageView editReplyAttachMovieBg;

  @NonNull
  public final FrameLayout editReplyAttachMovieBtn;

  @NonNull
  public final EditText editReplyContent;

  @NonNull
  public final ScrollView editReplyContentScrollView;

  @NonNull
  public final ListView editReplyFeedTagListview;

  @NonNull
  public final LinearLayout editReplyFileContainer;

  @NonNull
  public final ImageButton editReplyKeyboardBtn;

  @NonNull
  public final ListView editReplyUserTagListview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores references only; bind has already rejected every null, so each field is non-null for
   * any instance bind returns.
   */
  private EditReplyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomAttachBoardLayout, @NonNull ImageView editReplyAttachFileBg,
      @NonNull FrameLayout editReplyAttachFileBtn, @NonNull ImageView editReplyAttachImageBg,
      @NonNull FrameLayout editReplyAttachImageBtn, @NonNull LinearLayout editReplyAttachMenu,
      @NonNull ImageView editReplyAttachMovieBg, @NonNull FrameLayout editReplyAttachMovieBtn,
      @NonNull EditText editReplyContent, @NonNull ScrollView editReplyContentScrollView,
      @NonNull ListView editReplyFeedTagListview, @NonNull LinearLayout editReplyFileContainer,
      @NonNull ImageButton editReplyKeyboardBtn, @NonNull ListView editReplyUserTagListview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomAttachBoardLayout = bottomAttachBoardLayout;
    this.editReplyAttachFileBg = editReplyAttachFileBg;
    this.editReplyAttachFileBtn = editReplyAttachFileBtn;
    this.editReplyAttachImageBg = editReplyAttachImageBg;
    this.editReplyAttachImageBtn = editReplyAttachImageBtn;
    this.editReplyAttachMenu = editReplyAttachMenu;
    this.editReplyAttachMovieBg = editReplyAttachMovieBg;
    this.editReplyAttachMovieBtn = editReplyAttachMovieBtn;
    this.editReplyContent = editReplyContent;
    this.editReplyContentScrollView = editReplyContentScrollView;
    this.editReplyFeedTagListview = editReplyFeedTagListview;
    this.editReplyFileContainer = editReplyFileContainer;
    this.editReplyKeyboardBtn = editReplyKeyboardBtn;
    this.editReplyUserTagListview = editReplyUserTagListview;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, which holds because bind casts the root
   * to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root's layout_ attributes have no parent to
   * build layout params from.
   */
  @NonNull
  public static EditReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent, so a
    // given parent only supplies layout params here and attaching is done by hand below.
    View root = inflater.inflate(R.layout.edit_reply, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the subtree under rootView for each required id in a fixed order; when several views
   * are absent, only the first in this order appears in the message. findViewById is generic, so
   * its result is cast to each local's type at assignment, and a view of another type under a
   * matching id throws ClassCastException instead.
   */
  @NonNull
  public static EditReplyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.bottom_attach_board_layout;
      RelativeLayout bottomAttachBoardLayout = rootView.findViewById(id);
      if (bottomAttachBoardLayout == null) {
        break missingId;
      }

      id = R.id.edit_reply_attach_file_bg;
      ImageView editReplyAttachFileBg = rootView.findViewById(id);
      if (editReplyAttachFileBg == null) {
        break missingId;
      }

      id = R.id.edit_reply_attach_file_btn;
      FrameLayout editReplyAttachFileBtn = rootView.findViewById(id);
      if (editReplyAttachFileBtn == null) {
        break missingId;
      }

      id = R.id.edit_reply_attach_image_bg;
      ImageView editReplyAttachImageBg = rootView.findViewById(id);
      if (editReplyAttachImageBg == null) {
        break missingId;
      }

      id = R.id.edit_reply_attach_image_btn;
      FrameLayout editReplyAttachImageBtn = rootView.findViewById(id);
      if (editReplyAttachImageBtn == null) {
        break missingId;
      }

      id = R.id.edit_reply_attach_menu;
      LinearLayout editReplyAttachMenu = rootView.findViewById(id);
      if (editReplyAttachMenu == null) {
        break missingId;
      }

      id = R.id.edit_reply_attach_movie_bg;
      ImageView editReplyAttachMovieBg = rootView.findViewById(id);
      if (editReplyAttachMovieBg == null) {
        break missingId;
      }

      id = R.id.edit_reply_attach_movie_btn;
      FrameLayout editReplyAttachMovieBtn = rootView.findViewById(id);
      if (editReplyAttachMovieBtn == null) {
        break missingId;
      }

      // This id comes from the com.peltavex.teamup.hshi R class, not this package's R, as do the file
      // container, keyboard button and toolbar ids. Each lookup succeeds only if the inflated view
      // carries that same id value.
      id = com.peltavex.teamup.hshi.R.id.edit_reply_content;
      EditText editReplyContent = rootView.findViewById(id);
      if (editReplyContent == null) {
        break missingId;
      }

      // The scroll view and the EditText are separate lookups; each must exist somewhere under the
      // root, and nothing here checks that one contains the other.
      id = R.id.edit_reply_content_scrollView;
      ScrollView editReplyContentScrollView = rootView.findViewById(id);
      if (editReplyContentScrollView == null) {
        break missingId;
      }

      id = R.id.edit_reply_feed_tag_listview;
      ListView editReplyFeedTagListview = rootView.findViewById(id);
      if (editReplyFeedTagListview == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.edit_reply_file_container;
      LinearLayout editReplyFileContainer = rootView.findViewById(id);
      if (editReplyFileContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.edit_reply_keyboard_btn;
      ImageButton editReplyKeyboardBtn = rootView.findViewById(id);
      if (editReplyKeyboardBtn == null) {
        break missingId;
      }

      id = R.id.edit_reply_user_tag_listview;
      ListView editReplyUserTagListview = rootView.findViewById(id);
      if (editReplyUserTagListview == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; a root that is not a LinearLayout fails
      // here with ClassCastException even though every child was found.
      return new EditReplyBinding((LinearLayout) rootView, bottomAttachBoardLayout,
          editReplyAttachFileBg, editReplyAttachFileBtn, editReplyAttachImageBg,
          editReplyAttachImageBtn, editReplyAttachMenu, editReplyAttachMovieBg,
          editReplyAttachMovieBtn, editReplyContent, editReplyContentScrollView,
          editReplyFeedTagListview, editReplyFileContainer, editReplyKeyboardBtn,
          editReplyUserTagListview, toolbar);
    }
    // id still holds the failed lookup's value because each step assigns it before searching;
    // getResourceName renders it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
