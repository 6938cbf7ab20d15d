/*
 * Shows a feed group's invite setting as one titled section in a sectioned ListView and passes row
 * clicks to a FeedGroupAdminSettingPresenter. The presenter calls back to show progress, errors
 * and the loaded setting. The presenter is built once in onCreate from the FeedGroupInfo argument
 * and lasts across configuration changes because the instance is retained. The adapters and the
 * progress dialog are rebuilt with each view. Loading starts in onActivityCreated once the
 * adapters exist, and the presenter is unsubscribed only in onDestroy.
 */
package com.peltavex.teamup.ui.feedgroup.setting.invite

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.peltavex.teamup.R
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.custom.MyProgressDialog
import com.peltavex.teamup.custom.SeparatedListAdapter
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.ui.feedgroup.setting.FeedGroupSettingMainActivity
import com.peltavex.teamup.ui.feedgroup.setting.common.FeedAdminInvite
import com.peltavex.teamup.ui.feedgroup.setting.common.FeedGroupAdminSettingContract
import com.peltavex.teamup.ui.feedgroup.setting.common.FeedGroupAdminSettingPresenter
import com.peltavex.teamup.ui.feedgroup.setting.common.SettingState
import com.peltavex.teamup.ui.main.MainViewActivity
import com.peltavex.teamup.util.SnackbarEx

class FeedGroupSettingInviteFragment : Fragment(), MainViewActivity.FragmentIndicator,
    InviteSettingAdapter.OnClickListener, FeedGroupAdminSettingContract.View {

    companion object {
        private const val KEY_FEED_GROUP = "FeedGroup"

        /**
         * Stores the group in the arguments bundle that onCreate reads back; a fragment created
         * without this call makes onCreate throw NullPointerException.
         */
        fun newInstance(feedGroup: FeedGroupInfo): FeedGroupSettingInviteFragment {
            val args = Bundle()
            args.putParcelable(KEY_FEED_GROUP, feedGroup)

            val fragment = FeedGroupSettingInviteFragment()
            fragment.arguments = args

            return fragment
        }
    }

    private var progress: MyProgressDialog? = null
    private lateinit var feedGroup: FeedGroupInfo
    private lateinit var presenter: FeedGroupAdminSettingContract.Presenter
    private lateinit var inviteAdapter: InviteSettingAdapter
    private lateinit var outerAdapter: SeparatedListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Because the instance is retained, a rotation does not rerun onCreate or rebuild the
        // presenter. onActivityCreated does run again, rebuilds the adapters and starts a fresh
        // load.
        retainInstance = true

        feedGroup = requireArguments().getParcelable(KEY_FEED_GROUP) ?: throw NullPointerException()
        presenter =
            FeedGroupAdminSettingPresenter(this, RestApi.getInstance(), feedGroup)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.timeline_setting_main_layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both adapters have to exist before presenter.onLoading() below, because bindSetting uses
        // both lateinit fields.
        outerAdapter = SeparatedListAdapter(activity as Context)
        inviteAdapter = InviteSettingAdapter(this)

        outerAdapter.addSection(getString(R.string.setting_feed_invite), inviteAdapter)

        requireView().findViewById<ListView>(R.id.timeline_setting_listView).adapter = outerAdapter

        // The cast requires the host to be FeedGroupSettingMainActivity; any other host throws
        // ClassCastException here, in onResume and in onDestroyView.
        val actionBar = (activity as FeedGroupSettingMainActivity).supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setTitle(getString(R.string.setting_feed_invite))

        presenter.onLoading()
    }

    override fun onResume() {
        // Registers with the host on every resume; onDestroyView removes the registration.
        super.onResume()

        (activity as FeedGroupSettingMainActivity).setOnFragmentIndicator(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        progress?.takeIf { it.isShowing }?.dismiss()
        // Clearing the reference makes showLoading build a new dialog for the next view rather
        // than reuse one built with the old activity.
        progress = null

        (activity as FeedGroupSettingMainActivity).removeFragmentIndicator(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The retained presenter lives until here, so its pending load or save ends with it.
        presenter.onUnsubscribe()
    }

    override fun onBack(): Boolean {
        return true
    }

    override fun onMenuItemSelected(menu: MenuItem): Boolean {
        return onOptionsItemSelected(menu)
    }

    override fun onClick(request: FeedAdminInvite) {
        presenter.onRequest(request)
    }

    override fun showLoading() {
        // One dialog is created lazily and reused for later showLoading() calls while the view exists.
        progress = progress ?: MyProgressDialog(activity)
        progress?.show("", getString(R.string.please_wait))
    }

    override fun hideLoading() {
        progress?.dismiss()
    }

    override fun showError(error: FeedGroupAdminSettingContract.ErrorType) {
        // Only NETWORK and UNKNOWN show a short snackbar, each with its own message; any other
        // type shows nothing.
        when (error) {
            FeedGroupAdminSettingContract.ErrorType.NETWORK ->
                SnackbarEx.make(
                    requireActivity() as AppCompatActivity,
                    getString(R.string.network_error),
                    Snackbar.LENGTH_SHORT
                ).show()
            FeedGroupAdminSettingContract.ErrorType.UNKNOWN ->
                SnackbarEx.make(
                    requireActivity() as AppCompatActivity,
                    getString(R.string.occur_error),
                    Snackbar.LENGTH_SHORT
                ).show()
            else -> {
            }
        }
    }

    override fun bindSetting(state: SettingState) {
        inviteAdapter.updateSetting(state)
        // The ListView holds the outer adapter, so the outer one is notified after the inner
        // adapter receives the new state.
        outerAdapter.notifyDataSetChanged()
    }
}
