package app.messages.mapping

/**
 * Maps a message's details to the place it happened; the message details screen's coordinator
 * holds one.
 */
class MessageDetailsCoordinateMapper
