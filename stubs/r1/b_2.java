/* Stand-in for the shrunk Application base of TWXReaderApplication (a multidex-style Application): adds nothing to android.app.Application. */
package r1;

import android.app.Application;

public class b_2 extends Application {
}
