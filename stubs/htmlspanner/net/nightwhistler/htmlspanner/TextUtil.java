// Stand-in for net.nightwhistler.htmlspanner (TextUtil), which no registry here serves.
package net.nightwhistler.htmlspanner;

/** Text helpers. */
public final class TextUtil {
    private TextUtil() {
    }

    /** True for a non-empty string of decimal digits only. */
    public static boolean isNumeric(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
