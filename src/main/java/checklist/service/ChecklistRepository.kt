/*
 * Holds a ChecklistService so the upload call builders can reach it directly.
 */
package checklist.service

import checklist.api.ChecklistService

class ChecklistRepository2(val checklistService: ChecklistService)
