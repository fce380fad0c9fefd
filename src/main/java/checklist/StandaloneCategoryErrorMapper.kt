package checklist

/** Error mapper handed to the standalone issue categories' view model, which maps its errors itself. */
class StandaloneCategoryErrorMapper
