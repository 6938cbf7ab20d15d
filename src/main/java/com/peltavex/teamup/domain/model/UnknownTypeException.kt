/*
 * Unchecked exception; msg holds the same text passed on as its message.
 */
package com.peltavex.teamup.domain.model

class UnknownTypeException constructor(val msg: String) : RuntimeException(msg)
