/* Stand-in for androidx.activity's ActivityResult under its shrunk name: holds the real result's code and data. */
package d;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class a_2 {
    private final ActivityResult result;

    public a_2(ActivityResult result) {
        this.result = result;
    }

    public int getResultCode() {
        return result.getResultCode();
    }

    public Intent getData() {
        return result.getData();
    }
}
