package com.peltavex.teamup.repository

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.data.EstDatabase
import com.peltavex.teamup.data.model.NewsInfo

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

// 뉴스를 불러오는 Repository
// 최근 뉴스를 서버로 통해 불러오며, 기존 데이터 삭제(DB.deleteNewsAll) 및 저장(DB.insertNews)
@Singleton
class NewsRepository @Inject constructor(
        private val restApi : RestApi, private val db: EstDatabase
) {

        /**
         * On success, the cached news for this team and watch is replaced wholesale. On failure
         * the cache is kept. The API takes the arguments in the order watch, count, teamIndex.
         */
        fun getRecentNews(teamIndex: Long, watch: Int, count: Int) =
                restApi.getNews(watch, count, teamIndex).doOnSuccess {
                        // Deleting first keeps stale items from surviving alongside the fresh
                        // ones.
                        db.deleteNewsAll(teamIndex, watch)
                        db.insertNews(watch, it)
                }

        // DB 접근해서 최신 뉴스 알아옴.
        fun getRecentLocalNews(teamIndex: Long, watch: Int, count: Int) : Single<List<NewsInfo>> =
                Single.fromCallable{db.getNews(teamIndex, watch, count)}

        // start 위치와 way 방향을 기준으로 서버에서 뉴스를 가져옴.
        fun getNews(teamIndex: Long, watch: Int, count: Int, way: Int, start: Long) : Single<List<NewsInfo>> =
                restApi.getNews(watch, count, way, start, teamIndex)

}
