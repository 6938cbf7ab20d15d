/*
 * Shows the five choices for how soon the app lock applies and saves the tapped one. The chosen
 * list position is stored as the app lock type in EstSharedPreference, and the same value drives
 * which row shows a filled radio. The adapter is created on the first onResume and refreshed from
 * the preference on later resumes. Tapping a row saves it and closes the screen.
 */
package com.peltavex.teamup.ui.setting.lock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.TeamUPActivity;
import com.peltavex.teamup.data.preference.EstSharedPreference;

public class SetLockTimeActivity extends TeamUPActivity {
    /**
     * Shared preference store used both to read the current lock type and to save a new one.
     */
    private EstSharedPreference mSharedPref;

    private SetLockTimeAdapter mAdapter;
    private ListView vListView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same enter animation is also applied in finish, so opening and closing use matching
        // transitions.
        overridePendingTransition(R.anim.fast_change_new, 0);
        setContentView(R.layout.app_lock_time_layout);

        mSharedPref = EstSharedPreference.getInstance();

        Toolbar toolbar = (Toolbar) findViewById(com.peltavex.teamup.hshi.R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setTitle(getString(R.string.require_password));
        toolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter is not attached here but in onResume, which runs before the user can tap a
        // row, so mAdapter is set by the time a click arrives.
        vListView = (ListView) findViewById(R.id.app_lock_time_listview);
        vListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The row position itself is the stored value: tapping the fifteen-minute row,
                // position 3, saves 3.
                mSharedPref.setAppLockType(position);
                // Updating the adapter before finish keeps the radio in step for the short moment
                // the list is still visible during the exit animation.
                mAdapter.setTime(position);
                mAdapter.notifyDataSetChanged();
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first resume builds the adapter; later resumes reuse it and only reload the saved
        // type, so a value changed elsewhere while this screen was paused is shown.
        if(vListView.getAdapter() == null) {
            mAdapter = new SetLockTimeAdapter(mSharedPref.getAppLockType());
            vListView.setAdapter(mAdapter);
        } else {
            mAdapter.setTime(mSharedPref.getAppLockType());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fast_change_new, 0);
    }

    /**
     * Renders the fixed list of lock times with a radio marker on the row whose index equals
     * mTime.
     */
    private final class SetLockTimeAdapter extends BaseAdapter {
        /**
         * Initialised when the adapter is constructed, which happens in onResume, so the
         * activity's resources are ready for getString; row order must match the positions stored
         * as the lock type.
         */
        private String[] mItems = {
                getString(R.string.lock_time_immediately),
                getString(R.string.lock_time_one_min),
                getString(R.string.lock_time_five_min),
                getString(R.string.lock_time_fifteen_min),
                getString(R.string.lock_time_one_hour)
        };
        /**
         * Index of the selected row; a stored value outside 0 to 4 leaves no row marked.
         */
        private int mTime;

        public SetLockTimeAdapter(int time) {
            mTime = time;
        }

        @Override
        public int getCount() {
            return mItems.length;
        }

        public void setTime(int time) {
            mTime = time;
        }

        @Override
        public String getItem(int position) {
            return mItems[position];
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so callers must rely on position rather than id.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            Holder holder;
            // A new row is inflated only when there is no recycled view; its child views are
            // cached in a Holder set as the tag, so recycled rows skip findViewById.
            if (view == null) {
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.timeline_setting_item_radio, viewGroup, false);
                holder = new Holder();
                holder.text = (TextView) view.findViewById(com.peltavex.teamup.hshi.R.id.setting_item_textView);
                holder.radio = (ImageView) view.findViewById(com.peltavex.teamup.hshi.R.id.setting_item_radio_imageView);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            holder.text.setText(getItem(position));
            // The radio is set on every call, because a recycled row may still show the previous
            // row's state.
            if(mTime == position) {
                holder.radio.setImageResource(R.drawable.setting_radio_on);
            } else {
                holder.radio.setImageResource(R.drawable.setting_radio_off);
            }
            return view;
        }

        private final class Holder {
            private TextView text;
            private ImageView radio;
        }
    }
}
