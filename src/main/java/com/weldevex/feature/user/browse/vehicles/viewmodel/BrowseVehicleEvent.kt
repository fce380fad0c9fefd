package com.weldevex.feature.user.browse.vehicles.viewmodel

/** What the browse vehicles screen is told to do once. */
sealed class BrowseVehicleEvent

/** Select a vehicle from the loaded list. */
object SelectVehicleEvent : BrowseVehicleEvent()

/** What the vehicle filter screen is told to do once. */
sealed class MiteNexEvents
