/*
 * Registers the push token, and stores a default block-notice setting when that setting cannot be
 * read. If the read succeeds, the use case just registers and completes on the callback whatever
 * its result. If the read fails, the default is written only after a successful registration. A
 * failed registration writes nothing, so the next run takes the same path again.
 */
package com.peltavex.teamup.domain.push

import com.peltavex.teamup.domain.CompletableUseCase
import com.peltavex.teamup.fcm.FCMTokenPusher
import com.peltavex.teamup.fcm.FCMTokenPusherImpl
import com.peltavex.teamup.repository.SettingRepository

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SetPushToken @Inject constructor(
    private val settingRepository: SettingRepository,
    private val fcmTokenPusher: FCMTokenPusherImpl
) : CompletableUseCase<Unit> {

    override fun execute(parameter: Unit): Completable {
        // The value read is thrown away; only whether the read succeeds matters. Any error counts
        // as Failure, not just a missing setting.
        return settingRepository.getBlockNoticeSetting()
            .map<BlockNoticeSettingResult> { BlockNoticeSettingResult.Success }
            .onErrorReturnItem(BlockNoticeSettingResult.Failure)
            .flatMapCompletable {
                when(it) {
                    is BlockNoticeSettingResult.Success -> {
                        // The registration result is ignored here. If `register` never calls back,
                        // this Completable never completes.
                        Completable.create { emitter ->
                            fcmTokenPusher.register { emitter.onComplete() }
                        }
                    }
                    is BlockNoticeSettingResult.Failure -> {
                        Single.create<Boolean> { emitter ->
                                fcmTokenPusher.register {
                                    when (it) {
                                        is FCMTokenPusher.Result.SUCCESS -> emitter.onSuccess(true)
                                        is FCMTokenPusher.Result.FAILURE -> emitter.onSuccess(false)
                                    }
                                }
                            }
                            .observeOn(Schedulers.io())
                            .flatMapCompletable { tokenRegistered ->
                                if (tokenRegistered) settingRepository.putDefaultBlockNoticeSetting()
                                else Completable.complete()
                            }
                    }
                }
            }
    }

    /**
     * Turns the setting read into a plain value, so `onErrorReturnItem` can replace an error with
     * Failure.
     */
    private sealed class BlockNoticeSettingResult {
        object Success : BlockNoticeSettingResult()
        object Failure : BlockNoticeSettingResult()
    }
}
