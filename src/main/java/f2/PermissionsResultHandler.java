package f2;

import F.b0_2;

import android.content.Context;

import java.util.Map;

import util.AppHelpers;

public final class PermissionsResultHandler implements x2.c_2 {
    public final c.j_2 permissionLauncher;
    public final Context context;
    public final b0_2 permissionState;
    public final b0_2 backgroundState;

    public PermissionsResultHandler(c.j_2 permissionLauncher, Context context, b0_2 permissionState,
                                    b0_2 backgroundState) {
        this.permissionLauncher = permissionLauncher;
        this.context = context;
        this.permissionState = permissionState;
        this.backgroundState = backgroundState;
    }

    @Override
    public final Object i(Object arg) {
        // The result map itself is not read; grants are re-checked from context.
        y2.j_2.e((Map) arg, "it");
        Context context = this.context;
        // Background location is requested only after foreground location and notifications are
        // granted, as a separate step. Otherwise the shown state is just refreshed.
        if (AppHelpers.isPermissionsReady(context) && F1.f_2.c(context, "android.permission.POST_NOTIFICATIONS") == 0 && F1.f_2.c(context, "android.permission.ACCESS_BACKGROUND_LOCATION") != 0) {
            this.permissionLauncher.u("android.permission.ACCESS_BACKGROUND_LOCATION");
        } else {
            AppHelpers.refreshPermissions(context, this.permissionState, this.backgroundState);
        }
        return j2.n_2.a;
    }
}
