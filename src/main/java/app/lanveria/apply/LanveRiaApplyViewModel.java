/*
 * Exposes each LanveRiaApi call to the UI as LiveData. Every method creates a fresh
 * MutableLiveData, queues the blocking call on the shared I/O executor and returns the LiveData at
 * once, before it holds a value. When the request finishes, postValue hands the response to the
 * main thread, so each returned LiveData receives one value for its one request. The api field is
 * the only shared state and is used by all requests.
 */
package app.lanveria.apply;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.LanveRiaDetailResponse;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.LanveRiaListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.LanveRiaStartDetailResponse;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.CarListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.DeptListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.DistListResponse;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.mobile.core.module.toolkit.executor.AppExecutors;

public class LanveRiaApplyViewModel extends AndroidViewModel {
    /**
     * The field is public and non-final. Each Runnable reads it when it runs rather than when it
     * is queued, so replacing it affects requests that are still waiting in the executor.
     */
    public LanveRiaApi api = new LanveRiaApi();

    public LanveRiaApplyViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Forwards all fourteen strings to api.insert in the same order. Because every parameter is a
     * String, swapping two of them still compiles and sends the wrong fields.
     */
    public MutableLiveData<BaseResult> submitApply(String start_time,
                                                  String car_code,
                                                  String car_id,
                                                  String dept_id,
                                                  String driver_name,
                                                  String type_id,
                                                  String type_name,
                                                  String pre_mil,
                                                  String task_desc,
                                                  String ref_id,
                                                  String passenger_name,
                                                  String start_point,
                                                  String middle_point,
                                                  String end_point) {
        // A new LiveData is created on every call, so an observer of an earlier submission never
        // receives a later result.
        final MutableLiveData<BaseResult> liveData = new MutableLiveData<>();
        // The request goes to the I/O executor because api.insert waits for the server response
        // and must not hold up the calling thread.
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // Uses postValue because this runs off the main thread, where LiveData.setValue
                // throws. Whatever insert returns, including null, is posted as it is.
                liveData.postValue(api.insert(start_time, car_code, car_id, dept_id, driver_name, type_id, type_name, pre_mil, task_desc,
                        ref_id, passenger_name, start_point, middle_point, end_point));
            }
        });
        // The LiveData is returned before the request completes, so the caller has to observe it
        // to get the result.
        return liveData;
    }

    public MutableLiveData<LanveRiaListResponse> getLanveRiaList() {
        final MutableLiveData<LanveRiaListResponse> liveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                liveData.postValue(api.list());
            }
        });
        return liveData;
    }

    /**
     * typeId is captured by the anonymous Runnable, which is why it must stay effectively final in
     * this method.
     */
    public MutableLiveData<CarListResponse> getCarList(String typeId) {
        final MutableLiveData<CarListResponse> liveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                liveData.postValue(api.getCarList(typeId));
            }
        });
        return liveData;
    }

    public MutableLiveData<DeptListResponse> getDeptList() {
        final MutableLiveData<DeptListResponse> liveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                liveData.postValue(api.getDeptList());
            }
        });
        return liveData;
    }

    /**
     * dispId is captured by the Runnable and passed unchanged to the detail lookup.
     */
    public MutableLiveData<LanveRiaDetailResponse> getDispatchDetail(String dispId) {
        final MutableLiveData<LanveRiaDetailResponse> liveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                liveData.postValue(api.getDispatchDetail(dispId));
            }
        });
        return liveData;
    }

    /**
     * Same pattern as getDispatchDetail, but it resolves to the start-detail response.
     */
    public MutableLiveData<LanveRiaStartDetailResponse> getDispatchStart(String dispId) {
        final MutableLiveData<LanveRiaStartDetailResponse> liveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                liveData.postValue(api.getDispatchStart(dispId));
            }
        });
        return liveData;
    }

    public MutableLiveData<DistListResponse> getDistList() {
        final MutableLiveData<DistListResponse> liveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                liveData.postValue(api.getDistList());
            }
        });
        return liveData;
    }

    /**
     * Forwards thirteen strings in order to api.update. As in submitApply, the argument order is
     * the only thing that ties each value to its field.
     */
    public MutableLiveData<BaseResult> updateDispatch(String dispId,
                                                     String type,
                                                     String distNum,
                                                     String carCode,
                                                     String thisMil,
                                                     String actMil,
                                                     String fuelType,
                                                     String fuelAmt,
                                                     String fuelSum,
                                                     String amtSum,
                                                     String washFee,
                                                     String roadFee,
                                                     String parkFee) {
        final MutableLiveData<BaseResult> liveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // The result of update, success or not, is posted unchanged for the observer to
                // inspect.
                liveData.postValue(api.update(dispId, type, distNum, carCode, thisMil, actMil, fuelType, fuelAmt,
                        fuelSum, amtSum, washFee, roadFee, parkFee));
            }
        });
        return liveData;
    }
}
