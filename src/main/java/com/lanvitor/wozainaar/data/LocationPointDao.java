/*
 * Data access for stored location points: insert one, fetch or observe a time range, and count all
 * rows. Suspending results arrive through the Continuation; observeForDay returns a Flow instead.
 */
package com.lanvitor.wozainaar.data;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface LocationPointDao {

  public abstract Object insert(LocationPoint locationPoint, Continuation continuation);

  // Points with recordedAt in [start, end), oldest first.
  public abstract Object getForDay(long start, long end, Continuation continuation);

  public abstract Flow observeForDay(long start, long end);

  public abstract Object countAll(Continuation continuation);
}
