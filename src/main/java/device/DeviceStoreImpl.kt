package device

import javax.inject.Inject

/** The [DeviceStore] the main view model is given; the main screen reads nothing from it. */
class DeviceStoreImpl @Inject constructor() : DeviceStore
