/*
 * Rewrites one fleet row, matched by vin, with every column of a VehicleEntity. Room's update
 * adapter builds createQuery's statement and calls bind once per entity before executing it.
 */
package app.datasource;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldevex.feature.browse.vehicles.base.database.FleetVehicleDatabase;

public final class FleetVehicleUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final AppDataHelper dao;

    public FleetVehicleUpdateAdapter(AppDataHelper dao, FleetVehicleDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // OR ABORT stops the statement on a constraint conflict, such as a new vin already owned
        // by another row.
        return "UPDATE OR ABORT `fleet` SET `vin` = ?,`id` = ?,`name` = ?,`model` = ?,`year` = ?,`segment_id` = ?,`subscription_type` = ? WHERE `vin` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        // Positions 1 to 7 follow the SET column order, and position 8 fills the WHERE clause.
        VehicleEntity entity = (VehicleEntity) o;
        statement.bindString(1, entity.vin);
        statement.bindString(2, entity.id);
        statement.bindString(3, entity.name);
        statement.bindString(4, entity.model);
        statement.bindString(5, entity.year);
        if (entity.segmentId == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.segmentId);
        }

        // A null subscription type is stored as SQL NULL; otherwise it is turned into text through
        // the dao's converter.
        if (entity.subscriptionType == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, AppDataHelper.subscriptionTypeToString(dao, entity.subscriptionType));
        }

        // The WHERE vin comes from the same entity, so the key is written back unchanged.
        statement.bindString(8, entity.vin);
    }
}
