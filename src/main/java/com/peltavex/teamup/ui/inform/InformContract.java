/*
 * Declares the two sides of an MVP pair for a news screen with two lists, a normal one and a watch
 * one. Nearly every view operation comes in a Normal and a Watch form: count text and visibility,
 * multi-select, item removal and reset, check state, and the delete dialogs. The presenter
 * receives user actions, lifecycle calls and events, and drives the view only through the View
 * methods. No state is declared here, so anything shared lives in the implementations.
 */
package com.peltavex.teamup.ui.inform;

import com.peltavex.teamup.data.model.BusInfo;
import com.peltavex.teamup.data.model.EventInfo;
import com.peltavex.teamup.data.model.InitNewsCountInfo;
import com.peltavex.teamup.data.model.NewsInfo;
import com.peltavex.teamup.domain.model.inform.NewsItem;
import com.peltavex.teamup.ui.BasePresenter;

import java.util.List;

/**
 * MVP contract for the news (inform) tab: a normal list and a watch list, each with its own
 * count, multi-select and delete actions.
 */
public interface InformContract {

    /**
     * Implemented by the screen; methods take list positions or long values and say nothing about
     * how lists are stored.
     */
    interface View {
        void showMenuDialog();
        void showItemDetail(NewsInfo item);
        void catchEvent(EventInfo eventInfo);
        void showNetworkUnavailableError();
        void showNetworkUnavailableToast();
        void showProgressDialog();
        void hideProgressDialog();
        void finishActionMode();
        void showOccurError();
        void setNormalTabSelected();
        void scrollNormalListToTop();
        void setWatchTabSelected();
        void scrollWatchListToTop();
        void hideWatchLayer();
        void hideNormalLayer();
        void changeNormalNews(List<NewsItem> items);
        void changeWatchNews(List<NewsItem> items);
        void showLoading();
        void hideLoading();
        /**
         * The three tab-alert methods share an int position to choose which tab's alert view they
         * change.
         */
        void setTabAlertViewText(int position, String text);
        void setTabAlertViewVisible(int position);
        void setTabAlertViewGone(int position);
        void setWatchCountText(String text);
        void setWatchCountVisible();
        void setWatchCountGone();
        void setNormalCountText(String text);
        void setNormalCountVisible();
        void setNormalCountGone();
        void setNormalMultiSelectEnabled();
        void setNormalMultiSelectDisabled();
        void setWatchMultiSelectEnabled();
        void setWatchMultiSelectDisabled();
        /**
         * Receives a plain count, separate from the per-list count texts that are passed as
         * strings.
         */
        void setAppBadgeCount(int count);
        void setRefreshingDisabled();
        void setNormalTabClicked();
        void setWatchTabClicked();
        void initializeNormalList();
        void initializeWatchList();
        void removeNormalItem(int position, long noti);
        void removeWatchItem(int position, long noti);
        void removeWatchNotification(long feedIndex);
        void removeAllWatchNotification();
        void resetNormalItem(long noti);
        void resetWatchItem(long noti);
        void animateWatchItem();
        void animateNormalItem();
        void clearNormalCheck();
        void clearWatchCheck();
        void showDeleteAllNormalDialog();
        void showDeleteAllWatchDialog();
        void showDeleteOnlyReadNormalDialog();
        void showDeleteOnlyReadWatchDialog();
        void setNormalItemChecked(int position);
        void setWatchItemChecked(int position);
        /**
         * The presenter asks the view for each position's check state, so check marks are tracked
         * on the view side. The watch variant is spelled isWatchItemCheck.
         */
        boolean isNormalItemChecked(int position);
        boolean isWatchItemCheck(int position);
        void showDeleteNormalItemsDialog();
        void showDeleteWatchItemsDialog();
        void startSupportActionMode();
    }

    /**
     * Extends BasePresenter, so it also carries that interface's members alongside the ones below.
     */
    interface Presenter extends BasePresenter {
        void onItemLongClicked();
        void onActivityCreated();
        void onUncheckAllItems();
        void onUpdateNewsCount(InitNewsCountInfo newsCountInfo);
        void onDeleteAllNoticeClicked();
        void onDeleteAllNoticePossitiveClicked();
        void onDeleteOnlyReadNoticeClicked();
        void onDeleteOnlyReadNoticePossitiveClicked();
        /**
         * Paired with unsubscribeEvent; event input arrives through onCatchEvent with an EventInfo
         * and onEvent with a BusInfo.
         */
        void subscribeEvent();
        void unsubscribeEvent();
        void onDeleteSelectedNotiClicked();
        void onScrollReachedBottom();
        void onRefresh();
        void onCatchEvent(EventInfo eventInfo);
        void onUpdate();
        void onEvent(BusInfo busInfo);
        void onDestroyActionMode();
        void onNormalTabBtnClicked();
        void onWatchTabBtnClicked();
        void onWatchListCheckCleared();
        void onNormalListCheckCleared();
        void onActionItemClicked();
        void onNewsCellBackNoreadClicked(int selectedPos);
        void onNewsCellBackDeleteClicked(int selectedPos);
        void onItemClicked(int position);
        void onActionNewsMenuClicked();
        /**
         * Unlike the other delete callbacks, this one receives the chosen items as a list of long
         * values rather than reading them from the view.
         */
        void onDeleteNoticeItemsPositiveClicked(List<Long> selectedItems);
        void onChangeTab();
    }
}
