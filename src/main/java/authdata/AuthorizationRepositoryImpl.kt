package authdata

import app.telemetry.bridge.Logger2

/**
 * The token store that the dependency graph hands out (its access token is read from the stored
 * preferences), under the name some of its users import.
 */
typealias AuthorizationRepositoryImpl = Logger2
