/*
 * Shows the delivery task list for one date and a finished/unfinished filter, and lets the driver
 * download a task or revoke the current one. onCreate builds the view model, list, date picker,
 * refresh header, menu popup and filter popup, then starts the first load. Every reload goes
 * through loadTasks with the shared date and checkedIds fields, and every result comes back to
 * onTaskListLoaded. Downloading runs confirm, then download, then an optional extra view-model
 * step, then a second-delivery count check. Revoking runs an optional unuploaded check, then
 * confirm, then revoke. Both flows end by clearing or setting distNum and calling refreshTasks so
 * the current-task card redraws.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distlist.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.chip.Chip;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppActivityTaskListBinding;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.Task;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.bean.TaskResponse;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.UnuploadResult;
import com.caldanor.iscp.lmsm.opt.allalia.seconddelivery.ui.SecondDeliveryActivity;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.caldanor.iscp.lmsm.toolslib.calendar.calendar.BaseCalendar;
import com.caldanor.iscp.lmsm.toolslib.calendar.enumeration.DateChangeBehavior;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.config.AppStorage;
import app.dist.adapter.AnchoredPopupWindow;
import app.dlv.tasklist.TaskListViewModel;
import app.allalia.tasklist.ui.TaskListAdapter;
import com.caldanor.iscp.lmsm.toolslib.calendar.listener.OnCalendarChangedListener;
import app.common.date.DateUtil;
import app.ui.dialog.ConfirmDialog;
import app.ui.loading.ProgressDialog;
import app.common.toolkit.DensityUtils;
import app.ui.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;
import cn.hutool.core.text.CharSequenceUtil;
import com.blankj.utilcode.util.SizeUtils;

/**
 * 配送清单（任务列表）
 */
public class TaskListActivity extends BaseActivity {

    /**
     * View binding for the activity layout; every view lookup in this class goes through it, so it
     * must be assigned before any listener or popup is built.
     */
    public AppActivityTaskListBinding binding;
    /**
     * Created with the activity so it can be attached to the RecyclerView at once;
     * onTaskListLoaded replaces its rows on each successful load.
     */
    public TaskListAdapter adapter = new TaskListAdapter();
    public TaskListViewModel viewModel;

    /**
     * Shown for list loads; onScreenConfirm replaces it with a new instance, and onTaskListLoaded
     * closes whichever instance is current.
     */
    public ProgressDialog loadingDialog;
    /**
     * Shown while a task download runs and closed by handleDownloadResult.
     */
    public ProgressDialog downloadDialog;

    // 菜单PopupWindow
    public PopupWindow menuPopup;
    // 筛选框PopupWindow
    public AnchoredPopupWindow screenPopup;
    // 已经选中的筛选项
    public List<Integer> checkedIds = new ArrayList<>();

    /**
     * Number of the task held on the device: read from the intent, set after a download succeeds,
     * and set to "" after a revoke succeeds. showDownloadConfirm tests it before allowing another
     * download.
     */
    public String distNum;
    // 任务日期
    public String distDate;
    // 当前日期
    public String date;

    // 所有筛选项
    public List<Integer> allIds = new ArrayList<>();

    /**
     * Shown while a revoke runs; it cannot be cancelled, so only onCancelTaskResult closes it.
     */
    public ProgressDialog cancelDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binding, view model and intent extras come first because the observers and loads below
        // depend on all three.
        super.onCreate(savedInstanceState);
        binding = AppActivityTaskListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(TaskListViewModel.class);
        distNum = getIntent().getStringExtra("distNum");
        distDate = getIntent().getStringExtra("distDate");

        // 返回图标
        binding.ivBack.setOnClickListener(this::onBackClick);
        // 设置列表 Adapter
        binding.rcyTaskList.setAdapter(adapter);
        // 设置布局管理器
        binding.rcyTaskList.setLayoutManager(new LinearLayoutManager(this));

        // 默认加载当前日期的数据；若上一个页面传过来任务日期，则用任务日期
        String today = DateUtil.formatCurrentDate("yyyy-MM-dd");
        // Picks today's date or the passed task date. The task date arrives as yyyyMMdd and is
        // converted to yyyy-MM-dd, so date always starts in the dashed form.
        date = CharSequenceUtil.isBlank(distDate) ? today : DateUtil.convertDateFormat(distDate, "yyyyMMdd", "yyyy-MM-dd");
        // The dialog opens before the first load, and onTaskListLoaded closes it when that load
        // returns.
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "获取数据中…");
        // 显示当前正在配送的任务
        viewModel.taskLiveData.observe(this, new Observer<Task>() {
            @Override
            public void onChanged(Task task) {
                // A null task hides the whole card, so no stale task values stay on screen.
                if (task == null) {
                    binding.cardDisting.setVisibility(View.GONE);
                } else {
                    binding.cardDisting.setVisibility(View.VISIBLE);
                    binding.tvDistNum.setText(task.getDist_num());
                    // Only an 8-character dist_date is reformatted: characters 0–4 become the
                    // year, 4–6 the month and 6–8 the day, joined with 年, 月 and 日. Any other
                    // length leaves the distDate field unchanged, which may be the raw intent
                    // value.
                    if (task.getDist_date() != null && task.getDist_date().length() == 8) {
                        distDate = task.getDist_date().substring(0, 4) + "年" + task.getDist_date().substring(4, 6) + "月" + task.getDist_date().substring(6, 8) + "日";
                    }
                    binding.tvDistDate.setText(distDate);
                    binding.tvRutName.setText(task.getRut_name());
                    binding.tvCarLicense.setText(task.getCar_license());
                    DensityUtils densityUtils = null;
                    // Large screens use the _big string resources; both branches fill the bar
                    // quantity and customer count into HTML templates.
                    if (densityUtils.isTablet(TaskListActivity.this)) {
                        binding.tvQtyBar.setText(Html.fromHtml(String.format(TaskListActivity.this.getString(R.string.bar_qty_big), String.valueOf(task.getQty_bar()))));
                        binding.tvCustSum.setText(Html.fromHtml(String.format(TaskListActivity.this.getString(R.string.order_cust_sum_big), String.valueOf(task.getDist_cust_sum()))));
                    } else {
                        binding.tvQtyBar.setText(Html.fromHtml(String.format(TaskListActivity.this.getString(R.string.bar_qty), String.valueOf(task.getQty_bar()))));
                        binding.tvCustSum.setText(Html.fromHtml(String.format(TaskListActivity.this.getString(R.string.order_cust_sum), String.valueOf(task.getDist_cust_sum()))));
                    }
                    // The revoke button is bound to the task in this emission, so after each
                    // refresh it revokes the task that is currently shown.
                    binding.btnCancleTask.setVisibility(View.VISIBLE);
                    binding.btnCancleTask.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkUnuploadAndCancel(task.getDist_num());
                        }
                    });
                }
            }
        });
        // Starts the current-task query that feeds the observer above; the list load on the next
        // line runs separately.
        viewModel.refreshTasks(); // 刷新
        loadTasks(date, checkedIds);

        // 日期选择器设置
        binding.datePicker.setWeekHoldEnable(true);
        // Receives the dashed date from above, so the picker opens on the same day that is being
        // loaded.
        binding.datePicker.setInitializeDate(date);
        binding.datePicker.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, int day, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // Only user clicks reload. Other date changes, such as the change from the initial
                // date set above, do not start a second load.
                if (dateChangeBehavior == DateChangeBehavior.CLICK) {
                    loadingDialog.show();
                    // Built from the ints with zero padding: month 3 and day 5 give "…-03-05",
                    // the same yyyy-MM-dd form used at startup.
                    date = String.format("%04d-%02d-%02d", year, month, day);
                    loadTasks(date, checkedIds);
                }
            }
        });
        // 下拉刷新
        binding.refreshTaskList.setRefreshHeader(new ClassicsHeader(this));
        // A pull-down reloads with the current date and filter through onRefresh.
        binding.refreshTaskList.setOnRefreshListener(this::onRefresh);
        // 下载任务
        adapter.setDownloadListener(this::onDownloadRequest);
        // 菜单
        if (menuPopup != null) {
            menuPopup.dismiss();
            // Both branches build a fresh menu popup; the first one dismisses any open old popup
            // before it is replaced.
            initMenuPopup();
        } else {
            initMenuPopup();
        }
        // 筛选栏
        initScreenPopup();
        // Needs screenPopup, because setChipsChecked looks up the chips inside its content view;
        // initScreenPopup must therefore run first.
        initScreenChips();
        binding.tvScreen.setOnClickListener(this::onScreenClick);
        // Set after initScreenChips, so this listener replaces the one installed there, and a tap
        // on the menu icon shows the popup menu.
        binding.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPopup != null) {
                    // Turns the icon 90° over 200 ms; the menu's dismiss listener turns it back
                    // from 90° to 0°.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(binding.ivMenu, "rotation", 0f, 90f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(animator);
                    animatorSet.setDuration(200);
                    animatorSet.start();
                    menuPopup.showAsDropDown(binding.ivMenu, -5, 20, Gravity.END);
                    // 设置窗口透明度
                    final WindowManager.LayoutParams lp = getWindow().getAttributes();
                    // Dims the window to 0.6 alpha while the menu is open; the dismiss listener
                    // sets it back to 1.
                    lp.alpha = 0.6f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp);
                }
            }
        });
        // Fills the "screened" label from the chip states that initScreenChips just set.
        updateScreenText();
    }

    /**
     * 初始化菜单
     */
    public final void initMenuPopup() {
        View menuView = LayoutInflater.from(this).inflate(R.layout.app_popup_task_menu, null);
        // Any touch on the menu view dismisses an open popup. Returning false lets the touch still
        // reach the child views.
        menuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (menuPopup != null && menuPopup.isShowing()) {
                    menuPopup.dismiss();
                }
                return false;
            }
        });
        TextView btnResetTask = menuView.findViewById(R.id.btn_reset_task);
        // Fixed width of 320 px with content height. The true argument makes the popup focusable,
        // so it takes key and back events while open.
        menuPopup = new PopupWindow(menuView, 320, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        menuPopup.setAnimationStyle(R.style.TransNoticeWindow);
        // A transparent background drawable is set before outside touches are allowed, so a tap
        // outside the popup closes it.
        menuPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        menuPopup.setFocusable(true);
        menuPopup.setOutsideTouchable(true);
        menuPopup.update();
        menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes what the open handler did: rotates the icon back and restores full window
                // alpha, whatever way the popup was closed.
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(binding.ivMenu, "rotation", 90f, 0f);
                AnimatorSet animatorSet2 = new AnimatorSet();
                animatorSet2.playTogether(animator2);
                animatorSet2.setDuration(200);
                animatorSet2.start();
                // 恢复窗口透明度
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        btnResetTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuPopup.dismiss();
                // Clears every chip and then checks only the applied ones, so choices made but
                // never confirmed are dropped before the drawer opens.
                setChipsChecked(false, allIds);
                setChipsChecked(true, checkedIds);
                binding.drawerScreen.openDrawer(Gravity.END);
            }
        });
    }

    /**
     * 初始化筛选面板
     */
    public final void initScreenPopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.app_task_popup_filter, null);
        // The computed height is passed with the header view to build a popup anchored to that
        // header.
        int height = SizeUtils.getMeasuredHeight(binding.clHeader);
        screenPopup = new AnchoredPopupWindow(binding.clHeader, popupView, height, true);
        screenPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        screenPopup.setFocusable(true);
        screenPopup.setOutsideTouchable(true);
        screenPopup.update();
        screenPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 恢复默认的向下图标
                Drawable rightUp = getResources().getDrawable(R.mipmap.app_ic_triangle_angle_down);
                // Compound drawables need explicit bounds; the drawable's minimum size is used.
                rightUp.setBounds(0, 0, rightUp.getMinimumWidth(), rightUp.getMinimumHeight());
                binding.tvScreen.setCompoundDrawables(null, null, rightUp, null);
            }
        });
        Button btnScreenConfirm = popupView.findViewById(R.id.btn_screen_confirm);
        // Only the confirm button applies the chips. Closing the popup any other way keeps the
        // previous filter.
        btnScreenConfirm.setOnClickListener(this::onScreenConfirm);
    }

    /**
     * 初始化筛选Chips
     */
    public final void initScreenChips() {
        // allIds fixes the order of the chips: unfinished, then finished. loadTasks and the label
        // builders walk the chips in this order.
        allIds.add(R.id.chip_unfinish);
        allIds.add(R.id.chip_hasfinish);
        // 默认筛选“未完成”
        checkedIds.add(R.id.chip_unfinish);
        binding.ivMenu.setOnClickListener(this::showScreenDrawer);
        setChipsChecked(false, allIds);
        setChipsChecked(true, checkedIds);
    }

    /**
     * 打开筛选抽屉
     */
    private void showScreenDrawer(View v) {
        // Resets every chip and then checks the applied ones, the same re-sync used by the reset
        // menu item.
        setChipsChecked(false, allIds);
        setChipsChecked(true, checkedIds);
        binding.drawerScreen.openDrawer(Gravity.END);
    }

    /**
     * 设置任务状态筛选
     */
    public void setChipsChecked(boolean checked, List<Integer> idList) {
        for (Integer id : idList) {
            // Looks the chip up in the filter popup's content, not in the activity layout; the
            // screenPopup field must exist already.
            Chip chip = screenPopup.getContentView().findViewById(id);
            chip.setChecked(checked);
        }
    }

    /**
     * 按日期和筛选项加载任务列表
     */
    public void loadTasks(String date, List<Integer> ids) {
        // With no chip selected the query uses "false". Otherwise the last matching id in the list
        // wins: with [unfinish, hasfinish] both selected, the loop ends on hasfinish and sends
        // "true".
        String isFinish = "false";
        for (Integer id : ids) {
            if (id.equals(R.id.chip_hasfinish)) {
                isFinish = "true";
            } else if (id.equals(R.id.chip_unfinish)) {
                isFinish = "false";
            }
        }

        // 根据当前筛选加载数据
        viewModel.fetchTaskPage(date, isFinish).observe(this, this::onTaskListLoaded);
    }

    /**
     * 根据筛选选项更新筛选栏文字显示
     */
    public void updateScreenText() {
        // 更新显示
        StringBuilder strBuilder = new StringBuilder();
        // 记录当前选中的筛选项
        for (Integer id : allIds) {
            // Reads chip states from the popup and appends every checked id to checkedIds. The
            // list is not cleared first, unlike onScreenConfirm.
            Chip checked = screenPopup.getContentView().findViewById(id);
            if (checked.isChecked()) {
                checkedIds.add(id);
                strBuilder.append(checked.getText());
                strBuilder.append(",");
            }
        }
        StringBuilder usedScreenText = strBuilder;
        if (strBuilder.length() > 0) {
            // Drops the trailing comma: "未完成," becomes "未完成". An empty builder stays empty and is
            // formatted into the label as is.
            usedScreenText = strBuilder.deleteCharAt(strBuilder.length() - 1);
        }
        binding.tvHasScreened.setText(String.format(getString(R.string.task_screen_finish), usedScreenText));
    }

    /**
     * 任务列表加载完成
     */
    private void onTaskListLoaded(TaskResponse taskResponse) {
        // Both the pull-to-refresh load and the dialog load end here, so the refresh layout and
        // the loading dialog are both finished before the response is read.
        if (binding.refreshTaskList.isRefreshing()) {
            binding.refreshTaskList.finishRefresh();
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (taskResponse != null) {
            // Code 1 with data replaces the adapter rows. Code 1 with null data leaves the list
            // unchanged, and any other code shows the server message.
            if (taskResponse.getCode() == 1) {
                if (taskResponse.getData() != null) {
                    adapter.setTasks(taskResponse.getData().getRows());
                    adapter.notifyDataSetChanged();
                }
            } else {
                CustomToast.makeError(this, taskResponse.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else {
            // A null response gets a fixed message that does not come from the server.
            CustomToast.makeError(this, "无法下载当前配送单", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 下拉刷新触发
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadTasks(date, checkedIds);
    }

    /**
     * 返回
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 展开筛选栏
     */
    private void onScreenClick(View v) {
        // Shows the popup first, then re-syncs the chips so they match the applied filter, not
        // edits that were left unconfirmed.
        screenPopup.show();
        // 设置复选框状态
        setChipsChecked(false, allIds);
        setChipsChecked(true, checkedIds);
        // 修改按钮图标为向上
        Drawable rightUp = getResources().getDrawable(R.mipmap.app_ic_triangle_angle_up);
        rightUp.setBounds(0, 0, rightUp.getMinimumWidth(), rightUp.getMinimumHeight());
        binding.tvScreen.setCompoundDrawables(null, null, rightUp, null);
    }

    /**
     * 筛选项被确认
     */
    private void onScreenConfirm(View v) {
        // 记录当前选中的筛选项
        checkedIds.clear();
        StringBuilder strBuilder = new StringBuilder();
        for (Integer id : allIds) {
            Chip checked = screenPopup.getContentView().findViewById(id);
            if (checked.isChecked()) {
                checkedIds.add(id);
                strBuilder.append(checked.getText());
                strBuilder.append(",");
            }
        }
        // Same comma trimming as in updateScreenText: the checked chip texts are joined with
        // commas and the last comma is removed.
        StringBuilder usedScreenText = strBuilder;
        if (strBuilder.length() > 0) {
            usedScreenText = strBuilder.deleteCharAt(strBuilder.length() - 1);
        }
        binding.tvHasScreened.setText(String.format(getString(R.string.task_screen_finish), usedScreenText));
        screenPopup.dismiss();
        // A new dialog is opened and stored in the field, so onTaskListLoaded closes this
        // instance.
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "正在获取数据...");
        loadTasks(date, checkedIds);
    }

    /**
     * 任务下载事件
     */
    private void onDownloadRequest(String distNo) {
        showDownloadConfirm(distNo);
    }

    /**
     * 显示下载任务确认窗口
     */
    public void showDownloadConfirm(String distNo) {
        // The check on the held task number decides whether a download may start; when it holds,
        // the user is told to revoke the earlier task first and no dialog opens.
        if (CharSequenceUtil.isNotBlank(this.distNum)) {
            CustomToast.makeError(this, "请先撤销之前任务单", Toast.LENGTH_LONG).show();
        } else {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setMessage("确定下载任务 " + distNo + " 吗");
            dialog.show();
            // 点击取消
            dialog.getCancelButton().setOnClickListener(btnCancel -> dialog.dismiss());
            // 点击确定
            dialog.getConfirmButton().setOnClickListener(btnConfirm -> startDownload(dialog, distNo, btnConfirm));
        }
    }

    /**
     * 下载任务
     */
    private void startDownload(ConfirmDialog dialog, String taskNo, View confirm) {
        dialog.dismiss();
        downloadDialog = ProgressDialog.showProgressWithMessage(this, "下载中…");
        // The download dialog can be cancelled, but the observer stays registered, so a late
        // result still gets handled.
        downloadDialog.setCancelable(true);
        viewModel.downloadTask(taskNo).observe(this, map -> handleDownloadResult(taskNo, map));
    }

    /**
     * 领取任务结果
     */
    private void handleDownloadResult(String taskNo, Map map) {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        // The map values are cast directly: a missing code counts as 0, which means failure, and a
        // missing message becomes "下载失败". A code that is not an Integer would throw here.
        int code = map.get("code") == null ? 0 : (int) map.get("code");
        String message = map.get("message") == null ? "下载失败" : (String) map.get("message");
        if (code == 1) {
            CustomToast.makeSuccess(this, "任务下载完成", Toast.LENGTH_LONG).show();
            // Records the downloaded task before reloading, so later calls to showDownloadConfirm
            // and checkSecondDelivery see it.
            distNum = taskNo;
            loadTasks(date, checkedIds);

            // 领取任务完成后，若使用指纹签名，则获取指纹
            if (AppStorage.getTermParam("unloadSignType").contains("d")) {
                viewModel.syncCustFingers(distNum).observe(this, new Observer<BaseResult>() {
                    @Override
                    public void onChanged(BaseResult result) {
                        if (result.getCode() == 1) {
                            CustomToast.makeSuccess(TaskListActivity.this, "获取指纹成功", Toast.LENGTH_SHORT).show();
                            checkSecondDelivery(distNum);
                        } else {
                            CustomToast.makeError(TaskListActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                checkSecondDelivery(distNum);
            }
        } else {
            // 下载失败
            CustomToast.makeError(this, message, Toast.LENGTH_LONG).show();
        }
        // 刷新当前任务
        viewModel.refreshTasks();
    }

    /**
     * 撤销任务时，首先检查状态
     */
    public void checkUnuploadAndCancel(String distNo) {
        // The unuploaded check runs only when forceUpload is exactly "1". It queries the distNo
        // argument, the same number the confirm step later uses.
        if ("1".equals(AppStorage.getTermParam("forceUpload"))) {
            viewModel.getUnuploadResults(distNo).observe(this, new Observer<BaseResult<List<UnuploadResult>>>() {
                @Override
                public void onChanged(BaseResult<List<UnuploadResult>> baseResult) {
                    if (baseResult.getCode() == 1) {
                        // Code 1 means nothing is pending and goes on to confirmation. Code 0
                        // lists the pending items and blocks the revoke. Any other code does
                        // nothing.
                        showCancelConfirm(distNo);
                    } else if (baseResult.getCode() == 0) {
                        // 未上传完成，不得撤销任务
                        // 拼接显示信息
                        StringBuilder builder = new StringBuilder();
                        // Builds one HTML line per item: items A with 3 and B with 1 give
                        // "A:3<br/>B:1<br/>". These lines are placed into the unload_item_alert
                        // template with the closing warning.
                        for (UnuploadResult result : baseResult.getData()) {
                            builder.append(result.getItemName())
                                    .append(":")
                                    .append(result.getNum())
                                    .append("<br/>");
                        }
                        String unupload = builder.toString();
                        Spanned htmlString = Html.fromHtml(getString(R.string.unload_item_alert, unupload, "<br/>未上传完成前不得撤销任务"));
                        ConfirmDialog dialog = new ConfirmDialog(TaskListActivity.this);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setMessage(htmlString);
                        dialog.setDialogTitle("未上传数据");
                        dialog.show();
                        // 点击取消
                        dialog.getCancelButton().setOnClickListener(btnCancel -> dialog.dismiss());
                        // 点击确定
                        dialog.getConfirmButton().setOnClickListener(btnConfirm -> dialog.dismiss());
                    }
                }
            });
        } else {
            showCancelConfirm(distNo);
        }
    }

    /**
     * 二次送货信息确定
     */
    private void showSecondDeliveryDialog(Integer num) {
        // A positive count opens a dialog that cannot be dismissed by a cancel or outside tap, so
        // one of its two buttons must be pressed. A zero or negative count closes this screen.
        if (num > 0) {
            ConfirmDialog dialog = new ConfirmDialog(TaskListActivity.this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("您有" + num + "个二次送货订单需要处理！");
            dialog.show();
            // 二次送货，退出
            dialog.getCancelButton().setOnClickListener(cancel -> onSecondDeliveryExit(dialog, cancel));
            // 二次送货，确定，进入二次送货页面
            dialog.getConfirmButton().setOnClickListener(confirm -> openSecondDelivery(dialog, confirm));
        } else {
            // With no second deliveries the list screen closes right after a successful download.
            finish();
        }
    }

    /**
     * 退出二次送货
     */
    private void onSecondDeliveryExit(ConfirmDialog dialog, View v) {
        dialog.dismiss();
        // Closes the list screen along with the dialog, the same result as having no second
        // deliveries.
        finish();
    }

    /**
     * 进入二次送货页面
     */
    private void openSecondDelivery(ConfirmDialog dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent(TaskListActivity.this, SecondDeliveryActivity.class);
        // The activity stays open underneath, so returning from second delivery lands back on this
        // list.
        startActivity(intent);
    }

    /**
     * 按需检查是否需要执行二次送货
     * 提示处理
     */
    public final void checkSecondDelivery(final String distNo) {
        // 检查是否有二次送货订单
        viewModel.filterDuplicateOrders(distNo).observe(TaskListActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                showSecondDeliveryDialog(integer);
            }
        });
    }

    /**
     * 显示撤销任务确认窗口
     */
    public void showCancelConfirm(String distNo) {
        ConfirmDialog dialog = new ConfirmDialog(TaskListActivity.this);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The message warns that data not yet uploaded will be cleared, which is why forceUpload
        // can add the check before this step.
        dialog.setMessage("确定撤销当前任务吗？\n未上传的数据会被清除");
        dialog.show();
        // 点击取消
        dialog.getCancelButton().setOnClickListener(btnCancel -> dialog.dismiss());
        // 点击确定
        dialog.getConfirmButton().setOnClickListener(btnConfirm -> cancelTask(dialog, distNo, btnConfirm));
    }

    /**
     * 撤销任务
     */
    private void cancelTask(ConfirmDialog dialog, String taskNo, View confirm) {
        dialog.dismiss();
        cancelDialog = ProgressDialog.showProgressWithMessage(this, "正在撤销任务");
        // This progress dialog cannot be cancelled, so the user waits for the revoke result.
        cancelDialog.setCancelable(false);
        viewModel.cancelTask(taskNo).observe(this, map -> onCancelTaskResult(map));
    }

    private void onCancelTaskResult(Map map) {
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }
        // Same defaults as the download result: a missing code counts as failure, and a missing
        // message becomes "无法撤销任务".
        int code = map.get("code") == null ? 0 : (int) map.get("code");
        String message = map.get("message") == null ? "无法撤销任务" : (String) map.get("message");
        if (code == 1) {
            CustomToast.makeSuccess(this, "任务撤销完成", Toast.LENGTH_LONG).show();
            // Clearing distNum allows the next download confirmation, then the list reloads with
            // the current date and filter.
            distNum = "";
            loadTasks(date, checkedIds);
        } else {
            // 撤销失败，显示消息
            CustomToast.makeError(this, message, Toast.LENGTH_LONG).show();
        }
        // 刷新当前任务
        viewModel.refreshTasks();
    }
}
