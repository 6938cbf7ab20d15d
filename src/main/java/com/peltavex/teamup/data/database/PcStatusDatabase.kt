/*
 * Writes each team member's PC and mobile presence into the UserInfo table for one team. The
 * incoming maps use the member idx as the key and a status string as the value. mapStatusAsList
 * turns each map into lists of idx values grouped by status, and each list becomes one UPDATE with
 * one placeholder per idx. PC and mobile run in separate transactions, so a failure in one does
 * not touch the other's writes.
 */
package com.peltavex.teamup.data.database

import com.peltavex.teamup.data.EstDatabase
import java.sql.SQLException

/**
 * A null map skips that half entirely; PC rows are written before mobile rows.
 */
fun EstDatabase.updateOnlineStatus(
    teamIndex: Long,
    pc: Map<String, String>?,
    mobile: Map<String, String>?
) {
    updatePc(teamIndex, pc)
    updateMobile(teamIndex, mobile)
}

private fun EstDatabase.updatePc(
    teamIndex: Long,
    pc: Map<String, String>?,
) {
    if (pc != null) {
        // Example: {"5":"on_line","9":"on_line","7":"off_line"} gives on_line → [[5,9]] and
        // off_line → [[7]]; chunks of at most 900 keep each statement at no more than 901 bound
        // arguments.
        val pcStatus = mapStatusAsList(pc)
        db.beginTransaction()
        try {
            // 온라인
            pcStatus["on_line"]
                ?.forEach {
                    // For a chunk of two this builds "idx in (?,?)"; teamIndex binds first, then
                    // the idx strings in placeholder order.
                    db.execSQL(
                        "UPDATE UserInfo SET pc_status = 'on_line' WHERE team_index = ? AND idx in (" + it.joinToString(",") { "?" } + ")",
                        arrayOf<Any>(teamIndex, *it.toTypedArray())
                    )
                }
            // 오프라인
            pcStatus["off_line"]
                ?.forEach {
                    db.execSQL(
                        "UPDATE UserInfo SET pc_status = 'off_line' WHERE team_index = ? AND idx in (" + it.joinToString(",") { "?" } + ")",
                        arrayOf<Any>(teamIndex, *it.toTypedArray())
                    )
                }
            // 부재중
            pcStatus["left_seat"]
                ?.forEach {
                    db.execSQL(
                        "UPDATE UserInfo SET pc_status = 'left_seat' WHERE team_index = ? AND idx in (" + it.joinToString(",") { "?" } + ")",
                        arrayOf<Any>(teamIndex, *it.toTypedArray())
                    )
                }
            //공지
            pcStatus["on_notice"]
                ?.forEach {
                    db.execSQL(
                        "UPDATE UserInfo SET pc_status = 'on_notice' WHERE team_index = ? AND idx in (" + it.joinToString(",") { "?" } + ")",
                        arrayOf<Any>(teamIndex, *it.toTypedArray())
                    )
                }
            // Reached only when every UPDATE succeeded; on a caught exception endTransaction runs
            // without this mark, and the error is printed, not rethrown to the caller.
            db.setTransactionSuccessful()
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
        }
    }
}

private fun EstDatabase.updateMobile(
    teamIndex: Long,
    mobile: Map<String, String>?,
) {
    if (mobile != null) {
        val mobileStatus = mapStatusAsList(mobile)
        db.beginTransaction()
        try {
            // 어플 설치
            mobileStatus["installed"]
                ?.forEach {
                    db.execSQL(
                        "UPDATE UserInfo SET mobile_status = 'installed' WHERE team_index = ? AND idx in (" + it.joinToString(",") { "?" } + ")",
                        arrayOf<Any>(teamIndex, *it.toTypedArray())
                    )
                }
            // 어플 미설치
            mobileStatus["not_installed"]
                ?.forEach {
                    db.execSQL(
                        "UPDATE UserInfo SET mobile_status = 'not_installed' WHERE team_index = ? AND idx in (" + it.joinToString(",") { "?" } + ")",
                        arrayOf<Any>(teamIndex, *it.toTypedArray())
                    )
                }
            db.setTransactionSuccessful()
        } catch (e: SQLException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
        }
    }
}

// 상태별로 idx 목록을 묶고 900개 단위로 나눔
private fun mapStatusAsList(pcStatus: Map<String, String>) = pcStatus.entries
    .groupBy(keySelector = { it.value }, valueTransform = { it.key })
    .mapValues { group -> group.value.chunked(900) }
