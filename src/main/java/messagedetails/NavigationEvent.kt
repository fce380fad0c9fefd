package messagedetails

/* The message details navigation events under the name that the message details view model uses */
typealias NavigationEvent = app.evtalia.MessageDetailsNavigationEvent
