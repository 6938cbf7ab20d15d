/*
 * Holds direct references to the eight child views of an item_todo_log_1_manual layout so callers
 * reach them without repeated lookups. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up each id in a fixed order and calls the private constructor only when every
 * lookup succeeds; the first missing id ends binding with a NullPointerException. All fields are
 * final and set once, so the references never change for the life of the instance.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

/**
 * A view binding class for the file: <code>item_todo_log_1_manual.xml</code>
 */
@SuppressWarnings("all")
public final class ItemTodoLog1ManualBinding implements ViewBinding {
  /** The root view of the file: <code>item_todo_log_1_manual.xml</code> */
  @NonNull
  private final ConstraintLayout rootView;

  /** The view with id: <code>R.id.todo_changelog_created</code> */
  @NonNull
  public final TextView todoChangelogCreated;

  /** The view with id: <code>R.id.todo_changelog_layout</code> */
  @NonNull
  public final LinearLayout todoChangelogLayout;

  /** The view with id: <code>R.id.todo_changelog_more</code> */
  @NonNull
  public final ImageView todoChangelogMore;

  /** The view with id: <code>R.id.todo_changelog_more_layout</code> */
  @NonNull
  public final LinearLayout todoChangelogMoreLayout;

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

  private ItemTodoLog1ManualBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView todoChangelogCreated, @NonNull LinearLayout todoChangelogLayout,
      @NonNull ImageView todoChangelogMore, @NonNull LinearLayout todoChangelogMoreLayout,
      @NonNull TextView todoChangelogName, @NonNull JRCircleImageView todoChangelogProfile,
      @NonNull LinearLayout todoChangelogProfileLayout, @NonNull TextView todoChangelogTitle1) {
    this.rootView = rootView;
    this.todoChangelogCreated = todoChangelogCreated;
    this.todoChangelogLayout = todoChangelogLayout;
    this.todoChangelogMore = todoChangelogMore;
    this.todoChangelogMoreLayout = todoChangelogMoreLayout;
    this.todoChangelogName = todoChangelogName;
    this.todoChangelogProfile = todoChangelogProfile;
    this.todoChangelogProfileLayout = todoChangelogProfileLayout;
    this.todoChangelogTitle1 = todoChangelogTitle1;
  }

  /**
   * After inflate this is the inflated layout root, never the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params; the caller
   * adds getRoot() to a container later.
   */
  @NonNull
  public static ItemTodoLog1ManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view by hand. The parent still supplies
   * layout params, and the inflater then returns the layout root rather than the parent, which is
   * what bind needs.
   */
  @NonNull
  public static ItemTodoLog1ManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_todo_log_1_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, not just one from inflate. findViewById searches
   * rootView and its descendants and casts each result to the declared type, so a matching id on a
   * view of another class throws ClassCastException instead of breaking out.
   */
  @NonNull
  public static ItemTodoLog1ManualBinding bind(@NonNull View rootView) {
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

      id = R.id.todo_changelog_more;
      ImageView todoChangelogMore = rootView.findViewById(id);
      if (todoChangelogMore == null) {
        break missingId;
      }

      id = R.id.todo_changelog_more_layout;
      LinearLayout todoChangelogMoreLayout = rootView.findViewById(id);
      if (todoChangelogMoreLayout == null) {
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

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // though all eight children were found.
      return new ItemTodoLog1ManualBinding((ConstraintLayout) rootView, todoChangelogCreated,
          todoChangelogLayout, todoChangelogMore, todoChangelogMoreLayout, todoChangelogName,
          todoChangelogProfile, todoChangelogProfileLayout, todoChangelogTitle1);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry, so the
    // message says which view the layout lacks; no partly bound object is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
