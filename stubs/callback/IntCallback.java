/* Stand-in for a media3 listener that takes an int value (such as a network type). */
package callback;

public interface IntCallback {
    void onValue(int value);
}
