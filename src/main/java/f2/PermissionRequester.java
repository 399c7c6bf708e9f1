/*
 * Click handler that asks for whatever permission is still missing, in stages. It first requests
 * the foreground location and notification set, then background location alone, and only refreshes
 * state once everything is granted. Two launchers are used because the first takes a String array
 * and the second a single permission string.
 */
package f2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import util.AppHelpers;

public final class PermissionRequester implements Function0 {
    public final ManagedActivityResultLauncher foregroundLauncher;
    public final ManagedActivityResultLauncher backgroundLauncher;
    public final Context context;
    public final MutableState permissionState;
    public final MutableState backgroundState;

    public PermissionRequester(ManagedActivityResultLauncher foregroundLauncher, ManagedActivityResultLauncher backgroundLauncher, Context context,
                               MutableState permissionState, MutableState backgroundState) {
        this.foregroundLauncher = foregroundLauncher;
        this.backgroundLauncher = backgroundLauncher;
        this.context = context;
        this.permissionState = permissionState;
        this.backgroundState = backgroundState;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        // The foreground stage runs if AppHelpers.isPermissionsReady is false or notifications are
        // not granted; it requests all three again even when some are already held.
        if (!AppHelpers.isPermissionsReady(context) || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            List builder = CollectionsKt.createListBuilder();
            builder.add("android.permission.ACCESS_FINE_LOCATION");
            builder.add("android.permission.ACCESS_COARSE_LOCATION");
            builder.add("android.permission.POST_NOTIFICATIONS");
            Object[] array = CollectionsKt.build(builder).toArray(new String[0]);
            this.foregroundLauncher.launch(array);
        } else if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // Everything is granted: no dialog opens, and the two MutableStates are reloaded.
            AppHelpers.refreshPermissions(context, this.permissionState, this.backgroundState);
        } else {
            this.backgroundLauncher.launch("android.permission.ACCESS_BACKGROUND_LOCATION");
        }
        return Unit.INSTANCE;
    }
}
