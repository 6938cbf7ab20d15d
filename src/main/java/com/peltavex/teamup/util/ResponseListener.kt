/*
 * Callback that receives one typed response value through onResponse.
 */
package com.peltavex.teamup.util

interface ResponseListener<T> {
    fun onResponse(response: T)
}
