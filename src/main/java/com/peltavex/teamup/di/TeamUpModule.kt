/*
 * Supplies the application Resources and a separately named Context that LanguageSetting derives
 * from the application context.
 */
package com.peltavex.teamup.di

import android.content.Context
import android.content.res.Resources

import com.peltavex.teamup.ui.setting.LanguageSetting

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Named

@Module
class TeamUpModule {
    @Provides
    fun providesResources(@ApplicationContext context: Context): Resources {
        return context.resources
    }

    /**
     * The "LanguageApplied" qualifier keeps this Context apart from the plain application context,
     * so injection sites must request it with the same name.
     */
    @Provides
    @Named("LanguageApplied")
    fun providesLanguageAppliedContext(@ApplicationContext context: Context): Context =
        LanguageSetting.languageAppliedContext(context)
}
