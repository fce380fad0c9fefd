package com.melbevan.weldevex.feature.checklist.viewmodel

import android.os.Looper
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.checklist.db.ChecklistDatabaseOpenHelperDelegate
import app.datasource.FleetEntityInserter
import app.datasource.FleetQueryStatement
import app.database.ChecklistDaoDataSource
import app.database.ChecklistDaoHolder
import app.database.ConfigDao
import app.database.ExportRepository
import app.database.PropertyAndLocationStore
import app.database.RecordInsertionAdapter
import app.database.TaskHost
import com.melbevan.weldevex.lib.database.ChecklistDatabase
import statement.SharedStatement
import app.checklist.images.ChecklistRepository2
import app.checklist.images.ChecklistRepositoryImpl
import app.checklist.images.ImageUploadRepository
import app.config4.ConfigProvider
import app.issues.IssueImageSource
import app.locale.LocaleUtils
import app.multipart.MultipartRequestProvider
import app.notify.NotificationHelper
import app.notify.TimeProvider
import app.telemetry.bridge.Logger2
import checklist.api.ChecklistService
import checklist.service.ChecklistRepository2 as ImageService
import checklist2.ChecklistPostMapper
import checklist2.IssueStateMapper
import issue.mapping.IssueMapper
import java.lang.reflect.Proxy
import media.BitmapTransformer
import media.MediaSourceSetter
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.AmplitudeExperiments

/**
 * The checklist database in memory, for tests: its generated class cannot be set up under test (the
 * strings its setup reads are hidden), so this one makes the same tables (through the first
 * commit's open-helper delegate) and the same DAOs as the generated class does, but for one thing:
 * the Issue table's image-list converter cannot be built here (the image adapter's JSON names are
 * hidden), so the two DAOs that hold it get none. Tests using it store no issue images in it.
 */
abstract class InMemoryChecklistDatabase : ChecklistDatabase()

/** The class Room's builder looks up for [InMemoryChecklistDatabase]. */
class InMemoryChecklistDatabase_Impl : InMemoryChecklistDatabase() {
    // ChecklistDaoHolder(this) and TaskHost(this) without the image-list converter (mappings, second).
    override val photoDao by lazy {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val dao = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, ChecklistDaoHolder::class.java) as ChecklistDaoHolder
        fun set(name: String, value: Any?) = ChecklistDaoHolder::class.java.getDeclaredField(name).apply { isAccessible = true }.set(dao, value)
        set("pairList", this)
        set("filterList", FleetEntityInserter(dao, this, 1))
        set("entries", FleetQueryStatement(this, 2))
        set("fontExtension", FleetQueryStatement(this, 3))
        dao
    }
    override val pageDao by lazy { TaskHost(0, this, null) }
    override val sectionDao by lazy { PropertyAndLocationStore(this) }
    override val configDao by lazy {
        ConfigDao().also {
            it.database = this
            it.insertionAdapter = RecordInsertionAdapter(this, 2)
            it.statement = SharedStatement(this, 6)
        }
    }
    override val answerDao by lazy { ChecklistDaoDataSource(this) }
    override val itemDao by lazy { ExportRepository(this) }

    override fun invoke(id: Int, vararg args: Any?): Any? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) =
                        ChecklistDatabaseOpenHelperDelegate(null).createAllTables(db)

                    override fun onOpen(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                }).build()
        )

    override fun createInvalidationTracker() =
        InvalidationTracker(this, "Question", "Issue", "Checklist", "VehicleDetails", "IssueImage")

    override fun clearAllTables() = Unit
}

/** The checklist repository over this database and [api], as AppComponent's checklist providers join it; no config is set. */
internal fun InMemoryChecklistDatabase.checklistRepository(api: ChecklistService, cache: AmplitudeExperiments) = ChecklistRepository2(
    IssueImageSource(api),
    ChecklistDaoDataSource(checklistDao(), checklistItemDao(), issueDao()),
    ChecklistDaoDataSource(answerDao(), issueDao(), checklistItemDao()),
    IssueMapper(IssueStateMapper), ChecklistPostMapper(IssueStateMapper, 0), ChecklistPostMapper(IssueStateMapper, 1),
    MediaSourceSetter(6), NotificationHelper(27), LocaleUtils(),
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigProvider::class.java)) { _, m, _ ->
        if (m.name == "hashCode") 0 else null
    } as ConfigProvider,
    cache
)

/** The image upload repository over this database, uploading through [api]. */
internal fun InMemoryChecklistDatabase.imageUploadRepository(api: ChecklistService) = ImageUploadRepository(
    RuntimeEnvironment.getApplication(), ImageService(api), IssueImageSource(issueImageDao()),
    Logger2(vehicleDetailsDao()), BitmapTransformer(), MultipartRequestProvider(), TimeProvider(27)
)

/** The offline checklist repository over this database, the checklist repository and [images]. */
internal fun InMemoryChecklistDatabase.offlineChecklistRepository(
    api: ChecklistService, cache: AmplitudeExperiments, images: ImageUploadRepository = imageUploadRepository(api),
) = ChecklistRepositoryImpl(
    ChecklistDaoDataSource(checklistDao(), checklistItemDao(), issueDao()),
    Logger2(vehicleDetailsDao()), IssueImageSource(issueImageDao()), checklistRepository(api, cache), images,
    IssueImageSource(TimeProvider(27)), TimeProvider(27)
)

/** Runs the main looper until [done]; after two minutes it fails, naming [progress]. */
internal fun idleUntil(progress: () -> String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 120_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out; ${progress()}" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
