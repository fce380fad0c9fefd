package app.datadog.context

typealias DatadogContext = com.datadog.android.api.context.DatadogContext
