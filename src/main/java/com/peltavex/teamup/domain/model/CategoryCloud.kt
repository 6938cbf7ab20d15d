/*
 * Stateless singleton with no members and no supertype.
 */
package com.peltavex.teamup.domain.model

object CategoryCloud
