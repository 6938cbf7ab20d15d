package com.peltavex.teamup.api.retrofit;

import com.peltavex.teamup.api.request.CloudFileIdRequest;
import com.peltavex.teamup.api.request.PostFeedGroupRequest;
import com.peltavex.teamup.api.request.PostInviteFeedGroupRequest;
import com.peltavex.teamup.api.request.PostNoteRequest;
import com.peltavex.teamup.api.request.PostRoomRequest;
import com.peltavex.teamup.api.request.PostRoomWithNameRequest;
import com.peltavex.teamup.api.request.RoomConfiguration;
import com.peltavex.teamup.api.request.SetFeedGroupRequest;
import com.peltavex.teamup.api.retrofit.request.CopyCloudFileRequest;
import com.peltavex.teamup.api.retrofit.request.CopyFeedFileRequest;
import com.peltavex.teamup.api.retrofit.request.CopyNormalFileRequest;
import com.peltavex.teamup.api.retrofit.request.CopyNoteFileRequest;
import com.peltavex.teamup.api.retrofit.request.CopyRoomFileRequest;
import com.peltavex.teamup.api.retrofit.request.EditFeedRequestBody;
import com.peltavex.teamup.api.retrofit.request.FolderNameRequest;
import com.peltavex.teamup.api.retrofit.request.GetFileLinkBody;
import com.peltavex.teamup.api.retrofit.request.PostFeedRequestBody;
import com.peltavex.teamup.api.retrofit.request.PostMessageRequest;
import com.peltavex.teamup.api.retrofit.request.PostReactionEmojiRequestBody;
import com.peltavex.teamup.api.retrofit.request.PushSettingRequest;
import com.peltavex.teamup.api.retrofit.request.PutFeedGroupAdminsRequest;
import com.peltavex.teamup.api.retrofit.request.RemindSettingRequest;
import com.peltavex.teamup.api.retrofit.request.UpdateFeedGroupSettingRequest;
import com.peltavex.teamup.api.retrofit.request.feedgroup.FeedGroupCoverNameRequest;
import com.peltavex.teamup.api.retrofit.request.vote.AddVoteItemRequest;
import com.peltavex.teamup.api.retrofit.request.vote.EndVoteRequest;
import com.peltavex.teamup.api.retrofit.request.vote.PickVoteRequest;
import com.peltavex.teamup.api.retrofit.response.BadgeCountData;
import com.peltavex.teamup.api.retrofit.response.BookmarkResponse;
import com.peltavex.teamup.api.retrofit.response.CloudSearchResult;
import com.peltavex.teamup.api.retrofit.response.CreateFolderResponse;
import com.peltavex.teamup.api.retrofit.response.FeedFeedTagResult;
import com.peltavex.teamup.api.retrofit.response.FileLink;
import com.peltavex.teamup.api.retrofit.response.FoldersResponse;
import com.peltavex.teamup.api.retrofit.response.HistorySearchChatResult;
import com.peltavex.teamup.api.retrofit.response.HistorySearchFeedResult;
import com.peltavex.teamup.api.retrofit.response.InformCount;
import com.peltavex.teamup.api.retrofit.response.MessageStatusResponse;
import com.peltavex.teamup.api.retrofit.response.ParentFolderResult;
import com.peltavex.teamup.api.retrofit.response.PostFeedResult;
import com.peltavex.teamup.api.retrofit.response.PostMessageResponse;
import com.peltavex.teamup.api.retrofit.response.PostNoteResponse;
import com.peltavex.teamup.api.retrofit.response.PushSettingResult;
import com.peltavex.teamup.api.retrofit.response.RemindSettingResponse;
import com.peltavex.teamup.api.retrofit.response.TeamUserTagResult;
import com.peltavex.teamup.api.retrofit.response.config.Config;
import com.peltavex.teamup.api.retrofit.response.note.NoteDetailEntry;
import com.peltavex.teamup.api.retrofit.response.note.NoteListResult;
import com.peltavex.teamup.api.retrofit.response.note.NoteSearchResult;
import com.peltavex.teamup.api.retrofit.response.note.NoteSummary;
import com.peltavex.teamup.api.retrofit.response.vote.AddVoteItemResponse;
import com.peltavex.teamup.api.retrofit.response.vote.VoteDetailResponse;
import com.peltavex.teamup.api.retrofit.response.vote.VoteListResponse;
import com.peltavex.teamup.api.retrofit.response.vote.VotePickResponse;
import com.peltavex.teamup.data.FileCopyResults;
import com.peltavex.teamup.data.model.ChatInfo;
import com.peltavex.teamup.data.model.Count;
import com.peltavex.teamup.data.model.EdgeConfig;
import com.peltavex.teamup.data.model.FavoriteFeedGroups;
import com.peltavex.teamup.data.model.FeedGroup;
import com.peltavex.teamup.data.model.FeedGroupBookmarks;
import com.peltavex.teamup.data.model.FeedGroupExitCondition;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.FeedGroupUserInfoWrapper;
import com.peltavex.teamup.data.model.FeedGroups;
import com.peltavex.teamup.data.model.FeedInfo;
import com.peltavex.teamup.data.model.FeedReplyInfo;
import com.peltavex.teamup.data.model.Feeds;
import com.peltavex.teamup.data.model.FileList;
import com.peltavex.teamup.data.model.Files;
import com.peltavex.teamup.data.model.FixedFeedGroups;
import com.peltavex.teamup.data.model.InitNewsCountInfo;
import com.peltavex.teamup.data.model.Likes;
import com.peltavex.teamup.data.model.Notis;
import com.peltavex.teamup.data.model.PublicFeedGroupCount;
import com.peltavex.teamup.data.model.PublicFeedGroups;
import com.peltavex.teamup.data.model.Replies;
import com.peltavex.teamup.data.model.ReplySuccess;
import com.peltavex.teamup.data.model.Room;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.RoomSeq;
import com.peltavex.teamup.data.model.Rooms;
import com.peltavex.teamup.data.model.StorageInfo;
import com.peltavex.teamup.data.model.SubscriptionResult;
import com.peltavex.teamup.data.model.TagUsers;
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
import com.peltavex.teamup.ui.chat.Chats;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EdgeApi {

    /**
     * "." resolves to the base URL itself, so this reads whatever is served at the root of the
     * configured base URL, with no path segment or query added.
     */
    @GET(".")
    Single<EdgeConfig> getEdgeConfigs();

    /**
     * Shares the v3/rooms/{teamSeq} endpoint with getRooms and adds a favorite query parameter.
     * favoriteOnly is a primitive long, so it is always sent, even when it is 0. A null joinedType
     * is left out of the URL.
     */
    @GET("v3/rooms/{teamSeq}")
    Single<Rooms> getFavoriteRooms(@Path("teamSeq") long teamSeq, @Query("type") String joinedType, @Query("favorite") long favoriteOnly);

    /**
     * Same path as getFavoriteRooms without the favorite parameter. A null type is dropped from
     * the URL entirely rather than sent as an empty value.
     */
    @GET("v3/rooms/{teamIndex}")
    Single<Rooms> getRooms(@Path("teamIndex") long teamIndex, @Query("type") String type);

    /**
     * Sends no body; the room index in the path is the only input, and the reply is decoded as
     * RoomSeq.
     */
    @PUT("v3/room/{roomSeq}/favorite")
    Single<RoomSeq> addFavoriteRoom(@Path("roomSeq") long roomSeq);

    @GET("v3/feedgroups/{team}")
    Single<FeedGroups> getFeedGroups(@Path("team") long team);

    /**
     * Every filter is a boxed type, so any of count, start, search, order or reverse left null is
     * omitted, and only the team index is required. For example, count=20, start=null and
     * search="ab" produce ?count=20&search=ab, in parameter order.
     */
    @GET("v3/feedgroups/public/{teamIndex}")
    Single<PublicFeedGroups> getPublicFeedGroups(@Path("teamIndex") long team, @Query("count") Integer count, @Query("start") Integer start,
                                           @Query("search") String search, @Query("order") String order, @Query("reverse") Integer reverse);

    /**
     * Companion count endpoint for the public list. It takes only the team and carries no search
     * or paging parameters.
     */
    @GET("v3/feedgroups/public/count/{teamIndex}")
    Single<PublicFeedGroupCount> getPublicFeedGroupCount(@Path("teamIndex") long team);

    /**
     * Reads the bookmark tags that postFeedGroupBookmarks and its ForNH twin write at the same
     * path.
     */
    @GET("v3/feedgroups/star/tag")
    Single<FeedGroupBookmarks> getFeedGroupBookmarks();

    /**
     * The body is a raw okhttp RequestBody, so the caller builds the JSON and sets its media type;
     * the converter does not touch it.
     */
    @PUT("v3/feedgroups/star/tag")
    Completable postFeedGroupBookmarks(@Body RequestBody json);

    /**
     * POST twin of postFeedGroupBookmarks with the same raw body; the path is prefixed with
     * "put/".
     */
    @POST("put/v3/feedgroups/star/tag")
    Completable postFeedGroupBookmarksForNH(@Body RequestBody json);

    /**
     * Creates a feed group under the team and decodes the reply as FeedGroup, unlike setFeedGroup,
     * which returns no body.
     */
    @POST("v3/feedgroup/{team}")
    Single<FeedGroup> postFeedGroup(@Path("team") long team, @Body PostFeedGroupRequest postFeedGroup);

    /**
     * Updates a group by its index with PUT. The Completable ignores any response body, so a
     * caller that needs the new state has to read it again, for example through getFeedGroupInfo.
     */
    @PUT("v3/feedgroup/{feedgroup}")
    Completable setFeedGroup(@Path("feedgroup") long feedgroup, @Body SetFeedGroupRequest setFeedGroup);

    @POST("put/v3/feedgroup/{feedgroup}")
    Completable setFeedGroupForNH(@Path("feedgroup") long feedgroup, @Body SetFeedGroupRequest setFeedGroup);

    /**
     * Wrapped in Response, so a non-2xx status arrives as a normal emission instead of an error.
     * Callers must check isSuccessful, and the body may be null. A team-scoped overload follows.
     */
    @GET("v3/feedgroups/star")
    Single<Response<FavoriteFeedGroups>> getFeedGroupFavorites();

    /**
     * Team-scoped form of getFeedGroupFavorites, with the same Response wrapping rules.
     */
    @GET("v3/feedgroups/star/{team}")
    Single<Response<FavoriteFeedGroups>> getFeedGroupFavorites(@Path("team") long team);

    /**
     * Same Response-wrapped pattern as the favorites pair. This no-argument form and the team form
     * below differ only in the trailing path segment.
     */
    @GET("v3/feedgroups/freeze")
    Single<Response<FixedFeedGroups>> getFixedFeedGroups();

    @GET("v3/feedgroups/freeze/{team}")
    Single<Response<FixedFeedGroups>> getFixedFeedGroups(@Path("team") long team);

    /**
     * Reads v3/feedgroup/base/{index}, the same path that updateFeedGroupCoverName and
     * updateFeedGroupSetting write with PUT.
     */
    @GET("v3/feedgroup/base/{feedGroupIndex}")
    Single<FeedGroupInfo> getFeedGroupSetting(@Path("feedGroupIndex") long feedgroup);

    /**
     * pin is boxed, so a null pin leaves the parameter out. This path differs from
     * getFeedGroupSetting only by lacking the "base" segment.
     */
    @GET("v3/feedgroup/{feedGroupIndex}")
    Single<FeedGroupInfo> getFeedGroupInfo(@Path("feedGroupIndex") long feedgroup, @Query("pin") Integer pin);

    /**
     * updateFeedGroupCoverName and updateFeedGroupSetting send PUT to the same URL; the only
     * difference is the body class the converter serializes.
     */
    @PUT("v3/feedgroup/base/{feedGroupIndex}")
    Completable updateFeedGroupCoverName(@Path("feedGroupIndex") long feedgroup, @Body FeedGroupCoverNameRequest setFeedGroup);

    @POST("put/v3/feedgroup/base/{feedGroupIndex}")
    Completable updateFeedGroupCoverNameForNH(@Path("feedGroupIndex") long feedgroup, @Body FeedGroupCoverNameRequest setFeedGroup);

    /**
     * Same URL and verb as updateFeedGroupCoverName; only the serialized body class differs.
     */
    @PUT("v3/feedgroup/base/{feedGroupIndex}")
    Completable updateFeedGroupSetting(@Path("feedGroupIndex") long feedgroup, @Body UpdateFeedGroupSettingRequest updateFeedGroupSetting);

    @POST("put/v3/feedgroup/base/{feedGroupIndex}")
    Completable updateFeedGroupSettingForNH(@Path("feedGroupIndex") long feedgroup, @Body UpdateFeedGroupSettingRequest updateFeedGroupSetting);

    /**
     * The List<Long> becomes one feedgroups query parameter per element, in list order: [5, 9]
     * gives ?feedgroups=5&feedgroups=9, and null elements are skipped. The order travels in the
     * URL, not in a body, even though this is a PUT.
     */
    @PUT("v3/feedgroups/star")
    Completable setFeedGroupBookmarkOrder(@Query("feedgroups") List<Long> order);

    /**
     * ForNH twin that attaches the same repeated feedgroups query to a POST.
     */
    @POST("put/v3/feedgroups/star")
    Completable setFeedGroupBookmarkOrderForNH(@Query("feedgroups") List<Long> order);

    /**
     * All three inputs are path segments, so bookmark is an int flag inside the URL. For example,
     * team 3, feed 42 and bookmark 1 give v3/feed/bookmark/3/42/1. The reply is decoded as
     * BookmarkResponse.
     */
    @PUT("v3/feed/bookmark/{teamIndex}/{feedIndex}/{bookmark}")
    Single<BookmarkResponse> changeFeedBookmark(@Path("teamIndex") long teamIndex, @Path("feedIndex") long feedIndex, @Path("bookmark") int bookmark);

    @POST("put/v3/feed/bookmark/{teamIndex}/{feedIndex}/{bookmark}")
    Single<BookmarkResponse> changeFeedBookmarkForNH(@Path("teamIndex") long teamIndex, @Path("feedIndex") long feedIndex, @Path("bookmark") int bookmark);

    /**
     * pinstate is a path segment rather than a body, so pinning and unpinning are the same call
     * with a different integer.
     */
    @PUT("v3/room/pin/{roomIndex}/{pinstate}")
    Completable pinChatRoom(@Path("roomIndex") long roomIndex, @Path("pinstate") int pinstate);

    @POST("put/v3/room/pin/{roomIndex}/{pinstate}")
    Completable pinChatRoomForNH(@Path("roomIndex") long roomIndex, @Path("pinstate") int pinstate);

    /**
     * Three variants target v3/room/{roomIndex}. exitRoom sends both name and delete;
     * exitRoomLegacy sends only name; exitRoomForNH POSTs both to the prefixed path. A null
     * roomName is omitted from the query.
     */
    @DELETE("v3/room/{roomIndex}")
    Completable exitRoom(@Path("roomIndex") long roomIndex, @Query("name") String roomName, @Query("delete") int delete);

    /**
     * Same URL as exitRoom with no delete parameter at all, which is not the same as sending
     * delete=0.
     */
    @DELETE("v3/room/{roomIndex}")
    Completable exitRoomLegacy(@Path("roomIndex") long roomIndex, @Query("name") String roomName);

    @POST("delete/v3/room/{roomIndex}")
    Completable exitRoomForNH(@Path("roomIndex") long roomIndex, @Query("name") String roomName, @Query("delete") int delete);

    /**
     * RoomConfiguration is serialized into the PUT body; getRoom reads the same path with GET.
     */
    @PUT("v3/room/{roomIndex}")
    Completable changeRoomConfiguration(@Path("roomIndex") long roomIndex, @Body RoomConfiguration configuration);

    @POST("put/v3/room/{roomIndex}")
    Completable changeRoomConfigurationForNH(@Path("roomIndex") long roomIndex, @Body RoomConfiguration configuration);

    @GET("v3/room/{roomIndex}")
    Single<RoomInfo> getRoom(@Path("roomIndex") long roomIndex);

    /**
     * Long-form feed page: count, way and start are path segments, and the rest are optional
     * filters. Each boxed filter left null disappears from the URL, so with filecount and filetype
     * null only the filters that are set remain. start is a primitive long and must be supplied.
     */
    @GET("v3/feeds/{count}/{way}/{start}")
    Single<Feeds> getFeeds(@Path("count") int count, @Path("way") int way,  @Path("start") long start,
                           @Query("team") Long team, @Query("group") Long group, @Query("user") Long user,
                           @Query("filecount") Integer filecount, @Query("filetype") Integer filetype, @Query("search") String searchText);

    /**
     * Overload without start. Here way is a boxed Integer bound to a path segment, so passing null
     * makes Retrofit reject the call rather than omit the segment.
     */
    @GET("v3/feeds/{count}/{way}")
    Single<Feeds> getFeeds(@Path("count") int count, @Path("way") Integer way, @Query("team") Long team, @Query("group") Long group, @Query("user") Long user,
                           @Query("filecount") Integer filecount, @Query("filetype") Integer filetype, @Query("search") String searchText);

    /**
     * Bookmark variant of the long-form getFeeds, with the same parameter shape under
     * v3/feeds/bookmark.
     */
    @GET("v3/feeds/bookmark/{count}/{way}/{start}")
    Single<Feeds> getBookmarkFeeds(@Path("count") int count, @Path("way") int way,  @Path("start") long start, @Query("team") Long team, @Query("group") Long group, @Query("user") Long user,
                                   @Query("filecount") Integer filecount, @Query("filetype") Integer filetype, @Query("search") String searchText);

    /**
     * Same as the short getFeeds but under the bookmark path. A null way fails here too, because
     * it is a path value.
     */
    @GET("v3/feeds/bookmark/{count}/{way}")
    Single<Feeds> getBookmarkFeeds(@Path("count") int count, @Path("way") Integer way, @Query("team") Long team, @Query("group") Long group, @Query("user") Long user,
                                   @Query("filecount") Integer filecount, @Query("filetype") Integer filetype, @Query("search") String searchText);

    /**
     * start is a boxed Long in the path, so it must not be null. team, group and user are optional
     * filters, dropped when null.
     */
    @GET("v3/feeds/count/{start}")
    Single<Count> getFeedCount(@Path("start") Long start, @Query("team") Long team, @Query("group") Long group, @Query("user") Long user);

    /**
     * Overload pair: without start the URL ends at count; with start, a third segment continues
     * paging from that like.
     */
    @GET("v3/feed/likes/{feedIndex}/{count}")
    Single<Likes> getFeedLikes(@Path("feedIndex") long feedIndex, @Path("count") int count);

    @GET("v3/feed/likes/{feedIndex}/{count}/{start}")
    Single<Likes> getFeedLikes(@Path("feedIndex") long feedIndex, @Path("count") int count, @Path("start") long start);

    /**
     * The content type is a path segment, so the same PostFeedRequestBody goes to a different URL
     * for each type.
     */
    @POST("v3/feed/{feedGroup}/{contentType}")
    Single<PostFeedResult> postFeed(@Path("feedGroup") long feedGroup, @Path("contentType") int contentType, @Body PostFeedRequestBody body);

    /**
     * The type list expands into one type parameter per element, so an empty list adds no query at
     * all.
     */
    @GET("v3/config")
    Single<Config> getConfig(@Query("type") List<String> type);

    /**
     * The team is required. room, group and note are optional and each drops out when null; with
     * only room=7 set, the URL is v3/link/{team}?room=7. The link request is sent as a POST body.
     */
    @POST("v3/link/{team}")
    Single<FileLink> getFileLink(@Path("team") long teamIndex, @Query("room") Long room, @Query("group") Long feedgroup, @Query("note") Long note, @Body GetFileLinkBody getFileLinkBody);

    /**
     * roomIndex is boxed but is a path value, so null fails before any request is made. type
     * chooses the URL segment.
     */
    @POST("v3/message/{roomIndex}/{type}")
    Single<PostMessageResponse> postMessage(@Path("roomIndex") Long roomIndex, @Path("type") int type, @Body PostMessageRequest message);

    /**
     * The reaction is posted to a per-message path; any response body is ignored.
     */
    @POST("v3/message/{msgSeq}/reaction")
    Completable postReactionEmoji(@Path("msgSeq") Long msgSeq, @Body PostReactionEmojiRequestBody body);

    /**
     * Two overloads: the three-segment form has no starting message, and the four-segment form
     * continues from messageIndex.
     */
    @GET("v3/messages/{roomIndex}/{count}/{way}")
    Single<Chats> getMessages(@Path("roomIndex") long roomIndex, @Path("count") int count, @Path("way") int way);

    @GET("v3/messages/{roomIndex}/{count}/{way}/{start}")
    Single<Chats> getMessages(@Path("roomIndex") long roomIndex, @Path("count") int count, @Path("way") int way, @Path("start") long messageIndex);

    /**
     * Both the room and the start message index are required path segments; the reply is decoded
     * as a Count.
     */
    @GET("v3/messages/count/{roomIndex}/{start}")
    Single<Count> getAfterMessageCount(@Path("roomIndex") long roomIndex, @Path("start") long messageIndex);

    /**
     * deleteTarget is the last path segment, so the same chat can be deleted with a different
     * target by changing only this int.
     */
    @DELETE("v3/message/{roomIndex}/{chatIndex}/{deleteTarget}")
    Completable deleteChat(@Path("roomIndex") long roomIndex, @Path("chatIndex") long chatIndex, @Path("deleteTarget") int deleteTarget);

    @POST("delete/v3/message/{roomIndex}/{chatIndex}/{deleteTarget}")
    Completable deleteChatForNH(@Path("roomIndex") long roomIndex, @Path("chatIndex") long chatIndex, @Path("deleteTarget") int deleteTarget);

    /**
     * parent is a primitive long query, so it is always sent, even as 0; this signature gives no
     * way to omit it.
     */
    @GET("v3/feed/replies/{feedIndex}/{count}/{way}")
    Single<Replies> getFeedReplies(@Path("feedIndex") long feedIndex, @Path("count") int count, @Path("way") int way, @Query("parent") long parent);

    /**
     * Paging overload: the start reply index goes into the path, while parent stays a query
     * parameter.
     */
    @GET("v3/feed/replies/{feedIndex}/{count}/{way}/{start}")
    Single<Replies> getFeedReplies(@Path("feedIndex") long feedIndex, @Path("count") int count, @Path("way") int way, @Path("start") long reply, @Query("parent") long parent);

    /**
     * Here parent is boxed, so null sends no parent parameter; getFeedReplies, by contrast, always
     * sends one. The body is a raw RequestBody built by the caller.
     */
    @POST("v3/feed/reply/{feedIndex}")
    Single<ReplySuccess> postReply(@Path("feedIndex") long feedIndex, @Query("parent") Long parent, @Body RequestBody body);

    /**
     * The watch state travels as a path int; there is no body.
     */
    @PUT("v3/feed/watch/{feedIndex}/{watch}")
    Completable changeFeedWatch(@Path("feedIndex") long feedIndex, @Path("watch") int watch);

    @POST("put/v3/feed/watch/{feedIndex}/{watch}")
    Completable changeFeedWatchForNH(@Path("feedIndex") long feedIndex, @Path("watch") int watch);

    /**
     * Mirrors postFeed's path shape with PUT; the content type again chooses the URL segment.
     */
    @PUT("v3/feed/{feedIndex}/{contentType}")
    Completable editFeed(@Path("feedIndex") long feedIndex, @Path("contentType") int contentType, @Body EditFeedRequestBody body);

    @POST("put/v3/feed/{feedIndex}/{contentType}")
    Completable editFeedForNH(@Path("feedIndex") long feedIndex, @Path("contentType") int contentType, @Body EditFeedRequestBody body);

    /**
     * DELETE carries no body; deleteFeedForNH reaches the "delete/" prefixed path with POST.
     */
    @DELETE("v3/feed/{feedIndex}")
    Completable deleteFeed(@Path("feedIndex") long feedIndex);

    @POST("delete/v3/feed/{feedIndex}")
    Completable deleteFeedForNH(@Path("feedIndex") long feedIndex);

    @DELETE("v3/feed/reply/{replyIndex}")
    Completable deleteFeedReply(@Path("replyIndex") long replyIndex);

    @POST("delete/v3/feed/reply/{replyIndex}")
    Completable deleteFeedReplyForNH(@Path("replyIndex") long replyIndex);

    /**
     * The pin state is an int path segment, the same scheme as pinChatRoom.
     */
    @PUT("v3/feed/pin/{feed}/{pinState}")
    Completable putFeedPinState(@Path("feed") long feed, @Path("pinState") int pinState);

    @POST("put/v3/feed/pin/{feed}/{pinState}")
    Completable putFeedPinStateForNH(@Path("feed") long feed, @Path("pinState") int pinState);

    /**
     * Liking and unliking share one path and differ by verb: POST for likeFeed and DELETE for
     * unlikeFeed. unlikeFeedForNH POSTs to the "delete/" prefixed path instead.
     */
    @POST("v3/feed/like/{feedIndex}")
    Completable likeFeed(@Path("feedIndex") long feedIndex);

    @DELETE("v3/feed/like/{feedIndex}")
    Completable unlikeFeed(@Path("feedIndex") long feedIndex);
    /**
     * ForNH twin of unlikeFeed: POST to the prefixed path with only the feed index.
     */
    @POST("delete/v3/feed/like/{feedIndex}")
    Completable unlikeFeedForNH(@Path("feedIndex") long feedIndex);

    /**
     * Same verb scheme as the feed like calls, one level down at replies.
     */
    @POST("v3/feed/reply/like/{replyIndex}")
    Completable likeReply(@Path("replyIndex") long replyIndex);

    @DELETE("v3/feed/reply/like/{replyIndex}")
    Completable unlikeReply(@Path("replyIndex") long replyIndex);

    @POST("delete/v3/feed/reply/like/{replyIndex}")
    Completable unlikeReplyForNH(@Path("replyIndex") long replyIndex);

    /**
     * Reply likes can be read three ways: count only, count plus start for later pages, or
     * getReplyLikesAll with neither.
     */
    @GET("v3/feed/reply/likes/{replyIndex}/{count}")
    Single<Likes> getReplyLikes(@Path("replyIndex") long replyIndex, @Path("count") int count);

    @GET("v3/feed/reply/likes/{replyIndex}/{count}/{start}")
    Single<Likes> getReplyLikes(@Path("replyIndex") long replyIndex, @Path("count") int count, @Path("start") long start);

    @GET("v3/feed/reply/likes/{replyIndex}")
    Single<Likes> getReplyLikesAll(@Path("replyIndex") long replyIndex);

    /**
     * getFeedDetail and getFeedDetailWithQuery share this path; the latter adds a query parameter
     * named query.
     */
    @GET("v3/feed/{feedIndex}")
    Single<FeedInfo> getFeedDetail(@Path("feedIndex") long feedIndex);

    /**
     * Returns the raw ResponseBody with no conversion. The caller must read and close it, or the
     * underlying connection stays held.
     */
    @GET("v3/feed/markup/{feedIndex}")
    Single<ResponseBody> getFeedMarkUp(@Path("feedIndex") long feedIndex);

    /**
     * Both indices are boxed path values, so null in either one rejects the call.
     */
    @POST("v3/message/bot/init/{roomIndex}/{userIndex}")
    Completable postBotInitMessage(@Path("roomIndex") Long roomIndex, @Path("userIndex") Long userIndex);

    /**
     * read is an int path segment, so each read state is a distinct URL.
     */
    @GET("v3/messages/status/{roomIndex}/{read}")
    Single<MessageStatusResponse> getMessageStatus(@Path("roomIndex") long roomIndex, @Path("read") int read);

    @GET("v3/messages/remove/count/{roomIndex}")
    Single<Count> getDeletedChatCount(@Path("roomIndex") long roomIndex);

    /**
     * Sends a PostInviteFeedGroupRequest body to the join endpoint; subscribeFeedGroup, by
     * contrast, POSTs with no body.
     */
    @POST("v3/feedgroup/join/{feedgroup}")
    Completable postInviteFeedGroup(@Path("feedgroup") long feedgroupIndex, @Body PostInviteFeedGroupRequest body);

    /**
     * Overload pair; the second adds a type segment, typed long here.
     */
    @GET("v3/feedgroup/users/{feedgroup}")
    Single<FeedGroupUserInfoWrapper> getFeedGroupUsers(@Path("feedgroup") long feedgroupIndex);

    @GET("v3/feedgroup/users/{feedgroup}/{type}")
    Single<FeedGroupUserInfoWrapper> getFeedGroupUsers(@Path("feedgroup") long feedgroupIndex, @Path("type") long type);

    /**
     * addVoteItem, endVote and pickVote carry their identifiers only in request bodies; removeVote
     * and getVoteDetail use a voteSeq query. None of the vote calls puts an identifier in the
     * path.
     */
    @POST("v3/vote/item")
    Single<AddVoteItemResponse> addVoteItem(@Body AddVoteItemRequest body);

    @PUT("v3/vote/end")
    Completable endVote(@Body EndVoteRequest body);

    @POST("put/v3/vote/end")
    Completable endVoteForNH(@Body EndVoteRequest body);

    /**
     * voteSeq is a primitive query, so it is always sent.
     */
    @DELETE("v3/vote/delete")
    Completable removeVote(@Query("voteSeq") long voteSeq);

    @POST("delete/v3/vote/delete")
    Completable removeVoteForNH(@Query("voteSeq") long voteSeq);

    @POST("v3/vote/user/pick")
    Single<VotePickResponse> pickVote(@Body PickVoteRequest body);

    /**
     * Reads by the same voteSeq query that removeVote deletes by.
     */
    @GET("v3/vote")
    Single<VoteDetailResponse> getVoteDetail(@Query("voteSeq") long voteSeq);

    /**
     * Vote box paging: team, count and way are primitives and always present. start and the string
     * filters drop out when null, so a first page with start=null sends no start parameter.
     */
    @GET("v3/vote/box")
    Single<VoteListResponse> getVoteList(@Query("team") long teamSeq, @Query("count") int count, @Query("status") String status, @Query("way") int way, @Query("start") Long start, @Query("search") String search, @Query("sort") String sort, @Query("orderBy") String orderBy);

    /**
     * postRoom and postRoomWithName POST to the same URL with different body classes, and
     * inviteRoom reuses PostRoomRequest against the join path.
     */
    @POST("v3/room/{team}")
    Single<Room> postRoom(@Path("team") long teamIndex, @Body PostRoomRequest postRoom);

    @POST("v3/room/{team}")
    Single<Room> postRoomWithName(@Path("team") long teamIndex, @Body PostRoomWithNameRequest postRoom);

    @POST("v3/room/join/{room}")
    Single<Room> inviteRoom(@Path("room") long roomIndex, @Body PostRoomRequest userInfo);

    /**
     * userList is inserted with encoded=true, so Retrofit does not percent-encode it: the caller
     * must encode it, and any '/' it contains becomes a real path separator. kickRoomUsers sends
     * the same value with DELETE.
     */
    @POST("delete/v3/force/room/{roomIdx}/{userList}")
    Completable kickRoomUsersForNH(@Path("roomIdx") long roomIdx, @Path(value = "userList", encoded = true) String userList);

    @DELETE("v3/force/room/{roomIdx}/{userList}")
    Completable kickRoomUsers(@Path("roomIdx") long roomIdx, @Path(value = "userList", encoded = true) String userList);

    /**
     * Unlike most ForNH calls, this one has no DELETE partner in this interface; it clears a
     * room's messages by POSTing to the "delete/" prefixed path.
     */
    @POST("delete/v3/messages/all/{roomIdx}")
    Completable deleteAllMessagesForNH(@Path("roomIdx") long roomIdx);

    /**
     * Without noti, deleteNoti clears notifications by watch, with optional read and team filters.
     * The overload with noti targets one notification. A null read or team is omitted.
     */
    @DELETE("v3/inform/feeds/{watch}")
    Completable deleteNoti(@Path("watch") int watch, @Query("read") Integer read, @Query("team") Long team);

    @POST("delete/v3/inform/feeds/{watch}")
    Completable deleteNotiForNH(@Path("watch") int watch, @Query("read") Integer read, @Query("team") Long team);

    /**
     * notiIndex is boxed but sits in the path, so it must not be null.
     */
    @DELETE("v3/inform/feeds/{watch}/{noti}")
    Completable deleteNoti(@Path("watch") int watch, @Path("noti") Long notiIndex, @Query("read") Integer read, @Query("team") Long team);

    @POST("delete/v3/inform/feeds/{watch}/{noti}")
    Completable deleteNotiForNH(@Path("watch") int watch, @Path("noti") Long notiIndex, @Query("read") Integer read, @Query("team") Long team);

    /**
     * Sent as PUT with a Map body that the converter serializes entry by entry; team is dropped
     * when null.
     */
    @PUT("v3/inform/feeds/{watch}")
    Completable deleteSelectedNoti(@Path("watch") int watch, @Body Map<String, Object> map, @Query("team") Long team);

    @POST("put/v3/inform/feeds/{watch}")
    Completable deleteSelectedNotiForNH(@Path("watch") int watch, @Body Map<String, Object> map, @Query("team") Long team);

    /**
     * postNote and replyNote share this URL. replyNote adds a primitive parent query, which is
     * always sent.
     */
    @POST("v3/note/{teamIndex}/{type}")
    Single<PostNoteResponse> postNote(@Path("teamIndex") long teamIndex, @Path("type") int type, @Body PostNoteRequest postNote);

    @POST("v3/note/{teamIndex}/{type}")
    Single<PostNoteResponse> replyNote(@Path("teamIndex") long teamIndex, @Path("type") int type, @Query("parent") long parent, @Body PostNoteRequest postNote);

    /**
     * The three getNews overloads grow the path: count only, then count plus way, then count, way
     * and start. team is an optional query in all three.
     */
    @GET("v3/inform/feeds/{watch}/{count}/{way}/{start}")
    Single<Notis> getNews(@Path("watch") int watch, @Path("count") int count, @Path("way") int way, @Path("start") long start, @Query("team") Long team);

    @GET("v3/inform/feeds/{watch}/{count}/{way}")
    Single<Notis> getNews(@Path("watch") int watch, @Path("count") int count, @Path("way") int way, @Query("team") Long team);

    /**
     * start is a primitive path segment and required; team is optional.
     */
    @GET("v3/inform/feeds/count/{watch}/{start}")
    Single<InformCount> getInformFeedsCount(@Path("watch") int watch, @Path("start") long start, @Query("team") Long team);

    @GET("v3/inform/feeds/{watch}/{count}")
    Single<Notis> getNews(@Path("watch") int watch, @Path("count") int count, @Query("team") Long team);

    /**
     * Reset takes only the notification index in the path and sends no body.
     */
    @PUT("v3/inform/feed/reset/{noti}")
    Completable resetInformFeed(@Path("noti") long notiIndex);

    @POST("put/v3/inform/feed/reset/{noti}")
    Completable resetInformFeedForNH(@Path("noti") long notiIndex);

    /**
     * The int named unknown fills the confirm path segment.
     */
    @GET("v3/feed/summary/{feedIndex}/{confirm}")
    Single<FeedInfo> getFeedSummary(@Path("feedIndex") long feedIndex, @Path("confirm") int unknown);

    /**
     * Same GET path as getFeedDetail. A null type omits the query, which makes the request
     * identical to getFeedDetail.
     */
    @GET("v3/feed/{feedIndex}")
    Single<FeedInfo> getFeedDetailWithQuery(@Path("feedIndex") long feedIndex, @Query("query") String type);

    /**
     * getTeamNewsCount takes one optional team query, while getTeamsNewsCount sends one teams
     * parameter per list element.
     */
    @GET("v3/news/{type}")
    Single<InitNewsCountInfo> getTeamNewsCount(@Path("type") int type, @Query("team") Long team);

    @GET("v3/news/team/{type}")
    Single<BadgeCountData> getTeamsNewsCount(@Path("type") int type, @Query("teams") List<Long> teams);

    /**
     * Raw ResponseBody like getFeedMarkUp, so whoever reads it must close it.
     */
    @GET("v3/message/{roomIndex}/{messageIndex}")
    Single<ResponseBody> getLongMessage(@Path("roomIndex") long roomIndex, @Path("messageIndex") long messageIndex);

    /**
     * All three values are required path segments, with confirm as an int flag.
     */
    @GET("v3/message/summary/{roomIndex}/{messageIndex}/{confirm}")
    Single<ChatInfo> getMessageSummary(@Path("roomIndex") long roomIndex, @Path("messageIndex") long messageIndex, @Path("confirm") int confirm);

    /**
     * year and month are primitive queries, so both are always sent; the parameters are named
     * getYear and getMonth.
     */
    @GET("v3/schedule/holiday")
    Single<HolidayResponseResult> getHoliday(@Query("year") int getYear, @Query("month") int getMonth);

    /**
     * The push settings are read with GET here and written with PUT or its ForNH POST below.
     */
    @GET("v3/user/alert")
    Single<PushSettingResult> getPushSetting();

    @PUT("v3/user/alert")
    Completable putPushSetting(@Body PushSettingRequest request);

    @POST("put/v3/user/alert")
    Completable putPushSettingForNH(@Body PushSettingRequest request);

    /**
     * Remind settings are read with GET and written with POST, so no ForNH twin is declared for
     * them.
     */
    @GET("v3/user/remind")
    Single<RemindSettingResponse> getRemindSetting();

    @POST("v3/user/remind")
    Completable setRemindSetting(@Body RemindSettingRequest request);

    /**
     * q repeats once per list element, so ["a","b"] gives q=a&q=b. order and location are omitted
     * when null, while reverse and folders are primitives and always sent.
     */
    @GET("v3/search/storage/{teamIndex}/{count}/{start}")
    Single<CloudSearchResult> searchCloud(@Path("teamIndex") long teamIndex, @Path("count") int count, @Path("start") long start,
                                          @Query("q") List<String> query, @Query("order") String order, @Query("reverse") int reverse,
                                          @Query("topfolders") int folders, @Query("location") String location);

    /**
     * The folder id is a String path value, so Retrofit percent-encodes it and rejects null.
     */
    @POST("v3/storage/folder/{team}/{id}")
    Single<CreateFolderResponse> createFolder(@Path("team") long teamId, @Path("id") String id, @Body FolderNameRequest name);

    /**
     * copyFeedFile, copyRoomFile, copyNormalFile and copyNoteFile all POST to
     * v3/storage/files/{teamIndex} and differ only in the request body class. stash is a primitive
     * int, so it is always sent.
     */
    @POST("v3/storage/files/{teamIndex}")
    Single<FileCopyResults> copyFeedFile(@Path("teamIndex") long teamIndex, @Query("stash") int stash, @Body CopyFeedFileRequest copyFeedFile);

    @POST("v3/storage/files/{teamIndex}")
    Single<FileCopyResults> copyRoomFile(@Path("teamIndex") long teamIndex, @Query("stash") int stash, @Body CopyRoomFileRequest copyRoomFile);

    @POST("v3/storage/files/{teamIndex}")
    Single<FileCopyResults> copyNormalFile(@Path("teamIndex") long teamIndex, @Query("stash") int stash, @Body CopyNormalFileRequest normalFile);

    @Deprecated
    @POST("v3/storage/files/{teamIndex}")
    Single<FileCopyResults> copyCloudFileToRoot(@Path("teamIndex") long teamIndex, @Query("room") Long roomIndex, @Query("group") Long roomGroupIndex, @Body CopyCloudFileRequest fileRequest);

    @Deprecated
    @POST("v3/storage/files/{teamIndex}/{folderId}")
    Single<FileCopyResults> copyCloudFile(@Path("teamIndex") long teamIndex, @Path("folderId") String id, @Query("room") Long roomIndex, @Query("group") Long roomGroupIndex, @Body CopyCloudFileRequest fileRequest);

    @POST("v3/storage/files/{team}/{id}")
    Single<FileCopyResults> copyCloudFiles(@Path("team") long team, @Path("id") String id, @Body CloudFileIdRequest body);

    /**
     * Moving files to trash is a POST to the trash path, while deletePermanentlyOnTrash PUTs to
     * that same path, so the verb alone selects the operation.
     */
    @POST("v3/storage/trash/{teamIndex}")
    Completable moveCloudFileToTrash(@Path("teamIndex") long teamIndex, @Body CloudFileIdRequest cloudFileId);

    /**
     * Restore takes the same CloudFileIdRequest body class as the trash calls, sent with PUT.
     */
    @PUT("v3/storage/restore/{teamIndex}")
    Completable restoreTrashFiles(@Path("teamIndex") long teamIndex, @Body CloudFileIdRequest fileId);

    @POST("put/v3/storage/restore/{teamIndex}")
    Completable restoreTrashFilesForNH(@Path("teamIndex") long teamIndex, @Body CloudFileIdRequest fileId);

    /**
     * Renaming uses FolderNameRequest, the same body class as createFolder, but with PUT on the
     * name path.
     */
    @PUT("v3/storage/name/{team}/{id}")
    Completable renameFileFolder(@Path("team") long team, @Path("id") String id, @Body FolderNameRequest name);

    @POST("put/v3/storage/name/{team}/{id}")
    Completable renameFileFolderForNH(@Path("team") long team, @Path("id") String id, @Body FolderNameRequest name);

    /**
     * ids is an encoded query: Retrofit adds it without percent-encoding, so the caller must
     * pre-encode any separators or special characters. A null ids omits the parameter.
     */
    @DELETE("v3/storage/{teamIndex}")
    Completable deleteFiles(@Path("teamIndex") long teamIndex, @Query(value = "ids", encoded = true)  String ids);

    @POST("delete/v3/storage/{teamIndex}")
    Completable deleteFilesForNH(@Path("teamIndex") long teamIndex, @Query(value = "ids", encoded = true)  String ids);

    /**
     * Clears the whole trash for a team; the team index is the only input.
     */
    @DELETE("v3/storage/trash/{team}")
    Completable deleteTrashAll(@Path("team") long teamIndex);

    @POST("delete/v3/storage/trash/{team}")
    Completable deleteTrashAllForNH(@Path("team") long teamIndex);

    @PUT("v3/storage/trash/{teamIndex}")
    Completable deletePermanentlyOnTrash(@Path("teamIndex") long teamIndex, @Body CloudFileIdRequest fileId);

    @POST("put/v3/storage/trash/{teamIndex}")
    Completable deletePermanentlyOnTrashForNH(@Path("teamIndex") long teamIndex, @Body CloudFileIdRequest fileId);

    /**
     * PUTs to the same v3/storage/files/{team}/{id} URL that copyCloudFiles POSTs to, with the
     * same body class; only the verb separates move from copy.
     */
    @PUT("v3/storage/files/{team}/{id}")
    Completable moveCloudFiles(@Path("team") long team, @Path("id") String id, @Body CloudFileIdRequest body);

    @POST("put/v3/storage/files/{team}/{id}")
    Completable moveCloudFilesForNH(@Path("team") long team, @Path("id") String id, @Body CloudFileIdRequest body);

    /**
     * Pages by count and a starting file id. parent and order are optional strings, while reverse
     * and onlyFolder are primitive ints and always sent.
     */
    @GET("v3/storage/files/{team}/{count}/{start}")
    Single<FileList> getStorageFiles(@Path("team") long team, @Path("count") int count, @Path("start") long fileId,
                                     @Query("parent") String parentFolderId, @Query("order") String order,
                                     @Query("reverse") int reverse, @Query("folders") int onlyFolder);

    /**
     * Both the team and the String folder id are path values and must be non-null.
     */
    @GET("v3/storage/folders/{team}/{id}")
    Single<FoldersResponse> getStorageFolders(@Path("team") long team, @Path("id") String id);

    @GET("v3/storage/{teamIndex}")
    Single<StorageInfo> getStorageInfo(@Path("teamIndex") long teamIndex);

    /**
     * Trash listing with the same count and start paging as getStorageFiles, but with no parent or
     * folders filters.
     */
    @GET("v3/storage/trash/{team}/{count}/{start}")
    Single<FileList> getTrashFiles(@Path("team") long team, @Path("count") int count, @Path("start") long fileId,
                                   @Query("order") String order, @Query("reverse") int reverse);

    /**
     * Admins are replaced through a PutFeedGroupAdminsRequest body sent with PUT; the ForNH twin
     * POSTs the same body.
     */
    @PUT("v3/feedgroup/admins/{feedgroup}")
    Completable setFeedGroupAdmins(@Path("feedgroup") long feedgroupIndex, @Body PutFeedGroupAdminsRequest body);

    @POST("put/v3/feedgroup/admins/{feedgroup}")
    Completable setFeedGroupAdminsForNH(@Path("feedgroup") long feedgroupIndex, @Body PutFeedGroupAdminsRequest body);

    /**
     * exitFeedGroup and kickOutFeedGroupMember share a base path; the extra user segment selects
     * another member instead of the caller.
     */
    @DELETE("v3/feedgroup/user/{feedgroup}")
    Completable exitFeedGroup(@Path("feedgroup") long feedgroupIndex);

    @POST("delete/v3/feedgroup/user/{feedgroup}")
    Completable exitFeedGroupForNH(@Path("feedgroup") long feedgroupIndex);

    @DELETE("v3/feedgroup/user/{feedgroup}/{user}")
    Completable kickOutFeedGroupMember(@Path("feedgroup") long feedgroupIndex, @Path("user") long user);

    @POST("delete/v3/feedgroup/user/{feedgroup}/{user}")
    Completable kickOutFeedGroupMemberForNH(@Path("feedgroup") long feedgroupIndex, @Path("user") long user);

    /**
     * Uses DELETE but decodes a FeedGroupExitCondition body; the "prepare" segment keeps it apart
     * from exitFeedGroup's URL.
     */
    @DELETE("v3/feedgroup/user/prepare/{feedgroup}")
    Single<FeedGroupExitCondition> getFeedGroupExitCondition(@Path("feedgroup") long feedgroupIndex);

    @POST("delete/v3/feedgroup/user/prepare/{feedgroup}")
    Single<FeedGroupExitCondition> getFeedGroupExitConditionForNH(@Path("feedgroup") long feedgroupIndex);

    /**
     * Subscribe and unsubscribe share the join path and differ by verb; both decode
     * SubscriptionResult.
     */
    @POST("v3/feedgroup/public/join/{feedgroup}")
    Single<SubscriptionResult> subscribeFeedGroup(@Path("feedgroup") long feedgroupIndex);

    @DELETE("v3/feedgroup/public/join/{feedgroup}")
    Single<SubscriptionResult> unsubscribeFeedGroup(@Path("feedgroup") long feedgroupIndex);

    @POST("delete/v3/feedgroup/public/join/{feedgroup}")
    Single<SubscriptionResult> unsubscribeFeedGroupForNH(@Path("feedgroup") long feedgroupIndex);

    /**
     * getAll is a primitive int query, so it is always sent.
     */
    @GET("v3/feed/reply/{replyIndex}")
    Single<FeedReplyInfo> getReply(@Path("replyIndex") long replyIndex, @Query("all") int getAll);

    @GET("v3/feed/reply/summary/{feedIndex}/{replyIndex}")
    Single<FeedReplyInfo> getFeedReplyInfo(@Path("feedIndex") long feedIndex, @Path("replyIndex") long replyIndex);

    @GET("v3/feed/replies/count/{feed}")
    Single<Count> getFeedReplyCount(@Path("feed") long feed);

    /**
     * start is a boxed Long in the path, so it must be non-null. reverse is a boxed query and is
     * dropped when null.
     */
    @GET("v3/storage/stash/{teamIndex}/{count}/{start}")
    Single<FileList> getStashFiles(@Path("teamIndex") long teamIndex, @Path("count") int count, @Path("start") Long start, @Query("order") String order, @Query("reverse") Integer reverse);

    /**
     * The reply edit body is a raw RequestBody, as in postReply, so the caller supplies the JSON
     * and media type.
     */
    @POST("put/v3/feed/reply/{replyIndex}")
    Completable editReplyForNH(@Path("replyIndex") long replyIndex, @Body RequestBody body);

    @PUT("v3/feed/reply/{replyIndex}")
    Completable editReply(@Path("replyIndex") long replyIndex, @Body RequestBody body);

    /**
     * A fixed "0" segment sits where getNotes takes way, and no start segment follows; count 20
     * gives v3/notes/20/0. box, filtertype and team are dropped when null.
     */
    @GET("v3/notes/{count}/0")
    Single<NoteListResult> getNoteRecent(@Path("count") int count, @Query("box") String box, @Query("filtertype") String filterType, @Query("team") Long teamIndex);

    /**
     * POST with only the note index in the path and no body.
     */
    @POST("v3/note/retrieve/{noteIndex}")
    Completable retrieveNote(@Path("noteIndex") long noteIndex);

    @GET("v3/notes/{count}/{way}/{start}")
    Single<NoteListResult> getNotes(@Path("count") int count, @Path("way") int way, @Path("start") long start,
                                    @Query("box") String box, @Query("filtertype") String filterType, @Query("team") Long teamIndex);

    @GET("v3/note/summary/{noteIndex}")
    Single<NoteSummary> getNoteSummary(@Path("noteIndex") long noteIndex);

    /**
     * The first getRoomFiles overload pages by start, with optional own, order and reverse. The
     * second omits start and adds a msg query, binding own to a parameter named docs and reverse
     * to one named before.
     */
    @GET("v3/room/files/{roomIndex}/{count}/{start}")
    Single<Files> getRoomFiles(@Path("roomIndex") long roomId, @Path("count") int count, @Path("start") long start, @Query("type") String type, @Query("own") Integer include, @Query("order") String order, @Query("reverse") Integer reverse);

    @GET("v3/room/files/{roomIndex}/{count}")
    Single<Files> getRoomFiles(@Path("roomIndex") long roomId, @Path("count") int count, @Query("type") String type, @Query("own") Integer docs, @Query("reverse") Integer before, @Query("msg") Long messageIndex);

    /**
     * feedGroupSeq fills the feedIndex path segment; type is optional and omitted when null.
     */
    @GET("v3/feed/files/{feedIndex}/{count}/{start}")
    Single<Files> getFeedFiles(@Path("feedIndex") long feedGroupSeq, @Path("count") int count, @Path("start") long start, @Query("type") String docs);

    @GET("v3/feed/files/{feedIndex}/{count}")
    Single<Files> getFeedFiles(@Path("feedIndex") long feedGroupSeq, @Path("count") int count, @Query("type") String docs);

    /**
     * reverse, own and replies are primitive ints and always sent, while type and order are
     * dropped when null.
     */
    @GET("v3/feedgroup/files/{feedgroup}/{count}/{start}")
    Single<FileList> getFeedGroupFiles(@Path("feedgroup") long feedgroupIndex, @Path("count") int count, @Path("start") long start,
                                       @Query("type") String type, @Query("order") String order, @Query("reverse") int reverse,
                                       @Query("own") int own, @Query("replies") int replies);

    /**
     * Reads one note by index; deleteNote and deleteNoteForNH act on the same path.
     */
    @GET("v3/note/{noteIndex}")
    Single<NoteDetailEntry> getNoteDetail(@Path("noteIndex") long noteIndex);

    @DELETE("v3/note/{noteIndex}")
    Completable deleteNote(@Path("noteIndex") long noteIndex);

    @POST("delete/v3/note/{noteIndex}")
    Completable deleteNoteForNH(@Path("noteIndex") long noteIndex);

    /**
     * type is a long path segment; the team query is optional.
     */
    @DELETE("v3/notes/{type}")
    Completable deleteAllNotes(@Path("type") long type, @Query("team") Long teamSeq);

    @POST("delete/v3/notes/{type}")
    Completable deleteAllNotesForNH(@Path("type") long type, @Query("team") Long teamSeq);

    @POST("v3/storage/files/{teamIndex}")
    Single<FileCopyResults> copyNoteFile(@Path("teamIndex") long teamIndex, @Query("stash") int stash, @Body CopyNoteFileRequest noteFile);

    /**
     * count and offset are longs here, unlike the int counts elsewhere. searchTarget and roomIndex
     * are optional queries.
     */
    @GET("v3/message/search/{teamIndex}/{count}/{startIndex}")
    Single<Chats> searchMessages(@Path("teamIndex") long teamIndex, @Path("count") long count, @Path("startIndex") long offset, @Query("query") String searchTarget, @Query("room") Long roomIndex);

    @GET("v3/feed/search/{teamIndex}/{count}/{start}")
    Single<Feeds> searchFeed(@Path("teamIndex") long teamIndex, @Path("count") int count,
                             @Path("start") long start, @Query("query") String query, @Query("group") Long feedGroupIndex);

    /**
     * query is a path segment here, not a query parameter. Retrofit percent-encodes it, including
     * '/', so the search text stays one segment, and a null value is rejected rather than omitted.
     */
    @GET("v3/note/search/{teamIndex}/{count}/{start}/{query}")
    Single<NoteSearchResult> searchNotes(@Path("teamIndex") long teamIndex, @Path("count") int count,
                                         @Path("start") long start, @Path("query") String query, @Query("box") String box);

    /**
     * reverse and own are primitive ints and always sent; query, order, type and room are dropped
     * when null.
     */
    @GET("v3/room/files/search/{teamIndex}/{count}/{start}")
    Single<HistorySearchChatResult> searchFileChat(@Path("teamIndex") long teamIndex, @Path("count") int count,
                                                   @Path("start") long start, @Query("query") String query,
                                                   @Query("order") String orderBy, @Query("reverse") int orderDirection,
                                                   @Query("own") int fileSharedToMeOnly, @Query("type") String fileType,
                                                   @Query("room") Long room);

    /**
     * Same shape as searchFileChat for feeds, with an optional group in place of room.
     */
    @GET("v3/feedgroup/files/search/{teamIndex}/{count}/{start}")
    Single<HistorySearchFeedResult> searchFileFeeds(@Path("teamIndex") long teamIndex, @Path("count") int count,
                                                    @Path("start") long start, @Query("query") String query,
                                                    @Query("order") String selectOrder, @Query("reverse") int reverse,
                                                    @Query("own") int own, @Query("type") String type,
                                                    @Query("group") Long selectedFeedGroup);

    /**
     * searchKeyword is a percent-encoded path segment, so null is rejected. The start cursor is an
     * int here.
     */
    @GET("v3/tag/users/{feedGroupIndex}/{count}/{start}/{searchKeyword}")
    Single<TagUsers> getTagUsers(@Path("feedGroupIndex") long feedGroupIndex, @Path("count") int count, @Path("start") int startTagIndex, @Path("searchKeyword") String searchKeyword);

    /**
     * Both cursors are int path values, and the feed index is the last segment.
     */
    @GET("v3/tag/feeds/{teamIndex}/{count}/{start}/{feed}")
    Single<FeedFeedTagResult> getTagFeeds(@Path("teamIndex") long teamIndex,
                                          @Path("count") int count, @Path("start") int oldestCursor,
                                          @Path("feed") long feed);

    @GET("v3/tag/team/users/{teamIndex}/{count}/{start}/{query}")
    Single<TeamUserTagResult> getTeamUserTags(@Path("teamIndex") long teamIndex,
                                              @Path("count") int count, @Path("start") int startCursor,
                                              @Path("query") String query);

    /**
     * depth is an int path segment following the file id.
     */
    @GET("v3/storage/parents/{teamIndex}/{fileId}/{depth}")
    Single<ParentFolderResult> getStorageParentFolders(@Path("teamIndex") long teamIndex,
                                                       @Path("fileId") String fileId,
                                                       @Path("depth") int depth);

    /**
     * postSchedule, getScheduleDetail, updateSchedule and deleteSchedule all use the v3/schedule
     * path and differ only by verb and query parameters.
     */
    @POST("v3/schedule")
    Completable postSchedule(@Body CreateScheduleBody createScheduleBody);
    /**
     * teamSeq is always sent, and a null startDate or endDate is omitted. Dates go through as the
     * strings the caller formats.
     */
    @GET("v3/user/schedule")
    Single<ScheduleResponseResult> getScheduleList(@Query("teamSeq") long teamSeq, @Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("v3/user/schedule/simple")
    Single<ScheduleDotResponse> getSimpleScheduleList(@Query("teamSeq") long teamSeq, @Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("v3/schedule")
    Single<ScheduleDetailResponseResult> getScheduleDetail(@Query("scheduleSeq") long scheduleSeq, @Query("startDate") String startDate);

    /**
     * changeType is a string query, omitted when null; scheduleSeq is always sent.
     */
    @PUT("v3/schedule")
    Single<ScheduleUpdateResponse> updateSchedule(@Query("scheduleSeq") long scheduleSeq, @Query("changeType") String changeType, @Body UpdateScheduleBody updateScheduleBody);

    @POST("put/v3/schedule")
    Single<ScheduleUpdateResponse> updateScheduleForNH(@Query("scheduleSeq") long scheduleSeq, @Query("changeType") String changeType, @Body UpdateScheduleBody updateScheduleBody);

    /**
     * DELETE with every input as a query parameter and no body.
     */
    @DELETE("v3/schedule")
    Completable deleteSchedule(@Query("scheduleSeq") long scheduleSeq, @Query("changeType") String changeType, @Query("startDate") String startDate, @Query("endDate") String endDate);

    @POST("delete/v3/schedule")
    Completable deleteScheduleForNH(@Query("scheduleSeq") long scheduleSeq, @Query("changeType") String changeType, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * The notification status change goes in a PUT body rather than the URL.
     */
    @PUT("v3/schedule/inform")
    Completable changeScheduleNotificationStatus(@Body ScheduleChangeNotiStatusBody updateScheduleNotiStatusBody);

    @POST("put/v3/schedule/inform")
    Completable changeScheduleNotificationStatusForNH(@Body ScheduleChangeNotiStatusBody updateScheduleNotiStatusBody);

    /**
     * A null start leaves out the start parameter; team, count and way are always sent.
     */
    @GET("v3/schedule/inform")
    Single<ScheduleNotificationResponseListResult> getScheduleNotificationList(@Query("team") long teamId, @Query("count") int count, @Query("way") int way, @Query("start") Long start);

    /**
     * notiId is a boxed path value and must be non-null; team is always sent.
     */
    @DELETE("v3/schedule/inform/{noti}")
    Completable deleteScheduleNotification(@Path("noti") Long notiId, @Query("team") long teamId, @Query("type") String type);

    @POST("delete/v3/schedule/inform/{noti}")
    Completable deleteScheduleNotificationForNH(@Path("noti") Long notiId, @Query("team") long teamId, @Query("type") String type);

    /**
     * Same path without the notification segment, used to clear all of a type for a team.
     */
    @DELETE("v3/schedule/inform")
    Completable deleteAllScheduleNotification(@Query("team") long teamId, @Query("type") String type);

    @POST("delete/v3/schedule/inform")
    Completable deleteAllScheduleNotificationForNH(@Query("team") long teamId, @Query("type") String type);

    /**
     * The team is always sent; the string filters are omitted when null.
     */
    @GET("v3/schedule/search")
    Single<ScheduleSearchResult> searchSchedule(@Query("team") long teamId, @Query("search") String search, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("sort") String sort, @Query("orderBy") String orderBy);

    @POST("v3/todo")
    Completable createTodo(@Body CreateTodoBody createTodoBody);

    @GET("v3/todo/{todo}")
    Single<TodoDetailResponse> getTodoDetail(@Path("todo") long todoId);

    @PUT("v3/todo/{todo}")
    Completable updateTodo(@Path("todo") long todoId, @Body UpdateTodoBody updateTodoBody);

    @POST("put/v3/todo/{todo}")
    Completable updateTodoForNH(@Path("todo") long todoId, @Body UpdateTodoBody updateTodoBody);

    /**
     * count and way are primitives and always sent; the string filters and start are omitted when
     * null.
     */
    @GET("v3/todo/box")
    Single<TodoSimpleResponseResult> getTodoList(@Query("team") long teamId, @Query("todoType") String todoType, @Query("orderBy") String orderBy, @Query("sort") String sort, @Query("search") String search, @Query("count") int count, @Query("way") int way, @Query("start") Long start);

    /**
     * notiId is a boxed path value and must not be null.
     */
    @DELETE("v3/todo/inform/{noti}")
    Completable deleteTodoNoti(@Path("noti") Long notiId, @Query("team") long teamId, @Query("type") String type);

    @POST("delete/v3/todo/inform/{noti}")
    Completable deleteTodoNotiForNH(@Path("noti") Long notiId, @Query("team") long teamId, @Query("type") String type);

    @DELETE("v3/todo/inform")
    Completable deleteAllTodoNoti(@Query("team") long teamId, @Query("type") String type);

    @POST("delete/v3/todo/inform")
    Completable deleteAllTodoNotiForNH(@Query("team") long teamId, @Query("type") String type);

    @GET("v3/todo/inform")
    Single<TodoNotificationResponseListResult> getTodoNotiList(@Query("team") long teamId, @Query("count") int count, @Query("way") int way, @Query("start") Long start);

    @PUT("v3/todo/inform")
    Completable updateTodoStatus(@Body TodoChangeNotiStatusBody updateScheduleNotiStatusBody);

    @POST("put/v3/todo/inform")
    Completable updateTodoStatusForNH(@Body TodoChangeNotiStatusBody updateScheduleNotiStatusBody);

    @GET("v3/todo/{todo}/changelog")
    Single<TodoChangeLogResponseListResult> getChangeLongList(@Path("todo") long todoId, @Query("count") int count, @Query("way") int way, @Query("start") Long start);

    /**
     * Adds a manual log entry; updateChangeLog reuses the same body class with the log id in the
     * path.
     */
    @POST("v3/todo/{todo}/changelog")
    Completable postChangeLog(@Path("todo") long todoId, @Body TodoManualChangeLogBody todoManualChangeLogBody);

    /**
     * Both ids are primitive path segments, so both must be supplied.
     */
    @PUT("v3/todo/{todo}/changelog/{changelog}")
    Completable updateChangeLog(@Path("todo") long todoId, @Path("changelog") long changeLogId, @Body TodoManualChangeLogBody todoManualChangeLogBody);

    @POST("put/v3/todo/{todo}/changelog/{changelog}")
    Completable updateChangeLogForNH(@Path("todo") long todoId, @Path("changelog") long changeLogId, @Body TodoManualChangeLogBody todoManualChangeLogBody);

    @DELETE("v3/todo/{todo}")
    Completable deleteTodo(@Path("todo") long todoId);

    @POST("delete/v3/todo/{todo}")
    Completable deleteTodoForNH(@Path("todo") long todoId);

    @DELETE("v3/todo/{todo}/changelog/{changeLog}")
    Completable deleteChangeLog(@Path("todo") long todoId, @Path("changeLog") long changeLogId);

    @POST("delete/v3/todo/{todo}/changelog/{changeLog}")
    Completable deleteChangeLogForNH(@Path("todo") long todoId, @Path("changeLog") long changeLogId);
}
