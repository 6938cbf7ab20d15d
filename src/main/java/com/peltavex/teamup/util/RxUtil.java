/*
 * Supplies reusable RxJava transformers that subscribe on the io scheduler, or on a given
 * executor, and deliver results on the Android main thread, plus a Single built from a callable.
 * The four io-to-main transformers are created once in static fields and handed out by the apply
 * methods, so callers share the same instances through compose.
 */
package com.peltavex.teamup.util;

import io.reactivex.CompletableTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class RxUtil {
    /**
     * Raw types let one instance serve every element type; the generic apply methods return them
     * through an unchecked conversion.
     */
    private static ObservableTransformer ioToMainThreadSchedulerObservableTransformer = createIOToMainThreadSchedulerObservable();
    private static CompletableTransformer ioToMainThreadSchedulerCompletableTransformer = createIOToMainThreadSchedulerCompletable();
    private static SingleTransformer ioToMainThreadSchedulerSingleTransformer = createIOToMainThreadSchedulerSingle();
    private static MaybeTransformer ioToMainThreadSchedulerMaybeTransformer = createIOToMainThreadSchedulerMaybe();

    private static <T> ObservableTransformer<T, T> createIOToMainThreadSchedulerObservable() {
        // io에서 실행하고 mainThread에서 확인
        return tObservable -> tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static <T> SingleTransformer<T, T> createIOToMainThreadSchedulerSingle() {
        // io에서 실행하고 mainThread에서 확인
        return single -> single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static CompletableTransformer createIOToMainThreadSchedulerCompletable() {
        // io에서 실행하고 mainThread에서 확인
        return completable -> completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static MaybeTransformer createIOToMainThreadSchedulerMaybe() {
        // io에서 실행하고 mainThread에서 확인
        return completable -> completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Observable의 IO to Main Thread Observable 설정
     */
    public static <T> ObservableTransformer<T, T> applyObservableIOToMainThreadSchedulers() {
        // Sharing one instance works because the lambda holds no state; each compose call wraps a
        // new stream.
        return ioToMainThreadSchedulerObservableTransformer;
    }

    /**
     * Single의 IO to Main Thread Observable 설정
     */
    public static <T> SingleTransformer<T, T> applySingleIOToMainThreadSchedulers() {
        return ioToMainThreadSchedulerSingleTransformer;
    }

    /**
     * Completable의 IO to Main Thread Observable 설정
     */
    public static CompletableTransformer applyCompletableIOToMainThreadSchedulers() {
        return ioToMainThreadSchedulerCompletableTransformer;
    }

    /**
     * Maybe의 IO to Main Thread Observable 설정
     */
    public static <T> MaybeTransformer<T, T> applyMaybeIOToMainThreadSchedulers() {
        return ioToMainThreadSchedulerMaybeTransformer;
    }

    /**
     * Single을 주어진 Executor에서 Subscribe하고 MainThread에서 확인
     */
    public static <T> SingleTransformer<T, T> createExecutorToMainThreadSchedulerSingle(Executor executor) {
        // 전달받은 executor의 스케줄러를 사용하고 mainThread에서 확인
        return single -> single.subscribeOn(Schedulers.from(executor)).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * callable을 감싸는 Single 생성
     */
    public static <T> Single<T> singleSafeCallable(final Callable<? extends T> callable) {
        // Throws a NullPointerException with this message at assembly time when callable is null,
        // before any subscription.
        ObjectHelper.requireNonNull(callable, "callable is null");

        // onAssembly applies any global assembly hook registered in RxJavaPlugins, the same way
        // the library builds its own Single factories.
        return RxJavaPlugins.onAssembly(new SingleFromSafeCallable<>(callable));
    }
}
