/*
 * Lists a team's active rooms in a pull-to-refresh list so the user can pick where to share. A tap
 * is passed to the host activity through RoomSelectListener. The team index comes from the
 * arguments set by newInstance. onCreate reads the current user's index, which both the adapter
 * and the blocked-partner filter use. Rooms reload on every onResume and every swipe refresh, and
 * onDestroyView cancels any load still running.
 */
package com.peltavex.teamup.ui.share;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.UserInfo;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.RoomRepository;
import com.peltavex.teamup.ui.room.RoomAdapter;
import com.peltavex.teamup.ui.room.RoomFragment;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.rule.MyChatRoomRule;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public class ShareRoomFragment extends Hilt_ShareRoomFragment {
    private static final String BUNDLE_TEAM_INDEX = "teamIndex";

    @BindView(R.id.roomlist_empty_label)
    TextView emptyLabel;
    @BindView(R.id.roomlist_listview)
    ListView roomListView;
    @BindView(com.peltavex.teamup.hshi.R.id.loading_progress)
    LinearLayout loadingIndicator;
    @BindView(R.id.roomList_refresh)
    SwipeRefreshLayout refreshLayout;

    private RoomAdapter roomAdapter;

    /**
     * Stays -1 when the arguments carry no index, and is then passed to the repository unchanged.
     */
    private long teamIndex = -1;
    private long myIndex;
    private RoomSelectListener roomSelectListener;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject RoomRepository roomRepository;
    @Inject MyProfileRepository myProfileRepository;
    @Inject EventsDispatcher eventsDispatcher;

    public interface RoomSelectListener {
        void onRoomSelected(RoomInfo roomInfo);
    }

    public static ShareRoomFragment newInstance(long teamIndex) {
        ShareRoomFragment fragment = new ShareRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_TEAM_INDEX, teamIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host context must implement RoomSelectListener; the cast failure is rethrown
            // with a message naming that requirement.
            roomSelectListener = (ShareRoomFragment.RoomSelectListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement RoomSelectListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myIndex = myProfileRepository.getMyIndexSync();
        // The adapter is created in onCreate, before any view exists, and onCreateView attaches
        // it. A click refreshes the list, then tells the host which room was picked.
        roomAdapter = new RoomAdapter(getContext(), new RoomFragment.RoomItemListener() {
            @Override
            public void onRoomClick(RoomInfo roomInfo) {
                roomAdapter.notifyDataSetChanged();
                roomSelectListener.onRoomSelected(roomInfo);
            }

            @Override
            public void onRoomLongClick(RoomInfo roomInfo) {
            }

            @Override
            public void onProfileClick(RoomInfo roomInfo) {
            }

        }, myIndex);
        roomAdapter.setShareMode();

        if (getArguments() != null && getArguments().containsKey(BUNDLE_TEAM_INDEX)) {
            teamIndex = getArguments().getLong(BUNDLE_TEAM_INDEX);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.share_room_list_view, container, false);
        ButterKnife.bind(this, rootView);

        roomListView.setAdapter(roomAdapter);
        // A swipe runs the same loadRooms path as onResume.
        refreshLayout.setOnRefreshListener(this::loadRooms);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRooms();
    }

    @Override
    public void onDestroyView() {
        compositeDisposable.clear();
        super.onDestroyView();
    }

    private void loadRooms() {
        // Disposes the previous load first, so an older request can't replace the list after a
        // newer one starts.
        compositeDisposable.clear();

        // Shows the center spinner only when the swipe indicator isn't already visible, so one
        // indicator shows at a time; doFinally hides whichever one was used.
        if (!refreshLayout.isRefreshing()) {
            loadingIndicator.setVisibility(View.VISIBLE);
        }
        roomRepository.clearRoomsCache();

        // Requests only rooms in the "active" state for this team.
        Observable<List<RoomInfo>> roomInfoListObservable = roomRepository.getRoomsWithNetwork(teamIndex, "active");
        Disposable loadRoomDisposable = roomInfoListObservable
                .map(rooms -> {
                    // Hide one-to-one rooms whose partner is blocked
                    return CollectionsKt.filter(rooms, roomInfo -> {
                        // Keeps the user's own chat room and drops rooms with no users. A room
                        // with exactly one other user is kept unless that user's status is
                        // "block", and rooms with more members are kept. For example, users [7,
                        // 12] with my index 7 leaves partner 12; the room is hidden if user 12 is
                        // blocked.
                        if (MyChatRoomRule.INSTANCE.isMyChatRoom(roomInfo)) {
                            return true;
                        } else {
                            if (roomInfo.users.isEmpty()) {
                                return false;
                            } else {
                                ArrayList<Long> partners = new ArrayList<>(roomInfo.users);
                                // Because myIndex is a long, it is boxed here and this removes the
                                // matching element, not an element at that position.
                                partners.remove(myIndex);
                                if (partners.size() == 1) {
                                    UserInfo partner = EstDatabase.getDatabase().getUserInfo(teamIndex, partners.get(0));
                                    return !partner.status.equals("block");
                                } else {
                                    return true;
                                }
                            }
                        }
                    });
                })
                .compose(RxUtil.applyObservableIOToMainThreadSchedulers())
                .doFinally(() -> {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    } else {
                        loadingIndicator.setVisibility(View.GONE);
                    }
                })
                .subscribe(rooms -> {
                    roomAdapter.replaceData(rooms);
                    // The empty label is shown when the filtered list is empty and hidden
                    // otherwise.
                    if (rooms.size() <= 0) {
                        emptyLabel.setVisibility(View.VISIBLE);
                    } else {
                        emptyLabel.setVisibility(View.GONE);
                    }
                }, Throwable::printStackTrace);
        compositeDisposable.add(loadRoomDisposable);
    }
}
