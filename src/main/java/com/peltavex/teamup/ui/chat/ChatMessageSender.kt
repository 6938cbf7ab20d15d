/*
 * Sends chat messages through CreateMessage, either at once or through a FIFO queue that sends one
 * message at a time. Results reach callers only through the Observable from subscribe, which is
 * backed by a PublishSubject. Callers must therefore subscribe before sending, or results are
 * lost. Ordered sends share messageQueue and isLooping: each success in ordered mode triggers the
 * next poll, and a failure or a dispose empties the queue.
 */
package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.data.chat.ChatRepository
import com.peltavex.teamup.data.chat.sending.SendingRepository
import com.peltavex.teamup.domain.CreateMessage
import com.peltavex.teamup.repository.RoomRepository
import com.peltavex.teamup.util.RxUtil

import io.reactivex.Observable
import io.reactivex.SingleTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

class ChatMessageSender constructor(
    chatRepository: ChatRepository,
    private val sendingChatRepository: SendingRepository,
    roomRepository: RoomRepository,
    private val composer: SingleTransformer<Long, Long>
) {
    /**
     * The chat and room repositories are used only to build this use case.
     */
    private val createMessage = CreateMessage(chatRepository, sendingChatRepository, roomRepository)
    private val disposables = CompositeDisposable()
    private val messageQueue = ConcurrentLinkedQueue<CreateMessage.Params>()
    /**
     * True while an ordered message is in flight, so loop only enqueues instead of starting a
     * second chain.
     */
    private val isLooping = AtomicBoolean(false)
    private val stream: PublishSubject<Result> = PublishSubject.create()

    sealed class Result {
        class Success(val chatIndex: Long) : Result()
        class Failure(val throwable: Throwable) : Result()
    }

    fun subscribe(): Observable<Result> {
        // Only ordered results drive the queue (see sendActually): a Success sends the next queued
        // message, a Failure drops the queue and marks all sending messages failed.
        return stream.doOnSubscribe {
            clearBefore()
        }.doOnDispose {
            // Without a subscriber the queue is dropped.
            clearQueue()
        }.onErrorReturn { Result.Failure(it) }
    }

    /**
     * Unordered requests bypass the queue and run concurrently with any ordered chain.
     */
    fun sendMessage(request: Request) {
        if (request.keepInOrder) {
            loop(request.parameter)
        } else {
            sendActually(request.parameter)
        }
    }

    data class Request(val parameter: CreateMessage.Params, val keepInOrder: Boolean)

    /**
     * Example: A, B and C are ordered while A is in flight; B and C wait, A's success polls B, B's
     * polls C, and the empty poll clears the flag.
     */
    private fun loop(param: CreateMessage.Params) {
        messageQueue.add(param)
        if (isLooping.get()) {
            return
        }
        loopActually()
    }

    /**
     * Errors become 0 so a failed cleanup never reaches the stream.
     */
    private fun clearBefore() {
        sendingChatRepository.deleteRoomSendOkMessages()
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .onErrorReturnItem(0).subscribe()
    }

    /**
     * Resetting the flag lets the next ordered request start a fresh chain.
     */
    private fun clearQueue() {
        messageQueue.clear()
        isLooping.getAndSet(false)
        sendingChatRepository.updateAllSendingMessageToFail()
            .compose(composer).onErrorReturnItem(0).subscribe()
    }

    // Sends the next queued message, or stops looping once the queue is empty
    private fun loopActually() {
        synchronized(this) {
            isLooping.getAndSet(true)
            // An empty queue yields null and the elvis branch ends looping.
            messageQueue.poll()?.let { sendActually(it, keepInOrder = true) }
                ?: isLooping.getAndSet(false)
        }
    }

    private fun sendActually(param: CreateMessage.Params, keepInOrder: Boolean = false) {
        // Errors are mapped to Failure, so onSuccess handles both outcomes and the Single never
        // errors.
        val single = createMessage.execute(param)
            .compose(composer)
            .map { res -> Result.Success(res) as Result }
            .onErrorReturn { Result.Failure(it) }
        val disposable = single.subscribeBy(onSuccess = {
            if (keepInOrder) {
                // The next message starts before this result is emitted on the stream.
                if (it is Result.Success) loopActually() else clearQueue()
            }
            stream.onNext(it)
        })
        disposables.add(disposable)
    }
}
