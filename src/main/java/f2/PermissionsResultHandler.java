/*
 * Handles the result of the multi-permission request. Once foreground permissions and
 * notifications are granted but background location is not, it chains straight to the background
 * location request; otherwise it refreshes the permission states.
 */
package f2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import util.AppHelpers;

public final class PermissionsResultHandler implements Function1 {
    public final ManagedActivityResultLauncher permissionLauncher;
    public final Context context;
    public final MutableState permissionState;
    public final MutableState backgroundState;

    public PermissionsResultHandler(ManagedActivityResultLauncher permissionLauncher, Context context, MutableState permissionState,
                                    MutableState backgroundState) {
        this.permissionLauncher = permissionLauncher;
        this.context = context;
        this.permissionState = permissionState;
        this.backgroundState = backgroundState;
    }

    @Override
    public final Object invoke(Object arg) {
        // The result map is only null-checked; the decision below re-reads the current grants from
        // the context.
        Intrinsics.checkNotNullParameter((Map) arg, "it");
        Context context = this.context;
        // For example, if the user denies notifications, this condition is false and only a
        // refresh happens, so no background prompt follows.
        if (AppHelpers.isPermissionsReady(context) && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            this.permissionLauncher.launch("android.permission.ACCESS_BACKGROUND_LOCATION");
        } else {
            AppHelpers.refreshPermissions(context, this.permissionState, this.backgroundState);
        }
        return Unit.INSTANCE;
    }
}
