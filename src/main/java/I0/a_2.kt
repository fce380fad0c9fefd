package I0

/**
 * Schedules the uploads of stored data; [u] starts the schedule.
 */
interface a_2 {
    fun u()
}
