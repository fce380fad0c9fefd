/*
 * Wraps an AmplitudeExperiments instance, exposed unchanged as a read-only property.
 */
package fleet

import app.experiments.AmplitudeExperiments

internal class FleetCachePreferencesHolder(val fleetManagerCachePreferences: AmplitudeExperiments)
