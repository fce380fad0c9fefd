package feature.dispatch

/**
 * The same dispatcher under the name that some callers use.
 */
typealias DispatchAction = DispatchLambda
