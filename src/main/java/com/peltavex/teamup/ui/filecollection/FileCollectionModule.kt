/*
 * Exposes extras from the hosting activity's launch intent as named Dagger bindings for the file
 * collection screen. Room, feed group and jump folder are nullable, and a missing jump-parents
 * list becomes an empty ArrayDeque. The mode is cast to a non-null type, so launching without a
 * "Mode" extra fails when it is injected.
 */
package com.peltavex.teamup.ui.filecollection

import android.app.Activity
import com.peltavex.teamup.data.model.FeedGroupInfo
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.RoomInfo
import dagger.Module
import dagger.Provides
import java.util.ArrayDeque
import javax.inject.Named

@Module
class FileCollectionModule {

    @Provides
    @Named("intentRoom")
    fun providesIntentRoom(
        activity: Activity
    ) = activity.intent.getParcelableExtra("ChatRoom") as RoomInfo?

    @Provides
    @Named("intentFeedGroup")
    fun providesIntentFeedGroup(
        activity: Activity
    ) = activity.intent.getParcelableExtra("FeedGroup") as FeedGroupInfo?

    @Provides
    @Named("intentMode")
    fun providesIntentMode(
        activity: Activity
    ) = activity.intent.getSerializableExtra("Mode") as FileCollectionActivity.Mode

    /**
     * Returns null when the intent carries no "ExtraJumpFolder".
     */
    @Provides
    @Named("intentJumpFolder")
    fun providesIntentJumpFolder(
        activity: Activity
    ) = activity.intent.getParcelableExtra("ExtraJumpFolder") as FileInfo?

    @Provides
    @Named("intentJumpParents")
    fun providesIntentJumpParents(
        activity: Activity
    ) = ArrayDeque<FileInfo>(
        activity.intent
            .getParcelableArrayListExtra<FileInfo>("ExtraJumpParents")
            ?: emptyList<FileInfo>()
    )
}
