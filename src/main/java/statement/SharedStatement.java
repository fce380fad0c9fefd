package statement;

import androidx.room.RoomDatabase;

import app.datasource.FleetQueryStatement;

/**
 * Shared SQL statement of the checklist database; the query id selects the SQL as in
 * {@link FleetQueryStatement}.
 */
public class SharedStatement extends FleetQueryStatement {
    public SharedStatement(RoomDatabase db, int queryId) {
        super(db, queryId);
    }
}
