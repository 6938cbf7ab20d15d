/*
 * Turns incoming push events into system notifications and cancels them when unread counts drop to
 * zero. handleNotification asks the event whether to notify the given participant. If so, it gets
 * an Observable of notifications from NotificationRepository that is built on the io scheduler and
 * posted on the main thread. Each resulting subscription is kept in a per-category
 * CompositeDisposable. A counts event with a zero chat, feed or note count cancels that category's
 * notification and disposes its subscriptions so nothing is posted afterwards. Two static helpers
 * read the stored notification ids for watched feeds from EstDatabase, delete those rows, and
 * cancel the ids.
 */
package com.peltavex.teamup.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.EventInfo;
import com.peltavex.teamup.data.model.fcm.FcmChatMessage;
import com.peltavex.teamup.data.model.fcm.FcmCounts;
import com.peltavex.teamup.data.model.fcm.FcmFeed;
import com.peltavex.teamup.data.model.fcm.FcmNote;
import com.peltavex.teamup.data.model.fcm.FcmSchedule;
import com.peltavex.teamup.data.model.fcm.FcmTodo;
import com.peltavex.teamup.data.model.fcm.FcmVote;
import com.peltavex.teamup.data.model.notification.NotificationChannelsKt;
import com.peltavex.teamup.data.model.notification.TeamUPNotification;
import com.peltavex.teamup.repository.NotificationRepository;
import com.peltavex.teamup.ui.push.ChatToast;
import com.peltavex.teamup.util.AlarmWakeLock;
import com.peltavex.teamup.util.RxUtil;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TeamUPNotificationCenter {
    /**
     * Each emitted toast is shown on the main thread and remembered in chatToast; the second
     * subscription clears chatToast once 2000 ms pass with no further emission.
     */
    private PublishSubject<ChatToast> toastPublishSubject = PublishSubject.create();
    private ChatToast chatToast;
    private boolean requestedStartChat = false;
    /**
     * One container per category, so a zero count for one category disposes only that category's
     * work; clear() keeps the container usable for later additions.
     */
    private CompositeDisposable feedNotificationDisposables = new CompositeDisposable();
    private CompositeDisposable chatNotificationDisposables = new CompositeDisposable();
    private CompositeDisposable noteNotificationDisposables = new CompositeDisposable();
    private CompositeDisposable voteNotificationDisposables = new CompositeDisposable();
    private CompositeDisposable todoNotificationDisposables = new CompositeDisposable();
    private CompositeDisposable scheduleNotificationDisposables = new CompositeDisposable();
    private NotificationRepository notificationRepository;

    @Inject
    public TeamUPNotificationCenter(NotificationRepository notificationRepository) {
        this.notificationRepository = notificationRepository;

        toastPublishSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatToast -> {
                    this.chatToast = chatToast;
                    chatToast.show();
                });
        // Example: toasts emitted at 0 s and 1.5 s are both shown, and chatToast becomes null at
        // 3.5 s.
        toastPublishSubject
                .debounce(2000, TimeUnit.MILLISECONDS)
                .subscribe(chatToast -> this.chatToast = null);
    }

    /**
     * The two checks are independent: an FcmCounts event may both post a notification and cancel
     * others, and showing is started before any cancelling.
     */
    void handleNotification(Context context, TeamUPEvent dispatchableEvent, long myParticipantIndex) {
        if (dispatchableEvent.shouldShowNotification(myParticipantIndex)) {
            showNotification(context, dispatchableEvent);
        }
        if (dispatchableEvent instanceof FcmCounts) {
            handleNotificationCounts(context, ((FcmCounts) dispatchableEvent));
        }
    }

    // Notification ids 100, 200 and 300 belong to chat, feed and note notifications.
    private void handleNotificationCounts(Context context, FcmCounts fcmCounts) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // Only a count of exactly zero cancels; -1 or any positive count leaves the notification
        // and its subscriptions alone.
        if (fcmCounts.getChatCount() != -1 && fcmCounts.getChatCount() == 0) {
            notificationManagerCompat.cancel(100);
            // Disposing here stops any notification still being built for this category from being
            // posted after the cancel above.
            chatNotificationDisposables.clear();
        }
        if (fcmCounts.getInformCount() != -1 && fcmCounts.getInformCount() == 0) {
            notificationManagerCompat.cancel(200);
            feedNotificationDisposables.clear();
        }
        if (fcmCounts.getNoteCount() != -1 && fcmCounts.getNoteCount() == 0) {
            notificationManagerCompat.cancel(300);
            noteNotificationDisposables.clear();
        }
    }

    private void showNotification(Context context, TeamUPEvent dispatchableEvent) {
        Disposable disposable;
        // EventInfo is matched before the Fcm types, so an event that is both is routed by its
        // type() prefix instead.
        if (dispatchableEvent instanceof EventInfo) {
            disposable = showNotification(context, notificationRepository.getNotification(context, dispatchableEvent));
            // Prefixes are tested in this order and the first match wins; a type with none of the
            // six prefixes still shows its notification, but its disposable is kept nowhere, so a
            // zero count cannot dispose it.
            if (dispatchableEvent.type().startsWith("chat"))
                chatNotificationDisposables.add(disposable);
            else if (dispatchableEvent.type().startsWith("feed"))
                feedNotificationDisposables.add(disposable);
            else if (dispatchableEvent.type().startsWith("note"))
                noteNotificationDisposables.add(disposable);
            else if (dispatchableEvent.type().startsWith("vote"))
                voteNotificationDisposables.add(disposable);
            else if (dispatchableEvent.type().startsWith("todo"))
                todoNotificationDisposables.add(disposable);
            else if (dispatchableEvent.type().startsWith("schedule"))
                scheduleNotificationDisposables.add(disposable);
        } else if (dispatchableEvent instanceof FcmChatMessage) {
            // The Fcm branches differ only in which container receives the disposable; an event of
            // none of these types shows nothing.
            disposable = showNotification(context, notificationRepository.getNotification(context, dispatchableEvent));
            chatNotificationDisposables.add(disposable);
        } else if (dispatchableEvent instanceof FcmFeed) {
            disposable = showNotification(context, notificationRepository.getNotification(context, dispatchableEvent));
            feedNotificationDisposables.add(disposable);
        } else if (dispatchableEvent instanceof FcmNote) {
            disposable = showNotification(context, notificationRepository.getNotification(context, dispatchableEvent));
            noteNotificationDisposables.add(disposable);
        } else if (dispatchableEvent instanceof FcmVote) {
            disposable = showNotification(context, notificationRepository.getNotification(context, dispatchableEvent));
            voteNotificationDisposables.add(disposable);
        } else if (dispatchableEvent instanceof FcmTodo) {
            disposable = showNotification(context, notificationRepository.getNotification(context, dispatchableEvent));
            todoNotificationDisposables.add(disposable);
        } else if (dispatchableEvent instanceof FcmSchedule) {
            disposable = showNotification(context, notificationRepository.getNotification(context, dispatchableEvent));
            scheduleNotificationDisposables.add(disposable);
        }
    }

    /**
     * Builds on the io scheduler and delivers on the main thread; an error is printed and ends the
     * subscription, so later items from that observable are not shown, and the returned Disposable
     * lets callers group and cancel the work.
     */
    private Disposable showNotification(Context context, Observable<? extends TeamUPNotification> notificationObservable) {
        return notificationObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notification -> show(context, notification), Throwable::printStackTrace);
    }

    private void show(Context context, TeamUPNotification notification) {
        // When the notification alerts and its channel is allowed, a wake lock is taken first and
        // released only after notify runs in a posted main-thread message; otherwise notify runs
        // at once on the current thread with no wake lock.
        if (notification.alert() && isChannelAvailable(notification.channelId())) {
            AlarmWakeLock.wakeLock();
            Handler handler = new Handler(Looper.getMainLooper());
            // Although show is already reached on the main thread, posting defers notify to a
            // later message in the main looper's queue.
            handler.post(() -> {
                showNotification(context, notification);
                AlarmWakeLock.releaseWakeLock();
            });
        } else
            showNotification(context, notification);
    }

    private void showNotification(Context context, TeamUPNotification notification) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // Posting with an id that is already shown replaces that notification, so a category that
        // uses a fixed id shows at most one notification at a time.
        notificationManagerCompat.notify(notification.notificationId(), notification.buildNotification(context));
    }

    /**
     * Reads the ids before deleting the rows, so the list survives the delete; swapping the two
     * steps would cancel nothing. The subscription is not kept, so it runs to completion on its
     * own.
     */
    public static void removeWatchNotification(Context context, long feedIndex) {
        Single.fromCallable(() -> {
            EstDatabase database = EstDatabase.getDatabase();
            List<Integer> ids = database.getWatchFeedNoti(feedIndex);
            database.removeWatchFeedNoti(feedIndex);
            return ids;
        })
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(ids -> {
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                    // An empty list, as for a feed with no stored ids, cancels nothing.
                    for (int id : ids) {
                        notificationManager.cancel(id);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Same read-then-delete order as removeWatchNotification, but over every stored watch-feed id.
     */
    public static void removeAllWatchNotification(Context context) {
        Single.fromCallable(() -> {
            EstDatabase database = EstDatabase.getDatabase();
            List<Integer> ids = database.getAllWatchFeedNoti();
            database.removeAllWatchFeedNoti();
            return ids;
        })
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(ids -> {
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                    for (int id : ids) {
                        notificationManager.cancel(id);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Uses the application context from TeamUPApplication, not the context passed to show.
     */
    private boolean isChannelAvailable(String channelId) {
        return NotificationChannelsKt.isNotificationAllowed(TeamUPApplication.getContext(), channelId);
    }
}
