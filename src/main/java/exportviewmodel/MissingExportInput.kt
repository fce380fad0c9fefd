package exportviewmodel

/** The logbook export could not start: its date range or its file name is missing. */
object MissingExportInput
