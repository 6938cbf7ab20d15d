/*
 * Returns a new HshiOpenFileInterceptor when BuildConfigUtil.Company.isHSHI() is true, otherwise a
 * NormalOpenFileInterceptor that never intercepts.
 */
package com.peltavex.teamup.util.file

import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.hshi.util.HshiOpenFileInterceptor

object OpenFileInterceptorFactory {

    fun getInterceptor(): OpenFileInterceptor {
        return if (BuildConfigUtil.Company.isHSHI()) HshiOpenFileInterceptor() else NormalOpenFileInterceptor()
    }
}
