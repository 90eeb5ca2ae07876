/*
 * Passes the caller's Intent through as the launch Intent and wraps the result code and returned
 * Intent into an ActivityResult.
 */
package activity.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class StartActivityForResultContract
        extends ActivityResultContract<Intent, ActivityResult> {

    @Override
    public Intent createIntent(Context context, Intent input) {
        // The value returned by prepareIntent is discarded and input itself is returned, so an
        // override must change input in place.
        prepareIntent(context, input);
        return input;
    }

    public Intent prepareIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
