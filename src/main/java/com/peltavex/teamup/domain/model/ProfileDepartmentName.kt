/*
 * Pairs a name with its fullPath string; both are required and non-null.
 */
package com.peltavex.teamup.domain.model

data class ProfileDepartmentName(val name: String, val fullPath: String)
