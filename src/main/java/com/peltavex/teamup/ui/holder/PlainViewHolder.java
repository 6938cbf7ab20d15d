/*
 * Holder for a row with a single title; the constructor binds titleTextView, and setTitle shows a
 * string resource in it.
 */
package com.peltavex.teamup.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltavex.teamup.R;

public class PlainViewHolder extends ViewHolder {
    @BindView(R.id.plain_item_title_text_view)
    TextView titleTextView;

    public PlainViewHolder(Context context, View parent) {
        super(context, parent);
        ButterKnife.bind(this, parent);
    }

    public void setTitle(@StringRes int stringRes) {
        titleTextView.setText(stringRes);
    }
}
