/*
 * Consumes lists of WorkInfo for manual capture (variant 0) or periodic work (any other variant)
 * and mirrors them into MainViewModel's uiStateFlow. Each emission builds a text label, logs it
 * only when it differs from the stored label, and swaps it into the UI state with a
 * compare-and-set loop. The manual path also computes an in-flight flag and launches a follow-up
 * task on success. The periodic path reschedules work after a failed or cancelled state and uses
 * the view model's rescheduling flag to avoid repeats.
 */
package f2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.work.WorkInfo;

import formatting.LabelLambda;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import logging.DebugLog;

import ui.Components;

public final class WorkStateCollector implements FlowCollector {
    /**
     * 0 selects manual-capture handling; every other value selects periodic handling.
     */
    public final int variant;
    public final MainViewModel viewModel;

    public WorkStateCollector(MainViewModel mainViewModel, int variant) {
        this.variant = variant;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        List list = (List) value;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                // An empty list gives "not scheduled"; otherwise entries are joined with ", "
                // through LabelLambda(6), with no item limit (-1).
                String label = list.isEmpty() ? "not scheduled" : CollectionsKt.joinToString(list, ", ", "", "", -1, "...", new LabelLambda(6));
                List list2 = list;
                boolean notEmpty = !list2.isEmpty();
                // inFlight starts true when the list is non-empty and is cleared only if no entry
                // is ENQUEUED or RUNNING.
                boolean inFlight = notEmpty;
                if (notEmpty) {
                    Iterator it = list2.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            inFlight = false;
                            break;
                        }
                        // For example, [SUCCEEDED, RUNNING] keeps inFlight true, while [SUCCEEDED,
                        // FAILED] clears it.
                        WorkInfo.State state = ((WorkInfo) it.next()).getState();
                        if (state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED) {
                            break;
                        }
                    }
                }
                MutableStateFlow stateFlow = this.viewModel.uiStateFlow;
                // Compared against the label stored before the update, so a repeated label is not
                // logged again.
                if (!Intrinsics.areEqual(label, ((MainUiState) stateFlow.getValue()).manualWorkState)) {
                    DebugLog.log("Manual capture work state: " + label);
                }
                // The swap replaces only manualWorkState and manualCaptureInFlight (mask 15) and
                // keeps the date and other fields as the latest state holds them.
                Object current;
                // Retry until the compare-and-set wins against the latest state.
                while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                        MainUiState.copy$default((MainUiState) current, null, false, 0, null, label, inFlight, 15))) {
                }
                List list3 = list;
                if (!list3.isEmpty()) {
                    Iterator it = list3.iterator();
                    while (it.hasNext()) {
                        // At most one follow-up task is launched per list, even if several entries
                        // are SUCCEEDED.
                        if (((WorkInfo) it.next()).getState() == WorkInfo.State.SUCCEEDED) {
                            // Launched in the view model scope rather than awaited, so emit
                            // returns without waiting for the follow-up.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ManualCaptureFollowUpTask(this.viewModel, null));
                            break;
                        }
                    }
                }
                return unit;
            }

            default: {
                // Same label rule as the manual path.
                String label = list.isEmpty() ? "not scheduled" : CollectionsKt.joinToString(list, ", ", "", "", -1, "...", new LabelLambda(6));
                MutableStateFlow stateFlow = this.viewModel.uiStateFlow;
                if (!Intrinsics.areEqual(label, ((MainUiState) stateFlow.getValue()).periodicWorkState)) {
                    DebugLog.log("Periodic work state: " + label);
                }
                // Mask 55 replaces only periodicWorkState.
                Object current;
                // Retry until the compare-and-set wins against the latest state.
                while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                        MainUiState.copy$default((MainUiState) current, null, false, 0, label, null, false, 55))) {
                }
                List list4 = list;
                if (!list4.isEmpty()) {
                    Iterator it = list4.iterator();
                    while (it.hasNext()) {
                        // An ENQUEUED or RUNNING entry clears rescheduling and returns before any
                        // reschedule check.
                        WorkInfo.State state = ((WorkInfo) it.next()).getState();
                        if (state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING) {
                            this.viewModel.rescheduling = false;
                            return unit;
                        }
                    }
                }
                // Also reached with an empty list; "not scheduled" contains neither word, so the
                // label test below rejects it.
                Context context = this.viewModel.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // Reschedules only when fine or coarse location, notifications and background
                // location are all granted, no reschedule
                // is pending, and the state text matches "failed" or "cancelled".
                if ((ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == PackageManager.PERMISSION_GRANTED && !this.viewModel.rescheduling && (StringsKt.contains(label, "failed", true) || StringsKt.contains(label, "cancelled", true))) {
                    // Set before rescheduling, so later lists don't reschedule again until an
                    // ENQUEUED or RUNNING entry clears it.
                    this.viewModel.rescheduling = true;
                    // The failed and cancelled matches ignore case, so either word in any letter
                    // case triggers this.
                    DebugLog.log("Periodic work is " + label + " \u2014 re-scheduling with cancel + re-enqueue");
                    Components.reschedulePeriodicWork(context);
                }
                return unit;
            }
        }
    }
}
