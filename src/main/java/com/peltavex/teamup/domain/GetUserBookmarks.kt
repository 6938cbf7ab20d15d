/*
 * Loads the user's bookmarks from the repository, keeps only the first bookmark for each path, and
 * turns each one into a UserBookmark. The department indexes of every bookmarked user go into one
 * set. That set is looked up in a single local query, giving a map by index. Each approved user is
 * then paired with a department name from that map.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.domain.model.userbookmark.BookmarkUserInfo
import com.peltavex.teamup.domain.model.userbookmark.UserBookmark
import com.peltavex.teamup.repository.DepartmentRepository
import com.peltavex.teamup.repository.UserBookmarkRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * 사용자 즐겨찾기 항목들을 가져오는 use-case.
 */
class GetUserBookmarks
@Inject constructor(
    private val userBookmarkRepository: UserBookmarkRepository,
    private val departmentRepository: DepartmentRepository
) : SingleUseCase<List<UserBookmark>, Unit> {

    override fun execute(parameter: Unit): Single<List<UserBookmark>> =
        userBookmarkRepository.getUserBookmarks()
            .map { bookmarks -> bookmarks.distinctBy { it.path } }
            .map { bookmarks ->
                val departmentIndexes = bookmarks.map { bookmarkData ->
                    bookmarkData.users?.map { it.departmentIndexOrZero() } ?: listOf()
                }.flatten().toSet()
                val departmentsByIndex = departmentRepository.getLocalDepartments(departmentIndexes)
                // Output order follows the de-duplicated bookmarks. A null user list becomes an
                // empty list, and users who are not approved are dropped. A user whose
                // departmentIndex has no entry in the map gets an empty department name.
                bookmarks.map { bookmarkData ->
                    UserBookmark(
                        path = bookmarkData.path,
                        users = bookmarkData.users?.asSequence()?.filter { it.isApproval }?.map { bookmarkUser ->
                            val departmentName = departmentsByIndex[bookmarkUser.departmentIndex]?.name ?: ""
                            BookmarkUserInfo.mapToBookmarkUserInfo(bookmarkUser, departmentName)
                        }?.toList() ?: listOf()
                    )
                }
            }
}
