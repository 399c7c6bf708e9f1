/*
 * Takes one location fix and stores it as a point, and schedules the WorkManager works that do
 * this. schedulePeriodicCapture and startManualCapture enqueue unique works by name with KEEP, and
 * both run CaptureWorker. CaptureWorker builds a tracker from the application's repository and
 * calls captureOnce, whose boolean becomes the work's success or failure. captureOnce picks a
 * provider from the granted permission and prefers a recent last-known fix. Otherwise it waits a
 * bounded time for a current fix, then inserts the point.
 */
package app.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.lanvitor.wozainaar.WoZaiNaarApp
import com.lanvitor.wozainaar.data.LocationPoint
import com.lanvitor.wozainaar.data.LocationRepository
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import logging.DebugLog
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

/** Schedules the capture works and takes one location fix into the repository. */
class LocationTracker(val repository: LocationRepository, private val context: Context) {

    fun schedulePeriodicCapture() = schedulePeriodic(context)

    /**
     * KEEP ignores a second request while a work of this name is still enqueued or running, so
     * repeated taps never start parallel captures.
     */
    fun startManualCapture() {
        WorkManager.getInstance(context)
            .enqueueUniqueWork(MANUAL_WORK, ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<CaptureWorker>().build())
    }

    /** Stores the current location; false when there is no location permission or no fix. */
    suspend fun captureOnce(): Boolean {
        // Fine permission selects GPS; coarse alone selects the network provider. With neither
        // granted it returns false before LocationManager is touched.
        val provider = when {
            granted(Manifest.permission.ACCESS_FINE_LOCATION) -> LocationManager.GPS_PROVIDER
            granted(Manifest.permission.ACCESS_COARSE_LOCATION) -> LocationManager.NETWORK_PROVIDER
            else -> return false.also { DebugLog.log("Capture skipped: no location permission") }
        }
        val manager = context.getSystemService(LocationManager::class.java)!!
        // A cached fix counts only if it is younger than RECENT_FIX_MS. A fix 90 s old is used;
        // one 3 min old falls through to currentLocation, and a null there ends the capture with
        // false.
        val location = manager.getLastKnownLocation(provider)
            ?.takeIf { System.currentTimeMillis() - it.time < RECENT_FIX_MS }
            ?: currentLocation(manager, provider)
            ?: return false.also { DebugLog.log("Capture failed: no fix from $provider") }
        // A fix without accuracy is stored with null rather than 0.
        val accuracy = if (location.hasAccuracy()) location.accuracy else null
        // Every new point is built with id 0; DataTest shows that such inserts come back with
        // distinct ids.
        repository.insert(LocationPoint(0L, location.latitude, location.longitude, accuracy, location.time))
        DebugLog.log("Captured %.5f, %.5f from %s".format(location.latitude, location.longitude, provider))
        return true
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Returns null either when the provider delivers no location or when FIX_TIMEOUT_MS passes
     * first.
     */
    private suspend fun currentLocation(manager: LocationManager, provider: String): Location? =
        withTimeoutOrNull(FIX_TIMEOUT_MS) {
            suspendCancellableCoroutine { continuation ->
                val signal = CancellationSignal()
                // On timeout, withTimeoutOrNull cancels this coroutine, and the signal then
                // cancels the pending location request as well.
                continuation.invokeOnCancellation { signal.cancel() }
                // The callback runs on the main thread's executor and resumes the suspended caller
                // exactly once with the location or null.
                LocationManagerCompat.getCurrentLocation(manager, provider, signal, ContextCompat.getMainExecutor(context)) {
                    continuation.resume(it)
                }
            }
        }

    companion object {
        const val PERIODIC_WORK = "periodic_location_capture"
        const val MANUAL_WORK = "manual_location_capture"
        /**
         * 2 × 60 × 1000 = 120000 ms, so a last-known fix older than two minutes is not reused.
         */
        private const val RECENT_FIX_MS = 2 * 60 * 1000L
        /**
         * 30 × 1000 = 30000 ms, the longest captureOnce waits for a fresh fix.
         */
        private const val FIX_TIMEOUT_MS = 30 * 1000L

        /**
         * Static, so it can be called without a tracker; reschedulePeriodicWork in Components
         * calls it after cancelling the work. With KEEP, calling it again leaves an existing
         * 15-minute schedule untouched.
         */
        fun schedulePeriodic(context: Context) {
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(PERIODIC_WORK, ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequestBuilder<CaptureWorker>(15, TimeUnit.MINUTES).build())
        }
    }
}

/** Runs one capture for both the periodic and the manual work. */
class CaptureWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // Needs the application object to be WoZaiNaarApp. Reading the Lazy's value opens the
        // database on first use.
        val repository = (applicationContext as WoZaiNaarApp).locationRepository.value
        return if (LocationTracker(repository, applicationContext).captureOnce()) Result.success() else Result.failure()
    }
}
