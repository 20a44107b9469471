/* Stand-in for Room's TransactionExecutor under its shrunk name: only its type is read (the Application reads a static field of it), so it runs nothing. */
package androidx.room;

public class x_2 {
}
