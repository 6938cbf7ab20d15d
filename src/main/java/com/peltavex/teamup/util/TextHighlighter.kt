package com.peltavex.teamup.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

import com.google.android.material.color.MaterialColors

object TextHighlighter {

    /**
     * @param context returned by 'getContext' method
     * @param text target text to highlight
     * @param start start index of specific word in the text starting from 0
     * @param end end index (exclusive) of specific word in the text
     * @param foregroundColorId id of color for foreground coloring (typically text)
     * @param backgroundColorId id of color for background coloring
     * @param typefaceId id of typeface like underline, bold, italic
     *
     * @return the result with applied changes as aSpannableString
     */
    fun highlightString(
        context: Context,
        text: String,
        start: Int,
        end: Int,
        foregroundColorId: Int? = null,
        backgroundColorId: Int? = null,
        typefaceId: Int? = null,
    ): SpannableString {
        // All requested spans share the same range. start and end must satisfy 0 <= start <= end
        // <= text.length, or setSpan throws.
        val ssb = SpannableString(text)

        // A null id skips that span; with all ids null the text comes back unstyled.
        foregroundColorId?.let {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range unstyled.
            ssb.setSpan(
                ForegroundColorSpan(getColorFromResource(context, it)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        backgroundColorId?.let {
            ssb.setSpan(
                BackgroundColorSpan(getColorFromResource(context, it)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        // The value goes straight to StyleSpan, so it must be a Typeface style constant such as
        // BOLD or ITALIC.
        typefaceId?.let {
            ssb.setSpan(
                StyleSpan(it),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        return ssb
    }

    /**
     * The id is tried as a color resource first, then as a theme attribute. If neither resolves,
     * the result is black.
     */
    private fun getColorFromResource(context: Context, id: Int): Int {
        return try {
            ContextCompat.getColor(context, id)
        } catch (e: Resources.NotFoundException) {
            MaterialColors.getColor(context, id, Color.BLACK)
        }
    }
}
