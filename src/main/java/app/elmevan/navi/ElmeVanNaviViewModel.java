/*
 * Runs the repository's delivery queries on the shared IO executor, so the network wait stays off
 * the calling thread, and passes the results into MutableLiveData holders. Customer lists all go into one
 * holder created with the view model, so every loadDistCustList call delivers to that same object.
 * Each loadWellaTorList call gets a holder of its own. The repository is built in the
 * constructor and lives as long as the view model.
 */
package app.elmevan.navi;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.caldanor.iscp.lmsm.opt.allalia.custlist.bean.CustItem;
import com.caldanor.iscp.lmsm.opt.driveropt.disttasknavigation.bean.ListMapResponse;

import app.mobile.core.module.toolkit.executor.AppExecutors;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class ElmeVanNaviViewModel extends AndroidViewModel {

    public ElmeVanRepository repository;
    public MutableLiveData<List<CustItem>> custItemsLiveData;

    public ElmeVanNaviViewModel(Application application) {
        super(application);
        repository = new ElmeVanRepository();
        custItemsLiveData = new MutableLiveData<>();
    }


    /**
     * 加载配送客户列表
     *
     * @param selDistNum 配送单选中的配送单号
     */
    public MutableLiveData<List<CustItem>> loadDistCustList(String selDistNum, String isReceiveds, String distFreqs) {
        // The shared holder is returned at once, before the background work ends; the customer
        // list is handed to it from the IO thread when the request completes.
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                List<CustItem> custItems = repository.getDistCustItems(selDistNum, isReceiveds, distFreqs);

                custItemsLiveData.postValue(custItems);
            }
        });

        return custItemsLiveData;
    }

    /**
     * 加载配送单列表
     *
     */
    public MutableLiveData<ListMapResponse> loadWellaTorList() {
        // A new holder is made per call, so the replies of separate calls never land in the same
        // object.
        MutableLiveData<ListMapResponse> responseLiveData = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                ListMapResponse response = repository.fetchWellaTorList();

                responseLiveData.postValue(response);
            }
        });

        return responseLiveData;
    }

}
