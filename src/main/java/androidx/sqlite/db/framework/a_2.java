/*
 * Cursor factory holding a kind code and one target: for kind 0 the target is a SupportSQLiteQuery
 * bound onto the compiled query, and for any other kind it is a Function4 that gets all four
 * factory arguments and returns the cursor.
 */
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.functions.Function4;

public final class a_2 implements SQLiteDatabase.CursorFactory {
    public final int a;
    public final Object b;

    /**
     * The argument order is target first, then kind.
     */
    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    // The kind chosen at construction decides how the cursor is built.
    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String table, SQLiteQuery query) {
        switch (this.a) {
            case 0:
                ((SupportSQLiteQuery) this.b).bindTo(new FrameworkSQLiteProgram(query));
                // Binding happens before the cursor is created so the cursor runs the query with
                // its arguments in place.
                return new SQLiteCursor(driver, table, query);
            default:
                return (Cursor) ((Function4) this.b).invoke(database, driver, table, query);
        }
    }
}
