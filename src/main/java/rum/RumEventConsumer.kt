package rum

/** Takes the RUM events that the RUM feature writes. */
class RumEventConsumer
