/*
 * Empty IOException subtype with no message or cause, so catch blocks can tell it apart by type.
 */
package com.peltavex.teamup.domain

import java.io.IOException

class SaveFileCancelException : IOException()
