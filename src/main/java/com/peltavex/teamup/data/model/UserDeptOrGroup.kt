/*
 * Value type holding a department index, its parent, a label and a label index.
 */
package com.peltavex.teamup.data.model

data class UserDeptOrGroup (
    val deptIndex: Long,
    val deptParent: Long,

    val label: String,

    val labelIndex: Long
)
