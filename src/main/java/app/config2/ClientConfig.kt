package app.config2

import okhttp3.HttpUrl
import okhttp3.OkHttpClient

/**
 * Deployment Configuration
 *
 * @property deploymentKey Deployment key.
 * @property serverUrl Server url.
 * @property httpClient Http client.
 */
public class ClientConfig(
    val deploymentKey: String,
    val serverUrl: HttpUrl,
    val httpClient: OkHttpClient
)
