/*
 * Binds the hshi_file_web_layout layout, whose ConstraintLayout root holds a WebView and a
 * toolbar. The toolbar is stored as a ToolbarLayoutBinding rather than as a view. That binding is
 * built by calling ToolbarLayoutBinding.bind on the view found under document_viewer_toolbar, and
 * callers reach the toolbar's own views through it. bind resolves the toolbar first and then the
 * web view, throwing on the first id not found.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class HshiFileWebLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, created from the view found under
   * R.id.document_viewer_toolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding documentViewerToolbar;

  @NonNull
  public final WebView hshiFileWebView;

  private HshiFileWebLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarLayoutBinding documentViewerToolbar, @NonNull WebView hshiFileWebView) {
    this.rootView = rootView;
    this.documentViewerToolbar = documentViewerToolbar;
    this.hshiFileWebView = hshiFileWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HshiFileWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HshiFileWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hshi_file_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HshiFileWebLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.document_viewer_toolbar;
      View documentViewerToolbar = rootView.findViewById(id);
      if (documentViewerToolbar == null) {
        break missingId;
      }
      // Runs after the null check, so it is never given null, and before the web view lookup.
      ToolbarLayoutBinding binding_documentViewerToolbar = ToolbarLayoutBinding.bind(documentViewerToolbar);

      id = R.id.hshi_file_web_view;
      WebView hshiFileWebView = rootView.findViewById(id);
      if (hshiFileWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new HshiFileWebLayoutBinding((ConstraintLayout) rootView,
          binding_documentViewerToolbar, hshiFileWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
