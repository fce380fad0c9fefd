package roles

/** Error mapper handed to the logbook export view model, which maps its errors itself. */
class ExportErrorMapper
