/*
 * Runs the driver home page. On every resume it loads the current distribution number and business
 * item list from the view model, shows the number or a download hint, and gives the list to the
 * timeline adapter. A tapped item is routed by its display name either to a screen or to a chain
 * of server checks, where each step observes a LiveData and continues in the next handler. The
 * distNum field, refreshed by each load, is the key passed to every query and screen. Vehicle
 * inbound and task closing ask for confirmation first, and their success reloads the page.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.homepage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppActivityDriverhomepageBinding;
import com.caldanor.iscp.lmsm.opt.allalia.carcheck.ui.CarCheckDetailActivity;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchdistjump.ui.LanveRiaApplyDistJumpActivity;
import com.caldanor.iscp.lmsm.opt.allalia.dormerix.ui.DormeRixActivity;
import com.caldanor.iscp.lmsm.opt.allalia.datarecord.ui.DataRecordActivity;
import com.caldanor.iscp.lmsm.opt.driveropt.disttasknavigation.ui.ElmeVanNaviActivity;
import com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.ui.DriverTaskListActivity;
import com.caldanor.iscp.lmsm.opt.driveropt.homepage.bean.HomePageBusiEnum;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.lanveria.data.LanveRiaViewModel;
import app.homepage.adapter.TimelineAdapter;
import app.driver.homepage.DriverHomePageViewModel;
import app.ui.dialog.ConfirmDialog;
import app.ui.toast.CustomToast;
import app.log.AppLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.collection.CollUtil;

/**
 * @description :  司机首页
 */
@Route(path = "/driver/homepage", name = "驾驶员移动办公")
public class DriverHomePageActivity extends BaseActivity {

    public AppActivityDriverhomepageBinding binding;
    public DriverHomePageViewModel homePageViewModel;
    public TimelineAdapter adapter;
    public LanveRiaViewModel distViewModel;

    /**
     * Assigned only in handleHomePageData, where a missing value becomes an empty string; every
     * business tap and query uses it.
     */
    public String distNum;//配送单号
    public String distDate;//配送单日期

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityDriverhomepageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        homePageViewModel = new ViewModelProvider(this).get(DriverHomePageViewModel.class);
        distViewModel = new ViewModelProvider(this).get(LanveRiaViewModel.class);
        adapter = new TimelineAdapter();
        binding.driverBusiness.setAdapter(adapter);
        binding.driverBusiness.setLayoutManager(new LinearLayoutManager(this));

        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.llDriverTaskDownload.setOnClickListener(this::onDriverTaskDownloadClick);
        adapter.setListener(this::onBusiItemClick);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume, not only in onCreate, picks up changes made on the screens
        // this page opens, such as a newly downloaded order or a closed task.
        loadHomePageData();//加载首页数据
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 下载配送单点击
     *
     * @param v
     */
    private void onDriverTaskDownloadClick(View v) {

        // Passes the current values as they are; distNum is still null if the first load has not
        // returned and empty when no order is held.
        Intent intent = new Intent(DriverHomePageActivity.this, DriverTaskListActivity.class);
        intent.putExtra("distNum", distNum);
        intent.putExtra("distDate", distDate);
        startActivity(intent);
    }

    /**
     * 首页事项点击事件
     *
     * @param position
     * @param busiName
     * @param busiId
     */
    private void onBusiItemClick(int position, String busiName, String busiId) {
        // Every item needs a distribution number, so the tap stops here with a download prompt
        // when CharSequenceUtil.isBlank reports true for distNum.
        if (CharSequenceUtil.isBlank(distNum)) {
            CustomToast.makePlain(DriverHomePageActivity.this, "请先下载配送单", Toast.LENGTH_LONG).show();
            return;
        }

        if (CharSequenceUtil.isEmpty(busiName)) {
            CustomToast.makePlain(DriverHomePageActivity.this, "点击事项内容名称为空，请联系管理员", Toast.LENGTH_LONG).show();
            return;
        }

        // Items are matched by display name, not by busiId, so names in the loaded businessList
        // must equal the enum's Chinese names exactly; any other name falls through to the
        // unknown-item toast. Inbound and task closing open a confirmation dialog instead of
        // navigating.
        if (busiName.equals(HomePageBusiEnum.SAFE_READ.getBusiName())) {    // 安全须知
            AppLogger.logInfo("DriverHomePageActivity", " --- 页面即将跳转：驾驶员首页 => 安全须知页面 --- 跳转参数distNum:" + distNum);
            jumpToSafeRead();
        } else if (busiName.equals(HomePageBusiEnum.CAR_CHECK.getBusiName())) {//车辆检查
            AppLogger.logInfo("DriverHomePageActivity", " --- 页面即将跳转：驾驶员首页 => 车辆检查 --- 跳转参数distNum:" + distNum);
            jumpToCarCheck();
        } else if (busiName.equals(HomePageBusiEnum.CAR_APPLY.getBusiName())) { // 派车申请页面
            AppLogger.logInfo("DriverHomePageActivity", " --- 页面即将跳转：驾驶员首页 => 派车申请页面 --- 跳转参数distNum:" + distNum);
            jumpToCarApply();
        } else if (busiName.equals(HomePageBusiEnum.CAR_OUT_WHSE.getBusiName())) {
            AppLogger.logInfo("DriverHomePageActivity", " --- 页面即将跳转：驾驶员首页 => 跳转车辆出库 --- 跳转参数distNum:" + distNum);
            jumpToDormeRix();
        } else if (busiName.equals(HomePageBusiEnum.DIST_BILL_NAVI.getBusiName())) {//配送任务导航
            AppLogger.logInfo("DriverHomePageActivity", " --- 页面即将跳转：驾驶员首页 => 跳转配送任务导航 --- 跳转参数distNum:" + distNum);
            jumpToElmeVanNavi();
        } else if (busiName.equals(HomePageBusiEnum.CAR_IN_WHSE.getBusiName())) {
            AppLogger.logInfo("DriverHomePageActivity", " --- 页面即将跳转：驾驶员首页 => 跳转车辆入库 --- 跳转参数distNum:" + distNum);
            showInboundDialog();
        } else if (busiName.equals(HomePageBusiEnum.DIST_BILL_DATA_IN.getBusiName())) {// 数据登记
            AppLogger.logInfo("DriverHomePageActivity", " --- 页面即将跳转：驾驶员首页 => 数据登记 --- 跳转参数distNum:" + distNum);
            jumpToDataIn();
        } else if (busiName.equals(HomePageBusiEnum.MISSION_FINISH.getBusiName())) {// 关闭任务
            AppLogger.logInfo("DriverHomePageActivity", " --- TODO：驾驶员首页 => 关闭任务 --- 跳转参数distNum:" + distNum);
            showCloseTaskDialog();
        } else {
            CustomToast.makeLight(DriverHomePageActivity.this, "点击事项未知，无法进行下一步，请联系管理员", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 展示确认车辆入库弹窗
     */
    public final void showInboundDialog() {
        // Cancel only dismisses; confirm dismisses and starts the sign-off check in
        // onInboundConfirm, so no request is sent unless the driver confirms.
        ConfirmDialog inboundDialog = new ConfirmDialog(DriverHomePageActivity.this);
        inboundDialog.setCancelable(true);
        inboundDialog.setCanceledOnTouchOutside(true);
        inboundDialog.setMessage("确定入库吗");
        inboundDialog.show();
        // 设置对话框回调事件
        inboundDialog.getCancelButton().setOnClickListener(view -> inboundDialog.dismiss());
        inboundDialog.getConfirmButton().setOnClickListener(view -> onInboundConfirm(inboundDialog, view));
    }

    /**
     * 跳转  车辆出库
     */
    public void jumpToDormeRix() {
        // Opened directly with no server call; the extra key here is "distNum", while navigation
        // and car check use "dist_num".
        Intent outWhseIntent = new Intent(DriverHomePageActivity.this, DormeRixActivity.class);
        outWhseIntent.putExtra("distNum", distNum);
        startActivity(outWhseIntent);
    }

    /**
     * 跳转  数据登记
     */
    public void jumpToDataIn() {
        // Data entry takes two calls: queryStatus must return data "1" (handleDataInCheckResult),
        // then the dispatch record is fetched (handleDataInResult) before the data record screen
        // opens.
        homePageViewModel.queryStatus(distNum).observe(DriverHomePageActivity.this, this::handleDataInCheckResult);
    }

    /**
     * 跳转  配送任务导航
     */
    public void jumpToElmeVanNavi() {
        Intent disTaskNaviIntent = new Intent(DriverHomePageActivity.this, ElmeVanNaviActivity.class);
        disTaskNaviIntent.putExtra("dist_num", distNum);
        startActivity(disTaskNaviIntent);
    }

    /**
     * 跳转  车辆检查
     */
    public void jumpToCarCheck() {
        // The vehicle details fetched for the order are handed to the check screen by
        // handleCarCheckDetailResult.
        homePageViewModel.fetchDetail(distNum).observe(DriverHomePageActivity.this, this::handleCarCheckDetailResult);
    }

    /**
     * 跳转 安全须知
     */
    public void jumpToSafeRead() {
        // Sends the "safeRead" status; the safety page opens whatever the result, which only
        // decides whether its confirm button is hidden.
        homePageViewModel.countRecords(distNum, "safeRead").observe(DriverHomePageActivity.this, this::handleSafeReadResult);
    }

    /**
     * 跳转 派车申请
     */
    public void jumpToCarApply() {

        // Sends the "carApply" status; handleCarApplyResult either reports the application as done
        // or opens the apply screen.
        homePageViewModel.countRecords(distNum, "carApply").observe(DriverHomePageActivity.this, this::handleCarApplyResult);
    }

    /**
     * 首页基本数据加载
     */
    public final void loadHomePageData() {
        // Each call observes a fresh LiveData from loadHomePage with this activity as owner.
        homePageViewModel.loadHomePage().observe(DriverHomePageActivity.this, this::handleHomePageData);
    }


    @SuppressWarnings("unchecked")
    private void handleHomePageData(Map<String, Object> res) {
        // When CollUtil.isEmpty reports true for the result, distNum and the list keep their previous
        // values and only an error toast appears.
        if (CollUtil.isEmpty(res)) {
            CustomToast.makePlain(DriverHomePageActivity.this, "数据加载异常，请联系管理员", Toast.LENGTH_LONG).show();
            return;
        }
        // A missing distNum is stored as an empty string, not null, before the hint-or-number
        // choice below.
        distNum = res.get("distNum") == null ? "" : (String) res.get("distNum");
        if (CharSequenceUtil.isEmpty(distNum)) {
            binding.tvTaskDownload.setText(getString(R.string.ets_doawnload_hint));
        } else {
            binding.tvTaskDownload.setText(distNum);
        }

        // A missing businessList becomes an empty list, so the adapter is cleared instead of
        // keeping old items; the whole list is then redrawn with notifyDataSetChanged.
        List items = res.get("businessList") == null ? new ArrayList<>() : (List) res.get("businessList");
        AppLogger.logError("DriverHomePageActivity", " --- 驾驶员首页获取事项列表结果：" + items);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * 处理安全须知返回
     *
     * @param baseResult
     */
    private void handleSafeReadResult(BaseResult baseResult) {
        // Code 1 opens the page with isShowButton false, hiding its confirm button; a null or
        // failed result leaves the extra out, so the page's default shows the button.
        if (baseResult != null && baseResult.getCode() == 1) {
            Intent intent = new Intent(DriverHomePageActivity.this, SafetyInstructionActivity.class);
            intent.putExtra("distNum", distNum);
            intent.putExtra("isShowButton", false);
            startActivity(intent);
        } else {
            Intent intent = new Intent(DriverHomePageActivity.this, SafetyInstructionActivity.class);
            intent.putExtra("distNum", distNum);
            startActivity(intent);
        }
    }


    /**
     * 处理车辆检查跳转车辆检查详情返回
     *
     * @param res
     */
    @SuppressWarnings("unchecked")
    private void handleCarCheckDetailResult(BaseResult res) {

        AppLogger.logInfo("DriverHomePageActivity", " -- jumpDriverCarCheck -- res.getCode:" + (res == null ? null : res.getCode()) + ",res.getData():" + (res == null ? null : res.getData()));

        if (res != null && res.getCode() == 1) {

            // Missing data is replaced by an empty map before the check below.
            Map<String, Object> resultMap = res.getData() == null ? new HashMap<String, Object>() : (Map<String, Object>) res.getData();
            if (CollUtil.isEmpty(resultMap)) {
                CustomToast.makePlain(DriverHomePageActivity.this, "未获取到配送单相关的车辆信息，请联系管理员", Toast.LENGTH_LONG).show();
                return;
            }

            // Each absent field is passed as an empty string, so the check screen always receives
            // all four extras; the check type goes as the int the check screen reads (0 when none).
            String checkType = resultMap.get("check_type") == null ? "" : resultMap.get("check_type").toString();
            String car_license = resultMap.get("car_license") == null ? "" : resultMap.get("car_license").toString();
            String carId = resultMap.get("car_id") == null ? "" : resultMap.get("car_id").toString();
            Intent intent = new Intent(DriverHomePageActivity.this, CarCheckDetailActivity.class);
            intent.putExtra("dist_num", distNum);
            intent.putExtra("car_id", carId);
            intent.putExtra("car_license", car_license);
            intent.putExtra("check_type", CharSequenceUtil.isEmpty(checkType) ? 0 : Integer.parseInt(checkType));

            startActivity(intent);
        } else {
            CustomToast.makePlain(DriverHomePageActivity.this, "未获取到配送单相关的车辆信息，请联系管理员", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 处理数据登记重复性检查
     *
     * @param res
     */
    private void handleDataInCheckResult(BaseResult res) {

        AppLogger.logInfo("DriverHomePageActivity", " -- jumpDataIn -- getIfAllDist  -- baseResult:" + res + ",baseResult.getData():" + (res == null ? null : res.getData()));

        if (res != null && res.getCode() == 1) {

            // Only data exactly "1" allows data entry; any other value, null data or a failed
            // request shows the unsigned-orders toast.
            String baseCheck = res.getData() == null ? "" : (String) res.getData();

            if ("1".equals(baseCheck)) {
                // The dispatch query goes through LanveRiaViewModel rather than the home-page
                // view model.
                distViewModel.getDistDispatch(distNum).observe(this, this::handleDataInResult);
            } else {
                CustomToast.makeLight(DriverHomePageActivity.this, "配送单内有订单未签收，无法数据登记", Toast.LENGTH_SHORT).show();
            }
        } else {//请求失败
            CustomToast.makeLight(DriverHomePageActivity.this, "配送单内有订单未签收，无法数据登记", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 处理数据登记
     *
     * @param distDispRes
     */
    @SuppressWarnings("unchecked")
    private void handleDataInResult(BaseResult distDispRes) {
        if (distDispRes == null || distDispRes.getCode() != 1) {//请求失败
            CustomToast.makeLight(DriverHomePageActivity.this, "查询派车信息失败", Toast.LENGTH_SHORT).show();
            return;
        }

        AppLogger.logInfo("DriverHomePageActivity", " -- jumpDataIn -- getLdmDist -- distDispRes:" + distDispRes + ",distDispRes.getData():" + distDispRes.getData());

        Map<String, Object> resultMap = distDispRes.getData() == null ? new HashMap<String, Object>() : (Map<String, Object>) distDispRes.getData();
        // The screen opens only inside this branch, so when CollUtil.isNotEmpty rejects the map nothing
        // opens and no toast is shown.
        if (CollUtil.isNotEmpty(resultMap)) {
            Object id = resultMap.get("disp_id");//派车id
            if (id != null) id.toString();

            Object temp = resultMap.get("ref_id");
            String ref_id = temp == null ? "" : temp.toString();
            Object this_mil = resultMap.get("this_mil");//已录入里程
            // Recorded mileage is rounded half up to two places: "12.345" becomes 12.35 and
            // "0.004" becomes 0.00, which does not count as above zero. A missing value counts as
            // zero; a non-numeric one makes the BigDecimal constructor throw
            // NumberFormatException.
            this_mil = this_mil == null ? BigDecimal.ZERO : new BigDecimal(this_mil.toString()).setScale(2, BigDecimal.ROUND_HALF_UP);//获取已登记里程数
            // With a non-empty ref_id and mileage above zero the driver sees an already-recorded
            // notice, but the data record screen still opens below.
            if (!"".equals(ref_id) && ((BigDecimal) this_mil).compareTo(BigDecimal.ZERO) > 0) {
                CustomToast.makePlain(DriverHomePageActivity.this, "当前配送单已进行过数据登记", Toast.LENGTH_SHORT).show();
            }

            // The screen gets the distribution number under "refId" and starts at step 1.
            Intent dataIntent = new Intent(DriverHomePageActivity.this, DataRecordActivity.class);
            dataIntent.putExtra("refId", distNum);
            dataIntent.putExtra("step", 1);
            startActivity(dataIntent);
        }
    }

    /**
     * 处理车辆入库
     */
    private void handleInboundResult(BaseResult baseResult) {

        // On code 1 the server message is shown and the page reloads so item statuses update;
        // otherwise only the message is shown.
        if (baseResult.getCode() == 1) {
            CustomToast.makeWarning(DriverHomePageActivity.this, baseResult.getMessage(), Toast.LENGTH_SHORT).show();
            loadHomePageData();//刷新状态
        } else {
            CustomToast.makeNormal(DriverHomePageActivity.this, baseResult.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 处理 车辆入库前的签收校验
     */
    private void handleDriverCarCheck(BaseResult baseResult) {

        AppLogger.logInfo("DriverHomePageActivity", " -- jumpDriverCarCheck -- baseResult.getCode:" + (baseResult == null ? null : baseResult.getCode()) + ",baseResult.getData():" + (baseResult == null ? null : baseResult.getData()));

        // A non-1 code and data other than "1" both block inbound with the same toast; only data
        // "1" goes on to saveCarInbound, whose result handleInboundResult applies.
        if (baseResult == null || baseResult.getCode() != 1) {
            //配送单内有订单未签收，无法车辆入库！
            CustomToast.makePlain(DriverHomePageActivity.this, "配送单内有订单未签收，无法车辆入库", Toast.LENGTH_SHORT).show();
            return;
        }

        String checkResult = baseResult.getData() == null ? "" : (String) baseResult.getData();
        if ("1".equals(checkResult)) {//成功获取检查结果
            homePageViewModel.saveCarInbound(distNum).observe(DriverHomePageActivity.this, this::handleInboundResult);
        } else {
            CustomToast.makePlain(DriverHomePageActivity.this, "配送单内有订单未签收，无法车辆入库", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 展示 关闭任务
     */
    public final void showCloseTaskDialog() {
        ConfirmDialog closeTaskDialog = new ConfirmDialog(DriverHomePageActivity.this);
        closeTaskDialog.setCancelable(true);
        closeTaskDialog.setCanceledOnTouchOutside(true);
        closeTaskDialog.setMessage("确认关闭当前任务吗");
        closeTaskDialog.show();
        closeTaskDialog.getCancelButton().setOnClickListener(view -> closeTaskDialog.dismiss());
        closeTaskDialog.getConfirmButton().setOnClickListener(view -> onCloseTaskConfirm(closeTaskDialog, view));
    }


    /**
     * 处理 车辆入库提交
     */
    private void onInboundConfirm(ConfirmDialog inboundDialog, View view) {
        // The dialog is closed before the sign-off check starts.
        inboundDialog.dismiss();
        homePageViewModel.queryStatus(distNum).observe(DriverHomePageActivity.this, this::handleDriverCarCheck);
    }

    /**
     * 处理 关闭任务提交
     */
    private void onCloseTaskConfirm(ConfirmDialog closeTaskDialog, View view) {
        closeTaskDialog.dismiss();
        // cancelDispatch yields a Boolean; true shows the success toast and reloads the page.
        homePageViewModel.cancelDispatch(distNum).observe(DriverHomePageActivity.this, this::handleCloseTaskResult);
    }

    /**
     * 处理关闭任务结果
     *
     * @param success
     */
    private void handleCloseTaskResult(Boolean success) {

        if (success) {
            CustomToast.makeWarning(DriverHomePageActivity.this, "关闭任务成功", Toast.LENGTH_SHORT).show();
            loadHomePageData();//重新刷新状态
        } else {
            CustomToast.makeLight(DriverHomePageActivity.this, "关闭任务失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 处理派车申请结果
     *
     * @param baseResult
     */
    private void handleCarApplyResult(BaseResult baseResult) {

        // Code 1 means the application is already complete and only shows a toast; a null or
        // failed result opens the apply screen for this order.
        if (baseResult != null && baseResult.getCode() == 1) {//成功校验
            CustomToast.makePlain(DriverHomePageActivity.this, "派车申请已完成", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(DriverHomePageActivity.this, LanveRiaApplyDistJumpActivity.class);
            intent.putExtra("distNum", distNum);
            startActivity(intent);
        }
    }

}
