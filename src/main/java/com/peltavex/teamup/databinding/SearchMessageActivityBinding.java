/*
 * Binds the search_message_activity resource: an AnimatedExpandableListView, an included
 * loading-progress layout and a toolbar. inflate creates the tree and calls bind. bind looks up
 * the list, then the included view, which it wraps in a LoadingProgressLayoutBinding, then the
 * toolbar, throwing with the first missing id. Callers get the included layout through its binding
 * type rather than as a bare View.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.AnimatedExpandableListView;

public final class SearchMessageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimatedExpandableListView searchMessageListView;

  /**
   * Holds a binding, not a View: it wraps the view found under search_message_loading_progress.
   */
  @NonNull
  public final LoadingProgressLayoutBinding searchMessageLoadingProgress;

  @NonNull
  public final Toolbar toolbar;

  private SearchMessageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AnimatedExpandableListView searchMessageListView,
      @NonNull LoadingProgressLayoutBinding searchMessageLoadingProgress,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.searchMessageListView = searchMessageListView;
    this.searchMessageLoadingProgress = searchMessageLoadingProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.search_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMessageActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.search_message_list_view;
      AnimatedExpandableListView searchMessageListView = rootView.findViewById(id);
      if (searchMessageListView == null) {
        break missingId;
      }

      id = R.id.search_message_loading_progress;
      View searchMessageLoadingProgress = rootView.findViewById(id);
      if (searchMessageLoadingProgress == null) {
        break missingId;
      }
      // The included view is bound before the toolbar lookup, so anything this nested bind throws
      // surfaces ahead of a missing toolbar.
      LoadingProgressLayoutBinding binding_searchMessageLoadingProgress = LoadingProgressLayoutBinding.bind(searchMessageLoadingProgress);

      // The toolbar id comes from com.peltavex.teamup.hshi.R, not this package's R.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element.
      return new SearchMessageActivityBinding((LinearLayout) rootView, searchMessageListView,
          binding_searchMessageLoadingProgress, toolbar);
    }
    // If the included view is missing, id holds R.id.search_message_loading_progress and the
    // nested bind is never called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
