/*
 * An Application class that owns the single location repository and supplies a default WorkManager
 * configuration.
 */
package com.lanvitor.wozainaar

import android.app.Application
import androidx.work.Configuration
import com.lanvitor.wozainaar.data.LocationDatabase
import com.lanvitor.wozainaar.data.LocationRepository

/** Holds the one repository; WorkManager is initialised on demand from this configuration. */
class WoZaiNaarApp : Application(), Configuration.Provider {
    /**
     * Built on the first read of value, from the screen or from CaptureWorker, and shared after
     * that. Kotlin's default lazy is synchronized, so concurrent first reads build only one
     * database.
     */
    val locationRepository: Lazy<LocationRepository> = lazy {
        // The Java static field Companion; written as LocationDatabase.Companion.create(...), Kotlin
        // would look for a static create on the nested class.
        val companion = LocationDatabase.Companion
        LocationRepository(companion.create(this).locationPointDao())
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}
