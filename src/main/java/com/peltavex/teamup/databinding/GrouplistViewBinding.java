/*
 * Binds the group list view layout, a ConstraintLayout root that holds an editBookmark TextView
 * and a groupListView RecyclerView. The inflate overloads inflate the layout and pass the root to
 * bind, which finds both children by id and throws when one is missing.
 */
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

public final class GrouplistViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editBookmark;

  @NonNull
  public final RecyclerView groupListView;

  private GrouplistViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView editBookmark,
      @NonNull RecyclerView groupListView) {
    this.rootView = rootView;
    this.editBookmark = editBookmark;
    this.groupListView = groupListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrouplistViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrouplistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. The explicit addView attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.grouplist_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrouplistViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // editBookmark is looked up before groupListView. A missing editBookmark breaks with id set to
    // it, and the list is never searched for.
    missingId: {
      id = R.id.editBookmark;
      TextView editBookmark = rootView.findViewById(id);
      if (editBookmark == null) {
        break missingId;
      }

      id = R.id.groupListView;
      RecyclerView groupListView = rootView.findViewById(id);
      if (groupListView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, unlike the LinearLayout roots cast in most of
      // the other bindings.
      return new GrouplistViewBinding((ConstraintLayout) rootView, editBookmark, groupListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
