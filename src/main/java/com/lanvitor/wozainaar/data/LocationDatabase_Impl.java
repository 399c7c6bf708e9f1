/*
 * Room's concrete database for a single table, location_points, at schema version 1. On open, the
 * delegate creates the table and the room_master_table identity row, checks the stored table
 * against the expected column set, and connects the invalidation tracker, which watches
 * location_points. The DAO is built lazily, once per database instance, and reused afterwards. No
 * type converters, auto-migrations or auto-migration specs are registered.
 */
package com.lanvitor.wozainaar.data;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegate.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class LocationDatabase_Impl extends LocationDatabase {
  public static final int $stable = 8;

  /**
   * Kotlin's default lazy is synchronized, so the first locationPointDao() call creates one
   * LocationPointDao_Impl bound to this database, even under concurrent first calls, and later
   * calls get that same object.
   */
  private final Lazy _locationPointDao = LazyKt.lazy(() -> createLocationPointDao(this));

  private static final LocationPointDao_Impl _locationPointDao$lambda$0(LocationDatabase_Impl database) {
    return new LocationPointDao_Impl(database);
  }

  // Entry point used by the lazy DAO initializer.
  public static LocationPointDao_Impl createLocationPointDao(LocationDatabase_Impl impl) {
    return _locationPointDao$lambda$0(impl);
  }

  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // The first hash string is the same one written into room_master_table by createAllTables, so
    // the two must change together whenever the schema does.
    return new RoomOpenDelegate(1, "822d7544cd3ace212554ae829716b51b", "a21b876708379188ab4b8dc7e2f828b4") {
      @Override
      public void createAllTables(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Column names, types, NOT NULL flags and the primary key here must match the TableInfo
        // built in onValidateSchema, or validation fails when the database opens.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `location_points` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracyMeters` REAL, `recordedAt` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed row id keeps a single identity row even if creation runs
        // again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '822d7544cd3ace212554ae829716b51b')");
      }

      @Override
      public void dropAllTables(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Only the data table is dropped; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `location_points`");
      }

      @Override
      public void onCreate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
      }

      @Override
      public void onOpen(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Hooks this connection into the tracker built by createInvalidationTracker.
        LocationDatabase_Impl.this.internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPostMigrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
      }

      @Override
      public void onPreMigrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public ValidationResult onValidateSchema(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Column arguments run name, SQL type, notNull and primary-key position, which is 1 for id
        // and 0 for every other column, followed by no default value.
        Map _columnsLocationPoints = (Map)(new LinkedHashMap());
        _columnsLocationPoints.put("id", new Column("id", "INTEGER", true, 1, (String)null, 1));
        _columnsLocationPoints.put("latitude", new Column("latitude", "REAL", true, 0, (String)null, 1));
        _columnsLocationPoints.put("longitude", new Column("longitude", "REAL", true, 0, (String)null, 1));
        // accuracyMeters is the only column with notNull false, matching the nullable REAL column
        // in createAllTables.
        _columnsLocationPoints.put("accuracyMeters", new Column("accuracyMeters", "REAL", false, 0, (String)null, 1));
        _columnsLocationPoints.put("recordedAt", new Column("recordedAt", "INTEGER", true, 0, (String)null, 1));
        Set _foreignKeysLocationPoints = (Set)(new LinkedHashSet());
        Set _indicesLocationPoints = (Set)(new LinkedHashSet());
        TableInfo _infoLocationPoints = new TableInfo("location_points", _columnsLocationPoints, _foreignKeysLocationPoints, _indicesLocationPoints);
        TableInfo _existingLocationPoints = TableInfo.read(connection, "location_points");
        // Any difference yields false with a message that prints the expected and found table info
        // side by side.
        return !_infoLocationPoints.equals(_existingLocationPoints) ? new ValidationResult(false, "location_points(com.lanvitor.wozainaar.data.LocationPoint).\n Expected:\n" + _infoLocationPoints + "\n Found:\n" + _existingLocationPoints) : new ValidationResult(true, (String)null);
      }
    };
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    Map shadowTablesMap = (Map)(new LinkedHashMap());
    Map viewTables = (Map)(new LinkedHashMap());
    // Only location_points is tracked; the shadow-table and view maps stay empty because the
    // schema has no FTS tables or views.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "location_points");
  }

  @Override
  public void clearAllTables() {
    // The false flag tells Room there are no foreign keys, which matches the empty foreign-key set
    // in onValidateSchema.
    super.performClear(false, "location_points");
  }

  @Override
  protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
    Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new LinkedHashMap<>();
    // Maps the DAO class to the converters it needs; LocationPointDao_Impl reports an empty list.
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(LocationPointDao.class), LocationPointDao_Impl.Companion.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    // Both this set and the list from createAutoMigrations stay empty, so Room has no
    // auto-migration work to do.
    Set<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new LinkedHashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
    List<Migration> _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public LocationPointDao locationPointDao() {
    // Returns the lazily created DAO, the same object on every call.
    return (LocationPointDao)this._locationPointDao.getValue();
  }
}
