/*
 * Reads the location grants and copies them into the screen's Compose states.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

/**
 * Only static helpers; the private constructor means no instance is ever made.
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    // Foreground location is ready with either fine or coarse location granted.
    public static boolean isPermissionsReady(Context context) {
        // Background location is not needed here; it is tracked separately in refreshPermissions.
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Re-reads the grants into the two screen states: foreground location ready, and background
     * location granted.
     */
    public static void refreshPermissions(Context context, MutableState<Boolean> permissionState,
                                          MutableState<Boolean> backgroundState) {
        // Both writes happen together, so the two states always reflect the same moment's grants.
        permissionState.setValue(isPermissionsReady(context));
        backgroundState.setValue(ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == PackageManager.PERMISSION_GRANTED);
    }
}
