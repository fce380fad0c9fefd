package inspection

/** Provides the inspection's data to the checklist view models. */
interface InspectionProvider
