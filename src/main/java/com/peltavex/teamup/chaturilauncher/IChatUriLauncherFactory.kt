/*
 * Declares one read-only property that supplies the UriLauncher for chat URIs.
 */
package com.peltavex.teamup.chaturilauncher

import com.peltavex.teamup.util.launcher.UriLauncher

interface IChatUriLauncherFactory {
    val chatUriLauncher: UriLauncher
}
