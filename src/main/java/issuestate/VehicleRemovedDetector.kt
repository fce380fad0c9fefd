package issuestate

/**
 * Vehicle-removed detector of the fleet issues screen, as its view model takes it; the view model
 * calls nothing on it.
 */
class VehicleRemovedDetector
