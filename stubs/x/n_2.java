/* Stand-in for ConstraintSet under its shrunk name: hands on to the real ConstraintSet. */
package x;

import androidx.constraintlayout.widget.ConstraintSet;

public class n_2 extends ConstraintSet {
}
