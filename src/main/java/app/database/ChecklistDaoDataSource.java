package app.database;

import androidx.room.RoomDatabase;

import app.datasource.FleetQueryStatement;

/**
 * DAO of the VehicleDetails table.
 */
public final class ChecklistDaoDataSource {
  public final RoomDatabase database;
  public final RecordInsertionAdapter adapter;
  public final FleetQueryStatement deleteStatement;

  public ChecklistDaoDataSource(RoomDatabase database) {
    this.database = database;
    this.adapter = new RecordInsertionAdapter(database, 3);
    this.deleteStatement = new FleetQueryStatement(database, 7);
  }
}
