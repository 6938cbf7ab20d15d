/*
 * Binds the landscape password-entry layout to typed fields. inflate turns the layout resource
 * into a view tree and hands its root to bind. bind looks up each required child by ID and passes
 * them all to the private constructor. Callers then reach the four images insertPwd1 to
 * insertPwd4, the TextViews insertPwdBtn0 to insertPwdBtn9, the backspace image, the titles and
 * the containers through final fields, without their own findViewById calls. A missing view stops
 * construction with a NullPointerException that names its ID.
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
 * Implements ViewBinding, so code that accepts any binding can reach the inflated tree through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class AppLockInsertPwdLayoutLandBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the view it was given to ConstraintLayout, so a
   * layout whose root is another type fails with a ClassCastException.
   */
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
   * Refers to the same object as rootView. bind does not look it up by ID but reuses the root view
   * it received.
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
   * Only stores the references that bind has already checked as non-null. It does no lookups or
   * validation of its own.
   */
  private AppLockInsertPwdLayoutLandBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the root typed as ConstraintLayout, which narrows the View return type of the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating a detached tree. It passes no parent and false, so the caller must add
   * the result to a hierarchy.
   */
  @NonNull
  public static AppLockInsertPwdLayoutLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the landscape password layout and binds it. If attachToParent is true, parent must be
   * non-null, because the code calls parent.addView on it directly; a null parent with true fails
   * with a NullPointerException.
   */
  @NonNull
  public static AppLockInsertPwdLayoutLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when a parent is given, so the parent only supplies layout
    // parameters here. The explicit addView below does the attaching, which keeps root as the
    // inflated view itself rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.app_lock_insert_pwd_layout_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLockInsertPwdLayoutLandBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up. After a failed lookup it still names that view, so
    // the error after the block reports the first missing one.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path
    // with break. The return inside the block runs only when every lookup succeeds.
    missingId: {
      // The four marker IDs are read from com.peltavex.teamup.hshi.R rather than the app's own R. Keep
      // that qualifier when editing.
      id = com.peltavex.teamup.hshi.R.id.insert_pwd_1;
      // findViewById searches rootView and its descendants, and the cast throws ClassCastException
      // if a view with this ID exists but is not an ImageView. Example: if insert_pwd_1 and
      // insert_pwd_2 are found but insert_pwd_3 is not, the break at that check leaves id set to
      // insert_pwd_3 and the remaining lookups never run.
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

      // From here on the IDs come from the app's own R class.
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

      // There is no lookup and no null check here; the root itself becomes insertPwdRoot. A root
      // that is not a ConstraintLayout fails on this cast before the remaining three lookups run.
      ConstraintLayout insertPwdRoot = (ConstraintLayout) rootView;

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

      // Reached only after all twenty lookups succeed. rootView is cast again for the root field,
      // so it is the same object that is also passed as insertPwdRoot.
      return new AppLockInsertPwdLayoutLandBinding((ConstraintLayout) rootView, insertPwd1,
          insertPwd2, insertPwd3, insertPwd4, insertPwdBtn0, insertPwdBtn1, insertPwdBtn2,
          insertPwdBtn3, insertPwdBtn4, insertPwdBtn5, insertPwdBtn6, insertPwdBtn7, insertPwdBtn8,
          insertPwdBtn9, insertPwdBtnBackSpace, insertPwdMarkContainer, insertPwdNumberContainer,
          insertPwdRoot, insertPwdSubTitle, insertPwdTitle, insertPwdTopContainer);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException instead if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message is Missing required view
    // with ID: followed by the resource name of the first lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
