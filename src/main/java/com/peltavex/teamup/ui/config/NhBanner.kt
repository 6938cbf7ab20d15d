/*
 * Holds the image URL of a single banner.
 */
package com.peltavex.teamup.ui.config

data class NhBanner(val imageUrl: String)
