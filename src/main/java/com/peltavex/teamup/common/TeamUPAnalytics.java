/*
 * Sends Google Analytics screen-view and event hits through one lazily built Tracker that every
 * send method shares. init must run first, because it stores the Context that every later call
 * uses and reads the enable flag; until then the flag stays false and nothing is sent. Each send
 * method asks getTracker for the tracker and returns quietly when it gets null. Otherwise it sends
 * exactly one hit. Screen methods set the screen name on the shared tracker, send, and reset it,
 * and several methods attach a team index as custom dimension 1. clear drops the cached tracker so
 * that the next getTracker builds a new one from the current preferences.
 */
package com.peltavex.teamup.common;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.peltavex.teamup.R;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.util.Logger;
import com.peltavex.teamup.util.SecurityHelper;

/**
 * Google Analytics for TeamUP
 */
public class TeamUPAnalytics {
    /**
     * Log tag that every Logger.i call in this class passes, so all hit logs can be filtered
     * together.
     */
    private static final String TAG = "GoogleAnalytics";

    /**
     * Index of the custom dimension that carries the team index; each method taking a teamIndex
     * writes it into this slot as a decimal string.
     */
    private static final int GA_DIMENSION_TEAM = 1;

    /**
     * The one cached tracker shared by every send method; getTracker sets it and keeps it, clear
     * sets it to null, and getTracker also nulls it when no user ID is stored.
     */
    private static Tracker tracker;
    /**
     * Context saved by init and used later for the Play Services check, the GoogleAnalytics
     * instance and string resources; it is null until init runs.
     */
    private static Context context;

    /**
     * Read once per init from a boolean resource; while it is false, getTracker returns null
     * before touching context, so every send method does nothing.
     */
    private static boolean isAnalyticsEnabled;

    /**
     * Private constructor: all members are static, so no instance is ever needed.
     */
    private TeamUPAnalytics() {
    }

    /**
     * Must be called before any send method; calling it again replaces the stored context and
     * re-reads the flag but keeps any tracker already cached.
     */
    public static void init(Context context) {
        TeamUPAnalytics.context = context;
        Resources resources = context.getResources();
        isAnalyticsEnabled = resources.getBoolean(R.bool.ga_enabled);
    }

    /**
     * Only forgets the cached tracker; context and the enabled flag stay as they are. The next
     * getTracker builds a fresh tracker, so a user ID or app version that changed since the last
     * build gets picked up.
     */
    public static void clear() {
        tracker = null;
    }

    /**
     * Returns null in three cases: analytics disabled, Play Services not reporting SUCCESS, or no
     * stored user ID while building. Synchronized on the class, so only one caller at a time runs
     * the check-build-cache sequence.
     */
    public static synchronized Tracker getTracker() {
        if (!isAnalyticsEnabled) {
            return null;
        }

        // Google Play Services가 있는 경우에만 Google Analytics 동작함
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // This check runs on every call, even when a tracker is already cached, so a cached
        // tracker is withheld whenever availability is anything but SUCCESS.
        if (resultCode != ConnectionResult.SUCCESS) {
            return null;
        }

        // The block below runs only while no tracker is cached; later calls return the same
        // tracker with the version and user ID set at build time, until clear is called.
        if (tracker == null) {
            GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(context);
            // Tracker settings come from the ga_tracker XML resource. The result is stored in the
            // static field before the ID check below.
            tracker = googleAnalytics.newTracker(R.xml.ga_tracker);

            // The user ID is taken from preferences at this moment. If it is empty, this call
            // returns null and the hit is not sent, and no tracker is kept, so the next call
            // builds one with the version and ID.
            String businessId = EstSharedPreference.getInstance().getID();
            // TextUtils.isEmpty treats both null and "" as missing. Resetting the field matters
            // because the tracker was already stored above without a version or ID.
            if (TextUtils.isEmpty(businessId)) {
                tracker = null;
                return null;
            }

            // Set App Version (suffix + versionName)
            String appVersionSuffix = context.getString(R.string.ga_appversion_suffix);
            // The version is the suffix resource, then " : v", then the app version; for example,
            // suffix S and version 1.2.3 give "S : v1.2.3".
            String appVersion = appVersionSuffix + " : v" + TeamUPApplication.getAppVersion(context);
            tracker.setAppVersion(appVersion);

            // Set the hashed user id
            tracker.set("&uid", SecurityHelper.getSHA256(businessId));
        }
        return tracker;
    }


    /**
     * Sends a screen view named Groupfeed_New. Every screen method follows the same steps: set the
     * name on the shared tracker, send, then set it back to null.
     */
    public static void sendTimelineScreenHit() {
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }

        String screenName = "Groupfeed_New";

        Logger.i(TAG, "Screen Hit : 그룹피드 화면 - 최신글");
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        // Settings on a Tracker stay on it for later hits, so without this reset every event hit
        // sent afterwards would also carry this screen name.
        tracker.setScreenName(null);
    }

    /**
     * Same steps as sendTimelineScreenHit, but with screen name Groupfeed_Myposts and no custom
     * dimension.
     */
    public static void sendUserTimelineScreenHit() {
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }

        String screenName = "Groupfeed_Myposts";

        Logger.i(TAG, "Screen Hit : 그룹피드 화면 - 내작성글");
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        tracker.setScreenName(null);
    }

    /**
     * Same steps again, with screen name Groupfeed_Team and no team index attached.
     */
    public static void sendTeamTimelineScreenHit() {
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }

        String screenName = "Groupfeed_Team";

        Logger.i(TAG, "Screen Hit : 그룹피드 화면 - 팀페이지");
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        tracker.setScreenName(null);
    }

    /**
     * Screen view Groupfeed_Groupfeed that also tags the hit with teamIndex in dimension 1; for
     * example, 42 is sent as "42" and -1 as "-1", with no range check.
     */
    public static void sendFeedGroupTimelineScreenHit(long teamIndex){
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }

        String screenName = "Groupfeed_Groupfeed";

        Logger.i(TAG, "Screen Hit : 그룹피드 화면 - 그룹피드 페이지");
        tracker.setScreenName(screenName);
        // The dimension is set on the builder, so it belongs to this one hit only. Unlike the
        // screen name, nothing needs resetting afterwards.
        tracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(GA_DIMENSION_TEAM, String.valueOf(teamIndex)).build());
        tracker.setScreenName(null);
    }

    /**
     * Screen view named Detailview; it takes no team index, so dimension 1 is not set.
     */
    public static void sendFeedScreenHit() {
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }

        String screenName = "Detailview";

        Logger.i(TAG, "Screen Hit : 디테일뷰 화면");
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        tracker.setScreenName(null);
    }


    /**
     * Screen view named Profile, with the same set, send and reset steps and no custom dimension.
     */
    public static void sendUserProfileScreenHit() {
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }

        String screenName = "Profile";

        Logger.i(TAG, "Screen Hit : 프로필 화면");
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        tracker.setScreenName(null);
    }


    /**
     * Screen view Private_Conversations with teamIndex in dimension 1, built the same way as
     * sendFeedGroupTimelineScreenHit.
     */
    public static void sendPrivateConversationScreenHit(long teamIndex) {
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }

        String screenName = "Private_Conversations";

        Logger.i(TAG, "Screen Hit : 대화창 화면 - 1:1");
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(GA_DIMENSION_TEAM, String.valueOf(teamIndex)).build());
        tracker.setScreenName(null);
    }

    /**
     * Screen view Group_Conversations; it differs from the private conversation hit only in the
     * screen name and the log text.
     */
    public static void sendGroupConversationScreenHit(long teamIndex) {
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }

        String screenName = "Group_Conversations";

        Logger.i(TAG, "Screen Hit : 대화창 화면 - 단체");
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(GA_DIMENSION_TEAM, String.valueOf(teamIndex)).build());
        tracker.setScreenName(null);
    }

    /**
     * Screen view SharedFiles, tagged with teamIndex in dimension 1 like the other team-scoped
     * screens.
     */
    public static void sendFileHistoryScreenHit(long teamIndex) {
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }

        String screenName = "SharedFiles";

        Logger.i(TAG, "Screen Hit : 모아보기");
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(GA_DIMENSION_TEAM, String.valueOf(teamIndex)).build());
        tracker.setScreenName(null);
    }

    /**
     * Screen view DetailViewer with teamIndex in dimension 1; it is a separate name from the
     * Detailview screen above.
     */
    public static void sendFileHistoryDetailViewScreenHit(long teamIndex) {
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }

        String screenName = "DetailViewer";

        Logger.i(TAG, "Screen Hit : 자세히 보기");
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(GA_DIMENSION_TEAM, String.valueOf(teamIndex)).build());
        tracker.setScreenName(null);
    }


    /**
     * Event hits set no screen name; they send only a category, action and label. The codes nest,
     * each level extending its parent: category 01, action 0101, label 010101.
     */
    public static void sendConversationPushEventHit() {
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 010101: conversation push");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("01_Notifications")
                // Action
                .setAction("0101_Push_Start")
                // Label
                .setLabel("010101_Push_Conversations")
                .build());

    }

    /**
     * Same category and action as the conversation push, but with label 010102_Push_Groupfeed.
     */
    public static void sendFeedPushEventHit() {
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 010102: feed push");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("01_Notifications")
                // Action
                .setAction("0101_Push_Start")
                // Label
                .setLabel("010102_Push_Groupfeed")
                .build());
    }

    /**
     * Uses action 0102_Notifications_Click rather than the push action; the label is
     * 010201_General.
     */
    public static void sendGeneralNotificationEventHit() {
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 010201: general notification");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("01_Notifications")
                // Action
                .setAction("0102_Notifications_Click")
                // Label
                .setLabel("010201_General")
                .build());
    }

    /**
     * Sibling of the general notification event under action 0102; only the label changes, to
     * 010202_Watchfeed.
     */
    public static void sendWatchNotificationEventHit() {
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 010202: watch notification");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("01_Notifications")
                // Action
                .setAction("0102_Notifications_Click")
                // Label
                .setLabel("010202_Watchfeed")
                .build());
    }

    /**
     * First event under category 02_Groupfeed; action 0201_File_Click with label 020101_Others.
     */
    public static void sendFeedFileClickEventHit() {
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 020101: feed file click");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("02_Groupfeed")
                // Action
                .setAction("0201_File_Click")
                // Label
                .setLabel("020101_Others")
                .build());
    }

    /**
     * Same action as the file click; label 020102_Photos separates image clicks from other files.
     */
    public static void sendFeedImageClickEventHit() {
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 020102: feed image click");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("02_Groupfeed")
                // Action
                .setAction("0201_File_Click")
                // Label
                .setLabel("020102_Photos")
                .build());
    }

    /**
     * The only 0202_Post_Create event that also carries teamIndex in dimension 1; its label is
     * 020201_All.
     */
    public static void sendPostFeedEventHit(long teamIndex) {
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }

        Logger.i(TAG, "Event Hit 020201: feed post");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("02_Groupfeed")
                // Action
                .setAction("0202_Post_Create")
                // Label
                .setLabel("020201_All")
                // CustomDimension
                .setCustomDimension(GA_DIMENSION_TEAM, String.valueOf(teamIndex))
                .build());
    }

    /**
     * Shares action 0202_Post_Create with label 020202_Attached_Local and sends no team index.
     */
    public static void sendPostFeedWithLocalFileAttachedEventHit() {
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 020202: feed post with local file attached");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("02_Groupfeed")
                // Action
                .setAction("0202_Post_Create")
                // Label
                .setLabel("020202_Attached_Local")
                .build());

    }

    /**
     * Cloud counterpart of the local-attachment event, with label 020203_Attached_Cloud and no
     * team dimension.
     */
    public static void sendPostFeedWithCloudFileAttachedEventHit() {
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 020203: feed post with cloud file attached");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("02_Groupfeed")
                // Action
                .setAction("0202_Post_Create")
                // Label
                .setLabel("020203_Attached_Cloud")
                .build());

    }

    /**
     * Action 0203_Posts_Delete with label 020301_All; it takes no arguments and sends no team
     * index.
     */
    public static void sendDeleteFeedEventHit() {
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 020301: feed delete");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("02_Groupfeed")
                // Action
                .setAction("0203_Posts_Delete")
                // Label
                .setLabel("020301_All")
                .build());
    }


    /**
     * Action 0204_Comments_Send with teamIndex in dimension 1; for example, team 7 is sent as "7".
     */
    public static void sendReplyEventHit(long teamIndex) {
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 020401: reply");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("02_Groupfeed")
                // Action
                .setAction("0204_Comments_Send")
                // Label
                .setLabel("020401_Comments")
                // CustomDimension
                .setCustomDimension(GA_DIMENSION_TEAM, String.valueOf(teamIndex))
                .build());
    }

    /**
     * Action 0205_Groupfeed_Create with label 020501_Groupfeed; no dimension is set.
     */
    public static void sendCreateFeedGroupEventHit(){
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 020501: create feed group");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("02_Groupfeed")
                // Action
                .setAction("0205_Groupfeed_Create")
                // Label
                .setLabel("020501_Groupfeed")
                .build());
    }

    /**
     * Action 0206_Groupfeed_Menu with label 020601_SharedFiles, which sets it apart from the
     * drawer and chat shared-files events.
     */
    public static void sendHistoryFromFeedGroupEventHit(){
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 020601: file history from feed group");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("02_Groupfeed")
                // Action
                .setAction("0206_Groupfeed_Menu")
                // Label
                .setLabel("020601_SharedFiles")
                .build());
    }

    /**
     * First event in category 03_Conversations: action 0301_Storage, label 030101_SharedFiles.
     */
    public static void sendHistoryFromChatEventHit(){
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 030101: file history from chat");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("03_Conversations")
                // Action
                .setAction("0301_Storage")
                // Label
                .setLabel("030101_SharedFiles")
                .build());

    }

    /**
     * Same category and action as the chat history event, with label 030102_Cloud.
     */
    public static void sendAttachFileFromCloudEventHit(){
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 030102: attach file from cloud");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("03_Conversations")
                // Action
                .setAction("0301_Storage")
                // Label
                .setLabel("030102_Cloud")
                .build());
    }

    /**
     * Category 04_Profile, action 0401_Private_Chat_Start, label 040101_Private_Chat.
     */
    public static void sendProfileChatClickEventHit(){
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 040101: profile chat click");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("04_Profile")
                // Action
                .setAction("0401_Private_Chat_Start")
                // Label
                .setLabel("040101_Private_Chat")
                .build());
    }

    /**
     * Action 0402_View_Posts_Start with label 040201_View_Posts, under the profile category.
     */
    public static void sendProfileTimelineClickEventHit(){
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 040201: profile user timeline click");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("04_Profile")
                // Action
                .setAction("0402_View_Posts_Start")
                // Label
                .setLabel("040201_View_Posts")
                .build());
    }

    /**
     * Event under action 0403_Info_Click with label 040301_Workphone; the mobile and email events
     * below share this action.
     */
    public static void sendProfilePhoneClickEventHit(){
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 040301: profile work_phone click");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("04_Profile")
                // Action
                .setAction("0403_Info_Click")
                // Label
                .setLabel("040301_Workphone")
                .build());
    }

    /**
     * Also under action 0403_Info_Click, with label 040302_Mobile.
     */
    public static void sendProfileMobileClickEventHit(){
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 040303: profile mobile_number click");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("04_Profile")
                // Action
                .setAction("0403_Info_Click")
                // Label
                .setLabel("040302_Mobile")
                .build());
    }

    /**
     * Third 0403_Info_Click event, with label 040303_Email.
     */
    public static void sendProfileEmailClickEventHit(){
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 040303: profile e-mail click");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("04_Profile")
                // Action
                .setAction("0403_Info_Click")
                // Label
                .setLabel("040303_Email")
                .build());
    }

    /**
     * Category 05_Search, action 0501_Search, label 050101_Colleagues.
     */
    public static void sendSearchOrganizationEventHit(){
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 050101: search organization");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("05_Search")
                // Action
                .setAction("0501_Search")
                // Label
                .setLabel("050101_Colleagues")
                .build());
    }

    /**
     * Same search action, with label 050102_Conversations.
     */
    public static void sendSearchChatEventHit(){
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 050102: search chat");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("05_Search")
                // Action
                .setAction("0501_Search")
                // Label
                .setLabel("050102_Conversations")
                .build());
    }

    /**
     * Same search action, with label 050104_Groupfeed_Mobile.
     */
    public static void sendSearchFeedEventHit(){
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 050104: search feed");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("05_Search")
                // Action
                .setAction("0501_Search")
                // Label
                .setLabel("050104_Groupfeed_Mobile")
                .build());
    }

    /**
     * Category 06_SharedFiles, action 0601_Open, label 060101_Files_View.
     */
    public static void sendHistoryOpenFileEventHit(){
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 060101: open file at history");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("06_SharedFiles")
                // Action
                .setAction("0601_Open")
                // Label
                .setLabel("060101_Files_View")
                .build());
    }

    /**
     * Same open action; label 060102_Open_OtherApp separates this from viewing inside the app.
     */
    public static void sendHistoryOpenFileWithOtherAppEventHit(){
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 060102: open file with other app at history");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("06_SharedFiles")
                // Action
                .setAction("0601_Open")
                // Label
                .setLabel("060102_Open_OtherApp")
                .build());
    }

    /**
     * Action 0602_Save with label 060201_Save_Local.
     */
    public static void sendSaveOnLocalEventHit(){
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 060201: save on local");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("06_SharedFiles")
                // Action
                .setAction("0602_Save")
                // Label
                .setLabel("060201_Save_Local")
                .build());
    }

    /**
     * Action 0602_Save with label 060202_Save_Cloud, the cloud counterpart of the local save.
     */
    public static void sendSaveOnCloudEventHit(){
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 060202: save on cloud");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("06_SharedFiles")
                // Action
                .setAction("0602_Save")
                // Label
                .setLabel("060202_Save_Cloud")
                .build());
    }

    /**
     * Category 11_Main, action 1101_Storage, label 110101_SharedFiles; like every event here, it
     * is sent only when getTracker returns a tracker.
     */
    public static void sendHistoryClickedFromDrawerEventHit(){
        Tracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        Logger.i(TAG, "Event Hit 110101: history clicked from drawer");
        tracker.send(new HitBuilders.EventBuilder()
                // Category
                .setCategory("11_Main")
                // Action
                .setAction("1101_Storage")
                // Label
                .setLabel("110101_SharedFiles")
                .build());
    }
}
