package privacyrepo

/** The privacy settings store under the names the settings view model imports. */
typealias PrivacySettingsRepository = app.startup.PrivacyAnalyticsSettings

typealias PrivacySettingsRepositoryImpl = repository.PrivacyAnalyticsSettingsImpl
