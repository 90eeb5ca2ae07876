/*
 * Shows the delivery customer list for one distribution number (distNum), lets the driver filter
 * it, and acts on each customer: calling, navigating, opening details or signing for a collection
 * point. Filter state lives in fields (checkedIds, freqKeys, freqNames, noSettlement,
 * cashHousehold). loadCustList turns these fields into query arguments for CustListViewModel.
 * FreqFilterClick and FreqFilterCallback write the frequency fields directly. Every reload goes
 * through loadCustList and ends in showCustList, which keeps per-customer flags, restores the
 * scroll position and recomputes the totals; reloads come from resume, pull-to-refresh, filter
 * confirm, task sync and order reversal. onCreate reads distNum and noPay before calling initView,
 * because initOptionIds seeds the default filter from noPay.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custlist.ui;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dist.viewmodel.DeliveryViewModel;
import app.dist.adapter.CustomerListAdapter;
import app.dist.adapter.AnchoredPopupWindow;
import app.log.AppLogger;
import app.ui.toast.CustomToast;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.SingleChoiceDialog;
import app.ui.loading.ProgressDialog;
import app.config.AppStorage;
import app.config.RecyclerScrollUtil;
import app.location.LocationCache;
import com.google.android.material.chip.Chip;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppActivityCustListDrawerBinding;
import com.caldanor.iscp.lmsm.opt.allalia.custbatchTemporary.ui.CustBatchTemporaryActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui.CollectCustDetailActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.ui.CustDetailActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custlist.bean.CustItem;
import com.caldanor.iscp.lmsm.opt.driveropt.navigationoverview.ui.NaviOverViewActivity;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.blankj.utilcode.util.SizeUtils;
import pub.devrel.easypermissions.EasyPermissions;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

public class CustListActivity extends BaseActivity {

  public DeliveryViewModel viewModel;
  public CustomerListAdapter adapter;
  /**
   * Chip view ids selected in the filter popup. Every reload passes them to loadCustList;
   * initOptionIds seeds them and onFilterConfirm rebuilds them.
   */
  public List<Integer> checkedIds = new ArrayList<>();
  /**
   * Every chip id in the filter layout, used to reset chips and read their states.
   */
  public List<Integer> optionIds = new ArrayList();
  /**
   * List position to scroll to after the next load; 0 means no scroll, and showCustList resets it
   * to 0 once used.
   */
  public int nextCustPosition = 0;
  public String distNum;

  // 筛选条件
  public boolean[] freqChecked;
  /**
   * Comma-separated quoted dictKey values of the chosen frequencies, built by FreqFilterCallback
   * and passed as-is to queryCustList.
   */
  public StringBuilder freqKeys = new StringBuilder();
  /**
   * Display text of the chosen frequencies; FreqFilterCallback sets it to "请选择" when none is
   * chosen, and showFilterConditions skips that value.
   */
  public String freqNames = "";
  /**
   * Recomputed from the selected chips on every loadCustList, so its value is only meaningful
   * after a load.
   */
  public boolean noSettlement = false; // 未结算
  /**
   * Read from the intent; it only decides which chip is preselected in initOptionIds.
   */
  public boolean noPay = false;
  public boolean cashHousehold = false; // 现金户

  // 客户总数、总箱数
  public int custCount = 0, qtySum = 0;
  // 总金额
  public BigDecimal amtSum = new BigDecimal("0.00");

  // 右上角弹出菜单
  public PopupWindow menuPopup;
  // 筛选弹出框
  public AnchoredPopupWindow filterPopup;

  public AppActivityCustListDrawerBinding binding;
  /**
   * Loading dialog of the running task sync, kept in a field so the result observer can close it.
   */
  public ProgressDialog syncDialog;

  /**
   * The call starts and the confirm dialog closes only when CALL_PHONE is already granted;
   * otherwise nothing is dialed and the dialog stays open so the user can confirm again.
   */
  private void callPhone(String tel, final ConfirmDialog dialog, View view) {
    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
      if (EasyPermissions.permissionPermanentlyDenied(this, Manifest.permission.CALL_PHONE)) {
        CustomToast.error(this, "请给予拨打电话权限", Toast.LENGTH_SHORT).show();
      }
      // 申请拨打电话权限
      EasyPermissions.requestPermissions(this, "需要申请拨打电话权限", 7,
          Manifest.permission.CALL_PHONE);
    } else {
      startActivity(intent);
      dialog.dismiss();
    }
  }

  /**
   * 功能描述: 拨打客户电话。
   *
   * @param tel1 电话一
   * @param tel2 电话二
   */
  private void showCallDialog(String tel1, String tel2) {
    // 收集已登记的电话
    final List<String> phones = new ArrayList<>();
    if (CharSequenceUtil.isNotEmpty(tel1)) {
      phones.add(tel1);
    }
    if (CharSequenceUtil.isNotEmpty(tel2)) {
      phones.add(tel2);
    }
    // No number gives a toast. Two numbers open a pick list whose confirm button dials the chosen
    // entry. A single number asks for confirmation first.
    if (CollUtil.isEmpty(phones)) {
      // 该客户没有登记电话
      CustomToast.error(this, "当前零售户未登记收货电话", Toast.LENGTH_SHORT).show();
    } else if (phones.size() > 1) {
      SingleChoiceDialog listDialog = new SingleChoiceDialog(this);
      // The first number is preselected, so confirming without a choice dials tel1.
      listDialog.setItems(new ArrayList<>(phones), 0, null);
      listDialog.setCanceledOnTouchOutside(true);
      listDialog.setConfirmTextAndListener("拨打", new SingleChoiceDialog.OnSingleChooseListener() {
        @Override
        public void onChoose(int which) {
          String phone = phones.get(which);
          listDialog.dismiss();
          Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
          // The list dialog is already dismissed here, so after granting the permission the user
          // must reopen it to dial.
          if (ContextCompat.checkSelfPermission(CustListActivity.this, Manifest.permission.CALL_PHONE)
              != PackageManager.PERMISSION_GRANTED) {
            // 没有权限时申请权限
            EasyPermissions.requestPermissions(CustListActivity.this, "需要申请拨打电话权限", 7,
                Manifest.permission.CALL_PHONE);
          } else {
            startActivity(intent);
          }
        }
      });

      listDialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
        @Override
        public void onChoose(int which) {
          listDialog.dismiss();
        }
      });
      listDialog.show();

    } else if (phones.size() == 1) {
      final String tel = phones.get(0);
      final ConfirmDialog dialog = new ConfirmDialog(CustListActivity.this);
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(true);
      dialog.show();
      dialog.setMessage("将拨打电话：" + tel);
      dialog.setDialogTitle("提示");
      dialog.getCancelButton().setOnClickListener(view -> dialog.dismiss());
      dialog.getConfirmButton().setOnClickListener(view -> callPhone(tel, dialog, view));
    }

  }

  // 下拉刷新
  private void onRefresh(RefreshLayout refreshLayout) {
    loadCustList(checkedIds);
  }

  // 代收点签收结果
  private void onCollectSignResult(final ProgressDialog dialog, String pointId, final BaseResult baseResult) {
    dialog.dismiss();
    // A code of 1 counts as success here, as in every result handler of this class. The point is
    // marked signed in the adapter and the list is redrawn without querying again.
    if (baseResult.getCode() == 1) {
      adapter.removeByPointId(pointId);
      adapter.notifyDataSetChanged();
      CustomToast.success(this, "代收点签收成功", Toast.LENGTH_LONG).show();
    } else {
      CustomToast.error(this, "代收点签收失败", Toast.LENGTH_LONG).show();
    }
  }

  /**
   * 功能描述: 代收点签收。
   */
  private void signCollectPoint(String coNum, String pointId, final ConfirmDialog dialog, View view) {
    final ProgressDialog loadingDialog = ProgressDialog.showProgressWithMessage(this, "加载中…");
    // The observer is bound to this activity's lifecycle, so a result that arrives after
    // destruction is not delivered. The loading dialog stays until a result arrives.
    viewModel.signAndRecordDelivery(distNum, coNum, pointId).observe(this,
        new Observer<BaseResult>() {
          @Override
          public void onChanged(BaseResult baseResult) {
            onCollectSignResult(loadingDialog, pointId, baseResult);
          }
        });
    // The confirm dialog closes at once, before the sign result arrives.
    dialog.dismiss();
  }

  /**
   * 功能描述: 点击某个客户，跳转客户详情页面。
   *
   * @param agentSign 是否代收点直接签收
   * @param custId 客户编码
   * @param coNum 配送单据号
   * @param pointId 代收点编号
   */
  private void onCustClick(String agentSign, String custId, String coNum, String pointId) {
    // When this check on pointId is false the customer is handled as a collection-point customer;
    // otherwise the plain detail page opens.
    if (!StrUtil.isBlankIfStr(pointId)) {
      // agentSign is the whetherTheAgentSignOrNot config value captured in initView. "1" signs
      // directly after confirmation; any other value opens the collection-point detail page with
      // pointId.
      switch (agentSign) {
        case "1":
          // 代收点签收
          final String coNum1 = coNum;
          final String pointIdCopy = pointId;
          final ConfirmDialog dialog = new ConfirmDialog(this);
          dialog.setCancelable(true);
          dialog.setCanceledOnTouchOutside(true);
          dialog.setDialogTitle("提示");
          dialog.setMessage("确定要签收吗?");
          dialog.show();
          dialog.getCancelButton().setOnClickListener(view -> dialog.dismiss());
          dialog.getConfirmButton().setOnClickListener(view ->
              signCollectPoint(coNum1, pointIdCopy, dialog, view));
          break;
        default:
          Intent intent = new Intent(this, CollectCustDetailActivity.class);
          intent.putExtra("distNum", distNum);
          intent.putExtra("custId", custId);
          intent.putExtra("coNum", coNum);
          intent.putExtra("pointId", pointId);
          startActivity(intent);
          break;
      }
    } else {
      // Customers without a collection point get the normal detail page, and pointId is not
      // passed.
      Intent intent = new Intent(this, CustDetailActivity.class);
      intent.putExtra("distNum", distNum);
      intent.putExtra("custId", custId);
      intent.putExtra("coNum", coNum);
      startActivity(intent);
    }
  }

  /**
   * 功能描述: 点击返回键 finish当前界面。
   */
  private void onBackClick(View view) {
    finish();
  }

  private void gotoNavigation(double endLon, double endLat) {
    AppLogger.info("CustListActivity", "gotoNavigation -- endLon = {endLon}" + endLon);
    AppLogger.info("CustListActivity", "gotoNavigation -- endLat = {endLat}" + endLat);
    // A zero on either coordinate counts as "not collected". For example, (116.4, 0) shows the
    // toast and starts no navigation.
    if (endLon == 0 || endLat == 0) {
      CustomToast.error(this, "当前客户未采集店面经纬度！", Toast.LENGTH_SHORT).show();
      return;
    }
    // Latitude goes before longitude, both as strings; the remaining arguments are fixed.
    LocationCache
        .startNavigation(this, "", String.valueOf(endLat), String.valueOf(endLon), "0", "0");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = AppActivityCustListDrawerBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    Intent intent = getIntent();
    distNum = intent.getStringExtra("distNum");
    // Saved state overrides the intent's distNum. A nonzero currentPosition wins over
    // nextCustPosition: saved values 0 and 12 make the first load scroll to 12.
    if (savedInstanceState != null) {
      distNum = savedInstanceState.getString("distNum");
      nextCustPosition = savedInstanceState.getInt("nextCustPosition");

      int currentPosition = savedInstanceState.getInt("currentPosition", 0);
      AppLogger.debug("CustListActivity", "nextCustPosition=" + nextCustPosition + ",currentPosition="
          + currentPosition);
      if (currentPosition != 0) {
        nextCustPosition = currentPosition;
      }
    }

    // noPay is taken from the intent even on restore, and must be set before initView because
    // initOptionIds reads it.
    noPay = intent.getBooleanExtra("noPay", false);
    initView();

  }

  public final void initView() {
    // The view model is scoped to this activity, so it outlives configuration changes while the
    // adapter and popups are rebuilt.
    viewModel = new ViewModelProvider(this).get(DeliveryViewModel.class);
    // Both config values are read once here; later config changes take effect only when initView
    // runs again.
    String showCustTitleType = AppStorage.getTermParam("showCustTitleType");
    String whetherTheAgentSignOrNot = AppStorage.getTermParam("whetherTheAgentSignOrNot");

    adapter = new CustomerListAdapter(showCustTitleType);
    binding.rcyCustList.setAdapter(adapter);
    binding.rcyCustList.setLayoutManager(new LinearLayoutManager(this));

    // Any existing popup is dismissed before it is rebuilt, so no stale window stays attached to
    // the old views.
    if (null != menuPopup) {
      menuPopup.dismiss();
      initMenuPopup();
    } else {
      initMenuPopup();
    }

    if (null != filterPopup) {
      filterPopup.dismiss();
      initFilterPopup();
    } else {
      initFilterPopup();
    }

    binding.swlCustList.setRefreshHeader(new ClassicsHeader(this));
    binding.swlCustList.setOnRefreshListener(this::onRefresh);
    binding.ivBack.setOnClickListener(this::onBackClick);
    binding.tvTitle.setOnClickListener(this::onTitleClick);
    // Fills optionIds and the default checkedIds before onResume triggers the first loadCustList.
    initOptionIds();
    binding.ivScreen.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Opening the menu rotates the icon by 90° and dims the window to alpha 0.6; the menu's
        // dismiss listener reverses both.
        if (null != menuPopup) {
          AnimatorSet animatorSet = new AnimatorSet();
          animatorSet.playTogether(
              ObjectAnimator.ofFloat(binding.ivScreen, "rotation", 0, 90)
          );

          animatorSet.setDuration(200);
          animatorSet.start();

          menuPopup.showAsDropDown(binding.clHeader, -20, 20, Gravity.END);
          WindowManager.LayoutParams params = getWindow().getAttributes();
          params.alpha = 0.6f;
          getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
          getWindow().setAttributes(params);
        }
      }
    });

    binding.tvScreen.setOnClickListener(this::showFilterPopup);
    adapter.setLocationListener(this::gotoNavigation);
    adapter.setPhoneListener(this::showCallDialog);
    // The agent-sign config value is captured once into this lambda.
    adapter.setActionListener((custId, coNum, pointId) ->
        onCustClick(whetherTheAgentSignOrNot, custId, coNum, pointId));

    // A long press on the list opens the copy menu, which works on adapter.getSelectedItem().
    registerForContextMenu(binding.rcyCustList);
  }

  public final void initMenuPopup() {
    View popView = LayoutInflater.from(this).inflate(R.layout.pop_drawer_layout, null);
    // Any touch on the popup's own content closes it. Returning false lets the touch still reach
    // the clicked item.
    popView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (menuPopup != null && menuPopup.isShowing()) {
          menuPopup.dismiss();
        }
        return false;
      }
    });
    TextView taskSynchronization = (TextView) popView.findViewById(R.id.task_synchronization);
    TextView batchTemporary = (TextView) popView.findViewById(R.id.batch_temporary);
    TextView rollBack = (TextView) popView.findViewById(R.id.roll_back);
    LinearLayout naviOverView = (LinearLayout) popView.findViewById(R.id.navi_overview);

    // 是否显示导航总览 0 否 1 是
    if ("1".equals(AppStorage.getTermParam("showNaviOverView"))) {
      naviOverView.setVisibility(View.VISIBLE);
    } else {
      naviOverView.setVisibility(View.GONE);
    }

    // 是否开启反转功能
    String showCustReverse = AppStorage.getTermParam("showCustReverse");
    LinearLayout rollBackLayout = (LinearLayout) popView.findViewById(R.id.roll_back_layout);
    if ("1".equals(showCustReverse)) {
      rollBackLayout.setVisibility(View.VISIBLE);
    } else {
      rollBackLayout.setVisibility(View.GONE);
    }

    // The width is a fixed 320 pixels and the height wraps the content; being focusable lets the
    // back key and outside touches close it.
    menuPopup = new PopupWindow(popView, 320, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    menuPopup.setAnimationStyle(R.style.popup_window_anim);
    ColorDrawable colorDrawable = new ColorDrawable(0);
    menuPopup.setBackgroundDrawable(colorDrawable);
    menuPopup.setFocusable(true);
    menuPopup.setOutsideTouchable(true);
    menuPopup.update();
    menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(binding.ivScreen, "rotation", 90, 0)
        );

        animatorSet.setDuration(200);
        animatorSet.start();

        // Restores full brightness; FLAG_DIM_BEHIND stays set, and only the alpha changes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1.0f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
      }
    });

    /* 任务同步 */
    taskSynchronization.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        menuPopup.dismiss();
        // On success the list reloads with the current filter; on failure the toast includes the
        // result message.
        syncDialog = ProgressDialog.showProgressWithMessage(CustListActivity.this, "同步中…");
        viewModel.syncTask(distNum).observe(
            CustListActivity.this, new Observer<BaseResult>() {
              @Override
              public void onChanged(BaseResult baseResult) {
                syncDialog.dismiss();
                if (baseResult.getCode() == 1) {
                  loadCustList(checkedIds);
                  CustomToast.success(CustListActivity.this, "任务同步成功", Toast.LENGTH_SHORT).show();
                } else {
                  CustomToast.error(CustListActivity.this, "任务同步失败[" + baseResult.getMessage() + "]",
                      Toast.LENGTH_SHORT)
                      .show();
                }
              }
            }
        );

      }
    });

    /* 批量暂存 */
    batchTemporary.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        menuPopup.dismiss();

        Intent intent = new Intent(CustListActivity.this, CustBatchTemporaryActivity.class);
        startActivity(intent);

      }
    });

    /* 批量反转 */
    rollBack.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        menuPopup.dismiss();
        final ConfirmDialog rollBackDialog = new ConfirmDialog(CustListActivity.this);
        rollBackDialog.setCancelable(true);
        rollBackDialog.setCanceledOnTouchOutside(true);
        rollBackDialog.show();
        rollBackDialog.setMessage("反转零售户顺序可能影响正常分拣，请确认已经分拣完成!");
        rollBackDialog.setDialogTitle("提示");
        rollBackDialog.getCancelButton().setOnClickListener(view -> rollBackDialog.dismiss());
        // Reversal runs only after the user confirms this warning.
        rollBackDialog.getConfirmButton().setOnClickListener(view -> confirmReverse(rollBackDialog, view));
      }

      private void confirmReverse(final ConfirmDialog rollBackDialog, View v) {
        rollBackDialog.dismiss();
        final Dialog loadingDialog = ProgressDialog.showProgressWithMessage(
            CustListActivity.this, "正在反转，请稍候…");
        viewModel.reverseCustOrder(distNum)
            .observe(CustListActivity.this, new Observer<BaseResult>() {
              @Override
              public void onChanged(final BaseResult baseResult) {
                // The list reloads whether or not the reversal succeeded, so it always shows the
                // order now returned by the query.
                if (null != loadingDialog && loadingDialog.isShowing()) {
                  loadingDialog.dismiss();
                }
                loadCustList(checkedIds);
                if (baseResult.getCode() == 1) {
                  CustomToast.success(CustListActivity.this, "反转成功", Toast.LENGTH_SHORT).show();
                } else {
                  CustomToast.error(CustListActivity.this, "反转失败",
                      Toast.LENGTH_SHORT).show();
                }
              }
            });
      }
    });

    /* 导航总览 */
    naviOverView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        menuPopup.dismiss();
        Intent intent = new Intent(CustListActivity.this, NaviOverViewActivity.class);
        // dataOnline=false is passed together with distNum to the overview page.
        intent.putExtra("dataOnline", false);
        intent.putExtra("distNum", distNum);
        startActivity(intent);
      }
    });
  }

  public final void initFilterPopup() {
    View popView = LayoutInflater.from(this).inflate(R.layout.pop_radio_layout, null);
    Button button = (Button) popView.findViewById(R.id.cust_freq_filter_btn);
    TextView select = (TextView) popView.findViewById(R.id.cust_freq_filter_select);

    // The popup fills the screen height less the two header views.
    int heightOffset = SizeUtils.getMeasuredHeight(binding.clHeader) + SizeUtils.getMeasuredHeight(binding.llHeader);

    filterPopup = new AnchoredPopupWindow(binding.llHeader, popView, heightOffset,
        true);
    filterPopup.setBackgroundDrawable(new ColorDrawable(0));
    filterPopup.setFocusable(true);
    filterPopup.setOutsideTouchable(true);
    filterPopup.update();
    // Closing the filter restores the normal arrow; showFilterPopup swaps in the "down" arrow when
    // it opens.
    filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

      @Override
      public void onDismiss() {
        Drawable drawableBgRight = getResources().getDrawable(R.drawable.app_list_filter_bg);
        drawableBgRight.setBounds(0, 0, drawableBgRight.getMinimumWidth(),
            drawableBgRight.getMinimumHeight());
        binding.tvScreen.setCompoundDrawables(null, null, drawableBgRight, null);
      }
    });

    button.setOnClickListener(view ->
        onFilterConfirm(popView, view)
    );

    // The labels are taken in dictionary order, so index i of the dialog's flags maps to
    // listDict.get(i) in FreqFilterCallback.
    List<Map<String, String>> listDict = AppStorage
        .getDictList("LDM_CUST_DIST_FREQ");
    List<String> dictName = new ArrayList<>();
    for (Map<String, String> map : listDict) {
      dictName.add(map.get("dictValue"));
    }

    // Allocated only once, so frequency selections survive popup rebuilds; its length follows the
    // dictionary size at first build.
    if (null == freqChecked) {
      freqChecked = new boolean[listDict.size()];
    }

    select.setOnClickListener(new FreqFilterClick(this, dictName, listDict, select));
  }

  /**
   * 功能描述: 筛选弹出框中的确定按钮。
   *
   * @param popView 弹出框视图
   * @param view 被点击的按钮
   */
  private void onFilterConfirm(View popView, View view) {
    // The chip states are copied into checkedIds in optionIds order, and the list reloads only on
    // confirm. The frequency choice is already in freqKeys from FreqFilterCallback.
    checkedIds.clear();
    for (int id : optionIds) {
      Chip chip = (Chip) popView.findViewById(id);
      if (chip.isChecked()) {
        checkedIds.add(id);
      }
    }
    filterPopup.dismiss();
    loadCustList(checkedIds);
  }

  public final void initOptionIds() {
    this.optionIds.add(R.id.option_not_deliver);
    this.optionIds.add(R.id.option_has_deliver);
    this.optionIds.add(R.id.option_has_sigin);
    this.optionIds.add(R.id.option_has_pick_up);
    this.optionIds.add(R.id.option_has_paid);
    this.optionIds.add(R.id.option_collect_deliver);
    this.optionIds.add(R.id.option_second_deliver);
    this.optionIds.add(R.id.option_no_settlement);
    this.optionIds.add(R.id.option_cash_household);

    // Default filter: opened with noPay, the list starts on "no settlement"; otherwise it starts
    // on "not delivered".
    if (noPay) {
      checkedIds.add(R.id.option_no_settlement);
    } else {
      checkedIds.add(R.id.option_not_deliver);
    }
  }

  public void loadCustList(List<Integer> listIds) {
    // 查询条件
    StringBuilder coStatus = new StringBuilder();
    // Both flags are cleared first, so a chip that is no longer selected turns its flag off.
    noSettlement = false; // 未结算
    cashHousehold = false; // 现金户
    String secondDeliverType = ""; // 二次送达

    // Each status chip appends a quoted code and a comma. For example, "not delivered" plus
    // "signed" gives "'00','02',". The second-delivery chip instead sets a SQL condition string.
    for (int item : listIds) {
      if (item == R.id.option_not_deliver) {
        coStatus.append("'00'").append(",");
      } else if (item == R.id.option_has_deliver) {
        coStatus.append("'01'").append(",");
      } else if (item == R.id.option_has_sigin) {
        coStatus.append("'02'").append(",");
      } else if (item == R.id.option_has_pick_up) {
        coStatus.append("'03'").append(",");
      } else if (item == R.id.option_collect_deliver) {
        coStatus.append("'04'").append(",");
      } else if (item == R.id.option_has_paid) {
        coStatus.append("'05'").append(",");
      } else if (item == R.id.option_second_deliver) {
        // 二次送达
        secondDeliverType = "SECOND_DELIVER_TYPE <> '' AND SECOND_DELIVER_TYPE IS NOT NULL";
      } else if (item == R.id.option_no_settlement) {
        // 未结算
        noSettlement = true;
      } else if (item == R.id.option_cash_household) {
        // 现金户
        cashHousehold = true;
      }
    }
    // The trailing comma is removed, turning "'00','02'," into "'00','02'".
    if (!CharSequenceUtil.isEmpty(coStatus)) {
      coStatus = coStatus.deleteCharAt(coStatus.length() - 1);
    }

    // The filter label is updated before the query result arrives.
    showFilterConditions(coStatus.toString());

    viewModel.loadCustItems(distNum, coStatus.toString(), secondDeliverType,
        freqKeys.toString(), noSettlement, cashHousehold)
        .observe(this, this::showCustList);
  }

  private void showCustList(List<CustItem> list) {
    if (binding.swlCustList.isRefreshing()) {
      binding.swlCustList.finishRefresh();
    }
    // Each item's flag is carried over to the item with the same custId in the new list, so flags
    // survive a reload.
    List<CustItem> allList = adapter.getItems();
    for (CustItem item : allList) {
      for (CustItem item2 : list) {
        if (item.getCustId().equals(item2.getCustId())) {
          item2.setFlag(item.isFlag());
        }
      }
    }
    adapter.setItems(list);
    adapter.notifyDataSetChanged();

    // The saved position is used once, then cleared so later reloads keep the user's scroll.
    if (nextCustPosition != 0) {
      RecyclerScrollUtil.scrollToPositionSmooth(binding.rcyCustList, nextCustPosition);
      nextCustPosition = 0;
    }

    // 客户总数
    custCount = list.size();
    // An item with a collect_sum counts as that many customers. For example, 10 items where one
    // has collect_sum "3" give 10 + 3 - 1 = 12.
    for (CustItem item : list) {
      if (CharSequenceUtil.isNotEmpty(item.getCollect_sum())) {
        custCount = custCount + Integer.parseInt(item.getCollect_sum()) - 1;
      }
    }
    binding.tvCustSum.setText(Html.fromHtml(
        String.format(getString(R.string.cust_tar_count_string), String.valueOf(custCount))));

    // 所有箱数
    qtySum = 0;
    amtSum = new BigDecimal("0.00");
    // qtyBar is parsed as an int, so a non-numeric value throws. The amount is rounded half-up to
    // two decimals after each addition: 10.005 becomes 10.01, then adding 1.1 gives 11.11.
    for (CustItem item : list) {
      qtySum += Integer.parseInt(item.getQtyBar());
      // 所有总金额
      amtSum = amtSum.add(BigDecimal.valueOf(item.getAmtAr()))
          .setScale(2, BigDecimal.ROUND_HALF_UP);
    }
    binding.tvQtySum.setText(Html.fromHtml(
        String.format(getString(R.string.cust_qty_sum_string), String.valueOf(qtySum))));
    // Trailing zeros are stripped and plain notation is kept, so 100.00 shows as "100" and 12.50
    // as "12.5".
    binding.tvAmtSum.setText(Html.fromHtml(
        String.format(getString(R.string.cust_amt_sum_string), amtSum.stripTrailingZeros().toPlainString())));
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    // Item ids 0, 1 and 2 must match the cases in onContextItemSelected.
    menu.add(0, 0, 0, "复制客户编码");
    menu.add(0, 1, 0, "复制许可证号");
    menu.add(0, 2, 0, "复制客户店名");
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    // Works on whatever item the adapter marked as selected by the long press.
    CustItem custItem = adapter.getSelectedItem();
    ClipboardManager manager = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
    switch (item.getItemId()) {
      case 0:
        manager.setPrimaryClip(ClipData.newPlainText(null, custItem.getCustId()));
        CustomToast.info(this, "已复制：" + custItem.getCustId(), Toast.LENGTH_SHORT).show();
        break;
      case 1:
        manager.setPrimaryClip(ClipData.newPlainText(null, custItem.getLicenseCode()));
        CustomToast.info(this, "已复制：" + custItem.getLicenseCode(), Toast.LENGTH_SHORT).show();
        break;
      case 2:
        manager.setPrimaryClip(ClipData.newPlainText(null, custItem.getCustName()));
        CustomToast.info(this, "已复制：" + custItem.getCustName(), Toast.LENGTH_SHORT).show();
        break;
      default:
        break;
    }

    return super.onContextItemSelected(item);
  }

  private void onTitleClick(View v) {
    RecyclerScrollUtil.scrollToPositionSmooth(binding.rcyCustList, 0);
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putString("distNum", distNum);
    outState.putInt("nextCustPosition", nextCustPosition);
    // The first visible position is saved so onCreate can scroll back to it after recreation.
    outState.putInt("currentPosition", RecyclerScrollUtil.getFirstVisiblePosition(binding.rcyCustList));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads on every resume, so statuses changed on the detail pages show on return.
    loadCustList(checkedIds);
  }

  // 根据筛选条件显示已筛选的内容
  public final void showFilterConditions(String options) {
    StringBuilder orderStatus = new StringBuilder();
    // Substring tests on the joined code string decide which status labels appear, always in this
    // fixed order.
    if (options.contains("00")) {
      orderStatus.append("未送达，");
    }
    if (options.contains("01")) {
      orderStatus.append("已送达，");
    }
    if (options.contains("02")) {
      orderStatus.append("已代收，");
    }

    if (options.contains("03")) {
      orderStatus.append("调换，");
    }

    if (options.contains("04")) {
      orderStatus.append("暂存，");
    }
    if (options.contains("05")) {
      orderStatus.append("退货，");
    }
    // Frequency names are added unless empty or still the "请选择" placeholder.
    if (!CharSequenceUtil.isEmpty(freqNames) && !freqNames.contains("请选择")) {
      orderStatus.append(freqNames);
      orderStatus.append("，");
    }

    if (noSettlement) {
      orderStatus.append("未结算");
      orderStatus.append("，");
    }
    if (cashHousehold) {
      orderStatus.append("现金户");
      orderStatus.append("，");
    }

    // 删除末尾的，
    if (orderStatus.length() > 0) {
      // Removes the trailing separator left by the last appended label.
      orderStatus = orderStatus.deleteCharAt(orderStatus.length() - 1);
    }
    // With no conditions the text is set with an empty argument and the method returns, leaving
    // visibility as it was.
    if (!CharSequenceUtil.isEmpty(orderStatus)) {
      binding.tvHasScreened.setVisibility(View.VISIBLE);
    } else {
      binding.tvHasScreened.setText(String.format(getString(R.string.filter_has_condition_string), ""));
      return;
    }

    binding.tvHasScreened.setText(String.format(getString(R.string.filter_has_condition_string),
        orderStatus));
  }

  /**
   * 功能描述: 点击“筛选”弹出筛选弹出框。
   *
   * @param v 被点击的视图
   */
  private void showFilterPopup(View v) {
    filterPopup.show();

    // Every chip is cleared and then only those in checkedIds are checked, so chip changes left
    // unconfirmed at the last opening are discarded.
    for (int id : optionIds) {
      final Chip chip = (Chip) filterPopup.getContentView().findViewById(id);
      chip.setChecked(false);
    }

    for (int id : checkedIds) {
      final Chip chip = (Chip) filterPopup.getContentView().findViewById(id);
      chip.setChecked(true);
    }

    // Swaps in the "down" arrow while the filter is open; the popup's dismiss listener puts the
    // normal arrow back.
    Drawable drawableBgRight = getResources().getDrawable(R.drawable.app_list_filter_down);
    drawableBgRight.setBounds(0, 0, drawableBgRight.getMinimumWidth(),
        drawableBgRight.getMinimumHeight());
    binding.tvScreen.setCompoundDrawables(null, null, drawableBgRight, null);
  }

}
