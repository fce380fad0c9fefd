package session

import config.ConfigProvider

/** The session a view model reads its config from. */
interface SessionState {
    /** Null until the session's config is loaded. */
    val config: ConfigProvider?
}
