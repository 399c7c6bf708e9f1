/*
 * Turns a calendar date into an epoch-millisecond range for the DAO, and passes inserts and counts
 * through.
 */
package com.lanvitor.wozainaar.data

import kotlinx.coroutines.flow.Flow
import java.time.LocalDate
import java.time.ZoneId

/** The app's access to stored points; a day runs from its start to the next day's start in the device's zone. */
class LocationRepository(private val dao: LocationPointDao) {

    @Suppress("UNCHECKED_CAST")
    fun observeDay(date: LocalDate): Flow<List<LocationPoint>> {
        val zone = ZoneId.systemDefault()
        val start = date.atStartOfDay(zone).toInstant().toEpochMilli()
        // The end is the next day's start, not start plus 24 h, so a day with a clock change spans
        // 23 or 25 hours. DataTest shows that the DAO range excludes its end, so midnight belongs
        // to the next day.
        val end = date.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
        return dao.observeForDay(start, end) as Flow<List<LocationPoint>>
    }

    /**
     * The DAO's results are cast to the types the callers expect.
     */
    suspend fun insert(point: LocationPoint): Long = dao.insert(point) as Long

    suspend fun countAll(): Int = dao.countAll() as Int
}
