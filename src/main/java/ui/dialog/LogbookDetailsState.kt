package ui.dialog

/**
 * Screen state of the logbook trip details: everything shown is in content, which the view
 * model replaces through copies.
 */
data class LogbookDetailsState(val content: LogbookDetailsContent) {
    companion object {
        fun of(content: LogbookDetailsContent): LogbookDetailsState = LogbookDetailsState(content)
    }
}
