package com.melbevan.weldevex.feature.vehicle.remote.commands.model

import androidx.annotation.StringRes
import app.resources.StringResources

/**
 * A message about a remote command: [primaryTextId] is the snackbar text or the dialog title,
 * [secondaryTextId] the dialog message where there is one.
 */
enum class RemoteCommandMessage(
    @StringRes val primaryTextId: Int,
    @StringRes val secondaryTextId: Int? = null
) {
    LOCKING(StringResources.vehicle_locking),
    UNLOCKING(StringResources.vehicle_unlocking),
    LOCK_SUCCESS(StringResources.vehicle_locked_success),
    UNLOCK_SUCCESS(StringResources.vehicle_unlocked_success),
    PRESS_AND_HOLD(StringResources.press_and_hold),
    PRESS_AND_HOLD_TO_LOCK_UNLOCK(StringResources.press_and_hold_to_lock),
    TIMEOUT_ERROR(StringResources.request_timed_out, StringResources.please_try_again_later),
    GENERIC_ERROR(StringResources.something_went_wrong, StringResources.something_went_wrong_tryagain),
    LOCK_FAILURE_GENERIC(StringResources.vehicle_didnt_lock, StringResources.door_lock_failure),
    UNLOCK_FAILURE_GENERIC(StringResources.vehicle_didnt_unlock, StringResources.door_unlock_failure),
    LOCK_FAILURE_CHECK_ALL_DOORS(StringResources.vehicle_didnt_lock, StringResources.check_all_the_doors),
    LOCK_FAILURE_DRIVER_DOOR_AJAR(StringResources.vehicle_didnt_lock, StringResources.check_the_driver_door),
    LOCK_FAILURE_FRONT_LEFT_DOOR_AJAR(StringResources.vehicle_didnt_lock, StringResources.check_the_front_left_door),
    LOCK_FAILURE_FRONT_RIGHT_DOOR_AJAR(StringResources.vehicle_didnt_lock, StringResources.check_the_front_right_door),
    LOCK_FAILURE_FRONT_PASSENGER_DOOR_AJAR(StringResources.vehicle_didnt_lock, StringResources.check_the_front_passenger_door),
    LOCK_FAILURE_REAR_LEFT_DOOR_AJAR(StringResources.vehicle_didnt_lock, StringResources.check_the_rear_left_door),
    LOCK_FAILURE_REAR_RIGHT_DOOR_AJAR(StringResources.vehicle_didnt_lock, StringResources.check_the_rear_right_door),
    LOCK_FAILURE_HOOD_AJAR(StringResources.vehicle_didnt_lock, StringResources.check_the_hood),
    LOCK_FAILURE_TAILGATE_AJAR(StringResources.vehicle_didnt_lock, StringResources.check_the_tailgate),
    LOCK_FAILURE_INNER_TAILGATE_AJAR(StringResources.vehicle_didnt_lock, StringResources.check_the_inner_tailgate),
    LOCK_FAILURE_REAR_CARGO_LEFT_AJAR(StringResources.vehicle_didnt_lock, StringResources.check_the_inner_left_cargo_door),
    LOCK_FAILURE_REAR_CARGO_RIGHT_AJAR(StringResources.vehicle_didnt_lock, StringResources.check_the_inner_right_cargo_door),
    LOCK_FAILURE_SLIDING_LEFT_DOOR_AJAR(StringResources.vehicle_didnt_lock, StringResources.check_the_left_sliding_door),
    LOCK_FAILURE_SLIDING_RIGHT_DOOR_AJAR(StringResources.vehicle_didnt_lock, StringResources.check_the_right_sliding_door),
    LOCK_UNLOCK_FAILURE_DEEP_SLEEP(StringResources.cant_remote_lock_unlock, StringResources.vehicle_in_deep_sleep_lock_unlock),
    CLIMATE_START_FAILURE_DEEP_SLEEP(StringResources.cant_start_climate, StringResources.vehicle_in_deep_sleep),
    CLIMATE_START_FAILURE_VEHICLE_ALREADY_RUNNING(StringResources.cant_start_climate, StringResources.climate_already_on),
    CLIMATE_START_FAILURE_STARTED_MAX_TIMES(StringResources.cant_start_climate, StringResources.request_already_sent)
}
