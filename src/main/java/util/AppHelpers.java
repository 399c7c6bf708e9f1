package util;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.core.content.ContextCompat;

public final class AppHelpers {
    private AppHelpers() {
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    // Foreground location is ready with either fine or coarse location granted.
    public static boolean isPermissionsReady(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
    }

    /**
     * Re-reads the grants into the two screen states: foreground location ready, and background
     * location granted.
     */
    public static void refreshPermissions(Context context, MutableState<Boolean> permissionState,
                                          MutableState<Boolean> backgroundState) {
        permissionState.setValue(isPermissionsReady(context));
        backgroundState.setValue(ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0);
    }
}
