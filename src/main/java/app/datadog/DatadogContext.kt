package app.datadog

typealias DatadogContext = com.datadog.android.api.context.DatadogContext
