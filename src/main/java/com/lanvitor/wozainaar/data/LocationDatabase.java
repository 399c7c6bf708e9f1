/*
 * Declares the Room database that hands out a LocationPointDao; the Companion's create method
 * builds it with Room.databaseBuilder on the application context, backed by the database file
 * wo_zai_naar.db.
 */
package com.lanvitor.wozainaar.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LocationDatabase extends RoomDatabase {

  public abstract LocationPointDao locationPointDao();

  public static final Companion Companion = new Companion(null);
  public static final int $stable = 8;

  public static final class Companion{
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private Companion(){}

    public final LocationDatabase create(Context context) throws NoSuchMethodException, InvocationTargetException {
      Intrinsics.checkNotNullParameter(context, "context");
      // Each call builds a new database object, because nothing here caches the result, so callers
      // must keep one instance themselves.
      return (LocationDatabase) Room.databaseBuilder(context.getApplicationContext(), LocationDatabase.class, "wo_zai_naar.db").build();
    }
  }
}
