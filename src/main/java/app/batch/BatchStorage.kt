package app.batch

import storage.HealthComposables

/** The batch store together with the readers of its events files and of their metadata files. */
interface BatchStorage : HealthComposables {
    val eventsReader: Any
    val metadataReader: Any
}
