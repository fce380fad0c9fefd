package notifications

/** The notifications screen's view model, as its fragment holds it. */
interface NotificationsViewModel
