/*
 * Searches a team's files on the server by one of four types and turns each hit into a result
 * model that carries the owner's display name. invoke sends Stash and Cloud to the cloud search,
 * FeedGroup to the feed search, and everything else to the conversation search. Each path runs the
 * file search first and then, through flatMap, one user lookup for the owners of all returned
 * files. An error from either call ends the Single. Owners missing from the user list get an empty
 * name.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.domain.model.CategoryFeed
import com.peltavex.teamup.domain.model.CategoryFeedReply
import com.peltavex.teamup.domain.model.SearchedChatFile
import com.peltavex.teamup.domain.model.SearchedCloudFile
import com.peltavex.teamup.domain.model.SearchedFeedFile
import com.peltavex.teamup.domain.model.SearchedFeedReplyFile
import com.peltavex.teamup.domain.model.SearchedFile
import com.peltavex.teamup.repository.FileRepository
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.repository.searchFileOnCloud
import com.peltavex.teamup.repository.searchFileOnConversationHistory
import com.peltavex.teamup.repository.searchFileOnFeedHistory

import io.reactivex.Single

import javax.inject.Inject

class SearchFileOnRemote @Inject constructor(
    private val fileRepository: FileRepository,
    private val userRepository: UserRepository
) {
    /**
     * Two of the four values, Stash and Cloud, share one repository search, so the type alone does
     * not pick a distinct backend.
     */
    enum class Type {
        FeedGroup,
        Conversation,
        Stash,
        Cloud
    }

    /**
     * Conversation reaches its search only through the else branch, so any Type value added later
     * would also be routed to the conversation search.
     */
    operator fun invoke(param: Param): Single<List<SearchedFile>> =
        when (param.type) {
            Type.Stash,
            Type.Cloud -> searchOnCloud(param)
            Type.FeedGroup -> searchOnFeedHistory(param)
            else -> searchOnConversationHistory(param)
        }

    /**
     * Each result is a pair of file info and its category, and the category decides the model
     * type. Owner names are keyed by user id through associate, so a repeated id keeps the last
     * name in the list.
     */
    private fun searchOnFeedHistory(param: Param): Single<List<SearchedFile>> =
        fileRepository.searchFileOnFeedHistory(
            param.teamIndex,
            param.startIndex,
            param.count,
            param.query
        )
            .flatMap { files ->
                userRepository
                    .getSimpleUserInfoList(param.teamIndex, files.map { it.first.owner })
                    .map { it.associate { it.id to it.name } }
                    .map { userMap ->
                        files.map {
                            val fi = it.first
                            val sc = it.second

                            // A category other than CategoryFeed or CategoryFeedReply throws
                            // inside the map, so the Single emits an error and the other files of
                            // that page are not emitted either.
                            when (sc) {
                                is CategoryFeed ->
                                    SearchedFeedFile(
                                        fileInfo = fi,
                                        fileOwnerName = userMap[fi.owner] ?: "",
                                        searchedQuery = param.query,
                                        feedIndex = sc.feedIndex,
                                        feedGroupIndex = sc.feedGroupIndex,
                                        feedGroupName = sc.feedGroupName
                                    )
                                is CategoryFeedReply ->
                                    SearchedFeedReplyFile(
                                        fileInfo = fi,
                                        fileOwnerName = userMap[fi.owner] ?: "",
                                        searchedQuery = param.query,
                                        feedIndex = sc.feedIndex,
                                        feedGroupIndex = sc.feedGroupIndex,
                                        feedGroupName = sc.feedGroupName,
                                        replyIndex = sc.replyIndex,
                                        replyParentIndex = sc.replyParentIndex
                                    )
                                else -> throw IllegalStateException("only feed, feedReply accept")
                            }
                        }
                    }
            }

    /**
     * Every pair becomes a SearchedChatFile, and the second element supplies the room and message
     * indexes directly.
     */
    private fun searchOnConversationHistory(param: Param): Single<List<SearchedFile>> =
        fileRepository.searchFileOnConversationHistory(
            param.teamIndex,
            param.startIndex,
            param.count,
            param.query
        )
            .flatMap { files ->
                userRepository
                    .getSimpleUserInfoList(param.teamIndex, files.map { it.first.owner })
                    .map { it.associate { it.id to it.name } }
                    .map { userMap ->
                        files.map {
                            val fi = it.first
                            val cc = it.second
                            // roomName is normalised so that null and "" both become "", which
                            // means the result never holds a null room name.
                            SearchedChatFile(
                                fileInfo = fi,
                                fileOwnerName = userMap[fi.owner] ?: "",
                                searchedQuery = param.query,
                                roomIndex = cc.roomIndex,
                                messageIndex = cc.messageIndex,
                                roomName = cc.roomName?.takeIf { it.isNotEmpty() } ?: "",
                                roomUsersIsEmpty = cc.roomUsersIsEmpty
                            )
                        }
                    }
            }

    /**
     * The last argument filters the cloud search. Stash passes "stash", and Cloud passes null.
     */
    private fun searchOnCloud(param: Param): Single<List<SearchedFile>> =
        fileRepository
            .searchFileOnCloud(
                param.teamIndex,
                param.startIndex,
                param.count,
                param.query,
                if (param.type == Type.Stash) "stash" else null
            )
            .flatMap { files ->
                userRepository
                    .getSimpleUserInfoList(param.teamIndex, files.map { it.first.owner })
                    .map { it.associate { it.id to it.name } }
                    .map { userMap ->
                        files
                            .map { it.first }
                            .map { f ->
                                // files without a location get one from the searched type
                                if (f.location == null) {
                                    // This assigns to the repository's file object in place rather
                                    // than to a copy, and a location that is already set is left
                                    // alone. For example, a file with a null location found by a
                                    // Stash search gets "stash", while the same file found by a
                                    // Cloud search gets "normal".
                                    f.location = if (param.type == Type.Stash) "stash" else "normal"
                                }
                                f
                            }.map { f ->
                                SearchedCloudFile(
                                    fileInfo = f,
                                    fileOwnerName = userMap[f.owner] ?: "",
                                    searchedQuery = param.query
                                )
                            }
                    }
            }

    /**
     * teamIndex scopes both the file search and the user lookup. startIndex and count are passed
     * unchanged to the repository for paging, and query is copied into every result as
     * searchedQuery.
     */
    data class Param(
        val teamIndex: Long,
        val startIndex: Int,
        val count: Int,
        val query: String,
        val type: Type
    )
}
