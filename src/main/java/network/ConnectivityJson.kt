package network

import com.datadog.android.api.context.NetworkInfo

/** The value that this connectivity has in JSON, for example "network_wifi". */
val NetworkInfo.Connectivity.jsonValue: String
    get() = ConnectivityValues.jsonValue(this)
