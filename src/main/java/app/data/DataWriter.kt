package app.data

/** Where the monitoring SDK hands its events to be stored. */
interface DataWriter<T> {
    fun write(element: T)
}
