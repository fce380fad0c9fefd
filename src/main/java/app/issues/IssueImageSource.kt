/*
 * Holds one untyped value, set by whichever constructor was used, and exposes operations that each
 * cast that value to the type they need. Room reads and writes use an ExportRepository, and
 * checklist network calls use ChecklistService or ChecklistPostService inside safeApiCall.
 * Resource transcoding uses Resources, and the span event mapping uses NotificationHelper. An
 * instance supports only the methods that match the object it was built with. Any other method
 * fails at its cast with a ClassCastException.
 */
package app.issues

import android.content.res.Resources
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import checklist.api.ChecklistPostService
import checklist.api.ChecklistService
import app.core.Transformer
import app.database.DatabaseCallable
import app.database.ExportRepository
import app.image.Options
import image.transform.BufferTransformation as ValueMapper
import app.network.api.VehicleExistenceApi
import app.notify.NotificationHelper
import app.notify.TimeProvider
import resource.Resource2
import app.transcode.ResourceTransform
import app.model.entities.IssueImageEntity
import com.datadog.android.trace.model.SpanEvent
import com.melbevan.weldevex.lib.network.post.ChecklistPost
import network.result.safeApiCall

class IssueImageSource : ValueMapper, Transformer<SpanEvent> {

    /**
     * Set once by a constructor and never reassigned. The no-argument constructor stores an empty
     * HashSet, which matches none of the casts below.
     */
    @JvmField
    val value: Any?;

    constructor() {
        value = HashSet<Any>();
    }

    constructor(reportIssueService: ChecklistPostService) {
        value = reportIssueService;
    }

    constructor(service: ChecklistService) {
        value = service;
    }

    constructor(issueImagesDao: ExportRepository) {
        value = issueImagesDao;
    }

    constructor(checkVinExistenceService: VehicleExistenceApi) {
        value = checkVinExistenceService;
    }

    constructor(wrappedEventMapper: NotificationHelper) {
        value = wrappedEventMapper;
    }

    /**
     * Overload resolution picks this constructor only when the argument's static type matches none
     * of the typed constructors. An example is the Resources instance that transform needs.
     */
    constructor(value: Any?) {
        this.value = value;
    }

    constructor(timeProvider: TimeProvider) {
        this.value = timeProvider;
    }

    /**
     * Query for all issue images.
     */
    suspend fun queryIssueImages(): List<IssueImageEntity> {
        val issueImagesDao = value as ExportRepository;
        // The query has zero bind arguments because the SQL has no placeholders. The cancellation
        // signal lets cancelling the coroutine also cancel the running query.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM IssueImage", 0);
        val signal = createCancellationSignal();
        // The false flag runs this read outside a transaction. The untyped result is then cast to
        // the entity list.
        return CoroutinesRoom.execute(
            issueImagesDao.database as RoomDatabase,
            false,
            signal,
            DatabaseCallable(4, issueImagesDao, query)
        ) as List<IssueImageEntity>;
    }

    suspend fun insert(images: List<IssueImageEntity>) {
        val issueImagesDao = value as ExportRepository;
        // Writes pass true, so they run inside a transaction, and unlike the read they get no
        // cancellation signal.
        CoroutinesRoom.execute(issueImagesDao.database as RoomDatabase, true, DatabaseCallable(2, issueImagesDao, images));
    }

    suspend fun delete(url: String) {
        val issueImagesDao = value as ExportRepository;
        CoroutinesRoom.execute(issueImagesDao.database as RoomDatabase, true, DatabaseCallable(3, issueImagesDao, url));
    }

    /**
     * Each network call below performs its cast inside the safeApiCall block. So the service call
     * and the cast both run under that wrapper, and the return type is whatever safeApiCall
     * produces.
     */
    suspend fun fetchChecklist(vehicleId: String, timeZoneOffset: String) =
        safeApiCall { (value as ChecklistService).selectChecklist(vehicleId, timeZoneOffset) }

    suspend fun fetchChecklistForLocale(vehicleId: String, timeZoneOffset: String, localeName: String) =
        safeApiCall { (value as ChecklistService).selectChecklistForLocale(vehicleId, timeZoneOffset, localeName) }

    suspend fun fetchChecklistImage(imageUrl: String) =
        safeApiCall { (value as ChecklistService).fetchChecklistImage(imageUrl) }

    suspend fun fetchStatus(vehicleId: String) =
        safeApiCall { (value as ChecklistService).fetchStatus(vehicleId) }

    suspend fun fetchOpenIssues() =
        safeApiCall { (value as ChecklistService).fetchOpenIssues() }

    suspend fun submitChecklist(timeZoneOffset: String, post: ChecklistPost) =
        safeApiCall { (value as ChecklistService).submitChecklist(timeZoneOffset, post) }

    /**
     * Unlike submitChecklist, this needs an instance built with a ChecklistPostService rather than
     * a ChecklistService.
     */
    suspend fun postChecklist(timeZoneOffset: String, post: ChecklistPost) =
        safeApiCall { (value as ChecklistPostService).postChecklist(timeZoneOffset, post) }

    override fun transform(
        transformation: Resource2?,
        options: Options?
    ): Resource2? {
        // A null resource yields null without reading the value. Otherwise the value must be
        // Resources, and it is paired with the resource in a ResourceTransform. The options
        // argument is not used.
        return (if ((transformation == null)) null else ResourceTransform(
            ((value as Resources)),
            transformation
        ));
    }

    override fun apply(event: SpanEvent): SpanEvent {
        // The wrapped mapper hands the event back unchanged
        value as NotificationHelper;
        return event;
    }
}
