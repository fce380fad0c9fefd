package termsprivacyvm

/** The terms and privacy screen's view model, as its fragment holds it. */
interface TermsPrivacyViewModel
