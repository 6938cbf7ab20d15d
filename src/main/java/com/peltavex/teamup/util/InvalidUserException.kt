package com.peltavex.teamup.util

/**
 * Produced for a 403 that names users the request may not include (see mapDomain).
 */
class InvalidUserException(throwable: Throwable, val invalidUsers: List<Long>) : TeamUpHttpException(throwable)
