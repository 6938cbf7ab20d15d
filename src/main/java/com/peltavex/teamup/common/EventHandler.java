/*
 * Receives push-style TeamUPEvent objects and acts on those whose type is in a fixed list,
 * skipping any seen among the last 30 handled. A known event is dispatched to EventsDispatcher
 * when the app is in the foreground. A notification is then posted through
 * TeamUPNotificationCenter, and finally the event is recorded in EventQueue.
 */
package com.peltavex.teamup.common;

import android.content.Context;

import com.peltavex.teamup.data.EstDatabase;
import com.peltavex.teamup.data.model.EventInfo;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.NotificationRepository;

import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventHandler {

    /**
     * Types are compared ignoring case by canHandle, so "Chat.Message" also matches.
     */
    public static final List<String> POSSIBLE_HANDLE_EVENT = Arrays.asList(
            "chat.message",
            "feed.feed",
            "feed.tagfeed",
            "feed.reply",
            "feed.tagreply",
            "counts",
            "note.note",
            "note.read",
            "note.removenote",
            "vote.remind",
            "vote.end",
            "todo.todo",
            "todo.remove",
            "todo.edit",
            "todo.remind",
            "schedule.schedule",
            "schedule.remove",
            "schedule.edit",
            "schedule.remind"
    );

    /**
     * Only duplicates within the last 30 handled events are caught, because EventQueue drops its
     * oldest entry past 30.
     */
    private EventQueue eventQueue;

    private TeamUPNotificationCenter teamUPNotificationCenter;
    private EstDatabase database;

    @Inject
    MyProfileRepository myProfileRepository;

    @Inject
    EventsDispatcher eventsDispatcher;

    @Inject
    EventHandler(
            NotificationRepository notificationRepository,
            EstDatabase database
    ) {
        this.teamUPNotificationCenter = new TeamUPNotificationCenter(notificationRepository);
        this.eventQueue = new EventQueue();
        this.database = database;
    }

    public void handle(Context context, TeamUPEvent event) {
        // Duplicate detection depends on TeamUPEvent equality, since EventQueue.contains uses
        // equals.
        if (canHandle(event) && !eventQueue.contains(event)) {
            // In the background the event is not dispatched, but the notification below is still
            // handled.
            if (TeamUPApplication.getInstance().isAppForeground()) {
                EventInfo eventInfo = event.dispatchableEvent();

                if (eventInfo != null) {
                    eventsDispatcher.dispatch(eventInfo);
                }
            }

            // This blocks the calling thread until the profile index is read on the io scheduler.
            // Any error gives 0.
            long myIndex = myProfileRepository.getMyIndex().subscribeOn(Schedulers.io()).onErrorReturnItem(0L).blockingGet();

            teamUPNotificationCenter.handleNotification(context, event, myIndex);
            // The event is recorded only after the notification is handled, so an exception there
            // leaves it unrecorded.
            eventQueue.add(event);
        }
    }

    /**
     * This is a linear scan over the 19 types that returns on the first match.
     */
    private boolean canHandle(TeamUPEvent event) {
        for (String type : POSSIBLE_HANDLE_EVENT) {
            if (event.type().equalsIgnoreCase(type)) {
                return true;
            }
        }

        return false;
    }
}
