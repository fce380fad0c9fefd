package app.checklist.report

import com.melbevan.weldevex.lib.model.checklist.Issue

/** A checklist issue as the report mapper returns it: the same type as the checklist model's Issue. */
typealias ChecklistIssue = Issue
