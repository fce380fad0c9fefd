package issuesummary

/** An issue of the existing-issues list, under the name its view model imports. */
typealias IssueSummary = com.melbevan.weldevex.feature.checklist.base.viewmodel.model.IssueSummary
