package f2;

import F.b0_2;

import java.time.LocalDate;

/**
 * Click handler: variant 0 moves the selected date back one day, any other variant moves it
 * forward one day.
 */
public final class DateStepper implements x2.a_2 {
    public final int variant;
    public final MainViewModel viewModel;
    public final b0_2 uiState;

    public DateStepper(MainViewModel viewModel, b0_2 uiState, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0: {
                // Reads the state at click time, so repeated clicks step from the latest date;
                // LocalDate handles month and year rollover.
                MainUiState mainUiState = (MainUiState) this.uiState.getValue();
                LocalDate minusDays = mainUiState.selectedDate.minusDays(1L);
                y2.j_2.d(minusDays, "minusDays(...)");
                this.viewModel.selectDate(minusDays);
                return j2.n_2.a;
            }
            default: {
                MainUiState mainUiState2 = (MainUiState) this.uiState.getValue();
                LocalDate plusDays = mainUiState2.selectedDate.plusDays(1L);
                y2.j_2.d(plusDays, "plusDays(...)");
                this.viewModel.selectDate(plusDays);
                return j2.n_2.a;
            }
        }
    }
}
