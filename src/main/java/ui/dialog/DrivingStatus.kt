package ui.dialog

import app.resources.StringResources

/**
 * Texts of the confirmation dialogs on the logbook trip details screen, as string resource ids.
 */
enum class DrivingStatus(
    val title: Int,
    val message: Int,
    val confirmButtonText: Int,
    val dismissButtonText: Int,
) {
    /** Asks before the trip is marked as one the driver did not make. */
    NotDriving(
        StringResources.didnt_make_trip,
        StringResources.trip_will_disappear_desc,
        StringResources.confirm,
        StringResources.cancel,
    ),

    /** Asks before leaving the screen drops the entered data. */
    SureYouWantToGoBack(
        StringResources.sure_you_want_to_go_back,
        StringResources.going_back_erase_data,
        StringResources.yes_go_back,
        StringResources.cancel,
    ),
}
