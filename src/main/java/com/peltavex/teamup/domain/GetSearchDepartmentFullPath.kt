/*
 * Maps each organization element to a department path read from the database, keyed by the element
 * itself. Users are looked up by their department's index and departments by their own index. An
 * element of any other type makes the whole call throw IllegalArgumentException.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.DepartmentInfo
import com.peltavex.teamup.data.model.OrganizationElement
import com.peltavex.teamup.data.model.UserInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetSearchDepartmentFullPath @Inject constructor(
    private val db: EstDatabase
) {

    fun execute(organizationElementList: List<OrganizationElement>): Map<OrganizationElement, String> =
            makeDepartmentName(organizationElementList)

    private fun makeDepartmentName(elements: List<OrganizationElement>): Map<OrganizationElement, String> {
        return targetIndices(elements)
                .mapValues { index ->
                    db.getCurrentDepartmentPath("", index.value)
                }
    }

    // -1 marks elements without a department or top-level departments
    private fun targetIndices(elements: List<OrganizationElement>) = elements.associateWith {
        // A department whose parent is 0 or less gets -1, as does a user with a null department;
        // that -1 is still passed to the database lookup.
        when (it) {
            is UserInfo -> it.department?.index ?: -1
            is DepartmentInfo -> if (it.parent > 0) it.index else -1
            else -> throw IllegalArgumentException("illegal class")
        }
    }

}
