/*
 * Stand-in for media3's DefaultExtractorInput, over bytes in memory: reads ahead ("peeks") from the peek position
 * without consuming. Reading past the end throws EOFException (wrapped where the caller takes no checked exception).
 */
package extract;

import java.io.EOFException;
import java.io.UncheckedIOException;

public class PeekableInput {
    private final byte[] data;
    public int peekPosition;

    public PeekableInput(byte[] data) {
        this.data = data;
    }

    public boolean peekFully(Object target, int offset, int length, boolean allowEndOfInput) throws EOFException {
        if (!advance(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(data, peekPosition - length, target, offset, length);
        return true;
    }

    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        try {
            return peekFully((Object) target, offset, length, allowEndOfInput);
        } catch (EOFException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean advancePeek(int length, boolean allowEndOfInput) {
        try {
            return advance(length, allowEndOfInput);
        } catch (EOFException e) {
            throw new UncheckedIOException(e);
        }
    }

    private boolean advance(int length, boolean allowEndOfInput) throws EOFException {
        if (peekPosition + length > data.length) {
            if (allowEndOfInput && peekPosition == data.length) {
                return false;
            }
            throw new EOFException();
        }
        peekPosition += length;
        return true;
    }
}
