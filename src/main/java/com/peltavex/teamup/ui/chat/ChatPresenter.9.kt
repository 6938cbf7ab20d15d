package com.peltavex.teamup.ui.chat

import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.Files
import com.peltavex.teamup.domain.model.RoomComponent

class ChatPresenter : ChatContract.Presenter {

	private sealed class FileSendingMessageResult {
		data class Success(val sendingMessage: RoomComponent.SendingMessage) :
			FileSendingMessageResult()

		data class Fail(val throwable: Throwable) : FileSendingMessageResult()
	}

	private sealed class FileUploadResult {
		data class Success(
			val sendingMessage: RoomComponent.SendingMessage,
			val fileInfo: FileInfo
		) : FileUploadResult()

		/**
		 * A failed upload keeps only the sending id, not the message, so the failure is identified
		 * by that id alone.
		 */
		data class Fail(val sendingId: Long, val throwable: Throwable) : FileUploadResult()
	}

	private sealed class FileMultiUploadResult {
		data class Success(
			val sendingMessage: RoomComponent.SendingMessage,
			val files: Files
		) : FileMultiUploadResult()

		data class Fail(val sendingId: Long, val throwable: Throwable) : FileMultiUploadResult()
	}

	companion object {
		@JvmStatic
		var currentRoomIndex: Long? = null
	}
}
