/*
 * Screen that searches chat rooms and messages through a toolbar search view and shows results in
 * an expandable list. Group 0 holds rooms and group 1 holds messages. A submitted query is checked
 * for length and handed to the injected adapter. Scrolling to the end while the message group is
 * open asks the adapter for earlier results. Tapping a room opens its chat, and tapping a message
 * opens a preview with the message id and search term. Collapsing the search view closes the
 * screen, and onDestroy tells the adapter to release itself.
 */
package com.peltavex.teamup.ui.search.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.common.TeamUPAnalytics;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.custom.AnimatedExpandableListView;
import com.peltavex.teamup.custom.TeamUPSearchView;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.ChatInfo;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.RoomItem;
import com.peltavex.teamup.domain.CheckSearchKeywordLength;
import com.peltavex.teamup.domain.model.chat.ChatItem;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.repository.UserRepository;
import com.peltavex.teamup.ui.chat.ChatActivity;
import com.peltavex.teamup.ui.chat.preview.ChatSearchPreviewActivity;
import com.peltavex.teamup.ui.search.CustomSearchOption;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

@AndroidEntryPoint
public class SearchMessageActivity extends Hilt_SearchMessageActivity {

    @BindView(R.id.search_message_list_view)
    AnimatedExpandableListView messageListView;

    @Inject
    RestApi restApi;

    @BindView(R.id.search_message_loading_progress)
    LinearLayout progressLayout;

    @BindView(com.peltavex.teamup.hshi.R.id.toolbar)
    Toolbar toolbar;

    private MenuItem searchMenuItem;
    private TeamUPSearchView searchView;

    /**
     * Cleared before each new query and when the screen is destroyed.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject SearchMessageAdapter messageAdapter;
    @Inject UserRepository userRepository;
    @Inject TeamRepository teamRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_message_activity);
        ButterKnife.bind(this);

        messageAdapter.setCurrentTeamIndex(teamRepository.getTeamIndex());
        messageListView.setAdapter(messageAdapter);
        // The list stays hidden until a query of at least two characters is set. Both groups are
        // expanded up front, so results show without a tap.
        messageListView.setVisibility(View.GONE);
        messageListView.expandGroup(0);
        messageListView.expandGroup(1);
        messageListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Lists with at most one row are skipped. Otherwise getBefore is called whenever
                // the last row is on screen and the message group is open. For example, 20 rows
                // with first visible 12 and 8 visible call it, and this repeats on every scroll
                // callback while that holds.
                if (totalItemCount > 1) {
                    if (firstVisibleItem + visibleItemCount >= totalItemCount && messageListView.isGroupExpanded(1)) {
                        messageAdapter.getBefore();
                    }
                }
            }
        });

        initToolbar();

        messageListView.setOnChildClickListener((parent, view, groupPosition, childPosition, id) -> {
            // Group 0 children are RoomItem objects and open the room's chat. Other groups hold
            // ChatItem objects and open a preview of the message. The preview gets the message's
            // room, looked up in the local database, and the adapter's search string.
            if (groupPosition == 0) {
                RoomItem roomItem = (RoomItem) messageAdapter.getChild(groupPosition, childPosition);
                RoomInfo room = null;
                if (roomItem != null) {
                    room = roomItem.getRoomInfo();
                }
                if (room != null) {
                    TeamUPAnalytics.sendSearchChatEventHit();
                    Intent intent = ChatActivity.newIntent(SearchMessageActivity.this, room, true, 0, 0);
                    startActivity(intent);
                }
            } else {
                ChatItem chatItem = (ChatItem) messageAdapter.getChild(groupPosition, childPosition);
                ChatInfo chat = null;
                if (chatItem != null) {
                    chat = chatItem.getChatInfo();
                }
                if (chat != null) {
                    Intent intent = new Intent(SearchMessageActivity.this, ChatSearchPreviewActivity.class);
                    intent.putExtra("RoomInfo", EstDatabase.getDatabase().getRoom(chat.room));
                    intent.putExtra("ChatInfoId", chat.msg);
                    intent.putExtra("SearchStr", messageAdapter.getSearchStr());
                    startActivity(intent);
                }
            }
            // Returning false leaves the click unconsumed by this listener.
            return false;
        });
    }

    private void initToolbar() {
        toolbar.setTitle(R.string.search_room);

        toolbar.setNavigationOnClickListener(v -> finish());

        toolbar.setNavigationIcon(R.drawable.navigation_back);

        setSupportActionBar(toolbar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any subscriptions and lets the adapter release its own resources; the null check
        // covers an adapter that was never injected.
        compositeDisposable.clear();
        if (messageAdapter != null) {
            messageAdapter.destroy();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.search_all, menu);

        searchMenuItem = menu.findItem(R.id.action_search_all);
        // The item itself is disabled; its action view is opened in code further down instead.
        searchMenuItem.setEnabled(false);
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Closing the search box closes the whole screen.
                finish();
                return false;
            }
        });

        searchView = (TeamUPSearchView) searchMenuItem.getActionView();

        if (searchView != null) {
            searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            searchView.setQueryHintWithoutIcon(getString(R.string.search_room_and_message));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Queries failing the shared keyword length check get an alert and leave the
                    // current results untouched.
                    if (!CheckSearchKeywordLength.INSTANCE.check(query)) {
                        AlertDialogManager.with(SearchMessageActivity.this).setTitle(R.string.too_short_query_error).show();
                    } else {
                        setQuery(query);
                    }

                    // Returning false lets the search view also run its default submit handling.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {

                    return false;
                }
            });
        }

        // With a team index other than -1 the search box opens immediately, so typing can start at
        // once.
        if (teamRepository.getTeamIndex() != -1) {
            searchMenuItem.expandActionView();
        }

        CustomSearchOption.INSTANCE.onMenuInflated(menu, this);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CustomSearchOption.INSTANCE.onSearchCustomSelected(searchView, item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Re-applies whatever text is in the search view when the screen returns. The view is null
        // until the options menu has been created.
        if(searchView != null) {
            if (searchView.getQuery() != null) {
                setQuery(searchView.getQuery().toString());
            }
        }
        super.onResume();
    }

    /**
     * Queries shorter than two characters, including empty text on resume, clear the adapter and
     * hide the list. Longer ones clear pending subscriptions, show the list and hand the text to
     * the adapter.
     */
    private void setQuery(@NonNull String query) {
        if (query.length() < 2) {
            messageAdapter.clear();
            messageListView.setVisibility(View.GONE);
        } else {
            compositeDisposable.clear();
            messageListView.setVisibility(View.VISIBLE);
            messageAdapter.setSearchStr(query);
        }
    }
}
