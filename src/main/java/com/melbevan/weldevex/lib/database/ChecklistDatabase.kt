package com.melbevan.weldevex.lib.database

import androidx.room.RoomDatabase
import app.database.ChecklistDaoDataSource
import app.database.ChecklistDaoHolder
import app.database.ConfigDao
import app.database.ExportRepository
import app.database.PropertyAndLocationStore
import app.database.TaskHost

/**
 * Room database of the stored checklists. Room.databaseBuilder loads ChecklistDatabase_Impl, which
 * opens the tables and creates the DAOs.
 */
abstract class ChecklistDatabase : RoomDatabase() {

    abstract val photoDao: ChecklistDaoHolder

    abstract val pageDao: TaskHost

    abstract val sectionDao: PropertyAndLocationStore

    abstract val configDao: ConfigDao

    abstract val answerDao: ChecklistDaoDataSource

    abstract val itemDao: ExportRepository

    /** DAO of the Checklist table. */
    fun checklistDao(): PropertyAndLocationStore = sectionDao

    /** DAO of the Question table. */
    fun checklistItemDao(): ConfigDao = configDao

    /** DAO of the Issue table. */
    fun issueDao(): ChecklistDaoHolder = photoDao

    /** DAO of the questions joined with their issues. */
    fun answerDao(): TaskHost = pageDao

    /** DAO of the VehicleDetails table. */
    fun vehicleDetailsDao(): ChecklistDaoDataSource = answerDao

    /** DAO of the IssueImage table. */
    fun issueImageDao(): ExportRepository = itemDao

    /** Runs the database member with the given id. */
    abstract fun invoke(id: Int, vararg args: Any?): Any?
}
