package f2;

import F.b0_2;

import android.content.Context;

import util.AppHelpers;

public final class PermissionRequester implements x2.a_2 {
    public final c.j_2 foregroundLauncher;
    public final c.j_2 backgroundLauncher;
    public final Context context;
    public final b0_2 permissionState;
    public final b0_2 backgroundState;

    public PermissionRequester(c.j_2 foregroundLauncher, c.j_2 backgroundLauncher, Context context,
                               b0_2 permissionState, b0_2 backgroundState) {
        this.foregroundLauncher = foregroundLauncher;
        this.backgroundLauncher = backgroundLauncher;
        this.context = context;
        this.permissionState = permissionState;
        this.backgroundState = backgroundState;
    }

    @Override
    public final Object b() {
        Context context = this.context;
        // The foreground request covers fine and coarse location plus notifications. It runs while
        // foreground location isn't ready or notifications are denied.
        if (!AppHelpers.isPermissionsReady(context) || F1.f_2.c(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            l2.b_2 builder = T1.a_2.k();
            builder.add("android.permission.ACCESS_FINE_LOCATION");
            builder.add("android.permission.ACCESS_COARSE_LOCATION");
            builder.add("android.permission.POST_NOTIFICATIONS");
            Object[] array = T1.a_2.f(builder).toArray(new String[0]);
            this.foregroundLauncher.u(array);
        } else if (F1.f_2.c(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0) {
            AppHelpers.refreshPermissions(context, this.permissionState, this.backgroundState);
        } else {
            // Background location goes in its own request, reached only once the foreground set is
            // granted; recent Android versions do not grant it together with foreground location.
            this.backgroundLauncher.u("android.permission.ACCESS_BACKGROUND_LOCATION");
        }
        return j2.n_2.a;
    }
}
