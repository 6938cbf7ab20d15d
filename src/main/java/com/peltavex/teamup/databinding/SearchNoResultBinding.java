/*
 * Binds the search_no_result layout, whose LinearLayout root holds one required TextView. inflate
 * builds the tree and hands its top view to bind. bind finds the text view by ID or throws a
 * NullPointerException naming the missing ID.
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

public final class SearchNoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchNoResultTextView;

  private SearchNoResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchNoResultTextView) {
    this.rootView = rootView;
    this.searchNoResultTextView = searchNoResultTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root as the layout's own top view;
    // attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.search_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchNoResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.search_no_result_text_view;
      TextView searchNoResultTextView = rootView.findViewById(id);
      if (searchNoResultTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new SearchNoResultBinding((LinearLayout) rootView, searchNoResultTextView);
    }
    // Only one ID is ever assigned, so a failure here always reports the resource name of
    // search_no_result_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
