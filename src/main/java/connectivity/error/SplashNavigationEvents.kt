package connectivity.error

import splashmodel.SplashNavigationEvent

/** The splash screen's navigation events, under the names the user role check sends them by. */
typealias NavigateNextEvent = SplashNavigationEvent.ToDashboard

typealias NavigateToHomeEvent = SplashNavigationEvent.ToNoVehicle

typealias NavigateToProductivityEvent = SplashNavigationEvent.ToProductivity

typealias NavigateToVehicleDetailsEvent = SplashNavigationEvent.ToVehicleDetails
