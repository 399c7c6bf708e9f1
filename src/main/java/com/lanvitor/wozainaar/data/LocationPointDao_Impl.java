/*
 * Room's implementation of LocationPointDao over the location_points table. Each interface method
 * wraps a static run helper in a connection callback: insert, getForDay and countAll run it once
 * through DBUtil.performSuspending, while observeForDay gives a DayQueryFunction to
 * FlowUtil.createFlow, which runs the query again when location_points changes. The helpers call
 * private lambda bodies that prepare the SQL, bind the arguments, map rows to LocationPoint and
 * close the statement in a finally block. The only instance state is the database and the insert
 * adapter built in the constructor.
 */
package com.lanvitor.wozainaar.data;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import kotlinx.coroutines.flow.Flow;

public final class LocationPointDao_Impl  implements LocationPointDao {
  
   private final RoomDatabase __db;
   private final EntityInsertAdapter __insertAdapterOfLocationPoint;
  public static final Companion Companion = new Companion(null);
  public static final int $stable = 8;

  public LocationPointDao_Impl(RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertAdapterOfLocationPoint = new EntityInsertAdapter() {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id; a
        // non-zero id is inserted as given, and OR ABORT fails the insert if that id already
        // exists.
        return "INSERT OR ABORT INTO `location_points` (`id`,`latitude`,`longitude`,`accuracyMeters`,`recordedAt`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      // Untyped entry point of the adapter, forwarded to the typed bind.
      @Override
      public void bind(SQLiteStatement statement, Object entity) {
        bind(statement, (LocationPoint) entity);
      }

      public void bind(SQLiteStatement statement, LocationPoint entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Bind positions 1 to 5 follow the column order in createQuery.
        statement.bindLong(1, entity.getId());
        statement.bindDouble(2, entity.getLatitude());
        statement.bindDouble(3, entity.getLongitude());
        Float _tmpAccuracyMeters = entity.getAccuracyMeters();
        // A null accuracy is stored as SQL NULL; otherwise the float is widened to double for the
        // REAL column.
        if (_tmpAccuracyMeters == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, _tmpAccuracyMeters.floatValue());
        }

        statement.bindLong(5, entity.getRecordedAt());
      }
    };
  }

  // Entry points used by the query and insert function objects.
  public static List runObserveForDay(long start, long end, SQLiteConnection connection) {
    // The range is half-open: with start 100 and end 200, rows with recordedAt 100 and 199 match
    // but 200 does not.
    return observeForDay$lambda$1("\n        SELECT * FROM location_points\n        WHERE recordedAt >= ? AND recordedAt < ?\n        ORDER BY recordedAt ASC\n        ",
        start, end, connection);
  }

  public static long runInsert(LocationPointDao_Impl impl, LocationPoint point, SQLiteConnection connection) {
    return insert$lambda$0(impl, point, connection);
  }

  public static List runGetForDay(long start, long end, SQLiteConnection connection) {
    return getForDay$lambda$2("\n        SELECT * FROM location_points\n        WHERE recordedAt >= ? AND recordedAt < ?\n        ORDER BY recordedAt ASC\n        ",
        start, end, connection);
  }

  public static int runCountAll(SQLiteConnection connection) {
    // Counts every row in the table, not just one range.
    return countAll$lambda$3("SELECT COUNT(*) FROM location_points", connection);
  }

  @Override
  public Object insert(LocationPoint point, Continuation $completion) {
    // Not read-only and run in a transaction; the new row id comes back through the continuation.
    return DBUtil.performSuspending(this.__db, false, true, connection -> runInsert(this, point, connection), $completion);
  }

  @Override
  public Object getForDay(long start, long end, Continuation $completion) {
    // Read-only and with no transaction; kind 0 makes DayQueryFunction call runGetForDay.
    return DBUtil.performSuspending(this.__db, true, false, new DayQueryFunction(start, end, 0), $completion);
  }

  @Override
  public Flow observeForDay(long start, long end) {
    // Emits a fresh list each time the tracker reports a change to location_points; false means
    // each run is not wrapped in a transaction.
    return FlowUtil.createFlow(this.__db, false, new String[]{"location_points"}, new DayQueryFunction(start, end, 1));
  }

  @Override
  public Object countAll(Continuation $completion) {
    return DBUtil.performSuspending(this.__db, true, false, connection -> runCountAll(connection), $completion);
  }

   private static final long insert$lambda$0(LocationPointDao_Impl this$0, LocationPoint $point, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      // Returns the row id SQLite assigned, so a point passed with id 0 comes back as its
      // generated id.
      return this$0.__insertAdapterOfLocationPoint.insertAndReturnId(_connection, $point);
  }

   private static final List getForDay$lambda$2(String _sql, long $start, long $end, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      // The statement is prepared on each call and closed in finally, so a failed bind, lookup or
      // step does not leave it open.
      SQLiteStatement _stmt = _connection.prepare(_sql);

      List _result;
      try {
         // Parameter 1 is the inclusive lower bound and parameter 2 the exclusive upper bound.
         _stmt.bindLong(1, $start);
         _stmt.bindLong(2, $end);
         // Column indexes are looked up by name once, before any step, and the lookup throws if a
         // column is missing from the result.
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
         int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
         int _columnIndexOfAccuracyMeters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accuracyMeters");
         int _columnIndexOfRecordedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedAt");
         _result = new ArrayList();

         // Each step reads one row; with no matching rows the loop never runs and an empty list is
         // returned.
         while(_stmt.step()) {
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            double _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
            double _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
            Float _tmpAccuracyMeters;
            // A NULL accuracy stays null instead of becoming 0.0; a stored value is narrowed from
            // double back to float.
            if (_stmt.isNull(_columnIndexOfAccuracyMeters)) {
               _tmpAccuracyMeters = null;
            } else {
               _tmpAccuracyMeters = Float.valueOf((float) _stmt.getDouble(_columnIndexOfAccuracyMeters));
            }

            long _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt);
            _result.add(new LocationPoint(_tmpId, _tmpLatitude, _tmpLongitude, _tmpAccuracyMeters, _tmpRecordedAt));
         }
      } finally {
         _stmt.close();
      }

      return _result;
   }

   private static final List observeForDay$lambda$1(String _sql, long $start, long $end, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      // Same binding and row mapping as getForDay$lambda$2; this copy backs the Flow, so it runs
      // again after each table change.
      SQLiteStatement _stmt = _connection.prepare(_sql);

      List _result;
      try {
         _stmt.bindLong(1, $start);
         _stmt.bindLong(2, $end);
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
         int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
         int _columnIndexOfAccuracyMeters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accuracyMeters");
         int _columnIndexOfRecordedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordedAt");
         _result = new ArrayList();

         while(_stmt.step()) {
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            double _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
            double _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
            Float _tmpAccuracyMeters;
            if (_stmt.isNull(_columnIndexOfAccuracyMeters)) {
               _tmpAccuracyMeters = null;
            } else {
               _tmpAccuracyMeters = Float.valueOf((float) _stmt.getDouble(_columnIndexOfAccuracyMeters));
            }

            long _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt);
            _result.add(new LocationPoint(_tmpId, _tmpLatitude, _tmpLongitude, _tmpAccuracyMeters, _tmpRecordedAt));
         }
      } finally {
         _stmt.close();
      }

      return _result;
   }

   private static final int countAll$lambda$3(String _sql, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement _stmt = _connection.prepare(_sql);

      try {
         // COUNT(*) returns one row, so the value is read from column 0; the 0 fallback applies
         // only if step returns false.
         return _stmt.step() ? (int) _stmt.getLong(0) : 0;
      } finally {
         _stmt.close();
      }
   }

  public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }

      /**
       * This DAO needs no type converters; the database's getRequiredTypeConverterClasses reads
       * this list.
       */
      public final List<KClass<?>> getRequiredConverters() {
         return CollectionsKt.emptyList();
      }
   }
}
