/*
 * Returns the same builder it receives and adds no settings of its own.
 */
package com.peltavex.teamup.pushclient

import javax.inject.Inject

import okhttp3.OkHttpClient

class PushClient @Inject constructor() : IPushClient {
    override fun getPushOkHttpClientBuilder(okHttpClientBuilder: OkHttpClient.Builder): OkHttpClient.Builder {
        return okHttpClientBuilder
    }
}
