/*
 * Holds four long values that the paired mapper sets from the JSON keys note, team, type and user.
 * Each stays zero when its key is absent.
 */
package com.peltavex.teamup.data.model;

public class NoteEvent {
    long noteIndex = 0;
    long teamIndex = 0;
    long userIndex = 0;
    long type = 0;

    public long getNoteIndex() {
        return noteIndex;
    }

    public void setNoteIndex(long noteIndex) {
        this.noteIndex = noteIndex;
    }

    public long getTeamIndex() {
        return teamIndex;
    }

    public void setTeamIndex(long teamIndex) {
        this.teamIndex = teamIndex;
    }

    public long getUserIndex() {
        return userIndex;
    }

    public void setUserIndex(long userIndex) {
        this.userIndex = userIndex;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }
}
