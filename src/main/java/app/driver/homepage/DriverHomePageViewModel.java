/*
 * Backs the driver home page. loadHomePage fetches the home map for the stored driver id and pairs
 * it with HomePageMapper, which calls buildBusinessList to add an ordered, status-marked step list
 * under "businessList". Which steps appear, and in what order, comes from the comma-separated term
 * parameter "drvierHomePageBusiList"; each step's time is read from the map under its id plus
 * "Time". Every other method runs one repository call on the background executor and returns a
 * fresh MutableLiveData before that call finishes. The repository, driverId and orgCode are fixed per instance
 * and shared by all calls.
 */
package app.driver.homepage;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.common.date.DateUtil;
import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.log.AppLogger;
import app.config.AppStorage;
import app.location.LocationCache;

import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.BusinessStatus;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.HomePageBusiness;
import com.caldanor.iscp.lmsm.opt.driveropt.homepage.bean.HomePageBusiEnum;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

public class DriverHomePageViewModel extends AndroidViewModel {

    /**
     * Created with the view model and used by every method below, including the background tasks.
     */
    public DriverHomePageRepository repository = new DriverHomePageRepository();
    /**
     * Read once when the view model is created, so a driver id stored later is not seen by
     * loadHomePage.
     */
    public String driverId = AppStorage.getDriverId();
    /**
     * Holds AppStorage.getUserId(); saveCarInbound passes it as the first argument of
     * repository.saveCarInbound.
     */
    public String orgCode = AppStorage.getUserId();

    public DriverHomePageViewModel(Application application) {
        super(application);
    }

    /**
     * Pairs the repository's async home page source for driverId with HomePageMapper, whose apply
     * fills in "businessList" on the map it is given.
     */
    public MutableLiveData<Map<String, Object>> loadHomePage() {
        return (MutableLiveData) Transformations.map(repository.loadHomepageAsync(driverId), HomePageMapper.INSTANCE);
    }

    /**
     * Builds the ordered business list from the configured business ids and the times in the
     * home page map, marks the current step as active and stores it under "businessList".
     */
    public static Map buildBusinessList(Map map) {
        String businessTime;
        // Logs the whole incoming map before it is changed.
        AppLogger.logInfo("DriverHomePageViewModel", " 驾驶员初始化查询结果 -- homeMap:" + map);
        String[] businessFlag = AppStorage.getTermParam("drvierHomePageBusiList").split(",");
        // Raw list filled in parameter order; the second pass below changes its entries in place.
        List newArrayList = new ArrayList();
        if (businessFlag != null && businessFlag.length > 0) {
            // Each id that passes CharSequenceUtil.isNotEmpty adds at most one entry, in parameter order, so a duplicated
            // id gives a duplicate entry. Ids that match no HomePageBusiEnum id add nothing.
            for (int i = 0; i < businessFlag.length; i++) {
                if (CharSequenceUtil.isNotEmpty(businessFlag[i])) {
                    String str = "";
                    // CharSequenceUtil.isEmpty is tested on the key string id + "Time", not on its value. When it
                    // holds, the raw map value is used unconverted; otherwise the value, or ""
                    // when absent, goes through DateUtil.convertDateFormat.
                    if (CharSequenceUtil.isEmpty(businessFlag[i] + "Time")) {
                        // A missing key leaves the time as "".
                        if (map.get(businessFlag[i] + "Time") != null) {
                            str = map.get(businessFlag[i] + "Time").toString();
                        }
                        businessTime = str;
                    } else {
                        businessTime = map.get(businessFlag[i] + "Time") == null ? "" : map.get(businessFlag[i] + "Time").toString();
                        // Converts from yyyyMMddHHmmss to MM-dd HH:mm:ss, so a fourteen-digit
                        // stamp keeps month, day and time of day and drops the year.
                        businessTime = DateUtil.convertDateFormat(businessTime, "yyyyMMddHHmmss", "MM-dd HH:mm:ss");
                    }
                    // When CharSequenceUtil.isEmpty holds for the time, the step is built as not yet done: INACTIVE,
                    // with a fixed placeholder text and an empty last argument. DIST_BILL_NAVI is
                    // the exception and is always COMPLETED with the same text it gets in the
                    // other branch.
                    if (CharSequenceUtil.isEmpty(businessTime)) {
                        if (businessFlag[i].equals(
                                HomePageBusiEnum.SAFE_READ.getBusiId())) {
                            newArrayList.add(new HomePageBusiness(BusinessStatus.INACTIVE,
                                    HomePageBusiEnum.SAFE_READ.getBusiName(), "未完成", ""));
                        } else if (businessFlag[i].equals(
                                HomePageBusiEnum.CAR_CHECK.getBusiId())) {
                            newArrayList.add(new HomePageBusiness(BusinessStatus.INACTIVE,
                                    HomePageBusiEnum.CAR_CHECK.getBusiName(), "未检查", ""));
                        } else if (businessFlag[i].equals(
                                HomePageBusiEnum.CAR_APPLY.getBusiId())) {
                            newArrayList.add(new HomePageBusiness(BusinessStatus.INACTIVE,
                                    HomePageBusiEnum.CAR_APPLY.getBusiName(), "未申请", ""));
                        } else if (businessFlag[i].equals(
                                HomePageBusiEnum.DIST_BILL_NAVI.getBusiId())) {
                            newArrayList.add(new HomePageBusiness(BusinessStatus.COMPLETED,
                                    HomePageBusiEnum.DIST_BILL_NAVI.getBusiName(), "查看详情", ""));
                        } else if (businessFlag[i].equals(
                                HomePageBusiEnum.CAR_OUT_WHSE.getBusiId())) {
                            newArrayList.add(new HomePageBusiness(BusinessStatus.INACTIVE,
                                    HomePageBusiEnum.CAR_OUT_WHSE.getBusiName(), "未出库", ""));
                        } else if (businessFlag[i].equals(
                                HomePageBusiEnum.CAR_IN_WHSE.getBusiId())) {
                            newArrayList.add(new HomePageBusiness(BusinessStatus.INACTIVE,
                                    HomePageBusiEnum.CAR_IN_WHSE.getBusiName(), "未入库", ""));
                        } else if (businessFlag[i].equals(
                                HomePageBusiEnum.DIST_BILL_DATA_IN.getBusiId())) {
                            newArrayList.add(new HomePageBusiness(BusinessStatus.INACTIVE,
                                    HomePageBusiEnum.DIST_BILL_DATA_IN.getBusiName(), "未登记", ""));
                        } else if (businessFlag[i].equals(
                                HomePageBusiEnum.MISSION_FINISH.getBusiId())) {
                            newArrayList.add(new HomePageBusiness(BusinessStatus.INACTIVE,
                                    HomePageBusiEnum.MISSION_FINISH.getBusiName(), "", ""));
                        }
                    } else {
                        // Otherwise the step is COMPLETED and carries the formatted time in both
                        // text arguments. The exceptions are DIST_BILL_NAVI, handled as above, and
                        // MISSION_FINISH, which gets an empty third argument and the time only in
                        // the fourth.
                        if (businessFlag[i].equals(
                                HomePageBusiEnum.SAFE_READ.getBusiId())) {
                            newArrayList.add(new HomePageBusiness(BusinessStatus.COMPLETED,
                                    HomePageBusiEnum.SAFE_READ.getBusiName(), businessTime, businessTime));
                        } else if (businessFlag[i].equals(
                                HomePageBusiEnum.CAR_CHECK.getBusiId())) {
                            newArrayList.add(new HomePageBusiness(BusinessStatus.COMPLETED,
                                    HomePageBusiEnum.CAR_CHECK.getBusiName(), businessTime, businessTime));
                        } else if (businessFlag[i].equals(
                                HomePageBusiEnum.CAR_APPLY.getBusiId())) {
                            newArrayList.add(new HomePageBusiness(BusinessStatus.COMPLETED,
                                    HomePageBusiEnum.CAR_APPLY.getBusiName(), businessTime, businessTime));
                        } else if (businessFlag[i].equals(
                                HomePageBusiEnum.DIST_BILL_NAVI.getBusiId())) {
                            newArrayList.add(new HomePageBusiness(BusinessStatus.COMPLETED,
                                    HomePageBusiEnum.DIST_BILL_NAVI.getBusiName(), "查看详情", ""));
                        } else if (businessFlag[i].equals(
                                HomePageBusiEnum.CAR_OUT_WHSE.getBusiId())) {
                            newArrayList.add(new HomePageBusiness(BusinessStatus.COMPLETED,
                                    HomePageBusiEnum.CAR_OUT_WHSE.getBusiName(), businessTime, businessTime));
                        } else if (businessFlag[i].equals(
                                HomePageBusiEnum.CAR_IN_WHSE.getBusiId())) {
                            newArrayList.add(new HomePageBusiness(BusinessStatus.COMPLETED,
                                    HomePageBusiEnum.CAR_IN_WHSE.getBusiName(), businessTime, businessTime));
                        } else if (businessFlag[i].equals(
                                HomePageBusiEnum.DIST_BILL_DATA_IN.getBusiId())) {
                            newArrayList.add(new HomePageBusiness(BusinessStatus.COMPLETED,
                                    HomePageBusiEnum.DIST_BILL_DATA_IN.getBusiName(), businessTime, businessTime));
                        } else if (businessFlag[i].equals(
                                HomePageBusiEnum.MISSION_FINISH.getBusiId())) {
                            newArrayList.add(new HomePageBusiness(BusinessStatus.COMPLETED,
                                    HomePageBusiEnum.MISSION_FINISH.getBusiName(), "", businessTime));
                        }
                    }
                }
            }
        }
        // Picks the active step. Scanning from the last entry down, the first non-navigation entry
        // whose label and time both pass CharSequenceUtil.isNotEmpty becomes ACTIVE; every non-navigation entry before it
        // becomes COMPLETED and every one after it INACTIVE. DIST_BILL_NAVI entries are never
        // changed here.
        if (CollUtil.isNotEmpty(newArrayList)) {
            // Example: entries A, B, DIST_BILL_NAVI, C, where only B's time passes CharSequenceUtil.isNotEmpty. Index 3
            // (C) fails, index 2 is skipped as navigation, and index 1 (B) matches. A becomes
            // COMPLETED, B ACTIVE and C INACTIVE, and the loop stops.
            for (int size = newArrayList.size() - 1; size > -1; size--) {
                String businessLabel = ((HomePageBusiness) newArrayList.get(size)).getBusinessLabel();
                String businessTime2 = ((HomePageBusiness) newArrayList.get(size)).getBusinessTime();
                // Index 0 is handled before its own label and time are checked, so reaching it
                // means no later entry qualified. The first entry becomes ACTIVE, and all other
                // non-navigation entries become INACTIVE with their time cleared. A one-entry list
                // comes here at once, and if entry 0 is DIST_BILL_NAVI, no entry ends up ACTIVE.
                if (size == 0) {
                    for (int i2 = 0; i2 < newArrayList.size(); i2++) {
                        if (!((HomePageBusiness) newArrayList.get(i2)).
                                getBusinessLabel().equals(HomePageBusiEnum.DIST_BILL_NAVI.getBusiName())) {
                            if (i2 == 0) {
                                ((HomePageBusiness) newArrayList.get(i2)).setActive(BusinessStatus.ACTIVE);
                            } else {
                                ((HomePageBusiness) newArrayList.get(i2)).setActive(BusinessStatus.INACTIVE);
                                ((HomePageBusiness) newArrayList.get(i2)).setBusinessTime("");
                            }
                        }
                    }
                    break;
                }
                if (CharSequenceUtil.isNotEmpty(businessLabel) && !businessLabel.equals(
                        HomePageBusiEnum.DIST_BILL_NAVI.getBusiName())) {
                    if (CharSequenceUtil.isNotEmpty(businessTime2)) {
                        for (int i3 = 0; i3 < newArrayList.size(); i3++) {
                            if (!((HomePageBusiness) newArrayList.get(i3)).
                                    getBusinessLabel().equals(HomePageBusiEnum.DIST_BILL_NAVI.getBusiName())) {
                                // Entries up to and including the matched index are at or before
                                // the active step; those after it are set INACTIVE, but their time
                                // and detail are left as built.
                                if (i3 < size + 1) {
                                    if (i3 == size) {
                                        ((HomePageBusiness) newArrayList.get(i3)).setActive(BusinessStatus.ACTIVE);
                                    } else {
                                        ((HomePageBusiness) newArrayList.get(i3)).setActive(BusinessStatus.COMPLETED);
                                        // Earlier steps are made COMPLETED even if the first pass
                                        // built them INACTIVE. When CharSequenceUtil.isEmpty holds for their time, both
                                        // time and detail are cleared to "".
                                        if (CharSequenceUtil.isEmpty(((HomePageBusiness) newArrayList.get(i3)).getBusinessTime())) {
                                            ((HomePageBusiness) newArrayList.get(i3)).setBusinessTime("");
                                            ((HomePageBusiness) newArrayList.get(i3)).setBusinessDetail("");
                                        }
                                    }
                                } else {
                                    ((HomePageBusiness) newArrayList.get(i3)).setActive(BusinessStatus.INACTIVE);
                                }
                            }
                        }
                        // Stops after the first qualifying entry from the end, so this loop marks
                        // only one entry ACTIVE.
                        break;
                    }
                }
            }
        }
        // Always stored, even when empty. The map passed in is the one changed and returned, so
        // anyone holding it sees the list.
        map.put("businessList", newArrayList);
        // Logged when CollUtil.isEmpty holds for the list; the message names the term parameter that controls
        // which steps appear.
        if (CollUtil.isEmpty(newArrayList)) {
            AppLogger.logWarn("DriverHomePageViewModel", "businessList -- 为空！！！请维护ldm_term_param_base.param_code='drvierHomePageBusiList'!!! --- " + newArrayList);
        }
        AppLogger.logInfo("DriverHomePageViewModel", "businessList --- " + newArrayList);
        return map;
    }

    /**
     * Runs repository.saveCarInbound with orgCode, distNum and the LocationCache coordinates. The
     * coordinates are read on the background thread when the task runs, not when this method is
     * called.
     */
    public MutableLiveData<BaseResult> saveCarInbound(final String distNum) {
        // A new holder is made on each call and returned at once, with the result set later
        // through l. Callers must observe this returned object; an earlier one never gets this
        // result.
        final MutableLiveData<BaseResult> resultLiveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // If saveCarInbound throws, l is never called and the holder gets no value.
                resultLiveData.postValue(DriverHomePageViewModel.this.repository
                        .saveCarInbound(orgCode, distNum, LocationCache.longitude,
                                LocationCache.latitude));
            }
        });
        return resultLiveData;
    }

    /**
     * Posts the Boolean returned by repository.cancelDispatch(distNum), using the same executor and
     * fresh-holder pattern as saveCarInbound.
     */
    public MutableLiveData<Boolean> cancelDispatch(final String distNum) {
        final MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                resultLiveData.postValue(repository.cancelDispatch(distNum));
            }
        });
        return resultLiveData;
    }

    /**
     * Passes the four strings to confirmSafetyNotice in the same order and posts its result.
     */
    public MutableLiveData<BaseResult> confirmSafetyNotice(final String refType, final String refId, final String operationType, final String operationTime) {
        final MutableLiveData<BaseResult> resultLiveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                resultLiveData.postValue(DriverHomePageViewModel.this.repository.confirmSafetyNotice(refType, refId, operationType, operationTime));
            }
        });
        return resultLiveData;
    }

    /**
     * Returns the holder typed as LiveData. The map is handed by reference to submitDispatch on
     * the background thread, so changes the caller makes before the task runs can be seen by it.
     */
    public LiveData<BaseResult> submitForm(final Map map) {
        final MutableLiveData<BaseResult> resultLiveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                resultLiveData.postValue(DriverHomePageViewModel.this.repository.submitDispatch(map));
            }
        });
        return resultLiveData;
    }

    /**
     * Posts the result of repository.getCarCheckData(distNum).
     */
    public MutableLiveData<BaseResult> fetchDetail(final String distNum) {
        final MutableLiveData<BaseResult> resultLiveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                resultLiveData.postValue(DriverHomePageViewModel.this.repository.getCarCheckData(distNum));
            }
        });
        return resultLiveData;
    }

    /**
     * Posts the result of repository.getIfAllDist(distNum).
     */
    public MutableLiveData<BaseResult> queryStatus(final String distNum) {
        final MutableLiveData<BaseResult> resultLiveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                resultLiveData.postValue(DriverHomePageViewModel.this.repository.getIfAllDist(distNum));
            }
        });
        return resultLiveData;
    }

    /**
     * Posts the result of repository.getLdmDist(distNum).
     */
    public MutableLiveData<BaseResult> queryCount(final String distNum) {
        final MutableLiveData<BaseResult> resultLiveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                resultLiveData.postValue(DriverHomePageViewModel.this.repository.getLdmDist(distNum));
            }
        });
        return resultLiveData;
    }

    /**
     * Runs repository.countRecords(distNum, busiId) and, like submitForm, returns the holder typed as
     * LiveData.
     */
    public LiveData<BaseResult> countRecords(final String distNum, final String busiId) {
        final MutableLiveData<BaseResult> resultLiveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                resultLiveData.postValue(DriverHomePageViewModel.this.repository.countRecords(distNum, busiId));
            }
        });
        return resultLiveData;
    }

}
