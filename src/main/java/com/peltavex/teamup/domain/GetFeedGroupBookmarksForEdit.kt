/*
 * Builds an editable folder tree of feed-group bookmarks. It fetches the bookmark folders with
 * their feed groups, looks up team names for every feed group and writes them onto each one. Each
 * folder then becomes a path: a nameless folder is the root "/" and the others become "/name/".
 * These paths are split into segments and walked from a new root node, creating nested nodes as
 * needed. The result maps every folder path to its node in insertion order, with "/" first.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.FeedGroupBookmarkFolder
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.repository.FeedGroupRepository
import com.peltavex.teamup.repository.TeamRepository
import com.peltavex.teamup.ui.feedgroup.bookmark.FeedGroupBookmark

import io.reactivex.Single

import javax.inject.Inject

class GetFeedGroupBookmarksForEdit @Inject constructor(
        private val feedGroupRepository: FeedGroupRepository,
        private val teamRepository: TeamRepository
) : SingleUseCase<LinkedHashMap<String, FeedGroupBookmark>, Unit> {

    override fun execute( parameter: Unit ): Single<LinkedHashMap<String, FeedGroupBookmark>> {

        return feedGroupRepository.getFeedGroupBookmarks()
                .flatMap { bookmarkMap ->
                    val teamIndexes = bookmarkMap.values.flatten().map { it.team }
                    // The team-name lookup is paired with the bookmark map so that the next step
                    // has both.
                    teamRepository.getTeamNameMap(teamIndexes)
                            .map { teamNameMap ->
                                bookmarkMap to teamNameMap
                            }
                }.map { (bookmarkMap, teamNameMap) ->

                    val fillTeamName = { bookmark: FeedGroupBookmarkFolder, feeds: List< FeedGroupInfo > ->
                        feeds.forEach { feedGroupInfo ->
                            teamNameMap[ feedGroupInfo.team ]?.let { teamName ->
                                feedGroupInfo.teamname = teamName
                            } ?: run {
                                // A feed group whose team has no entry in the map gets an empty
                                // name instead of keeping its old value.
                                feedGroupInfo.teamname = ""
                            }
                        }
                    }

                    val feedGroupBookmarks = ArrayList< FeedGroupBookmark >()
                    var rootFolder : FeedGroupBookmark ?= null

                    bookmarkMap.forEach { (bookmark, feedGroupList) ->
                        fillTeamName(bookmark, feedGroupList)
                        bookmark.name?.let { folderName ->
                            feedGroupBookmarks.add(FeedGroupBookmark( "/" + folderName + "/" , feedGroupList))
                        } ?: run {
                            // A folder with a null name is treated as the root, and if several
                            // exist, the last one iterated is kept.
                            rootFolder = FeedGroupBookmark( "/" , feedGroupList)
                        }
                    }

                    rootFolder?.let {
                        // The root moves to the front so that its feed groups are added to the
                        // root node before any others.
                        feedGroupBookmarks.add(0, it)
                    }

                    feedGroupBookmarks
                }.map{ feedGroupBookmarks ->
                    val folderMap = LinkedHashMap< String ,FeedGroupBookmark >()
                    var currentFolderBookmarkGroup: FeedGroupBookmark

                    val rootFolderBookmarkGroup = FeedGroupBookmark("/")
                    folderMap["/"] = rootFolderBookmarkGroup

                    feedGroupBookmarks.map { bookmarkGroup ->
                        val folderNames = bookmarkGroup.path.split("/").filter { folderName -> folderName.isNotEmpty() }

                        currentFolderBookmarkGroup = rootFolderBookmarkGroup

                        folderNames.forEach { folderName ->
                            val nextFolderPath = currentFolderBookmarkGroup.path + folderName + "/"
                            if (!currentFolderBookmarkGroup.children.containsKey(nextFolderPath)) {
                                currentFolderBookmarkGroup.children[nextFolderPath] = FeedGroupBookmark(nextFolderPath)
                                folderMap[ nextFolderPath ] = currentFolderBookmarkGroup.children[nextFolderPath]!!
                            }
                            currentFolderBookmarkGroup = currentFolderBookmarkGroup.children[nextFolderPath]!!
                        }

                        // Feed groups are appended, so two groups that resolve to the same path
                        // share one node and both of their lists.
                        currentFolderBookmarkGroup.feedGroupList.addAll(bookmarkGroup.feedGroupList)
                    }

                    folderMap
                }
    }
}
