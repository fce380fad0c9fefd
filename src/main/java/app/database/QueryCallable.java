/*
 * Runs one Room query against the database in the owner's first field and turns each result row
 * into a list element. Kind 0 builds ChecklistRecord objects from the checklistTemplateId, version
 * and timestamp columns, while any other kind reads each row's first column as an Integer. The
 * cursor is closed and the query released in a finally block, so the query object goes back to
 * Room after a single call.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.entities.ChecklistRecord;

/**
 * Runs a query and reads either checklist records ({@code kind} 0) or the
 * first column as integers (any other kind).
 */
public final class QueryCallable implements Callable {
  public final int kind;

  public final PropertyAndLocationStore owner;

  public final RoomSQLiteQuery query;

  public QueryCallable(PropertyAndLocationStore owner, RoomSQLiteQuery query, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.query = query;
  }

  @Override
  public Object call() {
    // Column index 0, the first column of the result, which the non-zero kinds read.
    final int i=0;
    switch(this.kind) {
      // default appears before case 0, but Java matches labels by value, so kind 0 still reaches
      // its own case.
      default:
        RoomDatabase roomdatabase = (RoomDatabase)this.owner.first;
        RoomSQLiteQuery roomsqlitequery = this.query;
        Cursor cursor = DBUtil.query(roomdatabase, roomsqlitequery, false, null);
        try {
          // The list is sized from the row count; an empty result gives an empty list.
          final ArrayList retVal = new ArrayList(cursor.getCount());
          while(cursor.moveToNext()) {
            int i1 = cursor.getInt(i);
            retVal.add(Integer.valueOf(i1));
          }
          return retVal;
        } finally {
          cursor.close();
          roomsqlitequery.release();
        }
      case 0:
        RoomDatabase roomdatabase1 = (RoomDatabase)this.owner.first;
        RoomSQLiteQuery roomsqlitequery1 = this.query;
        Cursor cursor1 = DBUtil.query(roomdatabase1, roomsqlitequery1, false, null);
        try {
          // Columns are located by name, so a result missing any of the three columns throws
          // before any row is read.
          int i2 = CursorUtil.getColumnIndexOrThrow(cursor1, "checklistTemplateId");
          int i3 = CursorUtil.getColumnIndexOrThrow(cursor1, "version");
          int i4 = CursorUtil.getColumnIndexOrThrow(cursor1, "timestamp");
          final ArrayList retVal1 = new ArrayList(cursor1.getCount());
          while(cursor1.moveToNext()) {
            int i6 = cursor1.getInt(i2);
            int i7 = cursor1.getInt(i3);
            long l = cursor1.getLong(i4);
            final ChecklistRecord record = new ChecklistRecord(i6, i7, l);
            retVal1.add(record);
          }
          return retVal1;
        } finally {
          cursor1.close();
          roomsqlitequery1.release();
        }
    }
  }
}
