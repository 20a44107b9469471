/*
 * Robolectric tests for VariantHolder, which takes on a different role depending on the int tag
 * and the type of argument passed to its constructor. Each test builds one or more holders, calls
 * the methods of the role it picked, and checks the returned values, the public value field, or
 * the objects it acted on. Roles that log are checked through ShadowLog, read by tag, with entry 0
 * being the first message under that tag. Tests share only the application context, so any test
 * can run alone.
 */
package app.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.ContentInfo;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.A_2;
import androidx.databinding.B_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.common.C;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.allalin.articlelibrary.R;
import com.android.billingclient.api.ProxyBillingActivityV2;

import holder.TaggedValue;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import io.sentry.internal.debugmeta.c_2;
import kotlin.Result.Failure;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import measurement.ConsentSource;
import measurement.ConsentType;
import measurement.MeasurementService;
import pager.PageAwareAccessibilityProvider;
import pager.PagerView;
import purchases.PurchaseItem;
import result.ActivityOutcome;
import tasks.TaskHandle;
import templatecode.Chunk;
import templatecode.CompiledTemplate;
import templating.TemplateError;
import templating.TemplateFactory;
import video.VideoRenderer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VariantHolderTest {
    /**
     * The Robolectric application serves as the context for the views, the pager and the resource
     * lookups below.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A migration that does nothing; only its start and end versions matter, because the container
     * files it by them.
     */
    static class Step extends Migration {
        Step(int start, int end) {
            super(start, end);
        }

        @Override
        public void migrate(SupportSQLiteDatabase db) {
        }
    }

    /**
     * Adds (12,16), (12,14) and (16,17), then a second (12,16). The container keys by start
     * version and then by end version in a TreeMap, so start 12 lists ends [14, 16] in ascending
     * order. The later (12,16) takes the slot and logs the override under the ROOM tag.
     */
    @Test
    public void migrationContainerIndexesByStartThenEndAndWarnsOnOverride() {
        VariantHolder container = new VariantHolder(24);
        Step first = new Step(12, 16), replacement = new Step(12, 16);
        container.addMigrations(first, new Step(12, 14), new Step(16, 17));
        container.addMigrations(replacement);

        // The raw cast reads value as a map from start version to a TreeMap of end version to
        // migration, which is the shape the assertions below expect.
        Map<Integer, TreeMap<Integer, Migration>> byStart = (Map) container.value;
        assertEquals(List.of(14, 16), new ArrayList<>(byStart.get(12).keySet()));
        assertSame(replacement, byStart.get(12).get(16));
        assertEquals(List.of(17), new ArrayList<>(byStart.get(16).keySet()));
        assertEquals("Overriding migration " + first + " with " + replacement,
                ShadowLog.getLogsForTag("ROOM").get(0).msg);
        // A null varargs array is rejected with a NullPointerException rather than being skipped.
        assertThrows(NullPointerException.class, () -> container.addMigrations((Migration[]) null));
    }

    /**
     * Flattens the chunk tree into one line so that a single string comparison checks the whole
     * compile. Each chunk becomes its simple class name, its type symbol if any, and its name in
     * parentheses. A nested section follows in brackets, and trailing text follows in quotes with
     * newlines written as \n, then a space. For example, a variable chunk named name carrying
     * "!\n" prints as VariableChunk(name)"!\n".
     */
    private static String dump(CompiledTemplate template) {
        StringBuilder sb = new StringBuilder();
        for (Chunk chunk : template.chunks) {
            // A null type adds nothing, which is why text chunks show no symbol after their class
            // name.
            sb.append(chunk.getClass().getSimpleName()).append(chunk.type == null ? "" : chunk.type).append('(').append(chunk.name).append(')');
            if (chunk.section != null) {
                sb.append('[').append(dump(chunk.section)).append(']');
            }
            if (chunk.text != null) {
                sb.append('"').append(chunk.text.replace("\n", "\\n")).append('"');
            }
            sb.append(' ');
        }
        return sb.toString();
    }

    @Test
    public void templateCompilerReadsSectionsPartialsAndDelimiterChanges() {
        // In the expected dump, # marks a loop section, ^ an inverted section, & an unescaped
        // variable, > a partial and ! a comment. The list ends with a plain Chunk(null).
        VariantHolder compiler = new VariantHolder(0, new TemplateFactory());
        // Text after a tag rides on that tag's chunk; the standalone section lines leave no newline behind.
        assertEquals("TextChunk(null)\"Hi \" VariableChunk(name)\"!\\n\" "
                        + "LoopBlock#(items)[TextChunk(null)\"  - \" VariableChunk&(label)\" \" VariableChunk&(raw)\"\\n\" ] "
                        + "InvertedBlock^(items)[TextChunk(null)\"none\" ]\"\\n\" PartialChunk>(footer)\"\\n\\n\" "
                        + "CommentChunk!(note) VariableChunk(value)\" end\\n\" Chunk(null) ",
                dump(compiler.loadTemplate("app/holder/page.mustache")));
    }

    @Test
    public void templateCompilerReportsItsErrors() {
        VariantHolder compiler = new VariantHolder(0, new TemplateFactory());
        String[][] cases = {
                {"a {{}} b", "Empty mustache @[t:1]"},
                {"{{#list}}\nx", "Failed to close 'list' tag @[t:1]"},
                {"{{#a}}x{{/b}}", "Mismatched start/end tags: a != b in t:1 @[t:1]"},
                {"{{{x}}", "Improperly closed variable: x in t:1@6 @[t:1]"},
                {"{{x", "Improperly closed variable @[t:1]"},
                {"{{=<% % %>=}}", "Invalid delimiter string: <% % %> @[t:1]"},
        };
        for (String[] c : cases) {
            // Each case gets a fresh reader and a fresh AtomicInteger starting at 0, so no
            // position or count carries over from the case before.
            TemplateError e = assertThrows(TemplateError.class, () -> compiler.parseTemplate(
                    new StringReader(c[0]), null, new AtomicInteger(0), "t", "{{", "}}", true));
            assertEquals(c[1], e.getMessage());
        }
        // A template that cannot be found raises a TemplateError naming it, not a null result.
        assertEquals("Template nowhere.mustache not found",
                assertThrows(TemplateError.class, () -> compiler.loadTemplate("nowhere.mustache")).getMessage());
    }

    @Test
    public void notificationParamsReadShortAndLongKeys() {
        // The bundle mixes the short gcm.n. prefix with the long gcm.notification. prefix. It also
        // holds values that cannot be parsed: "x" as an int and "[1, 2" as a JSON array.
        Bundle data = new Bundle();
        data.putString("gcm.n.title", "Hello");
        data.putString("gcm.notification.body_loc_key", "ok");
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.sticky", "TRUE");
        data.putString("gcm.n.notification_count", "7");
        data.putString("gcm.n.visibility", "x");
        data.putString("gcm.n.vibrate_timings", "[1, 2");
        data.putString("google.c.a.e", "1");
        data.putString("from", "sender");
        VariantHolder params = new VariantHolder(data);
        // Changing the bundle after construction does not reach the holder, which still returns
        // "Hello", so it reads from a copy.
        data.putString("gcm.n.title", "changed");

        assertTrue(VariantHolder.isNotification(data));
        assertEquals("Hello", params.getStringValue("gcm.n.title"));
        assertTrue(params.getBoolean("gcm.n.sticky"));
        // The string "7" is parsed to an Integer. For "x" the next line gets null, and the failure
        // is logged under NotificationParams.
        assertEquals(Integer.valueOf(7), params.getInteger("gcm.n.notification_count"));
        assertNull(params.getInteger("gcm.n.visibility"));
        // The unclosed JSON array "[1, 2" yields null instead of throwing.
        assertNull(params.getJsonArray("gcm.n.vibrate_timings"));
        // The short key gcm.n.body finds the loc key stored under the long prefix. The key "ok" is
        // then looked up as a string resource of the android package, giving "OK".
        assertEquals("OK", params.getLocalizedString(context.getResources(), "android", "gcm.n.body"));
        // Only the two keys without a gcm. prefix come back as analytics parameters.
        assertEquals(Set.of("google.c.a.e", "from"), params.getAnalyticsParams().keySet());
        assertEquals("Couldn't parse value of visibility(x) into an int",
                ShadowLog.getLogsForTag("NotificationParams").get(0).msg);
    }

    /**
     * Builds an ID3v2.4 tag header: "ID3", major version 4, revision 0, flags 0, then the frame
     * length as four 7-bit bytes, highest first. For n = 20 the bytes are 0,0,0,20; for n = 200
     * they are 0,0,1,72, since 200 = 128 + 72.
     */
    private static byte[] id3Tag(byte[] frames) {
        int n = frames.length;
        byte[] header = {'I', 'D', '3', 4, 0, 0,
                (byte) (n >> 21 & 0x7f), (byte) (n >> 14 & 0x7f), (byte) (n >> 7 & 0x7f), (byte) (n & 0x7f)};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header, 0, 10);
        out.write(frames, 0, n);
        return out.toByteArray();
    }

    @Test
    public void id3PeekerDecodesTheFirstTagAndPeeksPastAll() throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        byte[] title = "Track".getBytes(StandardCharsets.UTF_8);
        frame.write("TIT2".getBytes(StandardCharsets.US_ASCII));
        // The frame's 4-byte size is the text length plus 1, which is 6 for "Track". Two zero flag
        // bytes follow, then encoding byte 3, which is UTF-8 in ID3v2.4.
        frame.write(new byte[] {0, 0, 0, (byte) (title.length + 1), 0, 0, 3});
        frame.write(title);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(id3Tag(frame.toByteArray()));
        stream.write(id3Tag(new byte[20]));
        stream.write("fLaC".getBytes(StandardCharsets.US_ASCII));
        // The extractor input reads from the in-memory bytes, starting at position 0 with its
        // length unknown.
        ExtractorInput input = new DefaultExtractorInput(new ByteArrayInputStream(stream.toByteArray())::read, 0, C.LENGTH_UNSET);

        // The predicate accepts every frame id, so the TIT2 frame is decoded.
        Metadata tag = new VariantHolder(6).parseId3Tag(input, (version, id0, id1, id2, id3) -> true);

        TextInformationFrame decoded = (TextInformationFrame) tag.get(0);
        assertEquals("TIT2", decoded.id);
        assertEquals(List.of("Track"), decoded.values);
        // Only the first tag is decoded, but the peek position moves past both tags. It stops just
        // before the four "fLaC" bytes, at stream size minus 4.
        assertEquals(stream.size() - 4, input.getPeekPosition());
        // Four zero bytes do not start with "ID3", so no tag is returned.
        assertNull(new VariantHolder(6).parseId3Tag(
                new DefaultExtractorInput(new ByteArrayInputStream(new byte[4])::read, 0, C.LENGTH_UNSET), null));
    }

    @Test
    public void consentStatusAndMeasurementLogRouting() {
        VariantHolder consent = new VariantHolder(14);
        // Statuses are set from raw codes, one of them twice for AD_USER_DATA, and one from a
        // source. The string form of them all is then compared as a whole.
        consent.setStatusFromCode(ConsentType.AD_STORAGE, -30);
        consent.setStatus(ConsentType.ANALYTICS_STORAGE, ConsentSource.API);
        consent.setStatusFromCode(ConsentType.AD_USER_DATA, -10);
        consent.setStatusFromCode(ConsentType.AD_USER_DATA, 99);
        assertEquals("17500", consent.toString());

        VariantHolder log = new VariantHolder(0, new MeasurementService());
        // The arguments are joined with ", " after ": ", and an empty list leaves the message
        // bare. The two flags choose the tag: false,true logs to FA-Monitor, true,false to FA-SVC,
        // and false,false to FA.
        log.logMessage(3, "Bad value", List.of("a", 2), false, true);
        log.logMessage(2, "Service failed", List.of(), true, false);
        log.logMessage(5, "Three", List.of(1, 2, 3), false, false);
        assertEquals("Bad value: a, 2", ShadowLog.getLogsForTag("FA-Monitor").get(0).msg);
        assertEquals("Service failed", ShadowLog.getLogsForTag("FA-SVC").get(0).msg);
        assertEquals("Three: 1, 2, 3", ShadowLog.getLogsForTag("FA").get(0).msg);
    }

    @Test
    public void splashInstallSwitchesToThePostSplashTheme() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        // The activity starts on AppTheme, and applying the holder's theme moves it to
        // AppTheme_Main.
        new VariantHolder(activity).applyActivityTheme();
        assertEquals(R.style.AppTheme_Main, activity.getThemeResId());
    }

    @Test
    public void contentInfoWrappersHandOnToThePlatform() {
        ClipData clip = ClipData.newPlainText("label", "pasted");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD)
                .setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        // The wrapper's source, flags and clip read straight through to the platform ContentInfo.
        // Its toString wraps the platform text in ContentInfoCompat{...}.
        VariantHolder wrapper = new VariantHolder(info);
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, wrapper.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, wrapper.getFlags());
        assertEquals("pasted", wrapper.getClip().getItemAt(0).getText());
        assertEquals("ContentInfoCompat{" + info + "}", wrapper.toString());
        // Passed as a plain Object, the same info selects a different constructor, which casts it
        // to another type and throws.
        assertThrows(ClassCastException.class, () -> new VariantHolder((Object) info));
    }

    @Test
    public void accessibilityCommandsPageForwardAndDismissDrawer() {
        PagerView pager = new PagerView(context);
        VariantHolder pageForward = new VariantHolder(11, new PageAwareAccessibilityProvider(pager));
        // Both calls report true, the second one with the pager's input turned off. Afterwards the
        // pager stands on item 1.
        assertTrue(pageForward.perform(pager, null));
        pager.inputEnabled = false;
        assertTrue(pageForward.perform(pager, null));
        assertEquals(1, pager.getCurrentItem());

        DrawerLayout drawer = new DrawerLayout(context);
        View menu = new View(context);
        drawer.addView(menu, new DrawerLayout.LayoutParams(100, 100, Gravity.START));
        drawer.openDrawer(menu, false);
        // With tag 0 and a DrawerLayout, perform closes the open drawer of the given view and
        // reports true. Once the drawer is locked open, it reports false.
        VariantHolder dismiss = new VariantHolder(0, drawer);
        assertTrue(dismiss.perform(menu, null));
        assertFalse(drawer.isDrawerOpen(menu));
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, menu);
        assertFalse(dismiss.perform(menu, null));
    }

    @Test
    public void billingDialogResultReachesTheReceiverAndFirstTokenIsRead() {
        ProxyBillingActivityV2 activity = Robolectric.buildActivity(ProxyBillingActivityV2.class).create().get();
        List<Integer> codes = new ArrayList<>();
        // The receiver records every result code it is sent, in order.
        activity.d = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                codes.add(resultCode);
            }
        };
        VariantHolder dialog = new VariantHolder(0, activity);
        // RESULT_OK with RESPONSE_CODE 0 forwards 0. RESULT_CANCELED, which is 0, with no intent
        // forwards 6 and logs both numbers as the second entry. The activity then finishes.
        dialog.onDialogResult(new ActivityOutcome(Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0)));
        dialog.onDialogResult(new ActivityOutcome(Activity.RESULT_CANCELED, null));
        assertEquals(List.of(0, 6), codes);
        assertTrue(activity.isFinishing());
        assertEquals("External offer dialog finished with resultCode: 0 and billing's responseCode: 6",
                ShadowLog.getLogsForTag("ProxyBillingActivityV2").get(1).msg);

        PurchaseItem first = () -> "token-1";
        PurchaseItem second = () -> "token-2";
        assertEquals("token-1",
                new VariantHolder(new TaggedValue(0, new com.google.android.gms.internal.play_billing.B_2(List.of(first, second)))).getFirstItemToken());
    }

    @Test
    public void awaitBridgeResumesWithBodyOrFailureAndOptionalLookupWraps() throws IOException {
        List<Object> resumed = new ArrayList<>();
        // This continuation records each result it is resumed with, so the three callbacks below
        // can be checked in order.
        VariantHolder bridge = new VariantHolder(0, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed.add(result);
            }
        });
        // A proxy Call whose every method returns null; the bridge only needs a Call object to be
        // passed through.
        Call<?> call = (Call<?>) Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[]{Call.class},
                (proxy, method, args) -> null);
        IOException offline = new IOException("offline");
        // A success resumes with the body itself. The 404 resumes with a Failure holding an
        // HttpException. The IOException from onFailure is passed on as the same instance inside a
        // Failure.
        bridge.onResponse(call, Response.success("body"));
        bridge.onResponse(call, Response.error(404, ResponseBody.create("ignored", null)));
        bridge.onFailure(call, offline);
        assertEquals("body", resumed.get(0));
        assertEquals("HTTP 404 Response.error()", ((HttpException) ((Failure) resumed.get(1)).exception).getMessage());
        assertSame(offline, ((Failure) resumed.get(2)).exception);

        // The empty body is used only as an identity for the converter lambda to compare against.
        ResponseBody content = ResponseBody.create("", null);
        assertEquals(Optional.of("v"),
                new VariantHolder(0, (Converter<ResponseBody, Object>) body -> body == content ? "v" : null).convert(content));
        assertEquals(Optional.empty(), new VariantHolder(0, (Converter<ResponseBody, Object>) body -> null).convert(content));
    }

    @Test
    public void videoListenerPostsFirstFrameAndSubtitleTimelineHasOneEvent() {
        VideoRenderer renderer = new VideoRenderer();
        renderer.surface = new Surface(new SurfaceTexture(1));
        renderer.eventDispatcher = new c_2(new EditText(context));
        renderer.eventDispatcher.handler = new Handler(Looper.getMainLooper());
        VariantHolder listener = new VariantHolder(0, renderer);
        listener.onFirstFrameRendered();
        // One dropped frame raises droppedDecoderBufferCount to 1. The first-frame call, once the
        // looper has run, reports the renderer's surface as the rendered one.
        listener.onFrameDropped();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(renderer.surface, renderer.eventDispatcher.renderedSurface);
        assertTrue(renderer.firstFrameRendered);
        assertEquals(1, renderer.droppedDecoderBufferCount);

        // A subtitle with one cue list at event time 0.
        VariantHolder subtitle = new VariantHolder(0, List.of("cue"));
        assertEquals(List.of("cue"), subtitle.getCues(0));
        // Before time 0 there are no cues. Asking at 5 finds no later event, giving -1, while
        // asking at -5 finds event index 0.
        assertEquals(Collections.emptyList(), subtitle.getCues(-1));
        assertEquals(-1, subtitle.getNextEventTimeIndex(5));
        assertEquals(0, subtitle.getNextEventTimeIndex(-5));
        assertEquals(0, subtitle.getEventTime(0));
        // Index 1 is outside the single event, so it throws instead of returning a time.
        assertThrows(IllegalArgumentException.class, () -> subtitle.getEventTime(1));
    }

    @Test
    public void taskSuccessRelayAndWeakBindingListener() {
        AtomicInteger done = new AtomicInteger();
        // onSuccess ignores its null result and runs the handle's action once, raising the counter
        // to 1.
        new VariantHolder(0, new TaggedValue(0, new TaskHandle(done::incrementAndGet))).onSuccess(null);
        assertEquals(1, done.get());

        A_2 binding = new A_2() {
        };
        ReferenceQueue<A_2> queue = new ReferenceQueue<>();
        // The holder built from a binding, field id 3 and a reference queue puts a reference into
        // value. That reference returns the binding, points back at the holder as its observable
        // and keeps the field id.
        VariantHolder weak = new VariantHolder(binding, 3, queue);
        B_2 reference = (B_2) weak.value;
        assertSame(binding, reference.get());
        assertSame(weak, reference.observable);
        assertEquals(3, reference.localFieldId);
    }
}
