/*
 * Wraps a remote document-conversion HTTP service: it submits a file link as a job, fetches a
 * job's status by key, and builds a viewer URL from a converted file id. The base URL, the logging
 * interceptor and the Retrofit API are all lazy, so the resource string is read and the client is
 * built on first use, then reused. The key from getConvertedDocKey is the value
 * getDocConvertedStatus expects.
 */
package com.peltavex.teamup.solution.documentconvert

import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.common.TeamUPApplication
import com.peltavex.teamup.util.Logger
import com.peltavex.teamup.util.MoshiGen
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

internal class SynapDocConvertService {

    private val synapDocServiceUrl by lazy {
        TeamUPApplication.getLanguageAppliedContext().getString(R.string.synap_doc_service_url)
    }

    private val loggingInterceptor: HttpLoggingInterceptor by lazy {
        HttpLoggingInterceptor({ message -> Logger.d("retrofit", message.toString()) }).apply {
            // Full request and response bodies are logged only in debug builds; release builds log
            // nothing.
            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
    }

    private val synapDocJobApi by lazy {
        val okHttpClient: OkHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(loggingInterceptor)
            .build()
        Retrofit.Builder()
            .baseUrl(synapDocServiceUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(MoshiGen.createDefault()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SynapDocJobApi::class.java)
    }

    fun getConvertedDocKey(fileLink: String, fileId: String): Single<String> {
        // Sends a request with only the link and id set, so fileType, convertType and sync take
        // their defaults; the result's other fields are dropped and only the key is emitted.
        return synapDocJobApi.jobJson(SynapDocJobRequest(filePath = fileLink, fId = fileId)).map { it.key }
    }

    fun getDocConvertedStatus(key: String): Single<SynapDocStatus> {
        return synapDocJobApi.status(key)
    }

    /**
     * Built locally from the base URL with no network call.
     */
    fun getDocConvertedUrl(convertedFileId: String):String{
        return "$synapDocServiceUrl/view/$convertedFileId"
    }
}
