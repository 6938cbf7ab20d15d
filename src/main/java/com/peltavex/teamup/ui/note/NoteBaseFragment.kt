/*
 * Base fragment for note screens that opts into the options menu and answers the home button by
 * hiding the keyboard and going back. Like NoteBaseActivity, it disposes the subscriptions
 * registered with composePause or composeDestroy when it pauses or is destroyed.
 */
package com.peltavex.teamup.ui.note

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class NoteBaseFragment(@LayoutRes layoutResId: Int) : Fragment(layoutResId) {

    private val onPauseDisposables = CompositeDisposable()
    private val onDestroyDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call the fragment does not receive onOptionsItemSelected, so the home
        // handling below would never run.
        setHasOptionsMenu(true)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }


    override fun onPause() {
        super.onPause()
        onPauseDisposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        onDestroyDisposables.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val consumed =
            when (item.itemId) {
                android.R.id.home -> onNavigateHomeSelected()
                else -> false
            }
        // Items this fragment does not consume fall through to the default Fragment handling.
        return if (!consumed) super.onOptionsItemSelected(item) else true
    }

    open fun onNavigateHomeSelected(): Boolean {
        // The keyboard is hidden first, using the fragment's root view, and then the host activity
        // handles back as if it had been pressed.
        hideSoftKeyboard()
        requireActivity().onBackPressed()
        return true
    }

    fun Disposable.composePause() {
        onPauseDisposables.add(this)
    }

    fun Disposable.composeDestroy() {
        onDestroyDisposables.add(this)
    }
}
