/*
 * Turns the repository's blocking queries, uploads and log saves into asynchronous results and
 * runs the QR poll. Each getter creates a fresh MutableLiveData, runs the repository call on the shared
 * AppExecutors executor and returns before the work is done. The value is passed to that object's
 * l when the call finishes. The poll instead writes every response into the single qrListener
 * field until pollingStopped is set.
 */
package app.opt.allalia.platformhandover;

import android.app.Application;

import app.mobile.core.module.toolkit.executor.AppExecutors;

import com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean.ItemList;
import com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean.OrderList;
import com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean.PlatformBase;
import com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean.QrListener;
import com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean.RecordLogData;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import androidx.lifecycle.AndroidViewModel;

public class PlatformHandoverViewModel extends AndroidViewModel {

    public PlatformHandoverRepository repository = new PlatformHandoverRepository();

    /**
     * Checked by the polling loop before each request, so setting it true ends the loop once the
     * current request and sleep finish.
     */
    public volatile boolean pollingStopped = false;

    /**
     * One object for all poll responses, so observers see each response in turn.
     */
    public MutableLiveData<QrListener> qrListener = new MutableLiveData<>();


    public PlatformHandoverViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<PlatformBase> getPlatformBase(String num) {
        // A new object per call, so each caller sees only the result of its own request.
        MutableLiveData<PlatformBase> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.getPlatformBase(num));
            }
        });
        return result;
    }

    public MutableLiveData<List<ItemList>> getNormalItems(String num) {
        MutableLiveData<List<ItemList>> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.getItemList(num, false));
            }
        });
        return result;
    }

    public MutableLiveData<List<ItemList>> getAbnormalItems(String num) {
        MutableLiveData<List<ItemList>> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.getItemList(num, true));
            }
        });
        return result;
    }

    public void startQrPolling(String num) {
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // Each pass makes one blocking request and then waits 2000 ms, so the interval is
                // 2 s plus the request time. Calling this twice starts two loops that both write
                // qrListener.
                while (!pollingStopped) {
                    qrListener.postValue(repository.fetchQrListener(num));
                    try {
                        Thread.sleep(2 * 1000);//2s 轮询
                    } catch (InterruptedException e) {
                        // An interrupt is only printed and the loop carries on, so the flag is the
                        // only way out.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Delegates directly, because the repository itself schedules this work on the executor.
     */
    public MutableLiveData<String> queryOptNumAsync(final String docNum, final String type1, final String type2) {
        return repository.queryOptNumAsync(docNum, type1, type2);
    }

    public MutableLiveData<List<OrderList>> getOrders(String num) {
        MutableLiveData<List<OrderList>> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.getOrderList(num));
            }
        });
        return result;
    }
    public MutableLiveData<List<ItemList>> getPromoItems(String num){
        MutableLiveData<List<ItemList>> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.getPromoItemList(num));
            }
        });
        return result;
    }

    public MutableLiveData<BaseResult> uploadRecordLogAsync(RecordLogData data){
        AppExecutors appExecutors = AppExecutors.Companion.getInstance();
        final MutableLiveData<BaseResult> result = new MutableLiveData<>();
        appExecutors.execute(new Runnable() {
            @Override
            public void run() {
                // The server result is delivered whatever its code; only code 1 also marks the
                // local log row.
                result.postValue(repository.uploadRecordLog(data));
            }
        });
        return result;
    }


    /**
     * 异步保存单据操作日志，结果写入返回对象
     *
     * @param data 单据操作日志
     */
    public MutableLiveData<Integer> saveRecordLogAsync(RecordLogData data) {
        return repository.saveRecordLogAsync(data);
    }


}
