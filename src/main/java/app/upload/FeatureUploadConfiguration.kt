package app.upload

/**
 * Upload configuration of a feature, holding the factory for its requests.
 */
data class FeatureUploadConfiguration(val requestFactory: RequestFactory)
