package mergerules

/** The resources the merge screen is given, under the name its view model imports; see [resources.ResourceProvider]. */
typealias MergeRules = resources.ResourceProvider
