/*
 * Attaches two analytics sessions and an identity holder to plugin, builds an
 * IdentityConfiguration from the plugin's AmplitudeConfiguration, and applies it to amplitude,
 * returning true once done.
 */
package analytics.setup

import analytics.AmplitudeClient
import analytics.AmplitudeConfiguration
import android.content.Context
import app.core.MultiTypeHolder
import app.lifecycle.IdentityConfiguration
import app.notify.NotificationHelper

internal suspend fun setupAnalyticsCoroutine(
    plugin: AmplitudeClient,
    amplitude: AmplitudeClient
): Boolean {
    plugin.analyticsSession = NotificationHelper.createAnalyticsSession(amplitude, null)

    // This second session differs from the first only in its name argument.
    plugin.identifyInterceptSession = NotificationHelper.createAnalyticsSession(amplitude,
        "amplitude-identify-intercept")

    // Throws ClassCastException if the configuration is not an AmplitudeConfiguration.
    val identify_plugin = plugin.configuration as AmplitudeConfiguration
    val amplitudeContext = identify_plugin.context;
    // getDir creates the directory if it is missing, and MODE_PRIVATE keeps it private to the app,
    // one directory per instance name.
    val storageFile = amplitudeContext.getDir(
        "amplitude-kotlin-" + identify_plugin.instanceName,
        Context.MODE_PRIVATE
    )
    val providerHolder = identify_plugin.loggerProvider.getLogger(plugin)

    val app_identity = IdentityConfiguration(
        identify_plugin.instanceName,
        identify_plugin.apiKey,
        identify_plugin.identityStorageProvider,
        storageFile,
        providerHolder
    )

    plugin.identityHolder = MultiTypeHolder(app_identity)

    amplitude.applyIdentityConfiguration(app_identity)

    return true
}
