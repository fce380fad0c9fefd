package app.tracking;

import com.datadog.android.core.configuration.HostsSanitizer;
import java.util.List;

/**
 * Checks first-party host names before they are used for request tracing: each entry must be a
 * host name or an IP address; a URL is reduced to its host with a warning, and anything else is
 * dropped with an error.
 */
public class UriParser {

    public static List<String> sanitizeHosts(String feature, List<String> hosts) {
        return new HostsSanitizer().sanitizeHosts(hosts, feature);
    }
}
