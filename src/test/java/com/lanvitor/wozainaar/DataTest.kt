/*
 * Checks the Room DAO directly: the ids inserts return, the half-open and ordered day query, the
 * count, and that observing a day emits again after an insert.
 */
package com.lanvitor.wozainaar

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lanvitor.wozainaar.data.LocationDatabase
import com.lanvitor.wozainaar.data.LocationPoint
import com.lanvitor.wozainaar.data.LocationPointDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The Room database that the app opens, through its Java DAO. */
@RunWith(AndroidJUnit4::class)
@Suppress("UNCHECKED_CAST")
class DataTest {
    private val companion = LocationDatabase.Companion
    /**
     * Opens the same database that the app's repository uses.
     */
    private val dao: LocationPointDao = companion.create(ApplicationProvider.getApplicationContext()).locationPointDao()

    private fun point(at: Long) = LocationPoint(0, 52.0, 4.0, null, at)

    @Test
    fun insertsGetIdsAndDayQueriesKeepTheHalfOpenRangeOldestFirst() = runBlocking {
        val first = dao.insert(point(1500)) as Long
        // Inserted out of time order, so the later assertions prove the query sorts by recordedAt
        // rather than by insertion.
        val second = dao.insert(point(1000)) as Long
        dao.insert(point(2000))
        assertNotEquals(first, second)
        // The range 1000 to 2000 keeps 1000 and 1500 and drops the point at exactly 2000.
        val day = dao.getForDay(1000, 2000) as List<LocationPoint>
        assertEquals(listOf(1000L, 1500L), day.map { it.recordedAt })
        assertEquals(listOf(second, first), day.map { it.id })
        // countAll counts all three points, including the one outside the range.
        assertEquals(3, dao.countAll())
    }

    @Test
    fun observeForDayEmitsAgainAfterAnInsert() = runBlocking {
        val flow = dao.observeForDay(1000, 2000) as Flow<List<LocationPoint>>
        // Collects the first two emissions, expected to be an empty list and then one point; the
        // timeout fails the test if the second never comes.
        val sizes = launch { assertEquals(listOf(0, 1), withTimeout(10_000) { flow.take(2).toList() }.map { it.size }) }
        // Suspending here lets the launched collector start on runBlocking's single thread before
        // the insert.
        flow.first()
        dao.insert(point(1200))
        // Waits for the collector, whose assertion fails the test if the sizes differ.
        sizes.join()
    }
}
