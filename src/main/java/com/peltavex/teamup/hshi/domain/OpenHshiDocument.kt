/*
 * Opens a shared file in an in-app document viewer, choosing the file-link request that matches
 * where the file lives. open dispatches on the OpenFile subtype. Each handler fills the room, feed
 * group or note argument and the GetFileLinkBody field for its source, then passes the resulting
 * link stream to showDocumentViewer. That method chains the link into a converted-document URL
 * through RxUtil's scheduler transformer, then either starts DocWebViewer or shows a toast. open
 * always returns the Disposable of that subscription, or an already disposed one.
 */
package com.peltavex.teamup.hshi.domain

import android.content.Context
import android.widget.Toast

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.api.retrofit.request.Feed
import com.peltavex.teamup.api.retrofit.request.GetFileLinkBody
import com.peltavex.teamup.data.model.OpenFile
import com.peltavex.teamup.hshi.R
import com.peltavex.teamup.solution.documentconvert.DocSystemNotSupportFormatError
import com.peltavex.teamup.solution.documentconvert.DocWebViewer
import com.peltavex.teamup.solution.documentconvert.GetConvertedDocUrl
import com.peltavex.teamup.util.RxUtil

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy

class OpenHshiDocument {

  private val restApi = RestApi.getInstance()
  private val getConvertedDocUrl = GetConvertedDocUrl()

  /**
   * Subtypes not matched here get an already disposed Disposable, so no request is made and
   * callers can still treat the result the same way.
   */
  fun open(openFile: OpenFile) =
    when (openFile) {
      is OpenFile.OpenChatFile -> {
        openChatFile(openFile)
      }
      is OpenFile.OpenFeedFile -> {
        openFeedFile(openFile)
      }
      is OpenFile.OpenNoteFile -> {
        openNoteFile(openFile)
      }
      is OpenFile.OpenFeedReplyFile -> {
        openFeedReplyFile(openFile)
      }
      is OpenFile.OpenTeamFile -> {
        openTeamFile(openFile)
      }
      else -> Disposables.disposed()
    }

  /**
   * A chat file is located by its room id and the chat message id, not the file id; the file id
   * serves only as the conversion key.
   */
  private fun openChatFile(open: OpenFile.OpenChatFile): Disposable {
    val fileLinkStream =
      buildFileLinkStream(
        open.teamIndex,
        roomId = open.roomId,
        params = GetFileLinkBody(msgs = listOf(open.chatId))
      )
    // The subscription holds this activity until it finishes, so dispose it when the screen goes
    // away.
    return showDocumentViewer(
      open.activity,
      fileLinkStream,
      open.fileInfo.name,
      open.fileInfo.id
    )
  }

  /**
   * A feed file sends the feed group id plus one Feed entry that pairs the feed id with this
   * file's id.
   */
  private fun openFeedFile(open: OpenFile.OpenFeedFile): Disposable {
    val fileLinkStream =
      buildFileLinkStream(
        open.teamIndex,
        feedGroupId = open.feedGroupId,
        params =
          GetFileLinkBody(
            feeds = listOf(Feed(feed = open.feedId, ids = listOf(open.fileInfo.id)))
          )
      )
    return showDocumentViewer(
      open.activity,
      fileLinkStream,
      open.fileInfo.name,
      open.fileInfo.id
    )
  }

  /**
   * A reply file needs both feed and reply in its Feed entry, while a plain feed file leaves
   * reply unset.
   */
  private fun openFeedReplyFile(open: OpenFile.OpenFeedReplyFile): Disposable {
    val fileLinkStream =
      buildFileLinkStream(
        open.teamIndex,
        feedGroupId = open.feedGroupId,
        params =
          GetFileLinkBody(
            feeds =
              listOf(
                Feed(
                  feed = open.feedId,
                  reply = open.replyId,
                  ids = listOf(open.fileInfo.id)
                )
              )
          )
      )
    return showDocumentViewer(
      open.activity,
      fileLinkStream,
      open.fileInfo.name,
      open.fileInfo.id
    )
  }

  /**
   * A note file passes the note id as a location argument and lists the file id under noteids.
   */
  private fun openNoteFile(open: OpenFile.OpenNoteFile): Disposable {
    val fileLinkStream =
      buildFileLinkStream(
        open.teamIndex,
        noteId = open.noteId,
        params = GetFileLinkBody(noteids = listOf(open.fileInfo.id))
      )
    return showDocumentViewer(
      open.activity,
      fileLinkStream,
      open.fileInfo.name,
      open.fileInfo.id
    )
  }

  /**
   * A team file needs no room, feed group or note, only the file id in ids.
   */
  private fun openTeamFile(open: OpenFile.OpenTeamFile): Disposable {
    val fileLinkStream =
      buildFileLinkStream(
        open.teamIndex,
        params = GetFileLinkBody(ids = listOf(open.fileInfo.id))
      )
    return showDocumentViewer(
      open.activity,
      fileLinkStream,
      open.fileInfo.name,
      open.fileInfo.id
    )
  }

  /**
   * Passes straight through to RestApi.getFileLink. The location arguments default to null, and
   * each caller fills at most one of them.
   */
  private fun buildFileLinkStream(
    teamId: Long,
    roomId: Long? = null,
    feedGroupId: Long? = null,
    noteId: Long? = null,
    params: GetFileLinkBody? = null
  ): Single<String> {
    return restApi.getFileLink(teamId, roomId, feedGroupId, noteId, params)
  }

  private fun showDocumentViewer(
    context: Context,
    fileLinkStream: Single<String>,
    fileName: String,
    fileKey: String
  ): Disposable {
    // The link is fetched first, then handed with fileKey to GetConvertedDocUrl. A failure in
    // either step ends the chain in onError, and no viewer is started.
    val urlStream =
      fileLinkStream
        .flatMap { fileLink ->
          getConvertedDocUrl.execute(GetConvertedDocUrl.Param(fileLink, fileKey))
        }
        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
    // A DocSystemNotSupportFormatError gets its own toast message and any other error gets the
    // generic one; the stack trace is printed in both cases.
    return urlStream.subscribeBy(
      onError = { e ->
        e.printStackTrace()
        Toast.makeText(
            context,
            if (e is DocSystemNotSupportFormatError)
              R.string.doc_convert_system_format_not_supported
            else R.string.occur_error,
            Toast.LENGTH_SHORT
          )
          .show()
      },
      onSuccess = { _url ->
        val intent = DocWebViewer.newIntent(context, _url, fileName)
        context.startActivity(intent)
      }
    )
  }
}
