package app.database;

import androidx.room.RoomDatabase;

import statement.SharedStatement;

/**
 * DAO of the Question table; ChecklistDatabase_Impl fills its fields after construction.
 */
public final class ConfigDao {
  public RoomDatabase database;
  public RecordInsertionAdapter insertionAdapter;
  public SharedStatement statement;
}
