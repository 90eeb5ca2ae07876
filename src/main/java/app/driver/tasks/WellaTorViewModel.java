/*
 * Runs delivery-task queries off the main thread and hands the results back as LiveData. Each load
 * method creates a new MutableLiveData, starts the repository call on the shared background
 * executor and returns the still-empty LiveData at once. The result arrives later through
 * postValue, so callers must observe it rather than read it. Only refreshTasks writes to the
 * shared taskData, which every observer of this ViewModel sees.
 */
package app.driver.tasks;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.UnuploadResult;
import com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.Task;
import com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.TaskResponse;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.homepage.viewmodel.HomepageRepository;
import app.mobile.core.module.toolkit.executor.AppExecutors;

import java.util.List;
import java.util.Map;

/**
 * 配送任务ViewModel
 */
public class WellaTorViewModel extends AndroidViewModel {
    /**
     * Both repositories live as long as the ViewModel and are called here only from background
     * threads.
     */
    public TaskRepository repository = new TaskRepository();
    public HomepageRepository unuploadRepository = new HomepageRepository();
    public MutableLiveData<Task> taskData = new MutableLiveData<>();

    public WellaTorViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 查询任务信息,刷新任务列表
     */
    public void refreshTasks() {
        // postValue hands the task to the main thread; if refreshes finish faster than the main
        // thread dispatches, observers see only the latest task.
        AppExecutors.Companion.getInstance().networkIO().execute(() -> {
            taskData.postValue(repository.getCurrentTask());
        });
    }

    /**
     * 下载配送单
     */
    public MutableLiveData<TaskResponse> loadTaskResponse(String distDate,String ignoreDriverId) {
        // A fresh LiveData per call means each caller observes only its own result, and a second
        // call never delivers to the first caller's observers.
        MutableLiveData<TaskResponse> result = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(() -> {
            result.postValue(repository.fetchTaskList(distDate,ignoreDriverId));
        });

        return result;
    }

    /**
     * 下载客户数据
     */
    public MutableLiveData<Map> downloadTask(String distNum) {
        MutableLiveData<Map> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(() -> {
            result.postValue(repository.downloadTask(distNum));
        });

        return result;
    }

    /**
     * 撤销指定配送单
     * @param distNum 配送单号
     * @return 请求结果
     */
    public MutableLiveData<Map> cancelTask(String distNum) {
        // Same pattern: the map from cancelTask is posted once, when the background call returns.
        MutableLiveData<Map> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(() -> {
            result.postValue(repository.cancelTask(distNum));
        });

        return result;
    }

    /**
     * 查询未上传信息
     *@param distNum 配送单号
     * @return 请求结果
     */
    public MutableLiveData<BaseResult<List<UnuploadResult>>> loadUnuploaded(String distNum) {
        MutableLiveData<BaseResult<List<UnuploadResult>>> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(() -> {
            result.postValue(unuploadRepository.getUnuploadResults(distNum));
        });

        return result;
    }





}
