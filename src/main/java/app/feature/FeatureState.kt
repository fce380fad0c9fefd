/*
 * Holds a feature's writer, which both constructors set to RumEventMapper(4), and an initialized
 * flag that starts false and can be changed atomically from any thread.
 */
package app.feature

import app.core.CoreFeature
import persistence.BatchDataWriter as EventWriter
import app.notify.RumEventMapper
import java.util.concurrent.atomic.AtomicBoolean

internal class FeatureState {
    var config: EventWriter

    val initialized: AtomicBoolean

    constructor() {
        config = RumEventMapper(4)
        initialized = AtomicBoolean(false)
    }

    internal constructor(coreFeature: CoreFeature) {
        config = RumEventMapper(4)
        initialized = AtomicBoolean(false)
    }
}
