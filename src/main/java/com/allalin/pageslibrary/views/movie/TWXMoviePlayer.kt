package com.allalin.pageslibrary.views.movie

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.allalin.pageslibrary.R
import com.allalin.pageslibrary.helper.TWXAudioFocusHelper
import com.allalin.pageslibrary.models.interfaces.TWXCallbackAnalyticEvent

/**
 * Plays a movie through the ExoPlayer it is given, on its texture view. It holds the audio focus
 * while it plays, reports the movie's view to analytics the first time it plays, and hands
 * playback errors to its exception listener.
 */
class TWXMoviePlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), Player.Listener, TWXAudioFocusHelper.TWXAudioFocusCallback {

    private var player: ExoPlayer? = null
    private var url: String? = null
    private var viewReported = false
    private var onViewAnalyticEvent: TWXCallbackAnalyticEvent? = null
    private var exceptionListener: ExceptionListener? = null

    /** How the bar above the movie shows; 2 leaves it to the page. */
    var topBarMode = 0
        private set

    /** A tap on the movie pauses or plays it. */
    fun setPlayerControlViews() {
        findViewById<View>(R.id.movieTexture).setOnClickListener {
            if (player?.isPlaying == true) pause() else resume()
        }
        findViewById<View>(R.id.movieFullScreen).setOnClickListener {
            val decorView = (context as Activity).window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility xor View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    fun setOnViewAnalyticEvent(listener: TWXCallbackAnalyticEvent?) {
        onViewAnalyticEvent = listener
    }

    fun setExceptionListener(listener: ExceptionListener?) {
        exceptionListener = listener
    }

    fun setTopBarMode(mode: Int) {
        topBarMode = mode
    }

    fun setPlayer(player: ExoPlayer?) {
        this.player?.removeListener(this)
        this.player = player
        player?.setVideoTextureView(findViewById<TextureView>(R.id.movieTexture))
        player?.addListener(this)
    }

    fun getPlayer(): ExoPlayer? = player

    fun setFullScreenVisibility(visibility: Int) {
        findViewById<View>(R.id.movieFullScreen).visibility = visibility
    }

    /** Prepares the movie at url from startMs; it plays at once if autoPlay, and again at its end if loop. */
    fun loadUrl(url: String?, autoPlay: Boolean, startMs: Int, loop: Boolean) {
        val player = player ?: return
        this.url = url
        viewReported = false
        player.setMediaItem(MediaItem.fromUri(url ?: ""), startMs.toLong())
        player.repeatMode = if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        player.prepare()
        if (autoPlay) resume()
    }

    fun resume() {
        val player = player ?: return
        TWXAudioFocusHelper.setAudioFocus(context, this)
        player.play()
    }

    fun pause() {
        val player = player ?: return
        player.pause()
        TWXAudioFocusHelper.abandonAudioFocus()
    }

    fun goTo(positionMs: Int) {
        player?.seekTo(positionMs.toLong())
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying && !viewReported) {
            viewReported = true
            onViewAnalyticEvent?.callback(ANALYTIC_EVENT_VIEW_MOVIE, url)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) TWXAudioFocusHelper.abandonAudioFocus()
    }

    override fun onPlayerError(error: PlaybackException) {
        TWXAudioFocusHelper.abandonAudioFocus()
        exceptionListener?.onVideoException(error)
    }

    override fun onPauseAudio() {
        player?.pause()
    }

    override fun onResumeAudio() {
        player?.play()
    }

    interface ExceptionListener {
        fun onVideoException(exception: PlaybackException?)
    }

    companion object {
        private const val ANALYTIC_EVENT_VIEW_MOVIE = "view-movie"
    }
}
