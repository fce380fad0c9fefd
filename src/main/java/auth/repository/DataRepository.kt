package auth.repository

import app.config4.ConfigProvider
import app.database.TaskHost

/**
 * The Azure side of login: azureAuthApi pairs the config with the token exchange API (see
 * AuthCodeExchange).
 */
class DataRepository(val azureAuthApi: TaskHost, val configProvider: ConfigProvider)
