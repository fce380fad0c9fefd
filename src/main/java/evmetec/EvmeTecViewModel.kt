package evmetec

import issuesummary.IssueSummary

/** The existing-issues view model as its screen sees it. */
interface EvmeTecViewModel {
    /** Reloads the screen once an error dialog is shown. */
    fun initialize()

    fun onIssueSelected(issueSummary: IssueSummary)

    fun openChecklist()

    fun onSelectionChanged(first: Int, second: Int, third: Int)
}
