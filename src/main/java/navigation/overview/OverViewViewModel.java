/*
 * Gives the UI the overview list off the main thread: each loadCustomers call creates its own
 * LiveData, runs the remote or local repository load on the background executor and passes the
 * response to result.l.
 */
package navigation.overview;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.caldanor.iscp.lmsm.opt.driveropt.navigationoverview.bean.OverViewResponse;

import app.mobile.core.module.toolkit.executor.AppExecutors;

/**
 * 概览视图模型
 */
public class OverViewViewModel extends AndroidViewModel {
    public OverViewRepository repository;

    public OverViewViewModel(Application application) {
        super(application);
        repository = new OverViewRepository();
    }

    /**
     * 查询零售户列表
     */
    public MutableLiveData<OverViewResponse> loadCustomers(String distNum, boolean remote) {
        // The LiveData starts with no value and is returned before the background load runs, so
        // observers see the response only after the task finishes.
        MutableLiveData<OverViewResponse> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                if (remote) {
                    result.postValue(repository.loadRemoteCustomers(distNum));
                } else {
                    result.postValue(repository.loadLocalCustomers(distNum));
                }
            }
        });
        return result;
    }

}
