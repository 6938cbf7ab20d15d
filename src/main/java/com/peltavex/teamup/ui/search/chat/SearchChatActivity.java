/*
 * Searches the chats of one room and lists the matches. onCreate reads the room from the launching
 * Intent and the user's own index, then passes both to SearchChatAdapter. Queries submitted in the
 * toolbar search view reach setQuery, which hands them to the adapter. Scrolling to the end of the
 * list asks the adapter for older results. Tapping a row opens ChatSearchPreviewActivity with the
 * room, that entry's msg value and the current query. onResume re-applies the query in the search
 * view, and onDestroy tears down the adapter.
 */
package com.peltavex.teamup.ui.search.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.custom.TeamUPSearchView;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.UserRepository;
import com.peltavex.teamup.ui.chat.preview.ChatSearchPreviewActivity;
import com.peltavex.teamup.ui.search.CustomSearchOption;

import javax.inject.Inject;

public class SearchChatActivity extends Hilt_SearchChatActivity {

    /**
     * Created in onCreate. setQuery and the list listeners use it without a null check, so they
     * rely on onCreate having already run.
     */
    private SearchChatAdapter adapter;
    /**
     * The user's own index, read once in onCreate and passed to the adapter's constructor.
     */
    private long myIndex;
    /**
     * Intent extra key under which the launching code must put the RoomInfo parcelable.
     */
    public static final String TAG_ROOM = "Room";
    /**
     * The room being searched, taken from the Intent. On item click, its room field is used to
     * look up the room again in EstDatabase.
     */
    private RoomInfo room;
    /**
     * Stays null until onCreateOptionsMenu inflates the menu, which is why onResume checks it
     * before reading the query.
     */
    private TeamUPSearchView searchView;

    @Inject
    UserRepository userRepository;
    @Inject
    MyProfileRepository myProfileRepository;

    @BindView(R.id.search_chat_list_view)
    ListView chatListView;
    @BindView(R.id.search_chat_empty_text_view)
    TextView emptyTextView;
    @BindView(com.peltavex.teamup.hshi.R.id.toolbar)
    Toolbar toolbar;


    @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_chat_activity);
        ButterKnife.bind(this);


        initToolbar();
        // Must be read before the adapter is built, because the adapter takes it as a constructor
        // argument.
        myIndex = myProfileRepository.getMyIndexSync();
        // The launcher must supply TAG_ROOM: the adapter receives this object, and the click
        // handler reads room.room from it.
        room = getIntent().getParcelableExtra(TAG_ROOM);

        adapter = new SearchChatAdapter(this, room, myIndex, userRepository);
        chatListView.setAdapter(adapter);
        // With an empty view set, the ListView shows emptyTextView in its place whenever the
        // adapter reports no items.
        chatListView.setEmptyView(emptyTextView);
        chatListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // load older results once the end of the list is reached
                if(totalItemCount > 1 && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
                    // Example: with 20 items and rows 12 to 19 visible, 12 + 8 = 20 reaches the
                    // total, so getBefore runs. It is called on every onScroll callback while the
                    // list sits at its end. A list of zero or one item never triggers it.
                    adapter.getBefore();
                }
            }
        });

        chatListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(SearchChatActivity.this, ChatSearchPreviewActivity.class);
            // Looks the room up in EstDatabase by room.room instead of forwarding the RoomInfo
            // that arrived in the Intent.
            intent.putExtra("RoomInfo", EstDatabase.getDatabase().getRoom(room.room));
            // Sends the msg field of the tapped entry's chat info under the key ChatInfoId.
            intent.putExtra("ChatInfoId", adapter.getItem(position).getChatInfo().msg);
            intent.putExtra("SearchStr", adapter.getSearchStr());
            startActivity(intent);
        });
    }


    @Override
    protected void onResume() {
        // Re-runs the current query when the screen comes back, so the results refresh. The check
        // is skipped before the menu exists, while searchView is still null.
        if(searchView != null && searchView.getQuery() != null) {
            setQuery(searchView.getQuery().toString());
        }
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps teardown from failing if onDestroy runs without the adapter ever
        // having been created.
        if(adapter != null) adapter.destroy();

    }


    private void initToolbar() {
        toolbar.setTitle(R.string.search_room);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setNavigationIcon(R.drawable.navigation_back);
        setSupportActionBar(toolbar);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_all, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search_all);
        // The item is disabled as an ordinary menu entry; the search field is expanded from code
        // further down instead.
        searchMenuItem.setEnabled(false);
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search field finishes the activity. Returning false also refuses
                // the collapse itself.
                finish();
                return false;
            }
        });

        // The cast assumes the menu declares a TeamUPSearchView as this item's action view. If the
        // item has no action view at all, the null check skips the setup.
        searchView = (TeamUPSearchView) searchMenuItem.getActionView();
        if (searchView != null) {
            searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            searchView.setQueryHintWithoutIcon(getString(R.string.search_room));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {

                    // Queries shorter than two characters get an error dialog instead of a search.
                    // Returning false leaves any default submit handling to the search view.
                    if(query.length() < 2) {
                        AlertDialogManager.with(SearchChatActivity.this)
                                          .setTitle(R.string.too_short_query_error)
                                          .show();
                        return false;
                    }

                    setQuery(query);
                    return true;

                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Typing alone never starts a search; only a submitted query reaches setQuery.
                    return false;
                }
            });
        }
        // Expands the search field straight away, so the screen opens ready for input.
        searchMenuItem.expandActionView();
        CustomSearchOption.INSTANCE.onMenuInflated(menu, this);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CustomSearchOption.INSTANCE.onSearchCustomSelected(searchView, item);
        return super.onOptionsItemSelected(item);
    }


    /**
     * Applies the same two-character minimum as submit. A shorter query, such as an empty field
     * seen by onResume, clears the adapter and hides both the list and the empty text, so neither
     * stale rows nor a no-results message show. A query of two or more characters is passed to the
     * adapter and both views are made visible.
     */
    private void setQuery(final String query) {
        if(query.length() < 2) {
            adapter.clear();
            chatListView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.GONE);
        } else {
            adapter.setSearchStr(query);
            emptyTextView.setVisibility(View.VISIBLE);
            chatListView.setVisibility(View.VISIBLE);
        }
    }

}
