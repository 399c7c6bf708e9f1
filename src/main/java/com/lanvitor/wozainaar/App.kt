/*
 * Builds the app's only screen, which shows either the selected day or the debug log. The view
 * model's ui state, samples and log lines are collected only while the lifecycle is at least
 * STARTED. Two Compose states hold the permission flags. They are filled from the current grants
 * at first composition and passed to the launchers, the resume effect and the requester, which
 * share them. When permissionReady becomes true, the periodic capture is scheduled.
 */
package com.lanvitor.wozainaar

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.lifecycle.collect.repeatOnLifecycleLauncher
import app.ui.LocationTracker
import f2.ButtonLabel
import f2.Container
import f2.ContentLambda
import f2.LocationViewModelFactory
import f2.MainContent
import f2.MainViewModel
import f2.PermissionEffect
import f2.PermissionRequester
import f2.PermissionsResultHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import util.AppHelpers
import kotlin.coroutines.EmptyCoroutineContext

/** The one screen: a day of points, or the debug log, with the permission and capture controls. */
@Suppress("UNCHECKED_CAST")
@Composable
fun App(tracker: LocationTracker) {
    val context = LocalContext.current
    // The factory gets the tracker's repository and the application context. viewModel returns the
    // same instance across recompositions for this owner.
    val vm: MainViewModel = viewModel(factory = LocationViewModelFactory(tracker.repository, context.applicationContext))
    val uiState = vm.uiState.collectOnLifecycle()
    val samples = vm.samples.collectOnLifecycle()
    val logLines = vm.logEntries.collectOnLifecycle()
    val permissionReady = remember { mutableStateOf(false) }
    // This initializer runs at first composition only. It writes the real grants into both states
    // before anything reads them, so the screen never starts out as "not ready" on a device that
    // already has permission.
    val backgroundGranted = remember {
        mutableStateOf(false).also { AppHelpers.refreshPermissions(context, permissionReady, it) }
    }
    // Declared before the foreground launcher because the foreground result handler needs it.
    val backgroundLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        PermissionEffect(context, permissionReady, backgroundGranted, 0).invoke(it)
    }
    val foregroundLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        PermissionsResultHandler(backgroundLauncher, context, permissionReady, backgroundGranted).invoke(it)
    }
    // The block runs on every ON_RESUME; with the key Unit, recomposition never restarts it. The
    // block must return a pause-or-dispose result, hence the cast.
    LifecycleResumeEffect(Unit) {
        PermissionEffect(context, permissionReady, backgroundGranted, 1).invoke(this) as LifecyclePauseOrDisposeEffectResult
    }
    // Keyed on the flag's value, so the effect runs again on each change. It schedules only when
    // the flag is true, and KEEP makes repeated scheduling harmless.
    LaunchedEffect(permissionReady.value) {
        if (permissionReady.value) tracker.schedulePeriodicCapture()
    }
    // Held with remember, so the choice of the log view lasts for this composition only.
    var showLog by remember { mutableStateOf(false) }
    // The permission message shows exactly while foreground location is not ready.
    val container = Container(!permissionReady.value, stringResource(R.string.permission_title),
        stringResource(R.string.permission_message))
    MaterialTheme {
        // From the log view the top-bar callback sets showLog to false; from the day view it sets
        // it to true.
        Scaffold(
            topBar = (if (showLog) ContentLambda(2) { showLog = false } else ContentLambda(0) { showLog = true })
                as @Composable () -> Unit,
            bottomBar = {
                if (!showLog) Column(Modifier.fillMaxWidth().navigationBarsPadding().padding(12.dp)) {
                    // The status lines and buttons exist only in the day view, because the bottom
                    // bar is empty while showLog is true.
                    val state = uiState.value
                    Text("Periodic work: ${state.periodicWorkState}", style = MaterialTheme.typography.bodySmall)
                    Text("Manual capture: ${state.manualWorkState}", style = MaterialTheme.typography.bodySmall)
                    Text("Total samples: ${state.totalSamples}", style = MaterialTheme.typography.bodySmall)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        val requester = PermissionRequester(foregroundLauncher, backgroundLauncher, context, permissionReady,
                            backgroundGranted)
                        Button({ requester.invoke() }, content = ButtonLabel(true) as @Composable RowScope.() -> Unit)
                        // Disabled while the ui state reports a manual capture in flight.
                        Button(tracker::startManualCapture, enabled = !state.manualCaptureInFlight,
                            content = ButtonLabel(false) as @Composable RowScope.() -> Unit)
                    }
                }
            },
            content = if (showLog) {
                { padding -> LogLines(logLines.value, padding) }
            } else {
                // In the day view the content slot is taken over by MainContent, which gets the
                // container, the view model and both collected states.
                MainContent(container, vm, uiState, samples) as @Composable (PaddingValues) -> Unit
            }
        )
    }
}

@Composable
private fun LogLines(lines: List<String>, padding: PaddingValues) {
    // Lines appear in list order, and DebugLog appends new lines at the end, so the newest is at
    // the bottom.
    LazyColumn(Modifier.padding(padding).padding(horizontal = 12.dp)) {
        items(lines) { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}

/** Collects through app.lifecycle.collect while the screen is at least STARTED. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun <T> StateFlow<T>.collectOnLifecycle(): State<T> {
    // The result is keyed on the flow and the lifecycle, so a change of either restarts
    // collection. It starts from the StateFlow's current value, so the first frame already has
    // data.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    return produceState(value, this, lifecycle) {
        (this@collectOnLifecycle as Flow<Any>).repeatOnLifecycleLauncher(lifecycle, Lifecycle.State.STARTED,
            EmptyCoroutineContext, this as ProduceStateScope<Any>)
    }
}
