/*
 * Holds an immutable snapshot of the main screen: the selected day, permission readiness, a sample
 * count, two work-status labels and a manual-capture in-flight flag. Updates go through
 * copy$default, which builds a new instance and keeps each field whose mask bit is set. equals and
 * hashCode cover all six fields, which lets the MutableStateFlow holding it treat an equal
 * snapshot as no change.
 */
package f2;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class MainUiState {
    public final LocalDate selectedDate;
    public final boolean permissionsReady;
    public final int totalSamples;
    /**
     * Text labels shown for work status; MainViewModel starts both labels as an em dash.
     */
    public final String periodicWorkState;
    public final String manualWorkState;
    public final boolean manualCaptureInFlight;

    public MainUiState(LocalDate selectedDate, boolean permissionsReady, int totalSamples, String periodicWorkState,
                       String manualWorkState, boolean manualCaptureInFlight) {
        Intrinsics.checkNotNullParameter(selectedDate, "selectedDate");
        this.selectedDate = selectedDate;
        this.permissionsReady = permissionsReady;
        this.totalSamples = totalSamples;
        this.periodicWorkState = periodicWorkState;
        this.manualWorkState = manualWorkState;
        this.manualCaptureInFlight = manualCaptureInFlight;
    }

    /**
     * Each set mask bit keeps the existing field instead of the argument: 1 date, 2
     * permissionsReady, 4 totalSamples, 8 periodicWorkState, 16 manualWorkState, 32
     * manualCaptureInFlight. For example, mask 62 replaces only selectedDate, as selectDate uses;
     * 15 replaces manualWorkState and manualCaptureInFlight; 55 replaces only periodicWorkState.
     */
    public static MainUiState copy$default(MainUiState mainUiState, LocalDate selectedDate, boolean permissionsReady,
                                           int totalSamples, String periodicWorkState, String manualWorkState,
                                           boolean manualCaptureInFlight, int mask) {
        if ((mask & 1) != 0) {
            selectedDate = mainUiState.selectedDate;
        }
        if ((mask & 2) != 0) {
            permissionsReady = mainUiState.permissionsReady;
        }
        if ((mask & 4) != 0) {
            totalSamples = mainUiState.totalSamples;
        }
        if ((mask & 8) != 0) {
            periodicWorkState = mainUiState.periodicWorkState;
        }
        if ((mask & 16) != 0) {
            manualWorkState = mainUiState.manualWorkState;
        }
        if ((mask & 32) != 0) {
            manualCaptureInFlight = mainUiState.manualCaptureInFlight;
        }
        // These checks run after mask substitution, so a null argument is accepted when its bit is
        // set, and a null left in place with its bit clear fails the check.
        Intrinsics.checkNotNullParameter(selectedDate, "selectedDate");
        Intrinsics.checkNotNullParameter(periodicWorkState, "periodicWorkState");
        Intrinsics.checkNotNullParameter(manualWorkState, "manualWorkState");
        return new MainUiState(selectedDate, permissionsReady, totalSamples, periodicWorkState, manualWorkState,
                manualCaptureInFlight);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainUiState)) {
            return false;
        }
        MainUiState mainUiState = (MainUiState) obj;
        if (!Intrinsics.areEqual(this.selectedDate, mainUiState.selectedDate)) {
            return false;
        }
        if (this.permissionsReady != mainUiState.permissionsReady) {
            return false;
        }
        if (this.totalSamples != mainUiState.totalSamples) {
            return false;
        }
        if (!Intrinsics.areEqual(this.periodicWorkState, mainUiState.periodicWorkState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manualWorkState, mainUiState.manualWorkState)) {
            return false;
        }
        return this.manualCaptureInFlight == mainUiState.manualCaptureInFlight;
    }

    @Override
    public final int hashCode() {
        // Folds the six fields in declaration order with multiplier 31, covering the same fields
        // that equals compares.
        int hash = (this.selectedDate.hashCode() * 31 + Boolean.hashCode(this.permissionsReady)) * 31;
        int hash2 = (Integer.hashCode(this.totalSamples) + hash) * 31;
        int hash3 = (this.periodicWorkState.hashCode() + hash2) * 31;
        int hash4 = (this.manualWorkState.hashCode() + hash3) * 31;
        return Boolean.hashCode(this.manualCaptureInFlight) + hash4;
    }

    @Override
    public final String toString() {
        return "MainUiState(selectedDate=" + this.selectedDate + ", permissionsReady=" + this.permissionsReady + ", totalSamples=" + this.totalSamples + ", periodicWorkState=" + this.periodicWorkState + ", manualWorkState=" + this.manualWorkState + ", manualCaptureInFlight=" + this.manualCaptureInFlight + ")";
    }
}
