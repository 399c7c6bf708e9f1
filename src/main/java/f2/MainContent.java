/*
 * Draws the main screen body inside scaffold padding: a full-size column that shows either an
 * error message or a date selector, the day's location list and a sample list. Compose invokes it
 * with PaddingValues. The shared Container supplies the error flag, and the uiState and locations
 * States supply the selected date and the day's points. The previous and next callbacks are
 * remembered DateStepper instances bound to the view model, so DateSelector taps go through
 * MainViewModel.selectDate. Nodes follow Compose's order of start node, apply setters and end
 * node, once for the column and once for an inner box.
 */
package f2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.lanvitor.wozainaar.R;

import java.time.LocalDate;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ui.Components;


public final class MainContent implements Function3 {
    /**
     * Supplies showError, title and message for the error branch.
     */
    public final Container state;
    public final MainViewModel viewModel;
    public final State uiState;
    /**
     * Holds the selected day's List of points; its size, emptiness and contents drive the selector
     * count, the weights and both lists below.
     */
    public final State locations;

    public MainContent(Container state, MainViewModel viewModel, State uiState, State locations) {
        this.state = state;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.locations = locations;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues paddingValues = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changedBits = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "padding");
        // If bits 1-2 of changedArg are unset, 4 or 2 is merged in from changed(paddingValues).
        // Skipping needs the masked value to be 18 (bits 1 and 4 set, bit 0 clear). For example,
        // changedArg 0 with changed false gives 2, so the body is emitted.
        if ((((changedBits & 6) == 0 ? changedBits | (composer.changed(paddingValues) ? 4 : 2) : changedBits) & 0x13) == 18
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Kept in its own variable because the same fill-max-size modifier is reused for
            // LocationsList inside the box.
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Modifier paddedModifier = PaddingKt.padding(fillMaxSize, paddingValues);
            // Top arrangement with start alignment: children stack down from the top-left of the
            // padded area.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Opens the column node; the matching endNode() is the last call of this else branch,
            // after every child is emitted.
            composer.startReusableNode();
            // Either createNode(nodeFactory) or useNode() runs, depending on composer.getInserting(); the setters below apply
            // in both cases.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Each of these setters runs on first insertion or when the remembered value differs,
            // so an unchanged measure policy, locals map or modifier is not reapplied on
            // recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnPolicy)) {
                composer.updateRememberedValue(columnPolicy);
                composer.apply(columnPolicy, setMeasurePolicy);
            }
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), localMap)) {
                composer.updateRememberedValue(localMap);
                composer.apply(localMap, setLocalMap);
            }
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash setter runs only when composer.getInserting() is true or the stored value differs
            // from keyHash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(Integer.valueOf(keyHash));
                composer.apply(Integer.valueOf(keyHash), setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), materialized)) {
                composer.updateRememberedValue(materialized);
                composer.apply(materialized, setModifier);
            }
            Container state = this.state;
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // showError true (location permission missing) shows ErrorMessage; false shows the date and location content.
            if (state.showError) {
                // Each startReplaceGroup(...) in this method is closed by a later endReplaceGroup() or endNode(); keep them
                // paired when adding or removing branches.
                composer.startReplaceGroup(1254253965);
                // 16 units of padding on every side of the full-width error message.
                Modifier paddingHV = Components.paddingAll(fillMaxWidth, 16);
                Components.ErrorMessage(state.title, state.message, paddingHV, composer, 384);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1254617316);
                State uiState = this.uiState;
                LocalDate localDate = ((MainUiState) uiState.getValue()).selectedDate;
                // Each callback is remembered in its own group and rebuilt only when the view
                // model instance or the uiState State object changes, so DateSelector receives
                // stable lambdas across recompositions.
                composer.startReplaceGroup(-1633490746);
                MainViewModel viewModel = this.viewModel;
                boolean changed = composer.changedInstance(viewModel) | composer.changed(uiState);
                Object rememberedValue = composer.rememberedValue();
                // Composer.Empty marks a slot that has never held a value, so the first
                // composition builds the DateStepper.
                Object emptyValue = Composer.Companion.getEmpty();
                if (changed || rememberedValue == emptyValue) {
                    rememberedValue = new DateStepper(viewModel, uiState, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 onPrevious = (Function0) rememberedValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1633490746);
                boolean changed2 = composer.changedInstance(viewModel) | composer.changed(uiState);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == emptyValue) {
                    rememberedValue2 = new DateStepper(viewModel, uiState, 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 onNext = (Function0) rememberedValue2;
                composer.endReplaceGroup();
                State locations = this.locations;
                // The day's point count is the fourth argument; padding is 8 horizontal and 4
                // vertical.
                Components.DateSelector(localDate, onPrevious, onNext, ((List) locations.getValue()).size(),
                        Components.paddingHV(fillMaxWidth, 8, 4), composer, 24576);
                // With no points the box takes all remaining height (weight 1). Otherwise it takes
                // 0.55 and SampleList below takes 0.45; for example, 1000 px of remaining height
                // splits 550 and 450.
                Modifier weight = ColumnScopeInstance.INSTANCE.weight(fillMaxWidth, ((List) locations.getValue()).isEmpty() ? 1.0F : 0.55F, true);
                // Top-start alignment with min constraints not propagated to children.
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int keyHash2 = composer.getCompoundKeyHash();
                CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, weight);
                composer.startReusableNode();
                // The inner box reuses the nodeFactory and the setter functions fetched for the
                // column.
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxPolicy)) {
                    composer.updateRememberedValue(boxPolicy);
                    composer.apply(boxPolicy, setMeasurePolicy);
                }
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), localMap2)) {
                    composer.updateRememberedValue(localMap2);
                    composer.apply(localMap2, setLocalMap);
                }
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash2)) {
                    composer.updateRememberedValue(Integer.valueOf(keyHash2));
                    composer.apply(Integer.valueOf(keyHash2), setKeyHash);
                }
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), materialized2)) {
                    composer.updateRememberedValue(materialized2);
                    composer.apply(materialized2, setModifier);
                }
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                // LocationsList fills the box even when the list is empty; the empty-day text
                // below is a later Box child, so it is drawn over it.
                Components.LocationsList((List) locations.getValue(), fillMaxSize, composer, 48);
                // The group wraps the conditional text so that its presence or absence does not
                // shift the slots of later calls.
                composer.startReplaceGroup(1688329850);
                if (((List) locations.getValue()).isEmpty()) {
                    String stringResource = StringResources_androidKt.stringResource(R.string.empty_day, composer, 0);
                    TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                    long color = Components.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                    Components.BridgeTextColored(stringResource, Components.paddingAll(boxScope.align(Modifier.Companion, Alignment.Companion.getCenter()), 16), color,
                            textStyle, composer, 0);
                }
                composer.endReplaceGroup();
                // Closes the box node; the column node stays open until the end of the outer
                // branch.
                composer.endNode();
                // SampleList appears only when there are points, matching the 0.55 weight given to
                // the box above.
                if (!((List) locations.getValue()).isEmpty()) {
                    Components.SampleList((List) locations.getValue(),
                            Components.paddingHV(ColumnScopeInstance.INSTANCE.weight(fillMaxWidth, 0.45F, true), 12, 0.0F),
                            composer, 0);
                }
                // Closes the replace group opened at the start of this branch.
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
