/*
 * Provides Compose pieces that the screen's Java classes call. Some wrap library calls so Java can
 * pass floats, longs and nullable slots. The rest draw the permission message, the date selector,
 * the day's track and list of points, and a helper that reschedules the periodic work.
 */
@file:JvmName("Components")
package ui

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.work.WorkManager
import app.ui.LocationTracker
import com.lanvitor.wozainaar.data.LocationPoint
import f2.PointRow
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

// Java-callable forms of the library calls whose JVM names hold '-' (Dp, Color and Text overloads).
fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/**
 * The floats are converted to dp here, so Java callers pass plain numbers such as 12f.
 */
fun paddingHV(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

/**
 * Returns the color's packed bits as a Long; BridgeTextColored turns them back into a Color with
 * toULong, so the two form a round trip.
 */
fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()

@Composable
fun BridgeText(text: String, modifier: Modifier, style: TextStyle?) {
    // A null style falls back to Text's own default.
    if (style == null) Text(text, modifier) else Text(text, modifier, style = style)
}

@Composable
fun BridgeTextColored(text: String, modifier: Modifier, color: Long, style: TextStyle) {
    Text(text, modifier, color = Color(color.toULong()), style = style)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BridgeTopAppBar(
    title: @Composable () -> Unit,
    navigationIcon: (@Composable () -> Unit)?,
    actions: (@Composable RowScope.() -> Unit)?
) {
    // A null slot becomes an empty lambda, so the bar shows no icon or actions there.
    TopAppBar(title = title, navigationIcon = navigationIcon ?: {}, actions = actions ?: {})
}

@Composable
fun ErrorMessage(title: String, message: String, modifier: Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.error)
        Text(message, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The label in the middle takes the remaining width, which keeps the two buttons at the edges.
 */
@Composable
fun DateSelector(date: LocalDate, onPrevious: () -> Unit, onNext: () -> Unit, count: Int, modifier: Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onPrevious) { Text("Previous") }
        Text("$date · $count", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        TextButton(onClick = onNext) { Text("Next") }
    }
}

/** The day's points as a track, oldest to newest, scaled to fill the box. */
@Composable
fun LocationsList(points: List<LocationPoint>, modifier: Modifier) {
    val color = MaterialTheme.colorScheme.primary
    Canvas(modifier.padding(16.dp)) {
        // With no points nothing is drawn, and minOf is never reached on an empty list.
        if (points.isEmpty()) return@Canvas
        val minLat = points.minOf { it.latitude }
        val minLon = points.minOf { it.longitude }
        val spanLat = points.maxOf { it.latitude } - minLat
        val spanLon = points.maxOf { it.longitude } - minLon
        // A span of zero (one point, or one line) puts the points in the middle.
        val offsets = points.map {
            // Example with longitudes 4.0 to 4.2 and a point at 4.1: x = 0.1 / 0.2 × width, half
            // the width. Latitude is inverted, so the northernmost point gets y = 0, the top.
            Offset((if (spanLon > 0) (it.longitude - minLon) / spanLon else 0.5).toFloat() * size.width,
                (if (spanLat > 0) 1 - (it.latitude - minLat) / spanLat else 0.5).toFloat() * size.height)
        }
        // Joins the points in list order and draws a dot on each one, so a single point shows as a
        // dot only.
        drawPath(Path().apply {
            moveTo(offsets[0].x, offsets[0].y)
            offsets.drop(1).forEach { lineTo(it.x, it.y) }
        }, color, style = Stroke(width = 3.dp.toPx()))
        offsets.forEach { drawCircle(color, 4.dp.toPx(), it) }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun SampleList(points: List<LocationPoint>, modifier: Modifier) {
    // The row receives the points, the device zone and an HH:mm:ss format; the list asks it for
    // each index from 0 to size − 1.
    val row = PointRow(points, ZoneId.systemDefault(), DateTimeFormatter.ofPattern("HH:mm:ss"))
    LazyColumn(modifier) {
        items(points.size, itemContent = row as @Composable LazyItemScope.(Int) -> Unit)
    }
}

/** Cancels the periodic capture and enqueues it again. */
fun reschedulePeriodicWork(context: Context) {
    // The cancel comes first, because otherwise schedulePeriodic's KEEP would leave the existing
    // work in place and the new request would be dropped.
    WorkManager.getInstance(context).cancelUniqueWork(LocationTracker.PERIODIC_WORK)
    LocationTracker.schedulePeriodic(context)
}
