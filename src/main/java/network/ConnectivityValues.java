package network;

import com.datadog.android.api.context.NetworkInfo;

/**
 * The JSON values of the SDK's connectivity kinds, as the SDK itself writes them.
 */
public final class ConnectivityValues {

    private ConnectivityValues() {
    }

    public static String jsonValue(NetworkInfo.Connectivity connectivity) {
        return connectivity.toJson$dd_sdk_android_core_release().getAsString();
    }
}
