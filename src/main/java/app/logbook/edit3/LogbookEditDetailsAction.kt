package app.logbook.edit3

/**
 * User actions on the logbook edit details screen.
 */
sealed class LogbookEditDetailsAction {
    object OnSaveClicked : LogbookEditDetailsAction()
    object OnCountryClicked : LogbookEditDetailsAction()
    object OnCityClicked : LogbookEditDetailsAction()
    object OnNameClicked : LogbookEditDetailsAction()
    object OnStreetClicked : LogbookEditDetailsAction()
    object OnEndNameClicked : LogbookEditDetailsAction()
    object OnEndStreetClicked : LogbookEditDetailsAction()
    object OnEndCountryClicked : LogbookEditDetailsAction()
    object OnEndCityClicked : LogbookEditDetailsAction()
    object OnFormUpdated : LogbookEditDetailsAction()
    object Retry : LogbookEditDetailsAction()
    object Up : LogbookEditDetailsAction()
    object LogOut : LogbookEditDetailsAction()
    object Error : LogbookEditDetailsAction()
}
