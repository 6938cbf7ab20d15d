/*
 * Holds one team's settings as nullable properties, each read from and written to JSON under the
 * same key by its LoganSquare mapper.
 */
package com.peltavex.teamup.data.model

data class TeamInfomation (
    var index: Int? = null,
    var name: String? = null,
    var sort_type: String? = null,
    var invite_user: String? = null,
    var invite_domain: List<String>? = null,
    var direct_url: String? = null,
    var direct_width: Int? = null,
    var direct_height: Int? = null,
    var size: String? = null,
    var category: String? = null
)
