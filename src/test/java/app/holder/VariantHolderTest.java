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

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import com.allalin.articlelibrary.R;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.B_2;
import com.google.firebase.messaging.w_2;

import extract.PeekableInput;
import holder.TaggedValue;
import http.HttpCall;
import http.HttpError;
import http.HttpResponse;
import io.sentry.internal.debugmeta.c_2;
import measurement.ConsentSource;
import measurement.ConsentType;
import measurement.MeasurementService;
import migrations.SchemaMigration;
import outcome.Failure;
import pager.PagerView;
import purchases.PurchaseItem;
import result.ActivityOutcome;
import tags.TagMetadata;
import tasks.TaskHandle;
import templatecode.Chunk;
import templatecode.CompiledTemplate;
import templating.TemplateError;
import templating.TemplateFactory;
import video.VideoRenderer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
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
    private final Context context = RuntimeEnvironment.getApplication();

    static class Step extends SchemaMigration {
        Step(int start, int end) {
            super(start, end);
        }
    }

    @Test
    public void migrationContainerIndexesByStartThenEndAndWarnsOnOverride() {
        VariantHolder container = new VariantHolder(24);
        Step first = new Step(12, 16), replacement = new Step(12, 16);
        container.addMigrations(first, new Step(12, 14), new Step(16, 17));
        container.addMigrations(replacement);

        Map<Integer, TreeMap<Integer, SchemaMigration>> byStart = (Map) container.value;
        assertEquals(List.of(14, 16), new ArrayList<>(byStart.get(12).keySet()));
        assertSame(replacement, byStart.get(12).get(16));
        assertEquals(List.of(17), new ArrayList<>(byStart.get(16).keySet()));
        assertEquals("Overriding migration " + first + " with " + replacement,
                ShadowLog.getLogsForTag("ROOM").get(0).msg);
        assertThrows(NullPointerException.class, () -> container.addMigrations((SchemaMigration[]) null));
    }

    private static String dump(CompiledTemplate template) {
        StringBuilder sb = new StringBuilder();
        for (Chunk chunk : template.chunks) {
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
            TemplateError e = assertThrows(TemplateError.class, () -> compiler.parseTemplate(
                    new StringReader(c[0]), null, new AtomicInteger(0), "t", "{{", "}}", true));
            assertEquals(c[1], e.getMessage());
        }
        assertEquals("Template nowhere.mustache not found",
                assertThrows(TemplateError.class, () -> compiler.loadTemplate("nowhere.mustache")).getMessage());
    }
}
