/*
 * Wraps a failure and keeps its raw error body text in errorJson.
 */
package com.peltavex.teamup.util

class BadRequestException(throwable: Throwable, val errorJson: String): TeamUpHttpException(throwable)
