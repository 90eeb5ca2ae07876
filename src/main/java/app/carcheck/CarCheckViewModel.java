/*
 * Gives the UI the car check operations as holders that are returned at once and filled later from
 * the shared disk I/O executor. Saving records, reading the highest check type and loading details
 * are forwarded to the repository's own async methods. The server confirm and the dispatch number
 * lookup are synchronous in the repository, so they are wrapped here on the same executor. Each
 * view model owns one repository, so its fileEncodingType is read once when the view model is
 * built.
 */
package app.carcheck;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.caldanor.iscp.lmsm.opt.allalia.carcheck.bean.CarCheckResponse;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import androidx.lifecycle.MutableLiveData;

import app.mobile.core.module.toolkit.executor.AppExecutors;

import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.lifecycle.AndroidViewModel;

public class CarCheckViewModel extends AndroidViewModel {
    /**
     * Created with the view model; every call below goes through this single instance.
     */
    public CarCheckRepository repository = new CarCheckRepository();
    public CarCheckViewModel(Application application) {
        super(application);
    }

    /**
     * 保存
     */
    public MutableLiveData<BaseResult> confirmBackstageResultAsync(String distNum, String checkType, String carId,
                                                                   double latitude, double longitude, List<Uri> imageList, List<Uri> videoList,
                                                                   List<Uri> fileList, Set<String>abnormalSet, Map<String, List<String>> optNumsMap, Context context) {
        // The whole confirm, including the network posts and attachment encoding, runs on the disk
        // I/O executor; the caller gets the holder before any request is sent.
        final MutableLiveData<BaseResult> liveData = new MutableLiveData<>();
        /**
         * 异步线程做数据库操作
         */
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // l is called with the BaseResult once confirmBackstageResult returns; code 1
                // means the check and all readable attachments uploaded.
                liveData.postValue(repository.confirmBackstageResult(distNum, checkType, carId,
                        latitude, longitude, imageList, videoList, fileList, abnormalSet, optNumsMap, context));
            }
        });
        return liveData;
    }

    /**
     * 保存车辆检查记录
     */
    public MutableLiveData<Map<String, List<String>>> saveCarCheckRecordsAsync(String distNum, String checkType, String carId,
                                                                              double latitude, double longitude, List<Uri> imageList, List<Uri> videoList,
                                                                              List<Uri> fileList, Set<String> abnormalSet) {
        // Already async in the repository, so the call is only forwarded.
        return repository.saveCarCheckRecordsAsync(distNum, checkType, carId, latitude, longitude, imageList, videoList, fileList, abnormalSet);
    }

    /*获取最大检查批次*/
    public MutableLiveData<Integer> getMaxCheckTypeAsync(String distNum, String carId) {
        return repository.getMaxCheckTypeAsync(distNum, carId);
    }

    /*获取检查记录详情*/
    public MutableLiveData<Map<String, List>> getCheckDetailsAsync(String distNum, String checkType, String carId) {
        return repository.getCheckDetailsAsync(distNum, checkType, carId);
    }

    /**
     * 同步获取车辆检查调度单号数据
     */
    public MutableLiveData<CarCheckResponse> getDistNumListAsync(String distDate) {
        final MutableLiveData<CarCheckResponse> liveData = new MutableLiveData<>();
        /**
         * 异步线程请求数据
         */
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // Blocking call; a null or empty distDate asks for today's dispatch numbers.
                CarCheckResponse carCheckResponse = repository.getDistNumList(distDate);
                liveData.postValue(carCheckResponse);
            }
        });
        return liveData;
    }
}
