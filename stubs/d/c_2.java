/*
 * Stand-in for androidx.activity's ActivityResultLauncher<Intent> under its shrunk name: wraps the launcher
 * that an activity registered, so that one object serves where either type is asked for.
 */
package d;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public class c_2 extends ActivityResultLauncher<Intent> {
    private final ActivityResultLauncher<Intent> launcher;

    public c_2(ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
    }

    /** launch */
    public final void a(Intent input, ActivityOptionsCompat options) {
        launch(input, options);
    }

    @Override
    public void launch(Intent input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        launcher.unregister();
    }

    @Override
    public ActivityResultContract<Intent, ?> getContract() {
        return launcher.getContract();
    }
}
