package com.peltavex.teamup.ui.popupnotice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.peltavex.teamup.R
import com.peltavex.teamup.api.retrofit.response.PopupNotice
import com.peltavex.teamup.databinding.ActivityPopupNoticeBinding
import com.peltavex.teamup.repository.PopupNoticeRepository
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject

/**
 * Shows the server's popup notice. Closing it with the box ticked hides the notice for the day
 * or for good, as the notice's view type says.
 */
@AndroidEntryPoint
class PopupNoticeActivity : Hilt_PopupNoticeActivity() {

    companion object {
        private const val POPUP_NOTICE_EXTRA = "POPUP_NOTICE_EXTRA"

        fun startPopupActivity(activity: Activity, popupNotice: PopupNotice) {
            activity.startActivity(Intent(activity, PopupNoticeActivity::class.java).apply {
                putExtra(POPUP_NOTICE_EXTRA, popupNotice.mapUnknownViewTypeToDefault())
            })
        }
    }

    @Inject
    lateinit var popupNoticeRepository: PopupNoticeRepository

    private lateinit var binding: ActivityPopupNoticeBinding
    private lateinit var popupNotice: PopupNotice

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPopupNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        popupNotice = intent.getSerializableExtra(POPUP_NOTICE_EXTRA) as PopupNotice

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_titlebar_back)
        binding.toolbar.setNavigationOnClickListener { finish() }

        val dateFormat = DateFormat.getDateInstance()
        binding.popupNoticeTitle.text = popupNotice.title
        binding.popupNoticeContents.text = popupNotice.contents
        binding.popupNoticeDate.text = dateFormat.format(Date(popupNotice.startDateSec * 1000)) +
                " ~ " + dateFormat.format(Date(popupNotice.endDateSec * 1000))
        binding.ignoreMessage.setOnClickListener { binding.ignoreTodayBtn.toggle() }
    }

    override fun finish() {
        if (binding.ignoreTodayBtn.isChecked) {
            popupNoticeRepository.updateCloseOption(popupNotice.viewType)
        } else {
            popupNoticeRepository.clearCloseOption()
        }
        super.finish()
    }
}
