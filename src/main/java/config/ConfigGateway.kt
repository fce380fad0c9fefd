package config

import app.config3.ConfigHolder
import app.config4.ConfigProvider
import app.telemetry.bridge.Logger2

/**
 * Holds a Logger2 under the name configRepository; its delegate is the app's ConfigProvider.
 */
class ConfigGateway(private val configRepository: Logger2) {
    val configHolder: ConfigHolder
        get() = ConfigHolder(configRepository.delegate as ConfigProvider)
}
