/*
 * Serves a team's note lists, search, detail, posting and deletion by combining RestApi calls with
 * a NoteLocalSource cache. Paged list reads ask the local source first and fall back to the server
 * only when the cache returns a different number of items than requested. After such a fallback
 * they write the server result back into the matching local store. Note detail is split into a
 * cache-only read and a remote read that stores what it fetched. Private mappers turn response
 * entries into domain models, multiplying server times by 1000 and replacing missing values with
 * defaults such as -1, 0, empty strings or empty lists.
 */
package com.peltavex.teamup.repository.note

import android.util.Pair
import com.peltavex.teamup.api.request.NoteUser
import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.api.retrofit.request.vote.VoteCreationRequest
import com.peltavex.teamup.api.retrofit.response.note.NoteDetailReceiverEntry
import com.peltavex.teamup.api.retrofit.response.note.NoteEntry
import com.peltavex.teamup.api.retrofit.response.note.NoteFileEntry
import com.peltavex.teamup.api.retrofit.response.note.NoteReceiverEntry
import com.peltavex.teamup.api.retrofit.response.note.NoteSearchEntry
import com.peltavex.teamup.api.retrofit.response.note.NoteThumbnailEntry
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.ThumbnailInfo
import com.peltavex.teamup.domain.model.note.NoteContentType
import com.peltavex.teamup.domain.model.note.NoteDetailReceiver
import com.peltavex.teamup.domain.model.note.NoteDetailSimple
import com.peltavex.teamup.domain.model.note.NoteInboxSimple
import com.peltavex.teamup.domain.model.note.NoteReceiver
import com.peltavex.teamup.domain.model.note.NoteSearchSimple
import com.peltavex.teamup.domain.model.note.NoteSentSimple
import com.peltavex.teamup.domain.model.note.PostNoteAttachedFile
import com.peltavex.teamup.domain.model.note.PostNoteResult
import com.peltavex.teamup.domain.model.note.PostNoteResultMeta
import com.peltavex.teamup.domain.model.note.SentStatus
import com.peltavex.teamup.domain.note.DeleteAllNote
import com.peltavex.teamup.domain.note.PostNote
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

/**
 * When no local source is supplied, a new NoteLocalSource over a new NoteMemoryCache is built, so
 * cached notes then belong to this instance alone.
 */
class NoteRepository @Inject constructor(
        private val restApi: RestApi,
        private val localSource: NoteLocalSource = NoteLocalSource(NoteMemoryCache()),
) {

    /**
     * Goes straight to the server on every call; the count is neither cached nor combined with
     * local data.
     */
    fun getNoteReceivedCounts(teamIndex: Long): Single<Int> {
        return restApi.getNoteNewsCount(teamIndex)
    }

    /**
     * The true flag selects inbox search, and searchSentNotes passes false. Each result is tagged
     * with the caller's teamIndex rather than a value taken from the entry.
     */
    fun searchInboxNotes(teamIndex: Long, count: Int, startNoteIndex: Long, query: String): Single<List<NoteSearchSimple>> {
        return this.restApi.searchNotes(teamIndex, count, startNoteIndex, true, query)
                .map { it.map { note -> this.noteSearchMapper(teamIndex, note) } }
    }

    fun searchSentNotes(teamIndex: Long, count: Int, startNoteIndex: Long, query: String): Single<List<NoteSearchSimple>> {
        return this.restApi.searchNotes(teamIndex, count, startNoteIndex, false, query)
                .map { it.map { note -> this.noteSearchMapper(teamIndex, note) } }
    }

    /**
     * Converts the domain recipients, attachments and post type into the argument shapes
     * RestApi.postNote expects, then builds the result from the returned note index plus locally
     * derived metadata.
     */
    fun postNote(
            teamIndex: Long,
            postType: PostNote.PostType,
            targetUsers: List<PostNote.NoteUser>,
            ccUsers: List<PostNote.NoteCc>,
            markupContained: Boolean,
            title: String,
            content: String,
            taggedUsers: List<Long>,
            taggedFeeds: List<Long>,
            attachedFiles: PostNoteAttachedFile,
            reserveTime: Long?,
            voteCreationRequest: VoteCreationRequest?,
    ): Single<PostNoteResult> {
        val mappedUsers = targetUsers.map { NoteUser(it.userIndex, it.userName) }
        val mappedCcs = ccUsers.map { NoteUser(it.userIndex, it.userName) }
        // Uploaded file ids come first, followed by the cloudFiles entries as given; uploaded
        // files a and b plus cloud file c yield [a, b, c].
        val attachedFileIdList = attachedFiles.uploadedFiles.map { it.id } + attachedFiles.cloudFiles
        // A reply sends (true, parentIndex); every other post type sends (false, 0), so 0 stands
        // in as the parent for non-replies.
        val reply = if (postType is PostNote.PostType.Reply) {
            Pair(true, postType.parentIndex)
        } else {
            Pair(false, 0L)
        }

        return this.restApi.postNote(reply, teamIndex, markupContained, mappedUsers, mappedCcs, title, content,
                taggedUsers, taggedFeeds, attachedFileIdList, reserveTime, voteCreationRequest)
                .map { postResponse ->
                    val metaList = mutableListOf<PostNoteResultMeta>()
                    // Checked against the local attachment list, not the server response, and only
                    // for uploaded files; cloud files never add this flag. Two undrmed uploads
                    // still add FileDrmNotApplied only once.
                    val isFileDrmNotApplied = attachedFiles.uploadedFiles.any { it.drmState == FileInfo.DrmState.NOT_APPLIED }
                    if (isFileDrmNotApplied) {
                        metaList.add(PostNoteResultMeta.FileDrmNotApplied)
                    }
                    PostNoteResult(
                            id = postResponse.noteIndex,
                            metaList = metaList,
                    )
                }
    }

    /**
     * A cache hit requires exactly loadCount items. With loadCount 20 and 12 cached notes, 20 are
     * fetched from the server and stored. If loadCount is 0 and the local source emits an empty
     * list, the server is never called. Only server results are stored; a cache hit is returned
     * unchanged.
     */
    fun getSentRecent(teamIndex: Long, loadCount: Int): Single<List<NoteSentSimple>> {
        return this.localSource.getSentNotes(teamIndex, loadCount, NoteLocalSource.NoteWay.RECENT)
                .flatMap {
                    when (loadCount) {
                        it.size -> Single.just(it)
                        else -> getNoteSentRecent(teamIndex, loadCount, RestApi.NoteType.ALL)
                                .doOnSuccess { this.localSource.storeNoteSent(it) }
                    }
                }
    }

    /**
     * Pages older notes: the local query uses BEFORE(noteIndex), and the server fallback sends
     * after = false with noteIndex as its start index.
     */
    fun getSentBefore(teamIndex: Long, loadCount: Int, noteIndex: Long): Single<List<NoteSentSimple>> {
        return this.localSource.getSentNotes(teamIndex, loadCount, NoteLocalSource.NoteWay.BEFORE(noteIndex))
                .flatMap {
                    when (loadCount) {
                        it.size -> Single.just(it)
                        else -> getNoteSent(teamIndex, loadCount, after = false, startNoteIndex = noteIndex,
                                filterType = RestApi.NoteType.ALL)
                                .doOnSuccess { this.localSource.storeNoteSent(it) }
                    }
                }
    }

    /**
     * Mirror of getSentBefore for newer notes: AFTER(noteIndex) locally and after = true remotely.
     */
    fun getSentAfter(teamIndex: Long, loadCount: Int, noteIndex: Long): Single<List<NoteSentSimple>> {
        return this.localSource.getSentNotes(teamIndex, loadCount, NoteLocalSource.NoteWay.AFTER(noteIndex))
                .flatMap {
                    when (loadCount) {
                        it.size -> Single.just(it)
                        else -> getNoteSent(teamIndex, loadCount, after = true, startNoteIndex = noteIndex,
                                filterType = RestApi.NoteType.ALL)
                                .doOnSuccess { this.localSource.storeNoteSent(it) }
                    }
                }
    }

    /**
     * Same cache-then-server flow as getSentRecent, except that the server fallback requests
     * RESERVE notes. The result is stored through the same storeNoteSent call as the unfiltered
     * sent lists.
     */
    fun getSentReserveRecent(teamIndex: Long, loadCount: Int): Single<List<NoteSentSimple>> {
        return this.localSource.getSentNotes(teamIndex, loadCount, NoteLocalSource.NoteWay.RECENT)
                .flatMap {
                    when (loadCount) {
                        it.size -> Single.just(it)
                        else -> getNoteSentRecent(teamIndex, loadCount, RestApi.NoteType.RESERVE)
                                .doOnSuccess { this.localSource.storeNoteSent(it) }
                    }
                }
    }

    /**
     * Reserve variant of getSentBefore; only the remote filter type differs.
     */
    fun getSentReserveBefore(teamIndex: Long, loadCount: Int, noteIndex: Long): Single<List<NoteSentSimple>> {
        return this.localSource.getSentNotes(teamIndex, loadCount, NoteLocalSource.NoteWay.BEFORE(noteIndex))
                .flatMap {
                    when (loadCount) {
                        it.size -> Single.just(it)
                        else -> getNoteSent(teamIndex, loadCount, after = false, startNoteIndex = noteIndex,
                                filterType = RestApi.NoteType.RESERVE)
                                .doOnSuccess { this.localSource.storeNoteSent(it) }
                    }
                }
    }

    /**
     * Reserve variant of getSentAfter; only the remote filter type differs.
     */
    fun getSentReserveAfter(teamIndex: Long, loadCount: Int, noteIndex: Long): Single<List<NoteSentSimple>> {
        return this.localSource.getSentNotes(teamIndex, loadCount, NoteLocalSource.NoteWay.AFTER(noteIndex))
                .flatMap {
                    when (loadCount) {
                        it.size -> Single.just(it)
                        else -> getNoteSent(teamIndex, loadCount, after = true, startNoteIndex = noteIndex,
                                filterType = RestApi.NoteType.RESERVE)
                                .doOnSuccess { this.localSource.storeNoteSent(it) }
                    }
                }
    }

    /**
     * Same exact-count cache check as the sent lists, but it reads and refills the inbox store
     * through getInboxNotes and storeNoteInbox.
     */
    fun getInboxRecent(teamIndex: Long, loadCount: Int): Single<List<NoteInboxSimple>> {
        return this.localSource.getInboxNotes(teamIndex, loadCount, NoteLocalSource.NoteWay.RECENT)
                .flatMap {
                    when (loadCount) {
                        it.size -> Single.just(it)
                        else -> getNoteReceiveRecent(teamIndex, loadCount, RestApi.NoteType.ALL)
                                .doOnSuccess { this.localSource.storeNoteInbox(it) }
                    }
                }
    }

    /**
     * Older inbox page: BEFORE(noteIndex) locally, after = false remotely.
     */
    fun getInboxBefore(teamIndex: Long, loadCount: Int, noteIndex: Long): Single<List<NoteInboxSimple>> {
        return this.localSource.getInboxNotes(teamIndex, loadCount, NoteLocalSource.NoteWay.BEFORE(noteIndex))
                .flatMap {
                    when (loadCount) {
                        it.size -> Single.just(it)
                        else -> getNoteReceive(teamIndex, loadCount, after = false, startNoteIndex = noteIndex,
                                filterType = RestApi.NoteType.ALL)
                                .doOnSuccess { this.localSource.storeNoteInbox(it) }
                    }
                }
    }

    /**
     * Newer inbox page: AFTER(noteIndex) locally, after = true remotely.
     */
    fun getInboxAfter(teamIndex: Long, loadCount: Int, noteIndex: Long): Single<List<NoteInboxSimple>> {
        return this.localSource.getInboxNotes(teamIndex, loadCount, NoteLocalSource.NoteWay.AFTER(noteIndex))
                .flatMap {
                    when (loadCount) {
                        it.size -> Single.just(it)
                        else -> getNoteReceive(teamIndex, loadCount, after = true, startNoteIndex = noteIndex,
                                filterType = RestApi.NoteType.ALL)
                                .doOnSuccess { this.localSource.storeNoteInbox(it) }
                    }
                }
    }

    /**
     * The local unread query takes no teamIndex, so teamIndex only matters for the server
     * fallback. Results go to storeUnreadInbox, which is separate from the general inbox store.
     */
    fun getInboxUnreadRecent(teamIndex: Long, loadCount: Int): Single<List<NoteInboxSimple>> {
        return this.localSource.getInboxUnreadNotes(loadCount, NoteLocalSource.NoteWay.RECENT)
                .flatMap {
                    when (loadCount) {
                        it.size -> Single.just(it)
                        else -> getNoteReceiveRecent(teamIndex, loadCount, RestApi.NoteType.UNREAD)
                                .doOnSuccess { this.localSource.storeUnreadInbox(it) }
                    }
                }
    }

    /**
     * Older unread page; the local lookup again ignores teamIndex.
     */
    fun getInboxUnreadBefore(teamIndex: Long, loadCount: Int, noteIndex: Long): Single<List<NoteInboxSimple>> {
        return this.localSource.getInboxUnreadNotes(loadCount, NoteLocalSource.NoteWay.BEFORE(noteIndex))
                .flatMap {
                    when (loadCount) {
                        it.size -> Single.just(it)
                        else -> getNoteReceive(teamIndex, loadCount, after = false, startNoteIndex = noteIndex,
                                filterType = RestApi.NoteType.UNREAD)
                                .doOnSuccess { this.localSource.storeUnreadInbox(it) }
                    }
                }
    }

    /**
     * Newer unread page; the local lookup again ignores teamIndex.
     */
    fun getInboxUnreadAfter(teamIndex: Long, loadCount: Int, noteIndex: Long): Single<List<NoteInboxSimple>> {
        return this.localSource.getInboxUnreadNotes(loadCount, NoteLocalSource.NoteWay.AFTER(noteIndex))
                .flatMap {
                    when (loadCount) {
                        it.size -> Single.just(it)
                        else -> getNoteReceive(teamIndex, loadCount, after = true, startNoteIndex = noteIndex,
                                filterType = RestApi.NoteType.UNREAD)
                                .doOnSuccess { this.localSource.storeUnreadInbox(it) }
                    }
                }
    }

    /**
     * Reads only the local source and never calls the server; use getNoteDetailRemote to obtain
     * and cache a fresh copy.
     */
    fun getNoteDetailCache(noteIndex: Long): Maybe<NoteDetailSimple> {
        return this.localSource.getNoteDetail(noteIndex)
    }

    /**
     * The note index comes from the argument, not the response. A markupType of 1 maps to NORMAL
     * and any other value maps to MARKUP. A missing status is treated as 0, and a missing send
     * time gives reserveTime -1. Tag strings are split by mapTags, and files are tagged with the
     * note's team index.
     */
    fun getNoteDetailRemote(noteIndex: Long): Single<NoteDetailSimple> {
        return this.restApi.getNoteDetail(noteIndex).map { noteEntry ->
            NoteDetailSimple(
                    noteIndex,
                    teamIndex = noteEntry.teamIndex,
                    sentUser = noteEntry.sentUserIndex,
                    receivedUsers = noteEntry.receiveUsers.map { mapNoteDetailReceiver(it) },
                    ccUsers = noteEntry.ccUsers.map { mapNoteDetailReceiver(it) },
                    contentType = if (noteEntry.markupType == 1) NoteContentType.NORMAL else NoteContentType.MARKUP,
                    title = noteEntry.title ?: "",
                    content = noteEntry.content,
                    created = toMilli(noteEntry.createdTime),
                    taggedUserIndices = noteEntry.taggedUserIndices?.let { mapTags(it) } ?: listOf(),
                    taggedFeedIndices = noteEntry.taggedFeedIndices?.let { mapTags(it) } ?: listOf(),
                    reserveTime = noteEntry.sendTime?.let { toMilli(it) } ?: -1,
                    status = SentStatus.valueOf((noteEntry.status ?: 0L).toInt()),
                    files = noteEntry.attachedFiles
                            ?.map { mapFileInfo(it, noteEntry.teamIndex) } ?: listOf(),
                    vote = noteEntry.vote,
            )
        }
                .doOnSuccess {
                    // Runs only after the request and mapping both succeed, so a failure leaves
                    // any cached detail untouched.
                    localSource.storeNoteDetail(it)
                }
    }

    /**
     * The local copy is removed only after the server completes, so on an error the cache still
     * holds the note.
     */
    fun deleteNote(noteIndex: Long): Completable {
        return this.restApi.deleteNote(noteIndex)
                .doOnComplete { this.localSource.deleteNote(noteIndex) }
    }

    /**
     * The type code is the enum ordinal plus 1: the first DeleteAllNote.Type constant sends 1, the
     * second sends 2. Reordering those constants changes what the server receives. No local cache
     * entries are cleared here.
     */
    fun deleteNoteBox(teamIndex: Long, type: DeleteAllNote.Type): Completable {
        return this.restApi.deleteAllNotes(type.ordinal + 1L, teamIndex)
    }

    /**
     * Server-only call; any cached detail keeps its earlier receiver retrieve times until it is
     * reloaded remotely.
     */
    fun retrieveNote(noteIndex: Long): Completable {
        return this.restApi.retrieveNote(noteIndex)
    }


    // private functions


    private val noteEntryToNoteSentMapper: (NoteEntry) -> NoteSentSimple = { en ->
        // cc receivers are mapped but not passed on
        en.ccUsers?.map { d -> mapNoteReceiver(d) } ?: emptyList<NoteReceiver>()
        NoteSentSimple(
                teamIndex = en.teamIndex,
                noteIndex = en.noteIndex,
                title = en.title ?: "",
                created = toMilli(en.createdTime),
                fileCount = en.fileCount,
                sentUserIndex = en.sendUserIndex,
                receivers = en.receiveUsers?.map { d -> mapNoteReceiver(d) } ?: emptyList(),
                reserveTime = if (en.sendTime != null) toMilli(en.sendTime) else -1L,
                status = SentStatus.valueOf((en.status ?: 0).toInt()),
        )
    }

    /**
     * myReadTime is -1 when the entry has no read time; otherwise it is the read time multiplied
     * by 1000.
     */
    private val noteEntryToNoteReceiveMapper: (NoteEntry) -> NoteInboxSimple = { en ->
        NoteInboxSimple(
                teamIndex = en.teamIndex,
                noteIndex = en.noteIndex,
                title = en.title ?: "",
                created = toMilli(en.createdTime),
                fileCount = en.fileCount,
                sentUserIndex = en.sendUserIndex,
                myReadTime = en.readTime?.let { s -> toMilli(s) } ?: -1L,
        )
    }

    /**
     * Unlike the list mappers, the title is passed through without a default. Receivers are
     * reduced to their user indices, so read times are dropped, and a missing status becomes 0.
     */
    private val noteSearchMapper: (Long, NoteSearchEntry) -> NoteSearchSimple = { teamIndex, en ->
        NoteSearchSimple(
                teamIndex = teamIndex,
                noteIndex = en.noteIndex,
                sentUserIndex = en.sendUserIndex,
                title = en.title,
                created = toMilli(en.createdTime),
                receivedUserIndices = en.receiveUsers.map { it.userIndex },
                status = SentStatus.valueOf((en.status ?: 0).toInt()),
        )
    }

    /**
     * Recent inbox fetches send null as the start index, since RECENT has no anchor note.
     */
    private fun getNoteReceiveRecent(teamIndex: Long, loadCount: Int, filterType: RestApi.NoteType): Single<List<NoteInboxSimple>> {
        return this.restApi.getNotes(teamIndex, loadCount, RestApi.NoteWay.RECENT, null, RestApi.NoteBox.INBOX, filterType)
                .map { data -> data.map(noteEntryToNoteReceiveMapper) }
    }

    /**
     * The after flag picks AFTER or BEFORE, and startNoteIndex anchors the page.
     */
    private fun getNoteReceive(teamIndex: Long, loadCount: Int, after: Boolean, startNoteIndex: Long, filterType: RestApi.NoteType): Single<List<NoteInboxSimple>> {
        return this.restApi.getNotes(teamIndex, loadCount, if (after) RestApi.NoteWay.AFTER else RestApi.NoteWay.BEFORE, startNoteIndex, RestApi.NoteBox.INBOX, filterType)
                .map { data -> data.map(noteEntryToNoteReceiveMapper) }
    }

    /**
     * Sent-box counterpart of getNoteReceiveRecent, mapped with noteEntryToNoteSentMapper.
     */
    private fun getNoteSentRecent(teamIndex: Long, loadCount: Int, filterType: RestApi.NoteType): Single<List<NoteSentSimple>> {
        return this.restApi.getNotes(teamIndex, loadCount, RestApi.NoteWay.RECENT, null, RestApi.NoteBox.SENT, filterType)
                .map { data -> data.map(noteEntryToNoteSentMapper) }
    }

    /**
     * Sent-box counterpart of getNoteReceive.
     */
    private fun getNoteSent(teamIndex: Long, loadCount: Int, after: Boolean, startNoteIndex: Long, filterType: RestApi.NoteType): Single<List<NoteSentSimple>> {
        return this.restApi.getNotes(teamIndex, loadCount, if (after) RestApi.NoteWay.AFTER else RestApi.NoteWay.BEFORE, startNoteIndex, RestApi.NoteBox.SENT, filterType)
                .map { data -> data.map(noteEntryToNoteSentMapper) }
    }

    /**
     * Parses a pipe-separated index string: "12|x|34" gives [12, 34], and an empty string gives an
     * empty list. Non-numeric pieces are dropped without error.
     */
    private fun mapTags(tags: String): List<Long> {
        return tags.split("|").mapNotNull { s -> s.toLongOrNull() }.toList()
    }

    /**
     * A missing read time becomes -1; otherwise the time is multiplied by 1000.
     */
    private fun mapNoteReceiver(entry: NoteReceiverEntry): NoteReceiver {
        return NoteReceiver(entry.userIndex, entry.readTime?.let { toMilli(it) } ?: -1)
    }

    /**
     * Read and retrieve times are defaulted independently, so a receiver can have a read time with
     * retrieveTime -1.
     */
    private fun mapNoteDetailReceiver(entry: NoteDetailReceiverEntry): NoteDetailReceiver {
        return NoteDetailReceiver(
                userIndex = entry.userIndex,
                readTime = entry.readTime?.let { toMilli(it) } ?: -1,
                retrieveTime = entry.retrieveTime?.let { toMilli(it) } ?: -1,
        )
    }

    /**
     * Each missing field gets a default: "" for id and name, 0 for owner, size and created, and
     * "normal" for type. team is always the note's team index rather than a value from the entry.
     */
    private fun mapFileInfo(entry: NoteFileEntry, teamIndex: Long): FileInfo {
        return FileInfo().apply {
            id = entry.id ?: ""
            owner = entry.ownerIndex ?: 0
            size = entry.size ?: 0
            created = entry.created ?: 0
            type = entry.type ?: "normal"
            name = entry.name ?: ""
            // A missing thumbnail yields an empty ThumbnailInfo instead of null.
            thumbnail = entry.thumbnail?.let { mapThumbnail(it) } ?: ThumbnailInfo()
            team = teamIndex
        }
    }

    /**
     * Missing host and path become "" and missing dimensions become 0.
     */
    private fun mapThumbnail(entry: NoteThumbnailEntry): ThumbnailInfo {
        return ThumbnailInfo().apply {
            _host = entry.serverHost ?: ""
            childPath = entry.path ?: ""
            width = entry.width ?: 0
            height = entry.height ?: 0
        }
    }

    /**
     * Multiplies by 1000, so 1700 becomes 1700000. There is no overflow check, and values above
     * Long.MAX_VALUE / 1000 wrap.
     */
    private fun toMilli(value: Long): Long {
        return value * 1000
    }
}
