/* Stand-in for AppCompat's image button under its shrunk name: hands on to androidx.appcompat.widget.AppCompatImageButton. */
package m;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class y_2 extends AppCompatImageButton {
    public y_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
