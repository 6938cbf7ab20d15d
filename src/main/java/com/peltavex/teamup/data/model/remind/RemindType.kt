/*
 * Gives each reminder kind a fixed integer code: 100, 200 or 300.
 */
package com.peltavex.teamup.data.model.remind

enum class RemindType(val code : Int) {
    VOTE(100),
    TO_DO(200),
    SCHEDULE(300)
}
