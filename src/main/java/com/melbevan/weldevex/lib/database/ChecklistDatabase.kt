package com.melbevan.weldevex.lib.database

import androidx.room.RoomDatabase
import app.database.ChecklistDaoHolder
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

    /** Runs the database member with the given id. */
    abstract fun invoke(id: Int, vararg args: Any?): Any?
}
