package vehiclehistory

/** The view model of the fragment-hosted vehicle history screen. */
interface VehicleHistoryViewModel
