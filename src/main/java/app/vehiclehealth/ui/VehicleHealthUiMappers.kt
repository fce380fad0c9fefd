/*
 * Injectable holder of three item mappers, all of type VehicleHealthItemMapper, offered together
 * as a VehicleHealthItemsProvider.
 */
package app.vehiclehealth.ui

import app.messages.mapping.VehicleHealthItemMapper
import javax.inject.Inject

internal class VehicleHealthUiMappers @Inject constructor(
    internal val pelsaVoUiMapper: VehicleHealthItemMapper,
    internal val jalreRelUiMapper: VehicleHealthItemMapper,
    internal val mimeDexUiMapper: VehicleHealthItemMapper
) : VehicleHealthItemsProvider
