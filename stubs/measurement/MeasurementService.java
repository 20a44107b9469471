/* Stand-in for Google measurement's service: a component with its logger. */
package measurement;

import components.LoggingComponent;

public class MeasurementService implements LoggingComponent {
    private final Logger logger = new Logger();

    @Override
    public Logger getLogger() {
        return logger;
    }
}
