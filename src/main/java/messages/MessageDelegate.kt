package messages

/** The message calls a view model hands to its delegate. */
interface MessageDelegate
