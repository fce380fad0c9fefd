package messagedetails

import app.evtalia.MessageDetailsNavigationEvent

/**
 * Navigation event back to the previous screen.
 */
object NavigateBack : MessageDetailsNavigationEvent()
