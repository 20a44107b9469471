/* Stand-in for androidx.core's FileProvider under its shrunk name: hands on to androidx.core.content.FileProvider. */
package C;

import androidx.core.content.FileProvider;

public class j_2 extends FileProvider {
}
