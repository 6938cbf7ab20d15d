/*
 * Holds references to the views of app_lock_insert_pwd_layout: four ImageView marks, ten TextView
 * keys numbered 0 to 9, a backspace ImageView, a title and subtitle, and three LinearLayout
 * containers under a ConstraintLayout root. inflate produces the view tree and hands its root to
 * bind. bind looks up twenty children in a fixed order, breaks out at the first absent one, and
 * throws with that id's resource name; otherwise it calls the private constructor. insertPwdRoot
 * is not found by id but is the root itself cast, so it and getRoot return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

/**
 * Implementing ViewBinding gives generic code access to the screen through getRoot alone.
 */
public final class AppLockInsertPwdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView insertPwd1;

  @NonNull
  public final ImageView insertPwd2;

  @NonNull
  public final ImageView insertPwd3;

  @NonNull
  public final ImageView insertPwd4;

  @NonNull
  public final TextView insertPwdBtn0;

  @NonNull
  public final TextView insertPwdBtn1;

  @NonNull
  public final TextView insertPwdBtn2;

  @NonNull
  public final TextView insertPwdBtn3;

  @NonNull
  public final TextView insertPwdBtn4;

  @NonNull
  public final TextView insertPwdBtn5;

  @NonNull
  public final TextView insertPwdBtn6;

  @NonNull
  public final TextView insertPwdBtn7;

  @NonNull
  public final TextView insertPwdBtn8;

  @NonNull
  public final TextView insertPwdBtn9;

  @NonNull
  public final ImageView insertPwdBtnBackSpace;

  @NonNull
  public final LinearLayout insertPwdMarkContainer;

  @NonNull
  public final LinearLayout insertPwdNumberContainer;

  /**
   * This is the same object as rootView, not a separate child; changing one changes the other.
   */
  @NonNull
  public final ConstraintLayout insertPwdRoot;

  @NonNull
  public final TextView insertPwdSubTitle;

  @NonNull
  public final TextView insertPwdTitle;

  @NonNull
  public final LinearLayout insertPwdTopContainer;

  /**
   * This is private and only reached from bind after all twenty lookups succeed, so no field is
   * null.
   */
  private AppLockInsertPwdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView insertPwd1, @NonNull ImageView insertPwd2, @NonNull ImageView insertPwd3,
      @NonNull ImageView insertPwd4, @NonNull TextView insertPwdBtn0,
      @NonNull TextView insertPwdBtn1, @NonNull TextView insertPwdBtn2,
      @NonNull TextView insertPwdBtn3, @NonNull TextView insertPwdBtn4,
      @NonNull TextView insertPwdBtn5, @NonNull TextView insertPwdBtn6,
      @NonNull TextView insertPwdBtn7, @NonNull TextView insertPwdBtn8,
      @NonNull TextView insertPwdBtn9, @NonNull ImageView insertPwdBtnBackSpace,
      @NonNull LinearLayout insertPwdMarkContainer, @NonNull LinearLayout insertPwdNumberContainer,
      @NonNull ConstraintLayout insertPwdRoot, @NonNull TextView insertPwdSubTitle,
      @NonNull TextView insertPwdTitle, @NonNull LinearLayout insertPwdTopContainer) {
    this.rootView = rootView;
    this.insertPwd1 = insertPwd1;
    this.insertPwd2 = insertPwd2;
    this.insertPwd3 = insertPwd3;
    this.insertPwd4 = insertPwd4;
    this.insertPwdBtn0 = insertPwdBtn0;
    this.insertPwdBtn1 = insertPwdBtn1;
    this.insertPwdBtn2 = insertPwdBtn2;
    this.insertPwdBtn3 = insertPwdBtn3;
    this.insertPwdBtn4 = insertPwdBtn4;
    this.insertPwdBtn5 = insertPwdBtn5;
    this.insertPwdBtn6 = insertPwdBtn6;
    this.insertPwdBtn7 = insertPwdBtn7;
    this.insertPwdBtn8 = insertPwdBtn8;
    this.insertPwdBtn9 = insertPwdBtn9;
    this.insertPwdBtnBackSpace = insertPwdBtnBackSpace;
    this.insertPwdMarkContainer = insertPwdMarkContainer;
    this.insertPwdNumberContainer = insertPwdNumberContainer;
    this.insertPwdRoot = insertPwdRoot;
    this.insertPwdSubTitle = insertPwdSubTitle;
    this.insertPwdTitle = insertPwdTitle;
    this.insertPwdTopContainer = insertPwdTopContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLockInsertPwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams until the
    // root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLockInsertPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's LayoutParams, and attaching
    // happens in the addView call below. attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.app_lock_insert_pwd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root passed on is the inflated ConstraintLayout, not parent, because attaching was off
    // during inflation.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Lookups search it and its descendants, and the root
   * is cast to ConstraintLayout twice below.
   */
  @NonNull
  public static AppLockInsertPwdLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // These four ids come from com.peltavex.teamup.hshi.R rather than the imported R. A lookup finds
      // its view only if that id equals the one assigned in the inflated layout. Otherwise bind
      // throws even though the view is present.
      id = com.peltavex.teamup.hshi.R.id.insert_pwd_1;
      // Each lookup is cast to the expected widget type; a view with a matching id but another
      // type throws ClassCastException rather than following the missing-id path.
      ImageView insertPwd1 = (ImageView) rootView.findViewById(id);
      if (insertPwd1 == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.insert_pwd_2;
      ImageView insertPwd2 = (ImageView) rootView.findViewById(id);
      if (insertPwd2 == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.insert_pwd_3;
      ImageView insertPwd3 = (ImageView) rootView.findViewById(id);
      if (insertPwd3 == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.insert_pwd_4;
      ImageView insertPwd4 = (ImageView) rootView.findViewById(id);
      if (insertPwd4 == null) {
        break missingId;
      }

      // The keys are checked in order from 0 to 9. For example, if insert_pwd_btn_3 and
      // insert_pwd_btn_7 are both missing, the message names insert_pwd_btn_3, since the block is
      // left at the first failure.
      id = R.id.insert_pwd_btn_0;
      TextView insertPwdBtn0 = (TextView) rootView.findViewById(id);
      if (insertPwdBtn0 == null) {
        break missingId;
      }

      id = R.id.insert_pwd_btn_1;
      TextView insertPwdBtn1 = (TextView) rootView.findViewById(id);
      if (insertPwdBtn1 == null) {
        break missingId;
      }

      id = R.id.insert_pwd_btn_2;
      TextView insertPwdBtn2 = (TextView) rootView.findViewById(id);
      if (insertPwdBtn2 == null) {
        break missingId;
      }

      id = R.id.insert_pwd_btn_3;
      TextView insertPwdBtn3 = (TextView) rootView.findViewById(id);
      if (insertPwdBtn3 == null) {
        break missingId;
      }

      id = R.id.insert_pwd_btn_4;
      TextView insertPwdBtn4 = (TextView) rootView.findViewById(id);
      if (insertPwdBtn4 == null) {
        break missingId;
      }

      id = R.id.insert_pwd_btn_5;
      TextView insertPwdBtn5 = (TextView) rootView.findViewById(id);
      if (insertPwdBtn5 == null) {
        break missingId;
      }

      id = R.id.insert_pwd_btn_6;
      TextView insertPwdBtn6 = (TextView) rootView.findViewById(id);
      if (insertPwdBtn6 == null) {
        break missingId;
      }

      id = R.id.insert_pwd_btn_7;
      TextView insertPwdBtn7 = (TextView) rootView.findViewById(id);
      if (insertPwdBtn7 == null) {
        break missingId;
      }

      id = R.id.insert_pwd_btn_8;
      TextView insertPwdBtn8 = (TextView) rootView.findViewById(id);
      if (insertPwdBtn8 == null) {
        break missingId;
      }

      id = R.id.insert_pwd_btn_9;
      TextView insertPwdBtn9 = (TextView) rootView.findViewById(id);
      if (insertPwdBtn9 == null) {
        break missingId;
      }

      // The backspace key is an ImageView, unlike the digit keys, so a layout that makes it a
      // TextView would fail at this cast.
      id = R.id.insert_pwd_btn_back_space;
      ImageView insertPwdBtnBackSpace = (ImageView) rootView.findViewById(id);
      if (insertPwdBtnBackSpace == null) {
        break missingId;
      }

      id = R.id.insert_pwd_mark_container;
      LinearLayout insertPwdMarkContainer = (LinearLayout) rootView.findViewById(id);
      if (insertPwdMarkContainer == null) {
        break missingId;
      }

      id = R.id.insert_pwd_number_container;
      LinearLayout insertPwdNumberContainer = (LinearLayout) rootView.findViewById(id);
      if (insertPwdNumberContainer == null) {
        break missingId;
      }

      // This step cannot fail by lookup, so id is not reassigned. It is the first cast of the
      // root, and it throws ClassCastException if the root is not a ConstraintLayout, after
      // seventeen lookups have already run.
      ConstraintLayout insertPwdRoot = (ConstraintLayout) rootView;

      // Because the root step did not touch id, id now moves straight from
      // insert_pwd_number_container to this lookup's value, and a failure here reports
      // insert_pwd_sub_title.
      id = R.id.insert_pwd_sub_title;
      TextView insertPwdSubTitle = (TextView) rootView.findViewById(id);
      if (insertPwdSubTitle == null) {
        break missingId;
      }

      id = R.id.insert_pwd_title;
      TextView insertPwdTitle = (TextView) rootView.findViewById(id);
      if (insertPwdTitle == null) {
        break missingId;
      }

      id = R.id.insert_pwd_top_container;
      LinearLayout insertPwdTopContainer = (LinearLayout) rootView.findViewById(id);
      if (insertPwdTopContainer == null) {
        break missingId;
      }

      // This is reached only when every lookup found its view; the root is cast again for the
      // private rootView field.
      return new AppLockInsertPwdLayoutBinding((ConstraintLayout) rootView, insertPwd1, insertPwd2,
          insertPwd3, insertPwd4, insertPwdBtn0, insertPwdBtn1, insertPwdBtn2, insertPwdBtn3,
          insertPwdBtn4, insertPwdBtn5, insertPwdBtn6, insertPwdBtn7, insertPwdBtn8, insertPwdBtn9,
          insertPwdBtnBackSpace, insertPwdMarkContainer, insertPwdNumberContainer, insertPwdRoot,
          insertPwdSubTitle, insertPwdTitle, insertPwdTopContainer);
    }
    // id holds the value from the lookup that failed, and getResourceName converts it to
    // package:type/entry form. For one of the four marks, that name comes from whichever resource
    // table defines that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning a partial object guarantees callers either get every view or
    // get an exception naming the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
