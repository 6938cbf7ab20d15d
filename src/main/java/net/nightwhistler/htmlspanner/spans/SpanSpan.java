/*
 * Holds one set of text styling (size, bold, underline, strike-through, color) and applies it to a
 * TextPaint when Android measures and draws the spanned text. The style can come from fluent
 * setters, from explicit values, or from a CSS-like string that init parses on top of the
 * defaults. The fields are written to a Parcel and read back in a fixed order, and getStyle turns
 * them back into a style string.
 */
package net.nightwhistler.htmlspanner.spans;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.peltavex.teamup.util.Utility;

import java.util.StringTokenizer;

public class SpanSpan extends MetricAffectingSpan implements Parcelable {
	
	/**
	 * Font size in the style string's units; 0 means unset, and drawing multiplies it by 4.
	 */
	private float size;
	private boolean bold;
	private boolean underline;
	private boolean lineThrough;
	/**
	 * ARGB color; 0 means unset, and drawing then falls back to opaque black.
	 */
	private int color;
	
	public SpanSpan() {
		this.size = 0;
		this.bold = false;
		this.underline = false;
		this.lineThrough = false;
		this.color = 0;
	}

	public SpanSpan(float size, int color, boolean bold, boolean underline,
			boolean lineThrough) {
		super();
		this.size = size;
		this.color = color;
		this.bold = bold;
		this.underline = underline;
		this.lineThrough = lineThrough;
	}

	public SpanSpan(String style) {
		this.size = 0;
		this.bold = false;
		this.underline = false;
		this.lineThrough = false;
		this.color = 0;

		init(style);
	}

	public static final Creator<SpanSpan> CREATOR = new Creator<SpanSpan>() {

		@Override
		public SpanSpan createFromParcel(Parcel src) {
			return new SpanSpan(src);
		}

		@Override
		public SpanSpan[] newArray(int size) {
			return new SpanSpan[size];
		}

	};

	/**
	 * Reads the fields in the same order writeToParcel writes them (size, bold, underline,
	 * lineThrough, color); changing one side without the other scrambles the values. Booleans
	 * travel as ints, with 1 meaning true.
	 */
	public SpanSpan(Parcel src) {
		this.size = src.readFloat();
		this.bold = src.readInt() == 1;
		this.underline = src.readInt() == 1;
		this.lineThrough = src.readInt() == 1;
		this.color = src.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(size);
		dest.writeInt(bold ? 1 : 0);
		dest.writeInt(underline ? 1 : 0);
		dest.writeInt(lineThrough ? 1 : 0);
		dest.writeInt(color);
	}

	private void init(String style) {
		if (style == null) {
			return;
		}

		StringTokenizer tokens = new StringTokenizer(style, ";");
		while (tokens.hasMoreTokens()) {
			String token = tokens.nextToken();
			// A token without a colon gets an empty key, because indexOf's -1 is clamped to 0, so
			// it matches no branch and is skipped.
			String key = token.substring(0, Math.max(token.indexOf(":"), 0)).trim();
			String value = token.substring(token.indexOf(":") + 1).trim();

			if (key.equals("font-size")) {
				// Examples: 14px or 14pt gives 14, 150% gives 1.5 x 12 = 18, 2em gives 24, and a
				// bare 13 gives 13. A number that Float.parseFloat rejects throws
				// NumberFormatException out of the constructor.
				if (value.endsWith("px") || value.endsWith("pt")) {
					size = Float.parseFloat(value.substring(0, value.length() - 2));
				} else if (value.endsWith("%")) {
					float percent = Float.parseFloat(value.substring(0, value.length() - 1));
					size = (percent / 100.0F)  * BASE_FONT_SIZE;
				} else if (value.endsWith("em")) {
					float fValue = Float.parseFloat(value.substring(0, value.length() - 2));
					size = fValue  * BASE_FONT_SIZE;
				} else if (Utility.isIntegerRegex(value)) {
					size = Float.parseFloat(value);
				} else if (value.startsWith("xx-small")) {
					size = 9.0F;
				} else if (value.startsWith("x-small")) {
					size = 10.0F;
				} else if (value.startsWith("small")) {
					size = 11.0F;
				} else if (value.startsWith("medium")) {
					size = 12.0F;
				} else if (value.startsWith("large")) {
					size = 14.0F;
				} else if (value.startsWith("x-large")) {
					size = 18.0F;
				} else if (value.startsWith("xx-large")) {
					size = 24.0F;
				}
			} else if (key.equals("font-weight")) {

				// Any integer weight, even 100, sets bold; any other word except bold clears it.
				if (Utility.isIntegerRegex(value)) {
					bold = true;
					//TODO Do more complex logic for this
				} else if (value.equals("bold")) {
					bold = true;
				} else {
					bold = false;
				}
			} else if (key.equals("text-decoration")) {
				// Decorations are space-separated and can only turn flags on, so
				// text-decoration:none does not clear an underline set earlier in the same string.
				StringTokenizer decoTokens = new StringTokenizer(value, " ");
				while (decoTokens.hasMoreTokens()) {
					String decoValue = decoTokens.nextToken();
					
					if (decoValue.equals("none") || decoValue.equals("overline")) {
						//Not supported
					} else if (decoValue.equals("line-through")) {
						lineThrough = true;
					} else if (decoValue.equals("underline")) {
						underline = true;
					} else if (decoValue.equals("initual")) {
						// Not supported
					} else if (decoValue.equals("inherit")) {
						// Not supported
					}	
				}

			} else if (key.equals("color")) {
				// A value Color.parseColor does not recognise, such as rgb(...), leaves the color unset.
				try {
					this.color = Color.parseColor(value.trim());
				} catch (IllegalArgumentException e) {
					// Not supported
				}
			}
		}
	}

	public SpanSpan setSize(float size) {
		this.size = size;
		return this;
	}


	
	public SpanSpan setBold(boolean bold) {
		this.bold = bold;
		return this;
	}

	public SpanSpan setUnderline(boolean underline) {
		this.underline = underline;
		return this;
	}

	public SpanSpan setLineThrough(boolean lineThrough) {
		this.lineThrough = lineThrough;
		return this;
	}

	public SpanSpan setColor(int color) {
		this.color = color;
		return this;
	}


	public float getSize() {
		return size;
	}

	public boolean isBold() {
		return bold;
	}

	public boolean isUnderline() {
		return underline;
	}

	public boolean isLineThrough() {
		return lineThrough;
	}

	public int getColor() {
		return color;
	}

	@Override
	public void updateDrawState(TextPaint tp) {
		
		// Size 11 is treated like unset and keeps the paint's current text size. Any other
		// positive size is scaled by 4, so the h1 size of 16 draws at 64.
		if ( size > 0 && size != 11) {
			tp.setTextSize(size * 4.0F);	
		}
		
		// Each of the three flags is set explicitly either way, so false here switches off bold,
		// underline or strike-through that an earlier span set on the same paint.
		if ( bold ) {
			tp.setFakeBoldText(true);
		} else {
			tp.setFakeBoldText(false);
		}
		
		if ( underline ) {
			tp.setUnderlineText(true);
		} else {
			tp.setUnderlineText(false);
		}
		
		if ( lineThrough ) {
			tp.setStrikeThruText(true);
		} else {
			tp.setStrikeThruText(false);
		}

		if (color != 0) {
			tp.setColor(color);
		} else {
			tp.setColor(0xFF000000);
		}
	}

	@Override
	public void updateMeasureState(TextPaint tp) {
		
		if ( size > 0 && size != 11) {
			tp.setTextSize(size * 4.0F);
		}
		
		if ( bold ) {
			tp.setFakeBoldText(true);
		} else {
			tp.setFakeBoldText(false);
		}
		
		if ( underline ) {
			tp.setUnderlineText(true);
		} else {
			tp.setUnderlineText(false);
		}
		
		if ( lineThrough ) {
			tp.setStrikeThruText(true);
		} else {
			tp.setStrikeThruText(false);
		}

		if (color != 0) {
			tp.setColor(color);
		} else {
			tp.setColor(0xFF000000);
		}
	}
	
	public String getStyle() {
		String result = "";
		
		// Example: size 16, bold, underline only and color 0xFF336699 give
		// font-size:16.0pt;font-weight:bold;text-decoration:underline;color:#336699, with the
		// alpha byte masked off.
		if ( size > 0 && size != 11 ) {
			result += "font-size:"+size +"pt;";
		}
		
		if ( bold ) {
			result += "font-weight:bold;";
		} else {
			result += "font-weight:normal;";
		}
		
		if ( underline && lineThrough ) {
			result += "text-decoration:underline line-through;";
		} else if ( underline ) {
			result += "text-decoration:underline;";
		} else if ( lineThrough ) {
			result += "text-decoration:line-through;";
		} else {
			result += "text-decoration:none;";
		}
		
		if ( color != 0 ) {
			result += String.format("color:#%06X", 0xFFFFFF & color);
		}

		return result;
	}

	@Override
	public int describeContents() {
		return 7;
	}

    /**
     * Overwrites all five fields of the target with this span's values.
     */
    public void deeplyCopyTo(SpanSpan spanSpan) {
        spanSpan.size = this.size;
        spanSpan.color = this.color;
        spanSpan.bold = this.bold;
        spanSpan.underline = this.underline;
        spanSpan.lineThrough = this.lineThrough;
    }

    /**
     * True exactly when every field still holds the no-argument constructor's default.
     */
    public boolean isEmpty() {
        return size == 0 && color == 0 && !bold && !underline && !lineThrough;
    }

    private static final float BASE_FONT_SIZE = 12.0F;

}
