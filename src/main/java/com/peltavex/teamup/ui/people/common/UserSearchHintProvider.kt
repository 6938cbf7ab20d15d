/*
 * Chooses the search-box hint string resource from the USER_SEARCH_ANYWHERE build flag.
 */
package com.peltavex.teamup.ui.people.common

import androidx.annotation.StringRes
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R

object UserSearchHintProvider {

    @StringRes
    fun getUserSearchHint() =
            if (BuildConfig.USER_SEARCH_ANYWHERE) R.string.search_user_anywhere else R.string.search_user_and_group
}
