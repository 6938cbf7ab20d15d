package com.peltavex.teamup.ui.chat;

import com.peltavex.teamup.data.model.file.NormalFile;
import com.peltavex.teamup.ui.voice.OnVoiceSendListener;

import java.io.File;

class ChatActivity$6 implements OnVoiceSendListener {
   final ChatActivity activity;

    ChatActivity$6(ChatActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onSend(File audioFile) {
        if(audioFile.exists()) {
            // size in kilobytes
            long fileSize = audioFile.length() / 1024L;
          // Size rounds down: a 1,500-byte recording is sent as 1, and anything under 1024 bytes
          // as 0.
          activity.presenter.sendFileMessage(new NormalFile(audioFile.getName(), "audio/m4a", audioFile.getPath(), fileSize));
        }
    }
}
