/*
 * Requests audio focus for game speech playback and passes focus changes to a caller's callback
 * that pauses or resumes audio. The singleton keeps the last AudioManager and request so that
 * abandonAudioFocus can hand the same request back. Each setAudioFocus call replaces the stored
 * request, so only the latest one can be abandoned.
 */
package com.allalin.pageslibrary.helper

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

object TWXAudioFocusHelper {

    private var mAudioManager : AudioManager? = null
    private var audioFocusRequest: AudioFocusRequest? = null
    private var audioFocusChangeListener: AudioManager.OnAudioFocusChangeListener? = null

    fun setAudioFocus(context: Context, audioFocusCallback: TWXAudioFocusCallback){
        mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        audioFocusRequest =
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build())
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener { focusChange ->
                    when(focusChange) {
                        // Both transient and permanent loss pause audio, while ducking is treated
                        // the same as regaining focus and resumes it.
                        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS ->
                            audioFocusCallback.onPauseAudio()
                        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, AudioManager.AUDIOFOCUS_GAIN ->
                            audioFocusCallback.onResumeAudio()
                    }
                }
                .build()

        mAudioManager!!.requestAudioFocus(audioFocusRequest!!)

    }

    fun abandonAudioFocus(){
        // Does nothing if setAudioFocus was never called.
        if (audioFocusRequest != null && mAudioManager != null) {
            mAudioManager!!.abandonAudioFocusRequest(audioFocusRequest!!)
        }
    }

    interface TWXAudioFocusCallback{
        fun onPauseAudio()
        fun onResumeAudio()
    }
}
