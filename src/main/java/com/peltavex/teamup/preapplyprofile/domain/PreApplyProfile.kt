/*
 * Completes at once without reading the parameter, so subscribers see success immediately.
 */
package com.peltavex.teamup.preapplyprofile.domain

import com.peltavex.teamup.preapplyprofile.IPreApplyProfile

import io.reactivex.Completable

import javax.inject.Inject

class PreApplyProfile @Inject constructor() : IPreApplyProfile {
    override fun execute(parameter: IPreApplyProfile.Param): Completable {
        return Completable.complete()
    }
}
