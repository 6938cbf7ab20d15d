/*
 * Contract for turning a server error body into a domain-specific Throwable.
 */
package com.peltavex.teamup.data.base

import kotlin.ranges.IntRange

import retrofit2.HttpException

interface ErrorMapper {
    fun map(httpException: HttpException, errorResponse: ErrorResponse): Throwable
    fun getErrorCodeRange(): IntRange
}
