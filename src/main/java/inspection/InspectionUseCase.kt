package inspection

/** An inspection use case of the checklist view models. */
interface InspectionUseCase
