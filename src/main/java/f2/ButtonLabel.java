/*
 * Supplies the label inside a Compose button. When Compose invokes it with the button's row scope,
 * it either skips or shows one of two string resources through Components.BridgeText. The primary
 * flag, fixed at construction, picks which string is shown.
 */
package f2;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.lanvitor.wozainaar.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ui.Components;

public final class ButtonLabel implements Function3 {
    /**
     * true shows R.string.button_permissions; false shows R.string.button_capture_now.
     */
    public final boolean primary;

    public ButtonLabel(boolean primary) {
        this.primary = primary;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope buttonScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changedBits = ((Number) changedArg).intValue();
        // The row scope is only null-checked; the text gets a plain Modifier.Companion and no
        // row-scope modifier.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // Bits 0 and 4 are masked; only the value 16 with composer.getSkipping() true calls skipToGroupEnd() instead of
        // drawing text.
        if ((changedBits & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Components.BridgeText(StringResources_androidKt.stringResource(this.primary ? R.string.button_permissions : R.string.button_capture_now, composer, 0),
                    Modifier.Companion, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
