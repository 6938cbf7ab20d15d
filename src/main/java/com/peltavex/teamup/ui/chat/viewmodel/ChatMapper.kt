/*
 * Turns chat timeline entries (server chat items, locally pending sends, read-line markers and
 * date dividers) into view models that a list can render without reading raw chat data. The list
 * entry point first offers each entry to a message interceptor and only falls back to its own type
 * dispatch when that returns null. Server items branch on the numeric chatInfo.type: invite and
 * exit/kick become system rows, and every other type goes through mapRemoteMessage, which builds
 * remote or self bubbles. That path styles text with feed tags and emoticons, formats creation
 * times with one shared short time formatter, and stores retrieved and normal messages in a public
 * cache keyed by message index. Pending sends become sending or failed models, and media among
 * them get a pixel size from the thumbnail or from the local file.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import com.peltavex.teamup.R
import com.peltavex.teamup.api.util.UrlUtil
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.data.model.ChatInfo
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.domain.mapper.VoteMapper
import com.peltavex.teamup.domain.model.RoomComponent
import com.peltavex.teamup.domain.model.chat.ChatItem
import com.peltavex.teamup.ui.chat.NothingMessageInterceptor
import com.peltavex.teamup.ui.chat.interceptor.MessageInterceptor
import com.peltavex.teamup.ui.chat.interceptor.hanmi.HanmiMessageInterceptor
import com.peltavex.teamup.ui.post.tag.TagUtility
import com.peltavex.teamup.util.Emoticon
import com.peltavex.teamup.util.TeamUPMovementMethod
import com.peltavex.teamup.util.Utility
import com.peltavex.teamup.util.media.GetImageManager
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject

/**
 * Rather than using [ChatInfo] directly, convert it to be a [ChatViewModel] so that you can have some
 * method in something like a viewHolder to access trivial values only.
 */
class ChatMapper @Inject constructor(
    private val context: Context,
    private val voteMapper: VoteMapper,
) {

    /**
     * Chosen on first use from the company build flag and kept for this mapper's lifetime. Its
     * result is cast to ChatViewModel?, so it must return either null or a ChatViewModel.
     */
    private val msgInterceptor: MessageInterceptor by lazy {
        if (BuildConfigUtil.Company.isHanmi()) {
            HanmiMessageInterceptor()
        } else {
            NothingMessageInterceptor()
        }
    }

    /**
     * Pixels per dp, read once at construction.
     */
    private val density = context.resources.displayMetrics.density
    /**
     * The fallback media size is 100×80 dp in pixels. For example, density 2.0 gives 200×160 and
     * density 1.5 gives 150×120; toInt truncates any fraction.
     */
    private val defaultVideoWidth: Int = (100 * density).toInt()
    private val defaultVideoHeight: Int = (80 * density).toInt()

    /**
     * Keyed by chatInfo.msg. Retrieved messages overwrite their slot, while normal remote and self
     * messages are created only when the key is missing. Nothing in this class removes entries.
     */
    val cache = mutableMapOf<Long, RemoteMessageViewModel>()

    private val buttonMapper = BotButtonMapper()

    /**
     * Short time style in the default locale at the moment the mapper is built.
     */
    private val df = DateFormat.getTimeInstance(DateFormat.SHORT)

    /**
     * Entries the interceptor ignores and that match no known type are dropped, so the result can
     * be shorter than the input. Read lines all share the single ReadLineViewModel object.
     */
    fun map(chats: Iterable<Any>): List<ChatViewModel> {
        return chats.mapNotNull { chat ->
            (msgInterceptor.intercept(chat) as ChatViewModel?) ?: when (chat) {
                is ChatItem -> map(chat)
                is RoomComponent.SendingMessage -> map(chat)
                is RoomComponent.ReadLine -> ReadLineViewModel
                is RoomComponent.DateDivider -> map(chat)
                else -> null
            }
        }
    }

    /**
     * Types 3 and 4 become system rows; every other type is handed to mapRemoteMessage.
     */
    fun map(chatItem: ChatItem): ChatViewModel {
        val type = chatItem.chatInfo.type
        return when (type) {
            // invite
            3 -> InviteViewModel(
                userName = chatItem.userName,
                invitedUserNames = chatItem.chatInfo.usernames.joinToString(separator = ", "),
            )
            // exit, or kick when other users are listed
            4 ->
                if (!chatItem.chatInfo.users.isNullOrEmpty()) {
                    // A non-empty users list turns type 4 into a kick. The names come from
                    // usernames, so ["A", "B"] shows as "A, B". A null or empty list means the
                    // sender left on their own.
                    KickViewModel(
                        userName = chatItem.userName,
                        kickedUserNames = chatItem.chatInfo.usernames.joinToString(separator = ", "),
                    )
                } else {
                    ExitViewModel(userName = chatItem.userName)
                }
            else -> mapRemoteMessage(chatItem)
        }
    }

    /**
     * Each type code picks one concrete bubble, and apply then sets readCount on whichever model
     * results. File, vote and deleted-vote models are rebuilt on every call; only types 5, 9, 7
     * and the default case touch the cache.
     */
    private fun mapRemoteMessage(chatItem: ChatItem): ChatViewModel {
        val chatInfo = chatItem.chatInfo
        val type = chatItem.chatInfo.type
        val viewModel = when (type) {
            // remote messages
            5 -> {
                // For a retrieved message, msg is the message index used as the view model index,
                // not text.
                val content = chatInfo.msg
                RetrieveViewModel(
                    index = content,
                    popupContent = context.getString(R.string.chat_retrieved_message),
                    created = makeDateString(chatInfo.created),
                    userIndex = chatInfo.user,
                    userName = chatItem.userName,
                    profileImageUrl = UrlUtil.getProfileThumbUrl(chatItem.userProfileImage, 400)
                ).also {
                    // This replaces any cached entry for the same index. A later normal message
                    // with that index will therefore get this retrieved model back from getOrPut.
                    cache[it.index] = it
                }
            }
            // The popup text depends on whether the file is a plain file, an image or a video; the
            // whole chatItem is also passed along.
            2 -> FileViewModel(
                index = chatInfo.msg,
                popupContent = getFileString(chatInfo.file),
                userIndex = chatInfo.user,
                created = makeDateString(chatInfo.created),
                profileImageUrl = UrlUtil.getProfileThumbUrl(
                    chatItem.userProfileImage,
                    400
                ),
                userName = chatItem.userName,
                file = chatInfo.file,
                reactions = chatItem.chatInfo.reactions,
                chatItem = chatItem
            )

            10 -> NaviVoteMessageViewModel(
                index = chatInfo.msg,
                userName = chatItem.userName,
                profileImageUrl = UrlUtil.getProfileThumbUrl(chatItem.userProfileImage, 400),
                created = makeDateString(chatInfo.created),
                popupContent = chatInfo.content,
                userIndex = chatInfo.user,
                voteSequence = chatInfo.vote.voteSeq,
                voteTitle = chatInfo.vote.title,
                voteOptions = chatInfo.vote.voteOptionInfoList?.mapNotNull {
                    // A null option list becomes empty, and options whose mapping yields null are
                    // dropped.
                    it.mapToVoteOptionType()
                } ?: emptyList(),
                voteEndTime = chatInfo.vote.endTime,
                isEnd = chatInfo.vote.isEnd
            )

            12 -> {
                DeletedVoteViewModel(
                    index = chatInfo.msg,
                    profileImageUrl = UrlUtil.getProfileThumbUrl(chatItem.userProfileImage, 400),
                    created = makeDateString(chatInfo.created),
                    userName = chatItem.userName,
                    popupContent = context.getString(R.string.deleted_vote),
                    userIndex = chatInfo.user,
                    voteTitle = chatInfo.vote.title
                )
            }

            // self messages
            7 -> cache.getOrPut(chatInfo.msg) {
                // When extras carry both formats, v2 wins. v2 buttons are transformed with false,
                // and v1 buttons use the transform's default argument. No extras, or neither
                // format, gives null rather than an empty list.
                val botButtons: List<ChatButtonModel>? = chatInfo.extras?.let {
                    when {
                        null != it.v2 -> {
                            it.v2?.messageButtons?.mapNotNull { botButton -> buttonMapper.transform(botButton, false) }
                        }
                        null != it.v1 -> {
                            it.v1?.msgButtons?.mapNotNull { botButton ->
                                buttonMapper.transform(botButton)
                            }
                        }
                        else -> null
                    }
                }

                // This rewrites the parent message's content in place with tag braces removed. It
                // runs only on a cache miss, so the stored parent is processed once per index.
                chatItem.parentMessageItem?.let {
                    val removedTagBraceText =
                        TagUtility.removeFeedTagBrace(it.message.content, context)
                    it.message.content = removedTagBraceText
                }

                // Self bubbles carry no userIndex and no scroll or bottom buttons.
                NormalSelfViewModel(
                    index = chatInfo.msg,
                    content = styleText(chatInfo),
                    contentTruncated = isContentTruncated(chatInfo),
                    movementMethod = TeamUPMovementMethod(null),
                    profileImageUrl = UrlUtil.getProfileThumbUrl(chatItem.userProfileImage, 400),
                    userName = chatItem.userName,
                    taggedFeedIndices = chatInfo.tagfeedArray?.toSet() ?: setOf(),
                    created = makeDateString(chatInfo.created),
                    messageButtons = botButtons,
                    parentMessageItem = chatItem.parentMessageItem,
                    reactions = chatItem.chatInfo.reactions
                )
            }

            9 -> {
                val content = chatInfo.msg
                // Mirrors type 5 for the user's own retrieved message, including the cache
                // overwrite.
                RetrieveSelfViewModel(
                    index = content,
                    popupContent = context.getString(R.string.chat_retrieved_message),
                    created = makeDateString(chatInfo.created),
                    userName = chatItem.userName,
                    profileImageUrl = UrlUtil.getProfileThumbUrl(chatItem.userProfileImage, 400)
                ).also {
                    cache[it.index] = it
                }
            }

            // Own file bubble: the same fields as type 2 except userIndex.
            8 -> FileSelfViewModel(
                index = chatInfo.msg,
                created = makeDateString(chatInfo.created),
                file = chatInfo.file,
                popupContent = getFileString(chatInfo.file),
                profileImageUrl = UrlUtil.getProfileThumbUrl(chatItem.userProfileImage, 400),
                userName = chatItem.userName,
                reactions = chatItem.chatInfo.reactions,
                chatItem = chatItem
            )

            // Own vote bubble, with the same null-to-empty option handling as type 10.
            11 -> NaviVoteMessageSelfViewModel(
                index = chatInfo.msg,
                profileImageUrl = UrlUtil.getProfileThumbUrl(chatItem.userProfileImage, 400),
                created = makeDateString(chatInfo.created),
                userName = chatItem.userName,
                popupContent = chatInfo.content,
                voteSequence = chatInfo.vote.voteSeq,
                voteTitle = chatInfo.vote.title,
                voteOptions = chatInfo.vote.voteOptionInfoList?.mapNotNull {
                    it.mapToVoteOptionType()
                }
                    ?: emptyList(),
                voteEndTime = chatInfo.vote.endTime,
                isEnd = chatInfo.vote.isEnd
            )

            13 -> {
                // Own deleted vote, showing the title kept in chatInfo.vote.
                DeletedVoteSelfViewModel(
                    index = chatInfo.msg,
                    profileImageUrl = UrlUtil.getProfileThumbUrl(chatItem.userProfileImage, 400),
                    created = makeDateString(chatInfo.created),
                    userName = chatItem.userName,
                    popupContent = context.getString(R.string.deleted_vote),
                    voteTitle = chatInfo.vote.title
                )
            }

            // normal remote messages
            else -> cache.getOrPut(chatInfo.msg) {
                // Same v2-over-v1 button choice as the self branch.
                val botButtons: List<ChatButtonModel>? = chatInfo.extras?.let {
                    when {
                        null != it.v2 -> {
                            it.v2?.messageButtons?.mapNotNull { botButton -> buttonMapper.transform(botButton, false) }
                        }
                        null != it.v1 -> {
                            it.v1?.msgButtons?.mapNotNull { botButton -> buttonMapper.transform(botButton) }
                        }
                        else -> null
                    }
                }
                // Picks at most one bottom input area. For v2, "text" and "calendar" need only the
                // bottom id, with range defaulting to false. "button" yields BottomButton only
                // when at least one button survives transformation. Any other type, or a missing
                // bottom, gives null. v1 offers only button input.
                val inputButtons: BottomViewModel? = chatInfo.extras?.let {
                    when {
                        null != it.v2 -> {
                            // The when re-reads it.v2?.bottom?.type, which is the same object as
                            // bottom.
                            it.v2?.bottom?.let { bottom ->
                                when (it.v2?.bottom?.type) {
                                    "text" ->
                                        BottomText(bottom.id)
                                    "button" ->
                                        bottom.buttons?.mapNotNull { botButton ->
                                            buttonMapper.transform(botButton, false)
                                        }?.takeIf { t -> t.isNotEmpty() }?.let { buttons ->
                                            BottomButton(buttons)
                                        }
                                    "calendar" ->
                                        BottomCalendar(bottom.id, bottom.range ?: false)
                                    else -> null
                                }
                            }
                        }
                        // An empty or fully filtered v1 list gives no bottom area instead of an
                        // empty button row.
                        null != it.v1 -> {
                            it.v1?.inputButtons?.mapNotNull { botButton ->
                                buttonMapper.transform(botButton)
                            }?.takeIf { t -> t.isNotEmpty() }?.let {
                                BottomButton(it)
                            }
                        }
                        else -> null
                    }
                }

                chatItem.parentMessageItem?.let {
                    val removedTagBraceText =
                        TagUtility.removeFeedTagBrace(it.message.content, context)
                    it.message.content = removedTagBraceText
                }

                // Scroll buttons exist only in the v2 format and are transformed with true, unlike
                // message buttons.
                NormalViewModel(
                    index = chatInfo.msg,
                    content = styleText(chatInfo),
                    contentTruncated = isContentTruncated(chatInfo),
                    movementMethod = TeamUPMovementMethod(null),
                    userIndex = chatInfo.user,
                    profileImageUrl = UrlUtil.getProfileThumbUrl(
                        chatItem.userProfileImage,
                        400
                    ),
                    userName = chatItem.userName,
                    taggedFeedIndices = chatInfo.tagfeedArray?.toSet() ?: setOf(),
                    created = makeDateString(chatInfo.created),
                    messageButtons = botButtons,
                    scrollButtons = chatInfo.extras?.v2?.scrollButtons?.mapNotNull {
                        // Buttons the mapper cannot transform are skipped.
                        buttonMapper.transform(it, true)
                    },
                    bottom = inputButtons,
                    parentMessageItem = chatItem.parentMessageItem,
                    reactions = chatItem.chatInfo.reactions
                )
            }
        }.apply {
            // This runs for every branch, including models returned from the cache, so a cached
            // instance gets the latest read count on each mapping.
            this.readCount = chatInfo.readCount
        }

        return viewModel
    }

    /**
     * Failed and in-progress sends are checked in the same order: file first, then vote, then
     * text. A message with both a file and a vote is therefore shown as a file.
     */
    private fun map(sendingMessage: RoomComponent.SendingMessage): ChatViewModel {
        val sendingId = sendingMessage.sendingId
        val created = sendingMessage.created
        val file = sendingMessage.file
        val preVote = sendingMessage.preVote
        return if (sendingMessage.sendingFailed) {
            // 발송 실패
            if (file != null) {
                // Plain files need no preview size; other media get one from thumbnailSize.
                if (file.isNormal) {
                    // 파일 발송 실패
                    FileFailedViewModel(sendingId, created, file)
                } else {
                    MediaFileFailedViewModel(
                        sendingId,
                        created,
                        file,
                        thumbnailSize(file)
                    )
                }
            } else if (preVote != null) {
                // Both failed and sending votes reuse the same summary mapping from voteMapper.
                val voteSummary = voteMapper.mapPreVoteToVoteSummaryViewModel(preVote)
                VoteFailedViewModel(sendingId, voteSummary)
            } else {
                // 일반 메시지 발송 실패
                NormalFailedViewModel(
                    sendingId,
                    created,
                    sendingMessage.content,
                    styleText(
                        sendingMessage.content,
                        sendingMessage.taggedFeedIndices,
                        sendingMessage.content.length.toLong()
                    ),
                    TeamUPMovementMethod(null),
                    sendingMessage.taggedFeedIndices?.toSet() ?: setOf(),
                    parentMessageItem = sendingMessage.parentMessageItem
                )
            }
        } else {
            // 발송 중
            if (file != null) {
                // 파일 발송 중
                FileSendingViewModel(sendingId, created, file, thumbnailSize(file))
            } else if (preVote != null) {
                // 투표 발송 중
                val voteSummary = voteMapper.mapPreVoteToVoteSummaryViewModel(preVote)
                // Text sends below pass the content's own length as the expected length, so the
                // truncation check compares the string with itself.
                VoteSendingViewModel(sendingId, voteSummary)
            } else {
                // 일반 메시지 발송 중
                NormalSendingViewModel(
                    content = styleText(
                        sendingMessage.content,
                        sendingMessage.taggedFeedIndices,
                        sendingMessage.content.length.toLong()
                    ),
                    TeamUPMovementMethod(null),
                    parentMessageItem = sendingMessage.parentMessageItem
                )
            }
        }
    }

    /**
     * The divider text is passed through unchanged.
     */
    private fun map(dateDivider: RoomComponent.DateDivider): ChatViewModel {
        return TimelineViewModel(dateString = dateDivider.dateString)
    }

    /**
     * The server time is in seconds. For example, 90 becomes 90,000 ms after the epoch and is
     * formatted as the short local time.
     */
    private fun makeDateString(timeInSeconds: Long): String {
        val date: Date = Date(timeInSeconds * 1000)
        return df.format(date)
    }

    /**
     * Null content gives an empty SpannableString. Otherwise "..." is appended when the length
     * check reports truncation, feed tags are styled from tagfeedArray, and emoticons are
     * substituted last.
     */
    private fun styleText(chat: ChatInfo): Spannable {
        return chat.content
            ?.plus(if (isContentTruncated(chat)) "..." else "")
            ?.let { TagUtility.feedTagStringBuilder(it, chat.tagfeedArray?.toSet() ?: setOf(), context) }
            ?.let { Emoticon.getSmiledText(context, it) }
            ?: SpannableString("")
    }

    private fun styleText(
        content: String?,
        taggedFeedIndices: List<Long>?,
        len: Long,
    ): Spannable {
        // Same pipeline as the ChatInfo overload, but takes the text, tags and expected length
        // separately for pending sends.
        return content
            ?.plus(if (isContentTruncated(content, len)) "..." else "")
            ?.let { TagUtility.feedTagStringBuilder(it, taggedFeedIndices?.toSet() ?: setOf(), context) }
            ?.let { Emoticon.getSmiledText(context, it) }
            ?: SpannableString("")
    }

    /**
     * The content and expected length are handed straight to Utility.equalLengths.
     */
    private fun isContentTruncated(content: String?, len: Long): Boolean =
        !Utility.equalLengths(content, len)

    /**
     * Null content counts as not truncated, and Utility.equalLengths is not consulted in that
     * case.
     */
    private fun isContentTruncated(chat: ChatInfo): Boolean {
        return if (chat.content != null) {
            !Utility.equalLengths(chat.content, chat.len)
        } else {
            false
        }
    }

    /**
     * The order matters if a file has more than one flag set: normal wins, then image, then video.
     * A file with none of them gets an empty string.
     */
    private fun getFileString(file: FileInfo): String {
        return when {
            file.isNormal -> context.getString(R.string.chat_popup_file)
            file.isImage -> context.getString(R.string.chat_popup_photo)
            file.isVideo -> context.getString(R.string.chat_popup_video)
            else -> ""
        }
    }

    /**
     * A server thumbnail size is used first. Otherwise images and videos are measured from the
     * local upload path and scaled for chat. Any exception, or any other kind of file, falls back
     * to the 100×80 dp default.
     */
    private fun thumbnailSize(file: FileInfo): Pair<Int, Int> {
        return if (file.thumbnail != null) {
            // The non-null check smart-casts thumbnail, so let reads width and height directly.
            file.thumbnail.let { Pair(it.width, it.height) }
        } else if (file.isImage) {
            try {
                Utility.getImageSize(file.uploadFilePath).run {
                    GetImageManager.scaleChatFileSize(this.width, this.height).run {
                        Pair(width, height)
                    }
                }
            } catch (e: Exception) {
                // Images also fall back to the default size when measuring fails.
                Pair(defaultVideoWidth, defaultVideoHeight)
            }
        } else if (file.isVideo) {
            try {
                Utility.getVideoSize(file.uploadFilePath).run {
                    GetImageManager.scaleChatFileSize(this.width, this.height).run {
                        Pair(width, height)
                    }
                }
            } catch (e: Exception) {
                Pair(defaultVideoWidth, defaultVideoHeight)
            }
        } else {
            Pair(defaultVideoWidth, defaultVideoHeight)
        }
    }
}
