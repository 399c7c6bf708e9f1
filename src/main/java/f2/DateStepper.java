package f2;

import androidx.compose.runtime.State;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Steps the selected day by one when invoked: variant 0 moves to the previous day, and any other
 * variant moves to the next. It reads the current date from the UI State at call time, not at
 * construction, and passes the result to MainViewModel.selectDate.
 */
public final class DateStepper implements Function0 {
    public final int variant;
    public final MainViewModel viewModel;
    public final State uiState;

    public DateStepper(MainViewModel viewModel, State uiState, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The date is read when the callback runs, so the step starts from whatever date
                // the State holds at the moment of the tap.
                MainUiState mainUiState = (MainUiState) this.uiState.getValue();
                LocalDate minusDays = mainUiState.selectedDate.minusDays(1L);
                Intrinsics.checkNotNullExpressionValue(minusDays, "minusDays(...)");
                this.viewModel.selectDate(minusDays);
                return Unit.INSTANCE;
            }
            default: {
                MainUiState mainUiState = (MainUiState) this.uiState.getValue();
                LocalDate plusDays = mainUiState.selectedDate.plusDays(1L);
                Intrinsics.checkNotNullExpressionValue(plusDays, "plusDays(...)");
                this.viewModel.selectDate(plusDays);
                return Unit.INSTANCE;
            }
        }
    }
}
