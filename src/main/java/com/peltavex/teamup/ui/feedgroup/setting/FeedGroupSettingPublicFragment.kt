/*
 * Shows a two-option public or private setting for a feed group, loads its current admin setting
 * and sends the changed value back. onViewCreated finds the two radio images, and then
 * onActivityCreated reads the group from the arguments, wires the clicks and starts the fetch.
 * That order matters because the buttons are lateinit. Each click goes to update, which sends a
 * copy with the new flag. Both requests show a shared progress dialog, redraw the radios from
 * feedGroup when they end, and are held in compositeDisposable until onDestroyView.
 */
package com.peltavex.teamup.ui.feedgroup.setting

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.peltavex.teamup.R
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.custom.MyProgressDialog
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.repository.FeedGroupSettingRepository
import com.peltavex.teamup.ui.main.MainViewActivity
import com.peltavex.teamup.util.RxUtil
import com.peltavex.teamup.util.SnackbarEx
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class FeedGroupSettingPublicFragment : Fragment(), MainViewActivity.FragmentIndicator,
    View.OnClickListener {
  private val compositeDisposable = CompositeDisposable()
  private val settingRepository = FeedGroupSettingRepository(RestApi.getInstance())
  private lateinit var privateButton: ImageView
  private lateinit var publicButton: ImageView
  private lateinit var feedGroup: FeedGroupInfo

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.timeline_setting_public_layout, container, false)
  }

  override fun onResume() {
    super.onResume()
    (activity as FeedGroupSettingMainActivity).setOnFragmentIndicator(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    privateButton = view.findViewById(R.id.private_btn)
    publicButton = view.findViewById(R.id.public_btn)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Closes a dialog left open by an unfinished request, so it does not stay on screen after the
    // view is gone.
    progress?.let {
      if (it.isShowing) {
        it.dismiss()
      }
    }
    (activity as FeedGroupSettingMainActivity).removeFragmentIndicator(this)
    // clear rather than dispose keeps the container usable if the view is created again, while
    // dropping callbacks that would touch the old buttons.
    compositeDisposable.clear()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The group must be passed under the key "FeedGroupInfo"; a missing or different value makes
    // this cast throw.
    feedGroup = requireArguments().getParcelable<Parcelable>("FeedGroupInfo") as FeedGroupInfo
    val actionBar = (activity as FeedGroupSettingMainActivity).supportActionBar
    actionBar?.setDisplayHomeAsUpEnabled(true)
    actionBar?.title = getString(R.string.setting_board_public_title)
    privateButton.setOnClickListener(this)
    publicButton.setOnClickListener(this)
    initSetting()
  }

  private fun initSetting() {
    val disposable = settingRepository.getFeedGroupAdminSetting(feedGroup)
        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
        .doFinally {
          // This runs after success or error, so the radios show the fetched value, or the
          // argument's value if the fetch failed.
          optionBtnClick(feedGroup.isPublic)
          hideLoading()
        }
        .doOnSubscribe {
          showLoading()
        }
        .subscribeBy(onError = {
          showError()
        }, onSuccess = { feedGroup = it })
    compositeDisposable.add(disposable)
  }

  private fun update(isPublic: Boolean) {
    // The flag is stored as an Int: true becomes 1 and false becomes 0.
    val public = if (isPublic) 1 else 0

    // feedGroup stays the last confirmed state and is replaced only on completion; on error,
    // doFinally redraws the old choice.
    val modifyFeedGroup = feedGroup.copy()
    modifyFeedGroup.isPublic = public
    val disposable = settingRepository.putFeedGroupAdminSetting(modifyFeedGroup)
        .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
        .doFinally {
          optionBtnClick(feedGroup.isPublic)
          hideLoading()
        }
        .doOnSubscribe {
          showLoading()
          // The radios are redrawn with the old value, so the tapped option only appears selected
          // after the request succeeds.
          optionBtnClick(feedGroup.isPublic)
        }
        .subscribeBy(onError = {
          showError()
        }, onComplete = {
          feedGroup = modifyFeedGroup
        })

    compositeDisposable.add(disposable)
  }

  override fun onBack(): Boolean = true

  override fun onMenuItemSelected(menu: MenuItem): Boolean = onOptionsItemSelected(menu)

  private var progress: MyProgressDialog? = null

  private fun showLoading() {
    // The dialog is created on first use and then reused by later requests.
    if (progress == null) {
      progress = MyProgressDialog(activity)
    }
    progress?.show("", getString(R.string.please_wait))
  }

  private fun hideLoading() {
    progress?.dismiss()
  }

  private fun showError() {
    val view = requireActivity() as AppCompatActivity
    SnackbarEx.make(view, getString(R.string.occur_error), Snackbar.LENGTH_SHORT).show()
  }

  override fun onClick(v: View?) {
    if (v == null) return

    when (v.id) {
      R.id.private_btn -> {
        update(false)
      }
      R.id.public_btn -> {
        update(true)
      }
    }
  }

  private fun optionBtnClick(isPublic: Int) {
    // Values other than 0 or 1 leave both images unchanged.
    if (isPublic == 0) {
      privateButton.setImageResource(R.drawable.setting_radio_on)
      publicButton.setImageResource(R.drawable.setting_radio_off)
    } else if (isPublic == 1) {
      privateButton.setImageResource(R.drawable.setting_radio_off)
      publicButton.setImageResource(R.drawable.setting_radio_on)
    }
  }
}
