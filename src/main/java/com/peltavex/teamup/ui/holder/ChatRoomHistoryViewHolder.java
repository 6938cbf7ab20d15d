/*
 * Holds the views of one chat room history row, bound by ButterKnife from the row's view. It also
 * records the locale of the supplied context at construction.
 */
package com.peltavex.teamup.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

import java.util.Locale;

public class ChatRoomHistoryViewHolder extends ViewHolder {
    private Locale locale;

    @BindView(R.id.chat_room_history_profile_image_view)
    JRCircleImageView profileImageView;
    @BindView(R.id.chat_room_history_title_text_view)
    TextView titleTextView;
    @BindView(R.id.chat_room_history_time_text_view)
    TextView timeTextView;

    public ChatRoomHistoryViewHolder(Context context, View parent) {
        super(context, parent);

        ButterKnife.bind(this, parent);
        // The locale is captured once here, so a later locale change in the context is not
        // reflected in this holder.
        locale = context.getResources().getConfiguration().locale;
    }
}
