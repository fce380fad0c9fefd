/*
 * Gives Room the SQL text for one of thirteen fixed delete or update statements, chosen by the
 * query id fixed at construction. The SharedSQLiteStatement base calls createQuery to build the
 * statement it then hands out for reuse, so one instance always runs the same SQL.
 */
package app.datasource;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared SQL statements, selected by query id.
 */
public class FleetQueryStatement extends SharedSQLiteStatement {
    /**
     * Picks the SQL text; ids 2, 4, 8, 10 and 11 have placeholders that callers must bind before
     * executing.
     */
    public final int queryId;

    public FleetQueryStatement(RoomDatabase db, int queryId) {
        super(db);
        this.queryId = queryId;
    }

    @Override
    public String createQuery() {
        switch (queryId) {
            case 0: return "DELETE FROM fleet";
            case 1: return "DELETE FROM Checklist";
            case 2: return "DELETE FROM Issue WHERE parentQuestionId = ? AND issueId = ?";
            case 3: return "DELETE FROM Issue";
            case 4: return "DELETE FROM IssueImage WHERE url = ?";
            case 5: return "DELETE FROM IssueImage";
            case 6: return "DELETE FROM Question";
            case 7: return "DELETE FROM VehicleDetails";
            case 8: return "UPDATE FleetVehicleHealthIssue SET issueReminderDetails = ? WHERE issueId = ?";
            case 9: return "DELETE FROM FleetVehicleHealthIssue";
            case 10: return "UPDATE FleetVehicleHealthIssue SET issueReminderDetails = ? WHERE issueId = ?";
            case 11: return "UPDATE FleetVehicleHealthSummary SET vehicleImage = ? WHERE vin = ?";
            // Every id outside 0 to 11, negative ones included, falls here and clears the whole
            // health summary table rather than failing.
            default: return "DELETE FROM FleetVehicleHealthSummary";
        }
    }
}
