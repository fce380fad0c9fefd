package fleet.checklist

import app.alverio.AlveRioRepository
import app.alverio.AlveRioRepositoryImpl

/**
 * Callers see this repository only through the AlveRioRepository interface.
 */
class AlveRioStatusHolder(alveRioStatusRepository: AlveRioRepositoryImpl) {
    val healthStatusRepository: AlveRioRepository = alveRioStatusRepository
}
