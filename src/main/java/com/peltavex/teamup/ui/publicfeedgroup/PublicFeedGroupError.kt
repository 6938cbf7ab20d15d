/*
 * A sealed class, so a `when` over these errors needs no else branch.
 */
package com.peltavex.teamup.ui.publicfeedgroup

sealed class PublicFeedGroupError {
    object NetworkError : PublicFeedGroupError()

    object ShortSearchKeywordError : PublicFeedGroupError()
}
