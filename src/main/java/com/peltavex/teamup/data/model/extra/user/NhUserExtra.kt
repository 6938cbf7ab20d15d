/*
 * Holds a user's company and department codes, user type and photo.
 */
package com.peltavex.teamup.data.model.extra.user

class NhUserExtra {
    var userType: Long = 0
    var companyCd: String =
        ""
    var deptCd: String =
        ""
    var photo: NhUserPhoto =
        NhUserPhoto()
}
