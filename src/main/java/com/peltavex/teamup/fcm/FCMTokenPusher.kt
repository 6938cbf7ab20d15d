package com.peltavex.teamup.fcm

/**
 * Register FCM token to TeamUp Server.
 */
interface FCMTokenPusher {
    fun register(onResult: (Result) -> Unit)
    fun unregister(onResult: (Result) -> Unit)

    /**
     * Results are SUCCESS, or FAILURE carrying the throwable that caused it.
     */
    sealed class Result {
        object SUCCESS: Result()
        class FAILURE(val throwable: Throwable): Result()
    }
}
