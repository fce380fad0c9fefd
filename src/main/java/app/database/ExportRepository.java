package app.database;

import androidx.room.RoomDatabase;

import com.melbevan.weldevex.lib.model.association.VehicleImage;
import com.melbevan.weldevex.lib.model.fleet.IssueReminderDetails;
import com.melbevan.weldevex.lib.model.fleet.ServiceRuleReference;
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory;
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleRangeLevelInfo;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import app.datasource.FleetQueryStatement;
import app.locale.LocaleUtils;
import app.logbook3.LogbookApi;
import app.notify.NotificationHelper;
import com.melbevan.weldevex.lib.model.errorstate.ErrorState;
import java.time.Month;
import kotlin.coroutines.Continuation;
import logbook.export.LogbookExportRepository;
import logbook.export.LogbookExportRequestsKt;

/**
 * DAO of the IssueImage table; queryStatement deletes the image with the bound url. Built without
 * a database, it is instead the JSON column converters of the fleet health tables. Built with the
 * logbook service, it is the logbook export repository.
 */
public final class ExportRepository implements LogbookExportRepository {
  public final RoomDatabase database;
  public final RecordInsertionAdapter adapter;
  public final FleetQueryStatement queryStatement;
  public final Moshi moshi;
  /** List of strings, the type of the imageIds column. */
  public final Type stringType;
  public final LogbookApi logbookApi;
  public final LocaleUtils localeProvider;
  public final NotificationHelper notificationHelper;

  public ExportRepository(RoomDatabase database) {
    this.database = database;
    this.adapter = new RecordInsertionAdapter(database, 1);
    this.queryStatement = new FleetQueryStatement(database, 4);
    this.moshi = null;
    this.stringType = null;
    this.logbookApi = null;
    this.localeProvider = null;
    this.notificationHelper = null;
  }

  public ExportRepository() {
    this.database = null;
    this.adapter = null;
    this.queryStatement = null;
    this.moshi = new Moshi.Builder().build();
    this.stringType = Types.newParameterizedType(List.class, String.class);
    this.logbookApi = null;
    this.localeProvider = null;
    this.notificationHelper = null;
  }

  public ExportRepository(LogbookApi logbookApi, LocaleUtils localeProvider, NotificationHelper notificationHelper) {
    this.database = null;
    this.adapter = null;
    this.queryStatement = null;
    this.moshi = null;
    this.stringType = null;
    this.logbookApi = logbookApi;
    this.localeProvider = localeProvider;
    this.notificationHelper = notificationHelper;
  }

  @Override
  public Object exportLogbook(Month month, int year, Continuation<? super ErrorState> completion) {
    return LogbookExportRequestsKt.exportMonth(this, month, year, completion);
  }

  public <T> JsonAdapter<T> adapterFor(Class<T> type) {
    return moshi.adapter(type);
  }

  /**
   * The value bound to the issueReminderDetails column by its update statements: the same JSON
   * list that serializeIssueReminderDetails writes and toIssueReminderDetailsList reads.
   */
  public String joinIds(List<?> ids) {
    return serializeIssueReminderDetails(ids);
  }

  public String serializeIssueReminderDetails(List<?> details) {
    JsonAdapter<List<?>> listAdapter =
        moshi.adapter(Types.newParameterizedType(List.class, IssueReminderDetails.class));
    return listAdapter.toJson(details);
  }

  /** The category whose name the healthStatus column holds; an unknown name throws. */
  public static VehicleHealthCategory toHealthCategory(String name) {
    return VehicleHealthCategory.valueOf(name);
  }

  public VehicleHealthCategory toVehicleHealthCategory(String name) {
    return toHealthCategory(name);
  }

  /** The ids that joinIds wrote. */
  public List<String> toImageIdList(String json) throws IOException {
    JsonAdapter<List<String>> listAdapter = moshi.adapter(stringType);
    return listAdapter.fromJson(json);
  }

  public ServiceRuleReference toServiceRuleReference(String json) throws IOException {
    return adapterFor(ServiceRuleReference.class).fromJson(json);
  }

  /** The details that serializeIssueReminderDetails wrote. */
  public List<IssueReminderDetails> toIssueReminderDetailsList(String json) throws IOException {
    JsonAdapter<List<IssueReminderDetails>> listAdapter =
        moshi.adapter(Types.newParameterizedType(List.class, IssueReminderDetails.class));
    return listAdapter.fromJson(json);
  }

  public VehicleRangeLevelInfo toRangeLevelInfo(String json) throws IOException {
    return adapterFor(VehicleRangeLevelInfo.class).fromJson(json);
  }

  public VehicleImage toVehicleImage(String json) throws IOException {
    return adapterFor(VehicleImage.class).fromJson(json);
  }
}
