package app.holder;

import classpath.ClasspathSource;

import com.github.mustachejava.resolver.FileSystemResolver;

import compat.ContentInfoView;
import compat.InsetsImpl;

import components.LoggingComponent;

import enums.Ordinals;

import handlers.FallbackHandler;

import holder.TaggedValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;

import lookup.ResolverChain;

import measurement.ConsentSource;
import measurement.ConsentType;
import measurement.LogChannel;
import measurement.LogLevelSwitch;
import measurement.MeasurementService;

import okhttp3.ResponseBody;

import pager.PageAwareAccessibilityProvider;
import pager.PagerView;

import purchases.PurchaseItem;

import result.ActivityOutcome;
import result.ResultCallback;

import tasks.SuccessListener;
import tasks.TaskHandle;
import tasks.TaskState;

import templatecode.CheckBlock;
import templatecode.Chunk;
import templatecode.CommentChunk;
import templatecode.CompiledTemplate;
import templatecode.ExtendBlock;
import templatecode.InvertedBlock;
import templatecode.NameBlock;
import templatecode.PartialChunk;
import templatecode.TextChunk;
import templatecode.VariableChunk;

import templating.LoopBlock;
import templating.TagContext;
import templating.TemplateBuilder;
import templating.TemplateError;
import templating.TemplateFactory;
import templating.TemplateMissingError;

import uris.UriSource;

import video.FirstFrameTask;
import video.FrameListener;
import video.VideoRenderer;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContentInfo;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.util.Preconditions;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.databinding.A_2;
import androidx.databinding.B_2;
import androidx.databinding.p_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.C;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.text.Subtitle;
import androidx.room.migration.Migration;

import com.allalin.articlelibrary.R;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.p0_2;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.ref.ReferenceQueue;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Optional;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One object serves many roles: `kind` picks the role, and `value` holds that role's state. Each
 * method casts `value` to the type its role stores, so calling it on a holder of another kind
 * throws ClassCastException.
 */
public class VariantHolder implements
		FrameListener,
		Callback,
		Converter,
		ContentInfoView,
		AccessibilityViewCommand,
		ResultCallback,
		SuccessListener,
		p_2,
		FallbackHandler,
		Subtitle {
	public static volatile VariantHolder instance;
	public final int kind;
	public Object value;

	public VariantHolder(int kind, Object value) {
		this.kind = kind;
		this.value = value;
	}

	public VariantHolder(final A_2 binder, final int localFieldId, final ReferenceQueue referenceQueue) {
		this.kind = 22;
		value = new B_2(binder, localFieldId, this, referenceQueue);
	}

	public VariantHolder(Activity activity) {
		this.kind = 7;
		Intrinsics.checkNotNullParameter(activity, "activity");
		this.value = activity;
	}

	public VariantHolder(TaggedValue taggedValue) {
		this.kind = 16;
		value = (com.google.android.gms.internal.play_billing.B_2) taggedValue.value;
	}

	/**
	 * From API 30 the inset state is an InsetsImpl bound to the view. Older levels keep the view
	 * in a TaggedValue with tag 6.
	 */
	public VariantHolder(View view) {
		this.kind = 10;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			InsetsImpl insets = new InsetsImpl(6, view);
			insets.view = view;
			this.value = insets;
		} else {
			this.value = new TaggedValue(6, view);
		}
	}

	public VariantHolder(Bundle bundle) {
		this.kind = 26;
		// The bundle is copied, so later changes to the caller's bundle are not seen here.
		this.value = new Bundle(bundle);
	}

	public VariantHolder(EnumMap map) {
		this.kind = 14;
		// The map is copied into a fresh ConsentType-keyed EnumMap. EnumMap.putAll throws
		// ClassCastException if the source holds keys of another type.
		EnumMap enumMap = new EnumMap(ConsentType.class);
		this.value = enumMap;
		enumMap.putAll(map);
	}

	public VariantHolder(ContentInfo contentInfo) {
		this.kind = 9;
		// Forces a NullPointerException on a null argument before it is stored.
		contentInfo.getClass();
		this.value = contentInfo;
	}

	public VariantHolder(EditText editText) {
		this.kind = 28;
		Preconditions.checkNotNull(editText, "editText cannot be null");
		value = new io.sentry.internal.debugmeta.c_2(editText);
	}

	public VariantHolder(Object value) {
		this.kind = 13;
		// The cast fails at construction time, not on first use, if the object is not an
		// InputContentInfo.
		this.value = (InputContentInfo) value;
	}

	public VariantHolder(WindowInsetsController windowInsetsController) {
		this.kind = 10;
		// This builds a controller-only variant: no view is bound, so only the controller field is
		// set.
		InsetsImpl insets = new InsetsImpl(6, null);
		insets.controller = windowInsetsController;
		this.value = insets;
	}

	/**
	 * Kind 2 leaves `value` null. Kind 6 gets a 10-byte scratch buffer, the size of an ID3 header.
	 * Kinds 14, 19 and 24 get their own empty containers, and every other kind falls back to an
	 * empty HashSet.
	 */
	public VariantHolder(int kind) {
		this.kind = kind;
		switch (kind) {
			case 2:
				return;
			case 6:
				this.value = new ParsableByteArray(Id3Decoder.ID3_HEADER_LENGTH);
				return;
			case 14:
				this.value = new EnumMap(ConsentType.class);
				return;
			case 19:
				this.value = new TaskState();
				return;
			case 24:
				this.value = new LinkedHashMap();
				return;
			default:
				this.value = new HashSet();
				return;
		}
	}

	/**
	 * Strips the 6-character "gcm.n." prefix, so "gcm.n.title" becomes "title". Other keys come
	 * back unchanged.
	 */
	public static String shortKey(String key) {
		if (!key.startsWith("gcm.n.")) {
			return key;
		}
		return key.substring(6);
	}

	/**
	 * Only the exact string "1" counts as a notification. The short "gcm.n.e" key is tried before
	 * the long "gcm.notification.e" form.
	 */
	public static boolean isNotification(Bundle bundle) {
		if ("1".equals(bundle.getString("gcm.n.e"))) {
			return true;
		}
		return "1"
				.equals(
						bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
	}

	// Appends the pending text to the last chunk (or a new text chunk) and returns a fresh buffer.
	public static StringBuilder flushText(
			TemplateBuilder builder,
			StringBuilder sb,
			String file,
			int line,
			boolean startOfLine) {
		String text = sb.toString();

		TagContext context = new TagContext(null, null, file, line, startOfLine);
		// Empty text adds no chunk, but a fresh buffer is still returned.
		if (text.length() > 0) {
			LinkedList chunks = builder.chunks;
			int size = chunks.size();
			// Text is merged into whatever chunk came last, tag chunks included, so text after a
			// tag is stored on that tag's chunk.
			if (size > 0) {
				Chunk last = (Chunk) chunks.get(size - 1);
				if (last.text == null) {
					last.text = text;
				} else {
					last.text = last.text + text;
				}
			} else {
				Chunk chunk = new TextChunk(context, builder.factory, null, null, null);

				if (chunk.text == null) {
					chunk.text = text;
				} else {
					chunk.text = chunk.text + text;
				}
				chunks.add(chunk);
			}
		}
		return new StringBuilder();
	}

	/**
	 * Keeps only "from" and keys starting with "google.c.a.". Removal works on the copy while
	 * iterating the original's keys, so the iteration is never disturbed.
	 */
	public Bundle getAnalyticsParams() {
		Bundle bundle = (Bundle) value;
		Bundle params = new Bundle(bundle);
		for (String key : bundle.keySet()) {
			if (!key.startsWith("google.c.a.") && !key.equals("from")) {
				params.remove(key);
			}
		}
		return params;
	}

	/**
	 * Walks back-to-back ID3 tags at the start of the input and decodes only the first one.
	 * Afterwards the peek position is reset and advanced past all of them. For example, two tags
	 * with size fields 100 and 50 give 110 + 60 = 170 bytes.
	 */
	public Metadata parseId3Tag(final ExtractorInput source, final Id3Decoder.FramePredicate id3FramePredicate)
			throws IOException {
		final ParsableByteArray scratch = (ParsableByteArray) value;
		Metadata metadata = null;
		int peekedBytes = 0;
		while (true) {
			try {
				source.peekFully(scratch.getData(), 0, Id3Decoder.ID3_HEADER_LENGTH, false);
			} catch (EOFException ex) {
				break;
			}
			scratch.setPosition(0);
			if (scratch.readUnsignedInt24() != Id3Decoder.ID3_TAG) {
				break;
			}
			// Skips the 2 version bytes and the flags byte, which leaves the 4-byte sync-safe
			// size.
			scratch.skipBytes(3);
			int frameSize = scratch.readSynchSafeInt();
			// The size field excludes the 10-byte header, so the header is added back.
			int tagLength = frameSize + Id3Decoder.ID3_HEADER_LENGTH;
			if (metadata == null) {
				final byte[] array = new byte[tagLength];
				System.arraycopy(scratch.getData(), 0, array, 0, Id3Decoder.ID3_HEADER_LENGTH);
				source.peekFully(array, Id3Decoder.ID3_HEADER_LENGTH, frameSize, false);
				metadata = new Id3Decoder(id3FramePredicate).decode(array, tagLength);
			} else {
				source.advancePeekPosition(frameSize, false);
			}
			peekedBytes += tagLength;
		}
		// Resets before advancing, so the peek position ends exactly after the last tag seen.
		source.resetPeekPosition();
		source.advancePeekPosition(peekedBytes, false);

		return metadata;
	}

	public void requestPermission() {
		((InputContentInfo) this.value).requestPermission();
	}

	public void applyThemeOverlay(final Resources.Theme theme, final TypedValue typedValue) {
		if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
			final int resourceId = typedValue.resourceId;
			if (resourceId != 0) {
				((Activity) this.value).setTheme(resourceId);
			}
		}
	}

	public void logMessage(final int level, final String message, final List args, final boolean fromService, final boolean monitored) {
		int mapped = LogLevelSwitch.levels[Ordinals.of(level)];
		LoggingComponent service = (MeasurementService) this.value;
		LogChannel channel;
		// Levels 2 and 3 split into error and warning channels. `fromService` takes precedence
		// over `monitored`.
		switch (mapped) {
			case 1:
				channel = service.getLogger().verbose;
				break;
			case 2:
				if (fromService) {
					channel = service.getLogger().serviceError;
					break;
				}
				if (!monitored) {
					channel = service.getLogger().error;
					break;
				}
				channel = service.getLogger().monitoredError;
				break;
			case 3:
				if (fromService) {
					channel = service.getLogger().serviceWarning;
					break;
				}
				if (!monitored) {
					channel = service.getLogger().warning;
					break;
				}
				channel = service.getLogger().monitoredWarning;
				break;
			case 4:
				channel = service.getLogger().info;
				break;
			default:
				channel = service.getLogger().debug;
				break;
		}
		// Only 1 to 3 arguments are passed through. An empty list or more than 3 arguments logs
		// the bare message. The 1- and 2-argument channel calls take the message last.
		switch (args.size()) {
			default:
				channel.logText(message);
				break;
			case 3:
				channel.logThreeArgs(message, args.get(0), args.get(1), args.get(2));
				break;
			case 2:
				channel.logTwoArgs(
						args.get(0),
						args.get(1),
						message);
				break;
			case 1:
				channel.logOneArg(
						args.get(0),
						message);
				break;
		}
	}

	public void setStatusFromCode(ConsentType type, final int code) {
		EnumMap<ConsentType, ConsentSource> enumMap = (EnumMap<ConsentType, ConsentSource>) value;
		ConsentSource source = ConsentSource.UNSET;
		// Codes 0 and -20 both map to API. Any unlisted code stores UNSET, replacing an earlier
		// entry for that type.
		switch (code) {
			case 0:
				source = ConsentSource.API;
				break;
			case -10:
				source = ConsentSource.MANIFEST;
				break;
			case -20:
				source = ConsentSource.API;
				break;
			case -30:
				source = ConsentSource.TCF;
				break;
			case 30:
				source = ConsentSource.INITIALIZATION;
				break;
		}
		enumMap.put(type, source);
	}

	public void setStatus(ConsentType type, ConsentSource source) {
		((EnumMap<ConsentType, ConsentSource>) value).put(type, source);
	}

	public String getFirstItemToken() {
		return ((PurchaseItem) ((com.google.android.gms.internal.play_billing.B_2) value).get(0)).getToken();
	}

	@Override
	public int getNextEventTimeIndex(final long timeUs) {
		// Negative times report 0; every other time reports C.INDEX_UNSET.
		if (timeUs < 0L) {
			return 0;
		}
		return C.INDEX_UNSET;
	}

	@Override
	public int getEventTimeCount() {
		return 1;
	}

	/**
	 * Migrations are indexed by start version, then by end version in sorted order. A repeated
	 * start/end pair replaces the earlier migration and logs a warning.
	 */
	public void addMigrations(Migration... migrations) {
		Intrinsics.checkNotNullParameter(migrations, "migrations");
		for (int length = migrations.length, i = 0; i < length; ++i) {
			final Migration migration = migrations[i];

			final int startVersion = migration.startVersion;
			final int endVersion = migration.endVersion;
			final LinkedHashMap migrationsByStart = (LinkedHashMap) this.value;
			Object targets;
			if ((targets = migrationsByStart.get(startVersion)) == null) {
				targets = new TreeMap();
				migrationsByStart.put(startVersion, targets);
			}
			final TreeMap targetMap = (TreeMap) targets;
			if (targetMap.containsKey(endVersion)) {
				Log.w("ROOM", "Overriding migration " + targetMap.get(endVersion) + " with " + migration);
			}
			targetMap.put(endVersion, migration);
		}
	}

	/**
	 * Recursive parser. Each section tag recurses with its name, and the recursion returns at the
	 * matching close tag. Only the top-level call (tag null) runs to end of input. `currentLine`
	 * is shared across all levels.
	 */
	public CompiledTemplate parseTemplate(
			Reader reader,
			final String tag,
			final AtomicInteger currentLine,
			final String file,
			String startMark,
			String endMark,
			boolean startOfLine) {
		final TemplateFactory factory = (TemplateFactory) this.value;
		// The tag scanning below relies on mark/reset, so unmarkable readers are wrapped.
		if (!reader.markSupported()) {
			reader = new BufferedReader(reader);
		}

		try {
			final int startLine = currentLine.get();
			factory.getClass();
			final TemplateBuilder builder = new TemplateBuilder(factory);
			final LinkedList chunks = builder.chunks;
			// A nonzero line means this call parses a section body. The rest of the opening tag's
			// line is then dropped if it holds only whitespace.
			boolean iterable = currentLine.get() != 0;
			currentLine.compareAndSet(0, 1);
			StringBuilder text = new StringBuilder();
			int position = 0;
			boolean sawCarriageReturn = false;
			boolean onlyWhitespace = true;
			try {
				while (true) {
					int read = reader.read();
					if (read == -1) {
						break;
					}
					int next = position + 1;
					// A CR is held back and written only together with a following LF. A CR
					// followed by anything else is not emitted.
					if (read == '\r') {
						position = next;
						sawCarriageReturn = true;
						continue;
					}
					if (read == '\n') {
						currentLine.incrementAndGet();
						// The newline is dropped when it ends a whitespace-only remainder right
						// after a section's opening tag.
						if (!iterable || !onlyWhitespace) {
							if (sawCarriageReturn) {
								text.append("\r");
							}
							text.append("\n");
						}
						text = flushText(builder, text, file, currentLine.intValue(), startOfLine);
						position = 0;
						startOfLine = true;
						iterable = false;
						onlyWhitespace = true;
						continue;
					}

					boolean tagStart = false;
					// Only the first two characters of the start mark are compared. A first
					// character without its second is pushed back and kept as text.
					if (read == startMark.charAt(0)) {
						reader.mark(1);
						tagStart = startMark.length() == 1 || reader.read() == startMark.charAt(1);
						if (!tagStart) {
							reader.reset();
						}
					}
					if (!tagStart) {
						onlyWhitespace = onlyWhitespace && (read == ' ' || read == '\t' || read == '\r');
						text.append((char) read);
						position = next;
						sawCarriageReturn = false;
						continue;
					}

					final StringBuilder tagText = new StringBuilder();
					reader.mark(1);
					int first = reader.read();
					position += 2;
					// "=" opens a delimiter change; the closing "=" is skipped
					boolean changingDelimiters = first == '=';
					if (!changingDelimiters) {
						reader.reset();
					} else {
						tagText.append((char) first);
						next = position;
					}
					int c;
					while (true) {
						c = reader.read();
						if (c == -1) {
							break;
						}
						int after = next + 1;
						reader.mark(1);
						if (changingDelimiters) {
							if (c == '=') {
								changingDelimiters = false;
							} else {
								tagText.append((char) c);
							}
							next = after;
							continue;
						}
						if (c != endMark.charAt(0)) {
							next = after;
							tagText.append((char) c);
							continue;
						}
						// Only the first two characters of the end mark are compared. A first
						// character without the second stays part of the tag text.
						if (endMark.length() <= 1) {
							next = after;
						} else {
							if (reader.read() != endMark.charAt(1)) {
								reader.reset();
								tagText.append((char) c);
								continue;
							}
							next += 2;
						}
						break;
					}

					String content = tagText.toString();
					// An empty tag such as "{{}}" is rejected.
					if (content.length() == 0) {
						throw new TemplateError(new TagContext(startMark, endMark, file, currentLine.get(), startOfLine), "Empty mustache");
					}
					char type = content.charAt(0);
					String name = content.substring(1).trim();
					switch (type) {
						case '#':
						case '$':
						case '<':
						case '?':
						case '^': {
							// A section is standalone only if its tag opens a line that holds
							// nothing but whitespace before it.
							boolean sectionStart = startOfLine & onlyWhitespace;
							int sectionLine = currentLine.get();
							CompiledTemplate section = parseTemplate(reader, name, currentLine, file, startMark, endMark, sectionStart);
							int lines = currentLine.get() - sectionLine;
							// Text is flushed unless the section was standalone and spanned lines.
							// In that case the pending indentation is discarded.
							if (!onlyWhitespace || lines == 0) {
								flushText(builder, text, file, currentLine.intValue(), startOfLine);
							}
							text = new StringBuilder();
							TagContext context = new TagContext(startMark, endMark, file, sectionLine, sectionStart);
							switch (type) {
								case '#':
									chunks.add(new LoopBlock(context, builder.factory, section, name, "#"));
									break;
								case '$':
									chunks.add(new NameBlock(context, builder.factory, section, name, "$"));
									break;
								case '<':
									chunks.add(new ExtendBlock(context, builder.factory, section, name));
									break;
								case '?':
									chunks.add(new CheckBlock(context, builder.factory, section, name, "$"));
									break;
								default:
									chunks.add(new InvertedBlock(context, builder.factory, section, name, "^"));
									break;
							}
							iterable = lines != 0;
							break;
						}
						case '/': {
							if (!startOfLine || !onlyWhitespace) {
								flushText(builder, text, file, currentLine.intValue(), startOfLine);
							}
							if (!name.equals(tag)) {
								throw new TemplateError(
										new TagContext(startMark, endMark, file, currentLine.get(), startOfLine),
										"Mismatched start/end tags: " + tag + " != " + name + " in " + file + ":" + currentLine);
							}
							// The close tag ends this level. The caller resumes reading right
							// after it.
							return builder.build(new TagContext(startMark, endMark, file, 0, startOfLine));
						}
						case '!': {
							TagContext context = new TagContext(startMark, endMark, file, currentLine.get(), startOfLine);
							chunks.add(new CommentChunk(context, builder.factory, null, name, "!"));
							text = flushText(builder, text, file, currentLine.intValue(), startOfLine);
							break;
						}
						case '{': {
							text = flushText(builder, text, file, currentLine.intValue(), startOfLine);
							// With custom delimiters the closing '}' arrives inside the name and
							// is cut off. With "}}" a third '}' must follow directly.
							if (endMark.charAt(1) != '}') {
								name = name.substring(0, name.length() - 1);
							} else if (reader.read() != '}') {
								throw new TemplateError(
										new TagContext(startMark, endMark, file, currentLine.get(), startOfLine),
										"Improperly closed variable: " + name + " in " + file + ":" + currentLine + "@" + (next + 1));
							}
							TagContext context = new TagContext(startMark, endMark, file, currentLine.get(), false);
							chunks.add(new VariableChunk(context, builder.factory, name, false));
							break;
						}
						case '&': {
							text = flushText(builder, text, file, currentLine.intValue(), startOfLine);
							TagContext context = new TagContext(startMark, endMark, file, currentLine.get(), false);
							chunks.add(new VariableChunk(context, builder.factory, name, false));
							break;
						}
						case '%': {
							text = flushText(builder, text, file, currentLine.intValue(), startOfLine);
							int indexOf = name.indexOf(" ");
							if (indexOf != -1) {
								String pragma = name.substring(0, indexOf);
								name.substring(indexOf + 1);
								name = pragma;
							}
							currentLine.get();
							if (builder.pragmas.get(name.toLowerCase()) == null) {
								TemplateBuilder.LOGGER.warning("Unimplemented pragma: ".concat(name));
							} else {
								chunks.add(new Chunk());
							}
							break;
						}
						// The closing '=' was already skipped, so "{{=<% %>=}}" yields "<% %>".
						// Exactly two marks are required. The new marks last until this level
						// returns, and the caller keeps its own.
						case '=': {
							text = flushText(builder, text, file, currentLine.intValue(), startOfLine);
							String delimiters = content.substring(1).trim();
							String[] split = delimiters.split("\\s+");
							if (split.length != 2) {
								throw new TemplateError(
										new TagContext(startMark, endMark, file, currentLine.get(), startOfLine),
										"Invalid delimiter string: " + delimiters);
							}
							startMark = split[0];
							endMark = split[1];
							break;
						}
						case '>': {
							text = flushText(builder, text, file, currentLine.intValue(), startOfLine);
							startOfLine &= onlyWhitespace;
							// Partials are always given the default "{{ }}" marks, whatever marks
							// are active here.
							TagContext context = new TagContext("{{", "}}", file, currentLine.get(), startOfLine);
							chunks.add(new PartialChunk(context, builder.factory, null, ">", name));
							break;
						}
						default: {
							if (c == -1) {
								throw new TemplateError(
										new TagContext(startMark, endMark, file, currentLine.get(), startOfLine),
										"Improperly closed variable");
							}
							text = flushText(builder, text, file, currentLine.intValue(), startOfLine);
							TagContext context = new TagContext(startMark, endMark, file, currentLine.get(), false);
							chunks.add(new VariableChunk(context, builder.factory, content.trim(), true));
							break;
						}
					}
					position = next;
					sawCarriageReturn = false;
					startOfLine = false;
				}

				flushText(builder, text, file, currentLine.intValue(), startOfLine);
				// Reaching end of input inside a section is an error reported at the section's
				// start line.
				if (tag != null) {
					throw new TemplateError(
							new TagContext(startMark, endMark, file, startLine, startOfLine),
							"Failed to close '" + tag + "' tag");
				}
				reader.close();
			} catch (IOException e) {
				throw new TemplateError(new TagContext(startMark, endMark, file, currentLine.get(), startOfLine), "Failed to read");
			}
			currentLine.get();
			// END is appended only by the level that reaches end of input, which is the top level
			// on success.
			chunks.add(TemplateBuilder.END);
			return builder.build(new TagContext(startMark, endMark, file, 0, startOfLine));
		} catch (TemplateError e) {
			try {
				reader.close();
			} catch (IOException ignored) {
			}
			throw e;
		}
	}

	/**
	 * Lookup order is the context class loader, then ClasspathSource's loader (only when the first
	 * found nothing), then a file under the working directory, then the string as a URI.
	 * Directories never count as templates.
	 */
	public CompiledTemplate loadTemplate(final String name) {
		ResolverChain resolvers = ((TemplateFactory) value).resolvers;
		((ClasspathSource) resolvers.classpath).getClass();
		final ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
		final String path = URI.create(name).normalize().getPath();

		BufferedReader reader = null;

		URL resource = contextClassLoader.getResource(path);
		boolean isDirectory = false;
		if (resource != null) {
			if (resource.getProtocol().equals("jar")) {
				// A jar entry cannot be checked with File, so a trailing-slash lookup is used to
				// detect directories.
				isDirectory = path.endsWith("/") || contextClassLoader.getResource(path.concat("/")) != null;
			} else {
				isDirectory = resource.getProtocol().equals("file") && new File(resource.getPath()).isDirectory();
			}
		} else {
			resource = ClasspathSource.class.getClassLoader().getResource(path);
		}

		if (!isDirectory && resource != null) {
			try {
				reader = new BufferedReader(new InputStreamReader(resource.openStream(), StandardCharsets.UTF_8));
			} catch (IOException ex) {
				reader = null;
			}
		}

		Reader templateReader = reader;
		if (reader == null) {
			((FileSystemResolver) resolvers.files).getClass();

			FileInputStream fileInputStream = null;

			final File file = new File(name);
			if (file.exists() && file.isFile()) {
				try {
					final File root = new File("").getCanonicalFile();
					File parentFile = file.getCanonicalFile();
					// Walks up the parents until the working directory is found. A file outside it
					// is rejected instead of opened.
					do {
						parentFile = parentFile.getParentFile();
					} while (parentFile != null && !parentFile.equals(root));
					if (parentFile == null) {
						throw new TemplateError("File not under root: " + root.getAbsolutePath());
					}
					fileInputStream = new FileInputStream(file);
				} catch (IOException ex) {
					throw new TemplateError("Found file, could not open: " + file, ex);
				}
			}
			if (fileInputStream != null) {
				templateReader = new BufferedReader(new InputStreamReader(fileInputStream, StandardCharsets.UTF_8));
			} else {
				((UriSource) resolvers.uris).getClass();
				try {
					InputStream stream = new URI(name).toURL().openStream();
					templateReader = new InputStreamReader(stream, "UTF-8");
				} catch (Exception ex) {
					templateReader = null;
				}
			}
		}

		if (templateReader == null) {
			throw new TemplateMissingError("Template " + name + " not found");
		}

		return parseTemplate(
				templateReader,
				null,
				new AtomicInteger(0),
				name,
				"{{",
				"}}",
				true);
	}

	@Override
	public String toString() {
		switch (kind) {
			case 9: {
				return "ContentInfoCompat{" + value + "}";
			}
			case 14: {
				// Output is "1" followed by one code per ConsentType, in enum order. Missing
				// entries print as UNSET.
				StringBuilder sb = new StringBuilder("1");
				for (final ConsentType type : ConsentType.values()) {
					ConsentSource source = (ConsentSource) ((EnumMap) value).get(type);
					if (source == null) {
						source = ConsentSource.UNSET;
					}
					sb.append(source.code);
				}
				return sb.toString();
			}
			default: {
				return super.toString();
			}
		}
	}

	public boolean getBoolean(final String key) {
		final String stringValue = getStringValue(key);
		// True for "1" or any casing of "true". A missing key gives false.
		return "1".equals(stringValue) || Boolean.parseBoolean(stringValue);
	}

	public Integer getInteger(final String key) {
		final String stringValue = getStringValue(key);
		// A missing or empty value gives null. An unparsable value is logged and also gives null.
		if (!TextUtils.isEmpty(stringValue)) {
			try {
				return Integer.parseInt(stringValue);
			} catch (NumberFormatException ex) {
				Log.w("NotificationParams", "Couldn't parse value of " + shortKey(key) + "(" + stringValue + ") into an int");
			}
		}
		return null;
	}

	public JSONArray getJsonArray(final String key) {
		final String stringValue = getStringValue(key);
		if (!TextUtils.isEmpty(stringValue)) {
			try {
				return new JSONArray(stringValue);
			} catch (JSONException ex) {
				Log.w("NotificationParams", "Malformed JSON for key " + shortKey(key) + ": " + stringValue + ", falling back to default");
			}
		}
		return null;
	}

	/**
	 * A direct value wins. Otherwise the "_loc_key" string resource is looked up and formatted
	 * with the "_loc_args" JSON array, so "gcm.n.title" reads "gcm.n.title_loc_key". A missing
	 * resource or a format failure gives null.
	 */
	public String getLocalizedString(final Resources resources, final String packageName, final String key) {
		final String stringValue = this.getStringValue(key);
		if (!TextUtils.isEmpty(stringValue)) {
			return stringValue;
		}
		final String locKey = this.getStringValue(key.concat("_loc_key"));
		String result = null;
		if (!TextUtils.isEmpty(locKey)) {
			final int identifier = resources.getIdentifier(locKey, "string", packageName);
			if (identifier == 0) {
				Log.w("NotificationParams", shortKey(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
			} else {
				final JSONArray jsonArray = this.getJsonArray(key.concat("_loc_args"));
				String[] array;
				if (jsonArray == null) {
					array = null;
				} else {
					int length = jsonArray.length();
					array = new String[length];
					for (int i = 0; i < length; ++i) {
						array[i] = jsonArray.optString(i);
					}
				}
				if (array == null) {
					result = resources.getString(identifier);
				} else {
					try {
						result = resources.getString(identifier, array);
					} catch (MissingFormatArgumentException ex) {
						Log.w("NotificationParams", "Missing format argument for " + shortKey(key) + ": " + Arrays.toString(array) + " Default value will be used.", ex);
					}
				}
			}
		}
		return result;
	}

	public String getStringValue(String key) {
		Bundle bundle = (Bundle) value;
		// Falls back to the long prefix only when the short key is absent, so "gcm.n.body" may be
		// read as "gcm.notification.body".
		if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
			String longKey = key.startsWith("gcm.n.") ? key.replace("gcm.n.", "gcm.notification.") : key;
			if (bundle.containsKey(longKey)) {
				key = longKey;
			}
		}

		return bundle.getString(key);
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
	}

	public void applyActivityTheme() {
		TypedValue outValue = new TypedValue();

		final Activity activity = (Activity) this.value;
		Resources.Theme theme = activity.getTheme();

		// The result of this lookup is overwritten by the next resolve into the same TypedValue.
		theme.resolveAttribute(R.attr.windowSplashScreenBackground, outValue, true);

		if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, outValue, true)) {
			ContextCompat.getDrawable(activity, outValue.resourceId);
		}

		theme.resolveAttribute(
				R.attr.splashScreenIconSize,
				outValue,
				true);

		// applyThemeOverlay resolves its own attribute into `outValue`, so the lookup just above
		// is not what it reads.
		applyThemeOverlay(theme, outValue);
	}

	@Override
	public void onSuccess(Object obj) {
		((TaskHandle) ((TaggedValue) value).value).listener.onDone();
	}

	@Override
	public void onDialogResult(Object obj) {
		ActivityOutcome outcome = (ActivityOutcome) obj;

		ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) value;
		proxyBillingActivityV2.getClass();
		Intent intent = outcome.data;
		int responseCode = p0_2.c(intent, "ProxyBillingActivityV2").a;
		ResultReceiver resultReceiver = proxyBillingActivityV2.d;
		// The billing response code reaches the receiver before the activity finishes. The
		// activity finishes on every path.
		if (resultReceiver != null) {
			resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
		}
		int resultCode = outcome.resultCode;
		// Logs unless the dialog returned RESULT_OK (-1) and billing reported 0.
		if (resultCode != -1 || responseCode != 0) {
			p0_2.f("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
		}
		proxyBillingActivityV2.finish();
	}

	@Override
	public int getSource() {
		return ((ContentInfo) value).getSource();
	}

	@Override
	public ContentInfo getContentInfo() {
		return (ContentInfo) value;
	}

	@Override
	public ClipData getClip() {
		return ((ContentInfo) value).getClip();
	}

	@Override
	public int getFlags() {
		return ((ContentInfo) value).getFlags();
	}

	@Override
	public List getCues(long timeUs) {
		// Negative times get an empty list.
		return timeUs >= 0L ? (List) value : Collections.emptyList();
	}

	@Override
	public long getEventTime(int index) {
		// This timeline has a single event, at index 0.
		Assertions.checkArgument(index == 0);
		return 0L;
	}

	@Override
	public void onFrameDropped() {
		((VideoRenderer) value).updateDroppedCounters(0, 1);
	}

	@Override
	public Object convert(Object obj) throws IOException {
		ResponseBody content = (ResponseBody) obj;
		// A null converted value becomes an empty Optional.
		return Optional.ofNullable(((Converter) value).convert(content));
	}

	@Override
	public void onAttachFailed(Object obj) {
		throw null;
	}

	@Override
	public void onDetachFailed(Object obj) {
		throw null;
	}

	@Override
	public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {

		switch (kind) {
			case 11: {
				// The pager branch always reports the touch as handled, even when input is
				// disabled and the page does not move.
				int targetItem = ((PagerView) view).getCurrentItem() + 1;
				PagerView viewPager = (PagerView) ((PageAwareAccessibilityProvider) value).viewPager;
				if (viewPager.inputEnabled) {
					viewPager.setItem(targetItem, true);
				}

				return true;
			}
			default: {
				DrawerLayout drawer = (DrawerLayout) value;
				drawer.getClass();
				boolean isDrawer = drawer.isDrawerOpen(view);
				boolean closed = false;
				if (isDrawer && drawer.getDrawerLockMode(view) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
					drawer.closeDrawer(view);
					closed = true;
				}
				// The drawer branch returns true only when it acted on a drawer view.
				return closed;
			}
		}

	}

	@Override
	public void onFirstFrameRendered() {
		VideoRenderer renderer = (VideoRenderer) value;
		Assertions.checkStateNotNull(renderer.surface);
		Surface surface = renderer.surface;
		io.sentry.internal.debugmeta.c_2 dispatcher = renderer.eventDispatcher;
		Handler handler = (Handler) dispatcher.handler;
		// The first-frame event carries the time taken here and is posted only when the dispatcher
		// has a handler. The rendered flag is set either way.
		if (handler != null) {
			long elapsedRealtime = SystemClock.elapsedRealtime();
			handler.post(new FirstFrameTask(dispatcher, surface, elapsedRealtime));
		}
		renderer.firstFrameRendered = true;
	}

	@Override
	public void onResponse(Call call, Response response) {
		Intrinsics.checkNotNullParameter(call, "call");

		boolean isSuccessful = response.isSuccessful();
		Continuation continuation = (Continuation) value;
		// An unsuccessful response resumes with an HttpException failure instead of its body.
		if (isSuccessful) {
			continuation.resumeWith(response.body());
		} else {
			continuation.resumeWith(ResultKt.createFailure(new HttpException(response)));
		}
	}

	@Override
	public void onFailure(Call call, Throwable th) {
		Intrinsics.checkNotNullParameter(call, "call");

		Object failure = ResultKt.createFailure(th);
		((Continuation) value).resumeWith(failure);
	}
}
