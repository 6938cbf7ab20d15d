/*
 * Models extra per-user values read from JSON and derives from them an upload limit in bytes and a
 * permission tier. Int fields default to -1 and strings to empty. uploadLimit and employType read
 * -1 as not set, and each EmpType constant answers the same five permission questions.
 */
package com.peltavex.teamup.data.model.extra.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HanmiUserExtra {

    @Json(name = "user_id")
    var userId = ""

    @Json(name = "company_cd")
    var companyCode: String = ""

    @Json(name = "dept_cd")
    var plantCode: String = ""

    @Json(name = "user_type")
    var userType = -1

    @Json(name = "plant_div_cd")
    var plantDivCode: String = ""

    @Json(name = "user_status")
    var userStatus: String = ""

    @Json(name = "bot_type")
    var botType = -1

    @Json(name = "eng_name")
    var engName: String = ""

    @Json(name = "auth_type")
    var authType = -1

    @Json(name = "upload_limit")
    var uploadLimitMB = -1

    /**
     * Converts megabytes to bytes, e.g. 10 becomes 10 * 1024 * 1024 = 10485760. Any value of -1 or
     * below comes back as -1. Because the product is Int arithmetic, 2048 or more overflows Int.
     */
    val uploadLimit get() = if (uploadLimitMB > -1) uploadLimitMB * 1024 * 1024 else -1

    /**
     * Checks run in order and the first match wins, e.g. botType 0, userType 1 and authType 1 give
     * SUPPORT_EMP. A botType of 1 overrides both of the other fields.
     */
    val employType: EmpType
        get() = when {
            botType == -1 && userType == -1 && authType == -1 -> EmpType.EMAIL_OR_BOT_EMP // 잘못된 데이타 처리 을 진행하면, 이메일 및 외부 로그인 사용자로 처리 한다.
            botType == 1 -> EmpType.EMAIL_OR_BOT_EMP
            userType == 1 -> EmpType.SUPPORT_EMP
            authType == 1 -> EmpType.RESTRICT_EMP
            else -> EmpType.NORMAL_EMP
        }

    /**
     * inviteTeam is false for all four tiers, and only EMAIL_OR_BOT_EMP may modify its profile.
     */
    enum class EmpType {
        NORMAL_EMP {
            override fun makeTeam(): Boolean = true
            override fun inviteTeam(): Boolean = false
            override fun showNotice(): Boolean = true
            override fun makeGroupFeed(): Boolean = true
            override fun modifyProfile(): Boolean = false
        },         // 정규직 권한
        RESTRICT_EMP {
            override fun makeTeam(): Boolean = false
            override fun inviteTeam(): Boolean = false
            override fun showNotice(): Boolean = true
            override fun makeGroupFeed(): Boolean = false
            override fun modifyProfile(): Boolean = false
        },       // 비정규직 권한
        SUPPORT_EMP {
            override fun makeTeam(): Boolean = false
            override fun inviteTeam(): Boolean = false
            override fun showNotice(): Boolean = false
            override fun makeGroupFeed(): Boolean = false
            override fun modifyProfile(): Boolean = false
        },       // 운영자 권한
        EMAIL_OR_BOT_EMP {
            override fun makeTeam(): Boolean = false
            override fun inviteTeam(): Boolean = false
            override fun showNotice(): Boolean = false
            override fun makeGroupFeed(): Boolean = false
            override fun modifyProfile(): Boolean = true
        };   // 이메일 및 외부 인증 계정 권한

        abstract fun makeTeam(): Boolean
        abstract fun inviteTeam(): Boolean
        abstract fun showNotice(): Boolean
        abstract fun makeGroupFeed(): Boolean
        abstract fun modifyProfile(): Boolean
    }

}
