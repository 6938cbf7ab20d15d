/*
 * Plain underline span whose two constructors pass straight to UnderlineSpan, one of them
 * restoring it from a Parcel.
 */
package net.nightwhistler.htmlspanner.spans;

import android.os.Parcel;
import android.text.style.UnderlineSpan;

/**
 * Underline span for (<u>...</u>)
 */
public class TextUnderlineSpan extends UnderlineSpan {

    public TextUnderlineSpan() {
		super();
	}

	public TextUnderlineSpan(Parcel src) {
		super(src);
	}

}
