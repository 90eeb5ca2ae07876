/*
 * Links screens to SecondDeliveryRepository: some calls hand back the repository's own MutableLiveData, others
 * submit repository work to a new AppExecutors and set the value on a fresh MutableLiveData from inside the
 * task. downloadSecondDeliveryOrder runs two downloads side by side and reports once both have
 * ended. startPolling asks queryOutStatus every two seconds and writes into the shared pollResult
 * until stopped becomes true.
 */
package app.delivery.viewmodel2;

import android.app.Application;

import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CoDetail;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.TobaccoItem;
import com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.bean.SecondDeliveryData;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.log.AppLogger;
import app.mobile.core.module.toolkit.executor.AppExecutors;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class SecondDeliveryViewModel extends AndroidViewModel {

    /**
     * Created once in the constructor and shared by every call on this view model.
     */
    public SecondDeliveryRepository repository;

    /**
     * Checked by the polling loop before each query; setting it true ends polling after the
     * current sleep.
     */
    public volatile boolean stopped = false;

    /**
     * Shared output of every polling loop; each iteration writes the latest queryOutStatus result
     * here.
     */
    public MutableLiveData<BaseResult> pollResult;

    public SecondDeliveryViewModel(Application application) {
        super(application);

        repository = new SecondDeliveryRepository();
        pollResult = new MutableLiveData<>();
    }

    /**
     * 分配二次配送顺序
     *
     * @param secondDeliveryList 二次配送订单数据
     * @param distNum            配送单号
     * @return 分配结果
     */
    public MutableLiveData<Integer> updateSecondDelivery(final List<SecondDeliveryData> secondDeliveryList, final String distNum) {
        // The caller gets this MutableLiveData at once; the value from assignSecondDeliverySeq is set only
        // when the submitted task runs.
        final MutableLiveData<Integer> resultLiveData = new MutableLiveData<>();

        AppExecutors.Builder.newBuilder().build().execute(new Runnable() {
            @Override
            public void run() {
                resultLiveData.postValue(repository.assignSecondDeliverySeq(secondDeliveryList, distNum));
            }
        });

        return resultLiveData;
    }

    /**
     * 查询客户信息详情
     *
     * @param coNum   客户号
     * @param distNum 配送单号
     * @return 客户详情
     */
    public MutableLiveData<CoDetail> loadCoDetail(String coNum, String distNum) {
        // Delegates straight to the repository, which supplies the MutableLiveData; no task is started here.
        return repository.fetchCoDetail(coNum, distNum);
    }

    /**
     * 获取汇总数据
     *
     * @return 汇总数据
     */
    public MutableLiveData<String> fetchSummary() {
        // Calls fetchDistNum, a different repository method from the one fetchSummaryAsync uses.
        return repository.fetchDistNum();
    }

    /**
     * 查询二次配送任务列表
     *
     * @param type 子页面类型
     * @return 任务list
     */
    public MutableLiveData<List<SecondDeliveryData>> loadSecondDeliveries(String type) {
        return repository.fetchSecondDeliveryLines(type);
    }

    /**
     * Same pattern as updateSecondDelivery: a new AppExecutors per call runs queryRutId and sets
     * its string on the returned MutableLiveData.
     */
    public MutableLiveData<String> fetchSummaryAsync(){
        MutableLiveData<String> resultLiveData = new MutableLiveData<>();
        AppExecutors.Builder.newBuilder().build().execute(new Runnable() {
            @Override
            public void run() {
                resultLiveData.postValue(repository.queryRutId());
            }
        });
        return resultLiveData;
    }

    /**
     * 查询卷烟信息
     *
     * @param coNum   客户号
     * @param distNum 配送单号
     * @return 卷烟摆放列表
     */
    public MutableLiveData<List<TobaccoItem>> loadTobaccoItems(String coNum, String distNum) {
        return repository.fetchTobaccoItems(coNum, distNum);
    }

    /**
     * 下载二次配送单据
     * @param condition 查询条件
     * @param distFreqList 配送频率
     * @param distNum 配送单号
     * @param rutId 线路ID
     * @return 下载结果
     */
    public MutableLiveData<BaseResult> downloadSecondDeliveryOrder(final String condition, final String distFreqList,final String distNum,final String rutId){
        MutableLiveData<BaseResult> result=new MutableLiveData<>();
        // Taken before the tasks are submitted, so the logged time covers both downloads plus the
        // wait; 3500 ms elapsed logs "3.5s".
        long start = System.currentTimeMillis();
        // Two threads let the line and item downloads run side by side; distFreqList goes only to
        // the line download.
        AppExecutors executorService = AppExecutors.Builder.newBuilder().setPoolSize(2).build();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                repository.downloadLocalDistLines(condition, distFreqList, distNum, rutId);
            }
        });
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                repository.downloadLocalDistItems(condition, distNum, rutId);
            }
        });

        // The wait runs in a separate task so this method can return the MutableLiveData without blocking its
        // caller.
        AppExecutors.Builder.newBuilder().build().execute(new Runnable() {
            @Override
            public void run() {
                executorService.shutdown();
                // 等待两个下载任务结束
                while (!executorService.isTerminated()){

                }
                AppLogger.logInfo("SecondDeliveryViewModel","下载二次送货单执行结束"+(System.currentTimeMillis() - start) / 1000.0 + "s");
                BaseResult downloadResult = new BaseResult<>();
                // The result always carries code 1 here; it tells the caller that both download
                // tasks ended, not what they returned.
                downloadResult.setCode(1);
                result.postValue(downloadResult);
            }
        });
        return result;
    }

    /**
     * 开始轮询状态
     *
     * @param infoList 交货单号
     */
    public void startPolling(final String infoList) {

        // Every call starts another loop, so calling it twice leaves two loops writing into
        // pollResult. An interrupt is only printed and the loop keeps going, so only stopped ends
        // it.
        AppExecutors.Builder.newBuilder().build().execute(new Runnable() {
            @Override
            public void run() {
                while (!stopped) {

                    pollResult.postValue(repository.queryOutStatus(infoList));

                    try {
                        // Two seconds between queries, about 30 per minute plus query time.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
