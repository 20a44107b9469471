/* Stand-in for media3's AudioSink.AudioTrackConfig: the configuration of an audio output, here only handed on. */
package output;

public final class OutputConfig {
}
