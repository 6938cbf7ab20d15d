/*
 * Builds a team summary by running five requests at once with Single.zip: team details, license,
 * member count, storage usage and the caller's profile. One function then combines the results. It
 * derives admin status from the profile roles and maps the license string to a LicenseType. It
 * also flags member count and disk usage that reach 80 percent of the license limits, and those
 * two flags choose at most one alert. If any source fails or the license type is unknown, the
 * whole Single ends with an error.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.data.model.NavTeamInfo
import com.peltavex.teamup.data.model.ProfileInfo
import com.peltavex.teamup.data.model.StorageInfo
import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.data.model.TeamLicenseInfo
import com.peltavex.teamup.domain.model.LicenseType
import com.peltavex.teamup.domain.model.NavTeamInfoAlert
import com.peltavex.teamup.domain.model.UnknownTypeException
import com.peltavex.teamup.repository.MyProfileRepository
import com.peltavex.teamup.repository.TeamRepository
import io.reactivex.Single
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetNavTeamInfo @Inject constructor(
    private val teamRepository: TeamRepository,
    private val restApi: RestApi,
    private val myProfileRepository: MyProfileRepository
) : SingleUseCase<NavTeamInfo, GetNavTeamInfo.Param> {

    class Param(val currentTeamIndex: Long)

    override fun execute(parameter: Param): Single<NavTeamInfo> {
        val teamIndex = parameter.currentTeamIndex
        return Single.zip(
            teamRepository.getTeamFromServer(teamIndex),
            teamRepository.getTeamLicense(teamIndex).observeOn(Schedulers.io()),
            teamRepository.getTeamUserCount(teamIndex).observeOn(Schedulers.io()),
            restApi.getStorageInfo(teamIndex).observeOn(Schedulers.io()),
            myProfileRepository.getProfile(teamIndex),
            Function5<TeamInfo, TeamLicenseInfo, Long, StorageInfo, ProfileInfo, NavTeamInfo> { team, licenseInfo, userCount, storageInfo, myProfile ->
                val isAdmin = myProfile.roles.any { it == "admin" || it == "super_admin" }
                // Inviting needs the ENABLE_TEAM_INVITE build flag, plus either an admin or
                // super_admin role or a team that lets every user invite.
                val isUserInvitable = (isAdmin || team.isEveryUserInvitable) && BuildConfig.ENABLE_TEAM_INVITE

                // Only "premium" and "standard" are accepted; any other value throws inside the
                // zip function, which RxJava delivers as onError.
                val licenseType = when (licenseInfo.license_type) {
                    "premium" -> LicenseType.Premium(R.string.license_type_premium)
                    "standard" -> LicenseType.Standard(R.string.license_type_standard)
                    else -> throw UnknownTypeException("Unknown license type ${licenseInfo.license_type}")
                }
                val isUserCountDanger = isUserCountDanger(isAdmin, userCount, licenseInfo.user_count)
                val isDiskDanger = isDiskDanger(storageInfo.useSize, licenseInfo.diskSizeByte)
                val teamInfoAlert = getTeamInfoAlertId(isUserCountDanger, isDiskDanger)
                NavTeamInfo(
                    userCount = userCount,
                    userCountLimit = licenseInfo.user_count,
                    isUserCountDanger = isUserCountDanger,
                    disk =  storageInfo.useSize,
                    diskLimit = licenseInfo.diskSizeByte,
                    isDiskDanger = isDiskDanger,
                    licenseType = licenseType,
                    alertMessage = teamInfoAlert,
                    isUserInvitable = isUserInvitable
                )
            }
        )
    }

    /**
     * Branch order matters: when both flags are set, the combined alert wins over the single ones.
     * Null means no alert is shown.
     */
    private fun getTeamInfoAlertId(isUserCountDanger: Boolean, isDiskDanger: Boolean): NavTeamInfoAlert? {
        return when {
            isUserCountDanger && isDiskDanger -> NavTeamInfoAlert.NotEnoughStorageAndMember(R.string.nav_team_alert_not_enough_storage_and_member)
            isUserCountDanger -> NavTeamInfoAlert.NotEnoughMember(R.string.nav_team_alert_not_enough_member)
            isDiskDanger -> NavTeamInfoAlert.NotEnoughStorage(R.string.nav_team_alert_not_enough_storage)
            else -> null
        }
    }

    private fun isUserCountDanger(isAdmin: Boolean, userCount: Long, userCountLimit: Long): Boolean {
        // Only admins get this warning. Example: a limit of 50 gives 40.0, so 40 members is danger
        // and 39 is not.
        return isAdmin && (userCountLimit * 0.8) <= userCount
    }

    private fun isDiskDanger(disk: Long, diskLimit: Long): Boolean {
        // Example: a 1000-byte limit gives 800.0, so using 800 bytes counts as danger. A zero
        // limit flags any non-negative usage.
        return (diskLimit * 0.8) <= disk
    }
}
