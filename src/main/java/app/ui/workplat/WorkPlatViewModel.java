/*
 * Exposes WorkPlatRepository.getPermissions to the UI as LiveData. Each call returns a new, empty
 * LiveData right away and fills it once the repository's network or database work finishes on the
 * background executor.
 */
package app.ui.workplat;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.caldanor.iscp.lmsm.navigation.bean.WorkPlatList;

import app.mobile.core.module.toolkit.executor.AppExecutors;

public class WorkPlatViewModel extends AndroidViewModel {

    public WorkPlatRepository repository;

    public WorkPlatViewModel(@NonNull Application application) {
        super(application);
        repository = new WorkPlatRepository(getApplication());
    }

    public MutableLiveData<WorkPlatList> getWorkPlatList(final boolean refresh) {
        final MutableLiveData<WorkPlatList> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // postValue is required here because this runs off the main thread. The refresh
                // flag is passed through unchanged.
                result.postValue(repository.getPermissions(refresh));
            }
        });
        return result;
    }
}
