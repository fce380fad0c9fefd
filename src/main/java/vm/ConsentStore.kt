package vm

/** The store of the user's consent flags under the names the consent options view model imports. */
typealias ConsentStore = app.startup.PrivacyAnalyticsSettings

typealias ConsentStoreImpl = repository.PrivacyAnalyticsSettingsImpl
