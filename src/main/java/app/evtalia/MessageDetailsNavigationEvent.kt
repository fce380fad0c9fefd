package app.evtalia

/**
 * Where the message details screen navigates to.
 */
abstract class MessageDetailsNavigationEvent
