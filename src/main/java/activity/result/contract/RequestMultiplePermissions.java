/*
 * Builds a permission request Intent from an array of permission names and turns the returned
 * grant results into a map from name to granted flag. Before any request is sent,
 * getSynchronousResult checks the current state and returns an answer right away only when nothing
 * needs asking.
 */
package activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

public final class RequestMultiplePermissions
        extends ActivityResultContract<String[], Map<String, Boolean>> {

    public static Intent newPermissionRequestIntent(String[] permissions) {
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
    }

    @Override
    public Intent createIntent(Context context, String[] input) {
        return newPermissionRequestIntent(input);
    }

    @Override
    public SynchronousResult<Map<String, Boolean>> getSynchronousResult(
            Context context, String[] input) {
        // With null or empty input there is nothing to request, so an empty map is returned at
        // once.
        if (input == null || input.length == 0) {
            return new SynchronousResult<>(Collections.<String, Boolean>emptyMap());
        }
        Map<String, Boolean> permissionsMap = new ArrayMap<>();
        boolean allGranted = true;
        for (String permission : input) {
            boolean granted = true;
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                // One denial clears allGranted, but the loop keeps going so every permission still
                // gets a map entry.
                allGranted = granted = false;
            }
            permissionsMap.put(permission, granted);
        }
        // The map is returned only if every permission is already granted. For example, with two
        // permissions where the second is denied, allGranted ends false and null is returned, so
        // no synchronous answer is given.
        if (allGranted) {
            return new SynchronousResult<>(permissionsMap);
        }
        return null;
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // A result code other than RESULT_OK, such as a cancelled request, yields an empty map.
        if (resultCode != Activity.RESULT_OK) {
            return Collections.emptyMap();
        }
        if (intent == null) {
            return Collections.emptyMap();
        }

        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults =
                intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || permissions == null) {
            return Collections.emptyMap();
        }
        Map<String, Boolean> result = new HashMap<>();
        // Index i pairs permissions[i] with grantResults[i], so grantResults must have at least as
        // many entries as permissions.
        int length = permissions.length;
        for (int i = 0; i < length; i++) {
            result.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }

        return result;
    }
}
