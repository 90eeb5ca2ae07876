/*
 * Exposes background work as LiveData for the delivery screens: loading the customer list,
 * signing every order detail of a customer, syncing the task and reversing the route order. Each
 * public method creates a fresh MutableLiveData, runs the repository or dao call on the shared
 * executor, and posts the outcome back. Callers must observe the instance returned by
 * that call, because nothing is cached between calls. The two repositories are built once in the
 * constructor and shared by all requests.
 */
package app.dist.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.common.date.DateUtil;
import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.geo.DistanceUtil;
import app.location.LocationCache;
import app.vallelia.viewmodel.CustDetailRepository;

import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustDetail;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.DistPoint;
import com.caldanor.iscp.lmsm.opt.allalia.custlist.bean.CustItem;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class DeliveryViewModel extends AndroidViewModel {

    /**
     * Serves list, check-out and summary queries, while dao serves the per-customer detail, point
     * and sign-receipt calls.
     */
    public CustListRepository repository;
    public CustDetailRepository dao;

    public DeliveryViewModel(@NonNull Application application) {
        super(application);
        repository = new CustListRepository();
        dao = new CustDetailRepository(application);
    }

    public MutableLiveData<List<CustItem>> loadCustItems(String distNum,
                                                         String isReceived,
                                                         String notReceivedCustIds,
                                                         String distFreq,
                                                         boolean hideUnpaidCust,
                                                         boolean hideTransCust) {
        MutableLiveData<List<CustItem>> result = new MutableLiveData<>();

        // postValue is used because this runs off the main thread; observers receive the list on
        // the main thread once the query finishes.
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                List<CustItem> list = repository.loadDistItems(distNum, isReceived, notReceivedCustIds, distFreq, hideUnpaidCust, hideTransCust);
                result.postValue(list);
            }
        });

        return result;
    }

    public MutableLiveData<BaseResult> signAndRecordDelivery(String distNum,
                                                             String coNum,
                                                             String pointId) {
        MutableLiveData<BaseResult> result = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // Aggregate result whose code reports whether every detail was signed; it is built
                // here rather than taken from any single sign call.
                BaseResult res = new BaseResult();

                List<CustDetail> custDetails = dao.queryCustDetails(distNum, coNum);
                // One timestamp is taken before the loop, so all details of this customer share
                // the same sign date.
                String signDate = DateUtil.formatCurrentDate("yyyyMMddHHmmss");

                // The current cached position is rounded half-up to six decimal places, for
                // example 120.1234567 becomes "120.123457", and these strings are sent with every
                // receipt.
                String actLongitude = new BigDecimal(LocationCache.longitude).setScale(6, BigDecimal.ROUND_HALF_UP).toString();
                String actLatitude = new BigDecimal(LocationCache.latitude).setScale(6, BigDecimal.ROUND_HALF_UP).toString();

                DistPoint distPoint = dao.queryDistPoint(distNum, pointId);

                String pointLon = String.valueOf(distPoint.getPointLon());
                String pointLat = String.valueOf(distPoint.getPointLat());
                // Distance between where the courier stands and the stored point coordinates,
                // turned into a string and recorded as the sign range on each receipt.
                String signRange = DistanceUtil.calculateDistance(actLongitude, actLatitude, pointLon, pointLat) + "";
                // Counts details whose sign call returned code 1.
                int i = 0;
                // 类型 10/20 且非本客户的点位、类型 12 的点位以 "02" 签收，其余以 "01" 签收
                for (CustDetail detail : custDetails) {
                    if ("10".equals(detail.getPointType()) || "20".equals(detail.getPointType())) {
                        if (detail.getCustId().equals(detail.getPointRefId())) {
                            BaseResult result = dao.signReceipt(distNum, detail, signDate, "01", "0", signRange, actLongitude, actLatitude);
                            if (result.getCode() == 1) {
                                i++;
                            }
                        } else {
                            BaseResult result = dao.signReceipt(distNum, detail, signDate, "02", "0", signRange, actLongitude, actLatitude);
                            if (result.getCode() == 1) {
                                i++;
                            }
                        }
                    } else {
                        if ("12".equals(detail.getPointType())) {
                            BaseResult result = dao.signReceipt(distNum, detail, signDate, "02", "0", signRange, actLongitude, actLatitude);
                            if (result.getCode() == 1) {
                                i++;
                            }
                        } else {
                            BaseResult result = dao.signReceipt(distNum, detail, signDate, "01", "0", signRange, actLongitude, actLatitude);
                            if (result.getCode() == 1) {
                                i++;
                            }
                        }
                    }
                }

                // Code 1 only when every detail signed successfully; two of three signed gives 2
                // != 3 and code 0. An empty detail list gives 0 == 0 and therefore code 1.
                if (i == custDetails.size()) {
                    res.setCode(1);
                } else {
                    res.setCode(0);
                }

                result.postValue(res);
            }
        });

        return result;
    }

    /**
     * 任务同步：上传车单中二次送货单的签收状态，并按服务端返回更新本地数据
     *
     * @param distNum 车单号
     */
    public MutableLiveData<BaseResult> syncTask(String distNum) {
        MutableLiveData<BaseResult> result = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                List<Map<String, String>> lines = repository.querySecondDeliverLines(distNum);
                result.postValue(repository.syncDistCustomers(distNum, lines));
            }
        });

        return result;
    }

    /**
     * 零售户顺序反转
     *
     * @param distNum 车单号
     */
    public MutableLiveData<BaseResult> reverseCustOrder(String distNum) {
        MutableLiveData<BaseResult> result = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.reverseDeliverySequence(distNum));
            }
        });

        return result;
    }
}
