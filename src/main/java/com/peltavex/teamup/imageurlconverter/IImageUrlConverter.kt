/*
 * Contract for image host parts and image URL rewriting.
 */
package com.peltavex.teamup.imageurlconverter

interface IImageUrlConverter {
    val imageUrlScheme: String

    val imageUrl: String

    fun convert(imageUrl: String?): String?

    fun convertHost(url: String): String
}
