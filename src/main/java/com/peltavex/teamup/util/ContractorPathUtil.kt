/*
 * Keeps only the last " > " segment, so "A > B" becomes "협력사 > B".
 */
package com.peltavex.teamup.util

object ContractorPathUtil {
    fun getContractorFullPath(currentDepartmentFullPath: String): String {
        val lastPath = currentDepartmentFullPath.split(" > ").last()
        return "협력사 > $lastPath"
    }
}
