/*
 * Plays one video full screen from the URI string in the "uri" intent extra, using ExoPlayer shown
 * in the layout's PlayerView. onCreate sets the fullscreen flag, inflates the layout and calls
 * initPlayer, which builds the player, attaches it to the view and starts a progressive source.
 * The activity finishes itself on pause or back press. onDestroy then detaches and releases the
 * player and deletes the media behind the URI, so the file does not outlive the screen.
 */
package com.peltavex.teamup.ui.videoplayer

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.peltavex.teamup.R
import com.peltavex.teamup.common.TeamUPActivity
import com.peltavex.teamup.util.file.FileManager

class ChatVideoPlayerActivity : TeamUPActivity() {

    private lateinit var playerView: PlayerView
    private var player: SimpleExoPlayer? = null
    /**
     * Set only when the extra is present, so onDestroy checks isInitialized before deleting.
     */
    lateinit var uri: Uri

    override fun onCreate(savedInstanceState: Bundle?) {

        // The flag is applied before super.onCreate and setContentView, so the window is already
        // fullscreen when the layout is shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_video_player)

        playerView = findViewById(R.id.playerView)

        initPlayer()
    }

    private fun initPlayer() {

        player = SimpleExoPlayer.Builder(this).build()
        playerView.player = player

        // Without the extra, the player is built and attached but nothing is prepared.
        intent.getStringExtra("uri")?.also {
            uri = Uri.parse(it)

            val dataSourceFactory: DataSource.Factory =
                DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)))

            val mediaSource: MediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(uri)

            player?.apply {
                prepare(mediaSource)
                // Playback begins as soon as the source has buffered enough.
                playWhenReady = true
            }
        }
    }

    override fun onStop() {
        super.onStop()

        player?.playWhenReady = false
    }

    override fun onPause() {
        super.onPause()

        // Any pause ends the screen, which leads to onDestroy, where the player is released and
        // the file removed.
        finish()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The view is detached before release so it stops using the player.
        playerView.player = null
        player?.release()
        player = null

        if (::uri.isInitialized) deleteFile(uri)
    }

    private fun deleteFile(uriToSaveFile: Uri) {
        // On API 30 and newer the URI is deleted through the ContentResolver, and older versions
        // go through FileManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            contentResolver.delete(uriToSaveFile, null)
        } else {
            FileManager.getInstance().deleteFileFromUri(uriToSaveFile)
        }
    }
}
