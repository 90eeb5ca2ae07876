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

import f.r.a;
import f.r.n_2;

import java.util.List;

public class DeliveryViewModel extends a {

    public CustBatchTemporaryRepository repository;
    public n_2<BaseResult> resultLiveData;

    public DeliveryViewModel(Application application) {
        super(application);
        repository = new CustBatchTemporaryRepository();
        resultLiveData = new n_2<>();
    }


    /**
     * The code-1 result is built once saveCustBatch returns, not from anything that call yields,
     * so callers see code 1 whenever it does not throw. The same resultLiveData instance is
     * returned on every save.
     */
    public n_2<BaseResult> saveTemporaryData(List<CustTemporaryData> itemList,String dlvmanId,String dlvmanName) {
        repository.saveCustBatch(itemList,dlvmanId,dlvmanName);
        BaseResult result =new BaseResult();
        result.setCode(1);
        resultLiveData.l(result);
        return resultLiveData;
    }

    public n_2<CoDetail> getCoDetail(String coNo, String coRow) {
        return repository.loadCoDetail(coNo, coRow);
    }

    public n_2<String> getSummary() {
        return repository.loadDistNum();
    }

    public n_2<List<CustTemporaryData>> getCustTemporaryList(String dlvmanId) {
        return repository.loadCustTemporaryData(dlvmanId);
    }

    public n_2<List<TobaccoItem>> getTobaccoItems(String coNo, String coRow) {
        return repository.loadTobaccoItems(coNo, coRow);
    }
}
