/*
 * Wraps the app's REST endpoints behind one injectable object whose methods return RxJava Single,
 * Maybe or Completable streams. The constructor builds the OkHttp clients and one Retrofit service
 * per backend host (edge, auth, event, event config, proxy, notice, file, push). Each public
 * method then converts plain Java arguments into the form those services take: booleans become 0/1
 * or 2/1 codes, enums become query strings, and lists become joined strings or JSON bodies. Many
 * write calls route to a ...ForNH endpoint when BuildConfigUtil.Company.isNH() is true and to the
 * default endpoint otherwise. Several reads post-process results, stamping the requested feed,
 * room or reply index onto returned objects or fetching extra files per item.
 */
package com.peltavex.teamup.api.retrofit;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.Policy.UserSearchConditionPolicy;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.request.CloudFileIdRequest;
import com.peltavex.teamup.api.request.NoteUser;
import com.peltavex.teamup.api.request.PostFeedGroupRequest;
import com.peltavex.teamup.api.request.PostInviteFeedGroupRequest;
import com.peltavex.teamup.api.request.PostNoteRequest;
import com.peltavex.teamup.api.request.PostRoomRequest;
import com.peltavex.teamup.api.request.PostRoomWithNameRequest;
import com.peltavex.teamup.api.request.RoomConfiguration;
import com.peltavex.teamup.api.request.SetFeedGroupRequest;
import com.peltavex.teamup.api.retrofit.request.AccountPasswordRequest;
import com.peltavex.teamup.api.retrofit.request.CopyCloudFileRequest;
import com.peltavex.teamup.api.retrofit.request.CopyFeedFileRequest;
import com.peltavex.teamup.api.retrofit.request.CopyFileFeedGroupFile;
import com.peltavex.teamup.api.retrofit.request.CopyNormalFile;
import com.peltavex.teamup.api.retrofit.request.CopyNormalFileRequest;
import com.peltavex.teamup.api.retrofit.request.CopyNoteFile;
import com.peltavex.teamup.api.retrofit.request.CopyNoteFileRequest;
import com.peltavex.teamup.api.retrofit.request.CopyRoomFile;
import com.peltavex.teamup.api.retrofit.request.CopyRoomFileRequest;
import com.peltavex.teamup.api.retrofit.request.DepartmentsBody;
import com.peltavex.teamup.api.retrofit.request.EditFeedRequestBody;
import com.peltavex.teamup.api.retrofit.request.FolderNameRequest;
import com.peltavex.teamup.api.retrofit.request.GetFileLinkBody;
import com.peltavex.teamup.api.retrofit.request.GetTeamUsersSummaryRequest;
import com.peltavex.teamup.api.retrofit.request.LanguageSelectRequest;
import com.peltavex.teamup.api.retrofit.request.PostBlockNoticeRequest;
import com.peltavex.teamup.api.retrofit.request.PostFeedRequestBody;
import com.peltavex.teamup.api.retrofit.request.PostMessageRequest;
import com.peltavex.teamup.api.retrofit.request.PostReactionEmojiRequestBody;
import com.peltavex.teamup.api.retrofit.request.PushSettingRequest;
import com.peltavex.teamup.api.retrofit.request.PutBlockNoticeRequest;
import com.peltavex.teamup.api.retrofit.request.PutFeedGroupAdminsRequest;
import com.peltavex.teamup.api.retrofit.request.RemindSettingRequest;
import com.peltavex.teamup.api.retrofit.request.SMSSendRequest;
import com.peltavex.teamup.api.retrofit.request.SMSVerifyRequest;
import com.peltavex.teamup.api.retrofit.request.UpdateFeedGroupSettingRequest;
import com.peltavex.teamup.api.retrofit.request.UpdatePinCodeRequest;
import com.peltavex.teamup.api.retrofit.request.UpdateUserProfile;
import com.peltavex.teamup.api.retrofit.request.feedgroup.FeedGroupCoverNameRequest;
import com.peltavex.teamup.api.retrofit.request.vote.AddVoteItemRequest;
import com.peltavex.teamup.api.retrofit.request.vote.EndVoteRequest;
import com.peltavex.teamup.api.retrofit.request.vote.PickVoteRequest;
import com.peltavex.teamup.api.retrofit.request.vote.VoteCreationRequest;
import com.peltavex.teamup.api.retrofit.response.BadgeCountData;
import com.peltavex.teamup.api.retrofit.response.BookmarkResponse;
import com.peltavex.teamup.api.retrofit.response.CloudSearchResult;
import com.peltavex.teamup.api.retrofit.response.CreateFolderResponse;
import com.peltavex.teamup.api.retrofit.response.FeedFeedTag;
import com.peltavex.teamup.api.retrofit.response.FeedFeedTagResult;
import com.peltavex.teamup.api.retrofit.response.FileLink;
import com.peltavex.teamup.api.retrofit.response.FoldersResponse;
import com.peltavex.teamup.api.retrofit.response.HistorySearchChatResult;
import com.peltavex.teamup.api.retrofit.response.HistorySearchFeedResult;
import com.peltavex.teamup.api.retrofit.response.MessageStatusResponse;
import com.peltavex.teamup.api.retrofit.response.MyProfileInfo;
import com.peltavex.teamup.api.retrofit.response.NoticeCount;
import com.peltavex.teamup.api.retrofit.response.ParentFolderResult;
import com.peltavex.teamup.api.retrofit.response.PostFeedResult;
import com.peltavex.teamup.api.retrofit.response.PostNoteResponse;
import com.peltavex.teamup.api.retrofit.response.PushSetting;
import com.peltavex.teamup.api.retrofit.response.PushSettingResult;
import com.peltavex.teamup.api.retrofit.response.RemindSettingResponse;
import com.peltavex.teamup.api.retrofit.response.TeamSearchResult;
import com.peltavex.teamup.api.retrofit.response.TeamUserTag;
import com.peltavex.teamup.api.retrofit.response.TeamUserTagResult;
import com.peltavex.teamup.api.retrofit.response.UserBookmarkData;
import com.peltavex.teamup.api.retrofit.response.UserStatus;
import com.peltavex.teamup.api.retrofit.response.UserTeamProfileUpdate;
import com.peltavex.teamup.api.retrofit.response.config.Config;
import com.peltavex.teamup.api.retrofit.response.note.NoteDetailEntry;
import com.peltavex.teamup.api.retrofit.response.note.NoteEntry;
import com.peltavex.teamup.api.retrofit.response.note.NoteListResult;
import com.peltavex.teamup.api.retrofit.response.note.NoteSearchEntry;
import com.peltavex.teamup.api.retrofit.response.note.NoteSearchResult;
import com.peltavex.teamup.api.retrofit.response.note.NoteSummary;
import com.peltavex.teamup.api.retrofit.response.vote.AddVoteItemResponse;
import com.peltavex.teamup.api.retrofit.response.vote.VoteDetailResponse;
import com.peltavex.teamup.api.retrofit.response.vote.VoteListResponse;
import com.peltavex.teamup.api.retrofit.response.vote.VotePickResponse;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.data.FileCopyResults;
import com.peltavex.teamup.data.model.BlockNoticeSetting;
import com.peltavex.teamup.data.model.ChatInfo;
import com.peltavex.teamup.data.model.Count;
import com.peltavex.teamup.data.model.EdgeConfig;
import com.peltavex.teamup.data.model.EventConfig;
import com.peltavex.teamup.data.model.FavoriteFeedGroups;
import com.peltavex.teamup.data.model.FeedGroup;
import com.peltavex.teamup.data.model.FeedGroupBookmarks;
import com.peltavex.teamup.data.model.FeedGroupExitCondition;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.FeedGroupUserInfo;
import com.peltavex.teamup.data.model.FeedGroups;
import com.peltavex.teamup.data.model.FeedInfo;
import com.peltavex.teamup.data.model.FeedReplyInfo;
import com.peltavex.teamup.data.model.Feeds;
import com.peltavex.teamup.data.model.FileCopyResult;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.FileList;
import com.peltavex.teamup.data.model.Files;
import com.peltavex.teamup.data.model.FixedFeedGroups;
import com.peltavex.teamup.data.model.InitNewsCountInfo;
import com.peltavex.teamup.data.model.Likes;
import com.peltavex.teamup.data.model.NewsInfo;
import com.peltavex.teamup.data.model.Notis;
import com.peltavex.teamup.data.model.OnlineChangeInfo;
import com.peltavex.teamup.data.model.OrganogramInfo;
import com.peltavex.teamup.data.model.PublicFeedGroupCount;
import com.peltavex.teamup.data.model.PublicFeedGroupInfo;
import com.peltavex.teamup.data.model.PublicFeedGroups;
import com.peltavex.teamup.data.model.Replies;
import com.peltavex.teamup.data.model.ReplySuccess;
import com.peltavex.teamup.data.model.Room;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.RoomSeq;
import com.peltavex.teamup.data.model.Rooms;
import com.peltavex.teamup.data.model.ServerInfo;
import com.peltavex.teamup.data.model.StorageInfo;
import com.peltavex.teamup.data.model.SubscriptionResult;
import com.peltavex.teamup.data.model.TagUserInfo;
import com.peltavex.teamup.data.model.TagUsers;
import com.peltavex.teamup.data.model.TeamChildInfo;
import com.peltavex.teamup.data.model.TeamInfo;
import com.peltavex.teamup.data.model.TeamInfomation;
import com.peltavex.teamup.data.model.TeamLicenseInfo;
import com.peltavex.teamup.data.model.TeamUserCount;
import com.peltavex.teamup.data.model.UserInfo;
import com.peltavex.teamup.data.model.extra.Extras;
import com.peltavex.teamup.data.model.vote.VoteFileInfo;
import com.peltavex.teamup.data.model.vote.VoteListSortBy;
import com.peltavex.teamup.data.model.vote.VoteListSortOrder;
import com.peltavex.teamup.data.model.vote.VoteListStatus;
import com.peltavex.teamup.data.schedule.CreateScheduleBody;
import com.peltavex.teamup.data.schedule.HolidayResponseResult;
import com.peltavex.teamup.data.schedule.ScheduleChangeNotiStatusBody;
import com.peltavex.teamup.data.schedule.ScheduleDetailResponseResult;
import com.peltavex.teamup.data.schedule.ScheduleDotResponse;
import com.peltavex.teamup.data.schedule.ScheduleNotificationResponseListResult;
import com.peltavex.teamup.data.schedule.ScheduleResponseResult;
import com.peltavex.teamup.data.schedule.ScheduleSearchResult;
import com.peltavex.teamup.data.schedule.ScheduleUpdateResponse;
import com.peltavex.teamup.data.schedule.UpdateScheduleBody;
import com.peltavex.teamup.data.todo.CreateTodoBody;
import com.peltavex.teamup.data.todo.TodoChangeLogResponseListResult;
import com.peltavex.teamup.data.todo.TodoChangeNotiStatusBody;
import com.peltavex.teamup.data.todo.TodoDetailResponse;
import com.peltavex.teamup.data.todo.TodoManualChangeLogBody;
import com.peltavex.teamup.data.todo.TodoNotificationResponseListResult;
import com.peltavex.teamup.data.todo.TodoSimpleResponseResult;
import com.peltavex.teamup.data.todo.UpdateTodoBody;
import com.peltavex.teamup.domain.CreateBodyPartFromAsset;
import com.peltavex.teamup.pushclient.PushClient;
import com.peltavex.teamup.ui.chat.Chats;
import com.peltavex.teamup.util.JsonParser;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * One shared network facade. After construction the only state is the service proxies and the
 * asset body-part helper, so every public method builds a fresh request stream and can be called
 * from any caller in any order.
 */
@Singleton
public class RestApi {

    /**
     * Retrofit service proxies, one per backend role. All are assigned once inside
     * initializeRetrofit. They are not final because they are assigned in that helper and not
     * directly in the constructor. edgeApi carries by far the most calls.
     */
    private AuthApi authApi;
    private FileApi fileApi;
    /**
     * Needed during construction, not only afterwards, because initializeRetrofit asks it for the
     * base builder of the push-token client.
     */
    private final PushClient pushClient;
    EdgeApi edgeApi;
    private PlainApi plainApi;
    private ProxyApi proxyApi;
    private EventConfigApi eventConfigApi;
    private EventApi eventApi;
    PushTokenApi pushTokenApi;

    /**
     * Builds a multipart part from a bundled asset as a Single. The two uploadAsset... methods
     * chain their upload onto it, so the upload starts only after the part exists.
     */
    private CreateBodyPartFromAsset createBodyPartFromAsset;

    /**
     * Static handle published at the end of the constructor. getInstance returns null until a
     * RestApi has been constructed, and each later construction replaces the previous handle.
     */
    private static RestApi INSTANCE;
    public static RestApi getInstance(){
        return INSTANCE;
    }

    /**
     * Injected constructor: stores the push client, wires every Retrofit service, creates the
     * asset helper, then publishes itself through INSTANCE.
     */
    @Inject
    RestApi(Context context, PushClient pushClient) {
        // Must run before initializeRetrofit. That method reads this field to build the push
        // client, and calling it with the field still unset would throw a NullPointerException.
        this.pushClient = pushClient;
        initializeRetrofit(context);
        this.createBodyPartFromAsset = new CreateBodyPartFromAsset();
        // Assigned last, so code that reaches the object through getInstance only ever sees it
        // with every service already created.
        INSTANCE = RestApi.this;
    }

    /**
     * Builds three clients. The first is a general client shared by six Retrofit instances, which
     * therefore share one OkHttp connection pool. The second is a file client with its own
     * timeouts and lighter logging. The third is a push client seeded by PushClient. All three
     * register TokenAuthenticator twice: as an interceptor, which runs on every request, and as
     * the OkHttp authenticator, which OkHttp invokes when a response comes back 401 in order to
     * obtain a retried request.
     */
    private void initializeRetrofit(Context context) {
        // General client: logs full request and response bodies, and uses a 30-second connect
        // timeout with OkHttp's default read and write timeouts.
        OkHttpClient authenticatedOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(TokenAuthenticator.INSTANCE)
                .addInterceptor(LoggingInterceptor.INSTANCE.make(HttpLoggingInterceptor.Level.BODY))
                .authenticator(TokenAuthenticator.INSTANCE)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();

        // RetrofitMaker binds a client to a base host read from string resources. Changing a host
        // name resource redirects every method that uses the matching service.
        Retrofit edgeRetrofit = RetrofitMaker.INSTANCE.make(authenticatedOkHttpClient, context.getString(R.string.edge_host_name));
        edgeApi = edgeRetrofit.create(EdgeApi.class);

        Retrofit authRetrofit = RetrofitMaker.INSTANCE.make(authenticatedOkHttpClient, context.getString(R.string.auth_host_name));
        authApi = authRetrofit.create(AuthApi.class);

        // eventApi and eventConfigApi below both point at the event host, but each gets its own
        // Retrofit instance built from the same client.
        Retrofit eventRetrofit = RetrofitMaker.INSTANCE.make(authenticatedOkHttpClient, context.getString(R.string.event_host_name));
        eventApi = eventRetrofit.create(EventApi.class);

        Retrofit proxyRetrofit = RetrofitMaker.INSTANCE.make(authenticatedOkHttpClient, context.getString(R.string.proxy_host_name));
        proxyApi = proxyRetrofit.create(ProxyApi.class);

        // The notice host serves PlainApi, which only getNoticeCounts uses.
        Retrofit noticeRetrofit = RetrofitMaker.INSTANCE.make(authenticatedOkHttpClient, context.getString(R.string.notice_host_name));
        plainApi = noticeRetrofit.create(PlainApi.class);

        Retrofit eventConfigRetrofit = RetrofitMaker.INSTANCE.make(authenticatedOkHttpClient, context.getString(R.string.event_host_name));
        eventConfigApi = eventConfigRetrofit.create(EventConfigApi.class);

        // File client for uploads and downloads. It logs headers only, so file contents never pass
        // through the logging interceptor, and it takes its timeouts from FILE_UPLOAD_TIMEOUT.
        // That constant is a compile-time static final, so it is usable here even though it is
        // declared at the end of the class.
        OkHttpClient fileOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(TokenAuthenticator.INSTANCE)
                .addInterceptor(LoggingInterceptor.INSTANCE.make(HttpLoggingInterceptor.Level.HEADERS))
                .authenticator(TokenAuthenticator.INSTANCE)
                .readTimeout(FILE_UPLOAD_TIMEOUT, TimeUnit.MINUTES)
                .writeTimeout(FILE_UPLOAD_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(FILE_UPLOAD_TIMEOUT, TimeUnit.SECONDS)
                .build();
        Retrofit fileRetrofit = RetrofitMaker.INSTANCE.make(fileOkHttpClient, context.getString(R.string.file_host_name));
        fileApi = fileRetrofit.create(FileApi.class);

        // Starts from whatever configuration PushClient applies to a fresh builder, then appends
        // the same token handling and body logging that the general client uses.
        OkHttpClient pushOkHttpClient = pushClient.getPushOkHttpClientBuilder(new OkHttpClient().newBuilder())
            .addInterceptor(TokenAuthenticator.INSTANCE)
            .addInterceptor(LoggingInterceptor.INSTANCE.make(HttpLoggingInterceptor.Level.BODY))
            .authenticator(TokenAuthenticator.INSTANCE)
            .build();
        Retrofit pushTokenRetrofit = RetrofitMaker.INSTANCE.make(pushOkHttpClient, context.getString(R.string.push_host_name));
        this.pushTokenApi = pushTokenRetrofit.create(PushTokenApi.class);
    }

    /**
     * The name field, not Enum.name(), is what getNotes sends as the box value. box.name therefore
     * yields "inbox" or "sent" rather than the constant names INBOX or SENT.
     */
    public enum NoteBox {
        INBOX("inbox"),
        SENT("sent");

        String name;

        NoteBox(String name) {
            this.name = name;
        }
    }

    /**
     * Read as target.name in getNotes, so the lowercase strings "all", "unread" and "reserve" are
     * sent, not the constant names.
     */
    public enum NoteType {
        ALL("all"), UNREAD("unread"), RESERVE("reserve");

        String name;

        NoteType(String name) {
            this.name = name;
        }
    }

    /**
     * getNotes maps these to page codes: RECENT goes to the recent-notes endpoint, BEFORE becomes
     * page 1 and AFTER becomes page 2.
     */
    public enum NoteWay {
        RECENT, BEFORE, AFTER
    }

    /**
     * Mode codes passed as the third argument of fileApi.upload and uploadPremium. Normal uploads
     * use 0, stash uploads 1 and audio uploads 6.
     */
    private static final int UPLOAD_NORMAL = 0;
    private static final int UPLOAD_ON_STASH = 1;
    private static final int UPLOAD_AUDIO = 6;

    /**
     * Destination codes for the copy...File endpoints. The ...CloudRoot methods pass 0 and the
     * ...Stash methods pass 1.
     */
    private static final int COPY_TO_CLOUD = 0;
    private static final int COPY_TO_STASH = 1;

    /**
     * Always passes 0 as the third argument. On success it overwrites the result's room and msg
     * with the indices that were requested, so callers can key the summary by the same pair they
     * asked for.
     */
    public Single<ChatInfo> getMessageSummary(final long roomIndex, final long msgIndex) {
        return edgeApi
                .getMessageSummary(roomIndex, msgIndex, 0)
                .doOnSuccess(chatInfo -> {
                    chatInfo.room = roomIndex;
                    chatInfo.msg = msgIndex;
                });
    }

    /**
     * Stamps the requested room index onto the returned RoomInfo.
     */
    public Single<RoomInfo> getRoom(final long roomIndex) {
        return edgeApi.getRoom(roomIndex)
                .doOnSuccess(roomInfo -> roomInfo.room = roomIndex);
    }

    public Single<Rooms> getRooms(long teamIndex, final String target) {
        return edgeApi.getRooms(teamIndex, target);
    }

    public Single<RoomSeq> addFavoriteRoom(long roomIndex) {
        return edgeApi.addFavoriteRoom(roomIndex);
    }

    public Single<Rooms> getFavoriteRooms(long favorite, String target, long teamIndex) {
        return edgeApi.getFavoriteRooms(favorite, target, teamIndex);
    }

    /**
     * Three routes. When isMode() is true, the legacy endpoint is used and the cleared flag is
     * dropped. Otherwise isNH() chooses the ForNH variant, and any remaining build uses the
     * default. The last two send cleared as 1 or 0.
     */
    public Completable exitRoom(long room, String target, boolean cleared) {
        if (BuildConfigUtil.Company.isMode())
            return edgeApi.exitRoomLegacy(room, target);
        else if (BuildConfigUtil.Company.isNH())
            return edgeApi.exitRoomForNH(room, target, cleared ? 1 : 0);
        return edgeApi.exitRoom(room, target, cleared ? 1 : 0);
    }

    /**
     * Unlike exitRoom, this has no build check and always calls deleteAllMessagesForNH for the
     * room.
     */
    public Completable exitKickedRoom(long room) {
        return edgeApi.deleteAllMessagesForNH(room);
    }

    /**
     * Each single-category counter below sets exactly one flag and then maps out the matching
     * field. For example, chat alone gives newsType 1, and the result is
     * InitNewsCountInfo.getChat.
     */
    public Single<Integer> getChatNewsCount(Long team) {
        return getTeamNewsCount(team, true, false, false, false, false, false, false).map(InitNewsCountInfo::getChat);
    }

    public Single<Integer> getFeedNewsCount(Long team) {
        return getTeamNewsCount(team, false, false, true, false, false, false, false).map(InitNewsCountInfo::getInformfeed);
    }

    /**
     * If BuildConfig.ENABLE_NOTE_FUNCTION is false, the note flag is masked off, the request goes
     * out with newsType 0, and the note count comes from that response.
     */
    public Single<Integer> getNoteNewsCount(Long team) {
        return getTeamNewsCount(team, false, false, false, true, false, false, false).map(InitNewsCountInfo::getNote);
    }

    public Single<Integer> getVoteNewsCount(Long team) {
        return getTeamNewsCount(team, false, false, false, false, true, false, false).map(InitNewsCountInfo::getVote);
    }

    public Single<Integer> getTodoNewsCount(Long team) {
        return getTeamNewsCount(team, false, false, false, false, false, true, false).map(InitNewsCountInfo::getTodo);
    }

    public Single<Integer> getScheduleNewsCount(Long team) {
        return getTeamNewsCount(team, false, false, false, false, false, false, true).map(InitNewsCountInfo::getSchedule);
    }

    /**
     * Sets every flag. The resulting code is 247 when notes are enabled and 231 when they are not.
     */
    public Single<InitNewsCountInfo> getAllNewsCount(Long team) {
        return getTeamNewsCount(team, true, true, true, true, true, true, true);
    }

    /**
     * Builds the bitmask from the flags and asks the edge service for one team's counters.
     */
    public Single<InitNewsCountInfo> getTeamNewsCount(Long team, boolean chat, boolean groupfeed, boolean feed, boolean note, boolean vote, boolean todo, boolean schedule) {
        int newsType = newsTypeForRequest(chat, groupfeed, feed, note, vote, todo, schedule);
        return edgeApi.getTeamNewsCount(newsType, team);
    }

    public Single<BadgeCountData> getTeamsAllNewsCount(List<Long> teams) {
        return getTeamsNewsCount(teams, true, true, true, true, true, true, true);
    }

    /**
     * Same bitmask as getTeamNewsCount, but sent with a list of teams, and the response is a
     * BadgeCountData.
     */
    public Single<BadgeCountData> getTeamsNewsCount(List<Long> teams, boolean chat, boolean groupfeed, boolean feed, boolean note, boolean vote, boolean todo, boolean schedule) {
        int newsType = newsTypeForRequest(chat, groupfeed, feed, note, vote, todo, schedule);
        return edgeApi.getTeamsNewsCount(newsType, teams);
    }

    private int newsTypeForRequest(boolean chat, boolean groupfeed, boolean feed, boolean note, boolean vote, boolean todo, boolean schedule) {
        boolean isNoteDefault = BuildConfig.ENABLE_NOTE_FUNCTION && note;
        return (chat ? 1 : 0) + (groupfeed ? 2 : 0) + (feed ? 4 : 0) + (isNoteDefault ? 16 : 0) + (vote ? 32 : 0) + (todo ? 64 : 0) + (schedule ? 128 : 0);
    }

    /**
     * Requests the summary with 0 as the second argument, then writes the requested feed index
     * onto the result.
     */
    public Single<FeedInfo> getFeedSummary(final long feedIndex) {
        return edgeApi
                .getFeedSummary(feedIndex, 0)
                .doOnSuccess(feedInfo -> feedInfo.feed = feedIndex);
    }

    /**
     * Passes null as the second argument, whereas getFeedGroupWithPins passes 1. The requested
     * index is stamped onto the result in both cases.
     */
    public Single<FeedGroupInfo> getFeedGroup(long feedGroupIndex) {
        return edgeApi
                .getFeedGroupInfo(feedGroupIndex, null)
                .doOnSuccess(feedGroupInfo -> feedGroupInfo.feedgroup = feedGroupIndex);
    }

    public Single<FeedGroupInfo> getFeedGroupWithPins(long feedGroupIndex) {
        return edgeApi
                .getFeedGroupInfo(feedGroupIndex, 1)
                .doOnSuccess(feedGroupInfo -> feedGroupInfo.feedgroup = feedGroupIndex);
    }

    /**
     * pin is sent as 1 or 0, to the ForNH endpoint when isNH() is true and to the default endpoint
     * otherwise.
     */
    public Completable pinFeed(long feed, boolean pin) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.putFeedPinStateForNH(feed, pin ? 1 : 0);
        }
        return edgeApi.putFeedPinState(feed, pin ? 1 : 0);
    }

    /**
     * Writes the requested reply index onto the returned FeedReplyInfo.
     */
    public Single<FeedReplyInfo> getFeedReplyInfo(long feedIndex, long replyIndex) {
        return edgeApi.getFeedReplyInfo(feedIndex, replyIndex)
                .doOnSuccess(feedReplyInfo -> feedReplyInfo.reply = replyIndex);
    }

    /**
     * Forwards all arguments unchanged and appends a fixed final argument of 1.
     */
    public Single<FileList> getFeedGroupFiles(long feedGroup, int count, long startMsg, String target, String order, int reverse, int folders) {
        return edgeApi.getFeedGroupFiles(feedGroup, count, startMsg, target, order, reverse, folders, 1);
    }

    public Single<List<FeedInfo>> searchFeed(Long count, Integer way, Long feed, String keyword, Long feedgroup) {
        // A null, zero or negative group is turned into null, so for example feedgroup 0 and
        // feedgroup -3 both search with no group value.
        if (feedgroup == null || feedgroup <= 0)
            feedgroup = null;
        return edgeApi.searchFeed(count, way, feed, keyword, feedgroup)
                .map(Feeds::getFeeds);
    }

    /**
     * The list is forwarded as given, so its element order is the order the server receives.
     */
    public Completable setFeedGroupBookmarkOrder(List<Long> groups) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.setFeedGroupBookmarkOrderForNH(groups);
        }
        return edgeApi.setFeedGroupBookmarkOrder(groups);
    }

    public Completable exitFeedGroup(long group) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.exitFeedGroupForNH(group);
        }
        return edgeApi.exitFeedGroup(group);
    }

    public Completable kickOutFeedGroupMember(long feedgroup, long user) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.kickOutFeedGroupMemberForNH(feedgroup, user);
        }
        return edgeApi.kickOutFeedGroupMember(feedgroup, user);
    }


    /**
     * The auth service takes user indices as a single comma-separated string, built by
     * joiningIndices.
     */
    public Single<OnlineChangeInfo> getPcStatuses(long localTeamIndex, Iterable<Long> userIndices) {
        return authApi.getPcStatuses(localTeamIndex, joiningIndices(userIndices));
    }

    /**
     * Joins without a trailing separator. For example, users 3, 7 and 9 give "3,7,9", and an empty
     * iterable gives "". A null element is appended as "null".
     */
    private String joiningIndices(Iterable<Long> userIndices) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Long user : userIndices) {
            if (first) {
                sb.append(user);
                first = false;
            } else {
                sb.append(",").append(user);
            }
        }
        return sb.toString();
    }

    /**
     * After the detail arrives, writes the feed index onto every top-level file and onto every
     * file of every reply; each reply file also receives its reply index. Both replies and files
     * must be non-null lists, or the loops throw and the Single fails.
     */
    public Single<FeedInfo> getFeedDetail(final long feed) {
        return edgeApi
                .getFeedDetail(feed)
                .doOnSuccess(feedInfo -> {
                    for (int i = 0; i < feedInfo.replies.size(); ++i) {
                        addFeedIndexOnReplyFile(feedInfo.replies.get(i), feed);
                    }
                    for (int i = 0; i < feedInfo.files.size(); ++i) {
                        feedInfo.files.get(i).feed = feed;
                    }
                });
    }

    /**
     * Same post-processing as getFeedDetail, but the request carries the search keyword.
     */
    public Single<FeedInfo> getFeedDetailWithSearch(final long feed, String searchKeyword) {
        return edgeApi
                .getFeedDetailWithQuery(feed, searchKeyword)
                .doOnSuccess(feedInfo -> {
                    for (int i = 0; i < feedInfo.replies.size(); ++i) {
                        addFeedIndexOnReplyFile(feedInfo.replies.get(i), feed);
                    }
                    for (int i = 0; i < feedInfo.files.size(); ++i) {
                        feedInfo.files.get(i).feed = feed;
                    }
                });
    }

    /**
     * Loads a page of feeds, then fetches media files for each one. Each feed's mediacount is
     * passed as the file count, and getFeedFiles caps it at 100 and skips the request when it is
     * 0.
     */
    public Single<List<FeedInfo>> getFeeds(int count, int way, Long index, Long teamIndex, Long boardIndex, Long userIndex, Integer hasFiles, Integer mine, String orderBy) {
        Single<Feeds> request;
        // With an index the paged overload is used; without one, the overload that takes no index
        // is called.
        if (index != null) {
            request = edgeApi.getFeeds(count, way, index, teamIndex, boardIndex, userIndex, hasFiles, mine, orderBy);
        } else {
            request = edgeApi.getFeeds(count, way, teamIndex, boardIndex, userIndex, hasFiles, mine, orderBy);
        }
        // Each feed's file lookup runs as its own inner stream. A failed lookup becomes an empty
        // list, so one bad feed does not fail the page. The combiner stores the files on the feed
        // before toList collects the results.
        return request
                .map(Feeds::getFeeds)
                .flatMapObservable(Observable::fromIterable)
                .flatMap(feedInfo -> getFeedFiles(feedInfo.feed, feedInfo.mediacount, FILE_TYPE_MEDIA)
                        .onErrorReturnItem(Collections.<FileInfo>emptyList()).toObservable(),
                        (feedInfo, fileInfos) -> {
                            feedInfo.files = fileInfos;
                            return feedInfo;
                        })
                .toList();
    }

    /**
     * Same flow as getFeeds, but against the bookmark endpoints.
     */
    public Single<List<FeedInfo>> getBookmarkFeeds(int count, int way, Long index, Long teamIndex, Long boardIndex, Long userIndex, Integer hasFiles, Integer mine, String orderBy) {
        Single<Feeds> request;
        if (index != null) {
            request = edgeApi.getBookmarkFeeds(count, way, index, teamIndex, boardIndex, userIndex, hasFiles, mine, orderBy);
        } else {
            request = edgeApi.getBookmarkFeeds(count, way, teamIndex, boardIndex, userIndex, hasFiles, mine, orderBy);
        }
        return request
                .map(Feeds::getFeeds)
                .flatMapObservable(Observable::fromIterable)
                .flatMap(feedInfo -> getFeedFiles(feedInfo.feed, feedInfo.mediacount, FILE_TYPE_MEDIA)
                                .onErrorReturnItem(Collections.<FileInfo>emptyList()).toObservable(),
                        (feedInfo, fileInfos) -> {
                            feedInfo.files = fileInfos;
                            return feedInfo;
                        })
                .toList();
    }

    /**
     * Reads the whole response body into a String inside map. The body is consumed at that point,
     * and an IOException from reading fails the Single.
     */
    public Single<String> getFeedMarkup(final long feed) {
        return edgeApi
                .getFeedMarkUp(feed)
                .map(ResponseBody::string);
    }

    /**
     * Paged variant. Every returned file gets the feed index written onto it before the list is
     * rebuilt.
     */
    public Single<List<FileInfo>> getFeedFiles(final long feed, int count, long start, String mime) {
        return edgeApi
                .getFeedFiles(feed, count, start, mime)
                .map(Files::getFiles)
                .flatMapObservable(Observable::fromIterable)
                .doOnNext(fileInfo -> fileInfo.feed = feed)
                .toList();
    }

    public Single<List<FileInfo>> getFeedFiles(final long feed, int count, String mime) {
        // A zero count returns an empty list without any network call. Otherwise the count is
        // capped, so a feed with 250 media files requests 100.
        if (count == 0)
            return Single.just(Collections.emptyList());
        return edgeApi
                .getFeedFiles(feed, Math.min(100, count), mime)
                .map(Files::getFiles)
                .flatMapObservable(Observable::fromIterable)
                .doOnNext(fileInfo -> fileInfo.feed = feed)
                .toList();
    }

    /**
     * A null replyIndex is sent as 0. Each reply's files are stamped with the feed and reply
     * indices through addFeedIndexOnReplyFile.
     */
    public Single<List<FeedReplyInfo>> getFeedReplies(final long feed, int lastcount, int firstcount, long lastIndex, Long replyIndex) {
        return edgeApi.getFeedReplies(feed, lastcount, firstcount, lastIndex, replyIndex == null ? 0 : replyIndex)
                .map(Replies::getReplies)
                .flatMapObservable(Observable::fromIterable)
                .doOnNext(replyInfo -> addFeedIndexOnReplyFile(replyInfo, feed))
                .toList();
    }

    /**
     * Same stamping and null-to-0 rule as the other overload, but paging by count and skip.
     */
    public Single<List<FeedReplyInfo>> getFeedReplies(final long feed, int count, int skip, Long replyIndex) {
        return edgeApi.getFeedReplies(feed, count, skip, replyIndex == null ? 0 : replyIndex)
                .map(Replies::getReplies)
                .flatMapObservable(Observable::fromIterable)
                .doOnNext(replyInfo -> addFeedIndexOnReplyFile(replyInfo, feed))
                .toList();
    }

    /**
     * markup is sent as 1 or 0. The feed index is only used for stamping the reply's files,
     * because the request itself is keyed by reply.
     */
    public Single<FeedReplyInfo> getReply(final long feed, long reply, boolean markup) {
        return edgeApi.getReply(reply, markup ? 1 : 0)
                .doOnSuccess(replyInfo -> addFeedIndexOnReplyFile(replyInfo, feed));
    }

    /**
     * Gives every attachment of a reply both its feed and reply index, so later code, such as
     * downloads that take feed and reply, can locate the file. replyInfo.files must be non-null.
     */
    private void addFeedIndexOnReplyFile(FeedReplyInfo replyInfo, long feed) {
        for (FileInfo file : replyInfo.files) {
            file.feed = feed;
            file.replyIndex = replyInfo.reply;
        }
    }

    public Single<Integer> getFeedReplyCount(final long feed) {
        return edgeApi.getFeedReplyCount(feed).map(Count::getCount);
    }

    public Completable deleteReply(final long reply) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.deleteFeedReplyForNH(reply);
        }
        return edgeApi.deleteFeedReply(reply);
    }

    /**
     * check is sent as 1 or 0, and isNH() chooses the endpoint.
     */
    public Single<BookmarkResponse> changeFeedBookmark(long teamIndex, long feed, boolean check) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.changeFeedBookmarkForNH(teamIndex, feed, check ? 1 : 0);
        }
        return edgeApi.changeFeedBookmark(teamIndex, feed, check ? 1 : 0);
    }

    /**
     * markup is encoded as 2 and plain text as 1, the same code that editFeed and postNote use.
     * The alert flag becomes 1 or 0 inside the body, and the vote may be null.
     */
    public Single<PostFeedResult> postFeed(long feedgroup, boolean markup, boolean visibleAlert, String content, List<Long> tagUsers, List<Long> tagFeeds, List<String> fileIds, VoteCreationRequest vote) {
        PostFeedRequestBody requestBody = new PostFeedRequestBody(content, visibleAlert ? 1 : 0, tagUsers, tagFeeds, fileIds, vote);
        return edgeApi.postFeed(feedgroup, markup ? 2 : 1, requestBody);
    }

    /**
     * Uses the same 2/1 markup code as postFeed. The body carries content, tags and file ids, but
     * no alert flag or vote.
     */
    public Completable editFeed(long feed, boolean markup, String content, List<Long> tagUsers, List<Long> tagFeeds, List<String> fileIds) {
        EditFeedRequestBody requestBody = new EditFeedRequestBody(content, tagUsers, tagFeeds, fileIds);
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.editFeedForNH(feed, markup ? 2 : 1, requestBody);
        }
        return edgeApi.editFeed(feed, markup ? 2 : 1, requestBody);
    }

    /**
     * Always wraps the single file id in a list, so createReplyJson writes it under the "id" key.
     * A null file is added as a null element.
     */
    public Single<ReplySuccess> postReply(long feed, String content, List<Long> tagUsers, List<Long> tagFeeds, Long reply, String file) {
        List<String> fileIds = new ArrayList<>();
        fileIds.add(file);
        JSONObject requestJson = createReplyJson(content, tagUsers, tagFeeds, fileIds);
        // The JSON is sent as a raw application/json RequestBody rather than through a converter.
        return edgeApi.postReply(feed, reply,
                RequestBody.create(MediaType.parse("application/json"), requestJson.toString()));
    }

    /**
     * Builds the same JSON shape as postReply, but the caller may pass several ids. The result
     * goes to the ForNH or default edit endpoint.
     */
    public Completable editReply(long reply, String content, List<Long> tagUsers, List<Long> tagFeeds, List<String> fileIds) {
        JSONObject requestJson = createReplyJson(content, tagUsers, tagFeeds, fileIds);
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.editReplyForNH(reply,
                    RequestBody.create(MediaType.parse("application/json"), requestJson.toString()));
        }
        return edgeApi.editReply(reply,
                RequestBody.create(MediaType.parse("application/json"), requestJson.toString()));
    }

    /**
     * Builds the reply payload. content is always put. Tag arrays are included only when non-null
     * and non-empty. File ids go under "id" as a single string when there is exactly one, and
     * under the "ids" array otherwise, so an empty list yields "ids": [] and a null list yields
     * neither key.
     */
    private JSONObject createReplyJson(String content, List<Long> tagUsers, List<Long> tagFeeds,
                                       List<String> fileIds) {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("content", content);
            if (tagUsers != null && tagUsers.size() != 0) {
                // JsonParser.serialize turns the list into JSON text, which is parsed back into a
                // JSONArray so it nests as an array rather than as a quoted string.
                requestJson.put("tagusers", new JSONArray(JsonParser.serialize(tagUsers)));
            }
            if (tagFeeds != null && tagFeeds.size() != 0) {
                requestJson.put("tagfeeds", new JSONArray(JsonParser.serialize(tagFeeds)));
            }
            if (fileIds != null) {
                if (fileIds.size() == 1) {
                    requestJson.put("id", fileIds.get(0));
                } else {
                    requestJson.put("ids", new JSONArray(JsonParser.serialize(fileIds)));
                }
            }
        } catch (JSONException | IOException e) {
            // On a serialization or JSON failure the stack trace is printed and the partially
            // built object is still returned and sent.
            e.printStackTrace();
        }
        return requestJson;
    }

    public Single<Likes> getFeedLikes(final long feed, final int lastcount, final long lastindex) {
        return edgeApi.getFeedLikes(feed, lastcount, lastindex);
    }

    public Single<Likes> getFeedLikes(final long feed, final int lastcount) {
        return edgeApi.getFeedLikes(feed, lastcount);
    }

    /**
     * Pages only when both lastcount and lastindex are given. If either is null, every like is
     * requested through getReplyLikesAll.
     */
    public Single<Likes> getReplyLikes(final long reply, final Integer lastcount, final Long lastindex) {
        return ((lastcount != null && lastindex != null)
                ? edgeApi.getReplyLikes(reply, lastcount, lastindex)
                : edgeApi.getReplyLikesAll(reply));
    }

    public Single<Likes> getReplyLikes(final long reply, final int lastcount) {
        return edgeApi.getReplyLikes(reply, lastcount);
    }

    /**
     * Liking has no build-specific route, whereas unlikeFeed and unlikeReply below do.
     */
    public Completable likeFeed(final long feed) {
        return edgeApi.likeFeed(feed);
    }

    public Completable unlikeFeed(final long feed) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.unlikeFeedForNH(feed);
        }
        return edgeApi.unlikeFeed(feed);
    }

    public Completable likeReply(final long reply) {
        return edgeApi.likeReply(reply);
    }

    public Completable unlikeReply(final long reply) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.unlikeReplyForNH(reply);
        }
        return edgeApi.unlikeReply(reply);
    }

    public Single<List<TagUserInfo>> getTagUsers(long feedGroupIndex, int count, int way, String name) {
        return edgeApi.getTagUsers(feedGroupIndex, count, way, name).map(TagUsers::getUsers);
    }

    /**
     * Deletion goes to the ForNH endpoint when isNH() is true and to the default endpoint
     * otherwise, like most write calls in this class.
     */
    public Completable deleteFeed(final long feed) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.deleteFeedForNH(feed);
        }
        return edgeApi.deleteFeed(feed);
    }

    public Single<StorageInfo> getStorageInfo(long teamIndex) {
        return edgeApi.getStorageInfo(teamIndex);
    }

    /**
     * Uploads into a room with mode UPLOAD_NORMAL and keeps only the first file of the response.
     * The callbacks are handed to UploadRequestBody for progress reporting.
     */
    public Single<FileInfo> uploadFile(final long room, String subtype, File file, String mime, UploadRequestBody.UploadCallbacks callbacks) {
        return fileApi.upload(room, subtype, UPLOAD_NORMAL, createBodyPart(file, mime, callbacks))
                .map(Files::firstFile);
    }

    /**
     * Team-level variants below differ only in mode: root uses 0, stash 1 and audio 6. Each
     * returns the first uploaded file.
     */
    public Single<FileInfo> uploadFileOnRoot(final long team, File file, String mime, UploadRequestBody.UploadCallbacks callbacks) {
        return fileApi.upload(team, UPLOAD_NORMAL, createBodyPart(file, mime, callbacks))
                .map(Files::firstFile);
    }

    public Single<FileInfo> uploadFileOnStash(final long team, File file, String mime, UploadRequestBody.UploadCallbacks callbacks) {
        return fileApi.upload(team, UPLOAD_ON_STASH, createBodyPart(file, mime, callbacks))
                .map(Files::firstFile);
    }

    public Single<FileInfo> uploadFileAudio(final long team, File file, String mime, UploadRequestBody.UploadCallbacks callbacks) {
        return fileApi.upload(team, UPLOAD_AUDIO, createBodyPart(file, mime, callbacks))
                .map(Files::firstFile);
    }

    /**
     * Sends every file as a separate "files[]" part under one MIME type and returns the whole
     * Files result rather than only the first entry.
     */
    public Single<Files> uploadMultiFileOnStash(final long team, List<File> files, String mime, UploadRequestBody.UploadCallbacks callbacks) {
        return fileApi.uploadMultiFile(team, UPLOAD_ON_STASH, createMultiImageBodyPart(files, mime, callbacks));
    }

    /**
     * The part is built asynchronously from the bundled asset, and the upload is chained after it
     * with flatMap, so no request starts until the part exists.
     */
    public Single<FileInfo> uploadAssetOnStash(final long team, String assetPath, String assetName , String mime) {
        return createBodyPartFromAsset.execute(new CreateBodyPartFromAsset.Param(assetPath, assetName, mime))
                .flatMap(requestBodyPart -> fileApi.upload(team, UPLOAD_ON_STASH, requestBodyPart))
                .map(Files::firstFile);
    }

    /**
     * Premium variants mirror the ones above, but call uploadPremium on the same file client.
     */
    public Single<FileInfo> uploadFilePremium(final long room, String subtype, File file, String mime, UploadRequestBody.UploadCallbacks callbacks) {
        return fileApi.uploadPremium(room, subtype, UPLOAD_NORMAL, createBodyPart(file, mime, callbacks))
                .map(Files::firstFile);
    }

    public Single<FileInfo> uploadFileOnRootPremium(final long room, File file, String mime, UploadRequestBody.UploadCallbacks callbacks) {
        return fileApi.uploadPremium(room, UPLOAD_NORMAL, createBodyPart(file, mime, callbacks))
                .map(Files::firstFile);
    }

    public Single<FileInfo> uploadFileOnStashPremium(final long room, File file, String mime, UploadRequestBody.UploadCallbacks callbacks) {
        return fileApi.uploadPremium(room, UPLOAD_ON_STASH, createBodyPart(file, mime, callbacks))
                .map(Files::firstFile);
    }

    public Single<FileInfo> uploadAssetOnStashPremium(final long team, String assetPath, String assetName , String mime) {
        return createBodyPartFromAsset.execute(new CreateBodyPartFromAsset.Param(assetPath, assetName, mime))
                .flatMap(requestBodyPart ->fileApi.uploadPremium(team, UPLOAD_ON_STASH, requestBodyPart))
                .map(Files::firstFile);
    }

    /**
     * Convenience overload with no progress callbacks.
     */
    private MultipartBody.Part createBodyPart(File file, String mime) {
        return createBodyPart(file, mime, null);
    }

    /**
     * Wraps the file in an UploadRequestBody with the given MIME type, so callbacks can observe
     * the bytes written.
     */
    private MultipartBody.Part createBodyPart(File file, String mime, UploadRequestBody.UploadCallbacks callbacks) {
        final UploadRequestBody requestFile = UploadRequestBody.create(MediaType.parse(mime), file, callbacks);
        try {
            // The file name is URL-encoded before it goes into the form-data header. For example,
            // "my report.pdf" becomes "my+report.pdf". UTF-8 is a charset every Java platform must
            // support, so the catch below is not reached in practice.
            return MultipartBody.Part.createFormData("files[]", URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * All parts share one MIME type and one callbacks object. If any name fails to encode, the
     * whole list is discarded and null is returned.
     */
    private List<MultipartBody.Part> createMultiImageBodyPart(List<File> fileList, String mime, UploadRequestBody.UploadCallbacks callbacks) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        try {
            for (int i = 0; i < fileList.size(); i++) {
                final UploadRequestBody requestFile = UploadRequestBody.create(MediaType.parse(mime), fileList.get(i), callbacks);
                MultipartBody.Part part = MultipartBody.Part.createFormData("files[]", URLEncoder.encode(fileList.get(i).getName(), "UTF-8"), requestFile);
                parts.add(part);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        return parts;
    }

    /**
     * Every locator argument is forwarded as given. The nullable room, msg, feed and reply values
     * let one call address files from chats, feeds or replies.
     */
    public Single<ResponseBody> downloadFile(final long id, final String fileId, final Long room, final Long msg, final Long feed, final Long reply) {
        return fileApi.download(id, fileId, room, msg, feed, reply);
    }

    public Single<Integer> getFeedCount(Long count, Long team, Long teamFeed, Long mine) {
        return edgeApi.getFeedCount(count, team, teamFeed, mine).map(Count::getCount);
    }

    /**
     * The auth service returns a Maybe. An empty result becomes an empty ArrayList, so callers
     * always receive a list.
     */
    public Single<List<TeamInfo>> getTeams() {
        return authApi.getTeams().toSingle(new ArrayList<>());
    }

    public Single<TeamUserCount> getTeamUserCount(long teamIndex) {
        return authApi.getTeamUserCount(teamIndex);
    }

    /**
     * Always passes true as the third argument.
     */
    public Single<TeamChildInfo> getDepartment(long teamIndex, long depart) {
        return authApi.getDepartment(teamIndex, depart, true);
    }

    public Single<TeamChildInfo> getTeamChildDepartment(long teamIndex, boolean user, boolean department, boolean extra, List<Long> departments) {
        return authApi.getTeamChildDepartment(teamIndex, user, department, extra, new DepartmentsBody(departments));
    }

    /**
     * Creates the room, then unwraps only the new room index from the response.
     */
    public Single<Long> postRoom(long teamIndex, List<Long> users) {
        return edgeApi.postRoom(teamIndex, new PostRoomRequest(users)).map(room -> room.room);
    }

    public Single<Room> inviteRoom(final long roomIndex, List<Long> users) {
        return edgeApi.inviteRoom(roomIndex, new PostRoomRequest(users));
    }

    public Single<Long> postRoomWithName(long teamIndex, List<Long> users, String name) {
        return edgeApi.postRoomWithName(teamIndex, new PostRoomWithNameRequest(users, name)).map(room -> room.room);
    }

    /**
     * A null, zero or negative chatIndex uses the two-argument lookup. A positive one adds the
     * chat index as a third argument.
     */
    public Maybe<UserInfo> getUserTeamProfile(long teamIndex, long userIndex, Long chatIndex) {
        return chatIndex == null || chatIndex <= 0 ?
                authApi.getUserProfile(userIndex, teamIndex) :
                authApi.getUserProfile(userIndex, teamIndex, chatIndex);
    }

    public Maybe<List<UserInfo>> getUsersTeamProfile(long teamIndex, List<Long> userIndexList) {
        return authApi.getUsersProfile(teamIndex, userIndexList);
    }

    public Single<TeamLicenseInfo> getTeamLicense(long teamIndex) {
        return authApi.getTeamLicense(teamIndex);
    }

    /**
     * onlyAdmin chooses the ONLY_ADMIN invite mode. Otherwise SERVER_DEFAULT is sent.
     */
    public Single<FeedGroup> postFeedGroup(long teamIndex, String coverName, String coverImage, List<Long> users, boolean onlyAdmin, boolean isPublic, String description) {
        PostFeedGroupRequest.InviteMode mode = onlyAdmin ? PostFeedGroupRequest.InviteMode.ONLY_ADMIN : PostFeedGroupRequest.InviteMode.SERVER_DEFAULT;
        return edgeApi.postFeedGroup(teamIndex, new PostFeedGroupRequest(coverName, users, coverImage, mode, isPublic, description));
    }

    /**
     * The invite endpoint returns no body, so on completion a FeedGroup built from the requested
     * index is emitted.
     */
    public Single<FeedGroup> postFeedGroupInvite(long feedGroup, List<Long> users) {
        return edgeApi.postInviteFeedGroup(feedGroup, new PostInviteFeedGroupRequest(users))
                .toSingleDefault(new FeedGroup(feedGroup));
    }

    public Single<List<FeedGroupInfo>> getFeedGroups(long team) {
        return edgeApi.getFeedGroups(team).map(FeedGroups::getFeedGroups);
    }

    /**
     * Unwraps the Retrofit Response. A missing body, such as a 204 or an error status, becomes an
     * empty list instead of an error.
     */
    public Single<List<Long>> getAllFixedFeedGroups() {
        return edgeApi.getFixedFeedGroups().map(response -> {
            FixedFeedGroups body = response.body();
            if (body != null)
                return body.getFixedFeedGroups();
            return Collections.<Long>emptyList();
        });
    }

    /**
     * Wraps the team in a Single so the choice of endpoint happens inside the chain.
     */
    public Single<List<Long>> getFeedGroupFavorites(long team) {
        return Single.just(team)
                .flatMap(teamIndex -> {
                    // A team index of 0 or more asks for that team's favorites. A negative one
                    // such as -1 uses the overload without a team.
                    if (teamIndex > -1)
                        return edgeApi.getFeedGroupFavorites(teamIndex);
                    return edgeApi.getFeedGroupFavorites();
                }).map(response -> {
                    // A null body gives an empty list. The last map copies the result into a new
                    // ArrayList, so callers get a list they can modify.
                    FavoriteFeedGroups body = response.body();
                    if (body != null)
                        return body.getFavoriteFeedGroups();
                    return new ArrayList<Long>();
                }).map(ArrayList::new);
    }

    public Single<List<FeedGroupUserInfo>> getFeedGroupUsers(final long feedGroupIndex) {
        return edgeApi.getFeedGroupUsers(feedGroupIndex).map(tuple -> tuple.users);
    }

    public Single<List<FeedGroupUserInfo>> getFeedGroupUsers(final long feedGroupIndex, final long memberType) {
        return edgeApi.getFeedGroupUsers(feedGroupIndex, memberType).map(tuple -> tuple.users);
    }

    public Single<List<PublicFeedGroupInfo>> getPublicFeedGroups(Long team, Integer count, Integer offset, String keyword, String order, Integer desc) {
        return edgeApi.getPublicFeedGroups(team, count, offset, keyword, order, desc)
                .map(PublicFeedGroups::getPublicFeedGroups);
    }

    public Single<PublicFeedGroupCount> getPublicFeedGroupCount(final long team) {
        return edgeApi.getPublicFeedGroupCount(team);
    }

    public Single<SubscriptionResult> subscribePublicFeedGroup(final long feedGroupIndex) {
        return edgeApi.subscribeFeedGroup(feedGroupIndex);
    }

    public Single<SubscriptionResult> unsubscribePublicFeedGroup(final long feedGroupIndex) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.unsubscribeFeedGroupForNH(feedGroupIndex);
        }
        return edgeApi.unsubscribeFeedGroup(feedGroupIndex);
    }

    public Single<FeedGroupExitCondition> getFeedGroupExitCondition(final long feedGroupIndex) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.getFeedGroupExitConditionForNH(feedGroupIndex);
        }
        return edgeApi.getFeedGroupExitCondition(feedGroupIndex);
    }

    /**
     * Always passes false.
     */
    public Single<MyProfileInfo> getMyInfo() {
        return authApi.getMyInfo(false);
    }

    /**
     * The first parameter is named team, but it is passed in the same position the other
     * feed-group calls use for the group index. The four nullable Integer settings travel in one
     * SetFeedGroupRequest.
     */
    public Completable setFeedGroup(Long team,
                                    Integer watchfeed,
                                    Integer alertfeed,
                                    Integer alertreply,
                                    Integer star) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.setFeedGroupForNH(team, new SetFeedGroupRequest(watchfeed, alertfeed, alertreply, star));
        }
        return edgeApi.setFeedGroup(team, new SetFeedGroupRequest(watchfeed, alertfeed, alertreply, star));
    }

    public Single<List<ServerInfo>> checkServer() {
        return authApi.getServer();
    }

    /**
     * With a news index one notification is deleted. With null the overload without an index is
     * used. Both choose the ForNH variant when isNH() is true.
     */
    public Completable deleteNews(int typeCode, Long news, Integer team, Long teamid) {
        if (news != null) {
            if (BuildConfigUtil.Company.isNH()) {
                return edgeApi.deleteNotiForNH(typeCode, news, team, teamid);
            }
            return edgeApi.deleteNoti(typeCode, news, team, teamid);
        }
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.deleteNotiForNH(typeCode, team, teamid);
        }
        return edgeApi.deleteNoti(typeCode, team, teamid);
    }

    /**
     * The selected ids are sent in a body map under the single key "notis".
     */
    public Completable deleteNews(int typeCode, List<Long> news, Long teamid) {
        Map<String, Object> body = new HashMap<>();
        body.put("notis", news);
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.deleteSelectedNotiForNH(typeCode, body, teamid);
        }
        return edgeApi.deleteSelectedNoti(typeCode, body, teamid);
    }

    public Single<List<NewsInfo>> getNews(int way, int count, Long team) {
        return edgeApi.getNews(way, count, team).map(Notis::getNews);
    }

    public Single<List<NewsInfo>> getNews(int way, int count, int time, long reference, Long team) {
        return edgeApi.getNews(way, count, time, reference, team).map(Notis::getNews);
    }

    /**
     * Unwraps only the count field from the response.
     */
    public Single<Integer> getInformFeedsCount(int tab, long reference, Long team) {
        return edgeApi.getInformFeedsCount(tab, reference, team).map(tuple -> tuple.cnt);
    }

    public Completable resetInformRead(long news) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.resetInformFeedForNH(news);
        }
        return edgeApi.resetInformFeed(news);
    }


    /**
     * The update goes through authApi. Note that UpdateUserProfile receives mobile before
     * telephone, the reverse of this method's parameter order, so keep the two in step if either
     * signature changes.
     */
    public Single<UserTeamProfileUpdate> updateUserProfile(long team,
                                                           String image,
                                                           String birthday,
                                                           String line,
                                                           String telephone,
                                                           String mobile,
                                                           Boolean vMobile,
                                                           Boolean vEmail,
                                                           Integer status,
                                                           String exText) {
        UpdateUserProfile profile = new UpdateUserProfile(image, birthday, line, mobile, telephone, vMobile, vEmail, status, exText);
        if (BuildConfigUtil.Company.isNH()) {
            return authApi.updateUserProfileForNH(team, profile);
        }
        return authApi.updateUserProfile(team, profile);
    }

    /**
     * Maps HTTP status by hand: 200 emits the body, 204 emits an empty list, and any other code
     * fails with a RuntimeException whose message is "Code" followed by the status, for example
     * "Code500".
     */
    public Single<List<UserStatus>> getUserStatusList(long team) {
        return authApi.getUserStatusList(team)
                .flatMap(response -> {
                    if (response.code() == 200) {
                        return Single.fromCallable(response::body);
                    } else if (response.code() == 204) {
                        return Single.just(Collections.<UserStatus>emptyList());
                    } else {
                        throw new RuntimeException("Code" + response.code());
                    }
                });
    }

    public Single<List<ChatInfo>> searchMessages(final long count, final int way, final long index, final String keyword,
                                                 final long room) {
        // Only a positive room narrows the search. Zero or negative sends null.
        return edgeApi.searchMessages(count, way, index, keyword, room > 0 ? room : null)
                .map(Chats::getMessages);
    }

    public Single<List<ChatInfo>> getMessages(final long room, final int count, final int way, final long index) {
        return edgeApi.getMessages(room, count, way, index).map(Chats::getMessages);
    }

    public Single<List<ChatInfo>> getMessages(final long room, final int count, final int way) {
        return edgeApi.getMessages(room, count, way).map(Chats::getMessages);
    }

    public Single<MessageStatusResponse> getMessageStatus(long room, int targetCount) {
        return edgeApi.getMessageStatus(room, targetCount);
    }

    public Single<Long> postMessage(final long room,
                                    final int forcealert,
                                    final String content,
                                    final List<Long> tagUsers,
                                    final Extras extra,
                                    final Long orgidx,
                                    final VoteCreationRequest vote
    ) {
        // An empty or null tag list is sent as null in the request.
        List<Long> tagUserParam = tagUsers == null || tagUsers.isEmpty() ? null : tagUsers;
        PostMessageRequest messageRequest = new PostMessageRequest(content, tagUserParam, extra, orgidx, vote);
        // Only the new message index is returned to the caller.
        return edgeApi.postMessage(room, forcealert, messageRequest).map(postMessageResponse -> postMessageResponse.msg);
    }

    /**
     * Each Boolean is tri-state: null stays null, true becomes 1 and false becomes 0. The fourth
     * configuration field is always null here.
     */
    public Completable changeRoomConfiguration(final long room,
                                               final String name,
                                               final Boolean visible,
                                               final Boolean bookmark) {
        RoomConfiguration config = new RoomConfiguration(
                name,
                visible == null ? null : (visible ? 1 : 0),
                bookmark == null ? null : (bookmark ? 1 : 0),
                null
        );
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.changeRoomConfigurationForNH(room, config);
        }
        return edgeApi.changeRoomConfiguration(room, config);
    }

    /**
     * Reuses RoomConfiguration with the language in the slot that changeRoomConfiguration uses for
     * the name, bookmark set to null, and automatic tri-state encoded into the fourth slot. It
     * always uses the default endpoint, with no isNH() branch.
     */
    public Completable changeRoomLanguage(final long room,
                                          final String language,
                                          final Boolean visible,
                                          final Boolean automatic) {
        RoomConfiguration config = new RoomConfiguration(
                language,
                visible == null ? null : (visible ? 1 : 0),
                null,
                automatic == null ? null : (automatic ? 1 : 0)
        );
        return edgeApi.changeRoomConfiguration(room, config);
    }

    /**
     * Reads the entire body as text, which consumes it.
     */
    public Single<String> getLongMessage(final long chat, final long room) {
        return edgeApi.getLongMessage(chat, room).map(ResponseBody::string);
    }

    public Single<Count> getAfterMessageCount(final long chat, final long room) {
        return edgeApi.getAfterMessageCount(chat, room);
    }

    /**
     * target 1 means "normal", 2 means "media", and any other value sends "". way 0 uses the
     * seven-argument overload with 0, null and 1 in its fixed slots and ignores startMsg. Any
     * other way sends startMsg, with way 1 encoded as 1 and everything else as 0.
     */
    public Single<Files> getRoomFiles(long room, int count, long startMsg, int way, int target) {
        String targetName = "";
        if (target == 1) {
            targetName = "normal";
        } else if (target == 2) {
            targetName = "media";
        }

        final String finalTargetName = targetName;
        Single<Files> request;
        if (way == 0) {
            request = edgeApi.getRoomFiles(room, count, 0, finalTargetName, 0, null, 1);
        } else {
            request = edgeApi.getRoomFiles(room, count, finalTargetName, 0, way == 1 ? 1 : 0, startMsg);
        }

        // Writes the requested room onto every returned file and logs each one's msg, name and id
        // under the "FILES" tag. files.files must be non-null.
        return request.map(files -> {
            for (FileInfo info : files.files) {
                Log.d("FILES", "msg=" + info.msg + " name=" + info.name + " id=" + info.id);
                info.room = room;
            }
            return files;
        });
    }

    /**
     * Forwards every argument unchanged and applies the same room stamping and logging.
     */
    public Single<Files> getRoomFiles(long room, int count, long startMsg, String target, Integer ownership, String orderBy, Integer reverse) {
        return edgeApi.getRoomFiles(room, count, startMsg, target, ownership, orderBy, reverse)
                .map(files -> {
                    for (FileInfo info : files.files) {
                        Log.d("FILES", "msg=" + info.msg + " name=" + info.name + " id=" + info.id);
                        info.room = room;
                    }
                    return files;
                });
    }

    /**
     * Uses the same target-code mapping as the first overload, then forwards ownership, reverse
     * and startMsg unchanged.
     */
    public Single<Files> getRoomFiles(long room, int count, long startMsg, int target, Integer ownership, Integer reverse) {
        String targetName = "";
        if (target == 1) {
            targetName = "normal";
        } else if (target == 2) {
            targetName = "media";
        }

        return edgeApi.getRoomFiles(room, count, targetName, ownership, reverse, startMsg)
                .map(files -> {
                    for (FileInfo info : files.files) {
                        Log.d("FILES", "msg=" + info.msg + " name=" + info.name + " id=" + info.id);
                        info.room = room;
                    }
                    return files;
                });
    }

    /**
     * all is sent as 1 or 0.
     */
    public Completable deleteChat(final long room, final long chat, final boolean all) {
        int allInt = all ? 1 : 0;
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.deleteChatForNH(room, chat, allInt);
        }
        return edgeApi.deleteChat(room, chat, allInt);
    }

    public Single<Integer> getDeletedChatCount(long room) {
        return edgeApi.getDeletedChatCount(room).map(Count::getCount);
    }

    public Completable updateFeedGroupSetting(long feedGroupIndex, UpdateFeedGroupSettingRequest request) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.updateFeedGroupSettingForNH(feedGroupIndex, request);
        }
        return edgeApi.updateFeedGroupSetting(feedGroupIndex, request);
    }

    public Completable updateFeedGroupCoverName(long feedGroupIndex, FeedGroupCoverNameRequest request) {
        // With neither a new name nor a new cover image, it completes at once without a network
        // call.
        if (request.getFeedGroupName() == null && request.getCoverBase64() == null) {
            return Completable.complete();
        }

        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.updateFeedGroupCoverNameForNH(feedGroupIndex, request);
        }
        return edgeApi.updateFeedGroupCoverName(feedGroupIndex, request);
    }

    public Single<FeedGroupInfo> getFeedGroupSetting(long feedGroupIndex) {
        return edgeApi.getFeedGroupSetting(feedGroupIndex);
    }

    public Completable postBotInitMessage(long room, long botIndex) {
        return edgeApi.postBotInitMessage(room, botIndex);
    }

    public Completable postReactionEmoji(long msgIndex, PostReactionEmojiRequestBody requestBody) {
        return edgeApi.postReactionEmoji(msgIndex, requestBody);
    }



    /**
     * Legacy route through copyCloudFileToRoot. Feed copies put fileIdx in the fourth argument and
     * null in the third, while copyChatFilesToCloud below does the reverse.
     */
    @Deprecated
    public Single<List<FileCopyResult>> copyFeedFilesToCloud(long teamIdx, long fileIdx, List<CopyCloudFileRequest.FeedFile> feedFiles) {
        return edgeApi.copyCloudFileToRoot(teamIdx, null, fileIdx, CopyCloudFileRequest.feed(feedFiles)).map(FileCopyResults::getFiles);
    }

    /**
     * Feed-group files go to the cloud root (code 0) or to the stash (code 1) through the same
     * endpoint, and each call returns the per-file copy results.
     */
    public Single<List<FileCopyResult>> copyFeedFilesToCloudRoot(long teamIdx, List<CopyFileFeedGroupFile> files) {
        return edgeApi.copyFeedFile(teamIdx, COPY_TO_CLOUD, new CopyFeedFileRequest(files)).map(FileCopyResults::getFiles);
    }

    public Single<List<FileCopyResult>> copyFeedFilesToStash(long teamIdx, List<CopyFileFeedGroupFile> files) {
        return edgeApi.copyFeedFile(teamIdx, COPY_TO_STASH, new CopyFeedFileRequest(files)).map(FileCopyResults::getFiles);
    }

    @Deprecated
    public Single<List<FileCopyResult>> copyChatFilesToCloud(long teamIdx, long fileIdx, List<Long> chatFiles) {
        return edgeApi.copyCloudFileToRoot(teamIdx, fileIdx, null, CopyCloudFileRequest.chat(chatFiles)).map(FileCopyResults::getFiles);
    }

    /**
     * Chat files follow the same root and stash split as feed files, through copyRoomFile.
     */
    public Single<List<FileCopyResult>> copyChatFilesToCloudRoot(long teamIdx, List<CopyRoomFile> files) {
        return edgeApi.copyRoomFile(teamIdx, COPY_TO_CLOUD, new CopyRoomFileRequest(files)).map(FileCopyResults::getFiles);
    }

    public Single<List<FileCopyResult>> copyChatFilesToStash(long teamIdx, List<CopyRoomFile> files) {
        return edgeApi.copyRoomFile(teamIdx, COPY_TO_STASH, new CopyRoomFileRequest(files)).map(FileCopyResults::getFiles);
    }

    public Single<List<FileCopyResult>> copyNormalFilesToCloudRoot(long teamIdx, List<CopyNormalFile> files) {
        // Flattens each file's id list into one list. For example, files holding [a] and [b, c]
        // send [a, b, c].
        List<String> fileIds = CollectionsKt.flatten(CollectionsKt.map(files, CopyNormalFile::getFileIds));
        return edgeApi.copyNormalFile(teamIdx, COPY_TO_CLOUD, new CopyNormalFileRequest(fileIds)).map(FileCopyResults::getFiles);
    }

    public Single<List<FileCopyResult>> copyNormalFilesToCloudStash(long teamIdx, List<CopyNormalFile> files) {
        List<String> fileIds = CollectionsKt.flatten(CollectionsKt.map(files, CopyNormalFile::getFileIds));
        return edgeApi.copyNormalFile(teamIdx, COPY_TO_STASH, new CopyNormalFileRequest(fileIds)).map(FileCopyResults::getFiles);
    }

    /**
     * Each map entry becomes one CopyNoteFile of a note index and its file ids. For example, {5:
     * [x, y]} sends one entry for note 5 with both ids.
     */
    public Single<List<FileCopyResult>> copyNoteFilesToCloudRoot(long teamIdx, Map<Long, List<String>> files) {
        List<CopyNoteFile> noteFiles = MapsKt.map(files, entry -> new CopyNoteFile(entry.getKey(), entry.getValue()));
        return edgeApi.copyNoteFile(teamIdx, COPY_TO_CLOUD, new CopyNoteFileRequest(noteFiles)).map(FileCopyResults::getFiles);
    }

    public Single<List<FileCopyResult>> copyNoteFilesToCloudRoot(long teamIdx, List<CopyNoteFile> noteFiles) {
        return edgeApi.copyNoteFile(teamIdx, COPY_TO_CLOUD, new CopyNoteFileRequest(noteFiles)).map(FileCopyResults::getFiles);
    }

    public Single<List<FileCopyResult>> copyNoteFilesToCloudStash(long teamIdx, List<CopyNoteFile> noteFiles) {
        return edgeApi.copyNoteFile(teamIdx, COPY_TO_STASH, new CopyNoteFileRequest(noteFiles)).map(FileCopyResults::getFiles);
    }

    public Single<List<FileCopyResult>> copyCloudFiles(long teamIndex, String folder, List<String> fileIds) {
        // A null folder is sent as an empty string.
        String folderId = folder == null ? "" : folder;
        return edgeApi.copyCloudFiles(teamIndex, folderId, new CloudFileIdRequest(fileIds)).map(FileCopyResults::getFiles);
    }

    public Single<TeamInfo> getTeamInfo(long teamIndex) {
        // Sends false for both flags.
        return authApi.getTeam(teamIndex, false, false);
    }

    public Single<TeamInfo> getTeamUpdates(long teamIndex, long timestamp) {
        // The timestamp is passed through, and the final flag is always true.
        return authApi.getUpdatedTeamChange(teamIndex, timestamp, true);
    }

    public Single<CloudSearchResult> searchFileCloud(long team, int startIndex, int count, String query, String folder) {
        // The single query is wrapped in a one-element keyword list. Sorting is fixed to
        // "modified", followed by the flags 1 and 1, and the caller's folder is passed on.
        List<String> keywords = CollectionsKt.listOf(query);
        return edgeApi.searchCloud(team, count, startIndex, keywords, "modified", 1, 1, folder);
    }

    public Single<HistorySearchFeedResult> searchFileFeed(long team, int startIndex, int count, String query) {
        // Feed and chat file searches share a fixed "created" ordering with 1 and 0 flags and two
        // trailing nulls. Only team, paging and query vary.
        return edgeApi.searchFileFeeds(team, count, startIndex, query, "created", 1, 0, null, null);
    }

    public Single<HistorySearchChatResult> searchFileChat(long team, int startIndex, int count, String query) {
        return edgeApi.searchFileChat(team, count, startIndex, query, "created", 1, 0, null, null);
    }

    public Completable moveCloudFileToTrash(long team, List<String> files) {
        return edgeApi.moveCloudFileToTrash(team, new CloudFileIdRequest(files));
    }

    public Completable deletePermanentlyOnTrash(long team, List<String> files) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.deletePermanentlyOnTrashForNH(team, new CloudFileIdRequest(files));
        }
        return edgeApi.deletePermanentlyOnTrash(team, new CloudFileIdRequest(files));
    }

    public Completable restoreFilesOnTrash(long team, List<String> files) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.restoreTrashFilesForNH(team, new CloudFileIdRequest(files));
        }
        return edgeApi.restoreTrashFiles(team, new CloudFileIdRequest(files));
    }

    public Single<ParentFolderResult> getStorageParentFolders(long team, String id, int depth) {
        return edgeApi.getStorageParentFolders(team, id, depth);
    }

    public Single<FileList> getStashFiles(long team, int count, Long start, String orderBy, Integer reverse) {
        return edgeApi.getStashFiles(team, count, start, orderBy, reverse);
    }

    public Completable deleteFiles(long team, List<String> fileIdList) {
        // The ids are joined with commas and then URL-encoded as one value. For example, ids "a"
        // and "b" become "a,b" and then "a%2Cb". An encoding failure is returned as an error
        // Completable rather than thrown.
        String fileIds;
        try {
            fileIds = URLEncoder.encode(TextUtils.join(",", fileIdList), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return Completable.error(e);
        }

        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.deleteFilesForNH(team, fileIds);
        }
        return edgeApi.deleteFiles(team, fileIds);
    }

    public Single<EdgeConfig> getEdgeConfig() {
        return edgeApi.getEdgeConfigs();
    }

    /**
     * The only call made through eventConfigApi.
     */
    public Single<EventConfig> getEventConfig() {
        return eventConfigApi.getEventConfigs();
    }

    /**
     * The only call made through plainApi, which targets the notice host.
     */
    public Single<NoticeCount> getNoticeCounts(String deviceId, String lastCheckDate) {
        return plainApi.getNotice(deviceId, lastCheckDate);
    }

    public Single<List<FeedFeedTag>> getTagFeeds(long teamIndex, int count, int way, long feedIndex) {
        return edgeApi.getTagFeeds(teamIndex, count, way, feedIndex).map(FeedFeedTagResult::getSearchedFeeds);
    }

    public Single<List<TeamUserTag>> getTeamUserTags(long teamIndex, int count, int way, String search) {
        return edgeApi.getTeamUserTags(teamIndex, count, way, search).map(TeamUserTagResult::getSearchedUsers);
    }

    /**
     * An empty title and empty tag or file lists are sent as null. taggedUsers, taggedFeeds,
     * fileIds and title must be non-null, because isEmpty is called on them directly.
     */
    public Single<PostNoteResponse> postNote(Pair<Boolean, Long> reply, long teamIndex, boolean isMarkup, List<NoteUser> targetUsers, List<NoteUser> ccUsers, String title, String content, List<Long> taggedUsers, List<Long> taggedFeeds, List<String> fileIds, Long reserved, VoteCreationRequest vote) {
        PostNoteRequest postNoteRequest = new PostNoteRequest(
                targetUsers,
                ccUsers,
                title.isEmpty() ? null : title,
                content,
                taggedUsers.isEmpty() ? null : taggedUsers,
                taggedFeeds.isEmpty() ? null : taggedFeeds,
                fileIds.isEmpty() ? null : fileIds,
                reserved,
                vote
        );
        // Uses the same 2/1 markup code as feeds.
        int markupCode = isMarkup ? 2 : 1;

        // When reply.first is true the note is sent as a reply to the note index in reply.second.
        // Otherwise it is posted as a new note, and reply.second is ignored.
        return reply.first ?
                edgeApi.replyNote(teamIndex, markupCode, reply.second, postNoteRequest) :
                edgeApi.postNote(teamIndex, markupCode, postNoteRequest);
    }


    public Single<List<NoteEntry>> getNotes(long teamIndex, int count, NoteWay way, Long noteIndex, NoteBox box, NoteType target) {
        // page only matters for the paged endpoint. RECENT leaves it at 0 but never uses it.
        int page = 0;
        if (way == NoteWay.AFTER)
            page = 2;
        else if (way == NoteWay.BEFORE)
            page = 1;

        // A RECENT request, or any request without a note index, goes to the recent endpoint. For
        // example, BEFORE with a null index still loads the most recent notes.
        return (way == NoteWay.RECENT || noteIndex == null ?
                edgeApi.getNoteRecent(count, box.name, target.name, teamIndex) :
                edgeApi.getNotes(count, page, noteIndex, box.name, target.name, teamIndex))
                .map(NoteListResult::getNotes);
    }

    public Single<NoteDetailEntry> getNoteDetail(long noteIndex) {
        return edgeApi.getNoteDetail(noteIndex);
    }

    public Completable deleteNote(long noteIndex) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.deleteNoteForNH(noteIndex);
        }
        return edgeApi.deleteNote(noteIndex);
    }

    public Completable deleteAllNotes(long teamIndex, long noteIndex) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.deleteAllNotesForNH(teamIndex, noteIndex);
        }
        return edgeApi.deleteAllNotes(teamIndex, noteIndex);
    }

    public Single<List<NoteSearchEntry>> searchNotes(long team, int count, long index, boolean inbox, String search) {
        // inbox true sends "inbox", false sends "sent", matching the NoteBox strings.
        return edgeApi.searchNotes(team, count, index, search, inbox ? "inbox" : "sent")
                .map(NoteSearchResult::getNotes);
    }

    public Single<NoteSummary> getNoteSummary(long noteIndex) {
        return edgeApi.getNoteSummary(noteIndex);
    }

    public Completable retrieveNote(long noteIndex) {
        return edgeApi.retrieveNote(noteIndex);
    }

    public Single<PushSetting> getPushSetting() {
        return edgeApi.getPushSetting().map(PushSettingResult::getSetting);
    }

    public Completable putPushSetting(int flag) {
        // Only 0 and 1 are accepted. Any other flag, such as 2, fails with
        // IllegalArgumentException and sends nothing.
        if (flag != 0 && flag != 1)
            return Completable.error(IllegalArgumentException::new);
        PushSetting setting = new PushSetting(flag);
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.putPushSettingForNH(new PushSettingRequest(setting));
        }
        return edgeApi.putPushSetting(new PushSettingRequest(setting));
    }

    public Single<TodoSimpleResponseResult> getTodoList(long team, String kind, String sort, String target, String keyword, int lastCount, int firstCount, Long lastIndex) {
        return edgeApi.getTodoList(team, kind, sort, target, keyword, lastCount, firstCount, lastIndex);
    }

    public Single<TodoNotificationResponseListResult> getTodoNotiList(long team, int lastCount, int firstCount, Long lastIndex) {
        return edgeApi.getTodoNotiList(team, lastCount, firstCount, lastIndex);
    }

    public Completable deleteTodoNoti(Long notiIndex, long teamIndex, String kind) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.deleteTodoNotiForNH(notiIndex, teamIndex, kind);
        }
        return edgeApi.deleteTodoNoti(notiIndex, teamIndex, kind);
    }

    public Completable deleteAllTodoNoti(long teamIndex, String kind) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.deleteAllTodoNotiForNH(teamIndex, kind);
        }
        return edgeApi.deleteAllTodoNoti(teamIndex, kind);
    }

    public Completable updateNotiStatus(TodoChangeNotiStatusBody todoChangeNotiStatusBody) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.updateTodoStatusForNH(todoChangeNotiStatusBody);
        }
        return edgeApi.updateTodoStatus(todoChangeNotiStatusBody);
    }

    public Single<TodoChangeLogResponseListResult> getTodoChangeLogList(long todoIndex, int lastCount, int firstCount, Long lastIndex) {
        // Forwards to the edge method named getChangeLongList. The changeLongIndex parameters
        // below are passed through as change-log indices.
        return edgeApi.getChangeLongList(todoIndex, lastCount, firstCount, lastIndex);
    }

    public Completable deleteTodoChangeLog(long todoIndex, long changeLongIndex) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.deleteChangeLogForNH(todoIndex, changeLongIndex);
        }
        return edgeApi.deleteChangeLog(todoIndex, changeLongIndex);
    }

    public Completable postTodoChangeLog(long todoIndex, TodoManualChangeLogBody todoManualChangeLogBody) {
        return edgeApi.postChangeLog(todoIndex, todoManualChangeLogBody);
    }

    public Completable updateTodoChangeLog(long todoIndex, long changeLongIndex, TodoManualChangeLogBody todoManualChangeLogBody) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.updateChangeLogForNH(todoIndex, changeLongIndex, todoManualChangeLogBody);
        }
        return edgeApi.updateChangeLog(todoIndex, changeLongIndex, todoManualChangeLogBody);
    }

    public Single<TodoDetailResponse> getTodoDetail(long todoIndex) {
        return edgeApi.getTodoDetail(todoIndex);
    }


    public Completable createTodo(CreateTodoBody createTodoRequest) {
        return edgeApi.createTodo(createTodoRequest);
    }

    public Completable updateTodo(long todoIndex, UpdateTodoBody updateTodoRequest) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.updateTodoForNH(todoIndex, updateTodoRequest);
        }
        return edgeApi.updateTodo(todoIndex, updateTodoRequest);
    }

    public Completable deleteTodo(long todoIndex) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.deleteTodoForNH(todoIndex);
        }
        return edgeApi.deleteTodo(todoIndex);
    }

    /**
     * Schedule reads pass the date strings through untouched. Their format is whatever the edge
     * service expects.
     */
    public Single<ScheduleDotResponse> getSimpleScheduleList(long team, String startDate, String endDate) {
        return edgeApi.getSimpleScheduleList(team, startDate, endDate);
    }

    public Single<ScheduleResponseResult> getScheduleList(long team, String startDate, String endDate) {
        return edgeApi.getScheduleList(team, startDate, endDate);
    }

    public Single<ScheduleSearchResult> searchSchedule(long team, String keyword, String startDate, String endDate, String sort, String orderBy) {
        return edgeApi.searchSchedule(team, keyword, startDate, endDate, sort, orderBy);
    }

    public Single<ScheduleNotificationResponseListResult> getScheduleNotificationList(long team, int lastCount, int firstCount, Long lastIndex) {
        return edgeApi.getScheduleNotificationList(team, lastCount, firstCount, lastIndex);
    }

    public Completable changeScheduleNotificationStatus(ScheduleChangeNotiStatusBody scheduleChangeNotiStatusBody) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.changeScheduleNotificationStatusForNH(scheduleChangeNotiStatusBody);
        }
        return edgeApi.changeScheduleNotificationStatus(scheduleChangeNotiStatusBody);
    }

    public Completable deleteScheduleNotification(long notiIndex, long teamIndex, String kind) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.deleteScheduleNotificationForNH(notiIndex, teamIndex, kind);
        }
        return edgeApi.deleteScheduleNotification(notiIndex, teamIndex, kind);
    }

    public Completable deleteAllScheduleNotification(long teamIndex, String kind) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.deleteAllScheduleNotificationForNH(teamIndex, kind);
        }
        return edgeApi.deleteAllScheduleNotification(teamIndex, kind);
    }

    public Completable postSchedule(CreateScheduleBody createScheduleBody) {
        return edgeApi.postSchedule(createScheduleBody);
    }

    /**
     * updateType is forwarded to both endpoints, and the response carries the update result.
     */
    public Single<ScheduleUpdateResponse> updateSchedule(long scheduleIndex, String updateType, UpdateScheduleBody body) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.updateScheduleForNH(scheduleIndex, updateType, body);
        }
        return edgeApi.updateSchedule(scheduleIndex, updateType, body);
    }

    public Completable deleteSchedule(long scheduleIndex, String updateType, String startDate, String endDate) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.deleteScheduleForNH(scheduleIndex, updateType, startDate, endDate);
        }
        return edgeApi.deleteSchedule(scheduleIndex, updateType, startDate, endDate);
    }

    public Single<ScheduleDetailResponseResult> getScheduleDetail(long scheduleIndex, String startDate) {
        return edgeApi.getScheduleDetail(scheduleIndex, startDate);
    }

    public Single<HolidayResponseResult> getHolidayList(int year, int month) {
        return edgeApi.getHoliday(year, month);
    }

    /**
     * Requests exactly the four sections "login", "banner", "file" and "notice" in one call.
     */
    public Single<Config> getConfig() {
        return edgeApi.getConfig(CollectionsKt.listOf("login", "banner", "file", "notice"));
    }

    public Maybe<List<SimpleUserData>> getTeamUsersSummary(long teamIndex, List<Long> userList, List<Long> departmentList) {
        // The auth service returns a Maybe, so an empty result completes without a value instead
        // of emitting an empty list.
        return authApi.getTeamUsersSummary(teamIndex, new GetTeamUsersSummaryRequest(userList, departmentList));
    }

    public Single<List<UserBookmarkData>> getUserBookmarks() {
        return authApi.getUserBookmarks();
    }

    /**
     * The bookmarks arrive as an already-serialized JSON string and are sent as a raw
     * application/json body, to the ForNH or default endpoint.
     */
    public Completable postUserBookmarks(String userBookmarks) {
        if (BuildConfigUtil.Company.isNH()) {
            return authApi.postUserBookmarksForNH(RequestBody.create(MediaType.parse("application/json"), userBookmarks));
        }
        return authApi.postUserBookmarks(RequestBody.create(MediaType.parse("application/json"), userBookmarks));
    }

    public Single<TeamSearchResult> searchTeam(long teamIndex, String searchData) {
        // The search condition is read from the policy singleton on each call, so a change to the
        // policy applies to the next search.
        UserSearchConditionPolicy.UserSearchCondition condition = UserSearchConditionPolicy.INSTANCE.getUserSearchCondition();
        // Asks for up to 200 results and passes true for the three trailing flags.
        return authApi.searchTeam(
                teamIndex,
                200,
                searchData,
                condition.getType(),
                condition.getSearchType(),
                true,
                true,
                true
        );
    }

    public Single<String> getFileLink(long teamIndex, Long roomId, Long feedGroupId, Long noteId, GetFileLinkBody getFileLinkBody) {
        // Only the URL string is kept from the response. The room, feed group and note indices are
        // nullable, so one method can serve any of those sources.
        return edgeApi.getFileLink(teamIndex, roomId, feedGroupId, noteId, getFileLinkBody)
                .map(FileLink::getUrl);
    }

    /**
     * Push-token calls use the client built from PushClient's builder, not the general client.
     */
    public Single<BlockNoticeSetting> getBlockNoticeSetting(PostBlockNoticeRequest deviceToken) {
        return pushTokenApi.getBlockNoticeSetting(deviceToken);
    }

    public Completable putBlockNoticeSetting(PutBlockNoticeRequest request) {
        if (BuildConfigUtil.Company.isNH()) {
            return pushTokenApi.putBlockNoticeSettingForNH(request);
        }
        return pushTokenApi.putBlockNoticeSetting(request);
    }

    /**
     * Both pin methods return a Long from the auth service, and isNH() picks the endpoint.
     */
    public Single<Long> updatePinCode(String pin) {
        if (BuildConfigUtil.Company.isNH()) {
            return authApi.updatePinCodeForNH(new UpdatePinCodeRequest(pin));
        }
        return authApi.updatePinCode(new UpdatePinCodeRequest(pin));
    }

    public Single<Long> removePinCode() {
        if (BuildConfigUtil.Company.isNH()) {
            return authApi.removePinCodeForNH();
        }
        return authApi.removePinCode();
    }

    public Completable kickRoomUsers(long roomIndex, List<Long> users) {
        // Appends a slash after every user, giving for example "5/8/" for users 5 and 8, trailing
        // slash included. An empty list sends "".
        StringBuilder usersWithSlashes = new StringBuilder();
        for(long userIndex : users) {
            usersWithSlashes.append(userIndex).append("/");
        }
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.kickRoomUsersForNH(roomIndex, usersWithSlashes.toString());
        }
        return edgeApi.kickRoomUsers(roomIndex, usersWithSlashes.toString());
    }

    /**
     * pin is forwarded as the int it is, with no 1/0 conversion.
     */
    public Completable pinChatRoom(long roomIndex, int pin) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.pinChatRoomForNH(roomIndex, pin);
        }
        return edgeApi.pinChatRoom(roomIndex, pin);
    }

    /**
     * The only call made through proxyApi.
     */
    public Single<OrganogramInfo> getOrganogram() {
        return proxyApi.getOrganogram();
    }

    public Single<FeedGroupBookmarks> getFeedGroupBookmarks() {
        return edgeApi.getFeedGroupBookmarks();
    }

    /**
     * Like postUserBookmarks, this takes pre-serialized JSON and sends it as a raw
     * application/json body.
     */
    public Completable postFeedGroupBookmarks(String param) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.postFeedGroupBookmarksForNH(RequestBody.create(MediaType.parse("application/json"), param));
        }
        return edgeApi.postFeedGroupBookmarks(RequestBody.create(MediaType.parse("application/json"), param));
    }

    public Single<VoteDetailResponse> getVoteDetail(long voteSeq) {
        return edgeApi.getVoteDetail(voteSeq);
    }

    public Single<VotePickResponse> pickVote(long voteSeq, List<Integer> pickItemSeqList) {
        // Wraps the vote index and the chosen item indices in one request. The list is passed as
        // given.
        return edgeApi.pickVote(new PickVoteRequest(voteSeq, pickItemSeqList));
    }

    public Single<AddVoteItemResponse> addVoteItem(long voteSeq, String content, VoteFileInfo fileInfo) {
        return edgeApi.addVoteItem(new AddVoteItemRequest(voteSeq, content, fileInfo));
    }

    /**
     * The vote index is wrapped in an EndVoteRequest body for both routes.
     */
    public Completable endVote(long voteSeq) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.endVoteForNH(new EndVoteRequest(voteSeq));
        }
        return edgeApi.endVote(new EndVoteRequest(voteSeq));
    }


    public Completable removeVote(long voteSeq) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.removeVoteForNH(voteSeq);
        }
        return edgeApi.removeVote(voteSeq);
    }

    /**
     * status must be non-null, because getVoteStatusString switches on it. sortBy and sortOrder
     * may be null, in which case null is sent for them.
     */
    public Single<VoteListResponse> getVoteList(long team, int limit, VoteListStatus status, int typeCode, Long seq, String searchText,
                                                VoteListSortBy sortBy, VoteListSortOrder sortOrder) {
        return edgeApi.getVoteList(team, limit,
                getVoteStatusString(status),
                typeCode, seq,
                searchText,
                sortBy != null ? getVoteSortByString(sortBy) : null,
                sortOrder != null ? getVoteSortOrderString(sortOrder) : null
        );
    }

    /**
     * Maps PARTICIPATION to "YES", NO_PARTICIPATION to "NO", END to "END" and ALL to "ALL". A
     * constant not listed leaves "". A null status throws NullPointerException from the switch.
     */
    private String getVoteStatusString(VoteListStatus status) {
        String statusString = "";
        switch (status) {
            case PARTICIPATION:
                statusString = "YES";
                break;
            case NO_PARTICIPATION:
                statusString = "NO";
                break;
            case END:
                statusString = "END";
                break;
            case ALL:
                statusString = "ALL";
                break;
        }

        return statusString;
    }

    /**
     * Sends whatever the enum's toString returns.
     */
    private String getVoteSortByString(VoteListSortBy sort) {
        return sort.toString();
    }

    /**
     * ASCENDING becomes "ASC" and DESCENDING becomes "DESC". Any other constant yields "".
     */
    private String getVoteSortOrderString(VoteListSortOrder sortOrder) {
        String sortOrderString = "";
        switch (sortOrder) {
            case ASCENDING:
                sortOrderString = "ASC";
                break;
            case DESCENDING:
                sortOrderString = "DESC";
                break;
        }
        return sortOrderString;
    }

    public Single<RemindSettingResponse> getRemindSetting() {
        return edgeApi.getRemindSetting();
    }

    public Completable setRemindSetting(RemindSettingRequest remindSettingRequest) {
        return edgeApi.setRemindSetting(remindSettingRequest);
    }

    public Single<List<TeamInfo>> getMyTeams() {
        return authApi.getMyTeams();
    }

    public Single<FoldersResponse> getStorageFolders(long team, String selectedFolderId) {
        return edgeApi.getStorageFolders(team, selectedFolderId);
    }

    public Single<FileList> getStorageFiles(long team, int count, long startIndex, String orderBy, String sort, int reverse, int folder) {
        return edgeApi.getStorageFiles(team, count, startIndex, orderBy, sort, reverse, folder);
    }

    public Single<FileList> getTrashFiles(long team, int count, long startIndex, String orderBy, int reverse) {
        return edgeApi.getTrashFiles(team, count, startIndex, orderBy, reverse);
    }

    /**
     * The parent folder id goes in the second argument, and the new name travels in the request
     * body.
     */
    public Single<CreateFolderResponse> createFolder(long team, String folderId, FolderNameRequest request) {
        return edgeApi.createFolder(team, folderId, request);
    }

    public Completable renameFileFolder(long team, String id, FolderNameRequest request) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.renameFileFolderForNH(team, id, request);
        }
        return edgeApi.renameFileFolder(team, id, request);
    }

    public Completable deleteTrashAll(long team) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.deleteTrashAllForNH(team);
        }
        return edgeApi.deleteTrashAll(team);
    }

    /**
     * Files are identified by id in a CloudFileIdRequest body, and the destination folder id is
     * passed separately.
     */
    public Completable moveCloudFiles(long team, String targetFolderId, List<String> fileIds) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.moveCloudFilesForNH(team, targetFolderId, new CloudFileIdRequest(fileIds));
        }
        return edgeApi.moveCloudFiles(team, targetFolderId, new CloudFileIdRequest(fileIds));

    }

    /**
     * The user list is wrapped in PutFeedGroupAdminsRequest and sent to the ForNH or default
     * endpoint.
     */
    public Completable setFeedGroupAdmins(long feedGroupIndex, List<Long> users) {
        if (BuildConfigUtil.Company.isNH()) {
            return edgeApi.setFeedGroupAdminsForNH(feedGroupIndex, new PutFeedGroupAdminsRequest(users));
        }
        return edgeApi.setFeedGroupAdmins(feedGroupIndex, new PutFeedGroupAdminsRequest(users));
    }
    /**
     * The only call made through eventApi. It picks the ForNH variant when isNH() is true.
     */
    public Completable clearEvents() {
        if (BuildConfigUtil.Company.isNH()) {
            return eventApi.clearEventsForNH();
        }
        return eventApi.clearEvents();
    }

    public Single<TeamInfomation> getWebviewUrl(int serviceSeq) {
        return authApi.getWebviewUrl(serviceSeq);
    }

    /**
     * The two ids are wrapped in a request body, and the call goes through the auth service.
     */
    public Completable putAccountPassword(String adminId, String userId) {
        AccountPasswordRequest accountPasswordRequest = new AccountPasswordRequest(adminId, userId);
        return authApi.putAccountPassword(accountPasswordRequest);
    }

    public Completable SMSSend(String adminId, String userId) {
        SMSSendRequest smsSendRequest= new SMSSendRequest(adminId, userId);
        return authApi.smsSend(smsSendRequest);
    }

    /**
     * The verify request carries the same two ids as SMSSend plus the entered pin code.
     */
    public Completable SMSVerify(String adminId, String userId, String pinCode) {
        SMSVerifyRequest smsVerifyRequest = new SMSVerifyRequest(adminId, userId, pinCode);
        return authApi.smsVerify(smsVerifyRequest);
    }

    public Completable setLanguageSelect(LanguageSelectRequest languageSelectRequest) {
        return authApi.setLanguageSelect(languageSelectRequest);
    }

    /**
     * MIME filter that getFeeds and getBookmarkFeeds pass to getFeedFiles when loading each feed's
     * media.
     */
    public static final String FILE_TYPE_MEDIA = "media";
    /**
     * Shared by the file client's read, write and connect timeouts, each with the time unit given
     * at its use in initializeRetrofit.
     */
    private static final int FILE_UPLOAD_TIMEOUT = 10;
}
