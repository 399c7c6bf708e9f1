/*
 * Wraps a half-open range [start, end) as a Room connection callback: invoke casts its argument to
 * an SQLiteConnection and passes both bounds to one of two LocationPointDao_Impl helpers, each
 * returning the matching points as a list.
 */
package com.lanvitor.wozainaar.data;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class DayQueryFunction implements Function1 {
   // 0 runs the getForDay query, any other value the observeForDay query.
   public final int kind;
   public final long start;
   public final long end;

   public DayQueryFunction(long start, long end, int kind) {
      this.kind = kind;
      this.start = start;
      this.end = end;
   }

   @Override
   public final Object invoke(Object connectionArg) {
      int kind = this.kind;
      // The cast throws ClassCastException if anything other than an SQLiteConnection is passed.
      SQLiteConnection connection = (SQLiteConnection)connectionArg;
      switch (kind) {
         case 0:
            return LocationPointDao_Impl.runGetForDay(this.start, this.end, connection);
         default:
            return LocationPointDao_Impl.runObserveForDay(this.start, this.end, connection);
      }
   }
}
