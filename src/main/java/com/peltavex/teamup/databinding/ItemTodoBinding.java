/*
 * Binds the item_todo layout, a ConstraintLayout root with five TextViews. Both inflate overloads
 * load the layout and end in bind. bind fetches the five views by id in field order and stops at
 * the first absent one with an exception that names it. Otherwise it returns one immutable holder,
 * whose getRoot hands back the root for a parent to attach.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ItemTodoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView todoAuthor;

  @NonNull
  public final TextView todoEndTime;

  @NonNull
  public final TextView todoLastModifiedTime;

  @NonNull
  public final TextView todoStatus;

  @NonNull
  public final TextView todoTitle;

  /**
   * Private, so every instance comes from bind with all five children already checked for null.
   */
  private ItemTodoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView todoAuthor,
      @NonNull TextView todoEndTime, @NonNull TextView todoLastModifiedTime,
      @NonNull TextView todoStatus, @NonNull TextView todoTitle) {
    this.rootView = rootView;
    this.todoAuthor = todoAuthor;
    this.todoEndTime = todoEndTime;
    this.todoLastModifiedTime = todoLastModifiedTime;
    this.todoStatus = todoStatus;
    this.todoTitle = todoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root fitting layout params and keeps
    // bind's input the layout root itself.
    View root = inflater.inflate(R.layout.item_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.todoAuthor;
      TextView todoAuthor = (TextView) rootView.findViewById(id);
      if (todoAuthor == null) {
        break missingId;
      }

      id = R.id.todoEndTime;
      TextView todoEndTime = (TextView) rootView.findViewById(id);
      if (todoEndTime == null) {
        break missingId;
      }

      id = R.id.todoLastModifiedTime;
      TextView todoLastModifiedTime = (TextView) rootView.findViewById(id);
      if (todoLastModifiedTime == null) {
        break missingId;
      }

      id = R.id.todoStatus;
      TextView todoStatus = (TextView) rootView.findViewById(id);
      if (todoStatus == null) {
        break missingId;
      }

      id = R.id.todoTitle;
      TextView todoTitle = (TextView) rootView.findViewById(id);
      if (todoTitle == null) {
        break missingId;
      }

      // All five arguments are TextViews, so the constructor cannot catch a swapped order; the
      // order here must match its parameters.
      return new ItemTodoBinding((ConstraintLayout) rootView, todoAuthor, todoEndTime,
          todoLastModifiedTime, todoStatus, todoTitle);
    }
    // getResourceName gives the package:type/name form of the id for the message and throws if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
