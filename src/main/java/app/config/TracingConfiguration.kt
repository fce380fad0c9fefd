/*
 * Holds the endpoint URL, plugin list and span event mapper for tracing, and labels its string
 * form Tracing.
 */
package app.config

import app.notify.NotificationHelper
import com.bumptech.glide.c_2

data class TracingConfiguration(val endpointUrl: String, val plugins: List<Plugin>, val spanEventMapper: NotificationHelper) : c_2() {
    override fun toString(): String =
        "Tracing(endpointUrl=$endpointUrl, plugins=$plugins, spanEventMapper=$spanEventMapper)"
}
