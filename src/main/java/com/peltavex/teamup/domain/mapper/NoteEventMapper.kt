/*
 * Converts between server EventInfo records and the UI's NoteEvent types in both directions.
 * mapEvent switches on the event type string and reads indices from the nested note.
 * mapToEventInfo does the reverse, filling a new data-layer NoteEvent and setting the matching
 * type string. The type strings in both functions must stay in step for a round trip to give back
 * the same event.
 */
package com.peltavex.teamup.domain.mapper

import com.peltavex.teamup.data.model.EventInfo
import com.peltavex.teamup.ui.note.common.NoteEvent

object NoteEventMapper {

    fun mapEvent(eventInfo: EventInfo): NoteEvent = when (eventInfo.type) {
        "note.removenote" -> NoteEvent.NoteDelete(eventInfo.note.noteIndex, eventInfo.note.teamIndex)
        "note.removenoteall" -> {
            // The numeric type is converted back through DeleteAllType.valueOf. A value with no
            // matching type throws NotImplementedError.
            val type =
                NoteEvent.DeleteAllType.valueOf(eventInfo.note.type.toInt()) ?: throw NotImplementedError()
            NoteEvent.NoteDeleteAll(type, eventInfo.note.teamIndex)
        }
        "note.note" -> NoteEvent.NoteNew(eventInfo.note.noteIndex, eventInfo.note.teamIndex)
        "note.read" -> NoteEvent.NoteRead(eventInfo.note.noteIndex, eventInfo.note.teamIndex)
        "note.readitself" -> NoteEvent.NoteReadSelf(eventInfo.note.noteIndex)
        else -> throw RuntimeException("this event is not a note event")
    }

    fun mapToEventInfo(event: NoteEvent): EventInfo {
        val eventInfo = EventInfo()
        val noteEvent = com.peltavex.teamup.data.model.NoteEvent()
        when (event) {
            is NoteEvent.NoteDelete -> {
                noteEvent.setTeamIndex(event.teamIndex)
                noteEvent.setNoteIndex(event.noteIndex)
                eventInfo.type = "note.removenote"
            }
            is NoteEvent.NoteDeleteAll -> {
                noteEvent.setTeamIndex(event.teamIndex)
                // The delete-all type is sent as its enum ordinal, and mapEvent turns that number
                // back with DeleteAllType.valueOf.
                noteEvent.setType(event.deleteAllType.ordinal.toLong())
                eventInfo.type = "note.removenoteall"
            }
            is NoteEvent.NoteNew -> {
                noteEvent.setTeamIndex(event.teamIndex)
                noteEvent.setNoteIndex(event.noteIndex)
                eventInfo.type = "note.note"
            }
            is NoteEvent.NoteRead -> {
                noteEvent.setTeamIndex(event.teamIndex)
                noteEvent.setNoteIndex(event.noteIndex)
                eventInfo.type = "note.read"
            }
            is NoteEvent.NoteReadSelf -> {
                // Self-read events carry no team index, so only the note index is set.
                noteEvent.setNoteIndex(event.noteIndex)
                eventInfo.type = "note.readitself"
            }
        }
        eventInfo.note = noteEvent
        return eventInfo
    }
}
