/*
 * Holds a CustBatchTemporaryRepository built in the constructor and forwards each query to it,
 * returning whatever holder the repository produces. Only saveTemporaryData builds its own result,
 * which it reports through the shared resultLiveData field.
 */
package app.delivery.viewmodel;

import android.app.Application;

import com.caldanor.iscp.lmsm.opt.allalia.custbatchTemporary.bean.CustTemporaryData;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CoDetail;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.TobaccoItem;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class DeliveryViewModel extends AndroidViewModel {

    public CustBatchTemporaryRepository repository;
    public MutableLiveData<BaseResult> resultLiveData;

    public DeliveryViewModel(Application application) {
        super(application);
        repository = new CustBatchTemporaryRepository();
        resultLiveData = new MutableLiveData<>();
    }


    /**
     * The code-1 result is built once saveCustBatch returns, not from anything that call yields,
     * so callers see code 1 whenever it does not throw. The same resultLiveData instance is
     * returned on every save.
     */
    public MutableLiveData<BaseResult> saveTemporaryData(List<CustTemporaryData> itemList,String expSignReason,String recArriveTime) {
        repository.saveCustBatch(itemList,expSignReason,recArriveTime);
        BaseResult result =new BaseResult();
        result.setCode(1);
        resultLiveData.postValue(result);
        return resultLiveData;
    }

    public MutableLiveData<CoDetail> getCoDetail(String coNum, String distNum) {
        return repository.loadCoDetail(coNum, distNum);
    }

    public MutableLiveData<String> getSummary() {
        return repository.loadDistNum();
    }

    public MutableLiveData<List<CustTemporaryData>> getCustTemporaryList(String distNum) {
        return repository.loadCustTemporaryData(distNum);
    }

    public MutableLiveData<List<TobaccoItem>> getTobaccoItems(String coNum, String distNum) {
        return repository.loadTobaccoItems(coNum, distNum);
    }
}
