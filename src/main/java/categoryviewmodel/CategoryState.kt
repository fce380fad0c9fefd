package categoryviewmodel

/** The issue category view model as its screen sees it. */
interface CategoryState {
    /** Loads the checklist once the session config is there; does nothing before. */
    fun proceedIfReady()
}
