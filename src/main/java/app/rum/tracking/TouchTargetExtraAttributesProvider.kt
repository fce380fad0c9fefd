package app.rum.tracking

typealias TouchTargetExtraAttributesProvider = com.datadog.android.rum.tracking.ViewAttributesProvider
