/*
 * Holds the main screen's state and the selected day's location points. The constructor creates a
 * selected-date flow and a UI state flow exposed read-only. It shares the debug log and the day's
 * samples as StateFlows in the view model scope, and launches two tasks that observe state and
 * work. selectDate writes the date flow, which switches the samples flow to that day, and copies
 * the same date into the UI state. WorkStateCollector writes uiStateFlow and the rescheduling flag
 * directly.
 */
package f2;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.work.WorkManager;

import com.lanvitor.wozainaar.data.LocationPoint;
import com.lanvitor.wozainaar.data.LocationRepository;

import java.time.LocalDate;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import logging.DebugLog;

public final class MainViewModel extends ViewModel {
    public final LocationRepository repository;
    public final Context context;
    public final WorkManager workManager;
    /**
     * Drives samples. The date here and the one in uiStateFlow are separate values, and selectDate
     * sets both.
     */
    public final MutableStateFlow<LocalDate> selectedDateFlow;
    public final MutableStateFlow<MainUiState> uiStateFlow;
    public final StateFlow<MainUiState> uiState;
    public final StateFlow<List<String>> logEntries;
    public final StateFlow<List<LocationPoint>> samples;
    /**
     * Set by WorkStateCollector when it reschedules periodic work and cleared when it sees an
     * ENQUEUED or RUNNING entry, so a failed or cancelled label triggers one reschedule until
     * then.
     */
    public boolean rescheduling;

    public MainViewModel(LocationRepository locationRepository, Context context) {
        Intrinsics.checkNotNullParameter(locationRepository, "repository");

        this.repository = locationRepository;
        this.context = context;
        this.workManager = WorkManager.getInstance(context);
        this.selectedDateFlow = StateFlowKt.MutableStateFlow(LocalDate.now());
        this.uiStateFlow = StateFlowKt.MutableStateFlow(new MainUiState(LocalDate.now(), false, 0, "\u2014", "\u2014", false));
        this.uiState = FlowKt.asStateFlow(this.uiStateFlow);
        StateFlow<List<String>> source = DebugLog.entries;
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // Upstream collection stays active 5 seconds after the last subscriber leaves; the
        // Long.MAX_VALUE replay expiration keeps the last value cached.
        SharingStarted started = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
        // Shared initial value for both StateFlows until their upstream emits.
        List emptyList = CollectionsKt.emptyList();
        this.logEntries = FlowKt.stateIn(source, scope, started, emptyList);
        // flatMapLatest: each selected date switches to that day's points, dropping the previous day's
        // flow.
        Function3<FlowCollector<? super List<LocationPoint>>, LocalDate, Continuation<? super Unit>, Object> transform =
                (collector, date, continuation) -> FlowKt.emitAll(collector, this.repository.observeDay(date), continuation);
        this.samples = FlowKt.stateIn(FlowKt.transformLatest(this.selectedDateFlow, transform),
                ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), emptyList);
        // Both tasks start during construction and run in the view model scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveStateTask(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveWorkTask(this, null));
    }

    public final void selectDate(LocalDate localDate) {
        this.selectedDateFlow.setValue(localDate);
        MutableStateFlow<MainUiState> stateFlow = this.uiStateFlow;
        Object value;
        Object current;
        MainUiState mainUiState;
        // Compare-and-set retry: reads the current state and replaces only selectedDate (mask 62),
        // retrying if another writer changed the state between the read and the set.
        do {
            value = stateFlow.getValue();
            current = value;
            mainUiState = (MainUiState) value;
        } while (!stateFlow.compareAndSet((MainUiState) current, MainUiState.copy$default(mainUiState, localDate, false, 0, null, null, false, 62)));
    }
}
