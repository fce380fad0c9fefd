package device

/** The device's stored settings, injected into the main view model. */
interface DeviceStore
