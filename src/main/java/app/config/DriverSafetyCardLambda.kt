package app.config

/**
 * How often the RUM feature samples user interactions and vitals.
 */
enum class DriverSafetyCardLambda {
    AVERAGE
}
