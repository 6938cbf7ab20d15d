/*
 * Splits a list of chat bot buttons into ViewPager pages of three, building each page as a
 * LinearLayout of three TextViews. Callers hand in a new list through changeButtonList, optionally
 * checking isButtonListChanged first to skip identical lists. Because getItemPosition reports
 * every page as gone, each notifyDataSetChanged rebuilds all pages from the current list. A tap on
 * a filled slot passes that button's model to the listener given at construction.
 */
package com.peltavex.teamup.ui.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.chat.ChatActivity;
import com.peltavex.teamup.ui.chat.viewmodel.ChatButtonModel;

import java.util.ArrayList;
import java.util.List;

public class BottomButtonAdapter extends PagerAdapter {

    public static final int BUTTON_COUNT_PER_PAGE = 3;

    private Context context;

    private ChatActivity.BotButtonClickListener listener;

    /**
     * Held by reference, not copied: changes made to the caller's list reach the pages only on the
     * next notifyDataSetChanged.
     */
    private List<? extends ChatButtonModel> buttonList;

    public BottomButtonAdapter(Context context, ChatActivity.BotButtonClickListener botButtonClickListener) {
        this.context = context;
        listener = botButtonClickListener;
        buttonList = new ArrayList<>();
    }

    /**
     * Compares size first, then each position with equals, so the same buttons in a different
     * order still count as a change.
     */
    public boolean isButtonListChanged(List<? extends ChatButtonModel> newOne) {
        if (buttonList.size() != newOne.size()) {
            return true;
        }

        for (int i = 0; i < buttonList.size(); i++) {
            if (!buttonList.get(i).equals(newOne.get(i))) {
                return true;
            }
        }

        return false;
    }

    public void changeButtonList(List<? extends ChatButtonModel> buttonList) {
        this.buttonList = buttonList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.bottom_button_layout, container, false);

        // Page 2 with seven buttons: start is 6, end is min(8, 6) = 6, so slot 6 gets a button and
        // slots 7 and 8 are hidden.
        final int startPosition = position * 3;
        final int endPosition = Math.min(startPosition + BUTTON_COUNT_PER_PAGE - 1, buttonList.size() - 1);

        for (int i = startPosition; i < startPosition + BUTTON_COUNT_PER_PAGE; i++) {
            TextView button = (TextView) inflater.inflate(R.layout.bottom_button_text, layout, false);
            if (i <= endPosition) {
                final ChatButtonModel botbutton = buttonList.get(i);
                button.setText(botbutton.getButtonText());
                // botbutton is captured per slot, and the null check lets the adapter work without
                // a listener.
                button.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClickBotButton(botbutton);
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space, so a short last page
                // lays out like a full one.
                button.setVisibility(View.INVISIBLE);
            }

            layout.addView(button);
        }

        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Ceiling division: seven buttons give (6 / 3) + 1 = 3 pages. Without this check an empty
        // list would give (-1 / 3) + 1 = 1 page.
        if (buttonList.size() == 0) {
            return 0;
        }

        return ((buttonList.size() - 1) / BUTTON_COUNT_PER_PAGE) + 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
