package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.List;

import app.cache2.RoomWorkCallable;
import app.data.VehicleDetailsDao;
import app.datasource.FleetQueryStatement;
import app.model.entities.ChecklistRecord;
import app.model.entities.IssueEntity;
import app.model.entities.QuestionRecord;
import app.model.entities.VehicleDetailsEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO of the VehicleDetails table. Built from the checklist DAOs instead, it reads and writes the
 * stored checklist through them; the VehicleDetails members are then unused.
 */
public final class ChecklistDaoDataSource implements VehicleDetailsDao {
  public final RoomDatabase database;
  public final RecordInsertionAdapter adapter;
  public final FleetQueryStatement deleteStatement;
  public final PropertyAndLocationStore checklistDao;
  public final ConfigDao questionDao;
  public final ChecklistDaoHolder issueDao;
  public final TaskHost questionIssueDao;

  public ChecklistDaoDataSource(RoomDatabase database) {
    this.database = database;
    this.adapter = new RecordInsertionAdapter(database, 3);
    this.deleteStatement = new FleetQueryStatement(database, 7);
    this.checklistDao = null;
    this.questionDao = null;
    this.issueDao = null;
    this.questionIssueDao = null;
  }

  public ChecklistDaoDataSource(PropertyAndLocationStore checklistDao, ConfigDao questionDao, ChecklistDaoHolder issueDao) {
    this.database = null;
    this.adapter = null;
    this.deleteStatement = null;
    this.checklistDao = checklistDao;
    this.questionDao = questionDao;
    this.issueDao = issueDao;
    this.questionIssueDao = null;
  }

  public ChecklistDaoDataSource(TaskHost questionIssueDao, ChecklistDaoHolder issueDao, ConfigDao questionDao) {
    this.database = null;
    this.adapter = null;
    this.deleteStatement = null;
    this.checklistDao = null;
    this.questionDao = questionDao;
    this.issueDao = issueDao;
    this.questionIssueDao = questionIssueDao;
  }

  /** Template id of the stored checklist, 0 when none is stored. */
  public Object issuesForQuestions(Continuation<? super Integer> continuation) {
    return queryFirstInt("SELECT checklistTemplateId FROM Checklist LIMIT 1", continuation);
  }

  /** Every stored checklist record. */
  public Object listChecklistsLegacy(Continuation<? super List<ChecklistRecord>> continuation) {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Checklist", 0);
    CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute((RoomDatabase) checklistDao.first, false, cancellationSignal, new QueryCallable(checklistDao, query, 0), continuation);
  }

  /** Number of stored checklist records. */
  public Object countChecklistsLegacy(Continuation<? super Integer> continuation) {
    return queryFirstInt("SELECT COUNT(*) FROM Checklist", continuation);
  }

  /** The first column of the query's first row as an int, 0 when it returns no row. */
  private Object queryFirstInt(String sql, Continuation<? super Integer> continuation) {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
    CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
    RoomDatabase checklistDatabase = (RoomDatabase) checklistDao.first;
    return CoroutinesRoom.execute(checklistDatabase, false, cancellationSignal, () -> {
      Cursor cursor = DBUtil.query(checklistDatabase, query, false, null);
      try {
        return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
        cursor.close();
        query.release();
      }
    }, continuation);
  }

  /** Deletes the stored checklist, its questions and their issues. */
  public Object clearData(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute((RoomDatabase) checklistDao.first, true, () -> {
      new RoomWorkCallable(checklistDao, 4).call();
      new RoomWorkCallable(questionDao, 3).call();
      new RoomWorkCallable(issueDao, 2).call();
      return Unit.INSTANCE;
    }, continuation);
  }

  /** Stores the question and then each of its issues. */
  public Object save(QuestionRecord question, List<IssueEntity> issues, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(questionDao.database, true, () -> {
      new DatabaseCallable(5, questionDao, question).call();
      for (IssueEntity issue : issues) {
        new DatabaseCallable(1, issueDao, issue).call();
      }
      return Unit.INSTANCE;
    }, continuation);
  }

  @Override
  public Object getVehicleDetails(Continuation<? super List<VehicleDetailsEntity>> continuation) {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VehicleDetails", 0);
    CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, cancellationSignal, new DatabaseCallable(8, this, query), continuation);
  }

  @Override
  public Object insertVehicleDetails(VehicleDetailsEntity entity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new DatabaseCallable(7, this, entity), continuation);
  }
}
