/*
 * Holds a template id, progress against maxProgress and a list of sections.
 */
package com.melbevan.weldevex.lib.model.checklist

data class ChecklistState(
        val templateId: Int,
        val progress: Int,
        val maxProgress: Int,
        val sections: List<ChecklistStateSection>
)
