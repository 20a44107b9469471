/* Stand-in for media3's Format: the format of a media stream, here only handed on. */
package media;

public final class MediaFormat {
}
