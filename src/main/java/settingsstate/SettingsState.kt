package settingsstate

import events.SingleLiveEvent

/** The settings screen's one-off events, each delivered to the screen once. */
class SettingsState : SingleLiveEvent<Any>()
