/*
 * Exposes the directory-adjustment repository's three calls to the UI without blocking the caller.
 * Each method creates a new MutableLiveData holder and queues a Runnable on the shared AppExecutors executor
 * that performs the blocking repository request. The Runnable hands the response to the holder
 * through l. The holder is returned right away, before the request has run, so callers receive the
 * response only after the executor finishes the task.
 */
package dlv.adjustcust;

import android.app.Application;

import androidx.annotation.NonNull;

import app.mobile.core.module.toolkit.executor.AppExecutors;
import com.caldanor.iscp.lmsm.opt.allalia.adjustcust.bean.AdjustCustDetailResponse;
import com.caldanor.iscp.lmsm.opt.allalia.adjustcust.bean.AdjustCustListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.adjustcust.bean.AdjustCustUpdateResponse;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;

public class AdjustCustViewModel extends AndroidViewModel {
    /**
     * Created once in the constructor and shared by all three methods.
     */
    public AdjustCustRepository repository;

    public AdjustCustViewModel(@NonNull Application application) {
        super(application);
        repository = new AdjustCustRepository();
    }

    /**
     * 获取广送目录调整-客户列表
     */
    public MutableLiveData<AdjustCustDetailResponse> getCustList(String rutId) {
        MutableLiveData<AdjustCustDetailResponse> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                AdjustCustDetailResponse response = repository.getCustList(rutId);
                result.postValue(response);
            }
        });
        return result;
    }

    /**
     * 获取广送目录调整-目录列表
     */
    public MutableLiveData<AdjustCustListResponse> getRutList(int pageNumber, int pageSize,String searchContent) {
        // Each page request gets its own holder, so asking for page 1 and then page 2 gives two
        // separate results that complete in whatever order the executor finishes them.
        MutableLiveData<AdjustCustListResponse> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                AdjustCustListResponse response = repository.getRutList(pageNumber, pageSize,searchContent);
                result.postValue(response);
            }
        });
        return result;
    }

    public MutableLiveData<AdjustCustUpdateResponse> saveCustDist(String custDistListJson) {
        // The JSON string is captured by the Runnable and forwarded untouched. The holder receives
        // the save response once the request returns.
        MutableLiveData<AdjustCustUpdateResponse> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                AdjustCustUpdateResponse response = repository.saveCustDist(custDistListJson);
                result.postValue(response);
            }
        });
        return result;
    }
}
