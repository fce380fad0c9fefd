package checklist2

/**
 * Mapper that the checklist state manager is given; the manager only holds it.
 */
class ChecklistStateResponseMapper
