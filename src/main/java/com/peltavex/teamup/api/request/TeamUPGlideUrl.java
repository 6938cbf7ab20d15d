/*
 * Passes a URL string straight to Glide's GlideUrl superclass constructor.
 */
package com.peltavex.teamup.api.request;

import com.bumptech.glide.load.model.GlideUrl;

public class TeamUPGlideUrl extends GlideUrl {
    public TeamUPGlideUrl(String url) {
        super(url);
    }
}
