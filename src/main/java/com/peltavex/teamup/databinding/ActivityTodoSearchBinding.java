/*
 * Binds the activity_todo_search layout to typed references: two TextViews, a RecyclerView, an
 * ImageView and a Toolbar. The inflate overloads build the tree and call bind. bind resolves each
 * child in a fixed order and throws on the first one that is absent. getRoot returns the
 * ConstraintLayout that contains them.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ActivityTodoSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView taskSearchEmpty;

  @NonNull
  public final RecyclerView taskSearchRecyclerview;

  @NonNull
  public final TextView todoSearchDefault;

  @NonNull
  public final ImageView todoSearchIcon;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way in is bind, after every argument has passed its null check.
   */
  private ActivityTodoSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView taskSearchEmpty, @NonNull RecyclerView taskSearchRecyclerview,
      @NonNull TextView todoSearchDefault, @NonNull ImageView todoSearchIcon,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.taskSearchEmpty = taskSearchEmpty;
    this.taskSearchRecyclerview = taskSearchRecyclerview;
    this.todoSearchDefault = todoSearchDefault;
    this.todoSearchIcon = todoSearchIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.activity_todo_search, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then needs a non-null parent or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoSearchBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it names whichever view was missing when a break leaves the
    // block.
    int id;
    missingId: {
      id = R.id.task_search_empty;
      TextView taskSearchEmpty = rootView.findViewById(id);
      if (taskSearchEmpty == null) {
        break missingId;
      }

      id = R.id.task_search_recyclerview;
      RecyclerView taskSearchRecyclerview = rootView.findViewById(id);
      if (taskSearchRecyclerview == null) {
        break missingId;
      }

      id = R.id.todo_search_default;
      TextView todoSearchDefault = rootView.findViewById(id);
      if (todoSearchDefault == null) {
        break missingId;
      }

      id = R.id.todo_search_icon;
      ImageView todoSearchIcon = rootView.findViewById(id);
      if (todoSearchIcon == null) {
        break missingId;
      }

      // This id comes from the com.peltavex.teamup.hshi R class, unlike the other ids here.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTodoSearchBinding((ConstraintLayout) rootView, taskSearchEmpty,
          taskSearchRecyclerview, todoSearchDefault, todoSearchIcon, toolbar);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
