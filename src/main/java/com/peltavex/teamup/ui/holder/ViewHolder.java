/*
 * Base for list row holders: it keeps the context and the row's root view, and gives subclasses
 * two helpers. One highlights every match of a search query in a TextView; the other draws a row
 * as checked or unchecked and records that state, which isChecked returns.
 */
package com.peltavex.teamup.ui.holder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.peltavex.teamup.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ViewHolder {

    protected Context context;
    protected View parent;
    private boolean isChecked = false;

    public ViewHolder(Context context, View parent) {
        this.context = context;
        this.parent = parent;
    }

    protected void highlight(TextView targetTextView, String query, @ColorInt int highlightColor) {
        SpannableStringBuilder highlightedString = new SpannableStringBuilder(targetTextView.getText());
        // LITERAL makes characters such as "." or "(" in the query match themselves, and the two
        // case flags make matching ignore case beyond ASCII. For the text "Report.pdf" and the
        // query "rep", one span covers positions 0 to 3.
        Pattern pattern = Pattern.compile(query, Pattern.LITERAL | Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Matcher matcher = pattern.matcher(highlightedString);

        while (matcher.find()) {
            highlightedString.setSpan(new BackgroundColorSpan(highlightColor), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        targetTextView.setText(highlightedString);
    }

    protected void setChecked(ImageView checkBox, boolean checked) {
        isChecked=checked;
        checkBox.setVisibility(View.VISIBLE);
        if (checked) {
            parent.setBackgroundColor(ContextCompat.getColor(context, R.color._EDEDED));
            checkBox.setImageResource(R.drawable.check_on);
        } else {
            parent.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
            checkBox.setImageResource(R.drawable.check_off);
        }
    }
    protected boolean isChecked(){
        return isChecked;
    }
}
