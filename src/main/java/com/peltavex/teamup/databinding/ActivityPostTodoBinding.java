/*
 * Binds the activity_post_todo form layout to typed fields for its title, deadline, status, users
 * and description parts under a ConstraintLayout root. Both inflate overloads inflate the layout
 * and pass the root to bind. bind resolves the eleven children in a fixed order and calls the
 * private constructor only when every one is found. All ids except the toolbar come from R; the
 * toolbar id comes from com.peltavex.teamup.hshi.R. The description is a StyleEditText, so the
 * layout must declare that type for it.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.post.StyleEditText;

public final class ActivityPostTodoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deadlineEdit;

  @NonNull
  public final TextView deadlineTitle;

  @NonNull
  public final StyleEditText descriptionEdit;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView statusEdit;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final EditText todoTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView usersEdit;

  @NonNull
  public final TextView usersTitle;

  /**
   * Nine parameters share the TextView type, so bind must pass its arguments in exactly this
   * order. A swap would compile but attach the wrong views to the fields.
   */
  private ActivityPostTodoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deadlineEdit, @NonNull TextView deadlineTitle,
      @NonNull StyleEditText descriptionEdit, @NonNull TextView descriptionTitle,
      @NonNull NestedScrollView scrollView, @NonNull TextView statusEdit,
      @NonNull TextView statusTitle, @NonNull EditText todoTitle, @NonNull Toolbar toolbar,
      @NonNull TextView usersEdit, @NonNull TextView usersTitle) {
    this.rootView = rootView;
    this.deadlineEdit = deadlineEdit;
    this.deadlineTitle = deadlineTitle;
    this.descriptionEdit = descriptionEdit;
    this.descriptionTitle = descriptionTitle;
    this.scrollView = scrollView;
    this.statusEdit = statusEdit;
    this.statusTitle = statusTitle;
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
  public static ActivityPostTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached, with no parent to resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout's own root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_post_todo, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException here, before
      // any view lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostTodoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the first one in this
      // sequence is the one the exception names.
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
      // Assigning the result casts it to StyleEditText; a different view type under this id throws
      // ClassCastException rather than the missing-view exception.
      StyleEditText descriptionEdit = rootView.findViewById(id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.description_title;
      TextView descriptionTitle = rootView.findViewById(id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The schedule form also uses R.id.scroll_view. That does not clash, because findViewById
      // searches only within this rootView and its descendants.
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

      id = R.id.todo_title;
      EditText todoTitle = rootView.findViewById(id);
      if (todoTitle == null) {
        break missingId;
      }

      // Unlike the other ids, the toolbar id comes from com.peltavex.teamup.hshi.R. The layout's
      // toolbar must carry that same numeric id.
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

      // The root element must be a ConstraintLayout, or this cast throws ClassCastException. The
      // arguments follow the constructor's parameter order.
      return new ActivityPostTodoBinding((ConstraintLayout) rootView, deadlineEdit, deadlineTitle,
          descriptionEdit, descriptionTitle, scrollView, statusEdit, statusTitle, todoTitle, toolbar,
          usersEdit, usersTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
