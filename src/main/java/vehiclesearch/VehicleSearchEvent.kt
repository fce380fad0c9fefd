package vehiclesearch

/** What the vehicle search screen is asked to show. */
interface VehicleSearchEvent

/** The data collection consent the screen asks for before a search. */
sealed class DataConsentEvent : VehicleSearchEvent {
    /** Before searching by a typed VIN. */
    object ShowSearchVinDataConsent : DataConsentEvent()

    /** Before scanning a VIN. */
    object ShowScanVinDataConsent : DataConsentEvent()
}
