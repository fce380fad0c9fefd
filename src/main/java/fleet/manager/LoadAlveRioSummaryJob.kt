/*
 * Casts the summary use case's repository to AlveRioRepositoryImpl, syncs it and hands the result
 * to handleResponse; another repository type throws ClassCastException.
 */
package fleet.manager

import app.alverio.AlveRioRepositoryImpl
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel

suspend fun FleetManagerOverviewViewModel.loadAlveRioSummary() =
    (getAlveRioStatusSummaryUseCase.healthStatusRepository as AlveRioRepositoryImpl)
        .syncAlveRio().let(::handleResponse)
