/*
 * An empty AppGlideModule; its annotation marks it for Glide's annotation processor.
 */
package com.peltavex.teamup.common

import com.bumptech.glide.module.AppGlideModule

@com.bumptech.glide.annotation.GlideModule
class TeamUpGlideModule: AppGlideModule() {
}
