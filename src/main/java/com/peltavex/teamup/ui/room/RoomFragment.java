/*
 * Shows the chat room list screen, with favorite rooms above regular rooms in one scrolling list
 * plus empty, loading, banner and pull-to-refresh states. It acts as the view for RoomContract.
 * The injected RoomPresenter is subscribed in onResume, has its events unsubscribed in onPause and
 * is fully unsubscribed in onDestroy, and it feeds data back through showRooms,
 * onLoadFavoriteRooms and the dialog and navigation callbacks. Menu items, the floating menu,
 * swipe refresh and row clicks are forwarded to the presenter. Views are looked up in
 * onActivityCreated, so view callbacks rely on that step having run.
 */
package com.peltavex.teamup.ui.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.common.ContextExtensionKt;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.custom.MyProgressDialog;
import com.peltavex.teamup.custom.VerticalDividerItemDecoration;
import com.peltavex.teamup.data.model.InitNewsCountInfo;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.UserInfo;
import com.peltavex.teamup.ui.chat.ChatActivity;
import com.peltavex.teamup.ui.config.NhBanner;
import com.peltavex.teamup.ui.main.MainViewActivity;
import com.peltavex.teamup.ui.main.OnFloatingMenuClickListener;
import com.peltavex.teamup.ui.profile.UserProfileActivity;
import com.peltavex.teamup.ui.search.message.SearchMessageActivity;
import com.peltavex.teamup.ui.select.team.SelectTeamActivity;
import com.peltavex.teamup.ui.select.user.SelectUserActivity;
import com.peltavex.teamup.util.GlideBlurBitmapTransformation;
import com.peltavex.teamup.util.SnackbarEx;
import com.peltavex.teamup.util.rule.MyChatRoomRule;

import java.util.List;

import javax.inject.Inject;

public class RoomFragment extends Hilt_RoomFragment implements MainViewActivity.Updater, RoomContract.View,
		SwipeRefreshLayout.OnRefreshListener, OnFloatingMenuClickListener {

	/**
	 * Filled by Hilt before the fragment is used; the listeners below read it only when a click
	 * happens.
	 */
	@Inject RoomPresenter roomPresenter;
	private RoomRecyclerAdapter roomAdapter;
	private RecyclerView recyclerView;
	private LinearLayout loadingView;
	private LinearLayout emptyLayout;
	private TextView emptyStartNewChat;
	private View bannerLayout;
	private SwipeRefreshLayout refreshLayout;
	
	private MyProgressDialog progressDialog;

	/**
	 * Public flag reported by tabSelectedAtMain; nothing in this class changes it after its
	 * initial false.
	 */
	public boolean isShowing = false;

	/**
	 * 즐겨찾기
	 */

	private ConcatAdapter concatAdapter; // 좋아요 리스트와 채팅방 리스트를 붙여주기 위함
	/**
	 * Sits first in concatAdapter, so favorite rows are laid out before regular room rows.
	 */
	private RoomFavoriteRecyclerAdapter roomFavoriteAdapter;

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// Registers this fragment for room updates only when it is hosted by MainViewActivity;
		// other hosts get no updater.
		if (context instanceof MainViewActivity)
			((MainViewActivity) context).setOnRoomUpdater(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
        // The listener fields are set when the fragment object is constructed, so they are already
        // non-null when the adapters are built here.
        roomAdapter = new RoomRecyclerAdapter(roomItemListener);
		roomFavoriteAdapter = new RoomFavoriteRecyclerAdapter(roomFavoriteItemListener);
	}
	
    @Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.room_list_view, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		emptyLayout = (LinearLayout) getView().findViewById(R.id.roomlist_empty_layout);
		emptyStartNewChat = (TextView)emptyLayout.findViewById(R.id.roomlist_empty_action);
		recyclerView = (RecyclerView) getView().findViewById(R.id.roomlist_listview);
		loadingView = (LinearLayout)getView().findViewById(com.peltavex.teamup.hshi.R.id.loading_progress);

		bannerLayout = getView().findViewById(com.peltavex.teamup.hshi.R.id.bannerLayout);

		// The swipe layout is looked up in the host activity's layout, not in this fragment's
		// view, so the activity must contain it.
		refreshLayout = requireActivity().findViewById(R.id.roomList_refresh);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeColors(ContextExtensionKt.getColorFromAttr(requireContext(), R.attr.colorPrimary));

		recyclerView.setAdapter(roomAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setNestedScrollingEnabled(false);
		VerticalDividerItemDecoration dividerItemDecoration = new VerticalDividerItemDecoration(getContext());
		recyclerView.addItemDecoration(dividerItemDecoration);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Refreshes the visible rows only once scrolling settles, not on every scroll
				// frame.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					refreshShowingItemsPCStatus();
				}
			}
		});

		/**
		 * 즐겨찾기
		 */
		concatAdapter = new ConcatAdapter();
		concatAdapter.addAdapter(roomFavoriteAdapter);
		concatAdapter.addAdapter(roomAdapter);
		// Replaces the plain roomAdapter set earlier, so the list shows favorites followed by
		// rooms, e.g. 2 favorites and 5 rooms give positions 0–1 and 2–6.
		recyclerView.setAdapter(concatAdapter);

		emptyStartNewChat.setOnClickListener(v -> startCreateRoomActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Subscribes again on each resume, pairing with the event unsubscribe in onPause.
		roomPresenter.subscribe();
	}

	@Override
	public void onPause() {
		super.onPause();
		roomPresenter.unsubscribeEvent();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The full unsubscribe waits until the fragment is destroyed, after the last onPause.
		roomPresenter.unsubscribe();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();

		if (id == R.id.action_create_room) {
        	roomPresenter.onActionCreateRoomClicked();
            return true;
		} else if (id == R.id.action_note_invite) {
        	roomPresenter.onActionNoteInviteClicked();
        	return true;
		} else if (id == R.id.action_search_room) {
			roomPresenter.onActionSearchRoomClicked();
			return true;
		} else {
			// Unknown ids return false so other handlers can process the item.
			return false;
		}
        
    }

	@Override
	public void onFloatingMenuClicked() {
		roomPresenter.onActionCreateRoomClicked();
	}

	@Override
	public void startSelectUserActivity() {
		startCreateRoomActivity();
	}

	@Override
	public void startSearchMessageActivity() {
		Intent intent = new Intent(getActivity(), SearchMessageActivity.class);
		startActivity(intent);
	}

	@Override
	public void startNoteInviteActivity() {
		startActivity(SelectTeamActivity.createNoteIntent(requireActivity()));
	}

	@Override
	public void showNetworkUnavailableError() {
		AlertDialogManager.with(requireActivity())
				.setTitle(R.string.network_no_connected_error)
				.show();
	}

	@Override
	public void showError() {
		SnackbarEx.make((AppCompatActivity) requireActivity(), R.string.occur_error, Snackbar.LENGTH_SHORT).show();
	}

	@Override
	public void showRooms(List<RoomInfo> rooms) {
		recyclerView.setVisibility(View.VISIBLE);
		roomAdapter.replaceData(rooms);
		// Redraws all rows; the ConcatAdapter passes the change on.
		roomAdapter.notifyDataSetChanged();

		loadingView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
	}

	@Override
	public void showNoRooms() {
		loadingView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
		// Sets the same click listener as onActivityCreated each time the empty state is shown.
		emptyStartNewChat.setOnClickListener(v -> startCreateRoomActivity());
		recyclerView.setVisibility(View.GONE);
	}

	@Override
	public void setPresenter(RoomContract.Presenter presenter) {
        // Noop
    }
	
	@Override
	public void setLoadingIndicator(boolean active) {
		if (active) {
			progressDialog = new MyProgressDialog(getActivity());
			progressDialog.show("", getString(R.string.please_wait));
		} else {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	@Override
	public void onUpdate() {
		refreshShowingItemsPCStatus();
	}

	private void refreshShowingItemsPCStatus() {
	}

	@Override
	public void onUpdateNewsCount(InitNewsCountInfo countInfo) {
	    // Noop
    }
	
	public boolean onBack() {
		return true;
	}

	@Override
	public void refreshAdapter() {
		roomAdapter.notifyDataSetChanged();
	}
	
	public void moveToTop() {
		if (recyclerView != null)
			recyclerView.smoothScrollToPosition(0);
	}

	@Override
	public void updateRoomTabCount(int count) {
		// Only acts when the host is MainViewActivity and the room tab is currently shown;
		// otherwise the badge is left untouched.
		if (getActivity() != null && getActivity() instanceof MainViewActivity) {
			MainViewActivity activity = (MainViewActivity) this.getActivity();
			if (activity.isShowingRoomTab()) {
				TextView vChatTabCount = activity.getTabAlertView(MainViewActivity.TAB_ROOMLIST);
				
				// A positive count shows its number, e.g. 3 shows "3". Zero or a negative count
				// hides the badge. Visibility is only changed when it differs.
				if (count > 0) {
					vChatTabCount.setText(String.valueOf(count));
					if (vChatTabCount.getVisibility() != View.VISIBLE) {
						vChatTabCount.setVisibility(View.VISIBLE);
					}
				} else {
					if (vChatTabCount.getVisibility() != View.GONE) {
						vChatTabCount.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	@Override
	public void showChatActivity(RoomInfo roomInfo) {
		startActivity(ChatActivity.newIntent(getActivity(), roomInfo, true, 0, 0));
	}
	
	@Override
	public void showRoomSettingDialog(int hideStringRes, int alertStringRes, int pinStringRes, int favoriteStringRes, RoomInfo roomInfo) {
		// Rows are added in the order of the calls below.
		AlertDialogManager dialogManager = AlertDialogManager.with(getActivity());
		
		// Joined rooms get the alert, hide (except for the user's own chat room), pin (when the
		// build flag allows it) and favorite items. Any other state offers only hide.
		if (roomInfo.state == RoomInfo.STATE_JOIN) {
			dialogManager
					.addListItem(alertStringRes, v -> roomPresenter.onRoomChangeAlertClicked(roomInfo));
			if (!MyChatRoomRule.INSTANCE.isMyChatRoom(roomInfo)) {
				dialogManager
						.addListItem(hideStringRes, v -> roomPresenter.onRoomHideClicked(roomInfo));
			}
			if (BuildConfig.ENABLE_PIN_CHAT) {
				dialogManager
						.addListItem(pinStringRes, v -> roomPresenter.onRoomPinClicked(roomInfo));
			}

			dialogManager
					.addListItem(favoriteStringRes, v -> roomPresenter.onRoomFavoriteClicked(roomInfo));

		} else {
			dialogManager
					.addListItem(hideStringRes, v -> roomPresenter.onRoomHideClicked(roomInfo));
		}

		dialogManager.show();
	}

	@Override
	public void showFavoriteRoomSettingDialog(int hideStringRes, int alertStringRes, int favoriteStringRes, RoomInfo roomInfo) {
		AlertDialogManager dialogManager = AlertDialogManager.with(getActivity());

		if (roomInfo.state == RoomInfo.STATE_JOIN) {
			dialogManager
					.addListItem(alertStringRes, v -> roomPresenter.onRoomChangeAlertClicked(roomInfo));
			if (!MyChatRoomRule.INSTANCE.isMyChatRoom(roomInfo)) {
				dialogManager
						.addListItem(hideStringRes, v -> roomPresenter.onRoomHideClicked(roomInfo));
			}

			dialogManager
					.addListItem(favoriteStringRes, v -> roomPresenter.onRoomFavoriteClicked(roomInfo));

		} else {
			dialogManager
					.addListItem(hideStringRes, v -> roomPresenter.onRoomHideClicked(roomInfo));
		}

		dialogManager.show();
	}

	@Override
	public void showExitRoomAlertDialog(RoomInfo roomInfo) {
		int positiveStringRes;
		int negativeStringRes;

		// Button labels depend on the build's company check: app strings when it matches, platform
		// yes and cancel otherwise.
		if (BuildConfigUtil.Company.isNH()) {
			positiveStringRes = R.string.dialog_yes;
			negativeStringRes = R.string.dialog_no;
		} else {
			positiveStringRes = android.R.string.yes;
			negativeStringRes = android.R.string.cancel;
		}

		int alertRes; // 메시지 삭제 여부와 대응
		// The title depends on whether leaving a room also deletes its messages in this build.
		if (BuildConfig.ENABLE_CHAT_ROOM_DELETE_MESSAGE) {
			alertRes = R.string.dialog_left_chat;
		} else {
			alertRes = R.string.dialog_exit_chat;
		}

		// Only the positive button exits the room; the negative one has no action of its own.
		AlertDialogManager.with(getActivity())
				.setTitle(alertRes)
				.setPositive(positiveStringRes, v -> roomPresenter.exitRoom(roomInfo))
				.setNegative(negativeStringRes, null)
				.show();
	}

	@Override
	public void onRoomRefreshed(boolean success) {
		// Stops the swipe spinner whether or not the refresh succeeded.
		refreshLayout.setRefreshing(false);
	}

	@Override
	public void onLoadRoomsCompleted() {
		refreshShowingItemsPCStatus();
	}

	@Override
	public String getStringFromView(int res) {
		return getString(res);
	}

	@Override
	public void showAlertChangedToast(boolean allowAlert) {
		if (allowAlert) {
			SnackbarEx.make((AppCompatActivity) requireActivity(), R.string.room_alert_on, Snackbar.LENGTH_SHORT).show();
		} else {
			SnackbarEx.make((AppCompatActivity) requireActivity(), R.string.room_alert_off, Snackbar.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onRefresh() {
		roomPresenter.onRoomRefresh();
	}
	
	@Override
	public boolean tabSelectedAtMain() {
		return isShowing;
	}

	@Override
	public void showNhBanner(@Nullable NhBanner nhBanner) {
		// A null banner hides the layout and returns before any image load.
		bannerLayout.setVisibility(nhBanner != null ? View.VISIBLE : View.GONE);

		if (nhBanner == null) {
			return;
		}

		ImageView bannerImage = bannerLayout.findViewById(com.peltavex.teamup.hshi.R.id.bannerImage);
		// Loads the same image twice, sharp in the foreground and blurred behind it. Both loads
		// skip the disk and memory caches, so each call fetches the image again.
		Glide.with(this)
				.load(nhBanner.getImageUrl())
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.skipMemoryCache(true)
				.into(bannerImage);

		ImageView bannerBackground = bannerLayout.findViewById(R.id.bannerBackground);
		Glide.with(this)
				.asBitmap()
				.load(nhBanner.getImageUrl())
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.skipMemoryCache(true)
				.thumbnail(0.1f)
				.transform(new GlideBlurBitmapTransformation(requireContext()))
				.into(bannerBackground);
	}

	private void startCreateRoomActivity() {
		startActivity(SelectUserActivity.getCreateRoomIntent(requireActivity()));
	}

	@Override
	public void showKickedRoomMessage() {
		// This dialog cannot be closed with back or an outside touch, only with the confirm
		// button.
		AlertDialogManager.with(requireActivity())
				.setContent(R.string.dialog_kicked_room)
				.setCancelable(false)
				.setCanceledOnTouchOutside(false)
				.setPositive(R.string.dialog_confirm, null)
				.show();
	}

	/**
	 * 즐겨찾기
	 */

	public interface RoomItemListener {
		void onRoomClick(RoomInfo roomInfo);

		void onProfileClick(RoomInfo roomInfo);

		void onRoomLongClick(RoomInfo roomInfo);
	}

	private RoomItemListener roomItemListener = new RoomItemListener() {

		@Override
		public void onRoomClick(RoomInfo roomInfo) {
			roomPresenter.enterRoom(roomInfo);
		}

		@Override
		public void onProfileClick(RoomInfo roomInfo) {
			// 1:1 채팅시에만 프로필 보기 가능
			if (roomInfo.isPersonalRoom() && roomInfo.state == RoomInfo.STATE_JOIN) {
				UserInfo userInfo = roomInfo.userInfo;
				UserProfileActivity.Companion.createActivity(requireContext(), roomInfo.team, userInfo.getIndex());
			}
		}

		@Override
		public void onRoomLongClick(RoomInfo roomInfo) {
			// Exited rooms get no settings on long click.
			if (!roomInfo.isExitedRoom()) {
				roomPresenter.onRoomLongClicked(roomInfo);
			}
		}
	};

	private RoomItemListener roomFavoriteItemListener = new RoomItemListener() {
		@Override
		public void onRoomClick(RoomInfo roomInfo) {
			roomPresenter.enterRoom(roomInfo);
		}

		@Override
		public void onProfileClick(RoomInfo roomInfo) {
			// 1:1 채팅시에만 프로필 보기 가능
			if (roomInfo.isPersonalRoom() && roomInfo.state == RoomInfo.STATE_JOIN) {
				UserInfo userInfo = roomInfo.userInfo;
				UserProfileActivity.Companion.createActivity(requireContext(), roomInfo.team, userInfo.getIndex());
			}
		}

		@Override
		public void onRoomLongClick(RoomInfo roomInfo) {
			if (!roomInfo.isExitedRoom()) {
				// Favorite rows report long clicks through a separate presenter method from
				// regular rows.
				roomPresenter.onFavoriteRoomLongClicked(roomInfo);
			}
		}
	};
	
	@Override
	public void onLoadFavoriteRooms(List<RoomInfo> favoriteRooms) {
		// Replaces the whole favorite section and redraws it; the room section is not touched.
		roomFavoriteAdapter.replaceData(favoriteRooms);
		roomFavoriteAdapter.notifyDataSetChanged();
	}
}
