/*
 * An Event whose payload is always Unit, for signals that carry no value.
 */
package com.peltavex.teamup.common

class UnitEvent : Event<Unit>(Unit)
