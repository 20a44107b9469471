/* Stand-in for a media3 source of an int value (such as the current network type). */
package base;

public interface IntSource {
    int get();
}
