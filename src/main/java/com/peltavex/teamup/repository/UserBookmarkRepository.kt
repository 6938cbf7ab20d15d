/*
 * Passes bookmark reads and JSON posts straight through to RestApi, adding no caching or
 * transformation.
 */
package com.peltavex.teamup.repository

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.api.retrofit.response.UserBookmarkData
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class UserBookmarkRepository @Inject constructor(private val restApi: RestApi) {

    fun getUserBookmarks(): Single<List<UserBookmarkData>> {
        return restApi.userBookmarks
    }

    /**
     * The JSON string is sent as given, without checks.
     */
    fun postUserBookmarks(json: String): Completable {
        return restApi.postUserBookmarks(json)
    }

}
