/*
 * A presenter that keeps the user's company host, employee number and company code, fetches three
 * badge counts through CmcApi, and turns nav button clicks into an app link. updateUserInfo must
 * run before refresh or onClick do anything. refresh starts three independent requests, and each
 * success updates one field of the shared model and pushes the whole model to the attached view.
 * Any failure resets all counts to zero.
 */
package com.peltavex.teamup.ui.main.cmc

import android.net.Uri
import android.util.Base64
import com.peltavex.teamup.data.model.ProfileInfo
import com.peltavex.teamup.ui.main.MainContract
import com.peltavex.teamup.ui.main.NavCells.ClickListener
import com.peltavex.teamup.util.RxUtil
import io.reactivex.rxkotlin.subscribeBy
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class CmcModule : MainContract.CmcPresenter, ClickListener {
    private var cmcView: MainContract.CmcView? = null
    private var cmcApi: CmcApi? = null
    /**
     * Replaced with copies rather than mutated, so each push hands the view a separate snapshot.
     */
    private var model = CmcNavViewModel(0, 0, 0)
    private var companyHost: String = ""
    private var employNumber: String? = ""
    private var companyCode: String? = ""

    override fun updateUserInfo(userInfo: ProfileInfo) {
        val plainEmployNumber = userInfo.account
        val plainCompanyCode = userInfo.extras.cmcUserExtra.companyId
        val plainUrl = userInfo.extras.cmcUserExtra.companyHost

        // The fields start as empty strings, so the first call with non-empty values passes this
        // check. An identical repeat call keeps the existing CmcApi.
        if (companyHost != plainUrl || employNumber != plainEmployNumber || companyCode != plainCompanyCode) {
            companyHost = plainUrl
            employNumber = plainEmployNumber
            companyCode = plainCompanyCode

            // NO_WRAP keeps a trailing newline out of the value. For example, "AB" becomes "QUI=".
            val base64CompanyCode = Base64.encodeToString(companyCode!!.toByteArray(), Base64.NO_WRAP)
            val base64EmployNumber = Base64.encodeToString(employNumber!!.toByteArray(), Base64.NO_WRAP)
            // Requests still running on the previous CmcApi keep writing into the same model.
            cmcApi = CmcApi(
                baseUrl = companyHost,
                compId = base64CompanyCode,
                empNum = base64EmployNumber
            )
        }
    }

    override fun refresh() {
        // This does nothing until updateUserInfo has built a CmcApi.
        cmcApi?.let { api ->
            updateApproval(api)
            updateMail(api)
            updateNote(api)
        }
    }

    override fun attachView(view: MainContract.CmcView) {
        view.setClickListener(this)
        cmcView = view
    }

    @Throws(UnsupportedEncodingException::class)
    override fun onClick(button: ClickListener.Button) {
        val appDownloadUri = Uri.parse("https://groupware.example/ekp/service/openapi/GWDownload")

        // Clicks are ignored until all three user values are known.
        if (companyHost.isEmpty() || employNumber.isNullOrEmpty() || companyCode.isNullOrEmpty()) {
            return
        }

        val page = when (button) {
            ClickListener.Button.APPROVAL -> "MA"
            ClickListener.Button.NOTE -> "MN"
            ClickListener.Button.MAIL -> "MM"
        }

        val base64Page = Base64.encodeToString(page.toByteArray(), Base64.NO_WRAP)
        val base64EmployNumber = Base64.encodeToString(employNumber!!.toByteArray(), Base64.NO_WRAP)
        val base64CompanyCode = Base64.encodeToString(companyCode!!.toByteArray(), Base64.NO_WRAP)

        // Each query value is Base64 of the raw string. For example, APPROVAL sends page as the
        // Base64 of "MA".
        val callbackUrl = "$companyHost/ekp/service/openapi/cmc/IF_MSG_GW_004_LinkPage?page=$base64Page&emp_no=$base64EmployNumber&cmp_id=$base64CompanyCode"
        // Percent-encoding turns the callback's '?', '&' and '=' and Base64's '+', '/' and '='
        // into escapes, so the whole callback travels as the single url parameter of the app link.
        val encodedCallbackUrl = URLEncoder.encode(callbackUrl, "UTF-8")
        val appUri = Uri.parse("phis-groupware://openapp?url=$encodedCallbackUrl")
        cmcView?.openUri(appUri, appDownloadUri)
    }

    private fun updateApproval(cmcApi: CmcApi) {
        cmcApi.getDocumentApprovalBadgeCount()
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onSuccess = { count ->
                    val (_, mail, note) = model
                    model = model.copy(approval = count, mail = mail, note = note)
                    cmcView?.onUpdateModel(model)
                },
                onError = {
                    handleError(it)
                }
            )
    }

    private fun updateMail(cmcApi: CmcApi) {
        cmcApi.getUnreadMailBadgeCount()
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onSuccess = { count ->
                    val (approval, _, note) = model
                    model = model.copy(approval = approval, mail = count, note = note)
                    cmcView?.onUpdateModel(model)
                },
                onError = {
                    handleError(it)
                }
            )
    }

    private fun updateNote(cmcApi: CmcApi) {
        cmcApi.getUnreadNoteCount()
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onSuccess = { count ->
                    val (approval, mail, _) = model
                    model = model.copy(approval = approval, mail = mail, note = count)
                    cmcView?.onUpdateModel(model)
                },
                onError = {
                    handleError(it)
                }
            )
    }

    /**
     * One failed request zeroes all three counts, including ones that another request had already
     * filled in.
     */
    private fun handleError(t: Throwable) = run {
        model = CmcNavViewModel(0, 0, 0)
        cmcView?.onUpdateModel(model)
    }
}
