/*
 * Binds the activity_todo_text_detail_view layout, a ConstraintLayout holding a TextView and a
 * Toolbar. bind checks both for null, looking up the TextView first, and throws with the name of
 * the first one missing.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ActivityTodoTextDetailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView todoChangedDescription;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller, and it supplies references already checked for null.
   */
  private ActivityTodoTextDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView todoChangedDescription, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.todoChangedDescription = todoChangedDescription;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoTextDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoTextDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_todo_text_detail_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoTextDetailViewBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labeled block, so the error path can name
    // it.
    int id;
    missingId: {
      id = R.id.todo_changed_description;
      TextView todoChangedDescription = rootView.findViewById(id);
      if (todoChangedDescription == null) {
        break missingId;
      }

      // This id comes from the com.peltavex.teamup.hshi R class rather than this package's R.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityTodoTextDetailViewBinding((ConstraintLayout) rootView,
          todoChangedDescription, toolbar);
    }
    // Converts the failed id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
