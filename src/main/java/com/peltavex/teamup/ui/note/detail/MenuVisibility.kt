/*
 * Bundles a note box with reserved and vote-attached flags as read-only properties.
 */
package com.peltavex.teamup.ui.note.detail

import com.peltavex.teamup.ui.note.common.NoteBox

class MenuVisibility(val box: NoteBox, val reserved: Boolean, val voteAttached: Boolean)
