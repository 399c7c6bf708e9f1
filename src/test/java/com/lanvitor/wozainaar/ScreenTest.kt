/*
 * Launches MainActivity under Robolectric and checks what the user sees through Compose text
 * lookups: the permission flow, the day view with navigation, the debug log screen and stored
 * captures. Each test sets permissions, a location fix or repository rows before start(), because
 * the activity reads them as it launches. Before each test, WorkManager is reset to a test
 * instance with a synchronous executor, so the periodic work the activity schedules runs at once.
 * That first run stores a sample, which the startWithFix helper waits for.
 */
package com.lanvitor.wozainaar

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.ui.LocationTracker
import androidx.work.WorkManager
import com.lanvitor.wozainaar.data.LocationPoint
import kotlinx.coroutines.runBlocking
import logging.DebugLog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** What a user does, from MainActivity; Robolectric is the phone. */
@RunWith(AndroidJUnit4::class)
class ScreenTest {
    /**
     * An empty rule, because Robolectric launches the activity; the rule still finds its Compose
     * content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<WoZaiNaarApp>()
    /**
     * A getter, so each use reads the application's locationRepository anew.
     */
    private val repository get() = app.locationRepository.value

    @Before
    fun testWorkManager() {
        // A fresh test WorkManager for every test, so work scheduled in one test does not carry
        // into the next.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)
    /**
     * setup() carries the activity through create, start and resume, so its content is composed on
     * return.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup()
    /**
     * Substring matching lets fixed fragments match lines with variable parts; assertExists fails
     * at once instead of waiting.
     */
    private fun see(text: String) = compose.onNodeWithText(text, substring = true).assertExists()
    /**
     * Polls for up to 10 seconds for content that arrives later from the repository or from work
     * runs.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun startWithoutPermissionsShowsTopBarErrorAndPermissionButton() {
        start()
        see("WoZaiNaar")
        see("Location permission needed")
        see("Grant permissions")
        // Without permissions there is no day navigation.
        compose.onNodeWithText("Previous").assertDoesNotExist()
    }

    @Test
    fun permissionButtonAsksForegroundFirstThenBackgroundAlone() {
        val activity = start().get()
        compose.onNodeWithText("Grant permissions").performClick()
        val first = shadowOf(activity).lastRequestedPermission
        // The first request asks for fine location, coarse location and notifications together.
        assertArrayEquals(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, POST_NOTIFICATIONS), first.requestedPermissions)
        grant(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, POST_NOTIFICATIONS)
        // An IntArray of zeros reports PERMISSION_GRANTED for all three, which leads the activity
        // to request background location on its own.
        activity.onRequestPermissionsResult(first.requestCode, first.requestedPermissions, IntArray(3))
        assertArrayEquals(arrayOf(ACCESS_BACKGROUND_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions)
        compose.waitForIdle()
        // Day navigation appears once foreground permission is held.
        see("Previous")
    }

    @Test
    fun resumeRereadsPermissions() {
        val controller = start()
        see("Location permission needed")
        grant(ACCESS_COARSE_LOCATION)
        // Coarse location is granted while the activity is paused; pausing and resuming makes it
        // read the permissions again.
        controller.pause().resume()
        compose.waitForIdle()
        compose.onNodeWithText("Location permission needed").assertDoesNotExist()
        // Coarse location alone is enough to show the day view.
        see("Previous")
    }

    @Test
    fun dayViewListsTheDaysPointsAndStepsBetweenDays() {
        grant(ACCESS_FINE_LOCATION)
        val zone = ZoneId.systemDefault()
        // Noon keeps both inserted points well inside their own calendar days, today and
        // yesterday.
        val today = LocalDate.now().atTime(LocalTime.NOON).atZone(zone)
        runBlocking {
            // An accuracy of 4.6 f is shown rounded as ±5 m, and coordinates with five decimals.
            repository.insert(LocationPoint(0, 52.37, 4.9, 4.6f, today.toInstant().toEpochMilli()))
            // A null accuracy is shown as a dash.
            repository.insert(LocationPoint(0, 52.38, 4.91, null, today.minusDays(1).toInstant().toEpochMilli()))
        }
        start()
        waitFor("52.37000, 4.90000 · ±5 m")
        see(today.format(DateTimeFormatter.ofPattern("HH:mm:ss")))
        // The day header shows the date and that day's point count, 1.
        see("${LocalDate.now()} · 1")
        compose.onNodeWithText("Previous").performClick()
        waitFor("52.38000, 4.91000 · —")
        // The previous day lists only its own point.
        compose.onNodeWithText("52.37000", substring = true).assertDoesNotExist()
        compose.onNodeWithText("Next").performClick()
        // Two steps forward lead from yesterday past today to tomorrow, so navigation does not
        // stop at today.
        compose.onNodeWithText("Next").performClick()
        waitFor("No locations on this day")
        see("${LocalDate.now().plusDays(1)} · 0")
    }

    @Test
    fun logActionOpensTheLogAndBackReturns() {
        start()
        compose.onNodeWithContentDescription("Debug log").performClick()
        // Without permissions, the log reports the periodic work as not scheduled, and the grant
        // button is hidden while the log is open.
        waitFor("Periodic work state: not scheduled")
        compose.onNodeWithText("Grant permissions").assertDoesNotExist()
        compose.onNodeWithContentDescription("Back").performClick()
        see("Grant permissions")
    }

    /**
     * Grants the given permissions and sets a fix at 52.37, 4.9 with 8 m accuracy on the chosen
     * provider before launching.
     */
    private fun startWithFix(provider: String, vararg permissions: String) = grant(*permissions).also {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(provider).apply {
            latitude = 52.37; longitude = 4.9; accuracy = 8f; time = System.currentTimeMillis()
        })
        start()
        waitFor("Total samples: 1")   // the periodic work's first run, as soon as it is scheduled
    }

    @Test
    fun manualCaptureStoresOnePointAndTheScreenFollows() {
        startWithFix(LocationManager.GPS_PROVIDER, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_BACKGROUND_LOCATION, POST_NOTIFICATIONS)
        compose.onNodeWithText("Capture now").performClick()
        waitFor("Manual capture: SUCCEEDED")
        // The manual work succeeds and the total goes from the periodic run's 1 to 2.
        waitFor("Total samples: 2")
        // The repository agrees with the screen.
        assertEquals(2, runBlocking { repository.countAll() })
        compose.waitUntil(10_000) { DebugLog.entries.value.any { it.endsWith("Manual capture stored; total samples: 2") } }
    }

    @Test
    fun periodicRunStoresAPoint() {
        startWithFix(LocationManager.NETWORK_PROVIDER, ACCESS_COARSE_LOCATION)   // coarse: the network's fix
        // The stored fix from the first run is shown with its 8 m accuracy.
        see("52.37000, 4.90000 · ±8 m")
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(LocationTracker.PERIODIC_WORK).get().single()
        // Marks the period as elapsed, so the test driver runs the periodic work again at once.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setPeriodDelayMet(work.id)
        waitFor("Total samples: 2")
        // After that run the periodic work is queued again for its next period.
        see("Periodic work: ENQUEUED")
    }
}
