/*
 * Binds the web_layout layout: a LinearLayout root holding a Toolbar and a WebView. inflate
 * creates the tree and optionally attaches it. bind finds both children, toolbar first, and either
 * returns a binding or throws NullPointerException naming the missing id.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class WebLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webPageWebview;

  private WebLayoutBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull WebView webPageWebview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webPageWebview = webPageWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView call below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from the com.peltavex.teamup.hshi R class, not com.peltavex.teamup.R, and must match
      // the id the toolbar carries in web_layout.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_page_webview;
      WebView webPageWebview = (WebView) rootView.findViewById(id);
      if (webPageWebview == null) {
        break missingId;
      }

      // Reached only once both views are found. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new WebLayoutBinding((LinearLayout) rootView, toolbar, webPageWebview);
    }
    // The message names whichever id was last assigned, the toolbar's or the web view's, resolved
    // to its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
