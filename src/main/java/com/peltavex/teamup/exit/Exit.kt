/*
 * Injectable with no dependencies; execute accepts a stopSession flag, and its body is empty.
 */
package com.peltavex.teamup.exit

import javax.inject.Inject

class Exit @Inject constructor(){
    fun execute(stopSession: Boolean){
    }
}
