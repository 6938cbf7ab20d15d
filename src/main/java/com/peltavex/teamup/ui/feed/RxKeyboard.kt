/*
 * Exposes keyboard height as an Observable. Each subscription creates its own
 * KeyboardHeightProvider and links it to the observer through a Listener, which is also the
 * subscription's Disposable. The provider is started on a later main-thread post, and disposing
 * the subscription closes it.
 */
package com.peltavex.teamup.ui.feed

import android.app.Activity
import android.os.Looper
import android.view.View

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposables

/**
 * 키보드 높이를 전달해주는 옵저버
 */
class RxKeyboard(
    private val activity: Activity,
) : Observable<Int>() {
    override fun subscribeActual(observer: Observer<in Int>) {
        // Subscribing off the main thread hands the observer an empty disposable and then an
        // error, since onSubscribe has to come before onError.
        if (!checkMainThread(observer)) {
            return
        }

        val provider = KeyboardHeightProvider(activity)
        val listener = Listener(observer, provider)
        // The observer gets its disposable before the provider can report any height.
        observer.onSubscribe(listener)
        provider.setListener(listener)

        // activity.window 가 바로 null 이 아닐 수 있으므로
        activity.window?.decorView?.findViewById<View>(android.R.id.content)?.post(
            object : Runnable {
                override fun run() {
                    provider.start()
                }
            },
        )
    }

    /**
     * 메인스레드에서 사용되는지 체크
     */
    private fun checkMainThread(observer: Observer<*>): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
            return false
        }
        return true
    }

    /**
     * 옵저버 구독을 해제하면 [KeyboardHeightProvider.close] 를 호출한다.
     */
    private class Listener(
        private val observer: Observer<in Int>,
        private val provider: KeyboardHeightProvider,
    ) : MainThreadDisposable(),
        KeyboardHeightProvider.KeyboardHeightProviderListener {
        override fun onKeyboardHeightChanged(height: Int) {
            // Heights that arrive after disposal are dropped.
            if (!isDisposed) {
                observer.onNext(height)
            }
        }

        /**
         * MainThreadDisposable calls this once, on the main thread, so the popup is dismissed
         * there even when disposal happens on another thread.
         */
        override fun onDispose() {
            provider.close()
        }
    }
}
