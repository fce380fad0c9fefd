package app.evtalia

/** Navigation events of the message details screens, under the name some of them extend. */
typealias DialogMessage = MessageDetailsNavigationEvent
