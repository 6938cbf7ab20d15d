/*
 * Parcelable sealed argument type whose every variant carries a TeamInfo.
 */
package com.peltavex.teamup.ui.note.post

import android.os.Parcelable
import com.peltavex.teamup.data.model.TeamInfo

sealed class NotePostArg(val teamInfo: TeamInfo) : Parcelable
