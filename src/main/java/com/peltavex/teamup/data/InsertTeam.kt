/*
 * Stores a TeamInfo. Its departments are written to DepartmentInfo and mirrored into
 * DepartmentMemory, then its users are tagged with the team index and inserted in one call.
 */
package com.peltavex.teamup.data

import com.peltavex.teamup.data.database.insertAllUserInfo
import com.peltavex.teamup.data.memory.DepartmentMemory
import com.peltavex.teamup.data.model.DepartmentInfo
import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.data.sqlite.ContentValuesMaker
import java.sql.SQLException
import net.sqlcipher.database.SQLiteDatabase

class InsertTeam {
    operator fun invoke(estDatabase: EstDatabase, team: TeamInfo) {
        // An index of zero is accepted, and only negative indices throw.
        if (team.index < 0) throw IllegalArgumentException("teamIndex is negative value")
        team.department?.let { insertDepartments(estDatabase.db, team.index, it) }
        team.users?.let {
            it.forEach { user ->
                user.teamIndex = team.index
                // Copies department_index into departmentIndex so both fields hold the same value
                // before insertAllUserInfo.
                user.departmentIndex = user.department_index
            }
            estDatabase.insertAllUserInfo(it)
        }
    }

    private fun insertDepartments(db: SQLiteDatabase, teamIndex: Long, departments: List<DepartmentInfo>) {
        if (departments.isEmpty()) return
        // Errors are printed rather than rethrown, so invoke still goes on to insert the users.
        // Because the loop sits inside the try, one failure skips all remaining departments.
        try {
            departments.forEach {
                it.team_index = teamIndex
                db.insert("DepartmentInfo", null, ContentValuesMaker.createDepartment(it))
                DepartmentMemory.updateDepartment(it)
            }
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
