/*
 * Supplies GlobalUriLauncher as the launcher to use for chat URIs.
 */
package com.peltavex.teamup.chaturilauncher

import com.peltavex.teamup.util.launcher.GlobalUriLauncher

object ChatUriLauncherFactory : IChatUriLauncherFactory {
    override val chatUriLauncher
        get() = GlobalUriLauncher
}
