/*
 * Emits lists of a team's recent NewsItems built from two sources, a local query and a network
 * query, with both Singles turned into Observables. The network stream is published so one
 * subscription can both end the local stream and be merged with it. Each list that comes through
 * gets the same user lookup, NewsItemMapper conversion and descending noti sort as a single page,
 * so a subscriber may receive up to two lists.
 */
package com.peltavex.teamup.domain.inform

import com.peltavex.teamup.domain.UseCase
import com.peltavex.teamup.domain.mapper.NewsItemMapper
import com.peltavex.teamup.domain.model.inform.NewsItem
import com.peltavex.teamup.repository.NewsRepository
import com.peltavex.teamup.repository.UserRepository
import io.reactivex.Observable
import javax.inject.Inject

class GetRecentNewsItems @Inject constructor(
    private val newsRepository: NewsRepository,
    private val userRepository: UserRepository
) : UseCase<List<NewsItem>, GetRecentNewsItems.Params> {

    /**
     * 내부적으로 News를 서버와 로컬에서 가져옴
     */
    override fun execute(parameter: Params): Observable<List<NewsItem>> {
        // This destructuring follows the declaration order of Params (teamIndex, watch, count), so
        // reordering those properties would silently swap values here.
        val (teamIndex, watch, count) = parameter
        val networkNews = newsRepository
            .getRecentNews(teamIndex, if (watch) 1 else 0, count)
            .toObservable()

        val localNews = newsRepository
            .getRecentLocalNews(teamIndex, if (watch) 1 else 0, count).toObservable()

        // 로컬 News는 네트워크 결과가 올 때까지만 사용하고,
        // 받은 News마다 필요한 사용자 정보를 가져옴
        return networkNews.publish {
            // If the network list arrives before the local one, the local list is dropped and only
            // the network result is emitted.
            localNews.takeUntil(it).mergeWith(it)
        }.concatMap { news ->
            val users = arrayListOf<Long>()
            // Duplicate user indexes are kept, and parent reply users are added only when their
            // index is positive.
            for (newsInfo in news) {
                users.add(newsInfo.user)
                users.add(newsInfo.feeduser)
                if (newsInfo.parentReplyUserIndex > 0) {
                    users.add(newsInfo.parentReplyUserIndex)
                }
            }
            // concatMap waits for each lookup to finish before starting the next one, so a
            // network-based list always comes after a local-based one.
            userRepository.getUserInfoMap(teamIndex, users)
                .toObservable()
                .map { userInfoMap ->
                    NewsItemMapper.mapToNewsItem(news, userInfoMap)
                        .sortedByDescending { it.newsInfo.noti }
                }
        }
    }

    /**
     * This must be a data class because execute destructures it, which uses the generated
     * componentN functions.
     */
    data class Params(
        val teamIndex: Long,
        val watch: Boolean,
        val count: Int
    )
}
