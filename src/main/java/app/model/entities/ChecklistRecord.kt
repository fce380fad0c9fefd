package app.model.entities

/**
 * Row of the Checklist table: the stored template id, its version and when it was saved.
 */
data class ChecklistRecord(
    @JvmField val checklistTemplateId: Int,
    @JvmField val version: Int,
    @JvmField val timestamp: Long)
