/*
 * Drives a MainViewModel's WorkStateCollector with hand-built WorkInfo lists and counts
 * "re-scheduling" lines in DebugLog, to check when a failed periodic work is put back. It also
 * checks that repeatOnLifecycleLauncher rejects INITIALIZED as its state and returns without
 * collecting once the lifecycle is destroyed. DebugLog is process-wide, so the counts are taken
 * relative to a snapshot. Permissions granted through the shadow application stay granted for the
 * rest of the test, so the order of grants matters.
 */
package com.lanvitor.wozainaar

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.location.Location
import android.location.LocationManager
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.lifecycle.collect.repeatOnLifecycleLauncher
import app.ui.LocationTracker
import f2.LocationViewModelFactory
import f2.MainViewModel
import f2.WorkStateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import logging.DebugLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** The rules that the screen rests on: rescheduling a failed periodic work, and the lifecycle-aware collection. */
@RunWith(AndroidJUnit4::class)
class RulesTest {
    private val app = ApplicationProvider.getApplicationContext<WoZaiNaarApp>()

    @Test
    fun failedPeriodicWorkIsRescheduledOnceWithEveryPermission() = runBlocking {
        // With the synchronous executor, enqueued work runs on the calling thread, so the
        // unique-work query further down sees the state the reschedule left.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val store = ViewModelStore()
        val vm = ViewModelProvider(store, LocationViewModelFactory(app.locationRepository.value, app))[MainViewModel::class.java]
        store.clear()   // stops the view model's own observation of WorkManager: only the lists below arrive
        // Gives the shadow LocationManager a GPS fix before any state is emitted.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER))
        val collector = WorkStateCollector(vm, 1)
        // Earlier tests may already have logged reschedules, so only the growth past the snapshot
        // in before is asserted.
        val reschedules = { DebugLog.entries.value.count { "re-scheduling" in it } }
        val before = reschedules()
        // Each emit sends a one-item list with a fresh random id.
        suspend fun emit(state: WorkInfo.State) = collector.emit(listOf(WorkInfo(UUID.randomUUID(), state, emptySet())))
        grant(ACCESS_FINE_LOCATION, POST_NOTIFICATIONS)   // background location missing
        emit(WorkInfo.State.FAILED)
        // Without background location, a failure adds no reschedule.
        assertEquals(before, reschedules())
        grant(ACCESS_BACKGROUND_LOCATION)
        emit(WorkInfo.State.FAILED)
        emit(WorkInfo.State.CANCELLED)
        // The first failure with all permissions reschedules once; the CANCELLED that follows is
        // also a finished state but adds nothing, so the count is up by exactly one.
        assertEquals(before + 1, reschedules())
        // The reschedule really enqueued the unique periodic work, and it is not in a finished
        // state.
        assertFalse(WorkManager.getInstance(app).getWorkInfosForUniqueWork(LocationTracker.PERIODIC_WORK).get().single().state.isFinished)
        emit(WorkInfo.State.RUNNING)   // clears the flag
        emit(WorkInfo.State.FAILED)
        // Once RUNNING has been seen, a new failure reschedules again, giving a count two past the
        // snapshot.
        assertEquals(before + 2, reschedules())
    }

    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    @Test
    fun repeatOnLifecycleLauncherRejectsInitializedAndSkipsADestroyedLifecycle() = runBlocking {
        // createUnsafe skips the main-thread checks; the owner's lifecycle getter throws, so
        // anything that reaches through the owner fails the test.
        val lifecycle = LifecycleRegistry.createUnsafe(object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        })
        // Any collection of this flow throws, so a test that completes shows it was never
        // collected.
        val neverCollected: Flow<Any> = flow { throw AssertionError("collected") }
        // A minimal ProduceStateScope: its coroutine scope is MainScope, its state is a
        // MutableState holding 0, and awaitDispose is not expected to run.
        val scope = object : ProduceStateScope<Any>, CoroutineScope by MainScope(),
            androidx.compose.runtime.MutableState<Any> by mutableStateOf(0) {
            override suspend fun awaitDispose(onDispose: () -> Unit): Nothing = throw UnsupportedOperationException()
        }
        // INITIALIZED as the minimum state is refused with IllegalArgumentException before the
        // flow is touched.
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { neverCollected.repeatOnLifecycleLauncher(lifecycle, Lifecycle.State.INITIALIZED, scope.coroutineContext, scope) }
        }
        // LifecycleRegistry will not move straight from INITIALIZED to DESTROYED, so it passes
        // through CREATED first.
        lifecycle.currentState = Lifecycle.State.CREATED
        lifecycle.currentState = Lifecycle.State.DESTROYED
        // With the lifecycle destroyed, the launcher returns without the AssertionError, so no
        // collection started.
        neverCollected.repeatOnLifecycleLauncher(lifecycle, Lifecycle.State.STARTED, scope.coroutineContext, scope)
    }
}
