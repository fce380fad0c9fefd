package consentoptions

/** The consent options screen's view model, as its fragment holds it. */
interface ConsentOptionsViewModel
