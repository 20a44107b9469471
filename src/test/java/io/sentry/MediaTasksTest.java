/*
 * Drives t1_2 with media objects under Robolectric and checks what each run changes. Each run gets
 * a target, a case number and an argument, runs on the test thread, and is judged by the target's
 * fields or by what listeners collected. A shared PlayerImpl sends its analytics events into one
 * flat list of ids and payloads, which several checks read. Deliveries posted to a Handler are
 * checked only after the main looper is idled.
 */
package io.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import analytics.StringEvent;

import common.Holder;

import image.BitmapTarget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import media.MediaFormat;
import media.Timeline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import output.OutputConfig;
import output.OutputRenderer;

import playback.ComponentListener;
import playback.PlaybackException;
import playback.PlaybackInfo;
import playback.PlaybackInfoUpdate;
import playback.PlayerImpl;
import playback.PlayerInternal;
import playback.PlayerMessage;
import playback.PlaylistTimeline;
import playback.SourceHolder;

import session.SessionManager;
import session.SessionReference;

import source.MediaPeriodId;

/** The media branches of t1_2: playback updates, player messages, renderer events, DRM pre-acquire, values and bitmaps. */
@RunWith(RobolectricTestRunner.class)
public class MediaTasksTest {
    /**
     * JUnit makes a new instance for each test method, so this player's pending operations and
     * masking state never carry over between tests.
     */
    private final PlayerImpl player = new PlayerImpl();
    /**
     * A flat record of analytics output: each event adds its id, then its payload, and its event
     * time is dropped.
     */
    private final List<Object> events = new ArrayList<>();

    {
        // The listener is registered in an instance initializer, so it is in place before any test
        // body runs. Keeping the list flat lets one assertEquals check both ids and payloads in
        // order.
        player.analyticsCollector.listeners.add((time, id, event) -> events.addAll(Arrays.asList(id, event)));
    }

    /**
     * Fixes the discontinuity reason at 2 for every update, so tests vary only the ack count, the
     * discontinuity flag and the info.
     */
    private static PlaybackInfoUpdate update(int acks, boolean discontinuity, PlaybackInfo info) {
        PlaybackInfoUpdate update = new PlaybackInfoUpdate();
        update.operationAcks = acks;
        update.positionDiscontinuity = discontinuity;
        update.discontinuityReason = 2;
        update.playbackInfo = info;
        return update;
    }

    @Test
    public void playbackUpdateWaitsForAllAcksThenReportsTheWindowPosition() {
        // The 500_000 given here shows up in the expected position below: 2_000_000 from the info
        // plus 500_000 gives 2_500_000L.
        Timeline source = new Timeline("p1", 500_000);
        player.sourceHolders.add(new SourceHolder());
        player.playbackInfo = new PlaybackInfo(new Timeline("p0", 0), new MediaPeriodId("p0", -1), 0, 0);
        // Two operations are outstanding. The first update, with one ack, only lowers the count to
        // 1 and reports nothing. The second brings it to 0, and only then are the timeline and the
        // info applied.
        player.pendingOperations = 2;
        PlaybackInfo info = new PlaybackInfo(new PlaylistTimeline(source), new MediaPeriodId("p1", -1), 2_000_000, 0);

        new t1_2(player, 18, update(1, true, info)).run();
        assertEquals(1, player.pendingOperations);
        assertTrue(events.isEmpty());

        new t1_2(player, 18, update(1, false, info)).run();
        assertSame(source, player.sourceHolders.get(0).timeline);
        assertSame(info, player.playbackInfo);
        assertFalse(player.hasPendingDiscontinuity);
        assertEquals(Arrays.asList(0, 1, 11, 2_500_000L), events);

        // By now no operations are left. A zero-ack update with an empty playlist timeline resets
        // the masking window index that was set here to -1.
        player.maskingWindowIndex = 3;
        new t1_2(player, 18, update(0, false, new PlaybackInfo(new PlaylistTimeline(), info.periodId, 0, 0))).run();
        assertEquals(-1, player.maskingWindowIndex);
    }

    @Test
    public void playerMessagesAndRendererEvents() {
        // Holds the type and payload of each delivery. It is checked again after the canceled run
        // to show that nothing reached the target.
        List<Object> delivered = new ArrayList<>();
        PlayerMessage message = new PlayerMessage((type, payload) -> delivered.addAll(Arrays.asList(type, payload)), 7, "volume");
        new t1_2(new PlayerInternal(), 19, message).run();
        assertEquals(Arrays.asList(7, "volume"), delivered);
        assertTrue(message.isProcessed && message.isDelivered);
        PlayerMessage canceled = new PlayerMessage((type, payload) -> delivered.add(type), 8, null).cancel();
        new t1_2(new PlayerInternal(), 19, canceled).run();
        assertEquals(Arrays.asList(7, "volume"), delivered);
        assertFalse(canceled.isDelivered);
        PlayerMessage failing = new PlayerMessage((type, payload) -> {
            throw new PlaybackException("renderer gone");
        }, 1, null);
        // A checked PlaybackException from the target comes out as a RuntimeException whose cause
        // is the original. The message is still marked processed.
        try {
            new t1_2(new PlayerInternal(), 19, failing).run();
            fail();
        } catch (RuntimeException expected) {
            assertTrue(expected.getCause() instanceof PlaybackException);
        }
        assertTrue(failing.isProcessed);

        ComponentListener listener = new ComponentListener(player);
        // This dispatcher has no handler, yet the event arrives at once: id 1012, with a
        // StringEvent carrying the decoder name.
        new t1_2(new V0_2(null, listener), 20, "c2.android.aac.decoder").run();
        assertEquals(1012, events.get(0));
        assertEquals("c2.android.aac.decoder", ((StringEvent) events.get(1)).value);

        events.clear();
        OutputRenderer renderer = new OutputRenderer();
        Holder holder = new Holder();
        holder.value = renderer;
        OutputConfig config = new OutputConfig();
        // Both runs happen before the emptiness check. With no handler, case 21 delivers nothing;
        // with a main-looper handler it only posts, so the pair appears only after the looper is
        // idled.
        renderer.eventDispatcher = new V0_2(null, listener);
        new t1_2(holder, 21, config).run();
        renderer.eventDispatcher = new V0_2(new Handler(Looper.getMainLooper()), listener);
        new t1_2(holder, 21, config).run();
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(1032, config), events);
    }

    @Test
    public void drmPreacquireNetworkValueAndBitmapDelivery() {
        // prepareCount decides the outcome. At 0 the reference gets no session; at 1 it gets one
        // bound to the format and is registered with the manager.
        SessionManager manager = new SessionManager();
        manager.playbackLooper = Looper.getMainLooper();
        MediaFormat format = new MediaFormat();
        SessionReference idle = new SessionReference(manager, null);
        new t1_2(idle, 22, format).run();
        assertNull(idle.session);
        manager.prepareCount = 1;
        SessionReference reference = new SessionReference(manager, null);
        new t1_2(reference, 22, format).run();
        assertSame(format, reference.session.format);
        assertTrue(manager.references.contains(reference));

        int[] received = {-1};
        // received starts at -1, so finding 9 proves the callback ran with the source's value.
        new t1_2((base.IntSource) () -> 9, 16, (callback.IntCallback) value -> received[0] = value).run();
        assertEquals(9, received[0]);

        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // The check below is by identity, so the view must show this very bitmap object.
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        new t1_2(new BitmapTarget(view), 17, bitmap).run();
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }
}
