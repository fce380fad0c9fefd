package deeplink

/** The wallbox charging deep link under the name the vehicle health view model reads; see [WallBoxChargingParams]. */
typealias WallBoxParams = WallBoxChargingParams
