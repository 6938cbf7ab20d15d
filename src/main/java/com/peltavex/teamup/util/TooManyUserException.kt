/*
 * Carries maxUserCount along with the wrapped throwable.
 */
package com.peltavex.teamup.util

class TooManyUserException(throwable: Throwable, val maxUserCount: Int) : TeamUpHttpException(throwable)
