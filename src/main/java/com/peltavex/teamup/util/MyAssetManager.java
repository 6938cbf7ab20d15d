/*
 * A lazily created singleton that reads a bundled asset through the application context, so
 * callers need no Context of their own.
 */
package com.peltavex.teamup.util;

import com.peltavex.teamup.common.TeamUPApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads text files bundled in the app's assets.
 */
public class MyAssetManager {

    private static MyAssetManager instance;

    public static synchronized MyAssetManager getInstance() {
        if (instance == null) {
            instance = new MyAssetManager();
        }
        return instance;
    }

    /**
     * The whole asset as UTF-8 text, or "" when it cannot be read.
     */
    public String readTextFromFile(String fileName) {
        // try-with-resources closes the asset stream both on success and on error.
        try (InputStream in = TeamUPApplication.getContext().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Reads in 4 KB chunks until read returns -1; the bytes are decoded only at the end,
            // so a multibyte character split across chunks stays whole.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
