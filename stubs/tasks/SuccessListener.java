/* Stand-in for the Play services task OnSuccessListener. */
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
