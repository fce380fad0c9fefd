package app.vehicle.mapping

/** Checklist section question mapper handed to the standalone issue categories' view model. */
class SectionQuestionMapper
