/*
 * Wraps R.layout.notice_layout, a LinearLayout holding a WebView and a toolbar, in typed, non-null
 * fields. inflate passes the inflated root to bind. bind finds both views, checking the WebView
 * first, and either builds the binding or throws, naming the first ID it could not resolve.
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

public final class NoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView noticeWebview;

  @NonNull
  public final Toolbar toolbar;

  private NoticeLayoutBinding(@NonNull LinearLayout rootView, @NonNull WebView noticeWebview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.noticeWebview = noticeWebview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached. The caller must attach it, for example as an activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root for bind while giving it
    // container layout params. parent must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.notice_webview;
      WebView noticeWebview = rootView.findViewById(id);
      if (noticeWebview == null) {
        break missingId;
      }

      // This ID comes from com.peltavex.teamup.hshi.R, not com.peltavex.teamup.R, so the layout's toolbar
      // must carry that ID value for the lookup to find it.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new NoticeLayoutBinding((LinearLayout) rootView, noticeWebview, toolbar);
    }
    // Only a break reaches here. If the webview lookup failed, the message names notice_webview.
    // If the toolbar lookup failed, the name is resolved from that other R class's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
