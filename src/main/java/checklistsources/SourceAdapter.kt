package checklistsources

/** The checklist data source, under the name the component builds it by. */
typealias SourceAdapter = app.issues.IssueImageSource
