/*
 * Use-case contract that takes user extra data and an optional image URI and finishes as a
 * Completable.
 */
package com.peltavex.teamup.preapplyprofile

import com.peltavex.teamup.data.model.extra.user.NhUserExtra
import com.peltavex.teamup.domain.CompletableUseCase

interface IPreApplyProfile : CompletableUseCase<IPreApplyProfile.Param> {
    class Param(val nhUserExtra: NhUserExtra, val imageUri: String?)
}
