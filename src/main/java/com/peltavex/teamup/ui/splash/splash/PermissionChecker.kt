package com.peltavex.teamup.ui.splash.splash

import android.content.Context

/**
 * Handed to SplashPresenter with the context the splash screen checks permissions in.
 */
class PermissionChecker(private val context: Context)
