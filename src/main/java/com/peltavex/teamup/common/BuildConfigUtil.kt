package com.peltavex.teamup.common

import com.peltavex.teamup.BuildConfig

object BuildConfigUtil {

    @JvmStatic
    val isDisableFileMoreMenu: Boolean
        get() {
            // True only when all four flags are set; any one feature left enabled keeps the menu.
            return BuildConfig.HIDE_CLOUD_FUNTIONS &&
                BuildConfig.HIDE_FORWARD_FUNCTIONS &&
                BuildConfig.HIDE_SHARE_EXTERNAL_FUNCTIONS &&
                BuildConfig.DISABLE_DOWNLOAD
        }

    // Flavor and company are fixed at build time
    @JvmStatic
    val isDevFlavor: Boolean
        get() = "hshi_store".contains("dev")

    /**
     * Each check compares against the fixed string "hshi", so only isHSHI is true; the comparison
     * is case-sensitive.
     */
    object Company {

        @JvmStatic
        val isTeamup: Boolean
            get() = "hshi" == "teamup"

        @JvmStatic
        val isCmc: Boolean
            get() = "hshi" == "cmc"

        @JvmStatic
        val isMode: Boolean
            get() = "hshi" == "mode"

        @JvmStatic
        val isHanmi: Boolean
            get() = "hshi" == "hanmi"

        @JvmStatic
        val isHSHI: Boolean
            get() = "hshi" == "hshi"

        @JvmStatic
        val isNH: Boolean
            get() = "hshi" == "NH"

        @JvmStatic
        val isGidr: Boolean
            get() = "hshi" == "gidr"

        @JvmStatic
        val isServermon: Boolean
            get() = "hshi" == "servermon"

    }

}
