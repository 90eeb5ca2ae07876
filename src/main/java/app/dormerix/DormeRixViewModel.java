/*
 * Gives the car-out screen its operations by running repository calls on the shared executor and
 * handing each result to an MutableLiveData holder through l. carOut and getCurrentTime create a new holder on
 * each call, while loadCarOutInfo always publishes to the single carOutInfo field. The running
 * flag, cleared only in onCleared, is the only thing that stops the clock loop started by
 * getCurrentTime.
 */
package app.dormerix;

import android.app.Application;

import com.caldanor.iscp.lmsm.opt.allalia.dormerix.bean.CarOutInfo;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.common.date.DateUtil;
import app.location.LocationCache;
import app.mobile.core.module.toolkit.executor.AppExecutors;

public class DormeRixViewModel extends AndroidViewModel {

    /**
     * Read on every pass of the getCurrentTime loop and set false only in onCleared.
     */
    public volatile boolean running = true;
    public MutableLiveData<CarOutInfo> carOutInfo;
    public DormeRixRepository repository;

    public DormeRixViewModel(Application application) {
        super(application);
        carOutInfo = new MutableLiveData<>();
        repository = new DormeRixRepository();
    }

    /**
     * 记录出库
     *
     * @param distNum 车次号
     * @param operateMode 出库方式
     * @param carMilage 出行时的里程
     *
     * @return 出库结果
     */
    public MutableLiveData<BaseResult> carOut(final String distNum, final String operateMode, final String carMilage) {
        final MutableLiveData<BaseResult> result = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        // The coordinates are read from LocationCache when the task runs, not when
                        // carOut is called.
                        BaseResult baseResult = repository.recordCarOut(distNum, operateMode, LocationCache.longitude, LocationCache.latitude, carMilage);

                        result.postValue(baseResult);
                    }
                });

        // The holder is returned empty; the result reaches it later from the executor thread.
        return result;
    }

    /**
     * 加载出库相关信息
     *
     * @param distNum 车次号
     */
    public void loadCarOutInfo(final String distNum) {
        AppExecutors.Companion.getInstance().networkIO()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        // Every load publishes to the same holder, so overlapping loads for
                        // different trips leave whichever finished last.
                        carOutInfo.postValue(repository.queryCarOutInfo(distNum));
                    }
                });
    }

    /**
     * 获取当前时间
     *
     * @return 当前时间
     */
    public MutableLiveData<String> getCurrentTime() {
        final MutableLiveData<String> currentTime = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        // The loop posts the current time as "yyyy-MM-dd HH:mm:ss" with no pause
                        // for as long as running stays true, keeping one executor thread busy
                        // until onCleared.
                        while (running) {
                            currentTime.postValue(DateUtil.formatCurrentDate("yyyy-MM-dd HH:mm:ss"));
                        }
                    }
                });

        return currentTime;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The flag ends the clock loop at its next check.
        running = false;
    }
}
