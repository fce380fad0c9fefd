/*
 * Wraps a ConfigProvider so it can be passed around as a single holder.
 */
package app.config3

import app.config4.ConfigProvider

class ConfigHolder(
    val configProvider: ConfigProvider
)
