/*
 * Decides which one-time in-app migrations must run after an upgrade, and keeps its flags and the
 * last completed version in private SharedPreferences. The constructor treats a device with no
 * database file and no first-run key as a fresh install and clears both migration flags.
 * isInitialUpdateNeed combines the two checks, and each check writes its result back to its flag.
 * After the migrations finish, allUpdateFetched stores currAppVersion, which takes effect the next
 * time this class is constructed.
 */
package com.peltavex.teamup.util

import android.content.Context
import android.content.SharedPreferences

import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.repository.LoginRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UpdateManager @Inject constructor(
    @ApplicationContext context: Context,
) {
    private var sp: SharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    /**
     * Read once in init. It defaults to 279 when never stored, which puts such installs below both
     * thresholds, 280 and 304.
     */
    private var lastAppVersion: Long
    private var currAppVersion = 529L

    companion object {
        private const val SP_NAME = "update_manager"
        private const val LAST_APP_VERSION = "last_app_version"
        private const val FIRST_RUN_FLAG = "first_run_flag"
        private const val NEED_TEAM_UPDATE = "need_team_update_280"
        private const val NEED_SQL_CIPHER_3_TO_4 = "need_cipher_migration_3to4"
    }

    /**
     * isAppUpdated must read before it writes FIRST_RUN_FLAG. On a fresh install it returns false,
     * both flags become false, and both checks then report no work.
     */
    init {
        val appUpdated = isAppUpdated(context, sp)
        lastAppVersion = sp.getLong(LAST_APP_VERSION, 279L)
        if (!appUpdated) {
            teamUpdateFinished()
            dbMigrationFinished()
        }
    }

    fun isInitialUpdateNeed(): Boolean {
        return isCipherDBMigrationNeed() || isNeedTeamUpdate()
    }

    fun allUpdateFetched() {
        //this method should be called after all required in-app migration finished.
        sp.edit().putLong(LAST_APP_VERSION, currAppVersion).apply()
    }

    fun isNeedTeamUpdate(): Boolean {
        // Example: lastAppVersion 279, flag unset and auto-login possible gives true. needReLogin
        // ignores the version: a login still in progress with a usable token also forces the
        // update.
        val isConcurrentUserUpdateVersion = lastAppVersion < 280L
        val teamUpdateNotPassed = sp.getBoolean(NEED_TEAM_UPDATE, true)
        val tokenIsAvailable = LoginRepository.isAutoLoginPossible()
        val needConcurrentUserMigration =
            isConcurrentUserUpdateVersion && teamUpdateNotPassed && tokenIsAvailable
        val loginNotCompleted = LoginRepository.loginOnProcess
        val needReLogin = loginNotCompleted && tokenIsAvailable
        val isTeamUpdateNeed = needConcurrentUserMigration || needReLogin
        // needReLogin can set the flag back to true after it was cleared.
        sp.edit().putBoolean(NEED_TEAM_UPDATE, isTeamUpdateNeed).apply()
        return isTeamUpdateNeed
    }

    fun teamUpdateFinished() {
        sp.edit().putBoolean(NEED_TEAM_UPDATE, false).apply()
    }

    fun isCipherDBMigrationNeed(): Boolean {
        val cipher3to4Update = lastAppVersion < 304L
        val cipherMigrationNeeded = sp.getBoolean(NEED_SQL_CIPHER_3_TO_4, true)
        val migrationNeed = cipher3to4Update && cipherMigrationNeeded
        // Once false is stored, the && keeps every later call false whatever the version.
        sp.edit().putBoolean(NEED_SQL_CIPHER_3_TO_4, migrationNeed).apply()
        return migrationNeed
    }

    fun dbMigrationFinished() {
        sp.edit().putBoolean(NEED_SQL_CIPHER_3_TO_4, false).apply()
    }

    private fun isAppUpdated(context: Context, sp: SharedPreferences): Boolean {
        // Only the presence of the key matters, not its stored value, so any earlier construction
        // marks the install as existing.
        val availableDatabase = EstDatabase.isDatabaseFileExist(context)
                || sp.contains(FIRST_RUN_FLAG)
        sp.edit().putBoolean(FIRST_RUN_FLAG, false).apply()
        return availableDatabase
    }
}
