/*
 * LiveData of a result the repositories post from a worker thread.
 */
package support.lifecycle;

import androidx.lifecycle.MutableLiveData;

public class ResultLiveData<T> extends MutableLiveData<T> {
}
