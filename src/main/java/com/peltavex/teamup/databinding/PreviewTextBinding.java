/*
 * Gives typed access to the scroll view, text view and toolbar of the preview_text layout under a
 * LinearLayout root. inflate creates the tree and delegates to bind. bind looks the views up in
 * order (scroll view, text view, toolbar) and stops at the first null, so a binding object exists
 * only when all three were found.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class PreviewTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView previewScroll;

  @NonNull
  public final TextView previewTextView;

  @NonNull
  public final Toolbar toolbar;

  private PreviewTextBinding(@NonNull LinearLayout rootView, @NonNull ScrollView previewScroll,
      @NonNull TextView previewTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.previewScroll = previewScroll;
    this.previewTextView = previewTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewTextBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root gets no parent-derived layout params and
    // stays detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation rather than inside the inflater keeps a single path into bind for
    // both cases. With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.preview_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.preview_scroll;
      ScrollView previewScroll = rootView.findViewById(id);
      if (previewScroll == null) {
        break missingId;
      }

      // The id name mixes underscores and camel case, and the layout must declare it exactly this
      // way for the lookup to succeed.
      id = R.id.preview_textView;
      TextView previewTextView = rootView.findViewById(id);
      if (previewTextView == null) {
        break missingId;
      }

      // This id comes from the com.peltavex.teamup.hshi R class, not this module's R, so the layout
      // must use that toolbar id.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; binding a view of another type
      // throws a ClassCastException here.
      return new PreviewTextBinding((LinearLayout) rootView, previewScroll, previewTextView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
