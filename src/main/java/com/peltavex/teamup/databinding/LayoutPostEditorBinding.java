/*
 * Binds the post editor layout to typed fields: its ConstraintLayout root, a StyleEditText and an
 * HtmlWebView. Callers obtain an instance through inflate, which inflates the layout and passes
 * its root to bind, or through bind on an existing view. bind performs only two lookups, because
 * the container field is the root itself.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.HtmlWebView;
import com.peltavex.teamup.ui.post.StyleEditText;

public final class LayoutPostEditorBinding implements ViewBinding {
  /**
   * The layout root. It is the same object as postEditorContainer, since bind fills both from the
   * view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout postEditorContainer;

  @NonNull
  public final StyleEditText postEditorEdit;

  @NonNull
  public final HtmlWebView postEditorHtmlWeb;

  private LayoutPostEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout postEditorContainer, @NonNull StyleEditText postEditorEdit,
      @NonNull HtmlWebView postEditorHtmlWeb) {
    this.rootView = rootView;
    this.postEditorContainer = postEditorContainer;
    this.postEditorEdit = postEditorEdit;
    this.postEditorHtmlWeb = postEditorHtmlWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so that the inflated root, not the parent, reaches bind. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_post_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostEditorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      // The container is not looked up by id; the root view is cast and reused. A root that is not
      // a ConstraintLayout throws a ClassCastException here, before any lookup.
      ConstraintLayout postEditorContainer = (ConstraintLayout) rootView;

      id = com.peltavex.teamup.hshi.R.id.postEditorEdit;
      StyleEditText postEditorEdit = rootView.findViewById(id);
      if (postEditorEdit == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postEditorHtmlWeb;
      HtmlWebView postEditorHtmlWeb = rootView.findViewById(id);
      if (postEditorHtmlWeb == null) {
        break missingId;
      }

      return new LayoutPostEditorBinding((ConstraintLayout) rootView, postEditorContainer,
          postEditorEdit, postEditorHtmlWeb);
    }
    // This line is reached only through a break, with id holding the id of whichever of the two
    // views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
