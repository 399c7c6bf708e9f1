/*
 * Builds app-bar content for Compose from one click callback. Variant 0 and the default case emit
 * a top app bar, and variant 1 emits an icon button that fires the callback. The default case
 * nests a new ContentLambda(1, content) as the bar's second argument, so the callback reaches an
 * IconButton there. Variant 0 instead hands the callback to an ActionsContentLambda(0, ...) passed
 * as the bar's Function3 third argument. Each case runs the same skip check before emitting.
 */
package f2;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ui.Components;

// Combined nested functions
public final class ContentLambda implements Function2 {
    /**
     * Selects which body invoke() emits: 0 and the default case build a TopAppBar call, 1 builds an IconButton
     * call.
     */
    public final int variant;
    /**
     * Click callback; in variant 1 it is passed as the IconButton's onClick, its first argument.
     */
    public final Function0 content;

    public ContentLambda(int variant, Function0 content) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                // Local copy handed to the remembered ActionsContentLambda below.
                final Function0 content = this.content;
                Composer composer = (Composer) composerArg;
                // The body is skipped via skipToGroupEnd() only when bits 0-1 of changedArg equal 2 and
                // composer.getSkipping() is true; any other value emits it.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // rememberComposableLambda keeps the wrapped lambda across recompositions
                    // under its key, so the actions slot is not rebuilt on each pass.
                    Components.BridgeTopAppBar(ContentDefaults.titleContent, null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(463732309, true, new ActionsContentLambda(0, content), composer, 54),
                            composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Function0 content = this.content;
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Function2 iconContent = ComposableSingletons.iconContent;
                    // iconContent is a shared ComposableSingletons value, so no new icon lambda is
                    // built per call.
                    IconButtonKt.IconButton(content, null, false, null, null, iconContent, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            default: {
                final Function0 content = this.content;
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The title comes from ComposableSingletons here, while variant 0 uses
                    // ContentDefaults.titleContent; the nested ContentLambda(1, content) fills the
                    // second slot.
                    Components.BridgeTopAppBar(ComposableSingletons.titleContent,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(-1268896630, true, new ContentLambda(1, content), composer, 54), null,
                            composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
