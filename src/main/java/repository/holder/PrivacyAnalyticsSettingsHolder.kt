package repository.holder

import app.database.ConfigDao

/**
 * The ConfigDao is internal, so only this module can reach it.
 */
class PrivacyAnalyticsSettingsHolder(
    internal val privacyAnalyticsSettingsRepository: ConfigDao,
)
