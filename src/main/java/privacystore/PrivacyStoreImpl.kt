package privacystore

/** The privacy settings store under the name the settings fragment imports. */
typealias PrivacyStoreImpl = repository.PrivacyAnalyticsSettingsImpl
