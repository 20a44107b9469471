/* Stand-in for a Play services task's state holder; nothing reads it yet. */
package tasks;

public class TaskState {
}
