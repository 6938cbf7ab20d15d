/*
 * Fetches event and edge settings from the server and stores them in ConfigPreferences; the edge
 * path also updates the chat input hint. The Request value picks which fetch runs, and BOTH runs
 * them one after the other.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.data.chat.ChatHintDataSource
import com.peltavex.teamup.data.preference.ConfigPreferences
import io.reactivex.Completable
import javax.inject.Inject

/**
 * 이벤트, 엣지 서버로부터 가져와서 preference 에 설정합니다.
 */
class GetEventEdgeConfig @Inject constructor(
        private val restApi: RestApi,
        private val configPref: ConfigPreferences,
        private val chatHintDataSource: ChatHintDataSource
) : CompletableUseCase<GetEventEdgeConfig.Request> {

    enum class Request { EVENT, EDGE, BOTH }

    override fun execute(parameter: Request): Completable {
        return when (parameter) {
            Request.EVENT -> getEventConfig()
            Request.EDGE -> getEdgeConfig()
            // andThen starts the edge request only after the event one completes; if the event
            // fetch fails, the edge fetch never runs and the error ends the Completable.
            Request.BOTH -> getEventConfig().andThen(getEdgeConfig())
        }
    }

    private fun getEventConfig(): Completable {
        return restApi.getEventConfig()
                .flatMapCompletable {
                    // Both event values are written synchronously before the Completable
                    // completes.
                    configPref.setLP_IDLE_TIME(it.lp_idle_time)
                    configPref.setLP_WAIT_TIMEOUT(it.lp_wait_timeout)
                    Completable.complete()
                }
    }


    private fun getEdgeConfig(): Completable {
        return restApi.getEdgeConfig()
                .flatMapCompletable {
                    configPref.setROOM_MAX_USERCOUNT(it.room_max_usercount)
                    configPref.setROOM_NAME_USERCOUNT(it.room_name_usercount)
                    configPref.setNoteMaxUserCount(it.noteMaxUserCount)
                    configPref.setTodoMaxUserCount(it.todoMaxUserCount)
                    configPref.setScheduleMaxUserCount(it.scheduleMaxUserCount)
                    // The hint update's Completable ends the chain, so completion waits for it;
                    // the preferences above are already written if it fails, and a null
                    // placeholder is stored as an empty string.
                    chatHintDataSource.updateChatHint(it.roomPlaceholder ?: "")
                }
    }
}
