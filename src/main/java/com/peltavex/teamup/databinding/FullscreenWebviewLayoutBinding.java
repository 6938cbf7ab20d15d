/*
 * Wraps the full-screen web view layout and gives typed access to its HtmlWebView and its Toolbar.
 * inflate builds fullscreen_webview_layout and passes the root to bind. bind finds the web view
 * and then the toolbar, and throws a NullPointerException naming the first missing one.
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
import com.peltavex.teamup.custom.HtmlWebView;

public final class FullscreenWebviewLayoutBinding implements ViewBinding {
  /**
   * Root of the layout; bind requires it to be a LinearLayout because it casts before
   * constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HtmlWebView fullscreenWebview;

  @NonNull
  public final Toolbar toolbar;

  private FullscreenWebviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HtmlWebView fullscreenWebview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fullscreenWebview = fullscreenWebview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView only when asked keeps one code path;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fullscreen_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenWebviewLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each null result exits the block early, and id tells the throw below which view was absent.
    missingId: {
      id = R.id.fullscreen_webview;
      HtmlWebView fullscreenWebview = rootView.findViewById(id);
      if (fullscreenWebview == null) {
        break missingId;
      }

      // The toolbar id comes from com.peltavex.teamup.hshi.R, unlike fullscreen_webview above.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with both views found; fails with ClassCastException if the root is not a
      // LinearLayout.
      return new FullscreenWebviewLayoutBinding((LinearLayout) rootView, fullscreenWebview,
          toolbar);
    }
    // If the web view is present but the toolbar is not, id is the toolbar id, so its resource
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
