/*
 * Fetches fleet vehicle health from the remote API, maps it to the AlveRio model, and replaces the
 * locally stored copy with it. syncAlveRio calls the API through safeApiCall and then hands the
 * result to saveAlveRio. saveAlveRio clears the stored health data and, only on success, writes
 * summary rows and then issue rows, each batch in its own Room transaction. The caller receives
 * the same result that was saved, whether it succeeded or failed.
 */
package app.alverio

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.database.DatabaseCallable
import app.database.TaskHost
import app.locale.LocaleUtils
import app.messages.mapping.VehicleHealthItemMapper
import app.messages.mapping.map
import app.notify.NotificationHelper
import healthapi.VehicleHealthApi
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.EmptyVehicleImage
import com.melbevan.weldevex.lib.model.fleet.AlveRio
import com.melbevan.weldevex.lib.model.map
import alverio.FleetVehicleHealthIssueEntity
import alverio.FleetVehicleHealthSummaryEntity
import network.result.safeApiCall
import settings.mapping.UserSettingUseCase

class AlveRioRepositoryImpl(
    private val alveRioStatusService: VehicleHealthApi,
    private val alveRioStatusMapper: VehicleHealthItemMapper,
    private val userSettingUseCase: UserSettingUseCase,
    private val localeProvider: LocaleUtils,
    private val fleetVehicleHealthDaoDataSource: TaskHost,
    private val fleetVehicleHealthEntityMapper: NotificationHelper
) : AlveRioRepository {

    override suspend fun syncAlveRio(): ResultType<AlveRio> {
        // A failure from the API call comes back as a non-success ResultType instead of being
        // thrown, and map converts only a success payload into AlveRio.
        val result = safeApiCall {
            alveRioStatusService.fetchHealthStatusAndSummary(
                localeProvider.getDefaultLocaleName(),
                false,
                userSettingUseCase.getEvThresholdType(),
                userSettingUseCase.getEvThresholdValue(null)
            )
        }.map { alveRioStatusMapper.map(it) }
        // The result is saved before it is returned, so by the time the caller sees it the local
        // store already reflects this sync.
        saveAlveRio(result)
        return result
    }

    private suspend fun saveAlveRio(result: ResultType<AlveRio>) {
        // Clearing runs before the success check, so a failed sync leaves no stored vehicle health
        // rather than the previous data.
        fleetVehicleHealthDaoDataSource.clearVehicleHealth()
        if (result !is ResultType.Success) {
            return
        }

        // One summary row is built per fleet entry, and its image field is always set to
        // EmptyVehicleImage.
        val summaries = result.data.fleet.map { summary ->
            FleetVehicleHealthSummaryEntity(
                summary.vin,
                summary.segmentId,
                summary.name,
                summary.manufacturer,
                summary.uuid,
                summary.model,
                summary.modelYear,
                summary.healthCategory,
                summary.fuelType,
                summary.batteryRemaining,
                EmptyVehicleImage
            )
        }
        val summaryDao = fleetVehicleHealthDaoDataSource.vehicleStatusUpdateChannel
        // CoroutinesRoom.execute runs with inTransaction set to true and suspends until the
        // summaries are stored, before any issue row is built.
        CoroutinesRoom.execute(summaryDao.database, true, DatabaseCallable(10, summaryDao, summaries))

        // Issues are flattened across the whole fleet, and each keeps its vehicle's vin; for
        // example, vehicles with 3 and 0 issues yield 3 issue rows, all carrying the first
        // vehicle's vin.
        val issues = result.data.fleet.flatMap { summary ->
            summary.issues.map { issue ->
                FleetVehicleHealthIssueEntity(
                    summary.vin,
                    issue.name,
                    issue.issueId,
                    issue.sourceId,
                    issue.description,
                    issue.createdDate,
                    issue.severity,
                    issue.source,
                    issue.recommendedAction,
                    issue.images,
                    issue.serviceRuleReference,
                    emptyList()
                )
            }
        }
        val issueDao = fleetVehicleHealthDaoDataSource.localBatchUploader
        CoroutinesRoom.execute(issueDao.database as RoomDatabase, true, DatabaseCallable(9, issueDao, issues))
    }
}
