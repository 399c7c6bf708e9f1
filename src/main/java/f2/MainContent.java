package f2;

import C.q0;
import C.r0_2;

import F.Q0;
import F.X_2;
import F.b0_2;
import F.n0_2;

import androidx.compose.foundation.layout.FillElement;

import java.time.LocalDate;
import java.util.List;

import q.F_2;

import ui.Components;

import util.AppHelpers;

import y0.E_2;

/**
 * Screen body: an error message, or a date selector, a locations box and, when there are
 * locations, a sample list below it.
 */
public final class MainContent implements x2.f_2 {
    public final Container state;
    public final MainViewModel viewModel;
    public final b0_2 uiState;
    public final b0_2 locations;

    public MainContent(Container state, MainViewModel viewModel, b0_2 uiState, b0_2 locations) {
        this.state = state;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.locations = locations;
    }

    @Override
    public final Object d(Object paddingArg, Object composerArg, Object changedArg) {
        F_2 paddingValues = (F_2) paddingArg;
        F.p_2 composer = (F.p_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        y2.j_2.e(paddingValues, "padding");
        // If bits 1-2 of changedArg are unset, 4 or 2 is merged in from composer.g(paddingValues).
        // Skipping needs the masked value to be 18 (bits 1 and 4 set, bit 0 clear). For example,
        // changedArg 0 with g false gives 2, so the body is emitted.
        if ((((intValue & 6) == 0 ? intValue | (composer.g(paddingValues) ? 4 : 2) : intValue) & 0x13) == 18
                && composer.x()) {
            composer.N();
        } else {
            FillElement fillMaxSize = androidx.compose.foundation.layout.b_2.b;
            R.m_2 paddedModifier = androidx.compose.foundation.layout.b_2.c(fillMaxSize, paddingValues);
            q.s_2 columnPolicy = q.r_2.a(q.j_2.c, R.b_2.o, composer, 0);
            int keyHash = composer.P_3;
            n0_2 localMap = composer.m();
            R.m_2 materialized = R.o_2.b(composer, paddedModifier);
            o0.j_2.c.getClass();
            o0.y_2 nodeFactory = o0.i_2.b;
            composer.V();
            // Either l(nodeFactory) or f0() runs, depending on composer.O; the setters below apply
            // in both cases.
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.f0();
            }
            o0.h_2 setMeasurePolicy = o0.i_2.e;
            F.b_2.q(composer, columnPolicy, setMeasurePolicy);
            o0.h_2 setLocalMap = o0.i_2.d;
            F.b_2.q(composer, localMap, setLocalMap);
            o0.h_2 setKeyHash = o0.i_2.f;
            // The key hash setter runs only when composer.O is true or the stored value differs
            // from keyHash.
            if (composer.O || !y2.j_2.a(composer.H(), keyHash)) {
                M.c_2.l(keyHash, composer, keyHash, setKeyHash);
            }
            o0.h_2 setModifier = o0.i_2.c;
            F.b_2.q(composer, materialized, setModifier);
            Container state = this.state;
            FillElement fillMaxWidth = androidx.compose.foundation.layout.b_2.a;
            // showError false shows ErrorMessage; true shows the date and location content.
            if (!state.showError) {
                // Each S(...) in this method is closed by a later p(false) or p(true); keep them
                // paired when adding or removing branches.
                composer.S(1254253965);
                R.m_2 paddingHV = androidx.compose.foundation.layout.b_2.d(fillMaxWidth, 16);
                Components.ErrorMessage(state.title, state.message, paddingHV, composer, 384);
                composer.p(false);
            } else {
                composer.S(1254617316);
                b0_2 uiState = this.uiState;
                LocalDate localDate = ((MainUiState) uiState.getValue()).selectedDate;
                composer.S(-1633490746);
                MainViewModel viewModel = this.viewModel;
                boolean changed = composer.i(viewModel) | composer.g(uiState);
                Object rememberedValue = composer.H();
                X_2 emptyValue = F.k_2.a;
                // A new DateStepper is stored only when viewModel or uiState changed or nothing is
                // stored yet; otherwise the stored one is reused across calls.
                if (changed || rememberedValue == emptyValue) {
                    rememberedValue = new DateStepper(viewModel, uiState, 0);
                    composer.c0(rememberedValue);
                }
                x2.a_2 onPrevious = (x2.a_2) rememberedValue;
                composer.p(false);
                composer.S(-1633490746);
                boolean changed2 = composer.i(viewModel) | composer.g(uiState);
                Object rememberedValue2 = composer.H();
                if (changed2 || rememberedValue2 == emptyValue) {
                    rememberedValue2 = new DateStepper(viewModel, uiState, 1);
                    composer.c0(rememberedValue2);
                }
                x2.a_2 onNext = (x2.a_2) rememberedValue2;
                composer.p(false);
                Q0 locations = this.locations;
                Components.DateSelector(localDate, onPrevious, onNext, ((List) locations.getValue()).size(),
                        androidx.compose.foundation.layout.b_2.e(fillMaxWidth, 8, 4), composer, 24576);
                // With no locations the box gets weight 1.0. Otherwise it gets 0.55, leaving 0.45
                // for the sample list below.
                R.m_2 weight = q.t_2.a(fillMaxWidth, ((List) locations.getValue()).isEmpty() ? 1.0F : 0.55F);
                m0.y_2 boxPolicy = q.n_2.d(R.b_2.d, false);
                int keyHash2 = composer.P_3;
                n0_2 localMap2 = composer.m();
                R.m_2 materialized2 = R.o_2.b(composer, weight);
                // Reuses nodeFactory and the setter handles from the column above for this box.
                composer.V();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.f0();
                }
                F.b_2.q(composer, boxPolicy, setMeasurePolicy);
                F.b_2.q(composer, localMap2, setLocalMap);
                if (composer.O || !y2.j_2.a(composer.H(), keyHash2)) {
                    M.c_2.l(keyHash2, composer, keyHash2, setKeyHash);
                }
                F.b_2.q(composer, materialized2, setModifier);
                androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
                Components.LocationsList((List) locations.getValue(), fillMaxSize, composer, 48);
                composer.S(1688329850);
                // The placeholder text is drawn only when the list is empty; LocationsList is
                // still called with the empty list.
                if (((List) locations.getValue()).isEmpty()) {
                    String stringResource = AppHelpers.stringResource(2131361927, composer);
                    E_2 textStyle = ((q0) composer.k(r0_2.a)).k;
                    long color = ((C.x_2) composer.k(C.z.a)).s;
                    C.n0_2.b(stringResource, androidx.compose.foundation.layout.b_2.d(boxScope.a(), 16), color, 0L,
                            0L, 0L, 0, false, 0, 0, textStyle, composer, 0, 65528);
                }
                composer.p(false);
                composer.p(true);
                // Skipped when the list is empty, which leaves the box's 1.0 weight to fill the
                // space.
                if (!((List) locations.getValue()).isEmpty()) {
                    Components.SampleList((List) locations.getValue(),
                            androidx.compose.foundation.layout.b_2.f(q.t_2.a(fillMaxWidth, 0.45F), 12, 0.0F, 2),
                            composer, 0);
                }
                composer.p(false);
            }
            composer.p(true);
        }
        return j2.n_2.a;
    }
}
