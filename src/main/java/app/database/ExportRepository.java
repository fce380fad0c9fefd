package app.database;

import androidx.room.RoomDatabase;

import app.datasource.FleetQueryStatement;

/**
 * DAO of the IssueImage table; queryStatement deletes the image with the bound url.
 */
public final class ExportRepository {
  public final RoomDatabase database;
  public final RecordInsertionAdapter adapter;
  public final FleetQueryStatement queryStatement;

  public ExportRepository(RoomDatabase database) {
    this.database = database;
    this.adapter = new RecordInsertionAdapter(database, 1);
    this.queryStatement = new FleetQueryStatement(database, 4);
  }
}
