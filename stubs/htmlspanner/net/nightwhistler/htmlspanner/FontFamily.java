// Stand-in for net.nightwhistler.htmlspanner (FontFamily), which no registry here serves.
package net.nightwhistler.htmlspanner;

import android.graphics.Typeface;

/** A named font: the typeface that text in it is drawn with. */
public class FontFamily {
    private final String name;
    private final Typeface typeface;

    public FontFamily(String name, Typeface typeface) {
        this.name = name;
        this.typeface = typeface;
    }

    public String getName() {
        return name;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
