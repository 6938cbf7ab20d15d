/*
 * Builds a deep-link URI for the RTLS app by zipping the user's account with their profile extras,
 * so both repository Singles must succeed before any URI is produced.
 */
package com.peltavex.teamup.domain

import android.net.Uri
import com.peltavex.teamup.repository.MyProfileRepository
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

/**
 * RTLS 앱 연동을 위한 URI 생성
 */
class GenerateRtlsUri(
    private val myProfileRepository: MyProfileRepository
) : SingleUseCase<Uri, GenerateRtlsUri.Params> {

    override fun execute(parameter: GenerateRtlsUri.Params): Single<Uri> =
        myProfileRepository.getMyAccount().zipWith(myProfileRepository.getMyExtras())
            .map { (account, extras) ->
                val id = account
                val branch = extras.cmcUserExtra.companyId
                // The flag is written as a number in the allow query parameter, e.g. allow = true
                // gives allow=1.
                val allowNumber = if (parameter.allow) {
                    1
                } else {
                    0
                }

                Uri.parse("ctalkvestigo://action?id=$id&branch=$branch&allow=$allowNumber")
            }

    class Params(val allow: Boolean)
}
