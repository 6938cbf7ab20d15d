/*
 * Adds SubActivityLifecycleCallbacks to a Dagger multibound set of
 * Application.ActivityLifecycleCallbacks, so any injection of that set receives it alongside other
 * contributions.
 */
package com.peltavex.teamup.di

import android.app.Application

import com.peltavex.teamup.common.SubActivityLifecycleCallbacks

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
interface SubActivityLifecycleCallbackModule {
    @Binds
    @IntoSet
    fun bindsSubActivityLifecycleCallback(subActivityLifecycleCallbacks: SubActivityLifecycleCallbacks): Application.ActivityLifecycleCallbacks
}
