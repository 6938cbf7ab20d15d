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

/**
 * A view binding class for the file: <code>item_todo_log_header.xml</code>
 */
@SuppressWarnings("all")
public final class ItemTodoLogHeaderBinding implements ViewBinding {
  /** The root view of the file: <code>item_todo_log_header.xml</code> */
  @NonNull
  private final ConstraintLayout rootView;

  /** The view with id: <code>R.id.todo_change_log_title</code> */
  @NonNull
  public final TextView todoChangeLogTitle;

  /**
   * Called only by bind once the title has been found.
   */
  private ItemTodoLogHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView todoChangeLogTitle) {
    this.rootView = rootView;
    this.todoChangeLogTitle = todoChangeLogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoLogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout root, not parent, is returned, then adds it to parent
   * only when attachToParent is true.
   */
  @NonNull
  public static ItemTodoLogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_todo_log_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoLogHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.todo_change_log_title;
      TextView todoChangeLogTitle = rootView.findViewById(id);
      if (todoChangeLogTitle == null) {
        break missingId;
      }

      return new ItemTodoLogHeaderBinding((ConstraintLayout) rootView, todoChangeLogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
