/*
 * Contract for adapting an OkHttp builder for push connections.
 */
package com.peltavex.teamup.pushclient

import okhttp3.OkHttpClient

interface IPushClient {
    fun getPushOkHttpClientBuilder(okHttpClientBuilder: OkHttpClient.Builder): OkHttpClient.Builder
}
