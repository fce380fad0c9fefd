package update

/** What the main screen's update check reports; each emission starts an update check. */
interface UpdateState

/** The daily update check is due. */
object UpdateCheckDue : UpdateState
