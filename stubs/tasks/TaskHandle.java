/* Stand-in for a Play services task completion handle: the listener told when the task is done. */
package tasks;

public class TaskHandle {
    public final Listener listener;

    public TaskHandle(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onDone();
    }
}
