/*
 * URLSpanFactory whose spans open their url through the UriLauncher given to the constructor; the
 * url is parsed only when a span is clicked.
 */
package com.peltavex.teamup.custom;

import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.peltavex.teamup.util.launcher.UriLauncher;

/**
 * Link spans that open their URL through the given launcher.
 */
public class URLClickableSpanFactory implements URLSpanFactory {

    private final UriLauncher uriLauncher;

    public URLClickableSpanFactory(UriLauncher uriLauncher) {
        this.uriLauncher = uriLauncher;
    }

    @Override
    public ClickableSpan create(String url) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The launcher gets the context of the clicked text view.
                uriLauncher.launchUri(widget.getContext(), Uri.parse(url));
            }
        };
    }
}
