package com.peltavex.teamup.ui.main.cmc

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * All three calls send the same emp_no and cmp_id pair and return a Single, so each subscription
 * issues a new GET and failures arrive through onError.
 */
interface CmcOpenApi {

    /**
     * CMC 결재 정보 요약 API
     * 파라미터 : [employNumber] 사번
     *           [companyId] 업체코드
     */

    @GET("/ekp/service/openapi/cmc/IF_MSG_GW_003_SyncCount")
    fun getDocumentApprovalBadgeCount(
            @Query("emp_no") employNumber: String,
            @Query("cmp_id") companyId: String
    ): Single<CmcBadgeCount>


    /**
     * CMC 메일 미확인 건수 카운트 API
     * 파라미터 : [employNumber] 사번
     *           [companyId] 업체코드
     */

    @GET("/ekp/service/openapi/cmc/IF_MSG_GW_003_unReadMailCount")
    fun getUnreadMailCount(
            @Query("emp_no") employNumber: String,
            @Query("cmp_id") companyId: String
    ): Single<CmcBadgeCount>


    /**
     * CMC 쪽지 미확인 건수 카운트 API
     * 파라미터 : [employNumber] 사번
     *           [companyId] 업체코드
     */

    @GET("/ekp/service/openapi/cmc/IF_MSG_GW_003_unReadNoteCount")
    fun getUnreadNoteCount(
            @Query("emp_no") employNumber: String,
            @Query("cmp_id") companyId: String
    ): Single<CmcBadgeCount>
}
