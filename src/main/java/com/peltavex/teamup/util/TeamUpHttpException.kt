/*
 * Unchecked base exception that wraps a cause; OTPRequiredException extends it.
 */
package com.peltavex.teamup.util

open class TeamUpHttpException(throwable: Throwable) : RuntimeException(throwable)
