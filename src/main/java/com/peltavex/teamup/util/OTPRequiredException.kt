/*
 * Wraps a throwable along with the OTPRequireError details it reports.
 */
package com.peltavex.teamup.util

import com.peltavex.teamup.data.model.error.OTPRequireError

class OTPRequiredException(throwable: Throwable, val otpError: OTPRequireError) : TeamUpHttpException(throwable)
