/*
 * Keeps the in-app debug log as a growing list of lines. Each line also goes to logcat under the
 * tag "WoZaiNaar".
 */
package logging

import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/** The in-app debug log: time-stamped lines, also written to logcat. */
object DebugLog {
    @JvmField
    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")

    /**
     * Each change replaces the whole list, so collectors of entries see a new immutable list on
     * every log call.
     */
    private val lines = MutableStateFlow(emptyList<String>())

    @JvmField
    val entries: StateFlow<List<String>> = lines.asStateFlow()

    @JvmStatic
    fun log(message: String) {
        // Uses the device's local time of day, with no date in the line.
        val line = LocalTime.now().format(timeFormatter) + " " + message
        Log.d("WoZaiNaar", line)
        // update retries atomically, so lines logged at the same time from a worker thread and the
        // main thread are both kept.
        lines.update { it + line }
    }
}
