/*
 * Shared network state created once per class load: one OkHttpClient, an insertion-ordered map,
 * and a scheduled executor with four core threads.
 */
package app.config2;

import java.util.LinkedHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import okhttp3.OkHttpClient;

public abstract class NetworkConfig {
    public static final OkHttpClient client;
    public static final LinkedHashMap cache = new LinkedHashMap();
    public static final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(4, new AddIssuesContinuation());

    static {
        client = new OkHttpClient();
    }
}
