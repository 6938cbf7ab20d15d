/*
 * Reports single sign-on as unavailable: every execute call returns a Completable failing with
 * SSONotInstalled.
 */
package com.peltavex.teamup.sso

import android.app.Activity

import com.peltavex.teamup.IStartSSO

import io.reactivex.Completable

import javax.inject.Inject

class StartSSO @Inject constructor() : IStartSSO {
    override fun execute(parameter: Activity): Completable = Completable.error(IStartSSO.SSONotInstalled)
}
