package f2;

import L2.M_2;

import android.content.Context;

import androidx.lifecycle.P_2;

import formatting.LabelLambda;

import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;

import logging.DebugLog;

import ui.Components;

import w1.F_2;

/**
 * Collects lists of work entries: variant 0 updates the manual capture state, any other variant
 * the periodic state.
 */
public final class WorkStateCollector implements L2.h_2 {
    public final int variant;
    public final MainViewModel viewModel;

    public WorkStateCollector(MainViewModel mainViewModel, int variant) {
        this.variant = variant;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object a(Object value, n2.c_2 continuation) {
        List list = (List) value;
        j2.n_2 unit = j2.n_2.a;
        switch (this.variant) {
            case 0: {
                this.viewModel.getClass();
                // An empty list reads "not scheduled"; otherwise the entries are joined into one
                // label string.
                String str = list.isEmpty() ? "not scheduled" : k2.m_2.Y(list, null, null, null, new LabelLambda(6), 31);
                List list2 = list;
                boolean notEmpty = !list2.isEmpty();
                // inFlight starts true when the list is non-empty and is cleared only if no entry
                // has l of 1 or 2.
                boolean inFlight = notEmpty;
                if (notEmpty) {
                    Iterator it = list2.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            inFlight = false;
                            break;
                        }
                        int l = ((F_2) it.next()).l;
                        if (l == 2 || l == 1) {
                            break;
                        }
                    }
                }
                M_2 stateFlow = this.viewModel.uiStateFlow;
                // Logs only when the text differs from the current state, so repeated identical
                // lists add no log lines.
                if (!y2.j_2.a(str, ((MainUiState) stateFlow.getValue()).manualWorkState)) {
                    DateTimeFormatter formatter = DebugLog.timeFormatter;
                    DebugLog.log("Manual capture work state: " + str);
                }
                // Mask 15 keeps the first four fields and writes manualWorkState and
                // manualCaptureInFlight.
                Object current;
                // Retry until the compare-and-set wins against the latest state.
                while (!stateFlow.i(current = stateFlow.getValue(),
                        MainUiState.copy$default((MainUiState) current, null, false, 0, null, str, inFlight, 15))) {
                }
                List list3 = list;
                if (!list3.isEmpty()) {
                    Iterator it2 = list3.iterator();
                    while (it2.hasNext()) {
                        // At most one follow-up task is launched per list, even if several entries
                        // have l of 3.
                        if (((F_2) it2.next()).l == 3) {
                            I2.A.r(P_2.g(this.viewModel), null, null, new ManualCaptureFollowUpTask(this.viewModel, null), 3);
                            break;
                        }
                    }
                }
                return unit;
            }

            default: {
                this.viewModel.getClass();
                String str3 = list.isEmpty() ? "not scheduled" : k2.m_2.Y(list, null, null, null, new LabelLambda(6), 31);
                M_2 stateFlow = this.viewModel.uiStateFlow;
                if (!y2.j_2.a(str3, ((MainUiState) stateFlow.getValue()).periodicWorkState)) {
                    DateTimeFormatter formatter = DebugLog.timeFormatter;
                    DebugLog.log("Periodic work state: " + str3);
                }
                // Mask 55 replaces only periodicWorkState.
                Object current;
                // Retry until the compare-and-set wins against the latest state.
                while (!stateFlow.i(current = stateFlow.getValue(),
                        MainUiState.copy$default((MainUiState) current, null, false, 0, str3, null, false, 55))) {
                }
                List list4 = list;
                if (!list4.isEmpty()) {
                    Iterator it3 = list4.iterator();
                    while (it3.hasNext()) {
                        // An entry with l of 1 or 2 clears rescheduling and returns before any
                        // reschedule check.
                        int l2 = ((F_2) it3.next()).l;
                        if (l2 == 1 || l2 == 2) {
                            this.viewModel.rescheduling = false;
                            return unit;
                        }
                    }
                }
                Context context = this.viewModel.context;
                y2.j_2.e(context, "context");
                // Reschedules only when fine or coarse location, notifications and background
                // location are all granted (0 is PackageManager.PERMISSION_GRANTED), no reschedule
                // is pending, and the state text matches "failed" or "cancelled".
                if ((F1.f_2.c(context, "android.permission.ACCESS_FINE_LOCATION") == 0 || F1.f_2.c(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) && F1.f_2.c(context, "android.permission.POST_NOTIFICATIONS") == 0 && F1.f_2.c(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0 && !this.viewModel.rescheduling && (G2.i_2.C(str3, "failed", true) || G2.i_2.C(str3, "cancelled", true))) {
                    // Set before rescheduling, so later lists don't reschedule again until an
                    // entry with l of 1 or 2 clears it.
                    this.viewModel.rescheduling = true;
                    DateTimeFormatter formatter = DebugLog.timeFormatter;
                    DebugLog.log("Periodic work is " + str3 + " \u2014 re-scheduling with cancel + re-enqueue");
                    Components.reschedulePeriodicWork(context);
                }
                return unit;
            }
        }
    }
}
