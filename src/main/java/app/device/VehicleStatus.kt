package app.device

typealias VehicleStatus = com.datadog.android.api.context.DeviceType
