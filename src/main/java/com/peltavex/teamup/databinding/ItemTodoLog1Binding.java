/*
 * Binds the item_todo_log_1 layout, a ConstraintLayout root with eight required children: three
 * TextViews, three LinearLayouts, an ImageView and a JRCircleImageView. The inflate overloads load
 * the layout and hand the root to bind. bind resolves the children one by one in field order,
 * leaving at the first absent id to throw an exception naming it. When every id is found, a holder
 * with all eight as final public fields is returned.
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

public final class ItemTodoLog1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView todoChangelogCreated;

  @NonNull
  public final LinearLayout todoChangelogLayout;

  @NonNull
  public final ImageView todoChangelogMore;

  @NonNull
  public final LinearLayout todoChangelogMoreLayout;

  @NonNull
  public final TextView todoChangelogName;

  @NonNull
  public final JRCircleImageView todoChangelogProfile;

  @NonNull
  public final LinearLayout todoChangelogProfileLayout;

  @NonNull
  public final TextView todoChangelogTitle1;

  /**
   * Private, so instances come only from bind, which passes each view only after its lookup
   * succeeded.
   */
  private ItemTodoLog1Binding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoLog1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoLog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root parent-suited layout params; the returned
    // view is the layout root, which bind requires.
    View root = inflater.inflate(R.layout.item_todo_log_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoLog1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Lookups follow the order of the fields, so when several ids are missing the exception
      // names only the first one reached.
      id = R.id.todo_changelog_created;
      TextView todoChangelogCreated = (TextView) rootView.findViewById(id);
      if (todoChangelogCreated == null) {
        break missingId;
      }

      id = R.id.todo_changelog_layout;
      // findViewById searches the root and all its descendants, so each LinearLayout may be nested
      // at any depth, and a child found inside another bound layout is still accepted.
      LinearLayout todoChangelogLayout = (LinearLayout) rootView.findViewById(id);
      if (todoChangelogLayout == null) {
        break missingId;
      }

      id = R.id.todo_changelog_more;
      ImageView todoChangelogMore = (ImageView) rootView.findViewById(id);
      if (todoChangelogMore == null) {
        break missingId;
      }

      id = R.id.todo_changelog_more_layout;
      LinearLayout todoChangelogMoreLayout = (LinearLayout) rootView.findViewById(id);
      if (todoChangelogMoreLayout == null) {
        break missingId;
      }

      id = R.id.todo_changelog_name;
      TextView todoChangelogName = (TextView) rootView.findViewById(id);
      if (todoChangelogName == null) {
        break missingId;
      }

      id = R.id.todo_changelog_profile;
      // The cast needs a JRCircleImageView or a subclass; a plain ImageView with this id throws
      // ClassCastException instead of the missing-view exception.
      JRCircleImageView todoChangelogProfile = (JRCircleImageView) rootView.findViewById(id);
      if (todoChangelogProfile == null) {
        break missingId;
      }

      id = R.id.todo_changelog_profile_layout;
      LinearLayout todoChangelogProfileLayout = (LinearLayout) rootView.findViewById(id);
      if (todoChangelogProfileLayout == null) {
        break missingId;
      }

      id = R.id.todo_changelog_title1;
      TextView todoChangelogTitle1 = (TextView) rootView.findViewById(id);
      if (todoChangelogTitle1 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The three TextViews and the three
      // LinearLayouts each share a type, so the argument order must match the constructor's
      // parameters or fields would point at the wrong views without any compile error.
      return new ItemTodoLog1Binding((ConstraintLayout) rootView, todoChangelogCreated,
          todoChangelogLayout, todoChangelogMore, todoChangelogMoreLayout, todoChangelogName,
          todoChangelogProfile, todoChangelogProfileLayout, todoChangelogTitle1);
    }
    // The id's name comes from rootView's Resources; if they do not know this id, getResourceName
    // throws before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
