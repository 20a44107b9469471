/* Stand-in for media3's PlayerMessage: a message for a target, whether it was canceled, and whether it has been processed. */
package playback;

public final class PlayerMessage {
    /** Handles the messages sent to it. */
    public interface Target {
        void handleMessage(int type, Object payload) throws PlaybackException;
    }

    public final Target target;
    public final int type;
    public final Object payload;
    public boolean isDelivered;
    public boolean isProcessed;
    private boolean isCanceled;

    public PlayerMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    /** Marks the message processed and wakes whoever waits for it. */
    public synchronized void markAsProcessed(boolean isDelivered) {
        this.isDelivered |= isDelivered;
        this.isProcessed = true;
        notifyAll();
    }

    /** Cancels the message: it is not delivered, and whoever waits for it is woken. */
    public synchronized PlayerMessage cancel() {
        isCanceled = true;
        markAsProcessed(false);
        return this;
    }

    public synchronized boolean isCanceled() {
        return isCanceled;
    }
}
