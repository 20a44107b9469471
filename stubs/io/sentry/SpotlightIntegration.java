/* Stand-in for Sentry's SpotlightIntegration: the fields and connection helpers its envelope sender uses. */
package io.sentry;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class SpotlightIntegration {
    public SentryOptions options;
    public ILogger logger;

    public SpotlightIntegration(SentryOptions options) {
        this.options = options;
        this.logger = options.getLogger();
    }

    /** Opens a POST connection for one gzip-compressed envelope. */
    public static HttpURLConnection createConnection(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(1000);
        connection.setReadTimeout(1000);
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/x-sentry-envelope");
        connection.setRequestProperty("Connection", "close");
        return connection;
    }

    /** Drains and closes the response, then disconnects. */
    public static void closeAndDisconnect(HttpURLConnection connection) {
        try (InputStream in = connection.getInputStream()) {
            while (in.read() != -1) {
            }
        } catch (IOException ignored) {
            // No body to drain.
        } finally {
            connection.disconnect();
        }
    }
}
