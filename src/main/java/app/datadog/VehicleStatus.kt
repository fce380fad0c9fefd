package app.datadog

typealias VehicleStatus = com.datadog.android.api.context.DeviceType
