/*
 * Gives typed access to the views of the file_explorer layout. Both inflate overloads create the
 * layout and pass its root to bind. bind finds each required child by id in a fixed order, and
 * only then calls the private constructor. Code holding an already inflated view calls bind
 * itself. A binding therefore exists only when all five children were found, so no field is null.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.filecollection.customview.AutoFitListGridRecyclerView;

public final class FileExplorerBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the given view to LinearLayout, so any other root class
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fileExplorerContainer;

  @NonNull
  public final TextView fileExplorerDirPathTextView;

  @NonNull
  public final AutoFitListGridRecyclerView fileExplorerListView;

  @NonNull
  public final LinearLayout fileExplorerUpload;

  @NonNull
  public final Toolbar toolbar;

  private FileExplorerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fileExplorerContainer, @NonNull TextView fileExplorerDirPathTextView,
      @NonNull AutoFitListGridRecyclerView fileExplorerListView,
      @NonNull LinearLayout fileExplorerUpload, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fileExplorerContainer = fileExplorerContainer;
    this.fileExplorerDirPathTextView = fileExplorerDirPathTextView;
    this.fileExplorerListView = fileExplorerListView;
    this.fileExplorerUpload = fileExplorerUpload;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root instead of the parent,
    // while the parent still supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.file_explorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileExplorerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id still naming
    // the missing view. For example, a missing path text view leaves id at
    // R.id.file_explorer_dirPathTextView, and the later lookups are skipped.
    missingId: {
      id = R.id.file_explorer_container;
      LinearLayout fileExplorerContainer = rootView.findViewById(id);
      if (fileExplorerContainer == null) {
        break missingId;
      }

      id = R.id.file_explorer_dirPathTextView;
      TextView fileExplorerDirPathTextView = rootView.findViewById(id);
      if (fileExplorerDirPathTextView == null) {
        break missingId;
      }

      id = R.id.file_explorer_listView;
      AutoFitListGridRecyclerView fileExplorerListView = rootView.findViewById(id);
      if (fileExplorerListView == null) {
        break missingId;
      }

      id = R.id.file_explorer_upload;
      LinearLayout fileExplorerUpload = rootView.findViewById(id);
      if (fileExplorerUpload == null) {
        break missingId;
      }

      // This id is taken from the com.peltavex.teamup.hshi R class, not this module's.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FileExplorerBinding((LinearLayout) rootView, fileExplorerContainer,
          fileExplorerDirPathTextView, fileExplorerListView, fileExplorerUpload, toolbar);
    }
    // Only reached by a break. getResourceName gives a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
