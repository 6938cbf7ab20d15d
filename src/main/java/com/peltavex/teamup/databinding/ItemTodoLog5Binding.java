/*
 * Exposes the ten named views of an item_todo_log_5 row, with five title TextViews, as final
 * fields so a caller can fill the row without looking anything up. Either inflate overload builds
 * the tree and passes its root to bind. bind checks the ids one by one in field order and calls
 * the private constructor only when all ten are present. If any is absent, bind throws a
 * NullPointerException naming the first absent id and no object is returned.
 */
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

/**
 * A view binding class for the file: <code>item_todo_log_5.xml</code>
 */
@SuppressWarnings("all")
public final class ItemTodoLog5Binding implements ViewBinding {
  /** The root view of the file: <code>item_todo_log_5.xml</code> */
  @NonNull
  private final ConstraintLayout rootView;

  /** The view with id: <code>R.id.todo_changelog_created</code> */
  @NonNull
  public final TextView todoChangelogCreated;

  /** The view with id: <code>R.id.todo_changelog_layout</code> */
  @NonNull
  public final LinearLayout todoChangelogLayout;

  /** The view with id: <code>R.id.todo_changelog_name</code> */
  @NonNull
  public final TextView todoChangelogName;

  /** The view with id: <code>R.id.todo_changelog_profile</code> */
  @NonNull
  public final JRCircleImageView todoChangelogProfile;

  /** The view with id: <code>R.id.todo_changelog_profile_layout</code> */
  @NonNull
  public final LinearLayout todoChangelogProfileLayout;

  /** The view with id: <code>R.id.todo_changelog_title1</code> */
  @NonNull
  public final TextView todoChangelogTitle1;

  /** The view with id: <code>R.id.todo_changelog_title2</code> */
  @NonNull
  public final TextView todoChangelogTitle2;

  /** The view with id: <code>R.id.todo_changelog_title3</code> */
  @NonNull
  public final TextView todoChangelogTitle3;

  /** The view with id: <code>R.id.todo_changelog_title4</code> */
  @NonNull
  public final TextView todoChangelogTitle4;

  /** The view with id: <code>R.id.todo_changelog_title5</code> */
  @NonNull
  public final TextView todoChangelogTitle5;

  /**
   * Only bind calls this, passing children it has already checked for null in this same order.
   */
  private ItemTodoLog5Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView todoChangelogCreated, @NonNull LinearLayout todoChangelogLayout,
      @NonNull TextView todoChangelogName, @NonNull JRCircleImageView todoChangelogProfile,
      @NonNull LinearLayout todoChangelogProfileLayout, @NonNull TextView todoChangelogTitle1,
      @NonNull TextView todoChangelogTitle2, @NonNull TextView todoChangelogTitle3,
      @NonNull TextView todoChangelogTitle4, @NonNull TextView todoChangelogTitle5) {
    this.rootView = rootView;
    this.todoChangelogCreated = todoChangelogCreated;
    this.todoChangelogLayout = todoChangelogLayout;
    this.todoChangelogName = todoChangelogName;
    this.todoChangelogProfile = todoChangelogProfile;
    this.todoChangelogProfileLayout = todoChangelogProfileLayout;
    this.todoChangelogTitle1 = todoChangelogTitle1;
    this.todoChangelogTitle2 = todoChangelogTitle2;
    this.todoChangelogTitle3 = todoChangelogTitle3;
    this.todoChangelogTitle4 = todoChangelogTitle4;
    this.todoChangelogTitle5 = todoChangelogTitle5;
  }

  /**
   * Returns the ConstraintLayout that bind received, that is the layout root rather than a
   * container it may sit in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The result is detached, and its root's layout_
   * attributes have no parent to become layout params.
   */
  @NonNull
  public static ItemTodoLog5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so it hands back the layout root rather than
   * parent. parent is still passed so the root's layout params can be created, and addView
   * attaches it only when asked, which requires a non-null parent.
   */
  @NonNull
  public static ItemTodoLog5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_todo_log_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. findViewById searches rootView and its
   * descendants and casts to the declared type, so a matching id on a different view class throws
   * ClassCastException rather than breaking.
   */
  @NonNull
  public static ItemTodoLog5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.todo_changelog_created;
      TextView todoChangelogCreated = rootView.findViewById(id);
      if (todoChangelogCreated == null) {
        break missingId;
      }

      id = R.id.todo_changelog_layout;
      LinearLayout todoChangelogLayout = rootView.findViewById(id);
      if (todoChangelogLayout == null) {
        break missingId;
      }

      id = R.id.todo_changelog_name;
      TextView todoChangelogName = rootView.findViewById(id);
      if (todoChangelogName == null) {
        break missingId;
      }

      id = R.id.todo_changelog_profile;
      JRCircleImageView todoChangelogProfile = rootView.findViewById(id);
      if (todoChangelogProfile == null) {
        break missingId;
      }

      id = R.id.todo_changelog_profile_layout;
      LinearLayout todoChangelogProfileLayout = rootView.findViewById(id);
      if (todoChangelogProfileLayout == null) {
        break missingId;
      }

      id = R.id.todo_changelog_title1;
      TextView todoChangelogTitle1 = rootView.findViewById(id);
      if (todoChangelogTitle1 == null) {
        break missingId;
      }

      id = R.id.todo_changelog_title2;
      TextView todoChangelogTitle2 = rootView.findViewById(id);
      if (todoChangelogTitle2 == null) {
        break missingId;
      }

      id = R.id.todo_changelog_title3;
      TextView todoChangelogTitle3 = rootView.findViewById(id);
      if (todoChangelogTitle3 == null) {
        break missingId;
      }

      id = R.id.todo_changelog_title4;
      TextView todoChangelogTitle4 = rootView.findViewById(id);
      if (todoChangelogTitle4 == null) {
        break missingId;
      }

      id = R.id.todo_changelog_title5;
      TextView todoChangelogTitle5 = rootView.findViewById(id);
      if (todoChangelogTitle5 == null) {
        break missingId;
      }

      // All ten children exist by this point, but the cast to ConstraintLayout still throws if the
      // root has another type.
      return new ItemTodoLog5Binding((ConstraintLayout) rootView, todoChangelogCreated,
          todoChangelogLayout, todoChangelogName, todoChangelogProfile, todoChangelogProfileLayout,
          todoChangelogTitle1, todoChangelogTitle2, todoChangelogTitle3, todoChangelogTitle4,
          todoChangelogTitle5);
    }
    // Only a break reaches here; getResourceName yields the package:id/entry name of that id, so
    // the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
