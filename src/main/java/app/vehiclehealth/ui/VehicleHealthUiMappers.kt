package app.vehiclehealth.ui

import app.messages.mapping.VehicleHealthItemMapper
import javax.inject.Inject

/**
 * All three mappers share one type, so argument order decides each role.
 */
internal class VehicleHealthUiMappers @Inject constructor(
    private val pelsaVoUiMapper: VehicleHealthItemMapper,
    private val jalreRelUiMapper: VehicleHealthItemMapper,
    private val mimeDexUiMapper: VehicleHealthItemMapper
) : VehicleHealthItemsProvider
