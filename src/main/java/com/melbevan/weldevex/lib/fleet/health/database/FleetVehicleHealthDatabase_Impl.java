/*
 * Implements the Room database for fleet vehicle health by building the SQLite open helper, the
 * invalidation tracker and the table-clearing routine, and by lazily creating the two DAO objects
 * it hands out. Every hash, table name and SQL statement it uses is decoded at run time with a key
 * made from a generator value XORed with a constant. The open-helper delegate reaches the
 * protected database state through the three static accessors. dispatch routes an integer selector
 * to the overrides.
 */
package com.melbevan.weldevex.lib.fleet.health.database;

import app.datasource.FleetEntityInserter;
import app.datasource.FleetQueryStatement;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.ExportRepository;

import app.registry.LookupDecoder;
import app.registry.SecureRandomSource;
import app.registry.SeedGenerator;
import app.registry.ShortTable;
import app.registry.SlotMixer;
import app.registry.CharReader;
import app.registry.SlotState;
import app.registry.ArchiveEntry;
import registry.RandomSource;
import app.registry.SeedRandom;
import app.registry.ReflectiveStrings;
import app.registry.CodePointCodec;
import app.registry.SeededRandom;

import app.room.callback.AlveRioOpenHelperDelegate;

import app.room.dao.BatchUploader;
import app.room.dao.AdapterRegistry;

@SuppressWarnings({"unchecked", "deprecation", "SQLiteString", "NullableProblems"})
public final class FleetVehicleHealthDatabase_Impl extends FleetVehicleHealthDatabase {
  // Created on the first call to getBatchUploader. It is volatile so the unlocked null check in
  // that getter sees a fully published instance.
  public volatile BatchUploader _batchUploader;

  // Created on the first call to getAdapterRegistry, with the same volatile publication as the
  // uploader field.
  public volatile AdapterRegistry _adapterRegistry;

  // Accessors used by the open-helper delegate.
  public static List getCallbacks(FleetVehicleHealthDatabase_Impl database) {
    // Hands back the field itself, so the caller sees the same list object the database holds.
    return database.mCallbacks;
  }

  public static void setDatabase(FleetVehicleHealthDatabase_Impl database, SupportSQLiteDatabase db) {
    // Replaces the protected connection field with the given handle.
    database.mDatabase = db;
  }

  public static void initInvalidationTracker(FleetVehicleHealthDatabase_Impl database, SupportSQLiteDatabase db) {
    // Forwards to the protected tracker setup so that code outside the class can start it with an
    // open handle.
    database.internalInitInvalidationTracker(db);
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate receives this instance, which is the one whose state the static accessors
    // expose.
    final AlveRioOpenHelperDelegate _delegate = new AlveRioOpenHelperDelegate(this);
    // decode the identity hash code point by code point
    final short _hashKey = (short) (SeededRandom.nextInt() ^ 0x73b7);
    // Sized by the source length in chars, which is an upper bound on its code points. Only the
    // first _hashIndex slots reach the String.
    int[] _hashCodePoints = new int["".length()];
    CharReader _hashReader = new CharReader("");
    int _hashIndex = 0;
    while (_hashReader.hasNext()) {
      int _codePoint = _hashReader.next();
      // Each code point picks its own codec, which turns it into a working value and turns the
      // shifted value back.
      CodePointCodec _codec = CodePointCodec.of(_codePoint);
      int _value = _codec.read(_codePoint);
      _hashCodePoints[_hashIndex] = _codec.write(_value - ((_hashKey + _hashKey + _hashKey) + _hashIndex));
      _hashIndex++;
    }
    final String _identityHash = new String(_hashCodePoints, 0, _hashIndex);
    // decode the legacy hash code point by code point
    final short _legacyKey = (short) (SeedGenerator.seed() ^ 0x6e3f);
    int[] _legacyCodePoints = new int["".length()];
    CharReader _legacyReader = new CharReader("");
    int _legacyIndex = 0;
    while (_legacyReader.hasNext()) {
      int _codePoint = _legacyReader.next();
      CodePointCodec _codec = CodePointCodec.of(_codePoint);
      int _value = _codec.read(_codePoint);
      // Instead of subtracting, this adds the key XORed with the position. With a key of 6 at
      // index 3, the offset is 5.
      _legacyCodePoints[_legacyIndex] = _codec.write((_legacyKey ^ _legacyIndex) + _value);
      _legacyIndex++;
    }
    final String _legacyHash = new String(_legacyCodePoints, 0, _legacyIndex);
    // Room checks both hashes against the identity stored in the database file when it opens, to
    // detect a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, _delegate, _identityHash, _legacyHash);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The configured factory decides the concrete helper. The configuration name selects the file,
    // and the callback runs the create and upgrade logic.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps start empty with capacity 0.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // decode the first table name with the shared short table
    final short _key = (short) ~(RandomSource.nextValue() ^ 0x4d31);
    int[] _codePoints = new int["".length()];
    CharReader _reader = new CharReader("");
    int _index = 0;
    while (_reader.hasNext()) {
      int _codePoint = _reader.next();
      CodePointCodec _codec = CodePointCodec.of(_codePoint);
      int _value = _codec.read(_codePoint);
      // Entries cycle with the position. With four table values, index 5 uses entry 1.
      short _tableKey = ShortTable.values[_index % ShortTable.values.length];
      _codePoints[_index] = _codec.write((_tableKey ^ (_key + _key + _index)) + _value);
      _index++;
    }
    final String _firstTable = new String(_codePoints, 0, _index);
    final short _secondKey = (short) (SeededRandom.nextInt() ^ 0x416d);
    final int _mask = SeededRandom.nextInt();
    final String _secondTable = ArchiveEntry.decode("", _secondKey, (short) (_mask ^ 0x12f5));
    // The tracker watches only these two table names.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, _firstTable, _secondTable);
  }

  @Override
  public final void clearAllTables() {
    // Both end-of-clear strings are decoded before the thread check, so they are ready for the
    // finally block even if the body throws.
    final String _endStatement = LookupDecoder.decode("", (short) (SecureRandomSource.nextInt2() ^ 0xffffc264));
    final int _firstMask = SlotState.lazyInt();
    final int _secondMask = SlotState.lazyInt();
    final String _endQuery = ReflectiveStrings.decodeString("", (short) ~(_firstMask ^ 0x1e42), (short) (_secondMask ^ 0xffffe391));
    // Rejects a call on the main thread unless the Room builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both statements share one transaction, so if the second fails, the first is rolled back.
      super.beginTransaction();
      // decode the first statement code point by code point
      final short _key = (short) (SeedRandom.nextSeed() ^ 0x64d0);
      int[] _codePoints = new int["".length()];
      CharReader _reader = new CharReader("");
      int _index = 0;
      while (_reader.hasNext()) {
        int _codePoint = _reader.next();
        CodePointCodec _codec = CodePointCodec.of(_codePoint);
        int _value = _codec.read(_codePoint);
        // Here the offset is twice the key plus the position. A key of 10 at index 1 gives 21.
        _codePoints[_index] = _codec.write(_value - ((_key + _key) + _index));
        _index++;
      }
      final String _decodedStatement = new String(_codePoints, 0, _index);
      _db.execSQL(_decodedStatement);
      {
        int __and = SlotMixer.getHashInt();
        String _nextStatement = LookupDecoder.decodeWithKeys("", (short) (__and ^ 0x5418), (short) (SlotMixer.getHashInt() ^ 0x60c));
        _db.execSQL(_nextStatement);
      }
      // Reached only when both statements succeed. Otherwise endTransaction rolls back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The cursor is closed at once, so the query leaves nothing open.
      _db.query(_endQuery).close();
      // The final statement runs only once no transaction remains open on this connection,
      // including any outer one the caller began.
      if (!_db.inTransaction()) {
        _db.execSQL(_endStatement);
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Both DAO classes are listed with no required converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AdapterRegistry.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BatchUploader.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns a new empty set on every call.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The spec map is ignored, and the result is always a new empty list.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final AdapterRegistry getAdapterRegistry() {
    // Double-checked locking, where the fast path skips the lock once the field is set.
    if (_adapterRegistry != null) {
      return _adapterRegistry;
    } else {
      synchronized(this) {
        if(_adapterRegistry == null) {
          // The registry is filled in completely before the volatile write, so fast-path readers
          // never see a half-built one.
          final AdapterRegistry _registry = new AdapterRegistry();
          _registry.moshi = new ExportRepository();
          _registry.adapters = this;
          _registry.converterCache = new FleetEntityInserter(_registry, this, 3);
          _registry.insertStatement = new FleetQueryStatement(this, 11);
          _registry.extraState = new FleetQueryStatement(this, 12);
          _adapterRegistry = _registry;
        }

        // Reading inside the lock covers both the thread that built the registry and any thread
        // that waited for it.
        return _adapterRegistry;
      }
    }
  }

  // routes a selector code to the matching override
  @Override
  public Object dispatch(int selector, Object... args) {
    // The remainder of the selector against a generator-derived divisor picks the case, and
    // unmatched values return null. Cases 8 and 11 cast args[0] unchecked, so callers must pass
    // the right type.
    switch (selector % (0xf15c6bc0 ^ SeedGenerator.seed())) {
      case 4:
        clearAllTables();
        return null;
      case 7:
        return createInvalidationTracker();
      case 8:
        return createOpenHelper((DatabaseConfiguration) args[0]);
      case 11:
        return getAutoMigrations((Map) args[0]);
      case 17:
        return getRequiredAutoMigrationSpecs();
      case 18:
        return getRequiredTypeConverters();
      case 35:
        return getBatchUploader();
      default:
        return null;
    }
  }

  @Override
  public final BatchUploader getBatchUploader() {
    // Same double-checked pattern as getAdapterRegistry. The uploader is constructed with this
    // database.
    if (_batchUploader != null) {
      return _batchUploader;
    } else {
      synchronized(this) {
        if(_batchUploader == null) {
          _batchUploader = new BatchUploader(this);
        }
        return _batchUploader;
      }
    }
  }
}
