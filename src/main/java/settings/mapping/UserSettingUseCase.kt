package settings.mapping

import usersettings.UserSettingsSource

/**
 * The driver's unit settings, for the screens that show or change them.
 */
class UserSettingUseCase(
    val repository: UserSettingsSource,
)
