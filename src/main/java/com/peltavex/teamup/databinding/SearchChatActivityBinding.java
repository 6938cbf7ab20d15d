/*
 * Binds search_chat_activity: a LinearLayout root holding an empty-state TextView, a ListView and
 * an androidx Toolbar. inflate builds the tree and hands it to bind. bind resolves the three
 * children by id in order and constructs the binding only if all three are present.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class SearchChatActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchChatEmptyTextView;

  @NonNull
  public final ListView searchChatListView;

  @NonNull
  public final Toolbar toolbar;

  private SearchChatActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchChatEmptyTextView, @NonNull ListView searchChatListView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.searchChatEmptyTextView = searchChatEmptyTextView;
    this.searchChatListView = searchChatListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The view is attached below when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.search_chat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchChatActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order is empty text, then list view, then toolbar. For example, if the list and the
      // toolbar are both absent, the list view's id is the one reported.
      id = R.id.search_chat_empty_text_view;
      TextView searchChatEmptyTextView = (TextView) rootView.findViewById(id);
      if (searchChatEmptyTextView == null) {
        break missingId;
      }

      id = R.id.search_chat_list_view;
      ListView searchChatListView = (ListView) rootView.findViewById(id);
      if (searchChatListView == null) {
        break missingId;
      }

      // The toolbar id comes from com.peltavex.teamup.hshi.R, unlike the other two ids. The cast needs
      // an androidx Toolbar, not the framework one.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException for any other type.
      return new SearchChatActivityBinding((LinearLayout) rootView, searchChatEmptyTextView,
          searchChatListView, toolbar);
    }
    // id holds the first child not found. Its name is resolved through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
