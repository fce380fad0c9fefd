/*
 * Performs one Room database operation chosen by kind. The owner supplies the database and the
 * adapter or statement, and the argument holds the entity, list, key or query. Writes (kinds 0, 1,
 * 2, 3, 5, 7, 9 and any other value) run inside a transaction that commits only if the operation
 * finishes; kinds 1 and 5 return the new row id, and the other writes return Unit. Reads (kinds 4,
 * 6 and 8) run a prepared query and map each cursor row into a list of entities. Each kind must be
 * paired with the matching owner and argument types, or the casts throw ClassCastException.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.squareup.moshi.JsonAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.datasource.FleetEntityInserter;
import app.datasource.FleetQueryStatement;
import app.model.entities.ChecklistRecord;
import app.model.entities.IssueEntity;
import app.model.entities.IssueImageEntity;
import app.model.entities.QuestionIssuesEntity;
import app.model.entities.QuestionRecord;
import app.model.entities.VehicleDetailsEntity;
import app.room.dao.AdapterRegistry;
import app.room.dao.BatchUploader;
import app.telemetry.bridge.Logger2;

/**
 * Runs one of several Room DAO operations, selected by {@code kind}, on the
 * given owner with the given argument.
 */
public final class DatabaseCallable implements Callable {
  /**
   * Selects the operation: values 0 to 9 have their own case, and every other value falls through
   * to the AdapterRegistry list insert.
   */
  public final int kind;

  /**
   * Holds the database and the adapter for the chosen kind, and its expected class changes per
   * case; for example, kinds 2 to 4 need an ExportRepository.
   */
  public final Object owner;

  /**
   * The operation's input: an entity, a list of entities, a String bound into a statement, or a
   * RoomSQLiteQuery to run.
   */
  public final Object argument;

  public DatabaseCallable(int kind, Object owner, Object argument) {
    this.kind = kind;
    this.owner = owner;
    this.argument = argument;
  }

  @Override
  public Object call() throws IOException {
    switch(this.kind) {
      case 0:
        RoomDatabase roomdatabase = (RoomDatabase)((PropertyAndLocationStore)this.owner).first;
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back; the finally block ends the transaction on both paths.
        roomdatabase.beginTransaction();
        try {
          ((RecordInsertionAdapter)((PropertyAndLocationStore)this.owner).second).insert((ChecklistRecord)this.argument);
          roomdatabase.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          roomdatabase.endTransaction();
        }
      case 1:
        RoomDatabase roomdatabase1 = (RoomDatabase)((ChecklistDaoHolder)this.owner).pairList;
        roomdatabase1.beginTransaction();
        try {
          // insertAndReturnId yields the new row's id, which is returned as a Long after the
          // finally block ends the transaction.
          Long localLong = ((FleetEntityInserter)((ChecklistDaoHolder)this.owner).filterList).insertAndReturnId((IssueEntity)this.argument);
          roomdatabase1.setTransactionSuccessful();
          return localLong;
        } finally {
          roomdatabase1.endTransaction();
        }
      case 2:
        RoomDatabase roomdatabase2 = (RoomDatabase)((ExportRepository)this.owner).database;
        roomdatabase2.beginTransaction();
        try {
          ((RecordInsertionAdapter)((ExportRepository)this.owner).adapter).insert((List)this.argument);
          roomdatabase2.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          roomdatabase2.endTransaction();
        }
      case 3:
        SharedSQLiteStatement sharedsqlitestatement = (FleetQueryStatement)((ExportRepository)this.owner).queryStatement;
        RoomDatabase roomdatabase3 = (RoomDatabase)((ExportRepository)this.owner).database;
        // The shared statement is acquired and bound before the transaction starts. The outer
        // finally releases it even when the update or the transaction fails, so later calls can
        // reuse it.
        SupportSQLiteStatement supportsqlitestatement = sharedsqlitestatement.acquire();
        // The String argument fills placeholder 1 of the statement's SQL.
        supportsqlitestatement.bindString(1, (String)this.argument);
        try {
          roomdatabase3.beginTransaction();
          try {
            supportsqlitestatement.executeUpdateDelete();
            roomdatabase3.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            roomdatabase3.endTransaction();
          }
        } finally {
          sharedsqlitestatement.release(supportsqlitestatement);
        }
      case 4:
        RoomDatabase roomdatabase4 = (RoomDatabase)((ExportRepository)this.owner).database;
        RoomSQLiteQuery roomsqlitequery = (RoomSQLiteQuery)this.argument;
        // The query runs without copying the cursor (false) and without a cancellation signal.
        // Columns are then looked up by name, so their order in the query does not matter, and a
        // missing column throws.
        Cursor cursor = DBUtil.query(roomdatabase4, roomsqlitequery, false, null);
        try {
          int i = CursorUtil.getColumnIndexOrThrow(cursor, "url");
          int i1 = CursorUtil.getColumnIndexOrThrow(cursor, "issueId");
          int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
          // The list is presized to the row count; an empty result gives an empty list, never
          // null.
          List list = new ArrayList(cursor.getCount());
          while(cursor.moveToNext()) {
            String s = cursor.getString(i);
            int i3 = cursor.getInt(i1);
            long l = cursor.getLong(i2);
            list.add(new IssueImageEntity(s, i3, l));
          }
          return list;
        } finally {
          // The cursor is closed and the query released even if mapping a row throws; once
          // released, the query object must not be run again.
          cursor.close();
          roomsqlitequery.release();
        }
      case 5:
        RoomDatabase roomdatabase5 = (RoomDatabase)((ConfigDao)this.owner).database;
        roomdatabase5.beginTransaction();
        try {
          // The id of the inserted QuestionRecord row becomes the result.
          Long localLong1 = ((RecordInsertionAdapter)((ConfigDao)this.owner).insertionAdapter).insertAndReturnId((QuestionRecord)this.argument);
          roomdatabase5.setTransactionSuccessful();
          return localLong1;
        } finally {
          roomdatabase5.endTransaction();
        }
      case 6:
        RoomDatabase roomdatabase6 = (RoomDatabase)((TaskHost)this.owner).first;
        RoomSQLiteQuery roomsqlitequery1 = (RoomSQLiteQuery)this.argument;
        Cursor cursor1 = DBUtil.query(roomdatabase6, roomsqlitequery1, false, null);
        try {
          int i4 = CursorUtil.getColumnIndexOrThrow(cursor1, "questionId");
          int i5 = CursorUtil.getColumnIndexOrThrow(cursor1, "responseOption");
          int i6 = CursorUtil.getColumnIndexOrThrow(cursor1, "parentQuestionId");
          int i7 = CursorUtil.getColumnIndexOrThrow(cursor1, "issueQuestionId");
          int i8 = CursorUtil.getColumnIndexOrThrow(cursor1, "issueId");
          int i9 = CursorUtil.getColumnIndexOrThrow(cursor1, "existingIssueId");
          int i10 = CursorUtil.getColumnIndexOrThrow(cursor1, "issueResponseOption");
          int i11 = CursorUtil.getColumnIndexOrThrow(cursor1, "issueResponseText");
          int i12 = CursorUtil.getColumnIndexOrThrow(cursor1, "issueState");
          int i13 = CursorUtil.getColumnIndexOrThrow(cursor1, "images");
          int i14 = CursorUtil.getColumnIndexOrThrow(cursor1, "clientReference");
          List list1 = new ArrayList(cursor1.getCount());
          while(cursor1.moveToNext()) {
            int i15 = cursor1.getInt(i4);
            int i16 = cursor1.getInt(i5);
            // responseOption is stored as an integer, and any nonzero value, such as 1 or 2, reads
            // as true.
            boolean flag = i16 != 0;
            Integer integer1;
            // Nullable columns are checked with isNull first, because getInt alone cannot tell
            // NULL apart from 0.
            if(cursor1.isNull(i6)) {
              integer1 = null;
            } else {
              integer1 = Integer.valueOf(cursor1.getInt(i6));
            }
            Integer integer2;
            if(cursor1.isNull(i7)) {
              integer2 = null;
            } else {
              integer2 = Integer.valueOf(cursor1.getInt(i7));
            }
            Integer integer3;
            if(cursor1.isNull(i8)) {
              integer3 = null;
            } else {
              integer3 = Integer.valueOf(cursor1.getInt(i8));
            }
            Integer integer4;
            if(cursor1.isNull(i9)) {
              integer4 = null;
            } else {
              integer4 = Integer.valueOf(cursor1.getInt(i9));
            }
            String s1 = null;
            String s2;
            if(cursor1.isNull(i10)) {
              s2 = null;
            } else {
              s2 = cursor1.getString(i10);
            }
            if(!cursor1.isNull(i11)) {
              s1 = cursor1.getString(i11);
            }
            // issueState is tri-state: NULL gives null, 0 gives false, and any other value, such
            // as 3, gives true.
            Boolean b = null;
            Integer integer5;
            if(cursor1.isNull(i12)) {
              integer5 = null;
            } else {
              integer5 = Integer.valueOf(cursor1.getInt(i12));
            }
            if(integer5 != null) {
              if(integer5.intValue() != 0) {
                b = true;
              } else {
                b = false;
              }
            }
            // images holds a JSON list decoded by the JsonAdapter in the delegate of
            // TaskHost.second. A NULL column or a JSON null both become an empty list. Malformed
            // JSON makes fromJson throw IOException, which propagates after the cursor is closed.
            String s3 = cursor1.getString(i13);
            Logger2 expect = (Logger2)((TaskHost)this.owner).second;
            List list3;
            if(s3 != null) {
              list3 = (List)((JsonAdapter)expect.delegate).fromJson(s3);
              if(list3 == null) {
                list3 = CollectionsKt.emptyList();
              }
            } else {
              list3 = CollectionsKt.emptyList();
            }
            String s4;
            if(cursor1.isNull(i14)) {
              s4 = null;
            } else {
              s4 = cursor1.getString(i14);
            }
            // The arguments follow the constructor order, with the responseText (s1) placed after
            // the responseOption string (s2).
            list1.add(new QuestionIssuesEntity(i15, flag, integer1, integer2, integer3, integer4, s2, s1, b, list3, s4));
          }
          return list1;
        } finally {
          cursor1.close();
          roomsqlitequery1.release();
        }
      case 7:
        RoomDatabase roomdatabase7 = (RoomDatabase)((ChecklistDaoDataSource)this.owner).database;
        roomdatabase7.beginTransaction();
        try {
          ((RecordInsertionAdapter)((ChecklistDaoDataSource)this.owner).adapter).insert((VehicleDetailsEntity)this.argument);
          roomdatabase7.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          roomdatabase7.endTransaction();
        }
      case 8:
        RoomDatabase roomdatabase8 = (RoomDatabase)((ChecklistDaoDataSource)this.owner).database;
        RoomSQLiteQuery roomsqlitequery2 = (RoomSQLiteQuery)this.argument;
        Cursor cursor2 = DBUtil.query(roomdatabase8, roomsqlitequery2, false, null);
        try {
          int i17 = CursorUtil.getColumnIndexOrThrow(cursor2, "vehicleId");
          int i18 = CursorUtil.getColumnIndexOrThrow(cursor2, "registrationNumber");
          int i19 = CursorUtil.getColumnIndexOrThrow(cursor2, "vin");
          int i20 = CursorUtil.getColumnIndexOrThrow(cursor2, "vehicleName");
          int i21 = CursorUtil.getColumnIndexOrThrow(cursor2, "vehicleModel");
          int i22 = CursorUtil.getColumnIndexOrThrow(cursor2, "vehicleYear");
          int i23 = CursorUtil.getColumnIndexOrThrow(cursor2, "vehicleChecklistCompleted");
          int i24 = CursorUtil.getColumnIndexOrThrow(cursor2, "unresolvedIssueCount");
          int i25 = CursorUtil.getColumnIndexOrThrow(cursor2, "imageUrl");
          int i26 = CursorUtil.getColumnIndexOrThrow(cursor2, "accessToken");
          int i27 = CursorUtil.getColumnIndexOrThrow(cursor2, "applicationId");
          List list4 = new ArrayList(cursor2.getCount());
          while(cursor2.moveToNext()) {
            // Each text column is read without a NULL check, so the entity receives whatever
            // getString returns.
            String s5 = cursor2.getString(i17);
            String s6 = cursor2.getString(i18);
            String s7 = cursor2.getString(i19);
            String s8 = cursor2.getString(i20);
            String s9 = cursor2.getString(i21);
            String s10 = cursor2.getString(i22);
            // vehicleChecklistCompleted is stored as 0 or 1, and any nonzero value reads as true.
            boolean flag1 = cursor2.getInt(i23) != 0;
            int i31 = cursor2.getInt(i24);
            String s11 = cursor2.getString(i25);
            String s12 = cursor2.getString(i26);
            String s13 = cursor2.getString(i27);
            list4.add(new VehicleDetailsEntity(s5, s6, s7, s8, s9, s10, flag1, i31, s11, s12, s13));
          }
          return list4;
        } finally {
          cursor2.close();
          roomsqlitequery2.release();
        }
      case 9:
        RoomDatabase roomdatabase9 = (RoomDatabase)((BatchUploader)this.owner).database;
        roomdatabase9.beginTransaction();
        try {
          ((FleetEntityInserter)((BatchUploader)this.owner).internalLogger).insert((List)this.argument);
          roomdatabase9.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          roomdatabase9.endTransaction();
        }
      // Reached by every kind outside 0 to 9; it expects an AdapterRegistry whose adapters field
      // holds the database.
      default:
        RoomDatabase roomdatabase10 = (RoomDatabase)((AdapterRegistry)this.owner).adapters;
        roomdatabase10.beginTransaction();
        try {
          ((FleetEntityInserter)((AdapterRegistry)this.owner).converterCache).insert((List)this.argument);
          roomdatabase10.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          roomdatabase10.endTransaction();
        }
    }
  }
}
