package app.database;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.List;

import app.data.VehicleDetailsDao;
import app.datasource.FleetQueryStatement;
import app.model.entities.VehicleDetailsEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO of the VehicleDetails table.
 */
public final class ChecklistDaoDataSource implements VehicleDetailsDao {
  public final RoomDatabase database;
  public final RecordInsertionAdapter adapter;
  public final FleetQueryStatement deleteStatement;

  public ChecklistDaoDataSource(RoomDatabase database) {
    this.database = database;
    this.adapter = new RecordInsertionAdapter(database, 3);
    this.deleteStatement = new FleetQueryStatement(database, 7);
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
