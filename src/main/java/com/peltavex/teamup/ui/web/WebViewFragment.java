package com.peltavex.teamup.ui.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.peltavex.teamup.api.util.Header;

/**
 * The main screen's web tab: one WebView showing the team's web page. A URL set before the view
 * exists is loaded once it is created.
 */
public class WebViewFragment extends Fragment {

    private WebView webView;
    private String url;
    private boolean showing = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUserAgentString(Header.getInstance().getUserAgent());
        // Links stay in this tab instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView = null;
    }

    public void loadUrl(String url) {
        this.url = url;
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    /**
     * Nothing of this tab holds the back key, so the activity goes on to onBackPress().
     */
    public boolean onBack() {
        return true;
    }

    /**
     * Back goes to the previous page of the web view, if there is one.
     */
    public void onBackPress() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * A tap on the tab already shown scrolls the page back to its top.
     */
    public void changeTab() {
        if (webView != null) {
            webView.scrollTo(0, 0);
        }
    }
}
