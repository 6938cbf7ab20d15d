/*
 * Holds the reminder screen's state and uploads it. onAttach seeds the push time and show-content
 * LiveData, and pushTimeSelected and contentViewCLicked change them. onSave maps the type code to
 * a RemindType and merges this type's entry with the cached entries of the other types. It then
 * PUTs the whole list through SettingRepository, and a successful upload posts a one-shot finish
 * event.
 */
package com.peltavex.teamup.ui.setting.remind

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.peltavex.teamup.api.retrofit.RemindInfo
import com.peltavex.teamup.api.retrofit.request.RemindSettingRequest
import com.peltavex.teamup.common.NonNullMutableLiveData
import com.peltavex.teamup.common.SingleLiveEvent
import com.peltavex.teamup.data.model.remind.RemindPushTime
import com.peltavex.teamup.data.model.remind.RemindType
import com.peltavex.teamup.data.model.remind.RemindType.SCHEDULE
import com.peltavex.teamup.data.model.remind.RemindType.TO_DO
import com.peltavex.teamup.data.model.remind.RemindType.VOTE
import com.peltavex.teamup.repository.SettingRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RemindSettingViewModel(val settingRepository: SettingRepository) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    /**
     * Payload of finishEvent: the push time that was uploaded and the show-content flag.
     */
    data class RemindingSettingFinishData(
        val pushTime: Int,
        val isShowContent: Boolean
    )

    val pushTime = MutableLiveData<RemindPushTime>()
    val contentView = NonNullMutableLiveData(true)

    val finishEvent = SingleLiveEvent<RemindingSettingFinishData>()

    fun onAttach(pushTime: Int, contentView: Boolean) {
        this.pushTime.value = RemindPushTime.find(pushTime)
        this.contentView.value = contentView
    }

    /**
     * Unknown codes return without uploading, so no finish event follows for them.
     */
    fun onSave(remindCode: Int) {
        val remindType = when (remindCode) {
            VOTE.code -> VOTE
            TO_DO.code -> TO_DO
            SCHEDULE.code -> SCHEDULE
             else -> return
        }
        updateRemindSetting(remindType)
    }

    private fun updateRemindSetting(remindType: RemindType) {
        // Takes the selected push time's time value. With no selection it falls back to 10 for
        // vote and schedule and 30 for to-do, so TO_DO with pushTime unset uploads 30.
        val eachPushTime = pushTime.value?.time ?: when (remindType) {
            VOTE, SCHEDULE -> 10
            TO_DO -> 30
        }

        val currentRemindInfo = listOf(
            RemindInfo(
                remindType.name,
                if (contentView.value!!) "YES" else "NO",
                eachPushTime,
                null
            )
        )
        // Keep the cached settings of the other remind types unchanged.
        val originRemindingInfoList =
            settingRepository.getCachedRemindSetting()?.filter { (key, value) ->
                key != remindType.name
            }?.values?.toList() ?: emptyList()

        // The edited type comes first, followed by the cached entries of the other types; with no
        // cache the request holds only this one entry.
        val newRemindInfo = currentRemindInfo + originRemindingInfoList
        val request = RemindSettingRequest(newRemindInfo)
        compositeDisposable.add(
            settingRepository.putRemindSetting(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The result reports the same push time that was sent.
                    finishEvent.value = RemindingSettingFinishData(
                        eachPushTime,
                        contentView.value!!)
                }, {
                    // On failure nothing else happens, so the screen stays open and returns no
                    // result.
                    it.printStackTrace()
                })
        )

    }

    fun pushTimeSelected(pushTimeIndex: Int?) {
        // Looks up by ordinal, unlike onAttach, which goes through find. A null index picks the
        // first constant, and an index outside the enum's range throws.
        pushTime.value = RemindPushTime.values()[pushTimeIndex ?: 0]
    }

    fun contentViewCLicked() {
        contentView.value = !contentView.value!!
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
