package model

import com.melbevan.weldevex.lib.model.checklist.ChecklistStateSection

/**
 * The checklist the checklist screen shows: its template, the answered and total question counts,
 * whether it can be submitted, and its sections.
 */
data class Checklist(
    val templateId: Int,
    val progress: Int,
    val maxProgress: Int,
    val isSubmittable: Boolean,
    val sections: List<ChecklistStateSection>
)
