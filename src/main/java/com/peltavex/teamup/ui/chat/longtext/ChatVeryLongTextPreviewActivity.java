/*
 * Shows the full text of one long chat message, fetched by room and chat index passed in the
 * launch intent. onCreate reads the extras and sets up the toolbar and scroll view, then calls
 * loadMessage. That request shows a wait text, then the message with feed tags, links and search
 * highlights, or an error text. The activity is its own selection action mode callback, which
 * copies the selected range itself. The request's disposable is held in compositeDisposable and
 * cleared in onDestroy.
 */
package com.peltavex.teamup.ui.chat.longtext;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.chaturilauncher.ChatUriLauncherFactory;
import com.peltavex.teamup.common.TeamUPActivity;
import com.peltavex.teamup.custom.URLClickableSpanFactory;
import com.peltavex.teamup.custom.URLSpanFactory;
import com.peltavex.teamup.data.model.ChatInfo;
import com.peltavex.teamup.ui.note.ActivityExtensionKt;
import com.peltavex.teamup.ui.post.tag.TagUtility;
import com.peltavex.teamup.util.Linkify;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.TeamUPMovementMethod;
import com.peltavex.teamup.util.launcher.UriLauncher;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatVeryLongTextPreviewActivity extends TeamUPActivity implements ActionMode.Callback {

	/**
	 * Extra keys shared by createIntent and onCreate; both must use the same strings.
	 */
	private static String KEY_ROOM_INDEX = "key_room_index";
    private static String KEY_CHAT_INDEX = "key_chat_index";
    private static String KEY_TAG_FEEDS = "key_tag_feeds";

    private ActionBar mActionBar;
	private TextView vText;
	private ChatInfo mChat;
	private String mSearchStr; // 검색중일때 검색어

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * tagfeeds is stored as a serializable list, and onCreate turns it back into a set.
     */
    public static Intent createIntent(Context context, long roomIndex, long chatIndex, ArrayList<Long> tagfeeds) {
        Intent intent = new Intent(context, ChatVeryLongTextPreviewActivity.class);
        intent.putExtra(KEY_ROOM_INDEX, roomIndex);
        intent.putExtra(KEY_CHAT_INDEX, chatIndex);
        intent.putExtra(KEY_TAG_FEEDS, tagfeeds);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_text);

        Intent in = getIntent();
        // Missing indices fall back to -1 and are passed to the request as they are.
        long roomIndex = in.getLongExtra(KEY_ROOM_INDEX, -1);
        long chatIndex = in.getLongExtra(KEY_CHAT_INDEX, -1);

        // Stays null when the caller gave no tag feed extra, and that null is passed through to
        // the tag formatting.
        HashSet<Long> tagFeeds = null;
        if (in.hasExtra(KEY_TAG_FEEDS)) {
            ArrayList<Long> tagfeeds = (ArrayList<Long>) in.getSerializableExtra(KEY_TAG_FEEDS);
            tagFeeds = new HashSet<>(tagfeeds);
        }

        // Read from a plain "SearchStr" extra that createIntent does not set, so highlighting
        // happens only for intents built elsewhere with that key.
        mSearchStr = in.getStringExtra("SearchStr");

        Toolbar toolbar = findViewById(com.peltavex.teamup.hshi.R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle(getString(R.string.message));

        vText = findViewById(R.id.preview_textView);

        final ScrollView scrollView = (ScrollView) findViewById(R.id.preview_scroll);
        // Posted so the scroll to the top runs after the view has been laid out.
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });

        loadMessage(roomIndex, chatIndex, tagFeeds);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Only the copy item is handled here; any other item goes through unchanged.
        if(item.getItemId() == android.R.id.copy) {
            // Selection start can come after end when text is selected backwards, so min and max
            // order them before subSequence.
            int start = Math.min(vText.getSelectionStart(), vText.getSelectionEnd());
            int end = Math.max(vText.getSelectionStart(), vText.getSelectionEnd());
            String selectedText = vText.getText().subSequence(start, end).toString();
            ActivityExtensionKt.copyContent(this, selectedText);
        }

        // Returning false leaves the item to the TextView's own handling as well.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending request, so its callbacks do not touch the views of a
        // destroyed activity.
        compositeDisposable.clear();
    }

    private void loadMessage(long roomIndex, long chatIndex, HashSet<Long> tagFeeds) {
        final Disposable disposable = RestApi.getInstance().getLongMessage(roomIndex, chatIndex)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doOnSubscribe(disposable1 -> vText.setText(R.string.please_wait))
                .subscribe(s -> {
                    vText.setText(TagUtility.feedTagStringBuilder(s, tagFeeds, this));
                    // The selection callback is set only once text has loaded, so copying works on
                    // the real message.
                    vText.setCustomSelectionActionModeCallback(this);

                    int mask = 14;
                    UriLauncher uriLauncher = ChatUriLauncherFactory.INSTANCE.getChatUriLauncher();
                    URLSpanFactory spanFactory = new URLClickableSpanFactory(uriLauncher);

                    Linkify.addLinks(vText, mask, spanFactory);
                    // Highlighting runs after linking so it works on the text that already holds
                    // the link spans.
                    highlightSearchStr();
                    vText.setMovementMethod(new TeamUPMovementMethod(null));
                }, throwable -> {
                    vText.setText(R.string.occur_error);
                });

        compositeDisposable.add(disposable);
    }

    private void highlightSearchStr() {
        // 검색어 처리
        if (mSearchStr != null) {
            // Copies the current text into a new Spannable so the highlight spans can be added and
            // the result set back in one call.
            Spannable span = Spannable.Factory.getInstance().newSpannable(vText.getText());
            // The search term is quoted so it matches as literal text, and both sides are
            // lowercased so matching ignores case. Searching "ab" in "xABab" marks 1 to 3 and 3 to
            // 5.
            Pattern pattern = Pattern.compile(Pattern.quote(mSearchStr.toLowerCase()));
            Matcher m = pattern.matcher(span.toString().toLowerCase());
            // The first find decides whether anything changes, so the text is set again only when
            // at least one match exists.
            boolean isSearchMatched = m.find();

            if (isSearchMatched) {
                while(isSearchMatched){
                    int start = m.start();
                    int end = m.end();
                    // Each match gets a yellow background and black text so it stays readable
                    // whatever the base text color.
                    span.setSpan(new BackgroundColorSpan(Color.YELLOW), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new ForegroundColorSpan(Color.BLACK), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    isSearchMatched = m.find();
                }

                vText.setText(span);
            }
        }
    }
}
