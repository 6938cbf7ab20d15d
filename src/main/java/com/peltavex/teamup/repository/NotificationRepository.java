package com.peltavex.teamup.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.common.TeamUPEvent;
import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.ChatInfo;
import com.peltavex.teamup.data.model.EventInfo;
import com.peltavex.teamup.data.model.FeedReplyInfo;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.UserInfo;
import com.peltavex.teamup.data.model.fcm.FcmChatMessage;
import com.peltavex.teamup.data.model.fcm.FcmFeed;
import com.peltavex.teamup.data.model.fcm.FcmNote;
import com.peltavex.teamup.data.model.fcm.FcmSchedule;
import com.peltavex.teamup.data.model.fcm.FcmTodo;
import com.peltavex.teamup.data.model.fcm.FcmVote;
import com.peltavex.teamup.data.model.notification.ChatNotification;
import com.peltavex.teamup.data.model.notification.FeedNotification;
import com.peltavex.teamup.data.model.notification.NoteNotification;
import com.peltavex.teamup.data.model.notification.ScheduleNotification;
import com.peltavex.teamup.data.model.notification.TeamUPNotification;
import com.peltavex.teamup.data.model.notification.VoteNotification;
import com.peltavex.teamup.data.model.todo.TodoNotification;
import com.peltavex.teamup.data.model.vote.VoteEvent;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.GetRoomInfoFromDBorRemote;
import com.peltavex.teamup.domain.mapper.VoteEventMapper;
import com.peltavex.teamup.ui.note.common.NotePreference;
import com.peltavex.teamup.ui.schedule.data.ScheduleViewDataMapper;
import com.peltavex.teamup.ui.schedule.data.ScheduleEditItemViewType;
import com.peltavex.teamup.util.FileLogger;
import com.peltavex.teamup.util.Logger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.collections.CollectionsKt;

/**
 * Singleton scope, so every injection point shares one instance and the same collaborators.
 */
@Singleton
public class NotificationRepository {

    /**
     * Local store; read for rooms and written with the last notified chat, feed or watched-feed
     * item.
     */
    private EstDatabase database;
    private RestApi restApi;
    /**
     * Preferences that supply the push-preview flag used by every builder.
     */
    private EstSharedPreference sharedPreferences;
    private RoomRepository roomRepository;
    private SettingRepository settingRepository;
    private MyProfileRepository myProfileRepository;
    /**
     * Stores the index of the last pushed note; written on subscription by the note builders.
     */
    private NotePreference notePreference;

    /**
     * Use case that resolves a chat room from the local database or the server for push-message
     * notifications.
     */
    private GetRoomInfoFromDBorRemote getRoomInfoFromDBorRemote;
    private UserRepository userRepository;
    private TeamRepository teamRepository;

    /**
     * All collaborators come from dependency injection; the constructor only stores them and does
     * no work.
     */
    @Inject
    NotificationRepository(EstDatabase database, EstSharedPreference sharedPreferences, RestApi restApi, SettingRepository settingRepository, RoomRepository roomRepository, MyProfileRepository myProfileRepository, NotePreference notePreference, GetRoomInfoFromDBorRemote getRoomInfoFromDBorRemote, UserRepository userRepository, TeamRepository teamRepository) {
        this.database = database;
        this.sharedPreferences = sharedPreferences;
        this.restApi = restApi;
        this.roomRepository = roomRepository;
        this.settingRepository = settingRepository;
        this.myProfileRepository = myProfileRepository;
        this.notePreference = notePreference;

        this.getRoomInfoFromDBorRemote = getRoomInfoFromDBorRemote;
        this.userRepository = userRepository;
        this.teamRepository = teamRepository;
    }

    /**
     * The push-preview flag is read once per call and passed to the EventInfo builders, so a later
     * change to the setting affects only later events. Server events are matched by prefix in a
     * fixed order, so "feed.feed" is tested before the reply types, and any type starting with
     * "chat" goes to chat. Unmatched types and unknown event classes give an empty Observable, so
     * the caller sees no notification rather than an error.
     */
    public Observable<? extends TeamUPNotification> getNotification(Context context, TeamUPEvent event) {
        Logger.d("getNotification");
        boolean isPushPreview = sharedPreferences.isPushPreview();
        if (event instanceof EventInfo) {
            EventInfo eventInfo = (EventInfo) event;
            if (eventInfo.type().startsWith("chat")) {
                return isPushPreview ? getChatNotification(context, eventInfo.chat.room, eventInfo.chat.msg) :
                        getChatSecretedNotification(context, eventInfo.chat.room);
            } else if (eventInfo.type().startsWith("feed.feed")) {
                return isPushPreview ? getFeedNotification(context, eventInfo) :
                        getFeedSecretedNotification(context, eventInfo);
            } else if (eventInfo.type().startsWith("feed.reply") || eventInfo.type.startsWith("feed.tagreply")) {
                return isPushPreview ? getFeedReplyNotification(context, eventInfo) :
                        getFeedReplySecretedNotification(context, eventInfo);
            } else if (eventInfo.type().startsWith("feed.tagfeed")) {
                return isPushPreview ? getFeedNotification(context, eventInfo) :
                        getFeedSecretedNotification(context, eventInfo);
            } else if (eventInfo.type().startsWith("note.note")) {
                // The hidden note variant needs only the note index; the summary is fetched inside
                // it.
                return isPushPreview ? getNoteNotification(context, eventInfo) : getNoteSecretNotification(context, eventInfo.note.getNoteIndex());
            } else if (eventInfo.type().startsWith("vote.end")) {
                // Both vote types share one builder; getVoteEndTime fills an end time only for
                // reminders.
                return getVoteNotification(isPushPreview, eventInfo);
            } else if (eventInfo.type().startsWith("vote.remind")) {
                return getVoteNotification(isPushPreview, eventInfo);
            } else if (eventInfo.type().startsWith("todo.todo")) {
                return getTodoNotification(context, isPushPreview, eventInfo);
            } else if (eventInfo.type().startsWith("todo.remove")) {
                return getTodoNotification(context, isPushPreview, eventInfo);
            } else if (eventInfo.type().startsWith("todo.edit")) {
                return getTodoNotification(context, isPushPreview, eventInfo);
            } else if (eventInfo.type().startsWith("todo.remind")) {
                return getTodoNotification(context, isPushPreview, eventInfo);
            } else if (eventInfo.type().startsWith("schedule.schedule")) {
                return getScheduleNotification(context, isPushPreview, eventInfo);
            } else if (eventInfo.type().startsWith("schedule.remove")) {
                return getScheduleNotification(context, isPushPreview, eventInfo);
            } else if (eventInfo.type().startsWith("schedule.edit")) {
                return getScheduleNotification(context, isPushPreview, eventInfo);
            } else if (eventInfo.type().startsWith("schedule.remind")) {
                return getScheduleNotification(context, isPushPreview, eventInfo);
            } else {
                return Observable.empty();
            }
        } else if (event instanceof FcmChatMessage) {
            FcmChatMessage fcmChatMessage = (FcmChatMessage) event;
            return getChatNotification(context, fcmChatMessage);
        } else if (event instanceof FcmFeed) {
            FcmFeed fcmFeed = (FcmFeed) event;
            return getFeedNotification(context, fcmFeed);
        } else if (event instanceof FcmNote) {
            return getNoteNotification(context, (FcmNote) event);
        } else if (event instanceof FcmVote) {
            return getVoteNotification((FcmVote) event);
        } else if (event instanceof FcmTodo) {
            return getTodoNotification(context, (FcmTodo) event);
        } else if (event instanceof FcmSchedule) {
            return getScheduleNotification(context, (FcmSchedule) event);
        } else {
            return Observable.empty();
        }
    }

    /**
     * A note index of zero means the push carries no note, so nothing is emitted. firstOrError
     * turns the one-bitmap Observable into a Single so it can be zipped with the preview flag. The
     * last pushed note index is stored on subscription, before the bitmap loads.
     */
    private Observable<? extends TeamUPNotification> getNoteNotification(Context context, FcmNote fcmNote) {
        if (fcmNote.getNoteIndex() == 0) {
            return Observable.empty();
        }
        boolean isPushPreview = sharedPreferences.isPushPreview();

        Single<Boolean> isPushPreviewObservable = Single.just(isPushPreview);
        Single<Bitmap> bitmapObservable = notificationBitmap(isPushPreview, context, fcmNote.getProfileUri()).firstOrError();
        return Single.zip(isPushPreviewObservable, bitmapObservable, (visible, bitmap) ->
                fcmNote.makeNotification(context, visible, bitmap)).doOnSubscribe(disposable -> {
            notePreference.setLastPushNoteIndex(fcmNote.getNoteIndex());
        }).toObservable();
    }

    /**
     * The note index is stored on subscription, even when the push setting later filters the event
     * out. The filter lets the event through when note pushes are enabled or the show-all
     * preference is on. publish shares the one note-summary emission between the zip and the user
     * lookup, so the summary request is subscribed once.
     */
    private Observable<? extends TeamUPNotification> getNoteNotification(Context context, EventInfo eventInfo) {
        return settingRepository.getPushSetting()
                .doOnSubscribe(disposable -> {
                    notePreference.setLastPushNoteIndex(eventInfo.note.getNoteIndex());
                })
                .filter(pushSetting -> pushSetting.isNotePushEnabled() || sharedPreferences.getShowAllNotification())
                .toObservable()
                .flatMapSingle(pushSetting -> restApi.getNoteSummary(eventInfo.note.getNoteIndex()))
                .publish(summary -> {
                    Observable<Pair<UserInfo, Bitmap>> userWithBitmap = summary
                            .flatMap(noteSummary -> userWithProfileBitmap(context, noteSummary.getTeamIndex(), noteSummary.getUserIndex()));
                    // The unread count comes from the event's own team index, not from the fetched
                    // summary.
                    Observable<Integer> noteCountObservable =
                            restApi.getNoteNewsCount(eventInfo.note.getTeamIndex()).toObservable();
                    return Observable.zip(summary, userWithBitmap, noteCountObservable,
                            (noteSummary, userInfoBitmapPair, integer) -> {
                                UserInfo host = userInfoBitmapPair.first;
                                // Falls back to an empty host name when the user or their team
                                // name is missing.
                                String hostName = "";
                                if (host != null && host.getTeamName() != null) {
                                    hostName = host.getTeamName();
                                }

                                return NoteNotification.Companion.normal(
                                        hostName,
                                        host.name,
                                        userInfoBitmapPair.second,
                                        noteSummary.getNoteTitle(),
                                        noteSummary.getCreatedMilli(),
                                        integer,
                                        eventInfo.note.getNoteIndex(),
                                        true
                                );
                            });
                });
    }

    /**
     * Hidden version of the note notification: the launcher icon replaces the profile, and the
     * summary is used only for its team index and creation time. Filtering on the push setting
     * turns the chain into a Maybe, so a disabled setting completes without emitting.
     */
    private Observable<? extends TeamUPNotification> getNoteSecretNotification(Context context, long noteIndex) {
        return settingRepository.getPushSetting()
                .doOnSubscribe(disposable -> {
                    notePreference.setLastPushNoteIndex(noteIndex);
                })
                .filter(pushSetting -> pushSetting.isNotePushEnabled() || sharedPreferences.getShowAllNotification())
                .flatMapSingle(pushSetting -> restApi.getNoteSummary(noteIndex))
                .toObservable()
                .flatMap(noteSummary -> {
                    Observable<Integer> noteCountObservable =
                            restApi.getNoteNewsCount(noteSummary.getTeamIndex()).toObservable();
                    Observable<Bitmap> observableProfile = launcherIcon(context);
                    return Observable.zip(noteCountObservable, observableProfile, (integer, bitmap) -> NoteNotification.Companion.secreted(
                            bitmap,
                            noteSummary.getCreatedMilli(),
                            integer,
                            noteIndex,
                            true
                    ));
                });
    }

    /**
     * A vote sequence of zero means the payload has no vote, so nothing is emitted; otherwise the
     * payload builds its own notification from the preview flag.
     */
    private Observable<? extends TeamUPNotification> getVoteNotification(FcmVote fcmVote) {
        if (fcmVote.getVoteSeq() == 0) {
            return Observable.empty();
        }
        boolean isPushPreview = sharedPreferences.isPushPreview();

        return Observable.just(fcmVote.makeNotification(isPushPreview));
    }

    /**
     * The first argument to normal is true, meaning hidden, unless preview is on and the vote
     * allows its content to be shown. For example, preview on with isShowContent false still gives
     * true. The timestamp is the current time, not the event time.
     */
    private Observable<? extends TeamUPNotification> getVoteNotification(Boolean isPushPreview, EventInfo eventInfo) {
        Observable<String> teamNameObservable = getTeamName(eventInfo.vote.getTeam());
        return teamNameObservable.flatMap(teamName -> Observable.just(VoteNotification.Companion.normal(
                isPushPreview && eventInfo.vote.isShowContent() ? false : true, eventInfo.type,
                System.currentTimeMillis(), 0, eventInfo.vote.getSeq(), teamName, eventInfo.vote.getTitle(), getVoteEndTime(eventInfo), true)));
    }

    /**
     * Only "vote.remind" events carry an end time; the mapper result is cast to a reminder vote to
     * read it. Every other vote type yields 0.
     */
    private long getVoteEndTime(EventInfo eventInfo) {
        if (eventInfo.type.equals("vote.remind")) {
            VoteEventMapper eventMapper = new VoteEventMapper();
            VoteEvent.RemindVote vote = (VoteEvent.RemindVote) eventMapper.map(eventInfo);
            return vote.getEndTime();
        }
        return 0;
    }

    private Observable<? extends TeamUPNotification> getTodoNotification(Context context, FcmTodo fcmTodo) {
        if (fcmTodo.getTodoSeq() == 0) {
            return Observable.empty();
        }
        boolean isPushPreview = sharedPreferences.isPushPreview();
        Observable<Bitmap> bitmapObservable = notificationBitmap(isPushPreview, context, fcmTodo.getUserImage());
        return bitmapObservable.map(bitmap -> fcmTodo.makeNotification(isPushPreview, bitmap));
    }

    /**
     * The user lookup is only assembled here; its fromCallable wrapper defers the actual fetch
     * until subscription, so the reminder branch never runs it.
     */
    private Observable<? extends TeamUPNotification> getTodoNotification(Context context, Boolean isPushPreview, EventInfo eventInfo) {
        Observable<Pair<UserInfo, Bitmap>> user = userWithProfileBitmap(context, eventInfo.todo.getTeam(), eventInfo.todo.getUser());
        Observable<String> teamNameObservable = getTeamName(eventInfo.todo.getTeam());
        if (eventInfo.type.equalsIgnoreCase("todo.remind")) {
            return teamNameObservable.flatMap(teamName -> Observable.just(TodoNotification.Companion.normal(isPushPreview && eventInfo.todo.isShowContent() ? false : true, eventInfo.type,
                    System.currentTimeMillis(), 0, teamName, eventInfo.todo.getSeq(), null, null, eventInfo.todo.getTitle(), eventInfo.todo.getEndTime(), null, true)));
        } else {
            return Observable.zip(teamNameObservable, user, (teamName, userInfoPair) -> TodoNotification.Companion.normal(
                    isPushPreview ? false : true, eventInfo.type, System.currentTimeMillis(), 0, teamName, eventInfo.todo.getSeq()
                    , userInfoPair.first.name, TodoNotification.LogType.Companion.mapLogTypeListToStringIdList(eventInfo.todo.getLogType()),
                    eventInfo.todo.getTitle(), null, userInfoPair.second, true));
        }
    }

    private Observable<? extends TeamUPNotification> getScheduleNotification(Context context, FcmSchedule fcmSchedule) {
        if (fcmSchedule.getSchedule() == 0) {
            return Observable.empty();
        }
        boolean isPushPreview = sharedPreferences.isPushPreview();
        Observable<Bitmap> bitmapObservable = notificationBitmap(isPushPreview, context, fcmSchedule.getUserImage());
        return bitmapObservable.map(bitmap -> fcmSchedule.makeNotification(isPushPreview, bitmap));
    }

    private Observable<? extends TeamUPNotification> getScheduleNotification(Context context, Boolean isPushPreview, EventInfo eventInfo) {
        Observable<Pair<UserInfo, Bitmap>> user = userWithProfileBitmap(context, eventInfo.schedule.getTeam(), eventInfo.schedule.getUser());
        Observable<String> teamNameObservable = getTeamName(eventInfo.schedule.getTeam());
        // Reminders carry the start date and start time but no author or change list; the hidden
        // flag also honours show-content.
        if (eventInfo.type.equalsIgnoreCase("schedule.remind")) {
            return teamNameObservable.flatMap(teamName -> Observable.just(ScheduleNotification.Companion.normal(isPushPreview && eventInfo.schedule.isShowContent() ? false : true, eventInfo.type,
                    System.currentTimeMillis(), 0, teamName, eventInfo.schedule.getSchedule(), null, null,
                    eventInfo.schedule.getTitle(), eventInfo.schedule.getStartDate(), eventInfo.schedule.getStartTime(), null, true)));
        } else {
            // Each log-type string is converted with valueOf, so an unknown name errors the whole
            // chain. The types are mapped to edit-item view types, sorted by enum ordinal so the
            // change list has a fixed order, then mapped to resource ids. An empty log-type list
            // still emits one empty list, so the zip below still completes.
            Observable<List<Integer>> editItemListObservable =
                    Observable.fromIterable(eventInfo.schedule.getLogType()).
                            map(ScheduleNotification.LogType::valueOf).
                            map(ScheduleViewDataMapper.INSTANCE::mapLogTypeToEditItemViewType).
                            toList().
                            <List<ScheduleEditItemViewType>>map(logTypeList -> CollectionsKt.sortedBy(logTypeList, Enum::ordinal)).
                            map(editItemViewType -> CollectionsKt.map(editItemViewType, ScheduleViewDataMapper.INSTANCE::mapEditItemViewTypeToResId)).
                            toObservable();

            return Observable.zip(teamNameObservable, user, editItemListObservable, (teamName, userInfoPair, editItemList) -> ScheduleNotification.Companion.normal(
                    isPushPreview ? false : true, eventInfo.type, System.currentTimeMillis(), 0, teamName, eventInfo.schedule.getSchedule()
                    , userInfoPair.first.name, editItemList,
                    eventInfo.schedule.getTitle(), eventInfo.schedule.getStartDate(), null, userInfoPair.second, true));
        }
    }

    /**
     * checkAlertSetting drops the event when the feed group has alerts off and show-all is off.
     * Otherwise the feed summary is fetched once and shared with publish. It is zipped with the
     * team's feed news count and the author's profile bitmap. Reply index and parent are passed as
     * 0 because this is a post, not a reply. The last feed notified is stored only after a
     * notification is emitted.
     */
    private Observable<? extends TeamUPNotification> getFeedNotification(Context context, EventInfo eventInfo) {
        Logger.d("get Feed Notification");
        return Observable.just(eventInfo)
                .flatMap(this::checkAlertSetting)
                .flatMap(pair -> restApi.getFeedSummary(eventInfo.feed.feed).toObservable()
                        .doOnNext(feedInfo -> Logger.d("Feed Info : " + feedInfo.content))
                        .publish(summary -> {
                            Observable<Integer> feedCountObservable = restApi.getFeedNewsCount(eventInfo.feed.team).toObservable()
                                    .doOnNext(i -> Logger.d("feedcount : " + i));
                            Observable<Pair<UserInfo, Bitmap>> userWithBitmap = summary
                                    .flatMap(feedInfo -> userWithProfileBitmap(context, feedInfo.team, feedInfo.user));

                            return Observable.zip(summary, feedCountObservable, userWithBitmap, (feedInfo, integer, userInfoBitmapPair) -> {
                                UserInfo host = userInfoBitmapPair.first;
                                return FeedNotification.normal(
                                        eventInfo.type,
                                        userInfoBitmapPair.second,
                                        eventInfo.feed.feed,
                                        System.currentTimeMillis(),
                                        integer,
                                        host.getTeamName(),
                                        feedInfo.groupname,
                                        host.getName(),
                                        feedInfo.content,
                                        0,
                                        0,
                                        pair.second
                                );
                            });
                        }))
                .doOnNext(feedNotification -> {
                    database.setLastFeedNoti(eventInfo.feed.feed);
                })
                .doOnError(Throwable::printStackTrace);
    }


    /**
     * Hidden feed variant: no summary or author is fetched; only the launcher icon and the news
     * count are zipped.
     */
    private Observable<? extends TeamUPNotification> getFeedSecretedNotification(Context context, EventInfo eventInfo) {
        return Observable.just(eventInfo)
                .flatMap(this::checkAlertSetting)
                .flatMap(info -> {
                    Observable<Bitmap> bitmapObservable = launcherIcon(context);
                    Observable<Integer> feedCountObservable = restApi.getFeedNewsCount(eventInfo.feed.team).toObservable();

                    return Observable.zip(bitmapObservable, feedCountObservable, (bitmap, integer) -> FeedNotification.secreted(
                            info.first.type,
                            bitmap,
                            eventInfo.feed.feed,
                            System.currentTimeMillis(),
                            integer,
                            info.second
                    ));
                })
                .doOnNext(feedNotification -> {
                    database.setLastFeedNoti(eventInfo.feed.feed);
                });
    }

    /**
     * Feeds sent with push set to 1 and tagged feeds count as alerting without a lookup. Other
     * feeds fetch their feed group and use its alertfeed flag. The filter then drops non-alerting
     * feeds unless show-all is on. For example, push 0, type "feed.feed", alertfeed 0 is dropped;
     * with show-all on it passes with a false flag.
     */
    private Observable<Pair<EventInfo, Boolean>> checkAlertSetting(EventInfo eventInfo) {
        return Observable.just(eventInfo).flatMap(info -> {
            if (info.feed.push != 1 && !info.type.equals("feed.tagfeed")) {
                return restApi.getFeedGroup(info.feed.feedgroup)
                        .toObservable()
                        .flatMap(feedGroupInfo -> Observable.just(Pair.create(info, feedGroupInfo.alertfeed != 0)));
            } else {
                return Observable.just(Pair.create(info, true));
            }
        }).filter(pair -> pair.second || EstSharedPreference.getInstance().getShowAllNotification());
    }

    /**
     * Replies pass the same kind of setting check, then the reply is fetched. The filter drops
     * replies written by the current user, so one's own replies never notify. The reply info is
     * shared via publish for the author lookup and the zip. Reply and parent indexes are passed so
     * the notification can target the reply.
     */
    private Observable<? extends TeamUPNotification> getFeedReplyNotification(Context context, EventInfo eventInfo) {
        return Observable.just(eventInfo)
                .flatMap(this::checkReplySetting)
                .flatMap(info -> restApi.
                        getFeedReplyInfo(eventInfo.feed.feed, eventInfo.feed.reply)
                        .toObservable()
                        .filter(replyInfo -> replyInfo.user != myProfileRepository.getMyIndexSync())
                        .publish(summary -> {
                            Observable<Pair<UserInfo, Bitmap>> userWithBitmap = summary.flatMap(feedInfo -> userWithProfileBitmap(context, feedInfo.team, feedInfo.user));
                            Observable<Integer> feedCountObservable = restApi.getFeedNewsCount(eventInfo.feed.team).toObservable();
                            return Observable.zip(summary, feedCountObservable, userWithBitmap, (replyInfo, integer, userInfoBitmapPair) -> {
                                UserInfo host = userInfoBitmapPair.first;
                                return FeedNotification.normal(
                                        eventInfo.type,
                                        userInfoBitmapPair.second,
                                        eventInfo.feed.feed,
                                        System.currentTimeMillis(),
                                        integer,
                                        host.getTeamName(),
                                        replyInfo.groupname,
                                        host.getName(),
                                        replyInfo.content,
                                        eventInfo.feed.reply,
                                        eventInfo.feed.parent,
                                        info.second
                                );
                            });
                        }))
                .doOnNext(feedNotification -> {
                    database.setLastFeedNoti(eventInfo.feed.feed);
                })
                .doOnError(Throwable::printStackTrace);
    }

    /**
     * The reply lookup, icon and count sources are assembled first, but the zip subscribes to them
     * only after checkReplySetting emits. Own replies are filtered out here too, so the zip
     * completes empty for them.
     */
    private Observable<? extends TeamUPNotification> getFeedReplySecretedNotification(Context context, EventInfo eventInfo) {
        Observable<FeedReplyInfo> replySummary = restApi.
                getFeedReplyInfo(eventInfo.feed.feed, eventInfo.feed.reply)
                .toObservable()
                .filter(replyInfo -> replyInfo.user != myProfileRepository.getMyIndexSync());
        Observable<Bitmap> bitmapObservable = launcherIcon(context);
        Observable<Integer> feedCountObservable = restApi.getFeedNewsCount(eventInfo.feed.team).toObservable();

        return Observable.just(eventInfo)
                .flatMap(this::checkReplySetting)
                .flatMap(info -> {
                    return Observable.zip(replySummary, bitmapObservable, feedCountObservable, (replyInfo, bitmap, integer) -> FeedNotification.secreted(
                            eventInfo.type,
                            bitmap,
                            eventInfo.feed.feed,
                            System.currentTimeMillis(),
                            integer,
                            info.second
                    ));
                })
                .doOnNext(feedNotification -> {
                    database.setLastFeedNoti(eventInfo.feed.feed);
                })
                .doOnError(Throwable::printStackTrace);
    }

    /**
     * Tagged replies always alert. A reply is dropped outright when inform is not 1 or the feed
     * screen is already showing it. The empty result comes before the filter, so show-all cannot
     * bring it back. Otherwise the feed group's alertreply flag decides, and show-all can still
     * override a false flag.
     */
    private Observable<Pair<EventInfo, Boolean>> checkReplySetting(EventInfo eventInfo) {
        return Observable.just(eventInfo).flatMap(info -> {
            if (info.type.equals("feed.tagreply")) {
                return Observable.just(Pair.create(info, true));
            } else if (info.feed.inform != 1 || info.feed.isShowingInFeedActivity()) {
                return Observable.empty();
            } else {
                return restApi.getFeedGroup(eventInfo.feed.feedgroup).toObservable()
                        .flatMap(feedGroupInfo -> Observable.just(Pair.create(info, feedGroupInfo.alertreply != 0)));
            }
        }).filter(pair -> pair.second || EstSharedPreference.getInstance().getShowAllNotification());
    }

    /**
     * Rooms with alerts off are skipped unless show-all is on. The room info is zipped with the
     * launcher icon and the team's chat news count. subscribeOn moves the REST and blocking image
     * work onto the IO scheduler. The emitted notification is then passed to setLastMessageNoti.
     */
    private Observable<? extends TeamUPNotification> getChatSecretedNotification(Context context, long room) {
        return restApi.getRoom(room)
                .toObservable()
                .filter(roomInfo -> roomInfo.allowAlert() || EstSharedPreference.getInstance().getShowAllNotification())
                .flatMap(roomInfo ->
                        Observable.zip(
                                Observable.just(roomInfo),
                                launcherIcon(context),
                                restApi.getChatNewsCount(roomInfo.team).toObservable(),
                                (zippedRoomInfo, bitmap, chatCount) ->
                                        ChatNotification.secreted(roomInfo, bitmap, chatCount,
                                                System.currentTimeMillis(), zippedRoomInfo.allowAlert()))).subscribeOn(Schedulers.io())
                .doOnNext(database::setLastMessageNoti);
    }

    /**
     * Only normal and file messages notify; any other message type completes empty. Before
     * building, the room's cached summary content, new count and created time are updated. That
     * update runs even if the zip later fails. publish shares the one message emission among the
     * summary, author and zip branches. The team name and chat count come from the room's team.
     */
    private Observable<? extends TeamUPNotification> getChatNotification(Context context, long room, long msg) {
        return restApi.getRoom(room)
                .filter(roomInfo ->
                        roomInfo.allowAlert() || EstSharedPreference.getInstance().getShowAllNotification()
                )
                .toObservable()
                .flatMap(roomInfo ->
                        restApi.getMessageSummary(room, msg)
                                .toObservable()
                                .filter(chatInfo -> {
                                    return chatInfo.type == ChatInfo.MSG_TYPE_NORMAL || chatInfo.type == ChatInfo.MSG_TYPE_FILE;
                                })
                                .doOnNext(chatInfo -> {
                                    roomRepository.updateRoomContent(room, chatInfo.getSummaryContent(context), roomInfo.newcount, chatInfo.created);
                                })
                                .publish(chatInfoObservable -> {
                                    Observable<String> summaryObservable = chatInfoObservable.map(chatInfo -> chatInfo.getSummaryContent(context));
                                    Observable<Integer> chatCountObservable = restApi.getChatNewsCount(roomInfo.team).toObservable();
                                    Observable<Pair<UserInfo, Bitmap>> userWithBitmap = chatInfoObservable
                                            .flatMap(chatInfo -> userWithProfileBitmap(context, chatInfo.team, chatInfo.user));
                                    Observable<String> teamNameObservable = getTeamName(roomInfo.team);

                                    return Observable.zip(summaryObservable, userWithBitmap, chatCountObservable, teamNameObservable, (s, userInfoBitmapPair, chatCount, teamName) ->
                                            ChatNotification.normal(roomInfo, userInfoBitmapPair.first.getName(), teamName, s, userInfoBitmapPair.second,
                                                    chatCount, System.currentTimeMillis(), roomInfo.allowAlert()));
                                })).subscribeOn(Schedulers.io())
                .doOnNext(database::setLastMessageNoti);
    }

    /**
     * A room index of zero means no room, so nothing is emitted. The room is taken from the
     * database or the server, using the payload's alert flag. The room index is stored as last
     * notified as soon as the room resolves, before the zip combines it with the bitmap.
     */
    private Observable<? extends TeamUPNotification> getChatNotification(Context context, FcmChatMessage fcmChatMessage) {
        boolean isPushPreview = sharedPreferences.isPushPreview();
        if (fcmChatMessage.getRoomIndex() == 0) {
            return Observable.empty();
        }
        Observable<Boolean> isPushPreviewObservable = Observable.just(isPushPreview);
        Observable<Bitmap> bitmapObservable = notificationBitmap(isPushPreview, context, fcmChatMessage.getProfileUrl());
        Observable<RoomInfo> roomObservable = getRoomInfoFromDBorRemote.execute(new GetRoomInfoFromDBorRemote.Params(fcmChatMessage.getRoomIndex(), fcmChatMessage.isRoomAlert())).toObservable()
                .doOnNext(roomInfo -> {
                    database.setLastMessageNoti(roomInfo.room);
                })
                .doOnError(Throwable::printStackTrace);

        return Observable.zip(isPushPreviewObservable, bitmapObservable, roomObservable, (visible, bitmap, roomInfo) -> fcmChatMessage.makeNotification(context, visible, bitmap, roomInfo));

    }

    /**
     * Feed pushes for a watched post store the feed index with the notification's creation time;
     * other feeds store only the last feed index.
     */
    private Observable<? extends TeamUPNotification> getFeedNotification(Context context, FcmFeed fcmFeed) {
        boolean isPushPreview = sharedPreferences.isPushPreview();
        Observable<Bitmap> bitmapObservable = notificationBitmap(isPushPreview, context, fcmFeed.getProfileUrl());
        return bitmapObservable.map(bitmap -> fcmFeed.makeNotification(isPushPreview, bitmap))
                .doOnNext(teamUPNotification -> {
                    if (fcmFeed.isWatchingPost()) {
                        database.setWatchFeedNoti(fcmFeed.getFeedIndex(), teamUPNotification.getCreatedTimeMillis());
                    } else {
                        database.setLastFeedNoti(fcmFeed.getFeedIndex());
                    }
                });
    }

    /**
     * An existing room gets its alert flag from the push (1 or 0) and is written back. A missing
     * room is built from the push payload and returned without being stored.
     */
    private RoomInfo roomInfoFromDBOrCreateIfNotInDB(FcmChatMessage fcmChatMessage) {
        RoomInfo roomInfo = database.getRoom(fcmChatMessage.getRoomIndex());
        if (roomInfo == null) {
            roomInfo = RoomInfo.fromPushInfo(fcmChatMessage);
        } else {
            roomInfo.alert = fcmChatMessage.isRoomAlert() ? 1 : 0;
            database.updateRoom(roomInfo);
        }
        return roomInfo;
    }

    /**
     * The locally known team name is used first; the server is asked only when the local lookup
     * completes empty.
     */
    private Observable<String> getTeamName(long teamIndex) {
        return teamRepository.getTeamName(teamIndex).toObservable()
                .switchIfEmpty(teamRepository.getTeamFromServer(teamIndex).map(team -> team.name).toObservable());
    }

    /**
     * fromCallable defers getUserInfo to subscription; the user Observable then feeds both the zip
     * and the bitmap loader. The pair's first is the user and its second is the round profile
     * bitmap.
     */
    private Observable<Pair<UserInfo, Bitmap>> userWithProfileBitmap(Context context, long userTeam, long userIndex) {
        return Observable.fromCallable(() -> userRepository.getUserInfo(userTeam, userIndex, null).toObservable())
                .flatMap(userObservable -> {
                    Observable<Bitmap> bitmap = userObservable.flatMap(userInfo -> notificationBitmap(context, userInfo.getProfile_image()));
                    return Observable.zip(userObservable, bitmap, Pair::new);
                });
    }

    /**
     * With preview off the profile image is never loaded; the launcher icon stands in.
     */
    private Observable<Bitmap> notificationBitmap(boolean isPushPreview, Context context, String url) {
        if (isPushPreview) {
            return notificationBitmap(context, url);
        } else {
            return launcherIcon(context);
        }
    }

    /**
     * A null or empty URL uses the default colleague thumbnail instead of a network load.
     */
    private Observable<Bitmap> notificationBitmap(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return circularBitmap(context, R.drawable.colleague_thumb_default);
        } else {
            return circularBitmap(context, url);
        }
    }

    private Observable<Bitmap> launcherIcon(Context context) {
        return circularBitmap(context, R.drawable.launcher_icon);
    }

    /**
     * The Glide request is built and resolved inside fromCallable, so loading blocks the
     * subscribing thread, not the caller of this method.
     */
    private Observable<Bitmap> circularBitmap(Context context, int resId) {
        return Observable.fromCallable(() -> {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                    .asBitmap()
                    .load(resId);
            return circularTransform(context, requestBuilder);
        });
    }

    private Observable<Bitmap> circularBitmap(Context context, String url) {
        return Observable.fromCallable(() -> {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                    .asBitmap()
                    .load(url);
            return circularTransform(context, requestBuilder);
        });
    }

    /**
     * The target size is the platform app-icon dimension, square. An error drawable of the
     * launcher icon covers load failures inside Glide. If the wait itself throws, the error is
     * logged and the same transform is retried with the launcher icon as the source.
     */
    private <T> Bitmap circularTransform(Context context, RequestBuilder<Bitmap> requestBuilder) {
        int resolution = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        try {
            return requestBuilder.error(R.drawable.launcher_icon).circleCrop().submit(resolution, resolution).get();
        } catch (Exception e) {
            FileLogger.writeLog(e.toString());
            // fall back to the launcher icon when loading fails
            RequestBuilder<Bitmap> requestBuilderLauncher = Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.launcher_icon);
            return circularTransform(context, requestBuilderLauncher);
        }
    }
}
