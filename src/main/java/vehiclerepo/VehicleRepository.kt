package vehiclerepo

/** The vehicle repository under the name the logbook view model imports. */
typealias VehicleRepository = app.vehicle.data.RepositoryGateway

typealias VehicleRepositoryImpl = app.vehicle.data.VehicleRepositoryImpl
