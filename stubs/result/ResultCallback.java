/* Stand-in for androidx's ActivityResultCallback. */
package result;

public interface ResultCallback {
    void onDialogResult(Object result);
}
