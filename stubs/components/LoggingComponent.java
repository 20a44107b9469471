/* Stand-in for Google measurement's component base: it has a logger. */
package components;

import measurement.Logger;

public interface LoggingComponent {
    Logger getLogger();
}
