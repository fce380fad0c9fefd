/*
 * Runs one of several database or cache jobs as a Callable, chosen by the type code passed in with
 * an owner object. Type 0 trims and possibly compacts a GenerateIssuesContinuation cache. Types 1
 * to 5, and every other value, take a shared statement and its RoomDatabase from a DAO owner and
 * run them through executeUpdate. The owner's class must match the type, or the cast in call
 * throws ClassCastException.
 */
package app.cache2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.ChecklistDaoDataSource;
import app.database.ChecklistDaoHolder;
import app.database.ConfigDao;
import app.database.PropertyAndLocationStore;
import app.datasource.FleetQueryStatement;
import app.room.dao.AdapterRegistry;
import app.room.dao.BatchUploader;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RoomWorkCallable implements Callable {
    // Selects which owner type and work this callable runs.
    public final int type;
    public final Object owner;

    public RoomWorkCallable(Object target, int type) {
        super();
        this.type = type;
        this.owner = target;
    }

    @Override
    public final Object call() throws IOException {
        // The default branch catches every value not listed, negatives included, and treats the
        // owner as an AdapterRegistry.
        switch (this.type) {
            case 0:
                // Holding the cache's monitor keeps the trim, the compaction check and the counter
                // reset from interleaving with other code synchronized on the same cache.
                synchronized ((GenerateIssuesContinuation) this.owner) {
                    return RoomWorkCallable.trimAndCompact((GenerateIssuesContinuation) this.owner);
                }
            case 1: {
                ChecklistDaoDataSource dao = (ChecklistDaoDataSource) this.owner;
                SharedSQLiteStatement statement = (FleetQueryStatement) dao.deleteStatement;
                RoomDatabase database = (RoomDatabase) dao.database;
                return RoomWorkCallable.executeUpdate(database, statement);
            }
            case 2: {
                ChecklistDaoHolder dao = (ChecklistDaoHolder) this.owner;
                SharedSQLiteStatement statement = (FleetQueryStatement) dao.fontExtension;
                RoomDatabase database = (RoomDatabase) dao.pairList;
                return RoomWorkCallable.executeUpdate(database, statement);
            }
            case 3: {
                ConfigDao dao = (ConfigDao) this.owner;
                SharedSQLiteStatement statement = (FleetQueryStatement) dao.statement;
                RoomDatabase database = (RoomDatabase) dao.database;
                return RoomWorkCallable.executeUpdate(database, statement);
            }
            case 4: {
                PropertyAndLocationStore dao = (PropertyAndLocationStore) this.owner;
                SharedSQLiteStatement statement = (FleetQueryStatement) dao.third;
                RoomDatabase database = (RoomDatabase) dao.first;
                return RoomWorkCallable.executeUpdate(database, statement);
            }
            case 5: {
                BatchUploader dao = (BatchUploader) this.owner;
                SharedSQLiteStatement statement = (FleetQueryStatement) dao.getAndroidInfoProvider();
                RoomDatabase database = (RoomDatabase) dao.database;
                return RoomWorkCallable.executeUpdate(database, statement);
            }
            default: {
                AdapterRegistry reply = (AdapterRegistry) this.owner;
                SharedSQLiteStatement statement = (FleetQueryStatement) reply.extraState;
                RoomDatabase database = (RoomDatabase) reply.adapters;
                return RoomWorkCallable.executeUpdate(database, statement);
            }
        }
    }

    // Runs the shared statement's update inside a transaction and always releases the statement.
    private static Unit executeUpdate(RoomDatabase database, SharedSQLiteStatement statement) {
        // The statement is acquired before the transaction starts, so the outer finally hands it
        // back even if beginTransaction or the update throws.
        SupportSQLiteStatement statementData = statement.acquire();
        Unit result2;
        try {
            database.beginTransaction();
            try {
                statementData.executeUpdateDelete();
                // setTransactionSuccessful is reached only after the update returns. If the update
                // throws, endTransaction in the inner finally ends a transaction that was never
                // marked successful, so the change is rolled back.
                database.setTransactionSuccessful();
                result2 = Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(statementData);
        }
        return result2;
    }

    private static Object trimAndCompact(GenerateIssuesContinuation cache) throws IOException {
        // With no writer the job does nothing and returns null.
        if (cache.writer == null) {
            return null;
        }
        cache.trimSizeToLimit();
        // Compaction runs only when needsCompaction reports it, and after compact the operation
        // counter restarts at 0; every path returns null.
        if (!cache.needsCompaction()) {
            return null;
        }
        cache.compact();
        cache.operationCount = 0;
        return null;
    }
}
