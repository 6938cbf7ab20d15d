package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class FragmentTodoListBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; the view passed to bind must be a ConstraintLayout because bind
   * casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTodoBox;

  @NonNull
  public final RecyclerView taskListRecyclerView;

  private FragmentTodoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTodoBox, @NonNull RecyclerView taskListRecyclerView) {
    this.rootView = rootView;
    this.emptyTodoBox = emptyTodoBox;
    this.taskListRecyclerView = taskListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_todo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodoListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block lets either lookup exit early to the shared throw, with id recording which
    // lookup failed.
    missingId: {
      id = R.id.empty_todo_box;
      TextView emptyTodoBox = rootView.findViewById(id);
      if (emptyTodoBox == null) {
        break missingId;
      }

      id = R.id.taskListRecyclerView;
      RecyclerView taskListRecyclerView = rootView.findViewById(id);
      if (taskListRecyclerView == null) {
        break missingId;
      }

      // Only reached when both lookups returned non-null; the cast fails if the root is not a
      // ConstraintLayout.
      return new FragmentTodoListBinding((ConstraintLayout) rootView, emptyTodoBox,
          taskListRecyclerView);
    }
    // If only the RecyclerView is absent, the first lookup succeeds, so id is
    // R.id.taskListRecyclerView and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
