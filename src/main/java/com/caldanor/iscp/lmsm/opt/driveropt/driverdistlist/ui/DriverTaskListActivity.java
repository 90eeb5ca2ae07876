/*
 * Shows a driver's distribution tasks for one chosen day, lets the driver download a task, and
 * cancels the task the device currently holds. onCreate reads distNum and distDate from the
 * launching intent. It then wires the calendar, pull-to-refresh, menu and filter popups, and asks
 * WellaTorViewModel both for the held task (taskData, shown in a card) and for the day's task
 * list. Every list load goes through loadTasks, which turns the committed filter chips in
 * checkedChipIds into an isUpload flag, and onTaskListLoaded then fills the adapter. Download and
 * cancel each run the same chain: confirm dialog, progress dialog, view-model request, result
 * handler. The result handler updates distNum, reloads the list and calls refreshTasks so the card
 * follows.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.ui;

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

import androidx.core.view.GravityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.chip.Chip;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppActivityTaskListBinding;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.UnuploadResult;
import com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.Task;
import com.caldanor.iscp.lmsm.opt.driveropt.driverdistlist.bean.TaskResponse;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.caldanor.iscp.lmsm.toolslib.calendar.calendar.BaseCalendar;
import com.caldanor.iscp.lmsm.toolslib.calendar.enumeration.DateChangeBehavior;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.blankj.utilcode.util.SizeUtils;
import app.dist.adapter.AnchoredPopupWindow;
import app.driver.tasks.WellaTorViewModel;
import app.wellator.ui.WellaTorAdapter;
import app.common.date.DateUtil;
import app.config.AppStorage;
import app.ui.dialog.ConfirmDialog;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;
import com.caldanor.iscp.lmsm.toolslib.calendar.listener.OnCalendarChangedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.LocalDate;
import cn.hutool.core.text.CharSequenceUtil;

public class DriverTaskListActivity extends BaseActivity {

    /**
     * Inflated in onCreate; every view access goes through it, so no other method may run before
     * onCreate has set it.
     */
    public AppActivityTaskListBinding binding;
    public WellaTorViewModel viewModel;

    /**
     * Reused for list loads: onTaskListLoaded dismisses it, the calendar listener calls show() on
     * the same instance, and onScreenConfirm replaces it with a new one.
     */
    public ProgressDialog loadingDialog;
    /**
     * Null until the first download request, which is why onDownloadResult checks for null before
     * dismissing.
     */
    public ProgressDialog downloadDialog;
    public ProgressDialog cancelDialog;

    public WellaTorAdapter taskAdapter = new WellaTorAdapter();

    /**
     * Date handed to loadTasks; set on creation in yyyy-MM-dd form and replaced whenever a
     * calendar day is clicked.
     */
    public String currentDate;

    /**
     * Number of the task held on this device. It comes from the intent, becomes the downloaded
     * task number after a successful download, and becomes an empty string after a successful
     * cancel; showDownloadConfirm and checkUnuploadAndCancel read it.
     */
    public String distNum;
    /**
     * Starts as the raw intent value in yyyyMMdd form; the taskData observer may overwrite it with
     * the display text shown in the card.
     */
    public String distDate;

    public PopupWindow menuPopup;
    public AnchoredPopupWindow screenPopup;

    /**
     * Chip ids of the committed filter, read by loadTasks; onScreenConfirm rebuilds it, while the
     * popup's chips may hold unconfirmed changes.
     */
    public List<Integer> checkedChipIds = new ArrayList<>();
    /**
     * Every filter chip id in the screen popup, used to clear all chips or to scan which ones are
     * checked.
     */
    public List<Integer> allChipIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = AppActivityTaskListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(WellaTorViewModel.class);

        Intent intent = getIntent();
        distNum = intent.getStringExtra("distNum");
        distDate = intent.getStringExtra("distDate");

        binding.ivBack.setOnClickListener(this::onBackClick);

        binding.rcyTaskList.setAdapter(taskAdapter);
        binding.rcyTaskList.setLayoutManager(new LinearLayoutManager(DriverTaskListActivity.this));

        String systemDate = DateUtil.formatCurrentDate("yyyy-MM-dd");

        // When CharSequenceUtil.isBlank(distDate) holds, today's date is used; otherwise distDate is converted
        // from yyyyMMdd to the yyyy-MM-dd form that the date picker and loadTasks receive.
        if(CharSequenceUtil.isBlank(distDate))
            currentDate = systemDate;
        else
            currentDate = DateUtil.convertDateFormat(distDate, "yyyyMMdd", "yyyy-MM-dd");

        // Shown before the first load so that onTaskListLoaded has a dialog to dismiss.
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "获取数据中…");

        // taskData carries the task held on this device: null hides the card, otherwise the card
        // is filled and the cancel button is armed for that task.
        viewModel.taskData.observe(this, new Observer<Task>() {
            @Override
            public void onChanged(Task task)
            {
                if (task == null)
                {
                    binding.cardDisting.setVisibility(View.GONE);
                } else
                {
                    binding.cardDisting.setVisibility(View.VISIBLE);
                    binding.tvDistNum.setText(task.getDist_num());
                    // An eight-character dist_date is split at positions 4 and 6 into year, month
                    // and day and joined with 年, 月 and 日; any other length leaves distDate as it
                    // was.
                    if(task.getDist_date() != null && task.getDist_date().length() == 8)
                    {
                        distDate =  task.getDist_date().substring(0, 4) + "年"
                                + task.getDist_date().substring(4, 6) + "月"
                                + task.getDist_date().substring(6, 8) + "日";
                    }
                    binding.tvDistDate.setText(distDate);
                    binding.tvRutName.setText(task.getRut_name());
                    binding.tvCarLicense.setText(task.getCar_license());
                    // The count is inserted into a string resource and parsed with Html.fromHtml,
                    // so the resource may carry markup.
                    binding.tvQtyBar.setText(Html.fromHtml(String.format(getString(R.string.dist_qty_str), String.valueOf(task.getQty_bar()))));
                    binding.tvCustSum.setText(Html.fromHtml(String.format(getString(R.string.dist_cust_sum_str), String.valueOf(task.getDist_cust_sum()))));

                    binding.btnCancleTask.setVisibility(View.VISIBLE);
                    // A new listener replaces the old one each time taskData changes, so a cancel
                    // always targets the latest task number.
                    binding.btnCancleTask.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            checkUnuploadAndCancel(task.getDist_num());
                        }
                    });
                }
            }
        });
        // Triggers the held-task lookup whose result reaches the observer above.
        viewModel.refreshTasks();

        // checkedChipIds is still empty here because initScreenChips runs later, so this first
        // load goes out with isUpload "false".
        loadTasks(currentDate, checkedChipIds);

        binding.datePicker.setWeekHoldEnable(true);
        binding.datePicker.setInitializeDate(currentDate);
        binding.datePicker.setOnCalendarChangedListener(new OnCalendarChangedListener()
        {
            @Override
            public void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, int day, LocalDate localDate, DateChangeBehavior dateChangeBehavior)
            {
                // Only clicks on a day reload the list; other change behaviours are ignored.
                if(dateChangeBehavior == DateChangeBehavior.CLICK)
                {
                    loadingDialog.show();
                    currentDate = String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
                    loadTasks(currentDate, checkedChipIds);
                }
            }
        });

        binding.refreshTaskList.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshTaskList.setOnRefreshListener(this::onRefresh);

        // The adapter calls back with a task number when the driver asks to download that task.
        taskAdapter.setDownloadListener(this::okItemClick);

        if(menuPopup != null)
        {
            menuPopup.dismiss();
            initMenuPopup();
        }
        else
        {
            initMenuPopup();
        }

        // Must run before initScreenChips and updateScreenText, since both look up chips in
        // screenPopup's content view.
        initScreenPopup();
        initScreenChips();

        binding.tvScreen.setOnClickListener(this::onScreenClick);

        // Replaces the listener that initScreenChips just set, so a click on ivMenu opens the menu
        // popup; the rotation and dimming applied here are undone in the popup's dismiss listener.
        binding.ivMenu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(menuPopup != null)
                {
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(ObjectAnimator.ofFloat(binding.ivMenu, "rotation", 0, 90));
                    animatorSet.setDuration(200);
                    animatorSet.start();

                    menuPopup.showAsDropDown(binding.ivMenu, -5, 20, Gravity.END);

                    final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                    // Dims the whole activity window to 0.6 alpha while the menu is open.
                    layoutParams.alpha = 0.6f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(layoutParams);
                }
            }
        });

        // Writes the filter summary from the chips that initScreenChips checked.
        updateScreenText();
    }

    private void onBackClick(View view)
    {
        finish();
    }

    /**
     * Pull-to-refresh reloads with the current date and the committed filter.
     */
    private void onRefresh(RefreshLayout refreshLayout)
    {
        loadTasks(currentDate, checkedChipIds);
    }

    /**
     * 下载一个任务
     *
     * @param taskNo
     */
    private void okItemClick(String taskNo)
    {
        showDownloadConfirm(taskNo);
    }

    /**
     * Re-applies the committed selection each time the popup opens, so chip changes left
     * unconfirmed last time are discarded. The arrow shows app_ic_up until the dismiss listener
     * restores app_ic_down.
     */
    private void onScreenClick(View view)
    {
        screenPopup.show();
        setChipsChecked(false, allChipIds);
        setChipsChecked(true, checkedChipIds);
        Drawable rightDrawable = getResources().getDrawable(R.drawable.app_ic_up);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        binding.tvScreen.setCompoundDrawables(null, null, rightDrawable, null);
    }

    public final void initScreenPopup()
    {
        View screenView = LayoutInflater.from(DriverTaskListActivity.this).inflate(R.layout.app_view_task_list_screen, null);
        int navigationBarHeight = SizeUtils.getMeasuredHeight(binding.clHeader);
        screenPopup = new AnchoredPopupWindow(binding.clHeader, screenView, navigationBarHeight, true);
        // A transparent background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        screenPopup.setBackgroundDrawable(new ColorDrawable(0));
        screenPopup.setFocusable(true);
        screenPopup.setOutsideTouchable(true);
        screenPopup.update();

        screenPopup.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                Drawable rightDrawable = getResources().getDrawable(R.drawable.app_ic_down);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                binding.tvScreen.setCompoundDrawables(null, null, rightDrawable, null);
            }
        });

        Button btn_confirm = screenView.findViewById(R.id.btn_confirm);
        // Only the confirm button commits a selection; dismissing the popup any other way keeps
        // checkedChipIds as it was.
        btn_confirm.setOnClickListener(this::onScreenConfirm);
    }

    public final void initScreenChips()
    {
        // The default filter has cb_all checked and cb_not_upload unchecked.
        allChipIds.add(R.id.cb_all);
        allChipIds.add(R.id.cb_not_upload);
        checkedChipIds.add(R.id.cb_all);

        binding.ivMenu.setOnClickListener(this::onMenuResetClick);

        setChipsChecked(false, allChipIds);
        setChipsChecked(true, checkedChipIds);
    }

    /**
     * Builds the 320 px wide overflow menu, whose dismiss listener undoes the icon rotation and
     * window dimming that the ivMenu click applies.
     */
    public final void initMenuPopup()
    {
        View view = LayoutInflater.from(DriverTaskListActivity.this).inflate(R.layout.app_view_task_list_menu, null);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Any touch on the menu content closes it; returning false leaves the event
                // unconsumed.
                if (menuPopup != null && menuPopup.isShowing())
                {
                    menuPopup.dismiss();
                }

                return false;
            }

        });

        TextView tv_reset = view.findViewById(R.id.tv_reset);

        menuPopup = new PopupWindow(view, 320, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuPopup.setAnimationStyle(R.style.app_popup_menu_style);

        menuPopup.setBackgroundDrawable(new ColorDrawable(0));
        menuPopup.setFocusable(true);
        menuPopup.setOutsideTouchable(true);
        menuPopup.update();

        menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(ObjectAnimator.ofFloat(binding.ivMenu, "rotation", 90, 0));
                animatorSet.setDuration(200);
                animatorSet.start();

                final WindowManager.LayoutParams attributes = getWindow().getAttributes();
                // Restores the full opacity that was lowered to 0.6 when the menu opened.
                attributes.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(attributes);
            }
        });

        tv_reset.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Closes the menu and restores the chips to the committed selection before passing
                // GravityCompat.END to drawerScreen.H.
                menuPopup.dismiss();
                setChipsChecked(false, allChipIds);
                setChipsChecked(true, checkedChipIds);
                binding.drawerScreen.openDrawer(GravityCompat.END);
            }
        });
    }

    /**
     * Same steps as the menu's reset item, but with no popup to dismiss.
     */
    private void onMenuResetClick(View view)
    {
        setChipsChecked(false, allChipIds);
        setChipsChecked(true, checkedChipIds);
        binding.drawerScreen.openDrawer(GravityCompat.END);
    }

    /**
     * Commits the popup's checked chips: checkedChipIds is rebuilt in allChipIds order, the
     * summary text is set, and the list reloads with the new filter.
     */
    private void onScreenConfirm(View view)
    {
        checkedChipIds.clear();
        StringBuilder textBuilder = new StringBuilder();
        for(int chipId : allChipIds)
        {
            if(((Chip)screenPopup.getContentView().findViewById(chipId)).isChecked())
            {
                checkedChipIds.add(chipId);
                textBuilder.append(((Chip)screenPopup.getContentView().findViewById(chipId)).getText()).append(",");
            }
        }

        // Drops the trailing comma, so chips labelled A and B give "A,B". With no chip checked the
        // builder stays empty and the summary is formatted with an empty string.
        if(textBuilder.length() > 0)
        {
            textBuilder = textBuilder.deleteCharAt(textBuilder.length() - 1);
        }

        binding.tvHasScreened.setText(String.format(getString(R.string.screen_condition_str), textBuilder));
        screenPopup.dismiss();

        // Replaces loadingDialog, so onTaskListLoaded dismisses this new instance.
        loadingDialog = ProgressDialog.showProgressWithMessage(this, "正在获取数据...");
        // 刷新界面
        loadTasks(currentDate, checkedChipIds);
    }

    /**
     * Sets every listed chip to one state. Callers first clear allChipIds and then check
     * checkedChipIds, so the chips end up matching exactly the committed selection.
     */
    public void setChipsChecked(boolean checked, List<Integer> ids)
    {
        for(int id : ids)
        {
            ((Chip)screenPopup.getContentView().findViewById(id)).setChecked(checked);
        }
    }

    /**
     * Rebuilds the summary text from the chips currently checked in the popup, in the same
     * comma-joined form as onScreenConfirm.
     */
    public void updateScreenText()
    {
        StringBuilder textBuilder = new StringBuilder();
        for(int chipId : allChipIds)
        {
            if(((Chip)screenPopup.getContentView().findViewById(chipId)).isChecked())
            {
                checkedChipIds.add(chipId);
                textBuilder.append(((Chip)screenPopup.getContentView().findViewById(chipId)).getText()).append(",");
            }
        }

        if(textBuilder.length() > 0)
        {
            textBuilder = textBuilder.deleteCharAt(textBuilder.length() - 1);
        }

        binding.tvHasScreened.setText(String.format(getString(R.string.screen_condition_str), textBuilder));
    }

    /**
     * Maps the filter ids to isUpload, and the last recognised id wins. For example, [cb_all,
     * cb_not_upload] gives "true", [cb_not_upload, cb_all] gives "false", and an empty list keeps
     * "false".
     */
    public void loadTasks(String dateString, List<Integer> ids)
    {
        String isUpload = "false";
        for (int id : ids)
        {
            switch (id)
            {
                case R.id.cb_all:
                    isUpload = "false";
                    break;
                case R.id.cb_not_upload:
                    isUpload = "true";
                    break;
            }
        }

        // A fresh observer is registered on the LiveData returned for this request and is tied to
        // the activity lifecycle.
        viewModel.loadTaskResponse(dateString, isUpload).observe(this, response -> onTaskListLoaded(response));
    }

    private void onTaskListLoaded(TaskResponse response)
    {
        if (binding.refreshTaskList.isRefreshing())
        {
            binding.refreshTaskList.finishRefresh();
        }

        // Dismissed whether or not the load succeeded, so the spinner does not stay up after a
        // response arrives.
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();

        // Code 1 means success; a successful response without data leaves the adapter showing its
        // previous rows.
        if (response.getCode() == 1)
        {
            if (response.getData() != null)
            {
                taskAdapter.setTasks(response.getData().getRows());
                taskAdapter.notifyDataSetChanged();
            }
        } else
        {
            // Any other code shows the server message as a long toast and keeps the old rows.
            CustomToast.makeNormal(DriverTaskListActivity.this, response.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 确认撤销当前任务
     *
     * @param taskNo
     */
    public void showCancelConfirm(String taskNo)
    {
        // Confirm leads to cancelTask; the cancel button or a tap outside only closes the dialog.
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setCancelable(true);
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.setMessage("确定撤销当前任务吗？\n未上传的数据会被清除");
        confirmDialog.show();

        confirmDialog.getCancelButton().setOnClickListener(view -> confirmDialog.dismiss());
        confirmDialog.getConfirmButton().setOnClickListener(view -> cancelTask(confirmDialog, taskNo, view));
    }

    /**
     * 检查未上传项目，有则提示，无则进行撤销
     * @param taskNo
     */
    public void checkUnuploadAndCancel(String taskNo)
    {
        // When the terminal parameter forceUpload is "1", unuploaded items are checked before a
        // cancel may go ahead; any other value goes straight to the confirm dialog.
        if("1".equals(AppStorage.getTermParam("forceUpload")))
        {
            viewModel.loadUnuploaded(distNum).observe(this, new Observer<BaseResult<List<UnuploadResult>>>()
            {
                @Override
                public void onChanged(BaseResult<List<UnuploadResult>> result)
                {
                    // Code 1 lets the cancel proceed, code 0 lists the unuploaded items and blocks
                    // it, and other codes do nothing.
                    if (result.getCode() == 1)
                    {
                        showCancelConfirm(taskNo);
                    } else if (result.getCode() == 0)
                    {
                        String contentString = "";
                        for (UnuploadResult unuploadResult : result.getData())
                        {
                            // Each item becomes "name:count<br/>", so two items render as two
                            // lines inside the confirm_unupload message.
                            contentString += (unuploadResult.getItemName() + ":" + unuploadResult.getNum() + "<br/>");
                        }

                        Spanned messageSpan = Html.fromHtml(getString(R.string.confirm_unupload, contentString, "<br/>未上传完成前不得撤销任务"));
                        ConfirmDialog confirmDialog = new ConfirmDialog(DriverTaskListActivity.this);
                        confirmDialog.setCancelable(true);
                        confirmDialog.setCanceledOnTouchOutside(true);
                        confirmDialog.setMessage(messageSpan);
                        confirmDialog.setDialogTitle("未上传数据");
                        confirmDialog.show();

                        confirmDialog.getCancelButton().setOnClickListener(view -> confirmDialog.dismiss());
                        // Both buttons only close the dialog; this branch never sends a cancel
                        // request.
                        confirmDialog.getConfirmButton().setOnClickListener(view -> confirmDialog.dismiss());
                    }
                }
            });
        }
        else
        {
            showCancelConfirm(taskNo);
        }
    }

    /**
     * 确认任务下载
     *
     * @param taskNo
     */
    public void showDownloadConfirm(String taskNo)
    {
        // When CharSequenceUtil.isNotBlank(distNum) holds, only a toast asking to cancel the earlier task is shown
        // and no download dialog opens.
        if(CharSequenceUtil.isNotBlank(distNum))
            CustomToast.makeNormal(DriverTaskListActivity.this, "请先撤销之前任务单", Toast.LENGTH_LONG).show();
        else {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setCancelable(true);
            confirmDialog.setCanceledOnTouchOutside(true);
            confirmDialog.setMessage("确定下载任务 " + taskNo + " 吗");
            confirmDialog.show();

            confirmDialog.getCancelButton().setOnClickListener(view -> confirmDialog.dismiss());
            confirmDialog.getConfirmButton().setOnClickListener(view -> downloadTask(confirmDialog, taskNo, view));
        }
    }

    /**
     * 请求下载任务数据
     *
     * @param confirmDialog
     * @param taskNo
     * @param view
     */
    private void downloadTask(ConfirmDialog confirmDialog, String taskNo, View view)
    {
        // Closes the confirm dialog first so only the progress dialog is on screen. The progress
        // dialog is cancelable, so the driver can hide it while the request continues.
        confirmDialog.dismiss();
        downloadDialog = ProgressDialog.showProgressWithMessage(this, "下载中…");
        downloadDialog.setCancelable(true);

        viewModel.downloadTask(taskNo).observe(this, map -> onDownloadResult(taskNo, map));
    }

    private void onDownloadResult(String taskNo, Map<String, Object> resultMap)
    {
        if (downloadDialog != null && downloadDialog.isShowing())
        {
            downloadDialog.dismiss();
        }

        // A missing code counts as 0 and a missing message falls back to a default text, so a map
        // without these keys is reported as a failure.
        int code = resultMap.get("code") == null ? 0 : (int) resultMap.get("code");
        String message = resultMap.get("message") == null ? "下载失败" : (String) resultMap.get("message");
        if (code == 1)
        {
            CustomToast.makeWarning(DriverTaskListActivity.this, "任务下载完成", Toast.LENGTH_LONG).show();
            // Records the downloaded task as the held one, which later calls to
            // showDownloadConfirm and checkUnuploadAndCancel then read.
            distNum = taskNo;
            // 刷新界面
            loadTasks(currentDate, checkedChipIds);
        } else
        {
            CustomToast.makeNormal(DriverTaskListActivity.this, message, Toast.LENGTH_LONG).show();
        }
        // Runs after success and after failure alike, so taskData is reloaded after every download
        // attempt.
        viewModel.refreshTasks();
    }

    /**
     * 请求撤销任务
     *
     * @param confirmDialog
     * @param taskNo
     * @param view
     */
    private void cancelTask(ConfirmDialog confirmDialog, String taskNo, View view)
    {
        confirmDialog.dismiss();
        cancelDialog = ProgressDialog.showProgressWithMessage(this, "正在撤销任务");
        // Not cancelable, unlike the download dialog, so it stays up until onCancelResult
        // dismisses it.
        cancelDialog.setCancelable(false);

        viewModel.cancelTask(taskNo).observe(this, map -> onCancelResult(map));
    }

    private void onCancelResult(Map<String, Object> resultMap)
    {
        if (cancelDialog != null && cancelDialog.isShowing())
        {
            cancelDialog.dismiss();
        }

        // Same defaulting as for downloads: a missing code counts as failure and a missing message
        // falls back to a default text.
        int code = resultMap.get("code") == null ? 0 : (int) resultMap.get("code");
        String message = resultMap.get("message") == null ? "无法撤销任务" : (String) resultMap.get("message");
        if (code == 1)
        {
            CustomToast.makeWarning(DriverTaskListActivity.this, "任务撤销完成", Toast.LENGTH_LONG).show();
            // Clears the held task number that showDownloadConfirm reads.
            this.distNum = "";
            // 刷新界面
            loadTasks(currentDate, checkedChipIds);
        } else
        {
            CustomToast.makeNormal(DriverTaskListActivity.this, message, Toast.LENGTH_LONG).show();
        }
        // Reloads taskData whether or not the cancel succeeded, so the card can hide or keep
        // showing the task.
        viewModel.refreshTasks();
    }
}
