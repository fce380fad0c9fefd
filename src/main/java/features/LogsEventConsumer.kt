package features

/** Takes the log events that the logs feature writes. */
class LogsEventConsumer
