/*
 * Runs the detail screen of one post. It loads the post and its group, renders the body, files,
 * likes and replies through the view interface, and handles writing replies with user and post
 * tags and an optional attachment. It also handles likes, bookmarks, pins, deletion and live
 * server events. subscribe starts the detail load and the event stream; unsubscribe clears both
 * disposable sets. feedDetail, feedGroupInfo, showingReplies and firstReplyIndex are written by
 * async callbacks and read by later calls, so most work waits until a detail load has stored them.
 * Replies are always read back from the repository cache, so most changes end by calling
 * loadReplies to redraw the list.
 */
package com.peltavex.teamup.ui.feed;

import android.net.Uri;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Pair;
import android.view.Menu;

import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.UserMessageException;
import com.peltavex.teamup.checkPrivacy.CheckPrivacy;
import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.common.NetworkConnectivityObserver;
import com.peltavex.teamup.common.TeamUPAnalytics;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.BusInfo;
import com.peltavex.teamup.data.model.CachedFeedReplyInfo;
import com.peltavex.teamup.data.model.EventInfo;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.FeedGroupPin;
import com.peltavex.teamup.data.model.FeedInfo;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.ReplySuccess;
import com.peltavex.teamup.data.model.TagUserInfo;
import com.peltavex.teamup.data.model.error.PrivacyError;
import com.peltavex.teamup.data.model.file.UploadFile;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.AddFeedReply;
import com.peltavex.teamup.domain.GetFeedDetail;
import com.peltavex.teamup.domain.GetFeedLikedUsers;
import com.peltavex.teamup.domain.GetFeedReplyFullContent;
import com.peltavex.teamup.domain.GetFeedUnreadCount;
import com.peltavex.teamup.domain.GetTagFeeds;
import com.peltavex.teamup.domain.GetTagUsers;
import com.peltavex.teamup.domain.RefreshFeedReply;
import com.peltavex.teamup.domain.cloud.CopyFileTo;
import com.peltavex.teamup.domain.cloud.CopyFileToCloud;
import com.peltavex.teamup.domain.mapper.FeedInfoMapper;
import com.peltavex.teamup.domain.model.feed.FeedDetail;
import com.peltavex.teamup.domain.model.feed.FeedLikedUserSimple;
import com.peltavex.teamup.domain.model.feed.FeedReply;
import com.peltavex.teamup.domain.model.tag.TagFeed;
import com.peltavex.teamup.repository.DepartmentRepository;
import com.peltavex.teamup.repository.FeedRepository;
import com.peltavex.teamup.repository.FileRepository;
import com.peltavex.teamup.repository.UserRepository;
import com.peltavex.teamup.ui.post.tag.TagBackgroundColorSpan;
import com.peltavex.teamup.ui.timeline.FeedChangeHelper;
import com.peltavex.teamup.ui.timeline.group.TimeLineGroupState;
import com.peltavex.teamup.ui.timeline.group.TimeLineGroupStateKt;
import com.peltavex.teamup.util.Logger;
import com.peltavex.teamup.util.RxUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.HttpException;

public class FeedPresenter implements FeedContract.Presenter {
    /**
     * Reply page size. It sizes the recent and focused cache queries, is the step
     * loadRepliesBefore grows the window by, and is the minimum tail length for a search anchor in
     * findFirstSearchAppearance.
     */
    public static final int REPLY_NUMBER_PER_PAGE = 10;
    /**
     * Page size for the tag picker lists. A response of exactly this many items is taken to mean
     * more may follow, so paging stays enabled.
     */
    private static final int LOAD_COUNT = 50;
    /**
     * Static, so one value is shared by every presenter instance. It is set in the constructor and
     * after each successful detail load, and read by initPinState and pinFeed.
     */
    public static long currentFeedIndex = 0L;
    /**
     * How near the end of a loaded list the last visible item must be before the next page is
     * requested. With 50 loaded users, a position of 47 (greater than 50 - 4 = 46) triggers a
     * fetch.
     */
    private static final int VISIBLE_THRESHOLD = 4;

    /**
     * Index of the signed-in user. It is compared with author indexes for edit rights, the reply
     * menu, auto tagging, and exit or block events.
     */
    private final long myIndex;
    private FeedInfo feedInfo;
    /**
     * Placeholder until the first detail load replaces it with the loaded group. Its pins,
     * membertype, write and replywrite values drive the menus and permissions.
     */
    private FeedGroupInfo feedGroupInfo;
    /**
     * Latest loaded detail. The constructor seeds it with an empty FeedInfo that carries only the
     * post id, so the first request and the getters have an id to use.
     */
    private FeedDetail feedDetail;
    private FeedContract.View view;
    private FeedRepository feedRepository;
    private FileRepository fileRepository;
    private GetFeedDetail getFeedDetail;
    private GetFeedLikedUsers getFeedLikedUsers;
    private RefreshFeedReply refreshFeedReply;
    private AddFeedReply addFeedReply;
    private GetFeedReplyFullContent getFeedReplyFullContent;
    private GetTagFeeds getTagFeeds;
    private GetTagUsers getTagUsers;
    /**
     * Holds every ordinary request so unsubscribe can cancel them together.
     */
    private CompositeDisposable disposables;
    /**
     * Tag searches are kept in their own set so onTextChanged can cancel only the pending tag
     * lookups without touching other requests.
     */
    private CompositeDisposable tagDisposables;

    /**
     * 답글 관련 viewModel
     */
    private UploadFile replyFile;
    /**
     * Parent reply id for the reply being written; null means a top-level reply.
     */
    private Long parentReplyIndex;
    /**
     * Set in startReplyToReply from the answered reply's user field, so it holds a user index. It
     * is added to the tagged users and written as a leading mention.
     */
    private Long siblingReplyIndex;
    private String siblingReplyAuthor;
    private FileInfo replyFileOnCloud;

    /**
     * Anchor reply id. When set, loadReplies reads every cached reply from this id onward instead
     * of a fixed page, and each load moves it to the first returned reply.
     */
    private Long firstReplyIndex;
    /**
     * Reply to jump to on the next load. The constructor turns the -1 sentinel into null, and
     * loadReplies clears it after one use.
     */
    private Long focusedReplyIndex;
    private Long focusedReplyParentIndex;
    private List<Long> tagUsers;
    private List<Long> tagFeeds;
    /**
     * Maps each tag span in the reply editor to its server markup, "@{user,name}" or "#{feed}".
     * makeContentForServer substitutes these and removeTagIfTextChanged parses them back.
     */
    private Map<TagBackgroundColorSpan, String> tagMap;
    /**
     * Ids of replies whose full content has been loaded. refreshReply reloads these with full
     * content so they do not fall back to the summary.
     */
    private Set<Long> expandedReplies;
    /**
     * The list last handed to the view. Position lookups, anchor moves and scroll targets all work
     * on it; it starts as an immutable empty list.
     */
    private List<FeedReply> showingReplies;
    private List<TagUserInfo> tagUserList;
    private List<TagFeed> tagFeedList;

    private String searchedKeyword;

    /**
     * Regex source compiled on every text change in findUserTag; feedTagPattern below is handled
     * the same way in findFeedTag.
     */
    private String userTagPattern;
    private String feedTagPattern;
    /**
     * One-shot request to scroll to the end. It is cleared after the first load that has no focus
     * target.
     */
    private boolean moveToBottom;
    /**
     * True until the first successful detail load. It selects the loading indicator, the one-time
     * analytics hit, and the harsher error handling that closes the screen.
     */
    private boolean firstFeedLoading;
    /**
     * Guard that keeps likeScrollStateChanged from starting a second liked-user page while one is
     * in flight.
     */
    private boolean likeBeforeLoading;
    private List<FeedLikedUserSimple> feedLikedUserSimples;
    private CopyFileToCloud copyFileToCloud;
    private EventsDispatcher eventsDispatcher;
    private Disposable catchEventDisposable;
    private CheckPrivacy checkPrivacy;
    private GetFeedUnreadCount getUnreadPeopleCount;

    private EstSharedPreference sharedPref;

    private int feedUnreadCount = 0;

    private String currentTagUserName;
    private Long currentTagFeedNumber;
    private boolean isTagUserLoading;
    private boolean isTagFeedLoading;
    /**
     * Start and end offsets in the editor of the tag text being typed, replaced when a candidate
     * is picked. Both stay -1 until a match is found.
     */
    private int tagStartIndex = -1;
    private int tagEndIndex = -1;
    /**
     * Last editor text, kept so cancelReplyUpload can decide whether the post button stays enabled
     * once the attachment is gone.
     */
    private CharSequence currentReplyContent;

    // 코멘트 이동할 때 UI 상에 처음 있는 position
    private Maybe<Integer> scrollPositionMaybe = Maybe.empty();

    private EstDatabase database;
    private EstSharedPreference sharedPreference;

    /**
     * Whether this post is pinned in its group. initPinState sets it from the loaded pins and
     * pinFeed flips it after a successful change.
     */
    private boolean pinStateOn = false;

    /**
     * Set on each markup detail load by comparing the new body with the one held before, then
     * handed to view.loadHtml.
     */
    private boolean htmlChanged;

    FeedPresenter(FeedContract.View view,
            long myIndex,
            long feedId,
            String userTagPattern,
            String feedTagPattern,
            long focusedReplyIndex,
            long focusedReplyParentIndex,
            String searchedKeyword,
            boolean moveToBottom,
            CopyFileToCloud copyFileToCloud,
            FileRepository fileRepository,
            FeedRepository feedRepository,
            UserRepository userRepository,
            DepartmentRepository departmentRepository,
            GetTagUsers getTagUserList,
            EstSharedPreference estSharedPreference,
            EventsDispatcher eventsDispatcher,
            CheckPrivacy checkPrivacy) {

        this.view = view;
        tagUsers = new ArrayList<>();
        tagFeeds = new ArrayList<>();
        tagMap = new HashMap<>();

        database = EstDatabase.getDatabase();
        sharedPreference = EstSharedPreference.getInstance();

        firstFeedLoading = true;
        this.userTagPattern = userTagPattern;
        this.feedTagPattern = feedTagPattern;
        feedGroupInfo = new FeedGroupInfo();

        feedLikedUserSimples = new ArrayList<>();
        tagUserList = new ArrayList<>();
        tagFeedList = new ArrayList<>();

        sharedPref = estSharedPreference;

        this.myIndex = myIndex;

        // Seeded with an empty detail so getFeedId and refreshFeedDetail have the post id before
        // any server response.
        feedDetail = new FeedDetail(new FeedInfo(), "", "", "", CollectionsKt.emptyList(),
                CollectionsKt.emptyList());
        feedDetail.getFeedInfo().feed = feedId;
        FeedPresenter.currentFeedIndex = feedDetail.getFeedInfo().feed;

        this.feedRepository = feedRepository;
        this.fileRepository = fileRepository;

        // These use cases are built here from the repositories; getTagUsers is the one taken from
        // the caller.
        getFeedDetail = new GetFeedDetail(this.feedRepository, userRepository);
        getFeedLikedUsers = new GetFeedLikedUsers(this.feedRepository, userRepository);
        refreshFeedReply =
                new RefreshFeedReply(this.feedRepository, userRepository, departmentRepository);
        addFeedReply = new AddFeedReply(this.feedRepository, userRepository, departmentRepository);
        getFeedReplyFullContent =
                new GetFeedReplyFullContent(this.feedRepository, userRepository,
                        departmentRepository);
        getTagFeeds = new GetTagFeeds(this.feedRepository, userRepository);
        getTagUsers = getTagUserList;

        disposables = new CompositeDisposable();
        tagDisposables = new CompositeDisposable();

        replyFile = null;
        // The -1 sentinel becomes null so loadReplies falls through to the anchor or recent query;
        // focusedReplyParentIndex uses the same rule.
        this.focusedReplyIndex = focusedReplyIndex != -1L ? focusedReplyIndex : null;
        this.focusedReplyParentIndex = focusedReplyParentIndex != -1L ? focusedReplyParentIndex : null;

        expandedReplies = new HashSet<>();
        showingReplies = Collections.emptyList();

        this.searchedKeyword = searchedKeyword;
        this.moveToBottom = moveToBottom;
        this.copyFileToCloud = copyFileToCloud;

        getUnreadPeopleCount = new GetFeedUnreadCount(feedRepository);
        this.eventsDispatcher = eventsDispatcher;
        this.checkPrivacy = checkPrivacy;

        // A separate FeedInfo carrying only the id. The methods below read the post through
        // feedDetail instead.
        feedInfo = new FeedInfo();
        feedInfo.feed = feedId;
        FeedPresenter.currentFeedIndex = feedInfo.feed;
    }

    @Override
    public void subscribe() {
        // Starts the first load. Events go to view.catchEvent on the main thread rather than
        // straight to this presenter's catchEvent.
        refreshFeedDetail();
        catchEventDisposable = eventsDispatcher.getEventStream()
                .compose(RxUtil.applyObservableIOToMainThreadSchedulers())
                .subscribe(view::catchEvent, Throwable::printStackTrace);
    }

    @Override
    public void unsubscribe() {
        // clear disposes the held requests but keeps both containers usable, so a later subscribe
        // can add to them again.
        disposables.clear();
        tagDisposables.clear();

        if (catchEventDisposable != null) {
            catchEventDisposable.dispose();
        }
    }

    /**
     * 피드 내용을 받아와서 setFeedLayout으로 뿌려주는 역할
     */
    private void refreshFeedDetail() {
        // With the build flag off, the unread count is hidden here and loadUnreadCount returns
        // early.
        if (!BuildConfig.SHOW_UNREAD_PEOPLE) {
            view.hideUnreadPeopleCount();
        }

        // 처음 Loading중일 때 실행된다
        if (firstFeedLoading) {
            view.showLoadingIndicator();
        }

        // Requests the detail by the held team and post id plus the search keyword. The post, its
        // reply infos and the reply users then go to processFeedDetail, and the chain continues
        // with the same detail.
        Disposable refreshFeedDisposable = getFeedDetail
                .execute(new GetFeedDetail.Param(feedDetail.getFeedInfo().team,
                        feedDetail.getFeedInfo().feed,
                        searchedKeyword))
                .flatMap(feedDetail -> feedRepository
                        .processFeedDetail(feedDetail.getFeedInfo(), CollectionsKt
                                        .map(feedDetail.getFeedReplyUsers(),
                                                FeedReply::getFeedReplyInfo),
                                CollectionsKt
                                        .map(feedDetail.getFeedReplyUsers(),
                                                FeedReply::getUserInfo))
                        .toSingle(() -> feedDetail))
                .doOnSuccess(feedDetail -> {
                    FeedInfo feedInfo = feedDetail.getFeedInfo();
                    removeNotification(feedInfo.feed);
                    notifyByFeedChangeHelper(feedInfo.feed);
                    // Markup 일 경우만 HTML 변경 여부를 확인
                    if (feedInfo.type == FeedInfo.TYPE_MARKUP) {
                        // Compared against the body held before this.feedDetail is replaced in the
                        // subscriber, so it tells whether the new markup differs from what is
                        // already shown.
                        htmlChanged =
                                !this.feedDetail.getFeedInfo().bodyContent.equals(feedInfo.bodyContent);
                    }
                })
                .flatMap(feedDetail -> {
                    FeedInfo feedInfo = feedDetail.getFeedInfo();
                    FeedInfoMapper.INSTANCE.map(Collections.singletonList(feedInfo));
                    // A failed group lookup falls back to a default group built from the post, so
                    // the detail still shows.
                    return feedRepository.getFeedGroupWithPins(feedInfo.feedgroup)
                            .onErrorReturnItem(FeedGroupInfo.defaultFromFeed(feedInfo))
                            .map(feedGroupInfo -> Pair.create(feedDetail, feedGroupInfo));
                })
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doOnEvent((feedDetailFeedGroupInfoPair, throwable) -> EventBus.getDefault()
                        .post(BusInfo.createReadFeed(feedDetail.getFeedInfo().feed)))
                .doOnSuccess(
                        feedDetailFeedGroupInfoPair -> feedLikedUserSimples = feedDetailFeedGroupInfoPair.first
                                .getFeedLikedUserSimples())
                .subscribe(feedDetailFeedGroupInfoPair -> {
                    FeedDetail feedDetail = feedDetailFeedGroupInfoPair.first;
                    FeedInfo feedInfo = feedDetail.getFeedInfo();
                    // The search anchor is computed only while firstReplyIndex is still null, so
                    // later reloads keep the anchor already in use.
                    if (firstReplyIndex == null && searchedKeyword != null) {
                        // start the reply list at the first reply that contains the search keyword
                        firstReplyIndex = findFirstSearchAppearance(feedDetail.getFeedReplyUsers());
                    }
                    view.hideLoadingIndicator();
                    // The detail and group must be stored before the calls below, because
                    // setMenuVisible, loadReplies, initPinState and loadUnreadCount all read these
                    // fields.
                    this.feedDetail = feedDetail;
                    feedGroupInfo = feedDetailFeedGroupInfoPair.second;
                    currentFeedIndex = feedInfo.feed;

                    setMenuVisible(feedGroupInfo);
                    setFeedLayout(feedDetail, feedGroupInfo);
                    showLikes();
                    loadReplies();
                    initPinState();

                    // A group whose state is NON_SUBSCRIBE puts the screen in watch mode, and
                    // watch mode hides the bookmark button.
                    boolean isWatchMode = TimeLineGroupStateKt.decisionGroupState(feedGroupInfo)
                            == TimeLineGroupState.NON_SUBSCRIBE;
                    view.setWatchMode(isWatchMode);

                    if (isWatchMode) {
                        view.setBookmarkVisible(false);
                    } else {
                        view.setBookmarkVisible(true);
                    }

                    view.invalidateOptionsMenu();

                    // The flag is cleared only here, so the screen analytics hit is sent once per
                    // presenter, after the first successful load.
                    if (firstFeedLoading) {
                        firstFeedLoading = false;
                        TeamUPAnalytics.sendFeedScreenHit();
                    }

                    loadUnreadCount();
                }, this::handleLoadFeedError);

        disposables.add(refreshFeedDisposable);
    }

    // 로컬에 핀 설정되어있는지 체크하는 함수, pins에 핀 설정한 피드의 id들이 담겨있음
    private void initPinState() {
        // Resets first, then looks for a pin whose post index equals the static currentFeedIndex,
        // which the subscriber has just set to this post.
        pinStateOn = false;
        for (FeedGroupPin pin : feedGroupInfo.pins) {
            if (pin.feedIdx == currentFeedIndex) {
                pinStateOn = true;
                break;
            }
        }
    }

    @Override
    public void showMenuFeedPin(Menu menu) {
        // Only admins see a pin item. A pinned post shows the unpin variant, others the pin
        // variant.
        if (feedGroupInfo.membertype == FeedGroupInfo.MEMBER_TYPE_ADMIN) {
            if (pinStateOn) view.showMenuFeedPinOff(menu);
            else view.showMenuFeedPinOn(menu);
        }
    }

    @Override
    public void onClickPin(boolean state) {
        // The second argument is true once the loaded group already holds three or more pins.
        view.showPinFeedAlert(state, feedGroupInfo.pins.size() >= 3);
    }

    private void loadUnreadCount() {
        if (!BuildConfig.SHOW_UNREAD_PEOPLE)
            return;

        FeedInfo feedInfo = feedDetail.getFeedInfo();
        // Uses the group id from the loaded feedGroupInfo and the post author. The count is kept
        // in feedUnreadCount and shown.
        final Disposable unreadPeopleCount = getUnreadPeopleCount
                .execute(
                        new GetFeedUnreadCount.Params(feedInfo.team, feedInfo.feed, feedGroupInfo.feedgroup,
                                feedInfo.user))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doOnSuccess(result -> feedUnreadCount = result)
                .subscribe(result -> view.updateUnreadPeopleCount(result), this::handleError);
        disposables.add(unreadPeopleCount);
    }

    private void notifyByFeedChangeHelper(long feedId) {
        // Loads a lightweight copy of the post and hands it to FeedChangeHelper so other screens
        // holding the post get its current content.
        final Disposable cacheDisposable = feedRepository.getLightWeightFeed(feedId)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(FeedChangeHelper::updateFeedContent, Throwable::printStackTrace);
        disposables.add(cacheDisposable);
    }

    //현재 보여지는 피드가 last noti와 같으면 noti를 지워준다. 또한, 이 피드의 watch notification을 지워준다.
    private void removeNotification(final long feedId) {
        // Runs on a new plain thread rather than an Rx scheduler. The stored last notification is
        // cleared only when it belongs to this post; the watch notification is removed in every
        // case.
        new Thread(() -> {
            if (database.getLastFeedNoti() == feedId) {
                database.removeLastFeedNoti();
                view.removeNormalNotification();
            }
            view.removeWatchNotification(feedId);
        }).start();
    }

    private void setMenuVisible(FeedGroupInfo feedGroupInfo) {
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        // Replying is allowed when the group's replywrite flag is 1.
        view.changeReplyPermission(feedInfo.team, feedGroupInfo.replywrite == 1);

        boolean showEditMenu = false;
        boolean showDeleteMenu = false;

        // Edit needs both group write permission and authorship of the post; delete follows the
        // server's removable flag alone.
        if (feedGroupInfo.write == 1) {
            if (feedInfo.user == myIndex) {
                showEditMenu = true;
            }
        }

        if (feedInfo.removable == 1) {
            showDeleteMenu = true;
        }
        view.showMenu(showEditMenu, showDeleteMenu);
    }

    private void refreshFeedGroup(final long feedGroupId) {
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        // Used for group config events. It copies the new group name into the held post and
        // redraws the layout with the new group, but feedGroupInfo itself is not replaced.
        Disposable getFeedGroupDisposable = feedRepository.getFeedGroup(feedGroupId)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(newFeedGroupInfo -> {
                    feedInfo.groupname = newFeedGroupInfo.groupname;
                    setFeedLayout(feedDetail, newFeedGroupInfo);
                }, Throwable::printStackTrace);
        disposables.add(getFeedGroupDisposable);
    }

    /**
     * 멤버 답글삭제, 답글삭제
     */
    @Override
    public void deleteReply(FeedReply reply) {
        view.showLoadingIndicator();
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        // Deletes, then reads the new reply count. The anchor is adjusted before loadReplies so
        // the reload does not start from a deleted id.
        final Disposable deleteReplyDisposable =
                feedRepository.deleteReply(feedInfo.feed, reply.getFeedReplyInfo().reply)
                        .andThen(feedRepository.getFeedReplyCount(feedInfo.feed))
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribe(replyCount -> {
                            view.hideLoadingIndicator();
                            changeFirstReplyIndexWhenReplyDeleted(reply.getFeedReplyInfo().reply);
                            showReplyCount(replyCount);
                            loadReplies();
                        }, throwable -> {
                            throwable.printStackTrace();
                            handleError(throwable);
                            view.hideLoadingIndicator();
                        });
        disposables.add(deleteReplyDisposable);
    }

    /**
     * Keeps the anchor on a reply that will still be in the list. If the deleted reply is the
     * anchor, a successor is chosen. If it is the reply at position 1, a child of the anchor, and
     * the anchor is already marked deleted, the anchor moves on. With [A deleted, B child of A, C
     * top-level], deleting B moves the anchor to C. If C were also a child of A, the anchor stays
     * on A; with only A and B shown, it becomes null.
     */
    private void changeFirstReplyIndexWhenReplyDeleted(long deletedReplyFeedId) {
        if (firstReplyIndex == null) {
            return;
        }
        if (deletedReplyFeedId == firstReplyIndex) {
            firstReplyIndex = nextReplyIndexWhenFirstDeleted();
        } else {
            Integer position = findReplyPosition(deletedReplyFeedId);
            if (position == null) {
                return;
            }
            if (position == 1 && showingReplies.get(position).getFeedReplyInfo().parent == firstReplyIndex) {
                if (showingReplies.get(position - 1).getFeedReplyInfo().isDeleted()) {
                    if (showingReplies.size() > 2) {
                        FeedReply next = showingReplies.get(2);
                        if (next.getFeedReplyInfo().parent != firstReplyIndex) {
                            firstReplyIndex = next.getFeedReplyInfo().reply;
                        }
                    } else {
                        firstReplyIndex = null;
                    }
                }
            }
        }
    }

    /**
     * Works on the list as it was before the deletion. If the first reply is a child, or the
     * second reply is not its child, the second reply becomes the anchor. If the second is the
     * first's child, the first id is kept, so the list still opens at that parent followed by its
     * child. With fewer than two replies it returns null, and loading falls back to the focused or
     * recent query.
     */
    private Long nextReplyIndexWhenFirstDeleted() {
        if (showingReplies.size() > 1) {
            FeedReply firstReply = showingReplies.get(0);
            FeedReply secondReply = showingReplies.get(1);
            if (firstReply.getFeedReplyInfo().hasParent()) {
                return secondReply.getFeedReplyInfo().reply;
            } else if (secondReply.getFeedReplyInfo().parent
                    != firstReply.getFeedReplyInfo().reply) {
                return secondReply.getFeedReplyInfo().reply;
            } else {
                return firstReply.getFeedReplyInfo().reply;
            }
        } else {
            return null;
        }
    }

    /**
     * 멤버 답글수정
     */
    @Override
    public void editReply(FeedReply reply) {
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        // A summarized reply is fetched in full before editing, and its id is recorded as expanded
        // so later refreshes keep the full text.
        if (reply.getFeedReplyInfo().isContentSummarized()) {
            view.showLoadingIndicator();
            Disposable getFullDisposable = getFeedReplyFullContent.execute(
                    new GetFeedReplyFullContent.Param(feedInfo.feed, feedInfo.team,
                            reply.getFeedReplyInfo().reply))
                    .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                    .subscribe(newReply -> {
                        expandedReplies.add(reply.getFeedReplyInfo().reply);
                        view.showEditReplyActivity(feedInfo, newReply);
                        view.hideLoadingIndicator();
                    }, throwable -> {
                        throwable.printStackTrace();
                        handleError(throwable);
                        view.hideLoadingIndicator();
                    });
            disposables.add(getFullDisposable);
        } else {
            view.showEditReplyActivity(feedInfo, reply);
        }
    }

    /**
     * 멤버 답글 메뉴 클릭
     */
    @Override
    public void replyMenu(FeedReply reply) {
        // Editing needs both reply permission in the group and authorship of the reply; deleting
        // follows the reply's removable flag.
        boolean canWrite = feedGroupInfo.replywrite == 1
                && reply.getFeedReplyInfo().user == myIndex;
        view.showReplyDialog(reply, canWrite,
                reply.getFeedReplyInfo().removable == 1);
    }

    /**
     * 게시물 BookMark 버튼 이벤트
     */
    @Override
    public void clickFeedBookmark() {
        // The button is disabled before the request; only the error path of toggleFeedBookmark
        // enables it again.
        view.setBookmarkEnabled(false);
        toggleFeedBookmark();
    }

    /**
     * 북마크 toggle
     */
    @Override
    public void toggleFeedBookmark() {
        view.showLoadingIndicator();
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        // Requests the opposite of the current state. The map runs after the scheduler switch, so
        // the new bookmark number is written to the held post and broadcast on the main thread.
        final Disposable toggleBookmarkDisposable =
                feedRepository.changeFeedBookmark(feedInfo.team, feedInfo.feed,
                        !feedInfo.isBookmarking())
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .map(bookmarkNumber -> {
                            feedInfo.bookmark = bookmarkNumber.bookmark.intValue();
                            FeedChangeHelper.updateFeedBookmark(feedInfo);
                            return feedInfo.isBookmarking();
                        }).subscribe(bookmarkState -> {
                    view.setBookmarkStateUI(bookmarkState);
                    view.hideLoadingIndicator();
                    view.showBookmarkAlert(feedInfo.isBookmarking());
                }, throwable -> {
                    throwable.printStackTrace();
                    handleError(throwable);
                    view.setBookmarkEnabled(true);
                    view.hideLoadingIndicator();
                });
        disposables.add(toggleBookmarkDisposable);
    }

    /**
     *  답글 등록 확인
     */
    @Override
    public void checkAndPostReply(String contents, Editable postEditable) {
        // Blank text is accepted only when a file is attached. The check uses the plain text,
        // while the Editable is what gets converted for posting.
        if (contents.trim().length() == 0 && !hasFileOnReply()) {
            view.showNoContentError();
        } else {
            String postString = makeContentForServer(postEditable);
            postReply(postString);
        }
    }

    /**
     * 서버 전송용 텍스트 만들기
     * Editable 타입으로 멤버명을 하이퍼링크에 스펙스 형태의 치환
     */
    private String makeContentForServer(Editable postEditable) {
        // Works on a copy so replacing tag spans does not change the editor content.
        SpannableStringBuilder ssb = new SpannableStringBuilder(postEditable);
        TagBackgroundColorSpan[] tagSpans =
                ssb.getSpans(0, ssb.length(), TagBackgroundColorSpan.class);

        String postString;

        // 파일 첨부만 있을 경우 [파일]을 붙일 수 있도록
        if (postEditable.toString().trim().length() == 0 && hasFileOnReply()
                && siblingReplyIndex == null) {
            postString = String.format("[%s]", view.getStringWithId(R.string.attach_file));
        }
        // postEditable이 존재하고 스펙이 존재하는 경우 ==> Editable to String 변환
        // ssb : 인자로 넘어온 값
        else if (tagSpans.length > 0) {
            // Spans are queried again after each replacement because replacing text shifts the
            // offsets; the first span returned is replaced each time until none are left. For
            // example, "Hi Kim" with a span on "Kim" mapped to "@{7,Kim}" becomes "Hi @{7,Kim}".
            for (; tagSpans.length > 0; tagSpans =
                    ssb.getSpans(0, ssb.length(), TagBackgroundColorSpan.class)) {
                int start = ssb.getSpanStart(tagSpans[0]);
                int end = ssb.getSpanEnd(tagSpans[0]);
                ssb.replace(start, end, tagMap.get(tagSpans[0]));
                ssb.removeSpan(tagSpans[0]);
            }
            postString = ssb.toString();
        } else {
            postString = postEditable.toString();
        }

        // 답글 대상 작성자 태그를 앞에 붙인다
        if (siblingReplyIndex != null) {
            // Mention of the answered author. With siblingReplyIndex 42 and author Lee, "thanks"
            // becomes "@{42,Lee} thanks".
            postString = "@{" + siblingReplyIndex + "," + siblingReplyAuthor + "} " + postString;
        }
        return postString;
    }

    /**
     * 답글 등록
    */
    private void postReply(String postString) {

        // The post button stays disabled until the request ends or the loading dialog is
        // cancelled.
        view.setReplyPostEnabled(false);

        // The privacy check must complete before the reply is posted; if it fails with
        // PrivacyError, a dedicated message is shown.
        final Disposable postReplyDisposable = checkPrivacy
                .execute(new CheckPrivacy.Param(postString))
                .andThen(postReplySingle(postString))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(postResult -> {
                    // The scroll target must be computed before cancelReplyParent clears
                    // parentReplyIndex. A top-level reply targets size + 1, past the end, which
                    // scrolls to the last item. A child reply targets its parent's last shown
                    // child + 2, so a last child at index 4 gives 6. If no child is shown, there
                    // is no target.
                    Integer focusPosition = null;
                    if (parentReplyIndex == null) {
                        focusPosition = showingReplies.size() + 1;
                    } else {
                        Integer lastChildPosition = lastChildPosition(parentReplyIndex);
                        if (lastChildPosition != null) {
                            focusPosition = lastChildPosition + 2;
                        }
                    }
                    // 답글창 초기화에 필요한 함수들
                    cancelReplyParent();
                    cancelReplyUpload();

                    // 답글 등록 이벤트를 기록하는 라인
                    TeamUPAnalytics.sendReplyEventHit(feedDetail.getFeedInfo().team);

                    if (focusPosition == null) {
                        scrollPositionMaybe = Maybe.empty();
                    } else {
                        scrollPositionMaybe = Maybe.just(focusPosition);
                    }

                    ReplySuccess replySuccess = postResult.success;
                    view.onPostReplySuccess();
                    // Marks the new reply as the focus, so the reload triggered below shows the
                    // list focused on it.
                    focusedReplyIndex = replySuccess.reply;

                    getReplyFromServerAndAddToView(replySuccess.reply);
                    // Tags are cleared only after success, so a failed post keeps the chosen tags
                    // for a retry.
                    clearTags();

                    if (postResult.alert != null) {
                        view.showSnackbar(postResult.alert);
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    view.hideLoadingIndicator();
                    if (throwable instanceof IOException) {
                        view.showNetworkError();
                    } else if (throwable instanceof HttpException) {
                        switch (((HttpException) throwable).code()) {
                            case 410: //REMOVED_REPLY
                                cancelReplyParent();
                                view.showParentReplyDeletedDialog();
                                break;
                            case 403: //PERMISSION
                                view.showPermissionDeniedErrorMsg();
                                break;
                            case 413: //CONTENT TOO LONG
                                view.showContentTooLongError();
                                break;
                        }
                    } else if (throwable instanceof UserMessageException) {
                        view.showErrorMessage(((UserMessageException) throwable));
                    } else if (throwable instanceof PrivacyError) {
                        view.showErrorMessage(R.string.can_not_write_with_privacy);
                    } else {
                        handleError(throwable);
                    }
                    view.setReplyPostEnabled(true);
                });
        // Cancelling the loading dialog disposes the post request and enables the button again.
        view.showLoadingIndicator(dialog -> {
            postReplyDisposable.dispose();
            view.setReplyPostEnabled(true);
        });
        disposables.add(postReplyDisposable);
    }


    /**
     * Empties the tagged user and post ids together with the span map, keeping all three in step.
     */
    private void clearTags() {
        tagUsers.clear();
        tagFeeds.clear();
        tagMap.clear();
    }

    /**
     * 답글 등록 처리 결과
     */
    private Single<PostReplyResult> postReplySingle(final String postString) {
        // Works on a copy so the answered author is added only to this request and not to
        // tagUsers.
        List<Long> postTagUsers = new ArrayList<>(tagUsers);
        if (siblingReplyIndex != null) {
            postTagUsers.add(siblingReplyIndex);
        }
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        // With an attachment, the file is uploaded or taken from the cloud pick first, and its id
        // goes with the reply. An alert text is added when the file's DRM state is NOT_APPLIED.
        if (hasFileOnReply()) {
            return uploadFile().flatMap(fileInfo -> {
                return feedRepository.postReply(feedInfo.feed, postString, postTagUsers, tagFeeds,
                        parentReplyIndex, fileInfo.id).map(replySuccess -> {
                    String alert = null;
                    if (fileInfo.getDrmState() == FileInfo.DrmState.NOT_APPLIED) {
                        alert = view.getStringWithId(R.string.file_drm_not_applied);
                    }
                    return new PostReplyResult(replySuccess, alert);
                });
            });
        } else {
            return feedRepository
                    .postReply(feedInfo.feed, postString, postTagUsers, tagFeeds, parentReplyIndex,
                            null).map(replySuccess -> new PostReplyResult(replySuccess, null));
        }
    }

    private boolean hasFileOnReply() {
        return replyFile != null || replyFileOnCloud != null;
    }

    private Single<FileInfo> uploadFile() {
        // A local file is uploaded to the team's stash using its path and MIME type; a cloud file
        // is used as already stored.
        if (replyFile != null) {
            FeedInfo feedInfo = feedDetail.getFeedInfo();
            return fileRepository.uploadOnStash(feedInfo.team, replyFile.uploadPath(),
                    replyFile.mimeType());
        } else {
            return Single.just(replyFileOnCloud);
        }
    }

    @Override
    public void uploadToMyStorage(FileInfo fileInfo, boolean forwardToSomeone) {
        FeedInfo feedInfo = feedDetail.getFeedInfo();

        List<FileInfo> files = new ArrayList<>();
        files.add(fileInfo);

        CopyFileTo.Params param = createFeedFileParams(feedInfo.team, feedInfo.feedgroup, files);
        view.copyFileToCloud(param, files, forwardToSomeone, false, true);
    }

    /**
     * Builds one FeedFileParam for the group. The last three Params arguments are left null.
     */
    private CopyFileTo.Params createFeedFileParams(long targetTeam, long feedGroup,
            List<FileInfo> files) {
        List<CopyFileTo.FeedFileParam> feedFiles = new ArrayList<>();
        feedFiles.add(new CopyFileTo.FeedFileParam(feedGroup, files));

        return new CopyFileTo.Params(targetTeam, feedFiles, null, null, null);
    }

    /**
     * 좋아요 toggle
     */
    @Override
    public void toggleFeedLike() {
        // The like area stays unclickable under a non-cancelable indicator until the request ends,
        // so taps cannot overlap.
        view.setHeaderLikeContainerClickable(false);
        view.showNonCancelableLoadingIndicator();
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        // liked == 0 means the request adds a like. The first page of liked users is then fetched
        // again to get the new total and liked flag.
        final Disposable toggleFeedLikeDisposable =
                feedRepository.changeFeedLike(feedInfo.feed, feedInfo.liked == 0)
                        .andThen(getFeedLikedUsers
                                .execute(
                                        new GetFeedLikedUsers.Param(feedInfo.team, feedInfo.feed, 50,
                                                null))
                        )
                        .doOnSuccess(feedLikedUserInfo -> feedLikedUserSimples =
                                feedLikedUserInfo.getFeedLikedUserSimples())
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribe(feedLikedUserInfo -> {
                            // Totals from the server overwrite the held post before
                            // FeedChangeHelper broadcasts it.
                            feedInfo.likecount = feedLikedUserInfo.getTotal();
                            feedInfo.liked = feedLikedUserInfo.getLiked();
                            FeedChangeHelper.updateFeedLike(feedInfo);
                            view.hideLoadingIndicator();
                            view.setHeaderLikeContainerClickable(true);
                            showLikes();
                            view.showLikeSate(feedInfo.likecount, feedInfo.liked == 1);
                        }, throwable -> {
                            throwable.printStackTrace();
                            handleError(throwable);
                            view.hideLoadingIndicator();
                            view.setHeaderLikeContainerClickable(true);
                        });
        disposables.add(toggleFeedLikeDisposable);
    }

    /**
     * 멤버 게시물삭제
     */
    @Override
    public void onDeleteFeed() {
        // Posts with a vote get a different delete confirmation.
        if (feedDetail.getFeedInfo().vote != null) {
            view.showVoteDeleteConfirmDialog();
        } else {
            view.showFeedDeleteConfirmDialog();
        }
    }

    @Override
    public void deleteFeed() {
        view.showLoadingIndicator();
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        final Disposable deleteDisposable = feedRepository.deleteFeed(feedInfo.feed)
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribe(() -> {

                    // 게시물 삭제 이벤트를 기록하는 라인
                    TeamUPAnalytics.sendDeleteFeedEventHit();
                    view.hideLoadingIndicator();
                    FeedChangeHelper.deleteFeed(feedInfo.feed);
                    // For a vote post the screen stays open with a completion dialog; other posts
                    // close the screen.
                    if (feedInfo.vote != null) {
                        view.showVoteDeleteCompleteDialog();
                    } else {
                        view.finish();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    handleError(throwable);
                    view.hideLoadingIndicator();
                });
        disposables.add(deleteDisposable);
    }

    @Override
    public void loadLikesBefore() {
        // The current list size is passed as the last argument and results are appended. The flag
        // is cleared on both outcomes so scrolling can trigger the next page.
        likeBeforeLoading = true;
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        Disposable getLikesBeforeDisposable = getFeedLikedUsers
                .execute(new GetFeedLikedUsers.Param(feedInfo.team, feedInfo.feed, 50,
                        (long) feedLikedUserSimples.size()))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(feedLikedUserInfo -> {
                    feedLikedUserSimples.addAll(feedLikedUserInfo.getFeedLikedUserSimples());
                    likeBeforeLoading = false;
                    showLikes();
                }, throwable -> {
                    throwable.printStackTrace();
                    likeBeforeLoading = false;
                });
        disposables.add(getLikesBeforeDisposable);
    }

    @Override
    public void loadNextTagUsers(int lastVisibleItem) {
        // Skips while a fetch runs. Otherwise it fetches once the last visible item passes the
        // threshold: with 50 users, position 47 requests offset 50.
        if (!isTagUserLoading) {
            if (lastVisibleItem > tagUserList.size() - FeedPresenter.VISIBLE_THRESHOLD) {
                isTagUserLoading = true;
                getTagUsers(tagUserList.size());
            }
        }
    }

    /**
     * 태그할 멤버 목록 조회
     */
    private void getTagUsers(int offset) {
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        // sortedBy on joined == 0 puts entries with joined != 0 first, because false sorts before
        // true, and keeps their order otherwise.
        Disposable disposable = getTagUsers
                .execute(new GetTagUsers.Param(feedInfo.team,
                        feedInfo.feedgroup, FeedPresenter.LOAD_COUNT,
                        offset,
                        currentTagUserName))
                .map(tagUserInfos -> CollectionsKt.sortedBy(tagUserInfos,
                        tagUserInfo -> tagUserInfo.joined == 0))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(tagUserInfos -> {
                    // Offset 0 is a new search, so the list is replaced; other offsets append.
                    // Only a full page of LOAD_COUNT clears isTagUserLoading. A shorter page
                    // leaves it unchanged, which after a scroll-triggered fetch keeps further
                    // paging off.
                    if (offset == 0) {
                        tagUserList.clear();
                        tagUserList.addAll(tagUserInfos);
                        view.onFirstGetTagUsersSuccess(tagUserInfos, currentTagUserName);
                        if (tagUserInfos.size() == FeedPresenter.LOAD_COUNT) {
                            isTagUserLoading = false;
                        }
                    } else {
                        tagUserList.addAll(tagUserInfos);
                        view.onGetTagUsersSuccess(tagUserInfos);
                        if (tagUserInfos.size() == FeedPresenter.LOAD_COUNT) {
                            isTagUserLoading = false;
                        }
                    }
                }, Throwable::printStackTrace);

        tagDisposables.add(disposable);
    }

    @Override
    public void loadNextTagFeed(int lastVisibleItem) {
        if (!isTagFeedLoading) {
            if (lastVisibleItem > tagFeedList.size() - FeedPresenter.VISIBLE_THRESHOLD) {
                isTagFeedLoading = true;
                getTagFeed(tagFeedList.size());
            }
        }
    }

    /**
     * 태그할 게시물 목록 조회
     */
    private void getTagFeed(int offset) {
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        // Same paging rules as getTagUsers. On later pages the view receives the whole accumulated
        // list rather than just the new page.
        Disposable disposable = getTagFeeds
                .execute(new GetTagFeeds.Param(feedInfo.team, FeedPresenter.LOAD_COUNT,
                        offset, currentTagFeedNumber))
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(tagFeedInfos -> {
                    if (offset == 0) {
                        tagFeedList.clear();
                        tagFeedList.addAll(tagFeedInfos);
                        view.onFirstGetTagFeedSuccess(tagFeedList, String.valueOf(currentTagFeedNumber));
                        if (tagFeedInfos.size() == FeedPresenter.LOAD_COUNT) {
                            isTagFeedLoading = false;
                        }
                    } else {
                        tagFeedList.addAll(tagFeedInfos);
                        view.onGetTagFeedsSuccess(tagFeedList);
                        if (tagFeedInfos.size() == FeedPresenter.LOAD_COUNT) {
                            isTagFeedLoading = false;
                        }
                    }
                }, Throwable::printStackTrace);
        tagDisposables.add(disposable);
    }

    /**
     * ReplyIdx에 해당하는 답글을 서버에서 가져와서 추가하는 함수
     */
    private void getReplyFromServerAndAddToView(long replyIndex) {
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        // Loads the one reply into the cache, then the reply count. loadReplies runs on failure
        // too, so whatever is already cached is still shown.
        final Disposable addFeedReplyDisposable =
                addFeedReply.execute(new AddFeedReply.Param(feedInfo.team, feedInfo.feed, replyIndex))
                        .andThen(feedRepository.getFeedReplyCount(feedInfo.feed))
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribe(replyCount -> {
                            showReplyCount(replyCount);
                            loadReplies();
                            view.hideLoadingIndicator();
                        }, throwable -> {
                            throwable.printStackTrace();
                            handleError(throwable);
                            view.hideLoadingIndicator();
                            loadReplies();
                        });
        disposables.add(addFeedReplyDisposable);
    }

    private void refreshReply(long replyIndex) {
        // Expanded replies are reloaded with full content so they stay expanded; the rest are
        // refreshed with the full-content flag false.
        if (expandedReplies.contains(replyIndex)) {
            loadReplyFullContent(replyIndex);
        } else {
            FeedInfo feedInfo = feedDetail.getFeedInfo();
            final Disposable refreshReplyDisposable =
                    refreshFeedReply.execute(
                            new RefreshFeedReply.Param(feedInfo.team, feedInfo.feed, replyIndex,
                                    false))
                            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                            .subscribe(this::loadReplies, Throwable::printStackTrace);
            disposables.add(refreshReplyDisposable);
        }
    }

    /**
     * 피드의 본문 처리 로직
     */
    @Override
    public void insertHttpOnLink(FeedInfo feedInfo, String keyword) {
        // Parsing runs on the computation scheduler; the string edits and view update run on the
        // main thread.
        Disposable processBodyDisposable = Observable.just(feedInfo.bodyContent)
                .map(this::injectUrlProtocol)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map(document ->
                        document.toString()
                                .replaceAll("&nbsp;&nbsp;", "\\&nbsp; ")
                                .replaceAll("&nbsp;([^ \t])", " $1"))
                .map(html -> {
                    if (keyword != null) {
                        // Pattern.quote makes the keyword match literally, and quoteReplacement
                        // keeps "$" or "\" in it from being read as group references. Each exact,
                        // case-sensitive occurrence is wrapped in a highlight font tag.
                        String trimmedKeyword = Pattern.quote(keyword);
                        return html.replaceAll(trimmedKeyword,
                                Matcher.quoteReplacement(
                                        "<font style=\"background-color:#FFDE7F;font-size:100%\">" + keyword
                                                + "</font>"));
                    } else {
                        return html;
                    }
                })
                .doOnNext(html -> feedInfo.html = html)
                .subscribe(html -> view.loadHtml(feedInfo, html, htmlChanged),
                        Throwable::printStackTrace);
        disposables.add(processBodyDisposable);
    }

    private Document injectUrlProtocol(String html) {
        // The body fragment is wrapped in a full document before parsing. Paragraphs and anchors
        // are selected, but only anchors are changed.
        Document doc = Jsoup.parse("<html><head></head><body>" + html + "</body></html>");
        Elements elements = doc.body().select("p,a");
        for (Element el : elements) {
            if (el.tagName().equals("a")) {
                String link = el.attr("href");
                String scheme = link.toLowerCase(Locale.ROOT);
                if (!scheme.startsWith("http://") && !scheme.startsWith("https://") && !scheme
                        .startsWith("rtsp://") && !scheme.startsWith("mailto:") && !link.startsWith("#")) {
                    el.attr("href", "http://" + link);
                }
            }
        }
        return doc;
    }

    @Override
    public void onUserClick(TagUserInfo tagUserInfo, TagBackgroundColorSpan tagBackgroundColorSpan) {
        // Replaces the typed range from tagStartIndex to tagEndIndex with the name under the tag
        // span. For user 7 named Kim, the markup "@{7,Kim}" is stored for that span.
        view.setUserTagViewVisibility(false);
        SpannableString nameSpan =
                new SpannableString(tagUserInfo.name);
        nameSpan.setSpan(tagBackgroundColorSpan, 0, nameSpan.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.replaceTagStrToSpannable(tagStartIndex, tagEndIndex, nameSpan);
        tagUsers.add(tagUserInfo.user);
        tagMap.put(tagBackgroundColorSpan,
                "@{" + tagUserInfo.user + ","
                        + tagUserInfo.name + "}");
    }

    @Override
    public void onFeedClick(TagFeed tagFeed, TagBackgroundColorSpan tagBackgroundColorSpan) {
        // Same as onUserClick, but the span text is "#" plus the post number, and the stored
        // markup is "#{number}".
        view.setFeedTagViewVisibility(false);
        SpannableString feedSpan =
                new SpannableString(
                        "#" + tagFeed.getTagFeedInfo().getFeedIndex());
        feedSpan.setSpan(tagBackgroundColorSpan, 0, feedSpan.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.replaceTagStrToSpannable(tagStartIndex, tagEndIndex, feedSpan);
        tagFeeds.add(tagFeed.getTagFeedInfo().getFeedIndex());
        tagMap.put(tagBackgroundColorSpan,
                "#{" + tagFeed.getTagFeedInfo().getFeedIndex() + "}");
    }

    @Override
    public void findUserTag(CharSequence s, int cursorPos) {
        // A match is active when the cursor is past its first character and no later than its end.
        // For "hi @ki" with the match at 3 to 6 and the cursor at 6, the name searched is "ki",
        // from offset 0. Other matches hide the picker.
        Pattern userTagPattern = Pattern.compile(this.userTagPattern);
        Matcher matcher = userTagPattern.matcher(s.toString());
        boolean isUserMatched = matcher.find();
        if (isUserMatched) {
            while (isUserMatched) {
                if (cursorPos > matcher.start() + 1 && cursorPos <= matcher.end()) {
                    tagStartIndex = matcher.start();
                    tagEndIndex = cursorPos;
                    currentTagUserName =
                            s.toString()
                                    .substring(tagStartIndex + 1, tagEndIndex);
                    getTagUsers(0);
                } else {
                    view.setUserTagViewVisibility(false);
                }
                isUserMatched = matcher.find();
            }
        } else {
            view.setUserTagViewVisibility(false);
        }
    }

    @Override
    public void findFeedTag(CharSequence s, int cursorPos) {
        Pattern feedTagPattern = Pattern.compile(this.feedTagPattern);
        Matcher matcher = feedTagPattern.matcher(s.toString());
        boolean isFeedMatched = matcher.find();
        if (isFeedMatched) {
            while (isFeedMatched) {
                if (cursorPos > matcher.start() + 1 && cursorPos <= matcher.end()) {
                    tagStartIndex = matcher.start();
                    tagEndIndex = cursorPos;
                    // If the active range lies inside an existing tag span, it is a tag already
                    // chosen, so the picker is hidden and the scan stops.
                    TagBackgroundColorSpan nearSpan =
                            view.getFirstReplySpanInRange(tagStartIndex, cursorPos);
                    if (nearSpan != null && (tagStartIndex >= view.replySpanStart(nearSpan)
                            && tagEndIndex <= view.replySpanEnd(nearSpan))) {
                        view.setFeedTagViewVisibility(false);
                        return;
                    } else {
                        String tagFeedString =
                                s.toString()
                                        .substring(tagStartIndex + 1, tagEndIndex);
                        // Only strings shorter than 19 characters are parsed; any string of 18
                        // digits fits in a long.
                        if (!(tagFeedString.length() >= 19)) {
                            currentTagFeedNumber = Long.parseLong(tagFeedString);
                            getTagFeed(0);
                        }
                    }
                } else {
                    view.setFeedTagViewVisibility(false);
                }
                isFeedMatched = matcher.find();
            }
        } else {
            view.setFeedTagViewVisibility(false);
        }
    }

    @Override
    public void removeTagIfTextChanged(String beforeText, int cursorPos, CharSequence s) {
        //태그를 삭제하려면 커서가 span 내에 있어야하는 점 이용
        if (tagMap.size() > 0) {
            // Shorter text means a deletion. Only the first span that contains the cursor, ends
            // included, is checked.
            if (beforeText.length() > s.toString().length()) {
                TagBackgroundColorSpan[] tagSpans = view.getAllReplySpans();
                for (TagBackgroundColorSpan tagSpan : tagSpans) {
                    int spanStart = view.replySpanStart(tagSpan);
                    int spanEnd = view.replySpanEnd(tagSpan);
                    if (cursorPos >= spanStart && cursorPos <= spanEnd) {
                        String tagStr = tagMap.get(tagSpan);
                        // User markup is split at "{", "," and "}": "@{7,Kim}" gives index 7 and
                        // name Kim. If the span has become shorter than the name, as when Kim has
                        // lost a letter, the rest of the span text, the span, the user id and the
                        // map entry are all removed.
                        if (tagStr.startsWith("@")) {
                            String userIndex = tagStr.subSequence(
                                    tagStr.indexOf("{") + 1, tagStr.indexOf(","))
                                    .toString();
                            String userName = tagStr
                                    .subSequence(tagStr.indexOf(",") + 1, tagStr.indexOf("}"))
                                    .toString();
                            if (userName.length() > spanEnd - spanStart) {
                                view.replaceTagStrToSpannable(spanStart, spanEnd, "");
                                view.removeSpan(tagSpan);
                                tagUsers.remove(Long.valueOf(userIndex));
                                tagMap.remove(tagSpan);
                                view.setUserTagViewVisibility(false);
                            }
                        } else if (tagStr.startsWith("#")) {
                            // Feed span text includes the leading "#", so the digit count is
                            // compared with the span length minus 1. Only the span and the ids are
                            // removed; the text stays.
                            String tagFeed =
                                    tagStr.subSequence(tagStr.indexOf("{") + 1, tagStr.indexOf("}"))
                                            .toString();
                            if (tagFeed.length() > spanEnd - spanStart - 1) {
                                view.removeSpan(tagSpan);
                                tagFeeds.remove(Long.valueOf(tagFeed));
                                tagMap.remove(tagSpan);
                            }
                        }
                        break;
                    }
                }
            } else {
                // before String 길이가 s보다 작거나 같은 경우
                TagBackgroundColorSpan[] tagSpans = view.getAllReplySpans();
                // Equal or longer text means typing. Here the cursor must be strictly after the
                // span start; a span that has grown past its stored text loses its tag status but
                // keeps its text.
                for (TagBackgroundColorSpan tagSpan : tagSpans) {
                    int spanStart = view.replySpanStart(tagSpan);
                    int spanEnd = view.replySpanEnd(tagSpan);
                    if (cursorPos > spanStart && cursorPos <= spanEnd) {
                        String tagStr = tagMap.get(tagSpan);
                        if (tagStr.startsWith("@")) {
                            String userIndex = tagStr.subSequence(
                                    tagStr.indexOf("{") + 1, tagStr.indexOf(","))
                                    .toString();
                            String userName = tagStr
                                    .subSequence(tagStr.indexOf(",") + 1, tagStr.indexOf("}"))
                                    .toString();
                            if (userName.length() < spanEnd - spanStart) {
                                view.removeSpan(tagSpan);
                                tagUsers.remove(Long.valueOf(userIndex));
                                tagMap.remove(tagSpan);
                            }
                        } else if (tagStr.startsWith("#")) {
                            String tagFeed =
                                    tagStr.subSequence(tagStr.indexOf("{") + 1, tagStr.indexOf("}"))
                                            .toString();
                            if (tagFeed.length() < spanEnd - spanStart - 1) {
                                view.removeSpan(tagSpan);
                                tagFeeds.remove(Long.valueOf(tagFeed));
                                tagMap.remove(tagSpan);
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onTextChanged(String beforeText, CharSequence s, int cursorPos) {
        // Posting is enabled when a file is attached or the text is not blank.
        currentReplyContent = s;
        view.setReplyPostEnabled(hasFileOnReply() || s.toString().trim().length() > 0);
        // With the cursor at the very start no tag can be typed, so pending tag lookups are
        // cancelled and both pickers are hidden. The tag-removal check runs either way.
        if (cursorPos > 0) {
            findUserTag(s, cursorPos);
            findFeedTag(s, cursorPos);
        } else {
            tagDisposables.clear();
            view.hideLoadingIndicator();
            view.setUserTagViewVisibility(false);
            view.setFeedTagViewVisibility(false);
        }
        removeTagIfTextChanged(beforeText, cursorPos, s);
    }

    @Override
    public void catchEvent(EventInfo eventInfo) {
        Logger.d("TAG", "FeedActivity catchEvent called");
        final String type = eventInfo.type;
        // Events are matched against the held post. Reply events load that reply, content and like
        // events reload everything, and removal events close the screen or drop the reply.
        final FeedInfo feedInfo = feedDetail.getFeedInfo();
        if (type.equals("feed.reply") || type.equals("feed.tagreply")) {
            if (eventInfo.feed.feed == feedInfo.feed) {
                getReplyFromServerAndAddToView(eventInfo.feed.reply);
            }
        } else if (type.equals("feed.changefeed") || type.equals("feed.like") || type
                .equals("feed.removelike") || type.equals("feed.bookmark")) {
            if (eventInfo.feed.feed == feedInfo.feed) {
                refreshFeedDetail();
            }

        } else if (type.equals("feed.removefeed")) {
            if (eventInfo.feed.feed == feedInfo.feed) {
                FeedChangeHelper.deleteFeed(feedInfo.feed);
                view.finish();
            }

        } else if (type.equals("feed.removereply")) {
            if (eventInfo.feed.feed == feedInfo.feed) {
                // The reply is removed from the in-memory cache and the anchor adjusted before the
                // count is refreshed and the list reloaded.
                feedRepository.removeReplyInMemory(eventInfo.feed.feed, eventInfo.feed.reply);
                changeFirstReplyIndexWhenReplyDeleted(eventInfo.feed.reply);
                feedRepository.getFeedReplyCount(feedInfo.feed)
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribe(this::showReplyCount, Throwable::printStackTrace);
                loadReplies();
            }

        } else if (type.equals("feed.changereply")) {
            if (eventInfo.feed.feed == feedInfo.feed) {
                refreshReply(eventInfo.feed.reply);
            }

        } else if (type.equals("feed.likereply") || type.equals("feed.removelikereply")) {
            if (eventInfo.feed.feed == feedInfo.feed) {
                refreshReplyLikes(eventInfo.feed.reply);
            }

        } else if (eventInfo.type.equalsIgnoreCase("user.exit") || eventInfo.type
                .equalsIgnoreCase("user.block")) {
            // Closes only when the signed-in user is among the affected users of this post's team.
            if (eventInfo.user.users.contains(myIndex) && feedInfo.team == eventInfo.user.team_index) {
                view.finish();
            }

        } else if (eventInfo.type.equals("feedgroup.detach")) {
            if (feedInfo.feedgroup == eventInfo.feedgroup.feedgroup) {
                view.finish();
            }

        } else if (eventInfo.type.equals("feedgroup.config")) {
            if (feedInfo.feedgroup == eventInfo.feedgroup.feedgroup) {
                refreshFeedGroup(eventInfo.feedgroup.feedgroup);
            }

        } else if (eventInfo.type.equalsIgnoreCase("organization.update")) {
            // Organization updates reload the detail whatever post they name.
            refreshFeedDetail();
        }
    }

    @Override
    public void onHeaderLikeMoreClicked() {
        // Opens the liked-user list only when at least one liked user is loaded.
        if (!feedLikedUserSimples.isEmpty()) {
            FeedInfo feedInfo = feedDetail.getFeedInfo();
            view.showFeedLikeListActivity(feedInfo.team, feedInfo.feed);
        }
    }

    @Override
    public void onReplyLikeMoreClicked(FeedReply reply) {
        // Replies with a like count of zero open nothing.
        if (reply.getFeedReplyInfo().likeCount != 0) {
            FeedInfo feedInfo = feedDetail.getFeedInfo();
            view.showReplyLikeListActivity(feedInfo.team, feedInfo.feed, reply.getFeedReplyInfo().reply);
        }
    }

    @Override
    public void showFeedGroup() {
        view.showFeedGroupActivity(feedGroupInfo);
    }

    @Override
    public void showAuthorProfile() {
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        view.showProfileActivity(feedInfo.team, feedInfo.user);
    }

    @Override
    public void showReplierProfile(long replier) {
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        view.showProfileActivity(feedInfo.team, replier);
    }

    @Override
    public void likeScrollStateChanged(int lastItemPosition) {
        // Pages liked users like the tag lists: with 50 loaded, position 47 triggers
        // loadLikesBefore unless a fetch is already running.
        if (!likeBeforeLoading && !feedLikedUserSimples.isEmpty()
                && (lastItemPosition > feedLikedUserSimples.size() - VISIBLE_THRESHOLD)) {
            loadLikesBefore();
        }
    }

    @Override
    public void showPreparingOpenFile(FileInfo file) {
        view.showPreparingOpenFileActivity(file, feedDetail.getFeedInfo().team);
    }

    @Override
    public void downloadFile(FileInfo file) {
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        // The post id is stamped on the file before it is handed to the view.
        file.feed = feedInfo.feed;

        Function0<Unit> downloadFunction = () -> {
            view.downloadFile(file, feedInfo.team);
            return Unit.INSTANCE;
        };
        // With the warning flag on, the view shows a warning that is given the download action;
        // otherwise the download starts at once.
        if (BuildConfig.ENABLE_FILE_AND_USAGE_WARNING) {
            view.showDownloadWarning(downloadFunction);
        } else {
            downloadFunction.invoke();
        }
    }

    @Override
    public void showFullScreen() {
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        view.showFullScreenWebViewActivity(feedInfo);
    }

    @Override
    public void copyFeedNumber() {
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        view.copyFeedNumber(feedInfo.feed);
    }

    @Override
    public void editFeed() {
        final FeedInfo feedInfo = feedDetail.getFeedInfo();
        view.showPostFeedActivity(feedInfo);
    }

    @Override
    public void copyFeed() {
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        view.showCopyFeedActivity(feedInfo);
    }

    @Override
    public void pinFeed() {
        // Requests the opposite of pinStateOn. The success message follows the old state before it
        // is flipped, and invalidating the menu lets showMenuFeedPin show the new item.
        Disposable pinDisposable =
                feedRepository.pinFeed(currentFeedIndex, !pinStateOn)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            if (pinStateOn) {
                                view.showFeedPinOffSuccess();
                            } else {
                                view.showFeedPinOnSuccess();
                            }
                            pinStateOn = !pinStateOn;
                            view.invalidateOptionsMenu();
                        }, throwable -> view.showError());
        disposables.add(pinDisposable);
    }

    @Override
    public boolean handleUrl(String url) {
        try {
            if (url.startsWith("http://member_tag/") || url.startsWith("http://nomember_tag/")) {
                Long userIndex = Long.parseLong(url.substring(url.lastIndexOf("/") + 1));
                FeedInfo feedInfo = feedDetail.getFeedInfo();
                view.showProfileActivity(feedInfo.team, userIndex);
            } else if (url.startsWith("http://feed_tag/") || url.startsWith("http://nofeed_tag/")) {
                Long feedIndex = Long.parseLong(url.substring(url.lastIndexOf("/") + 1));
                view.showOtherFeed(feedIndex);
            } else {
                view.startActivityByUri(Uri.parse(url));
            }
            // Any exception, such as an index that Long.parseLong cannot read, returns false;
            // every handled link returns true.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void handleLoadFeedError(final Throwable throwable) {
        view.hideLoadingIndicator();
        throwable.printStackTrace();
        // 404 and 403 stop the event stream and show specific errors. Other HTTP codes only hide
        // the indicator and print the trace.
        if (throwable instanceof HttpException) {
            final HttpException httpException = (HttpException) throwable;
            switch (httpException.code()) {
                case 404:
                    if (catchEventDisposable != null) {
                        catchEventDisposable.dispose();
                    }
                    view.showDeletedPostError();
                    return;
                case 403:
                    if (catchEventDisposable != null) {
                        catchEventDisposable.dispose();
                    }
                    view.showPermissionDeniedError();
                    return;
                default:
                    break;
            }
        } else if (throwable instanceof IOException) {

            // A network failure on the first load closes the screen, while later failures keep the
            // shown content.
            if (firstFeedLoading) {
                view.showNetworkErrorAndFinishActivity();
            } else {
                view.showNetworkError();
            }
        } else if (firstFeedLoading) {
            view.showFeedError();
        } else {
            view.showError();
        }
    }

    @Override
    public void checkUploadAvailable(final List<? extends UploadFile> files) {
        // Only the first file of a list is used; an empty list does nothing.
        if (!files.isEmpty()) {
            checkUploadAvailable(files.get(0));
        }
    }

    @Override
    public void checkUploadAvailable(final UploadFile file) {
        if (file != null) {
            final FeedInfo feedInfo = feedDetail.getFeedInfo();
            // The server checks the size against the team's limit before the file is attached. On
            // success it replaces any cloud pick; image and video types get a thumbnail from the
            // upload path, others an icon.
            final Disposable checkSizeDisposable =
                    fileRepository.checkValidFileSize(feedInfo.team, file.size())
                            .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                            .subscribe(() -> {
                                replyFile = file;
                                replyFileOnCloud = null;
                                view.showAttachedReplyFile(file.name());
                                if (!file.mimeType().startsWith("image") && !file.mimeType()
                                        .startsWith("video")) {
                                    view.showAttachedReplyFileIcon(replyFile.name());
                                } else {
                                    view.showAttachedReplyFileThumbnail(replyFile.uploadPath());
                                }
                            }, throwable -> {
                                throwable.printStackTrace();
                                if (throwable instanceof UserMessageException) {
                                    view.showErrorMessage(((UserMessageException) throwable));
                                } else {
                                    handleError(throwable);
                                }
                            });
            disposables.add(checkSizeDisposable);
        } else {
            view.showNotSupportFileError();
        }
    }

    @Override
    public void onClickCloudAttach() {
        // Cloud attach needs a network connection, so it is checked before the picker starts.
        if (NetworkConnectivityObserver.INSTANCE.isNetworkAvailable()) {
            FeedInfo feedInfo = feedDetail.getFeedInfo();
            view.startCloudAttach(feedInfo.team);
        } else {
            view.showNetworkError();
        }
    }

    @Override
    public void completeSelectCloudFile(FileInfo fileInfo) {
        // Picking a cloud file drops any local file, keeping one attachment per reply.
        replyFileOnCloud = fileInfo;
        replyFile = null;
        view.showAttachedReplyFile(fileInfo.name);
        if (fileInfo.isThumbnailValid()) {
            view.showAttachedReplyFileThumbnail(fileInfo.thumbnail.getPath(150));
        } else {
            view.showAttachedReplyFileIcon(fileInfo.name);
        }
    }

    @Override
    public void cancelReplyUpload() {
        // After the attachment is removed, the button stays enabled only for non-empty last text,
        // whitespace included.
        view.setReplyPostEnabled(currentReplyContent != null && currentReplyContent.length() > 0);

        replyFileOnCloud = null;

        if (replyFile != null) {
            replyFile = null;
        }

        view.hideReplyUpload();
    }

    private void setFeedLayout(FeedDetail feedDetail, FeedGroupInfo feedGroupInfo) {
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        // Pushes the held bookmark, like and reply state through FeedChangeHelper before the
        // screen is drawn.
        FeedChangeHelper.updateFeedBookmark(feedInfo);
        FeedChangeHelper.updateFeedLike(feedInfo);
        FeedChangeHelper.updateFeedReply(feedInfo);

        view.showFeedInfo(feedDetail, feedInfo.groupname);
        view.showFeedFiles(feedInfo.files, feedInfo.feedgroup);

        ArrayList<FileInfo> imageList = new ArrayList<>();
        // Files whose isNormal() is false are collected for the image gallery.
        for (int i = 0; i < feedInfo.files.size(); i++) {
            FileInfo file = feedInfo.files.get(i);
            if (!file.isNormal()) {
                imageList.add(file);
            }
        }

        boolean isWatchMode = TimeLineGroupStateKt.decisionGroupState(feedGroupInfo)
                == TimeLineGroupState.NON_SUBSCRIBE;
        view.setWatchMode(isWatchMode);

        view.showFeedImages(feedInfo, feedGroupInfo, imageList);

        // Markup posts go through showMarkup; all others are shown as normal content.
        if (feedInfo.type == FeedInfo.TYPE_MARKUP) {
            view.showMarkup(feedInfo);
        } else {
            view.showNormalContent(feedInfo.team, feedInfo);
        }
    }

    /**
     * Picks one of three cache queries. An anchor reads every cached reply after it with no page
     * limit, a focus reads one page from the focused reply, and otherwise the most recent page is
     * read.
     */
    private void loadReplies() {
        // The set of expanded replies is reset only when no anchor exists.
        if (firstReplyIndex == null) {
            expandedReplies.clear();
        }

        FeedInfo feedInfo = feedDetail.getFeedInfo();
        FeedChangeHelper.updateFeedReply(feedInfo);

        Single<List<CachedFeedReplyInfo>> cachedRepliesSingle;
        if (firstReplyIndex != null) {
            cachedRepliesSingle = feedRepository.getCachedRepliesAfter(feedInfo.feed, firstReplyIndex);
        } else if (focusedReplyIndex != null) {
            cachedRepliesSingle = feedRepository
                    .getCachedRepliesAfter(feedInfo.feed, focusedReplyIndex,
                            REPLY_NUMBER_PER_PAGE);
        } else {
            cachedRepliesSingle = feedRepository
                    .getCachedRecentReplies(feedInfo.feed, REPLY_NUMBER_PER_PAGE);
        }

        // cached so that both subscriptions below share a single query
        cachedRepliesSingle = cachedRepliesSingle.cache();


        final Disposable loadRepliesDisposable = cachedRepliesSingle
                .map(cached -> {
                    return CollectionsKt.map(cached,
                            cachedFeedReplyInfo -> new FeedReply(
                                    cachedFeedReplyInfo.getFeedReplyInfo(),
                                    cachedFeedReplyInfo.getUserInfo()));
                })
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(replies -> {
                    if (!replies.isEmpty()) {
                        // The anchor moves to the first reply returned, so the next reload starts
                        // from the same place.
                        firstReplyIndex = replies.get(0).getFeedReplyInfo().reply;
                    }
                    showingReplies = replies;

                    Long focusedReplyIndex = this.focusedReplyIndex;
                    // The focus is used once and then cleared. Without a focus, the one-time move
                    // to the bottom applies only to non-markup posts.
                    if (focusedReplyIndex != null) { // jump to specific position
                        Integer position = findReplyPosition(focusedReplyIndex);
                        this.focusedReplyIndex = null;
                        view.showRepliesWithFocus(replies, position);
                    } else {
                        view.showReplies(replies);
                        if (moveToBottom && feedInfo.type != FeedInfo.TYPE_MARKUP) {
                            view.scrollToLastItem();
                        }
                        moveToBottom = false;
                    }
                    // More older replies exist when fewer are shown than the held reply count: 10
                    // shown of 25 sets it true.
                    view.setMoreOldReplies(replies.size() < feedInfo.replycount);
                    // If a reply is being written under a parent that is no longer shown, the
                    // parent is dropped and the user told.
                    if (parentReplyIndex != null) {
                        FeedReply parentReply = findReply(parentReplyIndex);
                        if (parentReply == null) {
                            cancelReplyParent();
                            view.showParentReplyDeletedDialog();
                        }
                    }
                }, Throwable::printStackTrace);
        disposables.add(loadRepliesDisposable);

        // 답글이 로드된 후 대기 중인 scroll position이 있을 때만 한 번 이동한다
        Disposable scrollPositionDisposable = Maybe.zip(cachedRepliesSingle.toMaybe(), scrollPositionMaybe, (replyInfoSingle, position) -> position)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scrollPosition -> {
                    // 등록한 답글 위치로 scroll position 이동
                    if (scrollPosition >= showingReplies.size()) {
                        view.scrollToLastItem();
                    } else {
                        view.scrollToItemBottom(scrollPosition);
                    }
                    // 이동 후 초기화
                    scrollPositionMaybe = Maybe.empty();
                }, Throwable::printStackTrace);
        disposables.add(scrollPositionDisposable);
    }

    private void loadRepliesBefore() {
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        FeedChangeHelper.updateFeedReply(feedInfo);
        // Widens the recent window by one page: 10 shown asks for 20. An empty result is filtered
        // out so nothing changes, and the scroll position is kept.
        final Disposable getBeforeDisposable = feedRepository
                .getCachedRecentReplies(feedInfo.feed, showingReplies.size() + REPLY_NUMBER_PER_PAGE)
                .filter(cached -> !cached.isEmpty())
                .map(cached -> {
                    return CollectionsKt.map(cached,
                            cachedFeedReplyInfo -> new FeedReply(
                                    cachedFeedReplyInfo.getFeedReplyInfo(),
                                    cachedFeedReplyInfo.getUserInfo()));
                })
                .compose(RxUtil.applyMaybeIOToMainThreadSchedulers())
                .subscribe(replies -> {
                    firstReplyIndex = replies.get(0).getFeedReplyInfo().reply;
                    showingReplies = replies;
                    view.showRepliesAndRetainScroll(replies);
                    view.setMoreOldReplies(replies.size() < feedInfo.replycount);
                }, Throwable::printStackTrace);
        disposables.add(getBeforeDisposable);
    }

    /**
     * Linear scan of the shown list; returns null when the id is absent.
     */
    private Integer findReplyPosition(long replyId) {
        for (int i = 0; i < showingReplies.size(); ++i) {
            if (showingReplies.get(i).getFeedReplyInfo().reply == replyId) {
                return i;
            }
        }
        return null;
    }

    /**
     * Stops at the first reply whose containSearch is 1. Its id is returned only if at least a
     * page of replies remains from it: with 30 replies, a match at index 25 leaves 5 and gives
     * null, while index 15 leaves 15 and gives its id.
     */
    private Long findFirstSearchAppearance(List<FeedReply> entire) {
        FeedReply firstContainedSearch = null;
        int foundIndex = -1;
        for (int i = 0; i < entire.size(); i++) {
            FeedReply reply = entire.get(i);
            if (reply.getFeedReplyInfo().containSearch == 1) {
                firstContainedSearch = reply;
                foundIndex = i;
            }
            if (firstContainedSearch != null) {
                break;
            }
        }
        return (firstContainedSearch != null
                && entire.size() - foundIndex >= REPLY_NUMBER_PER_PAGE)
                ? firstContainedSearch.getFeedReplyInfo().reply : null;
    }

    /**
     * Null when the reply is not in the shown list.
     */
    private FeedReply findReply(long replyId) {
        Integer position = findReplyPosition(replyId);
        return position == null ? null : showingReplies.get(position);
    }

    @Override
    public void loadOldReplies(FeedReply firstReply) {
        loadRepliesBefore();
    }

    /**
     * An empty liked list hides the likes area instead of drawing it empty.
     */
    private void showLikes() {
        if (feedLikedUserSimples.isEmpty()) {
            view.hideLikes();
        } else {
            view.showLikes(feedLikedUserSimples);
        }
    }

    /**
     * 답글 좋아요 즉시 반영
     */
    @Override
    public void toggleReplyLike(FeedReply reply) {
        view.showLoadingIndicator();
        // Requests the opposite of the reply's liked flag, then redraws the list.
        final Disposable changeReplyLikeDisposable =
                feedRepository.changeReplyLike(reply.getFeedReplyInfo().reply,
                        !reply.getFeedReplyInfo().liked())
                        .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                        .subscribe(() -> {
                            view.hideLoadingIndicator();
                            refreshReplyLikes(reply);
                        }, throwable -> {
                            throwable.printStackTrace();
                            handleError(throwable);
                            view.hideLoadingIndicator();
                        });
        disposables.add(changeReplyLikeDisposable);
    }

    private void refreshReplyLikes(FeedReply reply) {
        refreshReplyLikes(reply.getFeedReplyInfo().reply);
    }

    /**
     * Reloads the reply's like count; once it completes, loadReplies redraws the list from the
     * cache.
     */
    private void refreshReplyLikes(long replyId) {
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        final Disposable refreshReplyLikesDisposable =
                feedRepository.getReplyLikeCount(feedInfo.feed, replyId)
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribe(likes -> loadReplies(), Throwable::printStackTrace);
        disposables.add(refreshReplyLikesDisposable);
    }

    /**
     * 답글에 답글을 다실 때
     */
    @Override
    public void startReplyToReply(FeedReply reply) {
        // Replies nest one level. Answering child C of parent P by user 9 sets parent P and, when
        // auto tagging is allowed, mentions user 9. Answering a top-level reply makes it the
        // parent.
        if (reply.getFeedReplyInfo().hasParent()) {
            parentReplyIndex = reply.getFeedReplyInfo().parent;
            if (canAddAutoTag(reply)) {
                siblingReplyIndex = reply.getFeedReplyInfo().user;
                siblingReplyAuthor = reply.getUserInfo().getName();
            }
        } else {
            parentReplyIndex = reply.getFeedReplyInfo().reply;
        }
        view.showReplyParent(reply.getUserInfo().getName());
    }

    /**
     * Scans from the end for the last shown reply whose parent is the given id; null for a null
     * parent or no child.
     */
    private Integer lastChildPosition(Long parent) {
        if (parent != null) {
            for (int i = showingReplies.size() - 1; i >= 0; i--) {
                if (showingReplies.get(i).getFeedReplyInfo().parent == parent) {
                    return i;
                }
            }
        }
        return null;
    }

    private boolean canAddAutoTag(FeedReply reply) {
        // No auto tag for the user's own replies or for authors whose status is block or exit.
        return reply.getFeedReplyInfo().user != myIndex && !reply.getUserInfo().getStatus()
                .equals("block") && !reply.getUserInfo().getStatus().equals("exit");
    }

    @Override
    public void cancelReplyParent() {
        // Resets the parent and the answered author together, so a later reply neither nests nor
        // mentions by accident.
        parentReplyIndex = null;
        siblingReplyIndex = null;
        siblingReplyAuthor = null;
        view.hideReplyParent();
    }

    @Override
    public void loadReplyFullContent(FeedReply reply) {
        loadReplyFullContent(reply.getFeedReplyInfo().reply);
    }

    private void loadReplyFullContent(long replyId) {
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        // Fetches the full content into the cache, marks the reply expanded so refreshReply keeps
        // it full, then redraws.
        Disposable loadFullDisposable =
                refreshFeedReply.execute(
                        new RefreshFeedReply.Param(feedInfo.team, feedInfo.feed, replyId, true))
                        .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                        .subscribe(() -> {
                            expandedReplies.add(replyId);
                            loadReplies();
                        }, throwable -> {
                            throwable.printStackTrace();
                            handleError(throwable);
                        });
        disposables.add(loadFullDisposable);
    }

    @Override
    public void onClickReplyFileThumbnail(List<FileInfo> files, int position) {
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        // Copied into an ArrayList for the media viewer.
        ArrayList<FileInfo> fileList = new ArrayList<>(files);

        view.showMediaDetailActivity(feedInfo, feedGroupInfo, fileList, position);
    }

    @Override
    public void onImageFileClicked(FileInfo clickedImage) {
        ArrayList<FileInfo> fileList = new ArrayList<>();
        fileList.add(clickedImage);
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        view.showMediaDetailActivity(feedInfo, feedGroupInfo, fileList, 0);
    }

    private boolean needConfirmReplaceFile() {
        return replyFileOnCloud != null || replyFile != null;
    }

    private void confirmReplaceIfFileExistOrExecute(Runnable callback) {
        // With a file already attached, the view asks before running the picker, since a new pick
        // replaces the current one.
        if (needConfirmReplaceFile()) {
            view.showReplaceFileConfirmDialog(callback);
        } else {
            callback.run();
        }
    }

    @Override
    public void onClickAttachPhoto() {
        confirmReplaceIfFileExistOrExecute(view::startSelectPhotoActivity);
    }

    @Override
    public void onClickAttachVideo() {
        confirmReplaceIfFileExistOrExecute(view::startSelectVideoActivity);
    }

    @Override
    public void onClickCaptureButton() {
        confirmReplaceIfFileExistOrExecute(view::startImageCapture);
    }

    @Override
    public void onClickAttachFile() {
        confirmReplaceIfFileExistOrExecute(
                () -> view.showFileDialog(BuildConfig.HIDE_CLOUD_FUNTIONS));
    }

    @Override
    public void onLongClickContent(FeedReply reply) {
        // Summarized replies are fetched in full before copying; unlike editReply, they are not
        // marked expanded.
        if (reply.getFeedReplyInfo().isContentSummarized()) {
            view.showLoadingIndicator();
            FeedInfo feedInfo = feedDetail.getFeedInfo();
            Disposable getFullDisposable = getFeedReplyFullContent.execute(
                    new GetFeedReplyFullContent.Param(feedInfo.feed, feedInfo.team,
                            reply.getFeedReplyInfo().reply))
                    .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                    .subscribe(newReply -> {
                        view.copyContent(newReply.getFeedReplyInfo().content);
                        view.hideLoadingIndicator();
                    }, throwable -> {
                        throwable.printStackTrace();
                        handleError(throwable);
                        view.hideLoadingIndicator();
                    });
            disposables.add(getFullDisposable);
        } else {
            view.copyContent(reply.getFeedReplyInfo().content);
        }
    }

    @Override
    public void onReadCountClicked() {
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        // Members of a public group who have not subscribed are asked to subscribe instead of
        // seeing readers; onUnreadCountClicked uses the same rule.
        if (feedGroupInfo.isPublicGroup() && !feedGroupInfo.isSubscribedGroup()) {
            view.showPleaseSubscribeGroupToSeePeople();
        } else {
            view.showReadListActivity(feedInfo.team, feedInfo.feed, feedGroupInfo.feedgroup,
                    feedInfo.user);
        }
    }

    @Override
    public void onUnreadCountClicked() {
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        if (feedGroupInfo.isPublicGroup() && !feedGroupInfo.isSubscribedGroup()) {
            view.showPleaseSubscribeGroupToSeePeople();
        } else {
            view.showUnreadListActivity(feedInfo.team, feedInfo.feed, feedGroupInfo.feedgroup,
                    feedInfo.user);
        }
    }

    @Override
    public void onEvent(BusInfo event) {
        // A reconnect reloads the whole detail.
        if (event.type == BusInfo.NETWORK_RECONNECTED) {
            refreshFeedDetail();
        }
    }

    // 메뉴
    @Override
    public void onMemberMenuClicked() {
        view.startFeedGroupMemberListActivity(feedGroupInfo);
    }

    @Override
    public void onFileMenuClicked(FileInfo fileInfo) {
        // Deleted files get no menu; the build flags pick which file actions are offered.
        if (!fileInfo.isDeleted()) {
            view.showFileFunctions(fileInfo, BuildConfig.HIDE_CLOUD_FUNTIONS,
                    BuildConfig.DISABLE_DOWNLOAD,
                    BuildConfig.HIDE_FORWARD_FUNCTIONS, BuildConfig.HIDE_SHARE_EXTERNAL_FUNCTIONS);
        }
    }

    @Override
    public void onLikeItemClick(FeedLikedUserSimple user) {
        view.showProfileActivity(feedDetail.getFeedInfo().team, user.getUserIndex());
    }

    private void showReplyCount(int replyCount) {
        FeedInfo feedInfo = feedDetail.getFeedInfo();
        // Keeps the held count current, because loadReplies compares the shown list size against
        // it.
        feedInfo.replycount = replyCount;
        view.showReplyCount(replyCount);
    }

    private void handleError(Throwable throwable) {
        // IO failures show the network message; anything else shows the generic error.
        if (throwable instanceof IOException) {
            view.showNetworkError();
        } else {
            view.showError();
        }
    }

    @Override
    public long getFeedGroupId() {
        // Returns the placeholder group's value until the first detail load completes.
        return feedGroupInfo.feedgroup;
    }

    @Override
    public long getFeedId() {
        return feedDetail.getFeedInfo().feed;
    }

    @Override
    public long getTeamIndex() {
        return feedDetail.getFeedInfo().team;
    }

    /**
     * Pairs the server's reply result with an optional alert, set when an attached file's DRM
     * state is NOT_APPLIED.
     */
    private class PostReplyResult {

        ReplySuccess success;
        String alert;

        PostReplyResult(ReplySuccess success, String alert) {
            this.success = success;
            this.alert = alert;
        }
    }
}
