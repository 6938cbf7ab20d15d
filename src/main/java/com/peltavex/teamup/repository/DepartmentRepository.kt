/*
 * Reads and writes department info in the database, with DepartmentMemory as an in-memory layer
 * that single-department reads check first and single-department updates refresh.
 */
package com.peltavex.teamup.repository

import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.getDepartment
import com.peltavex.teamup.data.memory.DepartmentMemory
import com.peltavex.teamup.data.model.DepartmentInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DepartmentRepository @Inject constructor(
    private val db: EstDatabase
) {
    /**
     * Bulk lookups go straight to the database and never consult DepartmentMemory.
     */
    fun getLocalDepartments(departmentsKeys: Set<Long>): Map<Long, DepartmentInfo> {
        return db.getDepartmentInfo(departmentsKeys)
    }

    fun getLocalDepartment(departmentIndex: Long): DepartmentInfo? {
        // A memory hit skips the database, while a miss returns the database row without adding it
        // to memory here.
        return DepartmentMemory.getDepartment(departmentIndex) ?: db.getDepartment(departmentIndex)
    }

    fun updateLocalDepartment(teamIndex: Long, department: DepartmentInfo) {
        db.insertOrUpdateDepartment(teamIndex, department)
        // The database is written first, so memory is refreshed only once the insert call returns
        // without throwing.
        DepartmentMemory.updateDepartment(department)
    }

    @Deprecated("not efficient")
    fun updateDepartments(teamIndex: Long, departments: List<DepartmentInfo>?) {
        departments?.forEach {
            if (it.is_delete) {
                // deleteDepartment drops the memory cache too.
                db.deleteDepartment(teamIndex, it.index)
            } else {
                // Unlike updateLocalDepartment, this path leaves DepartmentMemory as it is, and a
                // null list does nothing.
                db.insertOrUpdateDepartment(teamIndex, it)
            }
        }
    }
}
