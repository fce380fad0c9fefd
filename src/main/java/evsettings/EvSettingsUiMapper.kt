package evsettings

import app.providers.ResourceProvider
import settings.mapping.UserSettingUseCase

/**
 * What the EV threshold options are built from: the strings and the driver's unit settings.
 */
class EvSettingsUiMapper(
    val resourceProvider: ResourceProvider,
    val userSettings: UserSettingUseCase
)
