package app.context

typealias DatadogContext = com.datadog.android.api.context.DatadogContext
