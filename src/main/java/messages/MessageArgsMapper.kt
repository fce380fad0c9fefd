package messages

/**
 * Maps the arguments of a message's screens; the message details map state builder holds one.
 */
class MessageArgsMapper
