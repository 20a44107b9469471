/* Stand-in for ConstraintLayout.LayoutParams under its shrunk name: hands on to the real ConstraintLayout's params. */
package x;

import androidx.constraintlayout.widget.ConstraintLayout;

public class e_2 extends ConstraintLayout.LayoutParams {
    public e_2(int width, int height) {
        super(width, height);
    }
}
