/*
 * Declares the contract for the main screen, split into a view and a presenter. The Presenter
 * receives lifecycle and navigation-drawer events such as onMainNavNoteClicked, and the View
 * exposes ways to open screens, show dialogs, toggle drawer entries and update badge counts. A
 * second pair, CmcPresenter and CmcView, serves a separate navigation section.
 * Presenter.onCmcViewInit and CmcPresenter.attachView both take that CmcView. ErrorType lists the
 * error kinds the view can be asked to show.
 */
package com.peltavex.teamup.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.StringRes;

import com.peltavex.teamup.api.retrofit.response.PopupNotice;
import com.peltavex.teamup.data.model.InitNewsCountInfo;
import com.peltavex.teamup.data.model.NavTeamInfo;
import com.peltavex.teamup.data.model.ProfileInfo;
import com.peltavex.teamup.data.model.TeamInfo;
import com.peltavex.teamup.ui.main.cmc.CmcNavViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MainContract {

    interface View {
        // Navigator
        void launchInternetBrowser(Uri uri);

        // Navigation Items
        void setProfile(ProfileInfo profileInfo);
        void setTeamSwitchProfile(String profile);
        void showTeamSelectDialog(List<TeamInfo> teamInfoList, int currentPosition);
        void showTeamName(String teamName);
        void updateNoticeCount(int noticeCount);
        void hideNavTeamInfo();
        /**
         * Takes a Kotlin Function0 returning Unit, so a Kotlin lambda or a Java implementation of
         * that interface can be passed as the callback.
         */
        void showWarningDialog(Function0<Unit> callback);

        void showContactTracingAgreeDialog();

        // App update
        void showUpdateAppDialog();

        void loadWebviewUrl(String webviewUrl);

        void showInvitePopup(TeamInfo teamInfo);

        void showError(MainContract.ErrorType errorType);

        /**
         * Only team creation, team invitation and the notice service have both an enable and a
         * disable method. The other drawer features below can only be disabled through this
         * contract.
         */
        void enableTeamCreation();
        void disableTeamCreation();
        void enableInviteTeam();
        void disableInviteTeam();
        void disableEmail();
        void disableCloudFunction();
        void disableCustomerService();
        void disableNoticeService();
        void disableNoteFunction();
        void disableCmcNavigation();
        void disableMainNavigation();
        void enableNoticeService();

        void startNoteActivity();
        void startNoticeActivity();
        void startVoteBoxActivity();
        void startMakeTeamActivity();
        void startCloudFileActivity();
        void startUserProfileEditActivity();
        void startCustomerService();
        void startSettingActivity();
        void executeRtlsScheme();
        /**
         * A single boolean both shows and hides the team switch, unlike the enable/disable pairs
         * above.
         */
        void showTeamSwitch(boolean show);
        void startTeamSwitchDialogActivity();
        void startTeamFileActivity();
        void startCreateGroupFeedActivity();

        void showPopupNotice(PopupNotice popupNotice);

        void showTeamsNewsArrived(int unreadArticleCount);

        void changeTabToFeedList();

        void updateTabAlertCount(InitNewsCountInfo initNewsCountInfo);

        void showNetworkUnavailableError();

        void showNavTeamInfo(NavTeamInfo navTeamInfo);
        void showSnackbar(@StringRes int messageRes);

        void showDrawerContactTracing(boolean visible);

        void showDrawerMindTalk(boolean visible);
    }

    interface Presenter {
        void onUIInit(Context context);

        void onResume();

        void unsubscribe();

        void onUserChangedProfile();

        void onNavOpen();

        void subscribe();

        void checkPopupNotice();

        void initTeamsNewsCountStream();
        void initTeamsNewsCountCacheStream();

        void initTeamsNewsRemote();
        void initTeamInfo();

        void checkCurrentAppVersion(Context context);

        void onMainNavCloudClicked();

        void onMainNavMakeTeamClicked();

        void onMainNavEditProfileClicked();

        void onMainNavNoticeClicked();

        void onMainNavNoteClicked();

        void onMainNavHistoryClicked();

        void onMainNavVoteClicked();

        void onMainNavMindTalkClicked();

        void onMainNavCustomerServiceClicked();

        void onMainNavSettingClicked();

        void checkShowingInvitePopup(Intent intent);

        /**
         * Receives the CmcView of the separate navigation section.
         */
        void onCmcViewInit(CmcView view);

        void getTabAlertCount();

        void onGroupFeedCreateRequested();
    }

    /**
     * Works against the CmcView passed to attachView. updateUserInfo supplies a ProfileInfo, and
     * refresh takes no arguments.
     */
    interface CmcPresenter {

        void updateUserInfo(ProfileInfo myProfile);

        void refresh();

        void attachView(CmcView view);
    }

    /**
     * The navigation section's view receives whole CmcNavViewModel instances, link pairs to open,
     * and the NavCells.ClickListener that its cells report to.
     */
    interface CmcView {

        void onUpdateModel(CmcNavViewModel model);

        void openUri(Uri hyperlink, Uri fallback);

        void setClickListener(NavCells.ClickListener listener);
    }

    /**
     * PERMISSION_DENIED is the only error kind, and it is passed to View.showError.
     */
    enum ErrorType {
        PERMISSION_DENIED
    }
}
