/*
 * A bare Throwable type with no message or cause of its own.
 */
package com.peltavex.teamup.data.model.error

class PrivacyError: Throwable()
