/*
 * Implements ExistingIssueMapper by holding a VehicleUrls as addVehicleIdToImagesMapper, next to a
 * resource provider.
 */
package app.vehicle.images

import app.resources4.ResourceProvider
import app.vehicle4.VehicleUrls
import issuemapper.ExistingIssueMapper

class VehicleImagesProvider(
    val resourceProvider: ResourceProvider,
    override val addVehicleIdToImagesMapper: VehicleUrls
) : ExistingIssueMapper
