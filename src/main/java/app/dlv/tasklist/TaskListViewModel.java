/*
 * Connects the task list screen to TaskListRepository and HomepageRepository. Each public method
 * hands one repository call to the background executor networkIO and publishes the outcome
 * through LiveData. Most methods create a new MutableLiveData for each call and return it at once,
 * so the caller receives at most one posted value on that instance. refreshTasks instead posts
 * into the shared taskLiveData field.
 */
package app.dlv.tasklist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.Task;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.TaskResponse;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.UnuploadResult;
import com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.bean.SecondDeliveryData;
import com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.bean.SecondDeliveryResponse;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.homepage.viewmodel.HomepageRepository;
import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.log.AppLogger;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaskListViewModel extends AndroidViewModel {


    public TaskListRepository repository;

    /**
     * Shared holder for the latest repository.getCurrentTask() result. Only refreshTasks fills it, so
     * observers see nothing until refreshTasks has run at least once.
     */
    public MutableLiveData<Task> taskLiveData;
    public HomepageRepository unuploadRepository;

    public TaskListViewModel(@NonNull Application application) {
        super(application);
        repository = new TaskListRepository();
        taskLiveData = new MutableLiveData<>();
        unuploadRepository = new HomepageRepository();
    }

    /**
     * Posts whatever repository.cancelTask returns for distNum. The returned LiveData stays empty
     * until the executor has run the call.
     */
    public MutableLiveData<Map> cancelTask(String distNum) {
        MutableLiveData<Map> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(() ->
                result.postValue(repository.cancelTask(distNum)));
        return result;
    }

    public MutableLiveData<BaseResult<List<UnuploadResult>>> getUnuploadResults(String userCode) {
        MutableLiveData<BaseResult<List<UnuploadResult>>> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(() ->
                result.postValue(unuploadRepository.getUnuploadResults(userCode)));
        return result;
    }

    public MutableLiveData<Map> downloadTask(String distNum) {
        MutableLiveData<Map> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(() -> {
            Map<String, Object> hashMap = repository.downloadTask(distNum);
            // A missing "code" entry counts as 0, the failure value. For example, {code=1} skips
            // the rollback, while {} or {code=0} calls repository.cancelTask before posting.
            int code = hashMap.get("code") == null ? 0 : (int) hashMap.get("code");
            if (code == 0) {
                //下载出现错误
                AppLogger.error("TaskListViewModel", "下载失败，撤销任务");
                //撤销下载
                repository.cancelTask(distNum);
            }
            // The map is posted in both cases, so observers must read the code themselves to tell
            // a success from a rolled-back download.
            result.postValue(hashMap);
        });
        return result;
    }

    public MutableLiveData<BaseResult> syncCustFingers(String distNum) {
        MutableLiveData<BaseResult> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(() ->
                result.postValue(repository.syncCustFingers(distNum)));
        return result;
    }

    /**
     * Returns nothing; callers observe taskLiveData to get the refreshed Task.
     */
    public void refreshTasks() {
        AppExecutors.Companion.getInstance().networkIO().execute(() ->
                taskLiveData.postValue(repository.getCurrentTask()));
    }


    public MutableLiveData<Integer> filterDuplicateOrders(String distNum) {
        MutableLiveData<Integer> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(() -> {
            SecondDeliveryResponse response = repository.getSecondDeliveryList();
            // Nothing is posted when the code is not 1 or the data list is empty, so observers of
            // the returned LiveData then get no callback.
            if (1 == response.getCode() && response.getData() != null && response.getData().size() > 0) {
                List<SecondDeliveryData> dataList = response.getData();
                //获取已有的订单
                List<String> existDistList = repository.getCoNums(distNum);
                if (dataList != null) {
                    // Removal goes through the iterator because removing from dataList directly
                    // inside this loop would raise ConcurrentModificationException. Example:
                    // fetched co_num values A, B, C with existing orders [B] leave A and C, so 2
                    // is posted.
                    Iterator<SecondDeliveryData> iterator = dataList.iterator();
                    while (iterator.hasNext()) {
                        SecondDeliveryData line = iterator.next();
                        for (String existDist : existDistList) {
                            if (existDist.equals(line.getCo_num())) {
                                iterator.remove();
                                AppLogger.info("TaskListViewModel", "重复的订单：" + existDist);
                                break;
                            }
                        }
                    }
                    result.postValue(dataList.size());
                } else {
                    result.postValue(0);
                }
            }
        });
        return result;
    }

    /**
     * Each call gets its own LiveData, so several page requests in flight do not overwrite each
     * other's results.
     */
    public MutableLiveData<TaskResponse> fetchTaskPage(String distDate, String ignoreDlvmanId) {
        MutableLiveData<TaskResponse> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance()
                .networkIO()
                .execute(() -> result.postValue(repository.getTaskList(distDate, ignoreDlvmanId)));
        return result;
    }
}
