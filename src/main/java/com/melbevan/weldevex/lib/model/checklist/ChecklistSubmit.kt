/*
 * Groups question responses with a template ID and vehicle ID; unlike ChecklistStatus, it is not
 * Parcelable.
 */
package com.melbevan.weldevex.lib.model.checklist

data class ChecklistSubmit(val questionResponse: List<QuestionResponse>,
                           val checklistTemplateID: Int,
                           val vehicleId: String)
