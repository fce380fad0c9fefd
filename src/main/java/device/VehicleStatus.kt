package device

typealias VehicleStatus = com.datadog.android.api.context.DeviceType
