/*
 * Exposes build settings as static helpers, where one combines BuildConfig flags and the rest
 * compare fixed string literals, so every result is a constant for a given build.
 */
package com.peltavex.teamup.common

import com.peltavex.teamup.BuildConfig

object BuildConfigUtil {

    @JvmStatic
    val isDisableFileMoreMenu: Boolean
        get() {
            // This is true only when all four flags are true, and any single false flag makes it
            // false.
            return BuildConfig.HIDE_CLOUD_FUNTIONS &&
                BuildConfig.HIDE_FORWARD_FUNCTIONS &&
                BuildConfig.HIDE_SHARE_EXTERNAL_FUNCTIONS &&
                BuildConfig.DISABLE_DOWNLOAD
        }

    // Flavor and company are fixed at build time
    @JvmStatic
    fun isDevFlavor(): Boolean =
            "hshi_store".contains("dev")

    /**
     * Each check compares the literal "hshi" with a fixed name, so as written only isHSHI returns
     * true.
     */
    object Company {

        @JvmStatic
        fun isTeamup(): Boolean =
                "hshi" == "teamup"

        @JvmStatic
        fun isCmc(): Boolean =
                "hshi" == "cmc"

        @JvmStatic
        fun isMode(): Boolean =
                "hshi" == "mode"

        @JvmStatic
        fun isHanmi(): Boolean =
                "hshi" == "hanmi"

        @JvmStatic
        fun isHSHI(): Boolean =
                "hshi" == "hshi"

        @JvmStatic
        fun isNH(): Boolean =
                "hshi" == "NH"

        @JvmStatic
        fun isGidr(): Boolean =
                "hshi" == "gidr"

        @JvmStatic
        fun isServermon(): Boolean =
                "hshi" == "servermon"

    }

}
