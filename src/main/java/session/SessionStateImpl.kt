package session

import config.ConfigProvider

/** The delegate a view model passes its [SessionState] calls to. */
open class SessionStateImpl : SessionState {
    override var config: ConfigProvider? = null
}
