/*
 * Defines the launcher for a result contract with input type I. launch forwards to
 * launchWithOptions with null options, and unregister is left to subclasses.
 */
package activity.result;

import android.annotation.SuppressLint;
import androidx.core.app.ActivityOptionsCompat;

public abstract class ResultLauncher<I> {

    /**
     * Executes the launcher with the given input and no options.
     *
     * @param input the input required to execute the contract.
     */
    public void launch(@SuppressLint("UnknownNullness") I input) {
        // This path always passes null options, so every launchWithOptions implementation must
        // accept null.
        launchWithOptions(input, null);
    }

    /**
     * Executes the launcher with the given options.
     *
     * @param input   the input required to execute the contract.
     * @param options any options for how to launch the activity.
     */
    public abstract void launchWithOptions(
            @SuppressLint("UnknownNullness") I input,
            ActivityOptionsCompat options
    );

    /**
     * Unregisters this launcher.
     */
    public abstract void unregister();
}
