/*
 * Binds the history_file_activity layout: its root LinearLayout plus two text views, a grid view,
 * a list view and a toolbar, each held in a final field. inflate builds the tree and calls bind.
 * bind checks the five children in field order and jumps out of the labeled block at the first one
 * not found. The reported id is therefore the first missing one in that order, even when several
 * are missing.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class HistoryFileActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyFileEmptyTextView;

  @NonNull
  public final GridView historyFileGridView;

  @NonNull
  public final ListView historyFileListView;

  @NonNull
  public final TextView historyFilePathTextView;

  @NonNull
  public final Toolbar toolbar;

  private HistoryFileActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyFileEmptyTextView, @NonNull GridView historyFileGridView,
      @NonNull ListView historyFileListView, @NonNull TextView historyFilePathTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.historyFileEmptyTextView = historyFileEmptyTextView;
    this.historyFileGridView = historyFileGridView;
    this.historyFileListView = historyFileListView;
    this.historyFilePathTextView = historyFilePathTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_file_activity, parent, false);
    // With attachToParent true, parent must be non-null despite the Nullable annotation, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFileActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup leave with a single break while id keeps the value
    // that failed. A successful run returns from inside the block and never reaches the throw
    // below.
    missingId: {
      id = R.id.history_file_empty_text_view;
      TextView historyFileEmptyTextView = rootView.findViewById(id);
      if (historyFileEmptyTextView == null) {
        break missingId;
      }

      id = R.id.history_file_grid_view;
      GridView historyFileGridView = rootView.findViewById(id);
      if (historyFileGridView == null) {
        break missingId;
      }

      id = R.id.history_file_list_view;
      ListView historyFileListView = rootView.findViewById(id);
      if (historyFileListView == null) {
        break missingId;
      }

      id = R.id.history_file_path_text_view;
      TextView historyFilePathTextView = rootView.findViewById(id);
      if (historyFilePathTextView == null) {
        break missingId;
      }

      // This id comes from the com.peltavex.teamup.hshi R class, not this package's R, so the layout
      // must use that toolbar id.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new HistoryFileActivityBinding((LinearLayout) rootView, historyFileEmptyTextView,
          historyFileGridView, historyFileListView, historyFilePathTextView, toolbar);
    }
    // Suppose the grid and list views are found but the path text view is not. Then id still holds
    // R.id.history_file_path_text_view, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
