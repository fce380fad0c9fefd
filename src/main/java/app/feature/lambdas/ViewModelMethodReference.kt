package app.feature.lambdas

/**
 * The one-argument view model method reference under the name most screens use; see
 * [DriverSafetyCardLambda] for the methods each index reaches.
 */
typealias ViewModelMethodReference = DriverSafetyCardLambda
