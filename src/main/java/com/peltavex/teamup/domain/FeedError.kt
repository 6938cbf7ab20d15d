/*
 * Sealed feed errors built on TeamUpHttpException; UnauthorizedTag wraps the causing throwable.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.util.TeamUpHttpException

sealed class FeedError(throwable: Throwable) : TeamUpHttpException(throwable) {

    class UnauthorizedTag(throwable: Throwable) : FeedError(throwable)

}
