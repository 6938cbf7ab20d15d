/*
 * Keeps final references to the nine named views of an item_todo_log_4 layout, four of them title
 * TextViews, so that a caller can fill the row directly. Inflating goes through one of the inflate
 * overloads into bind, which does the lookups and is the only caller of the private constructor.
 * bind visits the ids in field order and creates the object only when every one resolves.
 * Otherwise it throws a NullPointerException for the first id it could not find, so no half-filled
 * instance exists.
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
 * A view binding class for the file: <code>item_todo_log_4.xml</code>
 */
@SuppressWarnings("all")
public final class ItemTodoLog4Binding implements ViewBinding {
  /** The root view of the file: <code>item_todo_log_4.xml</code> */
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

  /**
   * Stores the nine children that bind has already confirmed exist; nothing is checked here.
   */
  private ItemTodoLog4Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView todoChangelogCreated, @NonNull LinearLayout todoChangelogLayout,
      @NonNull TextView todoChangelogName, @NonNull JRCircleImageView todoChangelogProfile,
      @NonNull LinearLayout todoChangelogProfileLayout, @NonNull TextView todoChangelogTitle1,
      @NonNull TextView todoChangelogTitle2, @NonNull TextView todoChangelogTitle3,
      @NonNull TextView todoChangelogTitle4) {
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
  }

  /**
   * The root is the inflated ConstraintLayout itself, even when inflate also added it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, leaving the returned view detached for the caller to add.
   */
  @NonNull
  public static ItemTodoLog4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the inflater return the layout's root rather than the
   * parent, while the parent still provides layout params. The optional addView then attaches it,
   * which needs a non-null parent.
   */
  @NonNull
  public static ItemTodoLog4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_todo_log_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere from this layout. findViewById searches the root and all
   * descendants and casts the typed result, so a matching id on a view of another class throws
   * ClassCastException instead of breaking out.
   */
  @NonNull
  public static ItemTodoLog4Binding bind(@NonNull View rootView) {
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

      // Reached only when all nine children were found; a root that is not a ConstraintLayout
      // still fails at this cast.
      return new ItemTodoLog4Binding((ConstraintLayout) rootView, todoChangelogCreated,
          todoChangelogLayout, todoChangelogName, todoChangelogProfile, todoChangelogProfileLayout,
          todoChangelogTitle1, todoChangelogTitle2, todoChangelogTitle3, todoChangelogTitle4);
    }
    // getResourceName maps the numeric id back to its package:id/entry name, so the message
    // identifies the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
