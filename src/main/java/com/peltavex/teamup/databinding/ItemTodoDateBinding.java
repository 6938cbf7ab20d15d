/*
 * Binds the item_todo_date layout, a ConstraintLayout root holding a single TextView. The inflate
 * overloads load the layout and pass its root to bind. bind looks up that one id and returns a
 * holder, or throws with the id's resource name when it is absent.
 */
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

public final class ItemTodoDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView todoDividingDate;

  private ItemTodoDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView todoDividingDate) {
    this.rootView = rootView;
    this.todoDividingDate = todoDividingDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_todo_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoDateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.todoDividingDate;
      // A view with this id that is not a TextView throws ClassCastException before the null check
      // is reached.
      TextView todoDividingDate = (TextView) rootView.findViewById(id);
      if (todoDividingDate == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing child is reported before a wrong root
      // class would be.
      return new ItemTodoDateBinding((ConstraintLayout) rootView, todoDividingDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
