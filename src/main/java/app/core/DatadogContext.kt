package app.core

typealias DatadogContext = com.datadog.android.api.context.DatadogContext
