/*
 * Error payload fields, all defaulted so a mapper can fill them piecemeal.
 */
package com.peltavex.teamup.data.model.error

data class MaxUserErrorData(
    var timeStamp: Long = 0,
    var status: Int = 0,

    var errorCode: Int = 0,
    var message: String = "",

    var value: String = "",
    var path: String = ""
)
