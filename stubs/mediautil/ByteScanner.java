/* Stand-in for media3's ParsableByteArray under an invented name: hands on to it. */
package mediautil;

import androidx.media3.common.util.ParsableByteArray;

public class ByteScanner {
    private final ParsableByteArray bytes;
    public final Object data;

    public ByteScanner(int size) {
        bytes = new ParsableByteArray(size);
        data = bytes.getData();
    }

    public void setPosition(int position) {
        bytes.setPosition(position);
    }

    public int readUnsigned24() {
        return bytes.readUnsignedInt24();
    }

    public void skip(int count) {
        bytes.skipBytes(count);
    }

    public int readSyncSafeInt() {
        return bytes.readSynchSafeInt();
    }
}
