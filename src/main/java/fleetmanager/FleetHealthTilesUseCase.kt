package fleetmanager

/**
 * The fleet health tiles of the overview; the view model builds the tiles from the health status
 * it loads.
 */
class FleetHealthTilesUseCase
