/*
 * Bundles a user-setting use case and a resource provider into one injectable holder.
 */
package app.vehiclehealth.ui

import app.browse.vehicles.ResourceProvider
import javax.inject.Inject
import settings.mapping.UserSettingUseCase

class GdprSettingsDependencies @Inject constructor(
    val userSettingUseCase: UserSettingUseCase,
    val resourceProvider: ResourceProvider
)
