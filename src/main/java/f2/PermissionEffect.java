package f2;

import F.b0_2;

import android.content.Context;

import util.AppHelpers;

// Combined nested functions
public final class PermissionEffect implements x2.c_2 {
    public final int columnCount;
    public final Context context;
    public final b0_2 permissionState;
    public final b0_2 backgroundState;

    public PermissionEffect(Context context, b0_2 permissionState, b0_2 backgroundState, int columnCount) {
        this.columnCount = columnCount;
        this.context = context;
        this.permissionState = permissionState;
        this.backgroundState = backgroundState;
    }

    @Override
    public final Object i(Object arg) {
        // columnCount picks the behaviour: 0 handles a boolean result, and any other value is the
        // resume effect.
        switch (this.columnCount) {
            case 0: {
                ((Boolean) arg).booleanValue();
                // The boolean is not used; permission state is re-read from context instead.
                AppHelpers.refreshPermissions(this.context, this.permissionState, this.backgroundState);
                return j2.n_2.a;
            }
            default: {
                y2.j_2.e((b1.i_2) arg, "$this$LifecycleResumeEffect");
                final b0_2 permissionState = this.permissionState;
                final b0_2 backgroundState = this.backgroundState;
                AppHelpers.refreshPermissions(this.context, permissionState, backgroundState);
                // Refreshes on every resume, since grants can change in system settings while
                // paused; it then returns the pause handler.
                return new PauseEffectResult();
            }
        }
    }
}
