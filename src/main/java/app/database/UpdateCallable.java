/*
 * Runs the owner's shared update/delete statement with two integer arguments inside a transaction
 * and returns Unit. The owner must be a ChecklistDaoHolder built from a ChecklistDatabase, because
 * entries is cast to FleetQueryStatement and pairList to RoomDatabase.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import app.datasource.FleetQueryStatement;

public final class UpdateCallable implements Callable {
  public final ChecklistDaoHolder owner;

  /**
   * Bound to placeholder 1, while secondValue goes to placeholder 2.
   */
  public final int firstValue;

  public final int secondValue;

  public UpdateCallable(ChecklistDaoHolder owner, int firstValue, int secondValue) {
    this.owner = owner;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  @Override
  public Object call() {
    SharedSQLiteStatement sharedsqlitestatement = (FleetQueryStatement)((ChecklistDaoHolder)this.owner).entries;
    RoomDatabase roomdatabase = (RoomDatabase)((ChecklistDaoHolder)this.owner).pairList;
    SupportSQLiteStatement supportsqlitestatement = sharedsqlitestatement.acquire();
    supportsqlitestatement.bindLong(1, this.firstValue);
    supportsqlitestatement.bindLong(2, this.secondValue);
    try {
      roomdatabase.beginTransaction();
      try {
        supportsqlitestatement.executeUpdateDelete();
        // If executeUpdateDelete throws, this line is skipped, and endTransaction rolls the change
        // back.
        roomdatabase.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        roomdatabase.endTransaction();
      }
    } finally {
      // The statement is released in the outer finally, so the shared statement returns for reuse
      // even if the update throws.
      sharedsqlitestatement.release(supportsqlitestatement);
    }
  }
}
