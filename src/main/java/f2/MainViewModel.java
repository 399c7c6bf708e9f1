package f2;

import L2.C_2;
import L2.F_2;
import L2.J_2;
import L2.M_2;

import android.content.Context;

import androidx.lifecycle.P_2;
import androidx.lifecycle.ViewModel;

import com.lanvitor.wozainaar.data.LocationRepository;

import java.time.LocalDate;

import logging.DebugLog;

/**
 * Holds the selected date and the screen state; its collectors run in the view model scope.
 */
public final class MainViewModel extends ViewModel {
    public final LocationRepository repository;
    public final Context context;
    public final x1.q_2 database;
    public final M_2 selectedDateFlow;
    public final M_2 uiStateFlow;
    public final L2.y_2 uiState;
    public final L2.y_2 periodicWorkStates;
    public final L2.y_2 samples;
    public boolean rescheduling;

    public MainViewModel(LocationRepository locationRepository, Context context) {
        y2.j_2.e(locationRepository, "repository");

        this.repository = locationRepository;
        this.context = context;
        this.database = x1.q_2.J(context);
        this.selectedDateFlow = C_2.b(LocalDate.now());
        // Work state texts start as an em dash until the first collected lists replace them.
        this.uiStateFlow = C_2.b(new MainUiState(LocalDate.now(), false, 0, "\u2014", "\u2014", false));
        this.uiState = new L2.y_2(this.uiStateFlow);
        L2.y_2 source = DebugLog.entries;
        f1.a_2 scope = P_2.g(this);
        J_2 started = F_2.a(2);
        k2.v_2 emptyList = k2.v_2.d;
        this.periodicWorkStates = C_2.i(source, scope, started, emptyList);
        L2.p_2 transform = new L2.p_2(this, null);
        int defaultValue = L2.q_2.a;
        // samples is derived from selectedDateFlow, so selectDate changes what it holds.
        this.samples = C_2.i(new M2.o_2(transform, this.selectedDateFlow, n2.i_2.d, -2, K2.a_2.SUSPEND),
                P_2.g(this), F_2.a(2), emptyList);
        I2.A.r(P_2.g(this), null, null, new ObserveStateTask(this, null), 3);
        I2.A.r(P_2.g(this), null, null, new ObserveWorkTask(this, null), 3);
    }

    /**
     * Updates the date flow first, then writes the same date into the screen state. Mask 62 keeps
     * every other field, and the loop retries if another writer changed the state in between.
     */
    public final void selectDate(LocalDate localDate) {
        this.selectedDateFlow.k(null, localDate);
        M_2 stateFlow = this.uiStateFlow;
        Object value;
        Object current;
        MainUiState mainUiState;
        do {
            value = stateFlow.getValue();
            current = value;
            mainUiState = (MainUiState) value;
        } while (!stateFlow.i(current, MainUiState.copy$default(mainUiState, localDate, false, 0, null, null, false, 62)));
    }
}
