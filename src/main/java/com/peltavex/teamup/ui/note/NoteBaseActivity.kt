/*
 * Base activity for note screens that ties Rx subscriptions to lifecycle events, closes on the
 * home button and gates work on network availability. Subclasses register a Disposable with
 * composePause or composeDestroy, and onPause or onDestroy then disposes everything registered in
 * that group so far.
 */
package com.peltavex.teamup.ui.note

import android.os.Bundle
import android.view.MenuItem

import com.peltavex.teamup.R
import com.peltavex.teamup.common.NetworkConnectivityObserver
import com.peltavex.teamup.common.TeamUPActivity
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.ui.profile.UserProfileActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class NoteBaseActivity : TeamUPActivity() {

    private val onPauseDisposables = CompositeDisposable()
    private val onDestroyDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // clear() disposes the pause group but leaves it usable, so subscriptions made again after
        // resuming can still be added.
        onPauseDisposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        onDestroyDisposables.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (up) button just finishes this activity and reports the item as handled.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    fun navigateProfileActivity(teamIndex: Long, userIndex: Long) {
        UserProfileActivity
            .createActivity(this, teamIndex = teamIndex, userIndex = userIndex)
    }

    open fun executeIfOnline(runnable: () -> Unit) {
        // The runnable runs synchronously on the caller's thread only when a network is available;
        // otherwise a dialog is shown and the runnable is dropped.
        if (NetworkConnectivityObserver.isNetworkAvailable()) {
            runnable.invoke()
        } else {
            showNetworkUnavailable()
        }
    }

    open fun showNetworkUnavailable() {
        AlertDialogManager.with(this)
            .setTitle(R.string.network_no_connected_error)
            .show()
    }

    fun Disposable.composePause() {
        onPauseDisposables.add(this)
    }

    fun Disposable.composeDestroy() {
        onDestroyDisposables.add(this)
    }
}
