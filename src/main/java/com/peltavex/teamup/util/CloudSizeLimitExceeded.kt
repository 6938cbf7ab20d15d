/*
 * Wraps a 403 failure whose body reports that the size limit was exceeded.
 */
package com.peltavex.teamup.util

class CloudSizeLimitExceeded(throwable: Throwable) : TeamUpHttpException(throwable)
