/*
 * Runs a prepared Room query against the database held in an AdapterRegistry and maps each cursor
 * row to a FleetVehicleHealthSummaryEntity. The mode set at construction picks the shape of the
 * result. Mode 1 reads only the first row and returns one entity or null, and every other mode
 * returns a list of all rows. ExportRepository converts the health category, range level and image
 * columns. Every branch closes the cursor and releases the query, whether it finishes or throws.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melbevan.weldevex.lib.model.association.VehicleImage;
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory;
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleRangeLevelInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.database.ExportRepository;
import alverio.FleetVehicleHealthSummaryEntity;

/**
 * Typed as Callable of Object because the result is an ArrayList of entities, a single entity or
 * null, so whoever reads the result must know the mode to cast it.
 */
public final class VehicleQueryCallable implements Callable<Object> {
    /**
     * Released in the finally block of every branch, so each instance is meant to be called once.
     */
    public final RoomSQLiteQuery query;
    /**
     * Its adapters field must hold the RoomDatabase and its moshi field the ExportRepository, or
     * the casts in call() throw ClassCastException.
     */
    public final AdapterRegistry holder;
    /**
     * 0 gives a list, 1 gives the first row or null, and any other value behaves like 0.
     */
    public final int mode;

    public VehicleQueryCallable(AdapterRegistry holder, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.query = query;
    }

    /**
     * Example: a cursor with three rows yields a three-element list in mode 0 or 2 and the first
     * row's entity in mode 1. With no rows it yields an empty list in mode 0 or 2 and null in mode
     * 1.
     */
    @Override
    public final Object call() throws IOException {
        switch (this.mode) {
            case 0: {
                AdapterRegistry registry = this.holder;
                RoomDatabase database = (RoomDatabase) registry.adapters;
                ExportRepository converters = (ExportRepository) registry.moshi;
                RoomSQLiteQuery roomQuery = this.query;
                Cursor cursor = DBUtil.query(database, roomQuery, false, null);
                ArrayList list;
                try {
                    // The query's select list must supply all eleven of these columns, or
                    // getColumnIndexOrThrow throws before any row is read. The lookups sit outside
                    // the loop so that each row is read by cached position.
                    int vinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vin");
                    int segmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "segmentId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int manufacturerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manufacturer");
                    int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int modelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "model");
                    int modelYearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modelYear");
                    int healthStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "healthStatus");
                    int fuelTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fuelType");
                    int rangeLevelInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleRangeLevelInfo");
                    int vehicleImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleImage");
                    // Sizes the list to the row count up front, so adding rows never grows it.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String vin = cursor.getString(vinIndex);
                        String segmentId = cursor.getString(segmentIdIndex);
                        String name = cursor.getString(nameIndex);
                        String manufacturer = cursor.getString(manufacturerIndex);
                        String uuid = cursor.getString(uuidIndex);
                        String model = cursor.getString(modelIndex);
                        String modelYear = cursor.getString(modelYearIndex);
                        String healthStatus = cursor.getString(healthStatusIndex);
                        // Dereferences converters, so a null ExportRepository fails here with
                        // NullPointerException even though toHealthCategory is static.
                        converters.getClass();
                        VehicleHealthCategory category = ExportRepository.toHealthCategory(healthStatus);
                        String fuelType = cursor.getString(fuelTypeIndex);
                        String rangeLevelJson;
                        // A NULL range column skips the converter and leaves info null, so an
                        // entity may carry no range info, while any stored text goes to
                        // toRangeLevelInfo.
                        if (cursor.isNull(rangeLevelInfoIndex)) {
                            rangeLevelJson = null;
                        } else {
                            rangeLevelJson = cursor.getString(rangeLevelInfoIndex);
                        }
                        VehicleRangeLevelInfo info = rangeLevelJson == null ? null : converters.toRangeLevelInfo(rangeLevelJson);
                        VehicleImage image = converters.toVehicleImage(cursor.getString(vehicleImageIndex));
                        // The image column is converted for every row. If the converter returns
                        // null, the row is rejected with IllegalStateException, which aborts the
                        // whole query and discards the rows already mapped.
                        if (image == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.melbevan.weldevex.lib.model.association.VehicleImage', but it was NULL.");
                        }
                        list.add(new FleetVehicleHealthSummaryEntity(vin, segmentId, name, manufacturer, uuid, model,
                                modelYear, category, fuelType, info, image));
                    }
                } finally {
                    // Runs on success and on any exception from conversion, so the cursor is
                    // closed and the query is handed back to Room's pool in both cases.
                    cursor.close();
                    roomQuery.release();
                }
                return list;
            }
            // Single-row variant with the same column mapping, but only the first row is read and
            // any further rows are ignored.
            case 1: {
                AdapterRegistry registry = this.holder;
                RoomDatabase database = (RoomDatabase) registry.adapters;
                ExportRepository converters = (ExportRepository) registry.moshi;
                RoomSQLiteQuery roomQuery = this.query;
                // Both stay null unless a first row exists, so an empty result returns null.
                VehicleRangeLevelInfo info = null;
                Object result = null;
                Cursor cursor = DBUtil.query(database, roomQuery, false, null);
                try {
                    int vinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vin");
                    int segmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "segmentId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int manufacturerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manufacturer");
                    int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int modelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "model");
                    int modelYearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modelYear");
                    int healthStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "healthStatus");
                    int fuelTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fuelType");
                    int rangeLevelInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleRangeLevelInfo");
                    int vehicleImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleImage");
                    // moveToFirst returns false on an empty cursor, which skips the mapping
                    // entirely.
                    if (cursor.moveToFirst()) {
                        String vin = cursor.getString(vinIndex);
                        String segmentId = cursor.getString(segmentIdIndex);
                        String name = cursor.getString(nameIndex);
                        String manufacturer = cursor.getString(manufacturerIndex);
                        String uuid = cursor.getString(uuidIndex);
                        String model = cursor.getString(modelIndex);
                        String modelYear = cursor.getString(modelYearIndex);
                        String healthStatus = cursor.getString(healthStatusIndex);
                        converters.getClass();
                        VehicleHealthCategory category = ExportRepository.toHealthCategory(healthStatus);
                        String fuelType = cursor.getString(fuelTypeIndex);
                        String rangeLevelJson;
                        if (cursor.isNull(rangeLevelInfoIndex)) {
                            rangeLevelJson = null;
                        } else {
                            rangeLevelJson = cursor.getString(rangeLevelInfoIndex);
                        }
                        // Range info is converted only for non-null text, and otherwise the entity
                        // gets null for it.
                        if (rangeLevelJson != null) {
                            info = converters.toRangeLevelInfo(rangeLevelJson);
                            result = info;
                        }
                        VehicleImage image = converters.toVehicleImage(cursor.getString(vehicleImageIndex));
                        // Same rule as the list branches: a null converted image throws
                        // IllegalStateException rather than returning an entity without an image.
                        if (image == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.melbevan.weldevex.lib.model.association.VehicleImage', but it was NULL.");
                        }
                        // This entity is the value returned on success, wrapping the converted
                        // category, range info and image.
                        result = new FleetVehicleHealthSummaryEntity(vin, segmentId, name, manufacturer, uuid, model,
                                modelYear, category, fuelType, info, image);
                    }
                } finally {
                    cursor.close();
                    roomQuery.release();
                }
                return result;
            }
            // Any mode other than 0 and 1 lands here. The mapping matches mode 0 and returns every
            // row as a list.
            default: {
                AdapterRegistry registry = this.holder;
                RoomDatabase database = (RoomDatabase) registry.adapters;
                ExportRepository converters = (ExportRepository) registry.moshi;
                RoomSQLiteQuery roomQuery = this.query;
                Cursor cursor = DBUtil.query(database, roomQuery, false, null);
                ArrayList list;
                try {
                    int vinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vin");
                    int segmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "segmentId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int manufacturerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manufacturer");
                    int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int modelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "model");
                    int modelYearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modelYear");
                    int healthStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "healthStatus");
                    int fuelTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fuelType");
                    int rangeLevelInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleRangeLevelInfo");
                    int vehicleImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleImage");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String vin = cursor.getString(vinIndex);
                        String segmentId = cursor.getString(segmentIdIndex);
                        String name = cursor.getString(nameIndex);
                        String manufacturer = cursor.getString(manufacturerIndex);
                        String uuid = cursor.getString(uuidIndex);
                        String model = cursor.getString(modelIndex);
                        String modelYear = cursor.getString(modelYearIndex);
                        String healthStatus = cursor.getString(healthStatusIndex);
                        converters.getClass();
                        VehicleHealthCategory category = ExportRepository.toHealthCategory(healthStatus);
                        String fuelType = cursor.getString(fuelTypeIndex);
                        String rangeLevelJson;
                        if (cursor.isNull(rangeLevelInfoIndex)) {
                            rangeLevelJson = null;
                        } else {
                            rangeLevelJson = cursor.getString(rangeLevelInfoIndex);
                        }
                        VehicleRangeLevelInfo info = rangeLevelJson == null ? null : converters.toRangeLevelInfo(rangeLevelJson);
                        VehicleImage image = converters.toVehicleImage(cursor.getString(vehicleImageIndex));
                        // A null converted image throws here and discards the partly built list.
                        if (image == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.melbevan.weldevex.lib.model.association.VehicleImage', but it was NULL.");
                        }
                        list.add(new FleetVehicleHealthSummaryEntity(vin, segmentId, name, manufacturer, uuid, model,
                                modelYear, category, fuelType, info, image));
                    }
                } finally {
                    // Also runs when the image check throws, so this branch never leaves the
                    // cursor open.
                    cursor.close();
                    roomQuery.release();
                }
                return list;
            }
        }
    }
}
