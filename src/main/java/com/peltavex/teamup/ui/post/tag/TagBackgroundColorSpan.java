/*
 * Styles a tagged run of text with a fixed 44-pixel size, a font color and a background color, and
 * turns off underline, fake bold and strike. It is Parcelable, so the span can be written to and
 * rebuilt from a Parcel. create takes the font color from the theme's colorPrimary attribute and
 * the background from a color resource.
 */
package com.peltavex.teamup.ui.post.tag;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.core.content.res.ResourcesCompat;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.ContextExtensionKt;

public class TagBackgroundColorSpan extends MetricAffectingSpan implements Parcelable {
    private int backgroundColor;
    private int fontColor;

    public static TagBackgroundColorSpan create(Context context) {
        return new TagBackgroundColorSpan(ContextExtensionKt.getColorFromAttr(context, R.attr.colorPrimary), ResourcesCompat.getColor(context.getResources(), R.color._EAEAEA, null));
    }

    /**
     * Note the argument order: font color comes first and background second, which is the reverse
     * of the parcel order.
     */
    public TagBackgroundColorSpan(int fontColor, int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.fontColor = fontColor;
    }

    public TagBackgroundColorSpan(Parcel src) {
        backgroundColor = src.readInt();
        fontColor = src.readInt();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTextSize(44);
        ds.setColor(fontColor);
        ds.setUnderlineText(false);
        ds.setFakeBoldText(false);
        ds.setStrikeThruText(false);
        ds.bgColor = backgroundColor;
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        // Must match the 44 set in updateDrawState; otherwise layout would measure the run at one
        // size and draw it at another.
        ds.setTextSize(44);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes background first, then font color, and the Parcel constructor reads them in that
        // same order. Changing one side without the other would swap the two colors.
        dest.writeInt(backgroundColor);
        dest.writeInt(fontColor);
    }

    public static final Parcelable.Creator<TagBackgroundColorSpan> CREATOR
            = new Parcelable.Creator<TagBackgroundColorSpan>() {
        public TagBackgroundColorSpan createFromParcel(Parcel in) {
            return new TagBackgroundColorSpan(in);
        }

        public TagBackgroundColorSpan[] newArray(int size) {
            return new TagBackgroundColorSpan[size];
        }
    };
}
