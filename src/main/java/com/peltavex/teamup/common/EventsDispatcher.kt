/*
 * Routes each incoming EventInfo by its type string and re-emits it to every subscriber of
 * eventStream. Feed like and reply events first fetch fresh counts from the REST API and write
 * them into the event's feed object. User approval and block events first write the user's status
 * to the local database. Any other type is emitted at once. Asynchronous work is held in a
 * CompositeDisposable through addUntilDone until it ends; on failure the stack trace is printed
 * and nothing is emitted. Construction also fills the static instance, so code without injection
 * can reach the dispatcher.
 */
package com.peltavex.teamup.common

import com.jakewharton.rxrelay2.PublishRelay
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.EventInfo
import com.peltavex.teamup.domain.mapper.NoteEventMapper
import com.peltavex.teamup.ui.note.common.NoteEvent
import com.peltavex.teamup.util.RxUtil
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EventsDispatcher @Inject constructor(
    private val restApi: RestApi,
    private val estDatabase: EstDatabase
) {

    companion object {
        /**
         * Set from the init block, so it holds the most recently constructed dispatcher.
         */
        private var dispatcherInstance: EventsDispatcher? = null
        /**
         * Throws NullPointerException if read before injection has created a dispatcher.
         */
        val instance: EventsDispatcher
            get() = dispatcherInstance ?: throw NullPointerException()
    }

    /**
     * A PublishRelay has no error or completion path, and subscribers receive only events accepted
     * after they subscribe.
     */
    private val eventRelay = PublishRelay.create<EventInfo>()

    /**
     * Exposed as a plain Observable, so outside code can subscribe but cannot push events.
     */
    val eventStream: Observable<EventInfo> = eventRelay

    private val compositeDisposable = CompositeDisposable()

    init {
        dispatcherInstance = this
    }

    fun dispatch(eventInfo: EventInfo) {
        when (eventInfo.type) {
            "feed.like", "feed.removelike" -> {
                // The event's feed object is changed in place with the fetched count and liked
                // flag before it is emitted, so subscribers read the refreshed values from the
                // same instance.
                addUntilDone { done ->
                    restApi.getFeedLikes(eventInfo.feed.feed, 20, 0L)
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .doFinally(done)
                        .subscribe({ likes ->
                            eventInfo.feed.likecount = likes.cnt
                            eventInfo.feed.liked = likes.liked
                            eventRelay.accept(eventInfo)
                        }, { it.printStackTrace() })
                }
            }
            "feed.reply", "feed.tagreply", "feed.removereply" -> {
                addUntilDone { done ->
                    restApi.getFeedReplyCount(eventInfo.feed.feed)
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .doFinally(done)
                        .subscribe({ cnt ->
                            eventInfo.feed.replycount = cnt
                            eventRelay.accept(eventInfo)
                        }, { it.printStackTrace() })
                }
            }
            "user.approval" -> {
                // Database work runs inside fromAction, so it executes only when subscribed and on
                // the thread the RxUtil transformer picks.
                addUntilDone { done ->
                    Completable.fromAction {
                        estDatabase.updateUserStatus(
                            eventInfo.user.team_index,
                            eventInfo.user.users,
                            "approval"
                        )
                    }
                        .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                        .doFinally(done)
                        .subscribe(
                            { eventRelay.accept(eventInfo) },
                            { it.printStackTrace() })
                }
            }
            "user.block" -> {
                // Same path as approval; only the status string written differs.
                addUntilDone { done ->
                    Completable.fromAction {
                        estDatabase.updateUserStatus(
                            eventInfo.user.team_index,
                            eventInfo.user.users,
                            "block"
                        )
                    }
                        .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                        .doFinally(done)
                        .subscribe(
                            { eventRelay.accept(eventInfo) },
                            { it.printStackTrace() })
                }
            }
            else -> {
                // Unknown types skip all work and are emitted synchronously on the caller's
                // thread.
                eventRelay.accept(eventInfo)
            }
        }
    }

    /**
     * Keeps a request in the container until it ends, then drops it, so finished requests do not
     * pile up in this singleton.
     */
    private fun addUntilDone(start: (done: Action) -> Disposable) {
        // The done Action captures this variable, not its current value, so once the next lines
        // assign it, finishing removes the right disposable.
        var disposable: Disposable? = null
        val started = start(Action { disposable?.let { compositeDisposable.delete(it) } })
        disposable = started
        // Added after start returns, because the Disposable only exists once the subscription has
        // been made.
        compositeDisposable.add(started)
    }

    fun broadcastRefreshEvent() {
        // Only the type is set; every other field keeps its default from the no-argument
        // constructor.
        val eventInfo = EventInfo()
        eventInfo.type = "organization.update"
        eventRelay.accept(eventInfo)
    }

    fun broadcastNoteEvent(event: NoteEvent) {
        // Mapped and emitted synchronously on the caller's thread.
        eventRelay.accept(NoteEventMapper.mapToEventInfo(event))
    }
}
