/*
 * Runs the delivery worker's home screen. On every resume it asks the view model for a summary map
 * of the current delivery order, copies it into the progress figures and the timeline of business
 * steps, and keeps the order number and counts in fields that every click handler checks before
 * navigating. Taps on timeline steps pass gated checks: all customers delivered, vehicle stock-in
 * recorded, platform handover done. The completion path chains an optional operating-record query,
 * an unuploaded-data check, a confirmation and the finish request. A separate observer on the
 * shared upload helper fills a rotating banner of pending upload counts, and the login check runs
 * once at creation.
 */
package com.caldanor.iscp.lmsm.opt.allalia.homepage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppActivityDlvhomepageBinding;
import com.caldanor.iscp.lmsm.opt.allalia.dormerix.ui.DormeRixActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custlist.ui.CustListActivity;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.ui.TaskListActivity;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.HomePageBusiness;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.UnuploadResult;
import com.caldanor.iscp.lmsm.opt.allalia.platformhandover.ui.PlatformHandoverActivity;
import com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.ui.SecondDeliveryActivity;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.caldanor.iscp.lmsm.uploadtask.UploadHelper;
import com.caldanor.iscp.lmsm.uploadtask.bean.UploadHeader;
import com.caldanor.iscp.lmsm.uploadtask.ui.UploadPreviewActivity;

import shared.device.os.clip.ClipUtils;
import app.homepage.adapter.TimelineAdapter;
import app.ui.dialog.ConfirmDialog;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;
import app.log.AppLogger;
import app.config.AppStorage;
import app.homepage.viewmodel.HomePageViewModel;
import lib.common.util.text.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 送货员移动办公首页
 */
@Route(name = "送货员移动办公", path = "/dlv/homepage")
public class DlvHomepageActivity extends BaseActivity {
    public AppActivityDlvhomepageBinding binding;
    public HomePageViewModel viewModel;
    public TimelineAdapter adapter;
    /**
     * Current delivery order number. It is null until the first non-empty summary map arrives, and
     * empty when the map lacks it or after a task is finished. Every navigation handler treats
     * both null and empty as no order downloaded.
     */
    public String distNum;
    public String distDate;
    /**
     * Total and delivered customer counts are kept as the raw strings from the summary map. The
     * completion and stock-in gates compare them with equals on the text, not as numbers.
     */
    public String coSum;
    public String receivedCoSum;
    /**
     * Index of the first unfinished customer, recomputed on every tap of the customer area and
     * passed to the customer list.
     */
    public int nextCustPosition = 0;
    /**
     * Stays true until the upload banner has been started once with a non-empty list; after that,
     * updates replace the banner's messages instead of restarting it.
     */
    public boolean firstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityDlvhomepageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The view model is scoped to this activity, so the LiveData requests below go through one
        // instance that survives configuration changes.
        viewModel = new ViewModelProvider(this).get(HomePageViewModel.class);
        adapter = new TimelineAdapter();
        binding.rcyBusiness.setAdapter(adapter);
        binding.rcyBusiness.setLayoutManager(new LinearLayoutManager(this));
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.llTaskDownload.setOnClickListener(this::onTaskLayoutClick);
        binding.tvTaskDownload.setOnClickListener(this::onTaskDownloadClick);
        binding.tvTaskDownload.setOnLongClickListener(this::onTaskDownloadLongClick);
        binding.tvUnuploadDetail.setOnClickListener(this::onUnuploadDetailClick);

        // Timeline taps report the step's type, label and completion time; only the label and time
        // affect what onBusinessClick does.
        adapter.setListener(this::onBusinessClick);

        binding.llCust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNotEmpty(distNum)) {
                    //计算下一个未完成客户位置，传给客户列表页面
                    nextCustPosition = viewModel.countPending(distNum);
                    Log.d("HomepageActivity", "getNextCustPosition = " + nextCustPosition);
                    Intent intent = new Intent(DlvHomepageActivity.this, CustListActivity.class);
                    intent.putExtra("distNum", distNum);
                    intent.putExtra("nextCustPosition", nextCustPosition);
                    startActivity(intent);
                } else {
                    CustomToast.makeWithSubtitle(DlvHomepageActivity.this, "请先下载配送单").show();
                }
            }
        });
        binding.llCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNotEmpty(distNum)) {
                    Intent intent = new Intent(DlvHomepageActivity.this, CustListActivity.class);
                    intent.putExtra("distNum", distNum);
                    // The list receives noPay set to true and no start position, unlike the
                    // customer-area tap.
                    intent.putExtra("noPay", true);
                    startActivity(intent);
                } else {
                    CustomToast.makeWithSubtitle(DlvHomepageActivity.this, "请先下载配送单").show();
                }
            }
        });
        binding.llSecondDeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second delivery only needs an order to exist; the order number is not passed to
                // that screen.
                if (StringUtils.isNotEmpty(distNum)) {
                    Intent intent = new Intent(DlvHomepageActivity.this, SecondDeliveryActivity.class);
                    startActivity(intent);
                } else {
                    CustomToast.makeWithSubtitle(DlvHomepageActivity.this, "请先下载配送单").show();
                }
            }
        });
        // The upload observer is registered before the login check, and it is removed with the
        // lifecycle if checkPermission finishes the activity.
        observeUploadHeaders();
        checkPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from the customer, handover or stock-in
        // screens refreshes the counts and the timeline.
        loadHomepageData();
    }

    /**
     * 获取首页配送单数据
     */
    public final void loadHomepageData() {
        // Each call subscribes fillHomepage to the LiveData returned by fetchBusinessMap; results
        // are delivered only while this activity is at least started.
        viewModel.fetchBusinessMap().observe(this, this::fillHomepage);
    }

    /**
     * 填充首页任务内容
     */
    private void fillHomepage(Map map) {
        // An empty map leaves all fields and views unchanged, so before the first data arrives
        // distNum stays null.
        if (map.isEmpty()) {
            return;
        }
        // Missing keys default to an empty string for the order number and date, and to "0" for
        // every count or amount. Present values are cast to String, so the map must hold strings
        // under these keys.
        distNum = map.get("distNum") == null ? "" : (String) map.get("distNum");
        distDate = map.get("distDate") == null ? "" : (String) map.get("distDate");
        coSum = map.get("coSum") == null ? "0" : (String) map.get("coSum");
        receivedCoSum = map.get("receivedCoSum") == null ? "0" : (String) map.get("receivedCoSum");
        String qtyBar = map.get("qtyBar") == null ? "0" : (String) map.get("qtyBar");
        String qtyPack = map.get("qtyPack") == null ? "0" : (String) map.get("qtyPack");
        String receivedQtyPack = map.get("receivedQtyPack") == null ? "0" : (String) map.get("receivedQtyPack");
        String receivedQtyBar = map.get("receivedQtyBar") == null ? "0" : (String) map.get("receivedQtyBar");
        String amtLeftArSum = map.get("amtLeftArSum") == null ? "0" : (String) map.get("amtLeftArSum");
        String abnormalQtyBar = map.get("abnormalQtyBar") == null ? "0" : (String) map.get("abnormalQtyBar");
        String receivedAbnormalQtyBar = map.get("receivedAbnormalQtyBar") == null ? "0" : (String) map.get("receivedAbnormalQtyBar");
        String payAmtSum = map.get("payAmtSum") == null ? "0" : (String) map.get("payAmtSum");
        String percent = map.get("percent") == null ? "0" : (String) map.get("percent");
        String secondDeliverSum = map.get("secondDeliverSum") == null ? "0" : (String) map.get("secondDeliverSum");
        String secondReceivedSum = map.get("secondDeliverReceivedSum") == null ? "0" : (String) map.get("secondDeliverReceivedSum");

        // percent must be an integer string such as "75"; it drives both the animated progress bar
        // and the text label.
        binding.lpiDlvProgress.setProgressCompat(Integer.parseInt(percent), true);
        binding.tvDlvProgress.setText(String.format(getResources().getString(R.string.progress), percent));
        // receive_sum is formatted with the received value first and the total second. For
        // example, receivedCoSum "3" and coSum "10" fill the customer row.
        binding.tvCustSum.setText(String.format(getResources().getString(R.string.receive_sum), receivedCoSum, coSum));
        binding.tvQtyBar.setText(String.format(getResources().getString(R.string.receive_sum), receivedQtyBar, qtyBar));
        binding.tvAbnormalBar.setText(String.format(getResources().getString(R.string.receive_sum), receivedAbnormalQtyBar, abnormalQtyBar));
        binding.tvQtyPack.setText(String.format(getResources().getString(R.string.receive_sum), receivedQtyPack, qtyPack));
        // The pack row is hidden for a blank or effectively zero pack quantity: "0" parses to 0.0
        // and is hidden, while "2" shows the row. isBlank runs first, so parseDouble never
        // receives an empty string.
        if (StringUtils.isBlank(qtyPack) || Double.parseDouble(qtyPack) < 0.0000001) {
            binding.tvQtyPackTitle.setVisibility(View.INVISIBLE);
            binding.tvQtyPack.setVisibility(View.INVISIBLE);
        } else {
            binding.tvQtyPackTitle.setVisibility(View.VISIBLE);
            binding.tvQtyPack.setVisibility(View.VISIBLE);
        }
        // The amount row uses payAmtSum as the received part and amtLeftArSum as the total.
        binding.tvAmtSum.setText(String.format(getResources().getString(R.string.receive_sum), payAmtSum, amtLeftArSum));

        binding.tvSecondCust.setText(String.format(getResources().getString(R.string.receive_sum), secondReceivedSum, secondDeliverSum));

        // With no order number the label shows the no-task text; otherwise it shows the order
        // number itself, which the long-press handler copies.
        if (StringUtils.isBlank(distNum)) {
            binding.tvTaskDownload.setText(getString(R.string.no_task_download));
        } else {
            binding.tvTaskDownload.setText(distNum);
        }

        // The business list is handed to the adapter as is; getBusinessTime later reads it back
        // and casts each entry to HomePageBusiness.
        List businessList = map.get("businessList") == null ? new ArrayList() : (List) map.get("businessList");
        AppLogger.info("HomepageActivity", businessList + "");
        adapter.setItems(businessList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 判断业务环节是否可选
     */
    private void onBusinessClick(int businessType, String businessLabel, String businessTime) {
        // Every timeline step requires a downloaded order before any label is examined.
        if (StringUtils.isEmpty(distNum)) {
            CustomToast.makePlain(this, "请先下载配送单", Toast.LENGTH_LONG).show();
            return;
        }

        // 点击任务完成进行校验：
        // 先判断应到客户是否全部送达，如果未全部送达，则提示还有未送达的零售户；
        // 再判断是否已车辆入库，最后判断是否进行过运行数据登记。
        switch (businessLabel) {
            // A non-blank completion time on the 车辆入库 step is the only evidence of stock-in
            // checked here; the time passed in for this step itself is not used.
            case "任务完成":
                if (!receivedCoSum.equals(coSum)) {
                    CustomToast.makePlain(this, "还有未送达的零售户", Toast.LENGTH_SHORT).show();
                } else {
                    // 判断是否已车辆入库
                    String monTableTime = getBusinessTime("车辆入库");
                    if (StringUtils.isBlank(monTableTime)) {
                        CustomToast.makePlain(this, "请先车辆入库", Toast.LENGTH_SHORT).show();
                    } else {
                        checkBeforeFinish();
                    }
                }
                break;
            // Arrival handover and platform handover open their screens with the order number and
            // have no precondition beyond the order check above.
            case "到货交接":
                Intent intent = new Intent(this
                        , CustListActivity.class);
                intent.putExtra("distNum", distNum);
                startActivity(intent);
                break;
            case "月台交接":
                Intent mintent = new Intent(this
                        , PlatformHandoverActivity.class);
                mintent.putExtra("distNum", distNum);
                startActivity(mintent);
                break;
            // A non-empty time on the stock-in step means it was already submitted, so a second
            // submission is refused before the delivery count is even checked.
            case "车辆入库":
                if (!StringUtils.isEmpty(businessTime)) {
                    CustomToast.makePlain(this, "请勿重复入库", Toast.LENGTH_SHORT).show();
                } else {
                    if (!receivedCoSum.equals(coSum)) {
                        CustomToast.makePlain(this, "还有未送达的零售户", Toast.LENGTH_SHORT).show();
                    } else {
                        showStockInDialog();
                    }
                }
                break;
            // Vehicle departure needs a completion time on the 月台交接 step, and openDormeRix then
            // repeats the order-number check.
            case "车辆出库":
                String groundHandoverTime = getBusinessTime("月台交接");
                if (StringUtils.isBlank(groundHandoverTime)) {
                    CustomToast.makePlain(this, "请先月台交接", Toast.LENGTH_SHORT).show();
                } else {
                    openDormeRix();
                }
                break;
            // Any other label is ignored.
            default:
                break;
        }

    }

    /**
     * 填写返程数据登记-Dialog
     */
    public final void showReturnRecordDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage("是否填写返程数据登记");
        dialog.setDialogTitle("返程数据登记");
        dialog.show();
        dialog.getCancelButton().setOnClickListener(view -> dialog.dismiss());
        // Confirming dismisses the dialog and routes to the record screen at step 1. Cancel, back
        // or an outside touch only closes the dialog, so task completion does not continue.
        dialog.getConfirmButton().setOnClickListener(view -> onReturnRecordConfirm(dialog, view));
    }

    /**
     * 是否填写返程数据登记-确定
     */
    private void onReturnRecordConfirm(ConfirmDialog dialog, View view) {
        dialog.dismiss();
        // ARouter resolves the route at run time; if no screen is registered for this path, onLost
        // shows a toast instead of navigating.
        ARouter.getInstance().build("/dlv/datarecord/detail").withString("title", "运行数据登记")
                .withInt("step", 1)
                .withString("refId", distNum).navigation(this, new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {

            }

            @Override
            public void onLost(Postcard postcard) {
                CustomToast.makePlain(DlvHomepageActivity.this, "功能正在开发中", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onArrival(Postcard postcard) {
            }

            @Override
            public void onInterrupt(Postcard postcard) {
            }
        });
    }

    /**
     * 判断是否进行过运行数据登记
     */
    public final void checkBeforeFinish() {
        // The terminal parameter beforeMissionFinish selects the pre-completion rule. "1" or "2"
        // query the operating record first; any other value, or none, goes straight to the upload
        // check.
        String beforeMissionFinish = AppStorage.getTermParam("beforeMissionFinish");
        if (StringUtils.isNotBlank(beforeMissionFinish)) {
            if ("1".equals(beforeMissionFinish) || "2".equals(beforeMissionFinish)) {
                // 需要查询运行数据登记
                ProgressDialog pdContract = ProgressDialog.showProgressWithMessage(this, "正在查询数据登记……");
                // The progress dialog is passed to the result handler, which dismisses it before
                // branching on the result code.
                viewModel.fetchDetail(distNum).observe(this, (result) -> onRecordQueryResult(pdContract, beforeMissionFinish, result));
            } else {
                checkUnuploadAndConfirmEnd();
            }
        } else {
            checkUnuploadAndConfirmEnd();
        }
    }

    /**
     * 检查未上传数据
     */
    public final void checkUnuploadAndConfirmEnd() {
        // forceUpload is read once here and captured by the observer, so a change made while the
        // dialog is open is not seen.
        String isForceUpload = AppStorage.getTermParam("forceUpload");
        viewModel.fetchUnuploaded(distNum).observe(this, new Observer<BaseResult<List<UnuploadResult>>>() {
            @Override
            public void onChanged(BaseResult<List<UnuploadResult>> result) {
                // Code 1 means nothing is left to upload, and code 0 carries the pending items.
                // Any other code shows no dialog, and completion stops there.
                if (result.getCode() == 1) {
                    // 所有数据都已上传 确定结束任务
                    ConfirmDialog dialog = new ConfirmDialog(DlvHomepageActivity.this);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setMessage("确定结束任务吗");
                    dialog.show();
                    dialog.getCancelButton().setOnClickListener(view -> dialog.dismiss());
                    dialog.getConfirmButton().setOnClickListener(view -> confirmEnd(dialog, view));
                } else if (result.getCode() == 0) {
                    String message = "";
                    List<UnuploadResult> list = result.getData();
                    // Builds one line per pending item. For example, an item named X with 3
                    // records gives "X:3" followed by a newline.
                    for (UnuploadResult unuploadResult : list) {
                        message += unuploadResult.getItemName() + ":" + unuploadResult.getNum() + "\n";
                    }
                    // 显示未上传的数据条数
                    if ("1".equals(isForceUpload)) {
                        message += "\n\n未上传完成前不得结束任务";
                    } else {
                        message += "\n\n是否继续结束任务";
                    }

                    // With forceUpload "1" the message says completion is blocked and the confirm
                    // button only closes the dialog. With any other value, confirming ends the
                    // task despite the pending uploads.
                    ConfirmDialog dialog = new ConfirmDialog(DlvHomepageActivity.this);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setMessage(message);
                    dialog.setDialogTitle("未上传数据");
                    dialog.show();
                    dialog.getCancelButton().setOnClickListener(view -> dialog.dismiss());
                    dialog.getConfirmButton().setOnClickListener(view -> confirmEndIfNotForced(dialog, isForceUpload, view));
                }
            }

            // Used only when everything is uploaded: it closes the dialog and starts the finish
            // request.
            private void confirmEnd(ConfirmDialog dialog, View view) {
                dialog.dismiss();
                finishTask();
            }

            // Receives the captured forceUpload value; with "1" it only closes the dialog.
            private void confirmEndIfNotForced(ConfirmDialog dialog, String isForceUpload, View view) {
                dialog.dismiss();
                if (!"1".equals(isForceUpload)) {
                    // 允许继续结束任务
                    finishTask();
                }
            }
        });
    }

    /**
     * 打开车辆出库界面
     */
    public final void openDormeRix() {
        // This guard matters when the method is reached by a path other than the timeline gate,
        // which has already checked the order.
        if (StringUtils.isEmpty(distNum)) {
            CustomToast.makePlain(this, "请先下载配送单", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this
                    , DormeRixActivity.class);
            intent.putExtra("distNum", distNum);
            startActivity(intent);
        }
    }

    /**
     * 获取当前业务环节的完成时间
     */
    public final String getBusinessTime(String title) {
        // Scans the adapter's current items, which come from the latest summary map, and returns
        // the time of the last entry whose label matches. With no match or an empty list it
        // returns "". Example: items 月台交接 with "08:30" and 车辆入库 with an empty time give "08:30"
        // for 月台交接 and "" for 车辆入库.
        List businessList = adapter.getItems();
        AppLogger.debug("HomepageActivity", "judgeBusinessTime businessList=" + businessList);
        String time = "";
        for (Object business : businessList) {
            // Every adapter item must be a HomePageBusiness, or this cast throws a
            // ClassCastException.
            HomePageBusiness businessDetail = (HomePageBusiness) business;
            if (title.equals(businessDetail.getBusinessLabel())) {
                time = businessDetail.getBusinessTime();
            }
        }
        return time;
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Both the task area and the task number label open the order list with the current number and
     * date, which may be null or empty before any order is loaded.
     */
    private void onTaskLayoutClick(View view) {
        Intent intent = new Intent(this
                , TaskListActivity.class);
        intent.putExtra("distNum", distNum);
        intent.putExtra("distDate", distDate);
        startActivity(intent);
    }

    private void onTaskDownloadClick(View view) {
        // 打开配送单列表
        Intent intent = new Intent(this
                , TaskListActivity.class);
        intent.putExtra("distNum", distNum);
        intent.putExtra("distDate", distDate);
        startActivity(intent);
    }

    /**
     * Returning true consumes the long press, so the click listener does not also open the order
     * list. The copied text is whatever the label shows: the order number or the no-task text.
     */
    private boolean onTaskDownloadLongClick(View view) {
        // 复制配送单号并提示
        ClipUtils.copyText(binding.tvTaskDownload.getText());
        CustomToast.makePlain(this, "配送单号已复制：" + binding.tvTaskDownload.getText(), Toast.LENGTH_SHORT).show();
        return true;
    }


    private void onUnuploadDetailClick(View view) {
        // 点击跳转至数据上传页
        startActivity(new Intent(this, UploadPreviewActivity.class));
    }

    public final void observeUploadHeaders() {
        // The upload helper is a singleton whose LiveData can also be read elsewhere. This
        // observer turns its headers into banner lines and stops with this activity's lifecycle.
        UploadHelper.getInstance().uploadHeadersLive.observe(this, new Observer<List<UploadHeader>>() {
            @Override
            public void onChanged(List<UploadHeader> uploadHeaders) {
                List<Spanned> sourceList = new ArrayList<>();
                for (UploadHeader uploadHeader : uploadHeaders) {
                    // Only headers with a positive count are shown; each is rendered as HTML from
                    // the upload_title template, filled with the title and the count.
                    if (uploadHeader.getCount() > 0) {
                        sourceList.add(Html.fromHtml(String.format(
                                getApplication().getString(R.string.upload_title),
                                uploadHeader.getTitle(), String.valueOf(uploadHeader.getCount())
                        )));
                    }
                }
                List<SpannableStringBuilder> target = new ArrayList<>();
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Packs entries two per banner line: the line is closed after each odd index, and
                // a lone last entry gets a line of its own. Example: three entries give lines
                // [0,1] and [2], two entries give one line, and none give an empty list.
                for (int i = 0; i < sourceList.size(); i++) {
                    builder.append(sourceList.get(i));
                    builder.append("  ");
                    if (i % 2 == 1) {
                        target.add(builder);
                        builder = new SpannableStringBuilder();
                    } else if (i == sourceList.size() - 1) {
                        target.add(builder);
                        builder = new SpannableStringBuilder();
                    }
                }

                // The whole unuploaded area is hidden when no header has pending records.
                if (target.size() > 0) {
                    binding.llUnupload.setVisibility(View.VISIBLE);
                } else {
                    binding.llUnupload.setVisibility(View.GONE);
                }

                Log.d("HomepageActivity", firstLoad + "charSequences=" + target);
                // The banner is started once, on the first non-empty list. Later updates, empty
                // ones included, replace its messages through setNewMessage.
                if (firstLoad) {
                    if (target.size() > 0) {
                        binding.mvUnupload.startWithList(target);
                        firstLoad = false;
                    }
                } else {
                    binding.mvUnupload.setNewMessage(target);
                    firstLoad = false;
                }
            }
        });
    }

    /**
     * 运行数据登记查询结果
     */
    private void onRecordQueryResult(ProgressDialog pbContract, String checkCondition, BaseResult result) {
        // The progress dialog is dismissed first, whatever the result code.
        if (pbContract != null && pbContract.isShowing()) {
            pbContract.dismiss();
        }
        int code = result.getCode();
        // With condition "2", codes 3 and 4 both lead to the return-trip dialog. With "1", code 3
        // leads to the return-trip dialog and code 4 to the departure dialog. Code 2 means the
        // record already exists, so the flow continues to the upload check; any other code ends
        // with a failure toast.
        if ("2".equals(checkCondition)) {
            if (code == 3 || code == 4) {
                showReturnRecordDialog();
            } else if (code == 2) {
                CustomToast.makeWarning(this, "已经进行过运营数据登记", Toast.LENGTH_SHORT).show();
                checkUnuploadAndConfirmEnd();
            } else {
                CustomToast.makeNormal(this, "查询运行数据登记失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (code == 3) {
                showReturnRecordDialog();
            } else if (code == 4) {
                showOutRecordDialog();
            } else if (code == 2) {
                CustomToast.makeWarning(this, "已经进行过运营数据登记", Toast.LENGTH_SHORT).show();
                checkUnuploadAndConfirmEnd();
            } else {
                CustomToast.makeNormal(this, "查询运行数据登记失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same dialog as showReturnRecordDialog, except that confirming opens the record screen at
     * step 0.
     */
    public final void showOutRecordDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage("是否填写出车数据登记");
        dialog.setDialogTitle("出车数据登记");
        dialog.show();
        dialog.getCancelButton().setOnClickListener(view -> dialog.dismiss());
        dialog.getConfirmButton().setOnClickListener(view -> onOutRecordConfirm(dialog, view));
    }

    /**
     * 是否填写出车数据登记-确定
     */
    private void onOutRecordConfirm(ConfirmDialog dialog, View view) {
        dialog.dismiss();
        // Same route, title and refId as the return-trip navigation; only step differs, set to 0
        // here.
        ARouter.getInstance().build("/dlv/datarecord/detail")
                .withString("title", "运行数据登记")
                .withInt("step", 0)
                .withString("refId", distNum).navigation(this, new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {

            }

            @Override
            public void onLost(Postcard postcard) {
                CustomToast.makePlain(DlvHomepageActivity.this, "功能正在开发中", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onArrival(Postcard postcard) {
            }

            @Override
            public void onInterrupt(Postcard postcard) {
            }
        });
    }

    /**
     * 结束配送任务
     */
    public final void finishTask() {
        // 提示正在结束任务……
        // 如果结束不成功，提示“结束任务失败”；如果结束成功，提示“结束任务成功”，并刷新首页上的各项数据。
        ProgressDialog pdContract = ProgressDialog.showProgressWithMessage(this, "正在结束任务……");
        // submitLocation is the request used to end the task; its result goes to
        // onFinishTaskResult together with the progress dialog.
        viewModel.submitLocation(distNum).observe(this, (result) -> onFinishTaskResult(pdContract, result));
    }

    /**
     * 结束任务请求结果
     */
    private void onFinishTaskResult(ProgressDialog pdContract, BaseResult result) {
        // Dismisses the dialog only when it is non-null and still showing.
        if (!(pdContract == null || !pdContract.isShowing())) {
            pdContract.dismiss();
        }
        // On success distNum is cleared before the reload, so if the reloaded map is empty the
        // page still treats the order as gone. On failure everything is left unchanged.
        if (result.getCode() == 1) {
            CustomToast.makeWarning(this, "结束任务成功", Toast.LENGTH_SHORT).show();
            distNum = "";
            loadHomepageData();
        } else {
            CustomToast.makeWarning(this, "结束任务失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reached only when the stock-in step has no time yet and all customers are delivered.
     */
    public final void showStockInDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage("确定入库吗");
        dialog.show();
        dialog.getCancelButton().setOnClickListener(view -> dialog.dismiss());
        dialog.getConfirmButton().setOnClickListener(view -> onStockInConfirm(dialog, view));
    }


    private void onStockInConfirm(ConfirmDialog dialog, View view) {
        // The stock-in request is submitHandover with the order number, and its result is handled
        // by onEndTaskResult.
        dialog.dismiss();

        // 提交车辆入库
        viewModel.submitHandover(distNum).observe(this, this::onEndTaskResult);
    }

    private void onEndTaskResult(BaseResult result) {
        // Code 1 shows the returned message and reloads, so the stock-in step gets its time and
        // cannot be submitted again. Any other code only shows the message.
        if (result.getCode() == 1) {
            CustomToast.makeWarning(this, result.getMessage(), Toast.LENGTH_SHORT).show();
            loadHomepageData();
        } else {
            CustomToast.makeNormal(this, result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public final void checkPermission() {
        // Runs at the end of onCreate: an empty login name shows a toast and finishes the
        // activity, even though the listeners and the upload observer are already registered.
        String userId = viewModel.getLoginName();
        if (StringUtils.isEmpty(userId)) {
            CustomToast.makeNormal(this, "未获取到送货员权限", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
