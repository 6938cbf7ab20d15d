/*
 * Builds a ProfileDepartmentName from the local database and DynamicOrgRepository. Both strings
 * are computed while execute runs, and Single.just then wraps them. The database reads therefore
 * happen on the calling thread, not at subscription. A null departmentIndex gives empty strings
 * for both fields. When isNH() is true, the name is the full path as well.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.domain.model.ProfileDepartmentName
import com.peltavex.teamup.repository.DynamicOrgRepository
import com.peltavex.teamup.util.ContractorPathUtil
import io.reactivex.Single
import javax.inject.Inject

// departmentIndex로 전달받은 부서의 최신 부서명 조회 후 정보 반환
// @return departmentName, fullPath
class GetProfileDepartmentName @Inject constructor(
    val db: EstDatabase,
    val dynamicOrgRepository: DynamicOrgRepository
) : SingleUseCase<ProfileDepartmentName, GetProfileDepartmentName.Params> {

    /**
     * Both values are trimmed. Under isNH() the full path is built twice, once for the name and
     * once here.
     */
    override fun execute(parameter: Params): Single<ProfileDepartmentName> {
       val departmentName = getDepartmentName(parameter).trim()
       val departmentFullPath = getDepartmentFullPath(parameter).trim()

       return Single.just(ProfileDepartmentName(departmentName, departmentFullPath))
    }

    private fun getDepartmentName(params: Params)  : String {
        return if(BuildConfigUtil.Company.isNH()) {
            getDepartmentFullPath(params)
        }
        else {
            var departmentName = ""
            params.departmentIndex?.let {
                // Passes an empty team name where getDepartmentFullPath passes the team's own
                // name, and skips the contractor transform.
                departmentName = db.getCurrentDepartmentPath("", it)
            }
            departmentName
        }
    }

    private fun getDepartmentFullPath(params: Params) : String {
        val departmentIndex = params.departmentIndex ?: return ""

        val teamName = db.getTeamName(params.teamIndex)
        val departmentFullPath = db.getCurrentDepartmentPath(teamName, departmentIndex)

        // Contractor departments get their path rewritten by ContractorPathUtil; every other
        // department keeps the path from the database.
        return if (dynamicOrgRepository.isContractor(departmentIndex)) {
            ContractorPathUtil.getContractorFullPath(departmentFullPath)
        } else
            departmentFullPath
    }


    data class Params(
        val teamIndex: Long,
        val departmentIndex: Long?,
        val departmentName: String?
    )
}
