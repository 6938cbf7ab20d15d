/*
 * Re-registers push notifications. It reads the block-notice setting stored under the old token,
 * registers a new token through the FCM pusher, and on success writes that setting, or the
 * default, back through the repository. A failed read becomes a Failure marker instead of an
 * error. That means only a registration or write failure ends the returned Completable with an
 * error.
 */
package com.peltavex.teamup.domain.push

import com.peltavex.teamup.data.model.BlockNoticeSetting
import com.peltavex.teamup.domain.CompletableUseCase
import com.peltavex.teamup.fcm.FCMTokenPusher
import com.peltavex.teamup.fcm.FCMTokenPusherImpl
import com.peltavex.teamup.repository.SettingRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UpdatePushToken @Inject constructor(
    private val settingRepository: SettingRepository,
    private val fcmTokenPusher: FCMTokenPusherImpl
) : CompletableUseCase<UpdatePushToken.Param> {
    /**
     * Wraps the lookup outcome so that a failed read becomes a value the flatMap can branch on,
     * instead of ending the stream.
     */
    private sealed class BlockNoticeSettingResult {
        class Success(val setting: BlockNoticeSetting) : BlockNoticeSettingResult()
        object Failure : BlockNoticeSettingResult()
    }

    /**
     * oldToken is the key used to look up the setting that gets carried over.
     */
    class Param(val oldToken: String)

    // Registers a new FCM token, then stores the old token's block-notice setting
    // (or the default one if it could not be read) once registration succeeds.
    override fun execute(parameter: Param): Completable {
        return settingRepository.getBlockNoticeSetting(parameter.oldToken)
            .map<BlockNoticeSettingResult> { BlockNoticeSettingResult.Success(it) }
            .onErrorReturnItem(BlockNoticeSettingResult.Failure)
            .flatMapCompletable {
                when (it) {
                    is BlockNoticeSettingResult.Success -> {
                        // Turns the callback-based register into a Single. A FAILURE result errors
                        // it with the pusher's throwable, which skips the put below and passes
                        // that error to the caller.
                        val newTokenResult = Single.create<Boolean> { emitter ->
                            fcmTokenPusher.register {
                                when (it) {
                                    is FCMTokenPusher.Result.SUCCESS -> {
                                        emitter.onSuccess(true)
                                    }
                                    is FCMTokenPusher.Result.FAILURE -> {
                                        emitter.onError(it.throwable)
                                    }
                                }
                            }
                        }
                        // observeOn moves the repository write off whichever thread delivers the
                        // register callback and onto the io scheduler.
                        newTokenResult
                            .observeOn(Schedulers.io())
                            .flatMapCompletable { isSuccess ->
                                if (isSuccess) {
                                    settingRepository.putBlockNoticeSetting(it.setting)
                                } else {
                                    Completable.complete()
                                }
                            }
                    }
                    BlockNoticeSettingResult.Failure -> {
                        // Same registration as the Success branch. Only the stored setting
                        // differs: it is the default, because the old one could not be read.
                        val newTokenResult = Single.create<Boolean> { emitter ->
                            fcmTokenPusher.register {
                                when (it) {
                                    is FCMTokenPusher.Result.SUCCESS -> {
                                        emitter.onSuccess(true)
                                    }
                                    is FCMTokenPusher.Result.FAILURE -> {
                                        emitter.onError(it.throwable)
                                    }
                                }
                            }
                        }
                        newTokenResult
                            .observeOn(Schedulers.io())
                            .flatMapCompletable { isSuccess ->
                                if (isSuccess) {
                                    settingRepository.putDefaultBlockNoticeSetting()
                                } else {
                                    Completable.complete()
                                }
                            }
                    }
                }
            }
    }
}
