/*
 * Exposes the re-check calls to the UI without blocking. Each load method makes a fresh MutableLiveData
 * holder, queues the blocking ObdeRenApi call on the shared network executor and returns the
 * holder at once; the worker later passes the response to the holder's l method. The distribution
 * centre id is read from AppStorage once, at construction, and submitCheck reuses that value.
 */
package app.obderen;

import android.app.Application;

import app.config.AppStorage;
import app.mobile.core.module.toolkit.executor.AppExecutors;

import com.caldanor.iscp.lmsm.opt.allalia.obderen.bean.ObdeRenResponse;
import com.caldanor.iscp.lmsm.opt.allalia.obderen.bean.ObdeRenResult;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class ObdeRenViewModel extends AndroidViewModel {

    public String distCtId;

    public ObdeRenApi api;

    public ObdeRenViewModel(Application application) {
        super(application);
        AppStorage.getUserId();
        distCtId = AppStorage.getDistCtId();
        api = new ObdeRenApi();
    }


    public MutableLiveData<BaseResult> loadCheck(final String custId) {
        final MutableLiveData<BaseResult> result = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                BaseResult baseResult = api.fetchCheck(custId);
                result.postValue(baseResult);
            }
        });

        return result;
    }

    public MutableLiveData<ObdeRenResponse> loadOption() {
        // Unlike submitCheck, this reads the id from storage again on every call instead of using
        // the field cached in the constructor.
        final String distCtId = AppStorage.getDistCtId();

        final MutableLiveData<ObdeRenResponse> result = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                ObdeRenResponse response = api.fetchOption(distCtId);
                result.postValue(response);
            }
        });

        return result;
    }


    public MutableLiveData<BaseResult> submitCheck(final String custId, final List<ObdeRenResult> checkResults) {
        final MutableLiveData<BaseResult> result = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // This runs on the network thread, and the list is serialized inside api.submit,
                // so changes the caller makes to checkResults before then end up in the request.
                BaseResult baseResult = api.submit(custId,distCtId,checkResults);
                result.postValue(baseResult);
            }
        });

        return result;
    }


}
