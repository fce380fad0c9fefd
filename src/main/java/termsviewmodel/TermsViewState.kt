package termsviewmodel

/** The terms and conditions screen's view model, as its fragment holds it. */
interface TermsViewState
