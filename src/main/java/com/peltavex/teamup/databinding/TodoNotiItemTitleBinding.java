package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public final class TodoNotiItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout todoNotiBackLayout;

  @NonNull
  public final TextView todoNotiDelete;

  @NonNull
  public final ConstraintLayout todoNotiFrontLayout;

  @NonNull
  public final JRCircleImageView todoNotiProfile;

  @NonNull
  public final LinearLayout todoNotiProfileLayout;

  @NonNull
  public final TextView todoNotiTime;

  @NonNull
  public final TextView todoNotiTitle;

  @NonNull
  public final TextView todoNotiUndo;

  private TodoNotiItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout todoNotiBackLayout, @NonNull TextView todoNotiDelete,
      @NonNull ConstraintLayout todoNotiFrontLayout, @NonNull JRCircleImageView todoNotiProfile,
      @NonNull LinearLayout todoNotiProfileLayout, @NonNull TextView todoNotiTime,
      @NonNull TextView todoNotiTitle, @NonNull TextView todoNotiUndo) {
    this.rootView = rootView;
    this.todoNotiBackLayout = todoNotiBackLayout;
    this.todoNotiDelete = todoNotiDelete;
    this.todoNotiFrontLayout = todoNotiFrontLayout;
    this.todoNotiProfile = todoNotiProfile;
    this.todoNotiProfileLayout = todoNotiProfileLayout;
    this.todoNotiTime = todoNotiTime;
    this.todoNotiTitle = todoNotiTitle;
    this.todoNotiUndo = todoNotiUndo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoNotiItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoNotiItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind expects. Attaching is
    // done below, and when attachToParent is true it needs a non-null parent.
    View root = inflater.inflate(R.layout.todo_noti_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoNotiItemTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: every failed lookup breaks out with id
    // still set to the view it was looking for.
    missingId: {
      id = R.id.todo_noti_back_layout;
      ConstraintLayout todoNotiBackLayout = rootView.findViewById(id);
      if (todoNotiBackLayout == null) {
        break missingId;
      }

      id = R.id.todo_noti_delete;
      TextView todoNotiDelete = rootView.findViewById(id);
      if (todoNotiDelete == null) {
        break missingId;
      }

      id = R.id.todo_noti_front_layout;
      ConstraintLayout todoNotiFrontLayout = rootView.findViewById(id);
      if (todoNotiFrontLayout == null) {
        break missingId;
      }

      id = R.id.todo_noti_profile;
      // The generic findViewById casts to JRCircleImageView on assignment, so a view of another
      // class with this id throws ClassCastException instead of reaching the missing-view path.
      JRCircleImageView todoNotiProfile = rootView.findViewById(id);
      if (todoNotiProfile == null) {
        break missingId;
      }

      id = R.id.todo_noti_profile_layout;
      LinearLayout todoNotiProfileLayout = rootView.findViewById(id);
      if (todoNotiProfileLayout == null) {
        break missingId;
      }

      id = R.id.todo_noti_time;
      TextView todoNotiTime = rootView.findViewById(id);
      if (todoNotiTime == null) {
        break missingId;
      }

      id = R.id.todo_noti_title;
      TextView todoNotiTitle = rootView.findViewById(id);
      if (todoNotiTitle == null) {
        break missingId;
      }

      id = R.id.todo_noti_undo;
      TextView todoNotiUndo = rootView.findViewById(id);
      if (todoNotiUndo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // even after every lookup succeeded.
      return new TodoNotiItemTitleBinding((ConstraintLayout) rootView, todoNotiBackLayout,
          todoNotiDelete, todoNotiFrontLayout, todoNotiProfile, todoNotiProfileLayout, todoNotiTime,
          todoNotiTitle, todoNotiUndo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
