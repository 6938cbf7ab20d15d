/*
 * Reacts to connectivity changes reported through RxJava, but only below Android 7.0; on newer
 * versions each callback returns at once. When a network is available and the previously seen
 * state was DISCONNECTED, it treats the change as a reconnect: it refreshes listeners, restarts
 * services, checks the server and posts an EventBus notice. Heartbeat broadcasts go out on every
 * callback that finds a network, and the event service is stopped when none is found. The last
 * connectivity is stored after each handled callback, so reconnect detection compares each change
 * with the one before it.
 */
package com.peltavex.teamup.common

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.peltavex.teamup.data.model.BusInfo
import de.greenrobot.event.EventBus
import io.reactivex.functions.Consumer

object NetworkConnectivityObserver : Consumer<Connectivity> {

    /**
     * Read from the application on each access, not cached.
     */
    private val context: Context
        get() = TeamUPApplication.getContext()

    /**
     * Previous connectivity; null until the first handled callback, so that callback cannot count
     * as a reconnect.
     */
    private var connectivity: Connectivity? = null

    override fun accept(newConnectivity: Connectivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Returning here also skips the assignment at the end, so connectivity stays null on
            // these versions.
            return
        } else {
            if (isNetworkAvailable()) {
                // Checks the stored previous state, not the new one. For example, DISCONNECTED
                // followed by an available network runs the reconnect block once; a later
                // available callback does not, because the stored state is no longer DISCONNECTED.
                if (connectivity?.state() == NetworkInfo.State.DISCONNECTED) {

                    // Refresh and event service restart happen only in the foreground; the server
                    // check, force-update check and bus post run in either case.
                    if (TeamUPApplication.getInstance().isAppForeground()) {
                        EventsDispatcher.instance.broadcastRefreshEvent()
                        TeamUPApplication.getInstance().startEventService()
                    }

                    TeamUPApplication.getInstance().checkServerState()
                    if (!BuildConfigUtil.Company.isNH()) TeamUPApplication.getInstance().checkForceUpdate()
                    EventBus.getDefault().post(BusInfo.createNetworkReconnected())
                }
                // Sent on every callback that finds a network, not only after reconnects.
                sendHeartBeat()
            } else {
                TeamUPApplication.getInstance().stopEventService()
            }
        }
        connectivity = newConnectivity
    }

    // Sends heartbeat broadcasts to the Google push services
    private fun sendHeartBeat() {
        context.sendBroadcast(Intent("com.google.android.intent.action.GTALK_HEARTBEAT"))
        context.sendBroadcast(Intent("com.google.android.intent.action.MCS_HEARTBEAT"))
    }

    /**
     * 인터넷 연결 상태 확인
     *
     * @return 연결 시 : true, 미 연결 시 : false
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        connectivityManager?.run {
            // Only Wi-Fi, WiMAX and mobile count; other connected types such as Ethernet give
            // false.
            val checkTypes = listOf<Int>(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_WIMAX, ConnectivityManager.TYPE_MOBILE)
            allNetworks?.run {
                // Networks whose info lookup returns null are dropped before checking, and an
                // empty result gives false.
                filterNotNull().mapNotNull { getNetworkInfo(it) }.run {
                    when {
                        isEmpty() -> return false
                        else -> return any { (checkTypes.contains(it.type)).and(it.state == NetworkInfo.State.CONNECTED) }
                    }
                }
            }
            // Reached when allNetworks is null.
            return false
        } ?: return false
    }
}
