/*
 * Turns raw home-page data for the logged-in delivery worker into a five-stage progress timeline,
 * and starts the page's background requests. fetchBusinessMap loads the home map for loginName and
 * wraps it with Transformations.map and MapTransform. The static buildBusinessList reformats the stage timestamps,
 * builds the stage entries and stores them under "businessList" in that same map. Each of the
 * other request methods creates an MutableLiveData holder, runs one repository call on the shared work
 * executor, and returns the holder before that call finishes. The user and delivery-worker
 * identifiers are read from AppStorage once per instance.
 */
package app.homepage.viewmodel;

import android.app.Application;

import app.common.date.DateUtil;
import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.log.AppLogger;
import app.config.AppStorage;
import app.location.LocationCache;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.BusinessStatus;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.HomePageBusiness;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.UnuploadResult;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import cn.hutool.core.text.CharSequenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description 首页相关ViewModel
 */
public class HomePageViewModel extends AndroidViewModel {
    /**
     * Shared by every request method; each view model instance creates its own repository.
     */
    public HomepageRepository repository = new HomepageRepository();

    public HomePageViewModel(Application application) {
        super(application);
    }

    /**
     * Field initializers run after the super(application) call, so both identifiers are read from
     * AppStorage once, at construction, and are not refreshed if the stored user changes later.
     * accountKey is sent with the finishTask and recordCarIn calls.
     */
    public String accountKey = AppStorage.getUserId();

    /**
     * fetchBusinessMap always queries by this field rather than by a parameter; the field is
     * public and can be reassigned before that call.
     */
    public String loginName = AppStorage.getDeliveryManId();

    public String getLoginName() {
        return loginName;
    }

    /**
     * Runs the repository lookup on the calling thread and returns the count directly, unlike the
     * request methods below, which use the work executor.
     */
    public int countPending(String distNum) {
        return repository.findUnreceivedRowNum(distNum);
    }

    /**
     * 获取首页业务列表数据
     */
    public MutableLiveData<Map<String, Object>> fetchBusinessMap() {
        // The raw cast drops the generic type of whatever Transformations.map returns, so the caller gets an MutableLiveData
        // typed as holding a map with no compile-time check.
        return (MutableLiveData) Transformations.map(repository.loadHomeMapAsync(loginName), MapTransform.INSTANCE);
    }

    /**
     * Mutates and returns the map it was given, so the caller's map gains the "businessList" key.
     * Because of the raw Map type and the String casts below, a non-String value under any time
     * key or the percent key throws ClassCastException.
     */
    public static Map buildBusinessList(Map map) {
        String platformHandoverTime = (String) map.get("platformHandoverTime");
        if (!CharSequenceUtil.isEmpty(platformHandoverTime)) {
            // Converts only when CharSequenceUtil.isEmpty returns false for the raw value; otherwise the value is kept
            // unchanged. The pattern turns a fourteen-digit year-to-second stamp into month-day
            // plus time and drops the year. The same rule applies to the other three stamps.
            platformHandoverTime = DateUtil.convertDateFormat(platformHandoverTime, "yyyyMMddHHmmss", "MM-dd HH:mm:ss");
        }

        String carOutTime = (String) map.get("carOutTime");
        if (!CharSequenceUtil.isEmpty(carOutTime)) {
            carOutTime = DateUtil.convertDateFormat(carOutTime, "yyyyMMddHHmmss", "MM-dd HH:mm:ss");
        }

        String carInTime = (String) map.get("carInTime");
        if (!CharSequenceUtil.isEmpty(carInTime)) {
            carInTime = DateUtil.convertDateFormat(carInTime, "yyyyMMddHHmmss", "MM-dd HH:mm:ss");
        }

        String finishDistTime = (String) map.get("finishDistTime");
        if (!CharSequenceUtil.isEmpty(finishDistTime)) {
            finishDistTime = DateUtil.convertDateFormat(finishDistTime, "yyyyMMddHHmmss", "MM-dd HH:mm:ss");
        }
        // Compared below only against the exact text "100", so a value such as "100.0" does not
        // count as complete. A null percent is tolerated because equals is called on the literal.
        String percent = (String) map.get("percent");
        List<HomePageBusiness> homePageBusinessList = new ArrayList<>();
        // The five entries are added in a fixed order: 月台交接, 车辆出库, 到货交接, 车辆入库, 任务完成. This order is
        // the row position the adapter shows and reports on click. Every entry starts INACTIVE
        // with its placeholder detail.
        HomePageBusiness monthTransfer = new HomePageBusiness();
        monthTransfer.setActive(BusinessStatus.INACTIVE);
        monthTransfer.setBusinessLabel("月台交接");
        monthTransfer.setBusinessDetail("查看详情");
        homePageBusinessList.add(monthTransfer);

        HomePageBusiness carOut = new HomePageBusiness();
        carOut.setActive(BusinessStatus.INACTIVE);
        carOut.setBusinessLabel("车辆出库");
        carOut.setBusinessDetail("未出库");
        homePageBusinessList.add(carOut);


        HomePageBusiness reachConfirm = new HomePageBusiness();
        reachConfirm.setActive(BusinessStatus.INACTIVE);
        reachConfirm.setBusinessLabel("到货交接");
        reachConfirm.setBusinessDetail("查看详情");
        homePageBusinessList.add(reachConfirm);

        HomePageBusiness carIn = new HomePageBusiness();
        carIn.setActive(BusinessStatus.INACTIVE);
        carIn.setBusinessLabel("车辆入库");
        carIn.setBusinessDetail("未入库");
        homePageBusinessList.add(carIn);

        HomePageBusiness done = new HomePageBusiness();
        done.setActive(BusinessStatus.INACTIVE);
        done.setBusinessLabel("任务完成");
        // Has no placeholder text, so this row shows an empty detail until a finish time exists.
        done.setBusinessDetail("");
        homePageBusinessList.add(done);


        // 判断业务状态：
        if (!CharSequenceUtil.isEmpty(finishDistTime)) {
            // 配送完成
            for (int i = 0; i < homePageBusinessList.size(); i++) {
                // The branches test the furthest stage first, so the latest recorded timestamp
                // alone decides the statuses. Here every stage becomes COMPLETED and each timed
                // stage shows its converted time. 到货交接 has no time of its own and keeps "查看详情".
                HomePageBusiness homePageBusiness = homePageBusinessList.get(i);
                // Cases must match the label strings set above exactly; a label renamed in only
                // one place falls to default and keeps its initial state.
                switch (homePageBusiness.getBusinessLabel()) {
                    case "任务完成":
                        homePageBusiness.setActive(BusinessStatus.COMPLETED);
                        homePageBusiness.setBusinessDetail(finishDistTime);
                        homePageBusiness.setBusinessTime(finishDistTime);
                        break;
                    case "到货交接":
                        homePageBusiness.setActive(BusinessStatus.COMPLETED);
                        break;
                    case "月台交接":
                        homePageBusiness.setActive(BusinessStatus.COMPLETED);
                        homePageBusiness.setBusinessDetail(platformHandoverTime);
                        homePageBusiness.setBusinessTime(platformHandoverTime);
                        break;
                    case "车辆入库":
                        homePageBusiness.setActive(BusinessStatus.COMPLETED);
                        homePageBusiness.setBusinessDetail(carInTime);
                        homePageBusiness.setBusinessTime(carInTime);
                        break;
                    case "车辆出库":
                        homePageBusiness.setActive(BusinessStatus.COMPLETED);
                        homePageBusiness.setBusinessDetail(carOutTime);
                        homePageBusiness.setBusinessTime(carOutTime);
                        break;
                    default:
                        break;
                }
            }
        } else if (!CharSequenceUtil.isEmpty(carInTime)) {
            // 车辆已入库
            for (int i = 0; i < homePageBusinessList.size(); i++) {
                // Reached when no finish time is recorded but the car has come back in: all
                // earlier stages are COMPLETED and 任务完成 becomes the ACTIVE stage, still with an
                // empty detail.
                HomePageBusiness homePageBusiness = homePageBusinessList.get(i);
                switch (homePageBusiness.getBusinessLabel()) {
                    case "任务完成":
                        homePageBusiness.setActive(BusinessStatus.ACTIVE);
                        break;
                    case "到货交接":
                        homePageBusiness.setActive(BusinessStatus.COMPLETED);
                        break;
                    case "月台交接":
                        homePageBusiness.setActive(BusinessStatus.COMPLETED);
                        homePageBusiness.setBusinessDetail(platformHandoverTime);
                        homePageBusiness.setBusinessTime(platformHandoverTime);
                        break;
                    case "车辆入库":
                        homePageBusiness.setActive(BusinessStatus.COMPLETED);
                        homePageBusiness.setBusinessDetail(carInTime);
                        homePageBusiness.setBusinessTime(carInTime);
                        break;
                    case "车辆出库":
                        homePageBusiness.setActive(BusinessStatus.COMPLETED);
                        homePageBusiness.setBusinessDetail(carOutTime);
                        homePageBusiness.setBusinessTime(carOutTime);
                        break;
                    default:
                        break;
                }
            }
        } else if (!CharSequenceUtil.isEmpty(carOutTime) && CharSequenceUtil.isEmpty(carInTime) && "100".equals(percent)) {
            // 车辆已出库未入库，且进度为100%
            for (int i = 0; i < homePageBusinessList.size(); i++) {
                // The car is out, not yet in, and percent is exactly "100", so 到货交接 counts as
                // COMPLETED and 车辆入库 becomes ACTIVE, keeping its "未入库" detail. For example,
                // carOutTime set, carInTime empty and percent "80" skips this branch and lands in
                // the next one, where 到货交接 is still ACTIVE.
                HomePageBusiness homePageBusiness = homePageBusinessList.get(i);
                switch (homePageBusiness.getBusinessLabel()) {
                    case "任务完成":
                        homePageBusiness.setActive(BusinessStatus.INACTIVE);
                        break;
                    case "到货交接":
                        homePageBusiness.setActive(BusinessStatus.COMPLETED);
                        break;
                    case "月台交接":
                        homePageBusiness.setActive(BusinessStatus.COMPLETED);
                        homePageBusiness.setBusinessDetail(platformHandoverTime);
                        homePageBusiness.setBusinessTime(platformHandoverTime);
                        break;
                    case "车辆入库":
                        homePageBusiness.setActive(BusinessStatus.ACTIVE);
                        break;
                    case "车辆出库":
                        homePageBusiness.setActive(BusinessStatus.COMPLETED);
                        homePageBusiness.setBusinessDetail(carOutTime);
                        homePageBusiness.setBusinessTime(carOutTime);
                        break;
                    default:
                        break;
                }
            }
        } else if (!CharSequenceUtil.isEmpty(carOutTime)) {
            // 车辆已出库
            for (int i = 0; i < homePageBusinessList.size(); i++) {
                // Car out but progress not at "100": 到货交接 is the ACTIVE stage and the two later
                // stages stay INACTIVE without times.
                HomePageBusiness homePageBusiness = homePageBusinessList.get(i);
                switch (homePageBusiness.getBusinessLabel()) {
                    case "任务完成":
                    case "车辆入库":
                        homePageBusiness.setActive(BusinessStatus.INACTIVE);
                        break;
                    case "到货交接":
                        homePageBusiness.setActive(BusinessStatus.ACTIVE);
                        break;
                    case "月台交接":
                        homePageBusiness.setActive(BusinessStatus.COMPLETED);
                        homePageBusiness.setBusinessDetail(platformHandoverTime);
                        homePageBusiness.setBusinessTime(platformHandoverTime);
                        break;
                    case "车辆出库":
                        homePageBusiness.setActive(BusinessStatus.COMPLETED);
                        homePageBusiness.setBusinessDetail(carOutTime);
                        homePageBusiness.setBusinessTime(carOutTime);
                        break;
                    default:
                        break;
                }
            }
        } else if (!CharSequenceUtil.isEmpty(platformHandoverTime)) {
            // 已月台交接
            for (int i = 0; i < homePageBusinessList.size(); i++) {
                // Only the platform handover is recorded, so 车辆出库 becomes ACTIVE and keeps its
                // "未出库" detail.
                HomePageBusiness homePageBusiness = homePageBusinessList.get(i);
                switch (homePageBusiness.getBusinessLabel()) {
                    case "任务完成":
                    case "到货交接":
                    case "车辆入库":
                        homePageBusiness.setActive(BusinessStatus.INACTIVE);
                        break;
                    case "月台交接":
                        homePageBusiness.setActive(BusinessStatus.COMPLETED);
                        homePageBusiness.setBusinessDetail(platformHandoverTime);
                        homePageBusiness.setBusinessTime(platformHandoverTime);
                        break;
                    case "车辆出库":
                        homePageBusiness.setActive(BusinessStatus.ACTIVE);
                        break;
                    default:
                        break;
                }
            }
        } else {
            // 未月台交接
            for (int i = 0; i < homePageBusinessList.size(); i++) {
                // No stage time is recorded at all, so the timeline starts with 月台交接 ACTIVE and no
                // row shows a time.
                HomePageBusiness homePageBusiness = homePageBusinessList.get(i);
                switch (homePageBusiness.getBusinessLabel()) {
                    case "任务完成":
                    case "到货交接":
                    case "车辆入库":
                    case "车辆出库":
                        homePageBusiness.setActive(BusinessStatus.INACTIVE);
                        break;
                    case "月台交接":
                        homePageBusiness.setActive(BusinessStatus.ACTIVE);
                        break;
                    default:
                        break;
                }
            }
        }
        // Replaces any earlier "businessList" entry, so calling this twice on one map leaves only
        // the latest list.
        map.put("businessList", homePageBusinessList);
        // Logged after all statuses are final, so the output reflects exactly what the adapter
        // will receive.
        AppLogger.logInfo("DlvHomepageViewModel", "businessList --- " + homePageBusinessList);

        return map;
    }


    /**
     * The LocationCache coordinates are read inside the task, so finishTask receives whatever
     * position is cached when the worker runs, not when this method was called. The returned
     * holder has no repository result until result.postValue runs on the worker thread.
     */
    public MutableLiveData<BaseResult> submitLocation(String planNo) {
        MutableLiveData<BaseResult> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.finishTask(accountKey, planNo, LocationCache.longitude, LocationCache.latitude));
            }
        });
        return result;

    }


    public MutableLiveData<BaseResult> submitHandover(String planNo) {
        MutableLiveData<BaseResult> result = new MutableLiveData<>();
        // Copied on the calling thread before scheduling, so recordCarIn receives the position
        // cached at the moment of the call even if LocationCache changes before the worker runs.
        double longitude = LocationCache.longitude;
        double latitude = LocationCache.latitude;
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.recordCarIn(accountKey, planNo, longitude, latitude));
            }
        });
        return result;
    }

    /**
     * Same pattern with checkReturnRegistration, which needs only the plan number, with no
     * coordinates or account key.
     */
    public MutableLiveData<BaseResult> fetchDetail(String planNo) {
        MutableLiveData<BaseResult> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.checkReturnRegistration(planNo));
            }
        });
        return result;
    }

    /**
     * 请求未回传数据
     */
    public MutableLiveData<BaseResult<List<UnuploadResult>>> fetchUnuploaded(String planNo) {
        // Same pattern as the other requests; the holder is typed for the list of UnuploadResult
        // that getUnuploadResults returns.
        MutableLiveData<BaseResult<List<UnuploadResult>>> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.getUnuploadResults(planNo));
            }
        });
        return result;
    }
}
