/*
 * Shows the emoticon sets in a pager with one tab per set. Either click callback on an emoticon
 * goes to select, which returns its path with RESULT_OK and closes the screen. The navigation
 * button closes without setting a result, so the caller gets the activity's default cancel result.
 */
package com.peltavex.teamup.ui.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.tabs.TabLayoutMediator;
import com.peltavex.teamup.R;
import com.peltavex.teamup.common.TeamUPActivity;
import com.peltavex.teamup.databinding.ActivitySelectEmoticonBinding;
import com.peltavex.teamup.ui.emoticon.EmoticonPagerAdapter;
import com.peltavex.teamup.ui.emoticon.EmoticonViewModel;

import kotlin.Unit;

/**
 * Lets the user pick one emoticon from the bundled sets. The picked emoticon's asset path comes
 * back under SELECTED_EMOTICON_URI_RESULT.
 */
public class SelectEmoticonActivity extends TeamUPActivity {

    public static final String SELECTED_EMOTICON_URI_RESULT = "SELECTED_EMOTICON_URI_RESULT";
    private static final String EXTRA_TITLE = "Title";

    public static Intent newIntent(Context context, String title) {
        return new Intent(context, SelectEmoticonActivity.class).putExtra(EXTRA_TITLE, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySelectEmoticonBinding binding = ActivitySelectEmoticonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.emoticonSelectToolbar);
        // The title comes only from the extra that newIntent puts in; without it the toolbar gets
        // a null title.
        binding.emoticonSelectToolbar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        binding.emoticonSelectToolbar.setNavigationIcon(R.drawable.ic_titlebar_back);
        binding.emoticonSelectToolbar.setNavigationOnClickListener(v -> finish());

        // Both listeners call select, so either kind of click on an emoticon picks it.
        EmoticonPagerAdapter adapter = new EmoticonPagerAdapter(this, new EmoticonPagerAdapter.OnEmoticonClickListener(
                emoticon -> select(emoticon), emoticon -> select(emoticon)));
        binding.emoticonSelectPager.chatEmoticonPager.setAdapter(adapter);
        // attach links the tabs to the pager, and each tab shows the adapter's view for its
        // position.
        new TabLayoutMediator(binding.emoticonSelectPager.chatEmoticonTypes, binding.emoticonSelectPager.chatEmoticonPager,
                (tab, position) -> tab.setCustomView(adapter.getTabView(position))).attach();
    }

    /**
     * Returns Unit.INSTANCE so its result can serve as the result of the click lambdas above.
     */
    private Unit select(EmoticonViewModel emoticon) {
        setResult(RESULT_OK, new Intent().putExtra(SELECTED_EMOTICON_URI_RESULT, emoticon.getPath()));
        finish();
        return Unit.INSTANCE;
    }
}
