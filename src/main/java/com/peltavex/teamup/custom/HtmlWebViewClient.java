package com.peltavex.teamup.custom;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.peltavex.teamup.util.launcher.GlobalUriLauncher;

/**
 * Client for WebViews that show HTML content loaded from data: a tapped link is not followed
 * inside the view but handed to the app that handles it.
 */
public class HtmlWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        GlobalUriLauncher.INSTANCE.launchUri(view.getContext(), Uri.parse(url));
        return true;
    }
}
