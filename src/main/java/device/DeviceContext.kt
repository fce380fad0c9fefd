package device

typealias DeviceContext = com.datadog.android.api.context.DatadogContext
