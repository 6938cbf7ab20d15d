/*
 * Loads one page of a team's news from NewsRepository, gathers every user index the entries
 * reference, and resolves them all in one UserRepository call. The news list and the user map are
 * then turned into NewsItems by NewsItemMapper and sorted by noti, highest first. Param carries
 * the team, the watch flag, the page size, and a Way giving the direction code and start index
 * sent to the repository.
 */
package com.peltavex.teamup.domain.inform

import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.domain.mapper.NewsItemMapper
import com.peltavex.teamup.domain.model.inform.NewsItem
import com.peltavex.teamup.repository.NewsRepository
import com.peltavex.teamup.repository.UserRepository
import io.reactivex.Single
import javax.inject.Inject

class GetNewsItems @Inject constructor(
    private val newsRepository: NewsRepository,
    private val userRepository: UserRepository
): SingleUseCase<List<NewsItem>, GetNewsItems.Param> {

    override fun execute(parameter: Param): Single<List<NewsItem>> {
        return newsRepository.getNews(
            parameter.teamIndex,
            if (parameter.watch) 1 else 0,
            parameter.count,
            parameter.way.number,
            parameter.way.startIndex
        ).flatMap { news ->
            val users = arrayListOf<Long>()
            // The list can hold the same user index more than once, and it is passed on with the
            // duplicates.
            for (newsInfo in news) {
                users.add(newsInfo.user)
                users.add(newsInfo.feeduser)
                // Only positive indexes are looked up, so a zero or negative parentReplyUserIndex
                // adds nothing.
                if (newsInfo.parentReplyUserIndex > 0) {
                    users.add(newsInfo.parentReplyUserIndex)
                }
            }
            // The lookup starts only after the news arrives, so an error from either call fails
            // the returned Single.
            userRepository.getUserInfoMap(parameter.teamIndex, users)
                .map { userInfoMap ->
                    NewsItemMapper.mapToNewsItem(news, userInfoMap)
                        .sortedByDescending { it.newsInfo.noti }
                }
        }
    }


    /**
     * Before(500) sends direction code 1 with start index 500, and After(500) sends code 2 with
     * the same index.
     */
    sealed class Way(
        val number: Int,
        open val startIndex: Long
    ) {
        class Before(override val startIndex: Long): Way(1, startIndex)
        class After(override val startIndex: Long): Way(2, startIndex)
    }

    class Param(
        val teamIndex: Long,
        val watch: Boolean,
        val count: Int,
        val way: Way
    )
}
