/*
 * Runs the whole app under Robolectric: it grants permissions, supplies a location fix, starts
 * MainActivity and lets its work run. It then prints the screen's semantics tree as text and saves
 * a PNG of the window. composeRoots finds every Compose root under the decor view, and dump walks
 * each semantics tree.
 */
package com.lanvitor.wozainaar

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app for a person, with Robolectric as the phone:  mvn -q test -Dtest=LaunchApp
 * The phone's part: the four permissions granted and a location fix. Prints the screen's texts and
 * writes target/screenshots/MainActivity.png. `mvn test` skips it (no Test in its name).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Grants foreground and background location, so both permission flags start true and
        // periodic capture is scheduled at once.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // The fix's time is the current time, so captureOnce accepts it as recent and needs no
        // fresh request.
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.37; longitude = 4.89; accuracy = 8f; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        // setup takes the activity through create, start and resume.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Fifty rounds of draining the main looper and sleeping 20 ms, about one second in all,
        // give the background threads time to store the point and update the screen.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }   // the periodic work runs its capture
        val decor = controller.get().window.decorView
        println("=== MainActivity is showing:")
        composeRoots(decor).forEach { dump(it.semanticsOwner.unmergedRootSemanticsNode, "  ") }
        // The bitmap has the decor view's laid-out size.
        val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bmp))
        val out = File("target/screenshots/MainActivity.png").absoluteFile
        // Creates target/screenshots if it is missing.
        out.parentFile.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot ${bmp.width}x${bmp.height}: $out")
        // Ends the activity's lifecycle so its collections and effects stop.
        controller.pause().stop().destroy()
    }

    /**
     * Searches the view tree depth-first; Compose roots are collected and their children are not
     * searched further.
     */
    private fun composeRoots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Prints only nodes that have text, a description or a click action. It still descends into
     * every child, adding two spaces of indent per level.
     */
    private fun dump(node: SemanticsNode, indent: String) {
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        val desc = node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        val click = SemanticsActions.OnClick in node.config
        if (text != null || desc != null || click) {
            println(indent + listOfNotNull(text?.let { "text=\"$it\"" }, desc?.let { "desc=\"$it\"" },
                "[button]".takeIf { click }).joinToString(" "))
        }
        node.children.forEach { dump(it, "$indent  ") }
    }
}
