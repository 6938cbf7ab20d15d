/*
 * Marker interface with no members, so implementers provide nothing.
 */
package com.peltavex.teamup.data.model

interface OrganizationElement {
}
