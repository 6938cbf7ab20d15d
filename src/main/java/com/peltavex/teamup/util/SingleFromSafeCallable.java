/*
 * Each subscription runs the callable synchronously on the subscribing thread. A fresh disposable
 * is checked before the call, before onError and before onSuccess, so a disposed observer receives
 * nothing.
 */
package com.peltavex.teamup.util;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import java.util.concurrent.Callable;

/**
 * Single that emits the value of a callable; an error raised after the observer disposed is dropped
 * instead of being sent to RxJavaPlugins.onError.
 */
final class SingleFromSafeCallable<T> extends Single<T> {

    private final Callable<? extends T> callable;

    SingleFromSafeCallable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Disposable d = Disposables.empty();
        observer.onSubscribe(d);
        if (d.isDisposed()) {
            return;
        }
        T value;
        try {
            // A null result becomes a NullPointerException and goes through onError like any other
            // failure.
            value = ObjectHelper.requireNonNull(callable.call(), "The callable returned a null value");
        } catch (Throwable ex) {
            // Fatal errors such as VirtualMachineError are rethrown instead of being delivered.
            Exceptions.throwIfFatal(ex);
            if (!d.isDisposed()) {
                observer.onError(ex);
            }
            return;
        }
        if (!d.isDisposed()) {
            observer.onSuccess(value);
        }
    }
}
