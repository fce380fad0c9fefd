/*
 * Mutable holder of per-request settings with only public fields, so each starts as null, false or
 * zero until assigned.
 */
package app.config2;

import java.util.Map;

public final class RequestConfig {
    public Variant account;
    public Map headers;
    public boolean retryable;
    public Region region;
    public long timestamp;
    public String locale;
    public boolean offline;
    public String endpoint;
    public StorageLocation source;
    public boolean verbose;
    public boolean secure;
    public boolean enabled;
    public boolean cacheable;
    public String deviceId;
    public String token;
}
