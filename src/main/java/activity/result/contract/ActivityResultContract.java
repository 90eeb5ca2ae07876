/*
 * Describes a launchable request as a pair of conversions. createIntent turns an input into an
 * Intent, and parseResult turns the returned result code and Intent into an output.
 * getSynchronousResult lets a subclass answer immediately instead; the base version returns null.
 */
package activity.result.contract;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {

    /**
     * Creates an intent for the given input.
     */
    public abstract Intent createIntent(Context context,
                                        @SuppressLint("UnknownNullness") I input);

    /**
     * Converts a result code and intent to an output.
     */
    @SuppressLint("UnknownNullness")
    public abstract O parseResult(int resultCode, Intent intent);

    public static final class SynchronousResult<T> {

        @SuppressLint("UnknownNullness")
        public final T value;

        public SynchronousResult(@SuppressLint("UnknownNullness") T value) {
            this.value = value;
        }

        @SuppressLint("UnknownNullness")
        public T getValue() {
            return value;
        }
    }

    /**
     * An optional method you can implement to provide a synchronous result for a given {@code input}.
     */
    public SynchronousResult<O> getSynchronousResult(Context context,
                                                     @SuppressLint("UnknownNullness") I input) {
        // A null return means there is no immediate answer.
        return null;
    }

}
