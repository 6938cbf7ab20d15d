/*
 * Plays one audio clip from the URI in the "uri" extra, with a play/stop button, a seek bar and an
 * elapsed/total time label. The button switches on isPlaying between startPlaying, which builds a
 * fresh MediaPlayer starting at the seek bar's position, and stopPlaying, which releases it. While
 * a player exists, a main-looper runnable refreshes the bar and label every 500 ms. Dragging the
 * bar seeks the live player. onDestroy frees the player through releasePlayer.
 */
package com.peltavex.teamup.ui.voice

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.net.toUri
import com.peltavex.teamup.R
import com.peltavex.teamup.common.TeamUPActivity
import com.peltavex.teamup.util.Logger

class VoicePlayerActivity : TeamUPActivity() {

    private var player: MediaPlayer? = null
    private lateinit var mPlayBtn: Button
    private lateinit var mUri: Uri
    private lateinit var seekBar: SeekBar
    private lateinit var mTvTime: TextView
    private var isPlaying = false

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_player)


        // Views and listeners are only wired when the extra is present.
        intent.getStringExtra("uri")?.also {
            mUri = it.toUri()

            mPlayBtn = findViewById(R.id.btnPlay)
            seekBar = findViewById(R.id.seekBar)
            mTvTime = findViewById(R.id.tvTime)

            mPlayBtn.setOnClickListener {
                if (!isPlaying) {
                    startPlaying()
                } else {
                    stopPlaying()
                }
            }

            setupSeekBar()
        }


    }

    private fun startPlaying() {
        player?.release()
        player = MediaPlayer().apply {
            setDataSource(applicationContext, mUri)
            prepare()

            // The bar is in milliseconds, so playback resumes where the bar was left. After
            // completion the bar is reset to 0, so the clip restarts from the beginning.
            seekTo(seekBar.progress)
            start()
        }

        // Setting max to the duration keeps progress and currentPosition in the same millisecond
        // scale.
        seekBar.max = player!!.duration

        updatePlayTime()


        player!!.setOnCompletionListener {
            // The polling runnable is cancelled before the player is released.
            handler.removeCallbacksAndMessages(null)
            seekBar.progress = 0
            stopPlaying()
        }

        mPlayBtn.text = getString(R.string.chat_voice_stop)

        isPlaying = true
    }

    private fun updatePlayTime() {
        // The runnable reposts itself while a player exists. Once stopPlaying nulls the player,
        // the let block is skipped and the loop ends.
        handler.post(object : Runnable {
            override fun run() {
                player?.let {
                    seekBar.progress = it.currentPosition
                    // Milliseconds are divided down to whole seconds, so 65432 ms shows as
                    // "01:05".
                    mTvTime.text = "${format(it.currentPosition/1000)} / ${format(it.duration/1000)}"

                    handler.postDelayed(this, 500)

                    Logger.e("${seekBar.progress} ${seekBar.max} ${it.currentPosition} ${player?.duration}")

                    // When the player has stopped on its own, the flag and button label are reset
                    // so the next press starts again.
                    if (!player!!.isPlaying && it.currentPosition <= player!!.duration){
                        isPlaying = false
                        mPlayBtn.text = getString(R.string.chat_voice_play)
                    }
                }
            }
        })
    }

    private fun setupSeekBar() {
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {


            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags seek, so progress updates from the polling loop don't feed back
                // into seekTo.
                if (fromUser) {
                    player?.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * Splits seconds into zero-padded minutes and seconds: 125 gives "02:05".
     */
    private fun format(sec: Int): String {
        val min = sec / 60
        val sec = sec % 60
        return String.format("%02d:%02d", min, sec)
    }

    private fun stopPlaying() {
        // Release discards the player, so the next start must build a new one. The seek bar keeps
        // its position.
        player?.release()
        player = null

        mPlayBtn.text = getString(R.string.chat_voice_play)

        isPlaying = false
    }

    private fun releasePlayer() {
        player?.release()
        player = null
        isPlaying = false

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()

        releasePlayer()
    }
}
