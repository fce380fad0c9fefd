package config

import app.telemetry.bridge.Logger2

/**
 * Holds a Logger2 under the name configRepository and exposes no members.
 */
class ConfigGateway(private val configRepository: Logger2)
