/*
 * Extension functions on FileRepository that turn domain copy, search, trash and vote-upload
 * requests into restApi calls and map the replies into FileInfo, Folder and category models. Each
 * copy source (feed, room, normal, note) has a cloud-root and a stash variant that share one pure
 * builder, so both send the same request body. The search functions page with startIndex and
 * dumpCount and pair each FileInfo with the SearchCategory that tells where the file was found.
 * The conversation search also calls createCategoryChat once per result.
 */
package com.peltavex.teamup.repository

import android.util.Base64

import com.peltavex.teamup.api.retrofit.request.CopyFileFeedFile
import com.peltavex.teamup.api.retrofit.request.CopyFileFeedGroupFile
import com.peltavex.teamup.api.retrofit.request.CopyNormalFile
import com.peltavex.teamup.api.retrofit.request.CopyNoteFile
import com.peltavex.teamup.api.retrofit.request.CopyRoomFile
import com.peltavex.teamup.api.retrofit.response.SearchThumbnail
import com.peltavex.teamup.data.model.FileCopyResult
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.Folder
import com.peltavex.teamup.data.model.ThumbnailInfo
import com.peltavex.teamup.data.model.vote.IndexedVoteItemFile
import com.peltavex.teamup.data.model.vote.PreVoteItemInfo
import com.peltavex.teamup.domain.CreateCategoryChat
import com.peltavex.teamup.domain.cloud.CopyFileTo
import com.peltavex.teamup.domain.model.CategoryChat
import com.peltavex.teamup.domain.model.CategoryCloud
import com.peltavex.teamup.domain.model.CategoryFeed
import com.peltavex.teamup.domain.model.CategoryFeedReply
import com.peltavex.teamup.domain.model.SearchCategory

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Builds the body with feedFileCopyToRequest, which copyFeedFilesToStash below also uses, so both
 * endpoints get the same grouping.
 */
fun FileRepository.copyFeedFilesToCloudRoot(teamIndex:Long, copyList:List<CopyFileTo.FeedFileCopyTo>):Single<List<FileCopyResult>> {
    return restApi.copyFeedFilesToCloudRoot(teamIndex, feedFileCopyToRequest(copyList))
}

fun FileRepository.copyFeedFilesToStash(teamIndex:Long, copyList:List<CopyFileTo.FeedFileCopyTo>):Single<List<FileCopyResult>> {
    return restApi.copyFeedFilesToStash(teamIndex, feedFileCopyToRequest(copyList))
}

/**
 * Produces one CopyFileFeedGroupFile per distinct feedGroup, in the order each group first
 * appears, each holding one CopyFileFeedFile per input entry. For example, entries with feedGroup
 * 5, 7, 5 give two groups: 5 with two files entries and 7 with one. A replyIndex of 0 is sent as
 * null, which marks the entry as a feed file rather than a reply file. Each file is sent by id
 * only.
 */
fun feedFileCopyToRequest(copyList:List<CopyFileTo.FeedFileCopyTo>)
    = copyList.let { listOfFeed ->
    listOfFeed.groupBy { it.feedGroup }
            .mapValues { it.value
                    .map { fileCopy ->
                        CopyFileFeedFile(fileCopy.feedIndex,
                                if(fileCopy.replyIndex == 0L) null else fileCopy.replyIndex,
                                fileCopy.fileList.map { fileInfo -> fileInfo.id }) } } //files of reply and feed
            .map { CopyFileFeedGroupFile(it.key, it.value) } //feed group index
}

/**
 * Room copies use the chat endpoints, and the body comes from roomFileCopyToRequest.
 */
fun FileRepository.copyRoomFilesToCloudRoot(teamIndex:Long, copyList:List<CopyFileTo.RoomFileCopyTo>):Single<List<FileCopyResult>> {
    return restApi.copyChatFilesToCloudRoot(teamIndex,
            roomFileCopyToRequest(copyList))
}

fun FileRepository.copyRoomFilesToStash(teamIndex:Long, copyList:List<CopyFileTo.RoomFileCopyTo>):Single<List<FileCopyResult>> {
    return restApi.copyChatFilesToStash(teamIndex,
            roomFileCopyToRequest(copyList))
}

fun roomFileCopyToRequest(copyList:List<CopyFileTo.RoomFileCopyTo>)
    = copyList.let { list ->
    list.map {
        // The roomIndex and messageList of each entry are passed through unchanged, one
        // CopyRoomFile per entry with no grouping.
        CopyRoomFile(
                it.roomIndex,
                it.messageList
        )
    }
}

fun FileRepository.copyNormalFilesToCloudRoot(teamIndex:Long, copyList:List<CopyFileTo.NormalFileCopyTo>):Single<List<FileCopyResult>> {
    return restApi.copyNormalFilesToCloudRoot(teamIndex,
            normalFileCopyToRequest(copyList))
}

/**
 * Sends the same body as copyNormalFilesToCloudRoot, but to the restApi stash endpoint.
 */
fun FileRepository.copyNormalFilesToStash(teamIndex:Long, copyList:List<CopyFileTo.NormalFileCopyTo>):Single<List<FileCopyResult>> {
    return restApi.copyNormalFilesToCloudStash(teamIndex,
            normalFileCopyToRequest(copyList))
}

fun FileRepository.copyNoteFilesToCloudRoot(teamIndex:Long, copyList:List<CopyFileTo.NoteFileCopyTo>):Single<List<FileCopyResult>> {
    return restApi.copyNoteFilesToCloudRoot(teamIndex,
            noteFileCopyToRequest(copyList))
}

fun FileRepository.copyNoteFilesToStash(teamIndex:Long, copyList:List<CopyFileTo.NoteFileCopyTo>):Single<List<FileCopyResult>> {
    return restApi.copyNoteFilesToCloudStash(teamIndex,
            noteFileCopyToRequest(copyList))
}

/**
 * Keeps one CopyNormalFile per entry, so an entry with an empty fileList still yields a request
 * item with an empty id list.
 */
fun normalFileCopyToRequest(copyList:List<CopyFileTo.NormalFileCopyTo>)
    = copyList.let { list ->
    list.map {
        CopyNormalFile(it.fileList.map { file -> file.id })
    }
}

fun noteFileCopyToRequest(copyList:List<CopyFileTo.NoteFileCopyTo>)
    = copyList.let { list ->
    list.map {
        // Unlike normal files, note copies carry the noteIndex of their source along with the file
        // ids.
        CopyNoteFile(it.noteIndex, it.fileList.map{ file -> file.id })
    }
}

/**
 * Maps one page of feed search results in server order, pairing each file with the feed or reply
 * category it came from.
 */
fun FileRepository.searchFileOnFeedHistory(teamIndex:Long, startIndex:Int, dumpCount:Int, query:String):Single<List<Pair<FileInfo, SearchCategory>>> =
        restApi.searchFileFeed(teamIndex, startIndex, dumpCount, query)
                .map {
                    val list = ArrayList<Pair<FileInfo, SearchCategory>>()
                    it.files.forEach {
                        // files attached to a reply get a reply category, others a feed category
                        val category: SearchCategory = if (it.replyIndex == null)
                            CategoryFeed(it.feedIndex, it.feedGroupIndex, it.feedGroupName)
                        else
                            CategoryFeedReply(it.feedIndex, it.feedGroupIndex, it.feedGroupName, it.replyIndex, it.replyParentIndex)
                        list.add(Pair(FileInfo().apply {
                            id = it.fileId
                            name = it.fileName
                            type = it.fileType
                            created = it.fileCreatedTime
                            size = it.fileSize
                            // owner and replyIndex are assigned only when the response has a
                            // value, so a null leaves the default that FileInfo() set.
                            it.fileOwnerIndex?.let { owner = it }
                            // The thumbnail stays null when the result has none.
                            thumbnail = it.thumbnail?.let { SearchThumbnail.mapToThumbnailInfo(it) }
                            feed = it.feedIndex
                            it.replyIndex?.let { replyIndex = it }
                            // team is not in the response and comes from the caller's teamIndex.
                            team = teamIndex
                        },
                                category))
                    }
                    list
                }

fun FileRepository.searchFileOnConversationHistory(teamIndex:Long, startIndex:Int, dumpCount:Int, query:String):Single<List<Pair<FileInfo, CategoryChat>>> =
        restApi.searchFileChat(teamIndex, startIndex, dumpCount, query)
                .flatMapObservable {
                    // Emits each file separately so that a chat category can be built per file.
                    // Because flatMapSingle merges results as they complete, the final list may
                    // not keep the server order. If any category lookup fails, the whole Single
                    // fails.
                    Observable.fromIterable(it.files)
                }
                .flatMapSingle { file ->
                    createCategoryChat.execute(CreateCategoryChat.Param(file.roomIndex, file.msgIndex))
                            .map { Pair(file, it) }
                }
                .map {
                    // it.first is the raw search file and it.second is the CategoryChat built for
                    // its room and message.
                    FileInfo().apply {
                        id = it.first.fileId
                        name = it.first.fileName
                        type = it.first.fileType
                        created = it.first.fileCreatedTime
                        size = it.first.fileSize
                        it.first.fileOwnerIndex?.let { owner = it }
                        thumbnail = it.first.thumbnail?.let { SearchThumbnail.mapToThumbnailInfo(it) }
                        msg = it.first.msgIndex
                        room = it.first.roomIndex
                        team = teamIndex
                    } to it.second
                }.toList()

/**
 * The query is Base64-encoded from its default UTF-8 bytes with NO_WRAP, so no line breaks end up
 * in the request value. location may be null and is passed through as given.
 */
fun FileRepository.searchFileOnCloud(teamIndex:Long,
                                     startIndex:Int,
                                     dumpCount:Int,
                                     query:String,
                                     location: String?):Single<List<Pair<FileInfo, CategoryCloud>>>
        = restApi.searchFileCloud(teamIndex, startIndex, dumpCount, Base64.encodeToString(query.toByteArray(), Base64.NO_WRAP), location)
        .map {
            val list = ArrayList<Pair<FileInfo, CategoryCloud>>()
            it.files.forEach {
                list.add(
                        FileInfo().apply {
                            id = it.fileId
                            name = it.fileName
                            type = it.fileType
                            created = it.fileCreatedTime
                            modified = it.fileModifiedTime
                            size = it.fileSize
                            thumbnail = it.thumbnail?.let { SearchThumbnail.mapToThumbnailInfo(it) }
                            team = teamIndex
                            this.location = it.location
                            // A Folder with only id and name is built when the result has a parent
                            // folder, otherwise folder stays null.
                            folder = it.parentFolder?.let {
                                Folder().apply {
                                    id = it.folderId
                                    name = it.folderName
                                }
                            }
                            chatCount = it.chatCount
                            feedCount = it.feedCount
                            noteCount = it.noteCount
                        } to CategoryCloud)
            }
            list
        }

/**
 * This call and the three trash and delete calls below send only the ids of the given files and
 * return restApi's result as is.
 */
fun FileRepository.moveCloudFileToTrash(teamIndex:Long, files:List<FileInfo>)
        = restApi.moveCloudFileToTrash(teamIndex, files.map { it.id })

fun FileRepository.restoreTrashFiles(teamIndex:Long, files:List<FileInfo>)
= restApi.restoreFilesOnTrash(teamIndex, files.map { it.id })

fun FileRepository.deletePermanentlyOnTrash(teamIndex:Long, files:List<FileInfo>)
= restApi.deletePermanentlyOnTrash(teamIndex, files.map { it.id })

fun FileRepository.deletePermanently(teamIndex:Long, files:List<FileInfo>)
= restApi.deleteFiles(teamIndex, files.map { it.id })

/**
 * Converts the returned folders to Folder models in response order, keeping each parentId as
 * parent.
 */
fun FileRepository.getParentFolders(teamIndex:Long, fileId:String):Single<List<Folder>>
        = restApi.getStorageParentFolders(teamIndex, fileId, 10)
        .map {
            val list = ArrayList<Folder>()
            it.folders.forEach {
                list.add(Folder().apply {
                    id = it.id
                    name = it.name
                    parent = it.parentId
                })
            }
            list
        }

fun FileRepository.uploadVoteItemFiles(teamIndex:Long, preVoteItemList: List<PreVoteItemInfo>)  :Single<List<IndexedVoteItemFile>>{
    // The index is taken before filtering, so it stays the item's position in preVoteItemList. For
    // example, items A (file), B (no file), C (file) give pairs (0, A) and (2, C). The !! below
    // cannot fail after this filter.
    return preVoteItemList.mapIndexed { index, preVoteItemInfo -> Pair(index, preVoteItemInfo.voteFileInfo) }
            .filter { it.second != null }
            .let {
                // Each file is uploaded with uploadOnStash and its result id is tagged with the
                // item index. flatMapSingle can finish uploads out of order, so callers should
                // match results by index. A single failed upload fails the whole Single, and if no
                // item has a file, the list is empty.
                Observable.fromIterable(it)
            }
            .flatMapSingle { indexedFile ->
                uploadOnStash(teamIndex, indexedFile.second!!.filePath, indexedFile.second!!.mimeType)
                        .map { IndexedVoteItemFile(indexedFile.first, it.id) }
            }.toList()
}

/**
 * Copies the search thumbnail fields into a new ThumbnailInfo. host is written to both host and
 * _host, and path becomes childPath.
 */
private fun SearchThumbnail.mapToThumbnailInfo()
:
ThumbnailInfo =
        ThumbnailInfo().also {
            it.host = host
            it._host = host
            it.childPath = path
            it.width = width
            it.height = height
}
