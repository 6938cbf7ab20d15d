/*
 * Holds a group name and a mutable expanded flag.
 */
package com.peltavex.teamup.data.model

class GroupInfo(val groupName: String, var expanded: Boolean) : OrganizationElement
