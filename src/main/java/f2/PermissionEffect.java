/*
 * Serves two permission hooks with one callback type. Variant 0 handles a Boolean permission
 * result, and any other variant runs as a lifecycle resume effect. Both reload the two
 * MutableStates through AppHelpers.refreshPermissions.
 */
package f2;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import util.AppHelpers;

// Combined nested functions
public final class PermissionEffect implements Function1 {
    public final int variant;
    public final Context context;
    public final MutableState permissionState;
    public final MutableState backgroundState;

    public PermissionEffect(Context context, MutableState permissionState, MutableState backgroundState, int variant) {
        this.variant = variant;
        this.context = context;
        this.permissionState = permissionState;
        this.backgroundState = backgroundState;
    }

    @Override
    public final Object invoke(Object arg) {
        // variant picks the behaviour: 0 handles a boolean result, and any other value is the
        // resume effect.
        switch (this.variant) {
            case 0: {
                ((Boolean) arg).booleanValue();
                // The new state comes from re-checking permissions on the context, not from the
                // Boolean result.
                AppHelpers.refreshPermissions(this.context, this.permissionState, this.backgroundState);
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter((LifecycleResumePauseEffectScope) arg, "$this$LifecycleResumeEffect");
                final MutableState permissionState = this.permissionState;
                final MutableState backgroundState = this.backgroundState;
                // Runs on each resume, so grants made outside the app, such as in system settings,
                // show up when the user returns.
                AppHelpers.refreshPermissions(this.context, permissionState, backgroundState);
                // The returned object is the on-pause handler that LifecycleResumeEffect expects
                // from its body.
                return new PauseEffectResult();
            }
        }
    }
}
