package consentintro

/** The consent introduction screen's view model, as its fragment holds it. */
interface ConsentIntroductionViewModel
