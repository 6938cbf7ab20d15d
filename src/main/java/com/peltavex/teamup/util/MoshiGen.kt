/*
 * Builds a Moshi instance that uses reflection-based adapters for Kotlin classes.
 */
package com.peltavex.teamup.util

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object MoshiGen {
    fun createDefault(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
}
