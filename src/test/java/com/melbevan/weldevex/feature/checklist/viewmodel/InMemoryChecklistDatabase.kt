package com.melbevan.weldevex.feature.checklist.viewmodel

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
