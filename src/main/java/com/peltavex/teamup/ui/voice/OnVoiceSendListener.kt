/*
 * Callback that receives a recorded voice message's audio file.
 */
package com.peltavex.teamup.ui.voice

import java.io.File

interface OnVoiceSendListener {

    fun onSend(audioFile: File)
}
