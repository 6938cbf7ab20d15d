package com.peltavex.teamup.ui.room;

import com.peltavex.teamup.data.model.EventInfo;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.RoomSeq;
import com.peltavex.teamup.data.model.Rooms;
import com.peltavex.teamup.ui.BasePresenter;
import com.peltavex.teamup.ui.BaseView;
import com.peltavex.teamup.ui.config.NhBanner;

import io.reactivex.Single;

import java.util.List;

/**
 * Pairs the room-list screen with its presenter. The view only displays things, and the presenter
 * decides what to show.
 */
public interface RoomContract {

    interface View extends BaseView<Presenter> {

        void startNoteInviteActivity();

        void startSearchMessageActivity();

        void showNhBanner(NhBanner nhBanner);


        void onRoomRefreshed(boolean success);

        void onLoadRoomsCompleted();

        boolean tabSelectedAtMain();

        void setLoadingIndicator(boolean active);

        void updateRoomTabCount(int count);

        void showRoomSettingDialog(int alert, int pin, int favorite, int isHide, RoomInfo roomInfo);

        void showFavoriteRoomSettingDialog(int alert, int pin, int favorite, RoomInfo roomInfo);

        void showRooms(List<RoomInfo> rooms);

        void refreshAdapter();

        void showChatActivity(RoomInfo roomInfo);

        void showAlertChangedToast(boolean isChecked);

        void showError();

        void showNoRooms();

        void startSelectUserActivity();

        void showKickedRoomMessage();

        void showNetworkUnavailableError();

        void showExitRoomAlertDialog(RoomInfo info);

        void onLoadFavoriteRooms(List<RoomInfo> rooms);

        /**
         * Lets the presenter get string resources through the view.
         */
        String getStringFromView(int resId);
    }

    interface Presenter extends BasePresenter {
        void loadRooms();

        void enterRoom(RoomInfo info);

        void onRoomRefresh();

        void onRoomLongClicked(RoomInfo room);

        void onFavoriteRoomLongClicked(RoomInfo favoriteRoom);

        void onRoomPinClicked(RoomInfo room);

        void onRoomHideClicked(RoomInfo room);

        void catchEvent(EventInfo event);

        void exitRoom(RoomInfo info);

        void onRoomFavoriteClicked(RoomInfo room);

        void onActionSearchRoomClicked();

        void onActionCreateRoomClicked();

        void onActionNoteInviteClicked();

        void onRoomChangeAlertClicked(RoomInfo roomInfo);

        /**
         * Takes an inclusive first and last position and refreshes PC status only for rooms in
         * that range.
         */
        void refreshPCStatusInRange(int firstPosition, int lastPosition);

        /**
         * The Single emits one Rooms result or an error.
         */
        Single<Rooms> getFavoriteRooms(long rindex, String roomName, long alert);

        /**
         * The Single emits one RoomSeq or an error.
         */
        Single<RoomSeq> addFavoriteRoom(long rindex);
    }
}
