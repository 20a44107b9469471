/*
 * Checks that TWXAudioFocusHelper requests full audio focus, turns focus changes into pause and
 * resume calls on its callback, and gives back the same request when focus is abandoned. The
 * shadowed AudioManager records each request, so the test can invoke the listener the helper
 * registered.
 */
package com.allalin.pageslibrary.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;


import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;

@RunWith(RobolectricTestRunner.class)
public class TWXAudioFocusHelperTest {
    @Test
    public void takesFocusPausesAndResumesWithItAndGivesItBack() {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow records the focus requests and abandons the helper makes.
        ShadowAudioManager audio = shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        List<String> playback = new ArrayList<>();
        TWXAudioFocusHelper.INSTANCE.setAudioFocus(context, new TWXAudioFocusHelper.TWXAudioFocusCallback() {
            @Override
            public void onPauseAudio() {
                playback.add("pause");
            }

            @Override
            public void onResumeAudio() {
                playback.add("resume");
            }
        });

        // The listener in this request is the one the helper registered, so calling it simulates
        // the system changing focus.
        ShadowAudioManager.AudioFocusRequest taken = audio.getLastAudioFocusRequest();
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, taken.durationHint);
        taken.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        taken.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        taken.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        // A transient loss pauses, a loss that only allows ducking resumes, and a full loss pauses
        // again.
        assertEquals(List.of("pause", "resume", "pause"), playback);

        TWXAudioFocusHelper.INSTANCE.abandonAudioFocus();
        // The same request object comes back, so the helper keeps the request it made and reuses
        // it to abandon focus.
        assertSame(taken.audioFocusRequest, audio.getLastAbandonedAudioFocusRequest());
    }
}
