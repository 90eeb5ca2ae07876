/*
 * Drives a driver's delivery-navigation screen: it picks a delivery task number, loads that task's
 * customer list filtered by status chips and delivery frequency, and launches turn-by-turn
 * navigation to a chosen customer. The task number comes from the intent, from the number saved
 * for the user, or from a picker dialog. Every successful pick is saved for the user and reloads
 * the list through the view model. Starting navigation also starts a background loop that queries
 * the repository every five seconds. When the first customer returned differs from the current
 * one, the loop posts to two main-thread handlers: one broadcasts an exit to the running
 * navigation and the other starts navigation to the new customer. The current customer and
 * coordinates sit in static fields that both the loop and the UI read.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.disttasknavigation.ui;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.chip.Chip;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.common.ui.GaodeNaviActivity;
import com.caldanor.iscp.lmsm.databinding.AppActivityElmeVanNaviDrawerBinding;
import com.caldanor.iscp.lmsm.opt.driveropt.disttasknavigation.bean.ListMapResponse;
import com.caldanor.iscp.lmsm.opt.driveropt.navigationoverview.ui.NaviOverViewActivity;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.scwang.smart.refresh.header.ClassicsHeader;

import androidx.lifecycle.ViewModelProvider;

import app.config.AppStorage;
import app.config.RecyclerScrollUtil;
import app.elmevan.navi.ElmeVanRepository;
import app.elmevan.navi.ElmeVanNaviViewModel;
import app.dlv.custlist.ui.CustListAdapter;
import app.common.date.DateUtil;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.MultiChoiceDialog;
import app.ui.dialog.SingleChoiceDialog;
import app.ui.loading.ProgressDialog;
import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.log.AppLogger;
import app.ui.toast.CustomToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import androidx.lifecycle.Observer;
import pub.devrel.easypermissions.EasyPermissions;
import androidx.core.content.ContextCompat;
import cn.hutool.core.collection.CollUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import cn.hutool.core.text.CharSequenceUtil;

/**
 * 配送导航
 */
@Route(path = "/driver/disttasknavi", name = "配送任务导航")
public class ElmeVanNaviActivity extends BaseActivity {

    private static final String TAG = "ElmeVanNaviActivity";

    public AppActivityElmeVanNaviDrawerBinding binding;

    public CustListAdapter custAdapter;

    public ElmeVanNaviViewModel viewModel;

    public PopupWindow popupWindow;

    //筛选已选Chip
    public List<Chip> selectedChips = new ArrayList<>();
    //抽屉Chip
    public List<Chip> drawerChips = new ArrayList<>();
    /**
     * One flag per entry of the LDM_CUST_DIST_FREQ dictionary list, in the same order. It is
     * created once in initFilterViews and afterwards replaced by the array the multi-choice dialog
     * returns, so the dialog reopens with the previous ticks.
     */
    public boolean[] freqChecked;
    /**
     * Adapter position to scroll to after the next list load. It is restored from saved state in
     * onCreate and reset to 0 by onCustListLoaded once used.
     */
    public int nextCustPosition = 0;
    //配送频率
    public StringBuilder freqKeys = new StringBuilder();
    /**
     * freqKeys holds the comma-joined dictKey values of the ticked frequencies and is sent to the
     * query. freqText holds the matching dictValue values joined by full-width commas, or "请选择"
     * when none are ticked.
     */
    public String freqText = "";
    //加载中的dialog
    public ProgressDialog loadingDialog = null;
    //用户
    public String userKeyPrefix;
    //选中的配送单号
    public int selectedDistIndex = 0;
    /**
     * The task number every customer query uses. loadCustList refuses to query until this is set.
     */
    public String selectedDistNum = "";
    //司机配送单列表
    public List<Map> wellaTorList = new ArrayList<>();

    /**
     * These statics are shared between the UI thread and the rotation thread started by
     * startCustRotation. The loop rewrites them when the route moves on, and goNewNavi reads the
     * coordinates back.
     */
    public static volatile String currentCustId = "";
    public static volatile double currentLon = 0;
    public static volatile double currentLat = 0;

    /**
     * Called synchronously from the executor thread in startCustRotation, never from the UI thread
     * in the shown code.
     */
    public ElmeVanRepository navRepository = new ElmeVanRepository();

    /**
     * Built in onNaviClick. startCustRotation needs it to be non-null, so navigation must first
     * start from a navi button tap before goNewNavi can chain further rotations.
     */
    public volatile AppExecutors executor;
    /**
     * Loop flag for the rotation thread. It is set by startGaodeNavi and cleared by exitNavi and
     * onDestroy. The loop reads it only after each five-second sleep and query.
     */
    public volatile boolean naviRunning = false;

    /**
     * When false, initView skips opening the task picker because a task number came in through the
     * intent.
     */
    public boolean autoLoadDist = true;

    /**
     * Created on the main thread together with the activity, so messages sent from the rotation
     * thread run exitNavi on the UI thread. what==1 ends the current navigation; any other value
     * only shows a failure toast.
     */
    @SuppressLint("HandlerLeak")
    public Handler exitHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            try {
                if (msg.what==1){
                    ElmeVanNaviActivity.triggerExitNavi(ElmeVanNaviActivity.this);
                }else{
                    CustomToast.makeNormal(ElmeVanNaviActivity.this.getApplication(), "退出导航失败！", Toast.LENGTH_SHORT).show();
                }
            }catch(Exception e){
                AppLogger.logException(TAG,"exitNaviHandler --- Exception:", e);
            }
        }
    };
    /**
     * Works like exitHandler but starts the next navigation through goNewNavi. The rotation loop
     * posts here after exitHandler, so the exit is handled before the new navigation begins.
     */
    @SuppressLint("HandlerLeak")
    public Handler newNaviHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            try {
                if (msg.what==1){
                    ElmeVanNaviActivity.triggerNewNavi(ElmeVanNaviActivity.this);
                }else{
                    CustomToast.makeNormal(ElmeVanNaviActivity.this.getApplication(), "自动跳转导航失败！", Toast.LENGTH_SHORT).show();
                }
            }catch(Exception e){
                AppLogger.logException(TAG," -navi- newNaviHandler --- Exception:", e);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated and set before initView, which wires every view through it.
        super.onCreate(savedInstanceState);
        binding=AppActivityElmeVanNaviDrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        String distNum="";
        distNum=intent.getStringExtra("dist_num")==null?"":intent.getStringExtra("dist_num").toString();
        String lastSelDistNum="";
        userKeyPrefix= AppStorage.getUserId();
        String spKey= userKeyPrefix + "taskNaviLastSelDistNumKey";
        if(AppStorage.loadData(spKey)!=null){
            lastSelDistNum=AppStorage.loadData(spKey);
        }

        //决定是否自动开始查询配送单
        if(!CharSequenceUtil.isEmpty(distNum)){
            // Depending on the check of the intent's dist_num, either that number is used directly
            // and autoLoadDist is cleared so no picker pops up, or the number last saved for this
            // user (key userId + "taskNaviLastSelDistNumKey") is used and the picker opens.
            autoLoadDist = false;
            selectedDistNum = distNum;
        }else{
            selectedDistNum = lastSelDistNum;
        }

        // 获取上次导航执行的零售户索引
        if (savedInstanceState != null){
            // After recreation, a non-zero saved currentPosition (the visible row) wins over the
            // saved nextCustPosition. For example, with nextCustPosition 2 and currentPosition 7,
            // the list scrolls to 7 after the next load.
            this.nextCustPosition = savedInstanceState.getInt("nextCustPosition");
            int currentPostion = savedInstanceState.getInt("currentPosition", 0);
            AppLogger.logInfo(TAG, "nextCustPosition=" + nextCustPosition +",currentPosition=" + currentPostion );
            if (currentPostion != 0){
                this.nextCustPosition = currentPostion;
            }
        }
        // initView reads selectedDistNum and autoLoadDist, so it has to run after they are decided
        // above.
        initView();
    }

    /**
     * Clearing naviRunning lets a running rotation loop end after its current sleep and query,
     * instead of posting to handlers of a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止线程导航
        naviRunning = false;
    }

    /**
     * Reloads the customer list on every resume, including the first start and returns from
     * navigation. If no task number is chosen yet, loadCustList only shows a toast.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadCustList(selectedChips);
    }

    public void initView() {
        // The view model has to exist before loadDistTasks or loadCustList run, since both observe
        // its results against this activity.
        viewModel = new ViewModelProvider(this).get(ElmeVanNaviViewModel.class);
        String showTitType = AppStorage.getTermParam("showCustTitleType");
        //客户列表适配器
        custAdapter = new CustListAdapter(showTitType);
        binding.rcyCustList.setAdapter(custAdapter);
        binding.rcyCustList.setLayoutManager(new LinearLayoutManager(this));
        // Shows the preselected number before any picker is opened, so a number passed in the
        // intent is visible straight away.
        binding.tvElmeVanSelect.setText(selectedDistNum);

        if (autoLoadDist) {
            loadDistTasks();
        }
        // initView can run again on a live activity, so any existing popup is dismissed before
        // initPopupWindow replaces the field.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        initPopupWindow();
        //配送任务选择按钮
        binding.tvElmeVanSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the task field reloads the driver's task list from the server and
                // reopens the picker, rather than reusing wellaTorList.
                refreshDistTasksFor(ElmeVanNaviActivity.this);
            }
        });
        //下拉刷新
        binding.swlCustList.setRefreshHeader(new ClassicsHeader(this));
        binding.swlCustList.setOnRefreshListener(refreshLayout -> onDistRefresh(refreshLayout));
        //返回
        binding.ivBack.setOnClickListener(v -> onBackClick(v));
        binding.btnRefresh.setOnClickListener(v -> onRefreshClick(v));
        binding.tvTitle.setOnClickListener(v -> onTitleClick(v));
        initFilterViews();
        //菜单按钮
        binding.ivScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //菜单不为空
                if (popupWindow != null) {
                    //按钮点击动画
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(ObjectAnimator.ofFloat(binding.ivScreen, "rotation", 0f, 90f));
                    animatorSet.setDuration(200);
                    animatorSet.start();
                    //从右上角显示
                    popupWindow.showAsDropDown(binding.ivScreen, -5, 20, Gravity.END);
                    //背景变暗
                    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                    // Lowers the window alpha while the menu is open. The popup's dismiss listener
                    // sets alpha back to 1.
                    layoutParams.alpha = 0.6f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(layoutParams);
                }
            }
        });
        //导航按钮回调
        custAdapter.setLocationListener((custId, lon, lat) -> onNaviClick(custId, lon, lat));
        //电话按钮回调
        custAdapter.setPhoneListener((phone1, phone2) -> callRecipientPhones(phone1, phone2));
        //上下文菜单
        registerForContextMenu(binding.rcyCustList);
    }

    //重置筛选Chip
    private void resetFilterChips(View v) {
        //取消抽屉相关筛选项
        setChipsChecked(false, drawerChips);
        //设置默认选中项
        setChipsChecked(true, selectedChips);
        //点击图标打开滑动菜单
        binding.drawerScreen.openDrawer(Gravity.END);
    }
    //抽屉关闭
    private void closeDrawer(View v) {
        // Only closes the drawer. Chip ticks changed without pressing confirm stay unapplied,
        // because selectedChips is only rebuilt in applyFilter.
        binding.drawerScreen.closeDrawer(Gravity.END);
    }

    //抽屉Chip筛选
    private void applyFilter(View v) {
        // selectedChips is rebuilt from the chips ticked in the drawer, then the list reloads with
        // them. If nothing is ticked, the status string sent is empty.
        selectedChips.clear();
        //选中抽屉内的Chip项
        for (Chip chip : drawerChips) {
            if (chip.isChecked()) {
                selectedChips.add(chip);
            }
        }
        //关闭
        binding.drawerScreen.closeDrawer(Gravity.END);
        //刷新列表
        loadCustList(selectedChips);
    }

    //客户列表刷新回调
    private void onDistRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reuses the list from the last picker load and does not query tasks
        // again. The list only reloads if the remembered number is still in wellaTorList.
        if (CharSequenceUtil.isNotEmpty(selectedDistNum)) { //上一次选中的配送单号，要查看在不在列表中
            //上次选中的配送单号，如果未在本次下拉列表，则要重新选择
            Boolean inList = false;
            // Matches by dist_num, and a null dist_num counts as "". For example, with
            // selectedDistNum "A1", entries A0 and A1 give inList true.
            for (Map m : wellaTorList) {
                String distNum = m.get("dist_num") == null ? "" : m.get("dist_num").toString();
                if (!"".equals(selectedDistNum) && distNum.equals(selectedDistNum)) {
                    inList = true;
                }
            }
            // In the match case onCustListLoaded ends the refresh indicator when data arrives. In
            // the mismatch case the number is only cleared from the field; selectedDistNum keeps
            // its old value.
            if (inList) {
                //如果上次选中的配送单，在本次下拉列表中则正常查询
                binding.tvElmeVanSelect.setText(selectedDistNum);
                //加载列表
                loadCustList(selectedChips);
            } else {
                //如果上次选中的配送单号，未在本次下拉列表中，则等待用户重新下拉选择
                binding.tvElmeVanSelect.setText("");
                refreshLayout.finishRefresh();
                // The user must open the picker again through the task field, since nothing here
                // reloads wellaTorList.
                CustomToast.makeNormal(this, "上次选择的任务单号已无效，请重新选择", Toast.LENGTH_SHORT).show();
                AppLogger.logError(TAG, "initControl -- " + "上次选中的配送单号，未在下拉选列表中，不查询");
                AppLogger.logError(TAG, "initControl -- " + "wellaTorList:" + wellaTorList + ",selDistNum:" + selectedDistNum);
            }
        } else {
            // No task number is chosen, so the refresh indicator is stopped straight away and no
            // query runs.
            refreshLayout.finishRefresh();
            CustomToast.makeLight(this, "请选择任务单", Toast.LENGTH_SHORT).show();
        }
    }

    //返回点击回调
    private void onBackClick(View v) {
        finish();
    }

    //刷新点击回调
    private void onRefreshClick(View v) {
        loadCustList(selectedChips);
    }

    //标题点击回调
    private void onTitleClick(View v) {
        //滚动到列表顶端
        RecyclerScrollUtil.scrollToPositionSmooth(binding.rcyCustList, 0);
    }

    //导航点击回调
    private void onNaviClick(String custId, double lon, double lat) {
        // Coordinates below 10 in either axis are treated as not collected. For example, a
        // customer with lon 0 and lat 0 gets the toast, and navigation does not start.
        AppLogger.logError(TAG, " -navi- " + "点击导航按钮 参数custId:" + custId + ",lon:" + lon + ",lat:" + lat);
        //如果发现经纬度小于10，提示用户无经纬度
        if(lon < 10 || lat < 10) {
            CustomToast.makeNormal(this, "当前客户未采集店面经纬度！", Toast.LENGTH_SHORT).show();
        } else {
            // A fresh executor is built on every navi tap, and startCustRotation then queues its
            // loop onto it. The previous one is shut down; its loop ends at its next check.
            if (executor != null) {
                executor.shutdown();
            }
            executor = AppExecutors.Builder.newBuilder().build();
            // Must be set before startGaodeNavi, because the rotation loop stops at once unless
            // the current customer id passes its first check.
            currentCustId = custId;
            AppLogger.logError(TAG, " -navi- " + "从DistTaskNaviActivity进入高德sdk实现的activity");
            startGaodeNavi(lon, lat);
        }
    }

    //电话点击回调
    private void callPhone(String phone, ConfirmDialog confirmDialog, View v) {
        // ACTION_CALL dials directly and needs CALL_PHONE. If the permission check does not return
        // PERMISSION_GRANTED, no call is placed and the confirm dialog stays open, so the user
        // taps confirm again after granting.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        //判断拨打电话权限
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Passes the rationale text, request code 7 and CALL_PHONE. No
            // onRequestPermissionsResult handling appears in this activity.
            EasyPermissions.requestPermissions(this,"需要申请拨打电话权限", 7, Manifest.permission.CALL_PHONE);
        } else {
            startActivity(intent);
            confirmDialog.dismiss();
        }
    }

    //收货电话选择回调
    private void callRecipientPhones(String phone1, String phone2) {
        // Collects up to two receiving phone numbers, in order phone1 then phone2. Two numbers
        // open a chooser, and one number opens a confirm dialog before dialling.
        List<String> phones = new ArrayList();
        //根据是否有电话显示拨打电话串
        if(CharSequenceUtil.isNotEmpty(phone1)) {
            phones.add(phone1);
        }
        if(CharSequenceUtil.isNotEmpty(phone2)) {
            phones.add(phone2);
        }
        //没有电话，提示
        if(CollUtil.isEmpty(phones)) {
            CustomToast.makeNormal(this, "当前零售户未登记收货电话", Toast.LENGTH_SHORT).show();
        } else if(phones.size() > 1) {
            //拨打多个电话弹出选择框
            SingleChoiceDialog singleDialog = new SingleChoiceDialog(this);
            // The chooser starts with the first number preselected. which indexes phones in the
            // order built above.
            singleDialog.setItems(phones, 0, null);
            singleDialog.setCanceledOnTouchOutside(true);
            //电话选择回调
            singleDialog.setConfirmTextAndListener("拨打", new SingleChoiceDialog.OnSingleChooseListener() {
                @Override
                public void onChoose(int which) {
                    // The dialog is dismissed before the permission check, so a denied permission
                    // means picking the number again.
                    String callPhone = phones.get(which);
                    singleDialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callPhone));
                    //调用系统电话app
                    if(ContextCompat.checkSelfPermission(ElmeVanNaviActivity.this,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        EasyPermissions.requestPermissions(ElmeVanNaviActivity.this,
                                "需要申请拨打电话权限", 7, Manifest.permission.CALL_PHONE);
                    } else {
                        startActivity(intent);
                    }
                }
            });
            //取消按钮回调
            singleDialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
                @Override
                public void onChoose(int which) {
                    singleDialog.dismiss();
                }
            });
            //显示选择框
            singleDialog.show();
            //拨打一个电话的处理
        } else if(phones.size() == 1) {
            // The confirm dialog is shown before its message, title and button listeners are set,
            // because the cancel and confirm views are obtained from the shown dialog.
            String callPhone = (String)phones.get(0);
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setCancelable(true);
            confirmDialog.setCanceledOnTouchOutside(true);
            confirmDialog.show();
            confirmDialog.setMessage("将拨打电话：" + callPhone);
            confirmDialog.setDialogTitle("提示");
            confirmDialog.getCancelButton().setOnClickListener(v -> confirmDialog.dismiss());
            // Dismissal on confirm is done inside callPhone, and only when the call actually
            // starts.
            confirmDialog.getConfirmButton().setOnClickListener(v -> callPhone(callPhone, confirmDialog, v));
        }
    }

    /**
     *
     * 配送任务Chip筛选抽屉
     */
    public final void initFilterViews() {
        // The same six chip views go into both lists, so selectedChips always starts as the full
        // set and every status is queried until the user filters.
        drawerChips.add(binding.chipUnreceive);
        drawerChips.add(binding.chipReceived);
        drawerChips.add(binding.chipAgent);
        drawerChips.add(binding.chipReplace);
        drawerChips.add(binding.chipTemporary);
        drawerChips.add(binding.chipReturn);

        // The order added here is the order loadCustList walks, which gives status codes in the
        // order 00 to 05.
        selectedChips.add(binding.chipUnreceive);
        selectedChips.add(binding.chipReceived);
        selectedChips.add(binding.chipAgent);
        selectedChips.add(binding.chipReplace);
        selectedChips.add(binding.chipTemporary);
        selectedChips.add(binding.chipReturn);

        //筛选图标点击事件
        binding.ivScreen.setOnClickListener(v -> resetFilterChips(v));
        // 抽屉关闭点击事件
        binding.ivDrawerClose.setOnClickListener(v -> closeDrawer(v));

        //当前抽屉内所有Chip
        setChipsChecked(false, drawerChips);
        //给列表页使用的Chip设置默认选中项
        setChipsChecked(true, selectedChips);

        //筛选按钮
        binding.btnConfirm.setOnClickListener(v -> applyFilter(v));

        //频率新增选择器
        List<Map<String, String>> dictList = AppStorage.getDictList("LDM_CUST_DIST_FREQ");
        // freqValues and dictList share indexes, which lets the dialog's boolean array be mapped
        // back to dictKey values by position.
        List<CharSequence> freqValues = new ArrayList<>();

        for(Map m: dictList){
            freqValues.add((String) m.get("dictValue"));
        }
        //初始化选择器列表
        if(freqChecked == null) {
            // Guarded so that rebuilding the views on the same activity keeps the earlier ticks.
            freqChecked = new boolean[dictList.size()];
        }
        binding.tvDistFreqSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MultiChoiceDialog multiDialog = new MultiChoiceDialog(ElmeVanNaviActivity.this);
                // The dialog gets freqChecked itself, and the confirm callback replaces it with
                // the returned array.
                multiDialog.setItems(freqValues, freqChecked);
                //选择频率
                multiDialog.setConfirmListener(new MultiChoiceDialog.OnMultiChooseListener() {
                    @Override
                    public void onChoose(boolean[] isSelected) {
                        // Frequency changes only update the text and freqKeys. The customer list
                        // is requeried the next time loadCustList runs (refresh, filter confirm or
                        // resume).
                        freqChecked = isSelected;
                        freqKeys = new StringBuilder();
                        freqText = "";
                        // Example: keys k1,k2,k3 with ticks true,false,true build freqKeys
                        // "k1,k3," and freqText "v1，v3，"; both trailing separators are trimmed
                        // below.
                        for(int i = 0; i < isSelected.length; i++) {
                            if(isSelected[i]) {
                                //打钩项的频率key
                                String key = dictList.get(i).get("dictKey");
                                freqKeys.append(key).append(",");
                                //打钩项的频率value
                                freqText += dictList.get(i).get("dictValue") + "，";
                            }
                        }
                        // freqKeys uses an ASCII comma because it is sent to the server, and
                        // freqText uses a full-width comma because it is shown to the user.
                        if (freqKeys.length() > 0) {
                            freqKeys=freqKeys.deleteCharAt(freqKeys.length() - 1); // 去掉最后的，号
                        }
                        // With nothing ticked, freqKeys stays empty so no frequency filter is
                        // sent, and the field falls back to "请选择".
                        if (freqText.length() > 0) {
                            freqText = freqText.substring(0, freqText.length() - 1); // 去掉最后的，号
                        } else {
                            freqText = "请选择";
                        }
                        // Each chosen frequency is shown on its own line, so "v1，v3" displays as
                        // two lines.
                        binding.tvDistFreqSelect.setText(freqText.replaceAll("，", "\n"));
                        multiDialog.dismiss();
                    }
                });
                multiDialog.setCancelListener(new MultiChoiceDialog.OnMultiChooseListener() {
                    @Override
                    public void onChoose(boolean[] checked) {
                        multiDialog.dismiss();
                    }
                });
                //显示配送频率选择器
                multiDialog.show();
            }
        });
    }


    /**
     * @param isDefaultChecked
     * @param chips
     * 设置Chip点选状态
     */
    public void setChipsChecked(boolean isDefaultChecked, List<Chip> chips) {
        // Sets every chip in the list to the same checked state.
        for(Chip chip:chips) {
            chip.setChecked(isDefaultChecked);
        }
    }

    //保存数据
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the visible row so onCreate can return the list to it. The task number is saved
        // under "distNum", while onCreate reads the intent's dist_num and the stored last
        // selection.
        super.onSaveInstanceState(outState);
        //保存选中的配送单号
        outState.putString("distNum", selectedDistNum);
        // 保存下一条服务零售户
        outState.putInt("nextCustPosition", this.nextCustPosition);
        // 当前显示零售户
        outState.putInt("currentPosition",  RecyclerScrollUtil.getFirstVisiblePosition(binding.rcyCustList));
    }

    /**
     * 拼接配送状态Text
     *
     * @param elmeVanStatuses
     */
    public final void buildStatusText(String elmeVanStatuses) {
        // Maps each status code found in the string to its label and adds freqText unless it is
        // empty or still the placeholder. For example, "00,02" with freqText "v1" builds
        // "未送达，已代收，v1".
        StringBuilder statusSb = new StringBuilder();
        // contains() matches substrings, so codes are only recognised reliably in the comma-joined
        // two-digit form built by loadCustList.
        if (!CharSequenceUtil.isEmpty(elmeVanStatuses)) {
            if (elmeVanStatuses.contains("00")) {
                statusSb.append("未送达").append("，");
            }
            if (elmeVanStatuses.contains("01")) {
                statusSb.append("已送达").append("，");
            }
            if (elmeVanStatuses.contains("02")) {
                statusSb.append("已代收").append("，");
            }
            if (elmeVanStatuses.contains("03")) {
                statusSb.append("调换").append("，");
            }
            if (elmeVanStatuses.contains("04")) {
                statusSb.append("暂存").append("，");
            }
            if (elmeVanStatuses.contains("05")) {
                statusSb.append("退货").append("，");
            }
            //配送频率
            if (!CharSequenceUtil.isEmpty(freqText) && !freqText.contains("请选择")) {
                statusSb.append(freqText).append("，");
            }
            // Drops the trailing full-width comma that each appended part brings.
            if (statusSb.length() > 0) {
                statusSb.deleteCharAt(statusSb.length() - 1);
            }
        } else {
            // With no status codes, only the chosen frequencies are used, and no separator needs
            // trimming.
            if (!CharSequenceUtil.isEmpty(freqText) && !freqText.contains("请选择")) {
                statusSb.append(freqText);
            }
        }
    }

    /**
     * 获取客户列表
     */
    public void loadCustList(List<Chip> chips) {
        // Without a task number nothing is queried and no loading dialog appears, so a later list
        // callback is not needed to close one.
        if (CharSequenceUtil.isEmpty(selectedDistNum)) {
            AppLogger.logError(TAG, "getCustList -- "+"选中的配送单号无效");
            AppLogger.logError(TAG, "getCustList -- "+"wellaTorList:"+wellaTorList);
            CustomToast.makeNormal(this, "任务单号参数为空，无法查询", Toast.LENGTH_SHORT).show();
            return;
        }

        // Closed in onCustListLoaded. Every path that passes this point ends in that callback.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = ProgressDialog.showProgressWithMessage(ElmeVanNaviActivity.this,"正在获取配送任务...");

        // Maps chips to status codes by identity against the binding's views. For example,
        // unreceived and agent ticked give "00,02,", trimmed to "00,02" below.
        StringBuilder statusSb = new StringBuilder();
        for (Chip chip : chips) {
            if (chip == binding.chipUnreceive) {
                statusSb.append("00").append(",");
            } else if (chip == binding.chipReceived) {
                statusSb.append("01").append(",");
            } else if (chip == binding.chipAgent) {
                statusSb.append("02").append(",");
            } else if (chip == binding.chipReplace) {
                statusSb.append("03").append(",");
            } else if (chip == binding.chipTemporary) {
                statusSb.append("04").append(",");
            } else if (chip == binding.chipReturn) {
                statusSb.append("05").append(",");
            }
        }
        // Removes the trailing comma so the server gets "00,02" rather than "00,02,".
        if (!CharSequenceUtil.isEmpty(statusSb)) {
            statusSb = statusSb.deleteCharAt(statusSb.length() - 1);
        }

        //构建配送状态
        buildStatusText(statusSb.toString());

        // Sends the task number, status codes and frequency keys together. The result arrives on
        // the main thread through onCustListLoaded, tied to this activity's lifecycle.
        viewModel.loadDistCustList(selectedDistNum, statusSb.toString(), freqKeys.toString())
                .observe(ElmeVanNaviActivity.this, custList -> onCustListLoaded(custList));
    }

    //客户列表加载回调
    private void onCustListLoaded(List custItems) {
        // Handles pull-to-refresh, tap refresh and filter reloads alike, and ends the
        // pull-to-refresh indicator if it is still running.
        if (binding.swlCustList.isRefreshing()) {
            binding.swlCustList.finishRefresh();
        }
        AppLogger.logError(TAG, "getCustList -- " + "custItems:" + custItems);
        //提示客户列表为空
        if (CollUtil.isEmpty(custItems)) {
            CustomToast.makeLight(ElmeVanNaviActivity.this,
                    "客户列表为空，请点击右上角修改筛选条件", Toast.LENGTH_SHORT).show();
        }
        // Replaces all adapter data and redraws everything. An empty result still clears the old
        // rows after the toast.
        custAdapter.setItems(custItems);
        custAdapter.notifyDataSetChanged();
        //指定滚动到新的当前商户位置
        if (nextCustPosition != 0){
            // The stored position is used once and then cleared, so later reloads leave the scroll
            // position alone.
            RecyclerScrollUtil.scrollToPositionSmooth(binding.rcyCustList, nextCustPosition);
            nextCustPosition = 0;
        }
        //关闭加载框
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    //加载配送单
    public final void loadDistTasks() {

        // The dialog is closed on the first line of the callback, before the response is checked,
        // so it also closes on failure.
        loadingDialog=ProgressDialog.showProgressWithMessage(ElmeVanNaviActivity.this,"正在获取配送任务...");

        //调用配送单查询接口
        viewModel.loadWellaTorList().observe(ElmeVanNaviActivity.this, new Observer<ListMapResponse>() {
            @Override
            public void onChanged(ListMapResponse response) {
                // Runs whenever the view model result arrives. A null response or any code other
                // than 1 shows the same "no task" warning.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                //判断返回的code和data
                if (response!=null && response.getCode() == 1) {

                    // Replaced on every successful load. onDistRefresh reads this latest list,
                    // and the picker's onChoose reads the displayed entries taken from it.
                    wellaTorList = response.getData();

                    if (CollUtil.isNotEmpty(wellaTorList)) {

                        List<CharSequence> showValues = new ArrayList();
                        List<Map> shownTasks = new ArrayList<>();
                        for (Map m : wellaTorList) {
                            // Missing fields become "" so the string formatting never gets null.
                            // Entries without a dist_num are left out of the displayed list.
                            String distNum = m.get("dist_num") == null ? "" : m.get("dist_num").toString();
                            String distDate = m.get("dist_date") == null ? "" : m.get("dist_date").toString();
                            String rutName = m.get("rut_name") == null ? "" : m.get("rut_name").toString();
                            String showValue = "";
                            if (!"".equals(distNum)) {
                                // dist_date is reformatted from yyyyMMdd to yyyy-MM-dd, and the
                                // string resource can carry markup, which is why it goes through
                                // Html.fromHtml.
                                showValue = getString(R.string.app_dist_num_for_choice,distNum,
                                        DateUtil.convertDateFormat(distDate,"yyyyMMdd","yyyy-MM-dd"),rutName);
                                showValues.add(Html.fromHtml(showValue));
                                shownTasks.add(m);
                            }

                        }

                        SingleChoiceDialog dialog = new SingleChoiceDialog(ElmeVanNaviActivity.this);
                        // selectedDistIndex keeps the last picked row, so the picker reopens with
                        // it highlighted.
                        dialog.setItems(showValues, selectedDistIndex, new SingleChoiceDialog.OnSingleChooseListener() {
                            @Override
                            public void onChoose(int which) {
                                // Picking a row sets the index, the number and the field text,
                                // reloads the customers, and saves the number under the user's key
                                // so the next start preselects it.
                                selectedDistIndex = which;
                                Map m = shownTasks.get(which);
                                String selDistNum = m.get("dist_num") == null ? "" : m.get("dist_num").toString();
                                Log.i(TAG,"onItemSelected: "+selDistNum);
                                selectedDistNum=selDistNum;
                                binding.tvElmeVanSelect.setText(selDistNum);
                                dialog.dismiss();
                                loadCustList(selectedChips);
                                AppStorage.saveData(userKeyPrefix + "taskNaviLastSelDistNumKey",selDistNum);
                            }
                        });

                        dialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
                            @Override
                            public void onChoose(int which) {
                                dialog.dismiss();
                            }
                        });
                        //显示配送单选择器
                        dialog.show();
                    } else {
                        CustomToast.makeWarning(ElmeVanNaviActivity.this, "无配送任务单...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    CustomToast.makeWarning(ElmeVanNaviActivity.this, "无配送任务单...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public final void initPopupWindow() {
        // The popup content is inflated without a parent. Any touch on its root dismisses the
        // popup and returns false, so child click handling still runs.
        View view = LayoutInflater.from(this).inflate(R.layout.app_popup_window_screen,null);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow !=null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });

        TextView tvNaviOverview = (TextView) view.findViewById(R.id.tv_navi_overview);
        tvNaviOverview.setVisibility(View.VISIBLE);
        LinearLayout linearOverview = (LinearLayout) view.findViewById(R.id.linear_review);

        String showNaviOverView = AppStorage.getTermParam("showNaviOverView");
        // The overview entry is only shown when the terminal parameter showNaviOverView equals
        // "1". Any other value, including null, hides it.
        if ("1".equals(showNaviOverView)) {
            linearOverview.setVisibility(View.VISIBLE);
        } else {
            linearOverview.setVisibility(View.GONE);
        }

        // The width is 320 pixels (PopupWindow takes raw pixels) and the height wraps content.
        // Passing true makes the popup focusable.
        popupWindow = new PopupWindow(view,320,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setAnimationStyle(R.style.app_PopupWindow_AnimationFade);

        // A non-null background is needed for outside touches to dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //popup拦截点击事件
        popupWindow.setFocusable(true); //设置popup获取焦点
        popupWindow.setOutsideTouchable(true);//点击其他地方消失

        popupWindow.update();

        //菜单关闭动画
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() { //popup消失
                // Reverses the 90 degree rotation from the menu tap and restores full window
                // alpha, whatever way the popup was dismissed.
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(ObjectAnimator.ofFloat(binding.ivScreen, "rotation", 90f, 0f));
                animatorSet.setDuration(200);
                animatorSet.start();

                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1f;

                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(layoutParams);
            }
        });

        tvNaviOverview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the filter drawer with the same reset as resetFilterChips: untick
                // everything, then tick the chips already applied, so the drawer shows the current
                // filter.
                popupWindow.dismiss();
                setChipsChecked(false, drawerChips);
                setChipsChecked(true, selectedChips);
                binding.drawerScreen.openDrawer(Gravity.END);
            }
        });

        linearOverview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(ElmeVanNaviActivity.this, NaviOverViewActivity.class);
                // The overview screen receives dataOnline true and the current task number, which
                // may be empty if none is chosen.
                intent.putExtra("dataOnline",true);
                intent.putExtra("distNum",selectedDistNum);

                startActivity(intent);
            }
        });
    }

    //跳转导航
    public void startGaodeNavi(double lon, double lat) {
        // Any caller must have set executor and currentCustId first, because the rotation started
        // here uses both.
        AppLogger.logWarn(TAG, " -navi- " + "进入新导航 - goGaodeNaviActivity -- start -- lon:" + lon + ",lat:" + lat);
        // Set before startCustRotation, so the loop's first check of naviRunning after its sleep
        // sees true.
        naviRunning = true;   // 启动当前导航
        startCustRotation(selectedDistNum);     // 开始零售户轮询
        Intent intent = new Intent(this, GaodeNaviActivity.class);
        // Coordinates go to the navigation screen as strings produced by String.valueOf.
        intent.putExtra("lon", String.valueOf(lon));
        intent.putExtra("lat", String.valueOf(lat));
        startActivity(intent);
    }

    //打开配送单选择
    public static void refreshDistTasksFor(ElmeVanNaviActivity activity) {
        // Static wrapper so the anonymous click listener can reach the instance method through an
        // explicit activity reference.
        activity.loadDistTasks();
    }

    public static String getCurrentCustId(){
        return currentCustId;
    }
    /**
     * Returns the value just stored, so a caller can set and read it in one expression.
     */
    public static String setCurrentCustId(String custId){
        ElmeVanNaviActivity.currentCustId = custId;
        return ElmeVanNaviActivity.currentCustId;
    }
    public static double getCurrentLon(){
        return currentLon;
    }
    public static double setCurrentLon(double lon){
        ElmeVanNaviActivity.currentLon = lon;
        return ElmeVanNaviActivity.currentLon;
    }
    public static double getCurrentLat(){
        return currentLat;
    }
    public static double setCurrentLat(double lat){
        ElmeVanNaviActivity.currentLat = lat;
        return ElmeVanNaviActivity.currentLat;
    }

    /**
     * Runs on the executor and polls the repository for the customer that should be navigated to
     * next. It returns after any switch, empty result or blank id, and a switch starts a fresh
     * loop through startGaodeNavi.
     */
    public void startCustRotation(String distNum){

        // 开始零售户状态查询
        final AppExecutors loopExecutor = executor;
        loopExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The check runs on the shared static id once, before the loop. If it fails, the
                // thread ends without polling.
                if (!CharSequenceUtil.isNotEmpty(getCurrentCustId())) { //零售户已经被修改无效
                    return;
                }

                // naviRunning is checked here and after each query, so exiting can lag by up to
                // one sleep plus one query.
                while (naviRunning) {
                    AppLogger.logError(TAG, " -navi- " + "timeRotateCustNavi 轮询导航第 " + 0 + " 次");
                    // 查询间隔为5秒
                    try {
                        // An interrupt only logs and the loop goes on to query, so ending the loop
                        // relies on naviRunning.
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException e) {
                        AppLogger.logException(TAG, "  -navi- " + "timeRotateCustNavi -- 线程休眠出现了异常:", e);
                    }
                    //查询零售户搜索单
                    BaseResult<List<Map>> baseResult = navRepository.fetchNaviCustList(distNum,getCurrentCustId());
                    // A later navi tap builds a new executor, which ends this loop.
                    if (!naviRunning || loopExecutor != executor) {
                        return;
                    }

                    // A null result or a code other than 1 skips the comparison and the loop tries
                    // again after the next sleep.
                    if (baseResult != null && baseResult.getCode() == 1) {
                        List<Map> list = baseResult.getData();

                        // Treats null data like an empty list, so the check below clears the
                        // current customer and ends the loop.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // With no customer left, the current id is cleared and the loop ends, but
                        // running navigation is not exited.
                        if (CollUtil.isEmpty(list)) {
                            AppLogger.logInfo(TAG," -navi- " + "查询列表为空 -- " + "timeRotateCustNavi -- list:" + list);
                            // 查询零售户未返回，结束当前导航
                            setCurrentCustId("");
                            return;
                        } else {
                            //取列表第一个零售户
                            Map map = list.get(0);
                            // Only the first row counts. A blank cust_id clears the current
                            // customer and ends polling.
                            String firstCustId = map.get("cust_id") == null ? "" : map.get("cust_id").toString();
                            if ("".equals(firstCustId)) {
                                AppLogger.logInfo(TAG," -navi- " + "查询列表第一个零售户编码为空 -- " + "timeRotateCustNavi -- firstCustId:" + firstCustId);
                                setCurrentCustId("");
                                return;
                            } else {
                                //比较列表的第一个零售户和当前导航零售户编号是否相同
                                if (!firstCustId.equals(getCurrentCustId())) {
                                    // The first row differs from the customer being navigated, so
                                    // the exit message is posted first, then the statics are
                                    // switched, then the start message.
                                    AppLogger.logInfo(TAG," -navi- "+"上一个零售户和查询列表第一个不一样，切换零售户 -- " + "timeRotateCustNavi -- firstCustId:" + firstCustId +",cCustId:"+getCurrentCustId());
                                    //路线切换，结束当前导航
                                    exitHandler.sendEmptyMessage(1);

                                    //获取下一条零售户的经纬度
                                    double lon = map.get("lon") == null ? 0 : new BigDecimal(map.get("lon").toString()).setScale(8, RoundingMode.HALF_UP).doubleValue();
                                    // setScale(8) keeps eight decimals, rounding half up when
                                    // there are more digits. A missing
                                    // coordinate becomes 0, which goNewNavi treats as not
                                    // collected.
                                    double lat = map.get("lat") == null ? 0 : new BigDecimal(map.get("lat").toString()).setScale(8, RoundingMode.HALF_UP).doubleValue();
                                    AppLogger.logInfo(TAG," -navi- "+"下一户坐标"+" -- " + "timeRotateCustNavi -- lon:" + lon +",lat:"+lat);
                                    // 零售户切换
                                    setCurrentCustId(firstCustId);
                                    // The statics must be updated before newNaviHandler is
                                    // messaged, because goNewNavi reads them on the UI thread.
                                    setCurrentLon(lon);
                                    setCurrentLat(lat);
                                    //启动新的导航
                                    newNaviHandler.sendEmptyMessage(1);
                                    // This loop ends after a switch. goNewNavi starts a
                                    // replacement loop through startGaodeNavi once the delay has
                                    // passed.
                                    return;

                                } else {
                                    //零售户未变化，继续轮询
                                }
                            }
                        }

                    }
                }
            }
        });

    }

    //退出导航
    public final void exitNavi() {
        // Stops this activity's rotation loop and broadcasts a finish action. Any receiver
        // registered for that action closes the navigation screen.
        AppLogger.logWarn(TAG, " -navi- " + "退出导航 - exitNavi -- start");
        naviRunning = false;
        // 发送广播退出导航页
        Intent aIntent = new Intent();
        // The action string has to match the one the navigation screen registers for, or the
        // running navigation stays open.
        aIntent.setAction("com.caldanor.iscp.lmsm.NavigationBroadcast.finish");
        getApplication().sendBroadcast(aIntent);

    }

    //退出当前导航
    public static void triggerExitNavi(ElmeVanNaviActivity activity) {
        // Static wrappers so the handlers call through an explicit activity reference.
        activity.exitNavi();
    }
    //启动新导航
    public static void triggerNewNavi(ElmeVanNaviActivity activity) {
        activity.goNewNavi();
    }

    //启动新导航
    public final void goNewNavi() {
        // Runs on the UI thread from newNaviHandler after the exit broadcast. Its coordinates are
        // checked against the same threshold of 10 that onNaviClick uses.
        AppLogger.logWarn(TAG, " -navi- " + "进入新导航 - goNewNavi -- start");
        // A next customer without collected coordinates only gets a toast. naviRunning is already
        // false and no new loop starts, so automatic switching stops there.
        if(currentLon < 10 || currentLat < 10) {
            CustomToast.makeNormal(this.getApplication(), "当前客户未采集店面经纬度！", Toast.LENGTH_SHORT).show();
        } else {
            CustomToast.makeLight(this.getApplication(),"2.5S后，开始下一户的导航",Toast.LENGTH_SHORT).show();
            // 2.5 秒后，再启动新的导航
            Handler handler = new Handler();
            Runnable runnable = new Runnable(){
                @Override
                public void run(){
                    // Runs 2.5 seconds later on the main thread and starts navigation and a new
                    // rotation loop with the coordinates stored by the loop.
                    setResult(RESULT_OK);
                    startGaodeNavi(getCurrentLon(),getCurrentLat());
                }
            };
            // The delay is 2500 ms to match the toast above, which gives the broadcast-driven exit
            // time to close the previous navigation screen.
            handler.postDelayed(runnable,2500);
        }
    }

}
