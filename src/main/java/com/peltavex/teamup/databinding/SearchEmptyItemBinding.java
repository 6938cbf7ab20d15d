/*
 * Binds the search_empty_item resource, a LinearLayout root holding one required title TextView.
 * inflate creates the root and delegates to bind. bind looks up the title and throws with its
 * resource name when it is absent, so a returned binding always has a non-null title.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class SearchEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchEmptyItemTitle;

  private SearchEmptyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchEmptyItemTitle) {
    this.rootView = rootView;
    this.searchEmptyItemTitle = searchEmptyItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params. Attaching happens in the next step and
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.search_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEmptyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.search_empty_item_title;
      TextView searchEmptyItemTitle = rootView.findViewById(id);
      if (searchEmptyItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SearchEmptyItemBinding((LinearLayout) rootView, searchEmptyItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
