/*
 * Holds references to the views of the to-do detail layout, each found once by id so callers avoid
 * repeated lookups. inflate always inflates without attaching, adds the view to the parent itself
 * when asked, and then hands the new root to bind. bind looks up each required view in a fixed
 * order and builds the binding only if all of them are present. Otherwise it throws a
 * NullPointerException naming the first missing id. Unlike the data-binding classes beside it,
 * nothing here tracks a model or updates the views; it only holds references.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public final class ActivityTodoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button changeLogButton;

  @NonNull
  public final TextView deadlineEdit;

  @NonNull
  public final TextView deadlineTitle;

  @NonNull
  public final TextView descriptionEdit;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerDepartment;

  @NonNull
  public final TextView headerTime;

  @NonNull
  public final TableRow headerUserInfoLayout;

  @NonNull
  public final TextView headerUserName;

  @NonNull
  public final JRCircleImageView headerUserProfileImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView statusEdit;

  @NonNull
  public final TextView statusTitle;

  /**
   * Not a child view: bind assigns the root itself here, so this field is the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout todoDetail;

  @NonNull
  public final TextView todoTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView usersEdit;

  @NonNull
  public final TextView usersTitle;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityTodoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button changeLogButton, @NonNull TextView deadlineEdit,
      @NonNull TextView deadlineTitle, @NonNull TextView descriptionEdit,
      @NonNull TextView descriptionTitle, @NonNull LinearLayout header,
      @NonNull TextView headerDepartment, @NonNull TextView headerTime,
      @NonNull TableRow headerUserInfoLayout, @NonNull TextView headerUserName,
      @NonNull JRCircleImageView headerUserProfileImage, @NonNull NestedScrollView scrollView,
      @NonNull TextView statusEdit, @NonNull TextView statusTitle,
      @NonNull ConstraintLayout todoDetail, @NonNull TextView todoTitle, @NonNull Toolbar toolbar,
      @NonNull TextView usersEdit, @NonNull TextView usersTitle) {
    this.rootView = rootView;
    this.changeLogButton = changeLogButton;
    this.deadlineEdit = deadlineEdit;
    this.deadlineTitle = deadlineTitle;
    this.descriptionEdit = descriptionEdit;
    this.descriptionTitle = descriptionTitle;
    this.header = header;
    this.headerDepartment = headerDepartment;
    this.headerTime = headerTime;
    this.headerUserInfoLayout = headerUserInfoLayout;
    this.headerUserName = headerUserName;
    this.headerUserProfileImage = headerUserProfileImage;
    this.scrollView = scrollView;
    this.statusEdit = statusEdit;
    this.statusTitle = statusTitle;
    this.todoDetail = todoDetail;
    this.todoTitle = todoTitle;
    this.toolbar = toolbar;
    this.usersEdit = usersEdit;
    this.usersTitle = usersTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no container layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new layout root itself rather than the parent,
    // which bind needs. Attaching happens on the next line instead.
    View root = inflater.inflate(R.layout.activity_todo_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // holding that view's id. For example, if deadline_edit is absent after change_log_button was
    // found, the message names deadline_edit.
    missingId: {
      id = R.id.change_log_button;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth in the layout.
      Button changeLogButton = rootView.findViewById(id);
      if (changeLogButton == null) {
        break missingId;
      }

      id = R.id.deadline_edit;
      TextView deadlineEdit = rootView.findViewById(id);
      if (deadlineEdit == null) {
        break missingId;
      }

      id = R.id.deadline_title;
      TextView deadlineTitle = rootView.findViewById(id);
      if (deadlineTitle == null) {
        break missingId;
      }

      id = R.id.description_edit;
      TextView descriptionEdit = rootView.findViewById(id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.description_title;
      TextView descriptionTitle = rootView.findViewById(id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_department;
      TextView headerDepartment = rootView.findViewById(id);
      if (headerDepartment == null) {
        break missingId;
      }

      id = R.id.header_time;
      TextView headerTime = rootView.findViewById(id);
      if (headerTime == null) {
        break missingId;
      }

      id = R.id.header_user_info_layout;
      TableRow headerUserInfoLayout = rootView.findViewById(id);
      if (headerUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.header_user_name;
      TextView headerUserName = rootView.findViewById(id);
      if (headerUserName == null) {
        break missingId;
      }

      id = R.id.header_user_profile_image;
      JRCircleImageView headerUserProfileImage = rootView.findViewById(id);
      if (headerUserProfileImage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_edit;
      TextView statusEdit = rootView.findViewById(id);
      if (statusEdit == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = rootView.findViewById(id);
      if (statusTitle == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot be missing. A root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout todoDetail = (ConstraintLayout) rootView;

      id = R.id.todo_title;
      TextView todoTitle = rootView.findViewById(id);
      if (todoTitle == null) {
        break missingId;
      }

      // This id comes from the other R class, named in full, unlike every other id in this method.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.users_edit;
      TextView usersEdit = rootView.findViewById(id);
      if (usersEdit == null) {
        break missingId;
      }

      id = R.id.users_title;
      TextView usersTitle = rootView.findViewById(id);
      if (usersTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ActivityTodoDetailBinding((ConstraintLayout) rootView, changeLogButton,
          deadlineEdit, deadlineTitle, descriptionEdit, descriptionTitle, header, headerDepartment,
          headerTime, headerUserInfoLayout, headerUserName, headerUserProfileImage, scrollView,
          statusEdit, statusTitle, todoDetail, todoTitle, toolbar, usersEdit, usersTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
