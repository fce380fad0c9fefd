package network;

import com.datadog.android.api.context.NetworkInfo;
import com.google.gson.JsonObject;

/**
 * Reads stored network info back from its JSON form.
 */
public final class NetworkInfoJson {

    private NetworkInfoJson() {
    }

    public static NetworkInfo fromJsonObject(JsonObject jsonObject) {
        return NetworkInfo.fromJsonObject(jsonObject);
    }
}
