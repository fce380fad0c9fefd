package app.checklist.ui2

/**
 * Zero-argument action that a report-issue control runs when tapped, such as a
 * [ViewModelActionReference] or a plain lambda.
 */
typealias ErrorHeader = () -> Unit
