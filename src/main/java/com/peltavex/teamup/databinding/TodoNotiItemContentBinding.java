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

public final class TodoNotiItemContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout todoNotiBackLayout;

  @NonNull
  public final TextView todoNotiContent;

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

  private TodoNotiItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout todoNotiBackLayout, @NonNull TextView todoNotiContent,
      @NonNull TextView todoNotiDelete, @NonNull ConstraintLayout todoNotiFrontLayout,
      @NonNull JRCircleImageView todoNotiProfile, @NonNull LinearLayout todoNotiProfileLayout,
      @NonNull TextView todoNotiTime, @NonNull TextView todoNotiTitle,
      @NonNull TextView todoNotiUndo) {
    this.rootView = rootView;
    this.todoNotiBackLayout = todoNotiBackLayout;
    this.todoNotiContent = todoNotiContent;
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
  public static TodoNotiItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoNotiItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that it returns the layout root, not the parent,
    // and bind searches the right tree. When attachToParent is true the root is added afterwards,
    // which fails if parent is null.
    View root = inflater.inflate(R.layout.todo_noti_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoNotiItemContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.todo_noti_back_layout;
      ConstraintLayout todoNotiBackLayout = rootView.findViewById(id);
      if (todoNotiBackLayout == null) {
        break missingId;
      }

      id = R.id.todo_noti_content;
      TextView todoNotiContent = rootView.findViewById(id);
      if (todoNotiContent == null) {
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
      // findViewById is generic, so the cast to JRCircleImageView happens on assignment, and a
      // view of another type under this id throws ClassCastException.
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

      // This is reached only after all nine lookups succeed. The root must itself be a
      // ConstraintLayout or the cast throws.
      return new TodoNotiItemContentBinding((ConstraintLayout) rootView, todoNotiBackLayout,
          todoNotiContent, todoNotiDelete, todoNotiFrontLayout, todoNotiProfile,
          todoNotiProfileLayout, todoNotiTime, todoNotiTitle, todoNotiUndo);
    }
    // getResourceName turns the int id back into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
