/*
 * Draws the top bar's actions slot: one IconButton with the log icon, which runs content when
 * clicked.
 */
package f2;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Top bar actions: an IconButton that runs content, which opens the log.
 */
public final class ActionsContentLambda implements Function3<RowScope, Composer, Integer, Unit> {
    public final int variant;
    public final Function0<Unit> content;

    public ActionsContentLambda(int variant, Function0<Unit> content) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // When the composer reports that this group may be skipped, skipToGroupEnd keeps the
        // previously emitted button instead of drawing it again.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The icon comes from ComposableSingletons.logIconContent. The other arguments are the
            // IconButton defaults together with the integer flags this call passes.
            IconButtonKt.IconButton(this.content, null, false, null, null, ComposableSingletons.logIconContent, composer,
                    196608, 30);
        }
        return Unit.INSTANCE;
    }
}
