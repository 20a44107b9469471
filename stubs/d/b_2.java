/*
 * Stand-in for androidx.activity's ActivityResultCallback under its shrunk name: e(Object) is onActivityResult.
 * The real ActivityResult is final and so cannot be a d.a_2; the result is handed on wrapped in one.
 */
package d;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public interface b_2 extends ActivityResultCallback<Object> {
    void e(Object result);

    @Override
    default void onActivityResult(Object result) {
        e(result instanceof ActivityResult ? new a_2((ActivityResult) result) : result);
    }
}
