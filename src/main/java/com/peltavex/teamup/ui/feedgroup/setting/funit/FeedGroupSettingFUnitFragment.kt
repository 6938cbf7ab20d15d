/*
 * Android fragment that shows a two-option enable/disable FUnit setting for a feed group, which it
 * receives as a parcelable FeedGroupInfo argument. In onActivityCreated it reads that argument,
 * takes the host's action bar, creates and subscribes FeedGroupSettingFUnitPresenter, fills in the
 * labels and routes button clicks to the presenter. The presenter calls back through the View
 * methods to tick radio images, toggle a progress dialog and set the subtitle. The host must be
 * FeedGroupSettingMainActivity; the fragment registers with it as fragment indicator in onResume
 * and unregisters in onDestroyView.
 */
package com.peltavex.teamup.ui.feedgroup.setting.funit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import com.peltavex.teamup.R
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.custom.MyProgressDialog
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.ui.feedgroup.setting.FeedGroupSettingMainActivity
import com.peltavex.teamup.ui.main.MainViewActivity

class FeedGroupSettingFUnitFragment : Fragment(), MainViewActivity.FragmentIndicator,
    FeedGroupSettingFUnitContract.View {

    companion object {
        /**
         * Argument key the caller must fill with a FeedGroupInfo parcelable; onActivityCreated
         * throws if it is absent.
         */
        const val keyFeedGroup = "FeedGroup"
    }

    private val api: RestApi = RestApi.getInstance()
    private var actionBar: ActionBar? = null
    /**
     * Created on first use by showProgress and nulled in onDestroyView, so a new view gets a fresh
     * dialog.
     */
    private var progressDialog: MyProgressDialog? = null
    private var presenter: FeedGroupSettingFUnitContract.Presenter? = null

    //====================================================================================
    // FeedGroupSettingFUnitContract view
    //====================================================================================
    override fun showProgress() {
        if (progressDialog == null) {
            progressDialog = MyProgressDialog(activity)
        }
        progressDialog!!.show("", getString(R.string.please_wait))
    }

    override fun hideProgress() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    override fun checkEnableFUnitButton() {
        // Both rows contain children with the same ids, so the row is found first and the image is
        // searched within it.
        requireView().findViewById<View>(R.id.enableFUnitButton)
            .findViewById<ImageView>(R.id.setting_item_radio_imageView)
            .setImageResource(R.drawable.setting_radio_on)
    }

    override fun uncheckEnableFUnitButton() {
        requireView().findViewById<View>(R.id.enableFUnitButton)
            .findViewById<ImageView>(R.id.setting_item_radio_imageView)
            .setImageResource(R.drawable.setting_radio_off)
    }

    override fun checkDisableFUnitButton() {
        requireView().findViewById<View>(R.id.disableFUnitButton)
            .findViewById<ImageView>(R.id.setting_item_radio_imageView)
            .setImageResource(R.drawable.setting_radio_on)
    }

    override fun uncheckDisableFUnitButton() {
        requireView().findViewById<View>(R.id.disableFUnitButton)
            .findViewById<ImageView>(R.id.setting_item_radio_imageView)
            .setImageResource(R.drawable.setting_radio_off)
    }

    override fun setSubtitle(text: String) {
        // Subtitle updates that arrive before onActivityCreated sets actionBar are dropped.
        if (actionBar != null) {
            actionBar!!.subtitle = text
        }
    }

    //====================================================================================
    // Fragment lifecycle
    //====================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The fragment instance survives configuration changes while its view is recreated, so
        // onActivityCreated builds a new presenter for each view.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.timeline_setting_funit, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Throws if arguments are missing or hold no FeedGroupInfo under keyFeedGroup.
        val feedGroup = requireArguments().getParcelable<FeedGroupInfo>(keyFeedGroup)!!

        //actionbar
        actionBar = (activity as FeedGroupSettingMainActivity).supportActionBar

        //presenter
        presenter = FeedGroupSettingFUnitPresenter(this, api, feedGroup)
        // The view is already inflated here, so presenter callbacks that reach the radio images
        // through requireView can run right away.
        presenter!!.onSubscribe()

        //list header
        requireView().findViewById<View>(R.id.funitHeader)
            .findViewById<TextView>(R.id.list_header_title)
            .text = getString(R.string.setting_funit)

        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title=(getString(R.string.setting_funit))
        requireView().findViewById<View>(R.id.disableFUnitButton)
            .findViewById<TextView>(R.id.setting_item_textView)
            .text =(getString(R.string.disable_funit))
        requireView().findViewById<View>(R.id.enableFUnitButton)
            .findViewById<TextView>(R.id.setting_item_textView)
            .text =(getString(R.string.enable_funit))
        requireView().findViewById<View>(R.id.enableFUnitButton)
            .findViewById<TextView>(R.id.setting_radio_item_sub_textView)
            .text = (getString(R.string.funit_enable_subtitle))
        // Only the enable row shows its sub text; the disable row's sub text keeps whatever the
        // layout defines.
        requireView().findViewById<View>(R.id.enableFUnitButton)
            .findViewById<TextView>(R.id.setting_radio_item_sub_textView)
            .visibility=View.VISIBLE
        requireView().findViewById<View>(R.id.enableFUnitButton)
            .invalidate()

        // Clicks are only forwarded; within this fragment the radio images change only when the
        // presenter calls the View methods.
        requireView().findViewById<View>(R.id.disableFUnitButton).setOnClickListener { v: View ->
            presenter?.onDisableFUnitButtonClicked()
        }
        requireView().findViewById<View>(R.id.enableFUnitButton).setOnClickListener { v: View ->
            presenter?.onEnableFUnitButtonClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as FeedGroupSettingMainActivity).setOnFragmentIndicator(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Presenter work ends before the view goes; the dialog is dismissed and nulled so
        // showProgress builds a new one for the next view.
        presenter?.onUnsubscribe()
        progressDialog?.dismiss()
        progressDialog = null
        (activity as FeedGroupSettingMainActivity).removeFragmentIndicator(this)
    }

    override fun onBack(): Boolean {
        return true
    }

    override fun onMenuItemSelected(menu: MenuItem): Boolean {
        // Menu items from the host activity go through the fragment's standard options handling.
        return onOptionsItemSelected(menu)
    }
}
