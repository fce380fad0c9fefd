/*
 * Implements the Room database for the checklist data: it builds the open helper, the invalidation
 * tracker, the empty migration and converter metadata, and one lazily created instance of each
 * DAO. Almost every Room hook and DAO getter passes a fixed numeric id to the private dispatch
 * method, which picks a case and returns that case's result as an Object for the caller to cast.
 * The SQL statements, table names and schema hashes used by those cases are rebuilt at runtime
 * from keys supplied by helper sources, not written as literals. Errors from any case leave
 * dispatch unchanged through rethrow.
 */
package com.melbevan.weldevex.lib.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.ChecklistDaoDataSource;
import app.database.ChecklistDaoHolder;
import app.database.ConfigDao;
import app.database.ExportRepository;
import app.database.PropertyAndLocationStore;
import app.database.RecordInsertionAdapter;
import app.database.TaskHost;

import app.registry.ArchiveEntry;
import app.registry.CharReader;
import app.registry.CodePointCodec;
import decoder.ConfigKeys;
import decoder.KeyedDecoder;
import decoder.MaskSource;
import decoder.OffsetSource;
import app.registry.SecureRandomSource;
import app.registry.SeedGenerator;
import decoder.SeedSource;
import app.registry.ShortTable;
import app.registry.SlotMixer;
import decoder.SqliteSubscription;
import decoder.TextDecoder;
import app.registry.XorShiftRandom;
import app.registry.ZipArchive;

import app.checklist.db.ChecklistDatabaseOpenHelperDelegate;

import statement.SharedStatement;

public final class ChecklistDatabase_Impl extends ChecklistDatabase {
    /**
     * Each DAO field starts null and is set at most once, under the lock on this, the first time
     * its case in dispatch runs; volatile lets the unlocked first read see a fully constructed
     * instance.
     */
    public volatile ChecklistDaoDataSource answerDao;
    public volatile ExportRepository itemDao;
    public volatile ChecklistDaoHolder photoDao;
    /**
     * Filled directly by getConfigDao rather than through dispatch.
     */
    public volatile ConfigDao configDao;

    public volatile PropertyAndLocationStore sectionDao;

    public volatile TaskHost pageDao;

    // Accessors used by the open-helper delegate.
    public static List<? extends RoomDatabase.Callback> getCallbacks(ChecklistDatabase_Impl database) {
        // mCallbacks, mDatabase and internalInitInvalidationTracker are protected members of
        // RoomDatabase, so these public static wrappers let a class in another package reach them
        // for a given instance.
        return database.mCallbacks;
    }

    public static void setDatabase(ChecklistDatabase_Impl database, SupportSQLiteDatabase db) {
        database.mDatabase = db;
    }

    public static void initInvalidationTracker(ChecklistDatabase_Impl database, SupportSQLiteDatabase db) {
        database.internalInitInvalidationTracker(db);
    }

    // Routes every member call by its numeric id; the strings are decoded at runtime.
    private Object dispatch(int id, Object... args) {
        try {
            PropertyAndLocationStore sectionDao2;
            ChecklistDaoHolder photoDao2;
            ExportRepository itemDao2;
            TaskHost pageDao2;
            ChecklistDaoDataSource answerDao2;
            // The divisor is the constant XORed with a value from SeedGenerator at runtime, so an
            // id reaches a case only through its remainder against that value; any remainder that
            // matches no case falls to default and yields null.
            switch (id % (0xf15c6bc0 ^ SeedGenerator.getCachedValue())) {
                case 4: {
                    int mixValue = SlotMixer.getHashInt();
                    // The pattern (a | k) & (~a | ~k) equals a ^ k; for example, a = 5 and k = 3
                    // give 7 & ~1 = 6, which is 5 ^ 3. The short cast keeps the low 16 bits.
                    short baseKey = (short) ((mixValue | 113) & ((mixValue ^ (-1)) | (113 ^ (-1))));
                    // The array is sized by the source's char count, and only the first index
                    // entries are passed to new String, so any unused tail is ignored.
                    int[] sqlCodes = new int["".length()];
                    CharReader charReader = new CharReader("");
                    int index = 0;
                    while (charReader.hasNext()) {
                        int codePoint = charReader.nextChar();
                        CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                        int pos = codec.toIndex(codePoint);
                        // The table key cycles through SHORT_TABLE by position, wrapping with
                        // modulo so any source length stays within bounds.
                        short tableKey = ShortTable.SHORT_TABLE[index % ShortTable.SHORT_TABLE.length];
                        int doubledKey = baseKey + baseKey;
                        // Each code point is turned into its codec index, shifted by a key that
                        // depends on its position, and mapped back by the same codec, so the
                        // output keeps the input's character class.
                        sqlCodes[index] = codec.fromIndex((tableKey ^ (doubledKey + index)) + pos);
                        index++;
                    }
                    // Both of these strings are built before the transaction starts because the
                    // finally block needs them even when a statement inside the try fails.
                    String outsideTransactionSql = new String(sqlCodes, 0, index);
                    short queryKey1 = (short) (SeedGenerator.getCachedValue() ^ 30409);
                    int seedValue = SeedGenerator.getCachedValue();
                    short queryKey2 = (short) ((seedValue | 13773) & ((seedValue ^ (-1)) | (13773 ^ (-1))));
                    String postTransactionQuery = ArchiveEntry.decodeString("", queryKey1, queryKey2);
                    // Room's check that rejects calls made on the main thread unless the database
                    // allows them.
                    assertNotMainThread();
                    SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
                    try {
                        // The five statements below run in one transaction. If any of them throws,
                        // setTransactionSuccessful is skipped and endTransaction rolls all of them
                        // back.
                        beginTransaction();
                        int cachedValue = SeedSource.getCachedValue();
                        short firstKey = (short) ((cachedValue | (-16936)) & ((cachedValue ^ (-1)) | ((-16936) ^ (-1))));
                        // Each statement uses its own key source and its own position-based shift,
                        // so every key must be computed fresh right before its string is rebuilt.
                        writableDatabase.execSQL(TextDecoder.decodeText("", firstKey));

                        int randomInt = MaskSource.randomInt();
                        short secondKey = (short) ((randomInt | 12047) & ((randomInt ^ (-1)) | (12047 ^ (-1))));
                        int[] secondCodes = new int["".length()];
                        CharReader secondReader = new CharReader("");
                        int secondIndex = 0;
                        while (secondReader.hasNext()) {
                            int codePoint = secondReader.nextChar();
                            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                            int pos = codec.toIndex(codePoint);
                            // Here the shift is the key XORed with the position: position 0 adds
                            // secondKey, and position 1 adds secondKey ^ 1.
                            secondCodes[secondIndex] = codec.fromIndex((secondKey ^ secondIndex) + pos);
                            secondIndex++;
                        }
                        writableDatabase.execSQL(new String(secondCodes, 0, secondIndex));

                        int secureInt = SecureRandomSource.nextInt();
                        short thirdKey = (short) ((secureInt | (-2070)) & ((secureInt ^ (-1)) | ((-2070) ^ (-1))));
                        int[] thirdCodes = new int["".length()];
                        CharReader thirdReader = new CharReader("");
                        int thirdIndex = 0;
                        while (thirdReader.hasNext()) {
                            int codePoint = thirdReader.nextChar();
                            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                            // This loop subtracts its shift instead of adding it.
                            thirdCodes[thirdIndex] = codec.fromIndex(codec.toIndex(codePoint) - (thirdKey ^ thirdIndex));
                            thirdIndex++;
                        }
                        writableDatabase.execSQL(new String(thirdCodes, 0, thirdIndex));

                        int hashInt1 = SlotMixer.getHashInt();
                        short fourthKey1 = (short) ((hashInt1 | 16465) & ((hashInt1 ^ (-1)) | (16465 ^ (-1))));
                        int hashInt2 = SlotMixer.getHashInt();
                        short fourthKey2 = (short) ((hashInt2 | 20697) & ((hashInt2 ^ (-1)) | (20697 ^ (-1))));
                        int[] fourthCodes = new int["".length()];
                        CharReader fourthReader = new CharReader("");
                        int fourthIndex = 0;
                        while (fourthReader.hasNext()) {
                            int codePoint = fourthReader.nextChar();
                            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                            // The shift combines two separate SlotMixer draws, adding the first
                            // key and the position and subtracting the second key.
                            fourthCodes[fourthIndex] = codec.fromIndex(fourthKey1 + fourthIndex + codec.toIndex(codePoint) - fourthKey2);
                            fourthIndex++;
                        }
                        writableDatabase.execSQL(new String(fourthCodes, 0, fourthIndex));

                        int hashInt3 = SlotMixer.getHashInt();
                        int hashInt4 = SlotMixer.getHashInt();
                        String fifthSql = KeyedDecoder.decodeString("",
                                (short) (((hashInt3 ^ (-1)) & 26905) | (hashInt3 & (26905 ^ (-1)))),
                                (short) (((hashInt4 ^ (-1)) & 20385) | (hashInt4 & (20385 ^ (-1)))));
                        writableDatabase.execSQL(fifthSql);
                        // Marks the transaction for commit; without this call endTransaction
                        // discards every statement above.
                        setTransactionSuccessful();
                    } finally {
                        // endTransaction must come first, so that the query and the statement
                        // after it run outside this transaction.
                        endTransaction();
                        // The query is run and its cursor closed at once; only running it matters,
                        // and closing the cursor releases it.
                        writableDatabase.query(postTransactionQuery).close();
                        // If the caller already held an outer transaction, endTransaction only
                        // closed the nested one; the statement is then skipped because it must run
                        // with no transaction open.
                        if (!writableDatabase.inTransaction()) {
                            writableDatabase.execSQL(outsideTransactionSql);
                        }
                    }
                    return null;
                }
                case 7: {
                    // Empty maps tell the tracker that no table has a shadow table and that no
                    // view depends on a table.
                    HashMap hashMap = new HashMap(0);
                    HashMap hashMap2 = new HashMap(0);
                    InvalidationTracker.Companion companion = InvalidationTracker.Companion;
                    int cachedValue2 = SeedSource.getCachedValue();
                    short short8 = (short) ((cachedValue2 | (-13518)) & ((cachedValue2 ^ (-1)) | ((-13518) ^ (-1))));
                    int cachedValue3 = SeedSource.getCachedValue();
                    short short9 = (short) ((cachedValue3 | (-16715)) & ((cachedValue3 ^ (-1)) | ((-16715) ^ (-1))));
                    int[] array12 = new int["".length()];
                    CharReader charReader8 = new CharReader("");
                    int index15 = 0;
                    while (charReader8.hasNext()) {
                        int codePoint5 = charReader8.nextChar();
                        CodePointCodec codec5 = CodePointCodec.forCodePoint(codePoint5);
                        int pos5 = codec5.toIndex(codePoint5);
                        array12[index15] = codec5.fromIndex(((index15 * short9) ^ short8) + pos5);
                        index15++;
                    }
                    String str4 = new String(array12, 0, index15);
                    short maskKey = (short) (MaskSource.randomInt() ^ 29798);
                    int[] array14 = new int["".length()];
                    CharReader charReader9 = new CharReader("");
                    int index17 = 0;
                    while (charReader9.hasNext()) {
                        int codePoint6 = charReader9.nextChar();
                        CodePointCodec codec6 = CodePointCodec.forCodePoint(codePoint6);
                        array14[index17] = codec6.fromIndex(codec6.toIndex(codePoint6) - (maskKey + index17));
                        index17++;
                    }
                    String str5 = new String(array14, 0, index17);
                    short cachedValue4 = (short) (OffsetSource.getCachedValue() ^ (-488));
                    int cachedValue5 = OffsetSource.getCachedValue();
                    String firstTable = ConfigKeys.decodeString("", cachedValue4, (short) ((cachedValue5 | (-21773)) & ((cachedValue5 ^ (-1)) | ((-21773) ^ (-1)))));
                    int cachedValue6 = SeedGenerator.getCachedValue();
                    short short6 = (short) ((cachedValue6 | 25564) & ((cachedValue6 ^ (-1)) | (25564 ^ (-1))));
                    int[] array16 = new int["".length()];
                    CharReader charReader10 = new CharReader("");
                    int index18 = 0;
                    while (charReader10.hasNext()) {
                        int codePoint7 = charReader10.nextChar();
                        CodePointCodec codec7 = CodePointCodec.forCodePoint(codePoint7);
                        int pos6 = codec7.toIndex(codePoint7);
                        array16[index18] = codec7.fromIndex((short6 + index18) + pos6);
                        index18++;
                    }
                    int nextInt = XorShiftRandom.nextInt();
                    // The tracker observes exactly these five tables; each name is rebuilt with a
                    // different key scheme.
                    String[] tableNames = new String[5];
                    tableNames[0] = firstTable;
                    tableNames[1] = new String(array16, 0, index18);
                    tableNames[2] = SqliteSubscription.decodeString("", (short) ((nextInt | 17637) & ((nextInt ^ (-1)) | (17637 ^ (-1)))));
                    tableNames[3] = str4;
                    tableNames[4] = str5;
                    // This becomes the tracker that Room uses to notify observers when any of the
                    // five tables changes.
                    return new InvalidationTracker(this, hashMap, hashMap2, tableNames);
                }
                case 8: {
                    DatabaseConfiguration databaseConfiguration = (DatabaseConfiguration) args[0];
                    // The delegate holds this database so it can use the static accessors above
                    // while creating and opening the schema.
                    ChecklistDatabaseOpenHelperDelegate checklistDatabaseOpenHelperDelegate = new ChecklistDatabaseOpenHelperDelegate(this);
                    // Room compares this identity hash with the one stored in the database file
                    // and fails the open when they differ. The second hash below is the legacy
                    // form that is checked as well.
                    String identityHash = ZipArchive.decodeString("", (short) (OffsetSource.getCachedValue() ^ (-16975)));
                    int hashInt = SlotMixer.getHashInt();
                    short short16 = (short) ((hashInt | 25855) & ((hashInt ^ (-1)) | (25855 ^ (-1))));
                    short short17 = (short) (SlotMixer.getHashInt() ^ 8231);
                    int[] array22 = new int["".length()];
                    CharReader charReader13 = new CharReader("");
                    int index24 = 0;
                    while (charReader13.hasNext()) {
                        int codePoint10 = charReader13.nextChar();
                        CodePointCodec codec10 = CodePointCodec.forCodePoint(codePoint10);
                        int pos8 = codec10.toIndex(codePoint10);
                        array22[index24] = codec10.fromIndex((short16 + index24) + pos8 + short17);
                        index24++;
                    }
                    // RoomOpenHelper runs the delegate's create, migration and validation steps
                    // when the underlying connection opens.
                    RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, checklistDatabaseOpenHelperDelegate, identityHash, new String(array22, 0, index24));
                    // The helper configuration takes the context and database name from Room's
                    // configuration and routes open callbacks to the RoomOpenHelper.
                    SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
                            .name(databaseConfiguration.name).callback(roomOpenHelper).build();
                    // The factory from the configuration builds the actual SQLite open helper, so
                    // a custom factory set on the builder takes effect here.
                    return databaseConfiguration.sqliteOpenHelperFactory.create(helperConfiguration);
                }
                case 11: {
                    // The specs argument is read but not used; the returned list is empty, so no
                    // automatic migrations are registered.
                    Map autoMigrationSpecs = (Map) args[0];
                    ArrayList arrayList = new ArrayList();
                    return arrayList;
                }
                case 17:
                    // An empty set means no auto-migration spec class must be supplied when the
                    // database is built.
                    return new HashSet();
                case 18: {
                    // Each of the six DAO classes maps to an empty list, so Room requires no type
                    // converters for any of them.
                    HashMap hashMap3 = new HashMap();
                    hashMap3.put(ConfigDao.class, Collections.emptyList());
                    hashMap3.put(ChecklistDaoHolder.class, Collections.emptyList());
                    hashMap3.put(PropertyAndLocationStore.class, Collections.emptyList());
                    hashMap3.put(TaskHost.class, Collections.emptyList());
                    hashMap3.put(ChecklistDaoDataSource.class, Collections.emptyList());
                    hashMap3.put(ExportRepository.class, Collections.emptyList());
                    return hashMap3;
                }
                case 35:
                    // Double-checked creation: the unlocked read serves every call after the
                    // first, and the second check inside the lock stops two racing threads from
                    // each creating an instance.
                    if (this.sectionDao != null) {
                        sectionDao2 = this.sectionDao;
                    } else {
                        synchronized (this) {
                            if (this.sectionDao == null) {
                                this.sectionDao = new PropertyAndLocationStore(this);
                            }
                            sectionDao2 = this.sectionDao;
                        }
                    }
                    return sectionDao2;
                case 36:
                    if (this.photoDao != null) {
                        photoDao2 = this.photoDao;
                    } else {
                        synchronized (this) {
                            if (this.photoDao == null) {
                                this.photoDao = new ChecklistDaoHolder(this);
                            }
                            photoDao2 = this.photoDao;
                        }
                    }
                    return photoDao2;
                case 37:
                    if (this.itemDao != null) {
                        itemDao2 = this.itemDao;
                    } else {
                        synchronized (this) {
                            if (this.itemDao == null) {
                                this.itemDao = new ExportRepository(this);
                            }
                            itemDao2 = this.itemDao;
                        }
                    }
                    return itemDao2;
                case 39:
                    if (this.pageDao != null) {
                        pageDao2 = this.pageDao;
                    } else {
                        synchronized (this) {
                            if (this.pageDao == null) {
                                this.pageDao = new TaskHost(this);
                            }
                            pageDao2 = this.pageDao;
                        }
                    }
                    return pageDao2;
                case 40:
                    if (this.answerDao != null) {
                        answerDao2 = this.answerDao;
                    } else {
                        synchronized (this) {
                            if (this.answerDao == null) {
                                this.answerDao = new ChecklistDaoDataSource(this);
                            }
                            answerDao2 = this.answerDao;
                        }
                    }
                    return answerDao2;
                // Callers cast this null result; for clearAllTables it is ignored.
                default:
                    return null;
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves dispatch as it is, without a wrapping
            // exception.
            throw rethrow(th);
        }
    }

    @Override
    public final void clearAllTables() {
        // The Room hooks and DAO getters below each pass a fixed id. The case that id reaches
        // depends on the runtime divisor in dispatch.
        dispatch(380804);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return (InvalidationTracker) dispatch(346807);
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The configuration is the only argument and is read as args[0] in dispatch.
        return (SupportSQLiteOpenHelper) dispatch(292408, config);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return (List) dispatch(122411, autoMigrationSpecs);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return (Set) dispatch(115617);
    }

    @Override
    public final Map getRequiredTypeConverters() {
        return (Map) dispatch(108818);
    }

    @Override
    public final ConfigDao getConfigDao() {
        // ConfigDao is built here, not through dispatch, with the same double-checked locking as
        // the other DAOs. Its fields are all set before it is published to the volatile field.
        if (this.configDao != null) {
            return this.configDao;
        }
        synchronized (this) {
            if (this.configDao == null) {
                ConfigDao newConfigDao = new ConfigDao();
                newConfigDao.database = this;
                // The insertion adapter and the shared statement both receive this database, so
                // they run their statements through it.
                newConfigDao.insertionAdapter = new RecordInsertionAdapter(this, 2);
                newConfigDao.statement = new SharedStatement(this, 6);
                this.configDao = newConfigDao;
            }
            return this.configDao;
        }
    }

    @Override
    public final ChecklistDaoHolder getPhotoDao() {
        return (ChecklistDaoHolder) dispatch(659636);
    }

    @Override
    public Object invoke(int id, Object... args) {
        // Public entry point into dispatch, so any caller holding an id can reach any case,
        // including the table-clearing one.
        return dispatch(id, args);
    }

    @Override
    public final ChecklistDaoDataSource getAnswerDao() {
        return (ChecklistDaoDataSource) dispatch(108840);
    }

    @Override
    public final ExportRepository getItemDao() {
        return (ExportRepository) dispatch(346837);
    }

    @Override
    public final TaskHost getPageDao() {
        return (TaskHost) dispatch(462439);
    }

    @Override
    public final PropertyAndLocationStore getSectionDao() {
        return (PropertyAndLocationStore) dispatch(414835);
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // Because of type erasure the cast to T is not checked at runtime, so a checked exception
        // is thrown without being declared. The RuntimeException return type lets callers write
        // throw rethrow(th), although the method never returns normally.
        throw (T) th;
    }
}
