/*
 * Drives a form for applying to dispatch a vehicle. onCreate fills the defaults: start time as the
 * current minute, the department from the stored delivery values or else the stored department,
 * the first usage type, a default task description and the current user as driver. It then wires
 * each selector to a loader. The car, department and delivery-task loaders each show a progress
 * dialog and observe a LiveData from LanveRiaApplyViewModel; on a success response they open a
 * SingleChoiceDialog whose confirm listener copies the chosen item into the activity's fields and
 * labels. The type selector builds its two options locally and turns delivery-task selection on or
 * off when the type changes. submit validates the fields in a fixed order, asks for confirmation,
 * then sends everything through the view model and closes the screen on success.
 */
package com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppActivityLanveRiaStartBinding;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.CarListItem;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.CarListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.DeptListItem;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.DeptListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.DistListItem;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.DistListResponse;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.lanveria.apply.LanveRiaApplyViewModel;
import app.config.AppStorage;
import app.common.date.DateUtil;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.SingleChoiceDialog;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;

import lib.common.util.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Selection state lives in public fields. Each selector keeps an index, which preselects its
 * dialog next time, plus the values that submit sends.
 */
public class LanveRiaStartActivity extends BaseActivity {

  public AppActivityLanveRiaStartBinding binding;
  public LanveRiaApplyViewModel viewModel;
  /**
   * Shared by every request. Each loader overwrites it, and each observer dismisses whatever
   * dialog the field holds when it fires.
   */
  public ProgressDialog loadingDialog = null;
  
  /**
   * Kept in compact yyyyMMddHHmm form and passed unchanged to submitApply; only the label shows
   * the dashed form.
   */
  public String startTime = "";  //用车开始时间
  /**
   * Position preselected in the car dialog. It stays at the last confirmed position unless
   * loadCars realigns it to carNum.
   */
  public int carIndex = 0;
  public String carNum = "";
  public String carCode = "";
  /**
   * Filled only from a confirmed car. submit requires it to be non-empty whenever a delivery task
   * is linked.
   */
  public String carId = "";

  public int deptIndex = 0;
  public String orgId = "";  //用车部门ID
  public String orgName = "";  //用车部门名称
  
  /**
   * Empty means no task is linked. It is cleared by the delete icon and by switching the type to
   * "10".
   */
  public String distNum = "";  //关联配送任务单号
  public int distIndex = 0;  //配送单索引
  /**
   * Allocated in loadDistTasks with the list's size when null, and reset to null whenever the task
   * selection is cleared.
   */
  public boolean[] distChecked;

  /**
   * typeKey holds "00" or "10" and typeValue its label; typeList is rebuilt on every call to
   * loadTypes.
   */
  public int typeIndex = 0;
  public String typeKey = "";
  public String typeValue = "";
  public List<Map> typeList;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = AppActivityLanveRiaStartBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Scoped to this activity, so the same view model instance is returned for every lookup while
    // the activity lives.
    viewModel = new ViewModelProvider(this).get(LanveRiaApplyViewModel.class);

    binding.ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    // Captured once at creation, so a form left open submits the time it was opened, not the time
    // of submission.
    startTime = DateUtil.formatCurrentDate("yyyyMMddHHmm");
    String startTimeString = DateUtil.convertDateFormat(startTime, "yyyyMMddHHmm", "yyyy-MM-dd HH:mm");
    binding.tvStartTime.setText(startTimeString);
    
    // The delivery id wins. The department id and name are used only when it is empty, and each
    // name comes from the same source as its id, so the pair stays consistent.
    orgId = AppStorage.getDeliverId();
    orgName = AppStorage.getDeliverName();
    if (StringUtils.isEmpty(orgId)) {
      orgId = AppStorage.getDeptId();
      orgName = AppStorage.getDeptName();
    }
    binding.tvDeptSelect.setText(orgName);
    // These defaults match the first entry built in loadTypes, so the type dialog preselects that
    // entry.
    typeKey = "00";
    typeValue = "配送直送用车";
    binding.tvTypeSelect.setText(typeValue);
    binding.etTaskDesc.setText("送货");
    binding.etDriver.setText(AppStorage.getUserName());

    binding.tvCarSelect.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadCars();
      }
    });
    binding.tvDeptSelect.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadDepts();
      }
    });
    binding.tvTypeSelect.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadTypes();
      }
    });
    // loadTypes later replaces or removes this listener, depending on the chosen type.
    binding.tvDistSelect.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadDistTasks();
      }
    });
    // Clears the linked task and restores the plain search background on the icon. All three task
    // fields return to their initial values, so the next task dialog preselects the first row.
    binding.ivDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if ("10".equals(typeKey)) {
          return;
        }
        binding.ivDelete.setBackground(AppCompatResources.getDrawable(LanveRiaStartActivity.this, R.drawable.opt_bg_input_search));
        distNum = "";
        distChecked = null;
        distIndex = 0;
        binding.tvDistSelect.setText("请选择任务单");
      }
    });

    binding.btnSave.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        submit();
      }
    });

  }

  /**
   * Asks for cars of the current typeKey, so the list depends on the chosen usage type. A null or
   * failed response shows a toast; an empty list just closes the progress dialog.
   */
  public final void loadCars() {
    loadingDialog = ProgressDialog.showProgressWithMessage(LanveRiaStartActivity.this, "正在获取配送车...");
    viewModel.getCarList(typeKey).observe(this, new Observer<CarListResponse>() {
      @Override
      public void onChanged(CarListResponse carListResponse) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
          loadingDialog.dismiss();
        }
        // A code of 1 means success here, as in every response check in this class.
        if (carListResponse == null || carListResponse.getCode() != 1) {
          CustomToast.makeLight(LanveRiaStartActivity.this, "未获取到车辆信息", Toast.LENGTH_SHORT).show();
          return;
        }
        final List<CarListItem> items = carListResponse.getData();
        if (items.size() <= 0) {
          return;
        }
        List<CharSequence> list = new ArrayList<>();
        for (CarListItem item : items) {
          list.add(item.getCar_num());
        }
        // The index is realigned by the car number's text only after a car has been confirmed. For
        // example, if the chosen car now sits at position 3 of a fresh list, the dialog opens on
        // 3; if it is gone, the previous index is kept.
        if (StringUtils.isNotEmpty(carId)) {
          final int index = list.indexOf(carNum);
          if (index != -1) {
            carIndex = index;
          }
        }
        SingleChoiceDialog dialog = new SingleChoiceDialog(LanveRiaStartActivity.this);
        dialog.setItems(list, carIndex, null);
        dialog.setConfirmListener(new SingleChoiceDialog.OnSingleChooseListener() {
          @Override
          public void onChoose(int index) {
            carIndex = index;
            CarListItem item = items.get(index);
            carNum = item.getCar_num();
            carId = item.getCar_id();
            carCode = item.getCar_code();
            binding.tvCarSelect.setText(carNum);

            // The car's stored mileage prefills the starting-mileage field, e.g. 12345.0 shows as
            // "12345.0". The user can still edit it, and submit reads the edited text.
            double milage = item.getCar_milage();
            binding.etPreMil.setText(String.valueOf(milage));

            dialog.dismiss();
          }
        });
        dialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
          @Override
          public void onChoose(int index) {
            dialog.dismiss();
          }
        });
        dialog.show();
      }
    });
  }

  /**
   * Same flow as loadCars, except a failed or null response closes silently with no toast.
   */
  public final void loadDepts() {
    loadingDialog = ProgressDialog.showProgressWithMessage(LanveRiaStartActivity.this, "正在获取部门...");
    viewModel.getDeptList().observe(this, new Observer<DeptListResponse>() {
      @Override
      public void onChanged(DeptListResponse deptListResponse) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
          loadingDialog.dismiss();
        }
        if (deptListResponse == null || deptListResponse.getCode() != 1) {
          return;
        }
        final List<DeptListItem> items = deptListResponse.getData();
        if (items.size() <= 0) {
          return;
        }
        List<CharSequence> list = new ArrayList<>();
        for (DeptListItem item : items) {
          list.add(item.getOrgName());
        }
        // orgId is already set in onCreate, so even the first opening tries to preselect the
        // default department by name.
        if (StringUtils.isNotEmpty(orgId)) {
          final int index = list.indexOf(orgName);
          if (index != -1) {
            deptIndex = index;
          }
        }
        SingleChoiceDialog dialog = new SingleChoiceDialog(LanveRiaStartActivity.this);
        dialog.setItems(list, deptIndex, null);
        dialog.setConfirmListener(new SingleChoiceDialog.OnSingleChooseListener() {
          @Override
          public void onChoose(int index) {
            deptIndex = index;
            DeptListItem item = items.get(index);
            orgName = item.getOrgName();
            orgId = item.getOrgId();
            binding.tvDeptSelect.setText(orgName);
            dialog.dismiss();
          }
        });
        dialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
          @Override
          public void onChoose(int index) {
            dialog.dismiss();
          }
        });
        dialog.show();
      }
    });
  }

  /**
   * Makes no request. The two options are fixed, so the progress dialog is shown and dismissed
   * within the same call.
   */
  public final void loadTypes() {
    loadingDialog = ProgressDialog.showProgressWithMessage(LanveRiaStartActivity.this, "正在获取类型...");
    
    typeList = new ArrayList<>();
    Map map = new HashMap();
    map.put("key", "00");
    map.put("value", "配送直送用车");
    typeList.add(map);
    Map map2 = new HashMap();
    map2.put("key", "10");
    map2.put("value", "公务用车");
    typeList.add(map2);
    
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
    if (typeList.size() <= 0) {
      return;
    }
    List<CharSequence> list = new ArrayList<>();
    for (Map mp : typeList) {
      list.add(mp.get("value").toString());
    }
    // typeKey is never empty after onCreate, so preselection always tries to match typeValue.
    if (StringUtils.isNotEmpty(typeKey)) {
      final int index = list.indexOf(typeValue);
      if (index != -1) {
        typeIndex = index;
      }
    }
    SingleChoiceDialog dialog = new SingleChoiceDialog(LanveRiaStartActivity.this);
    dialog.setItems(list, typeIndex, null);
    dialog.setConfirmListener(new SingleChoiceDialog.OnSingleChooseListener() {
      @Override
      public void onChoose(int index) {
        typeIndex = index;
        Map mp = typeList.get(index);
        typeValue = mp.get("value").toString();
        String tempKey = mp.get("key").toString();
        
        switch (tempKey) {
          // Switching back to delivery restores the default description and the prompt, and
          // reinstates the task listener that the "10" branch removed.
          case "00":
            if (!tempKey.equals(typeKey)) {
              binding.etTaskDesc.setText("送货");
              binding.tvDistSelect.setText("请选择任务单");
              binding.ivDelete.setBackground(AppCompatResources.getDrawable(LanveRiaStartActivity.this, R.drawable.opt_bg_input_search));
              binding.tvDistSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  loadDistTasks();
                }
              });
            }
            break;
          // Official use turns task selection off: the click listener and delete background are
          // removed, and any linked task is dropped, so submit sends an empty task number.
          case "10":
            if (!tempKey.equals(typeKey)) {
              binding.etTaskDesc.setText("公务用车");
              binding.tvDistSelect.setText("-");
              binding.ivDelete.setBackground(null);
              binding.tvDistSelect.setOnClickListener(null);
              
              distNum = "";
              distChecked = null;
              distIndex = 0;
            }
            break;
          default:
            break;
        }
        // Must come after the switch, because both branches test against the old value.
        typeKey = tempKey;
        
        binding.tvTypeSelect.setText(typeValue);
        dialog.dismiss();
      }
    });
    dialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
      @Override
      public void onChoose(int index) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }
  
  /**
   * Each row is the dist_list_title string resource filled with the task number, the date
   * converted from yyyyMMdd to yyyy-MM-dd, and the route name. Html.fromHtml turns it into styled
   * text for the dialog.
   */
  public final void loadDistTasks() {
    loadingDialog = ProgressDialog.showProgressWithMessage(LanveRiaStartActivity.this, "正在获取配送任务...");
    viewModel.getDistList().observe(this, new Observer<DistListResponse>() {
      @Override
      public void onChanged(DistListResponse distListResponse) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
          loadingDialog.dismiss();
        }
        if (distListResponse == null || distListResponse.getCode() != 1) {
          return;
        }
        final List<DistListItem> items = distListResponse.getData();
        if (items.size() <= 0) {
          return;
        }
        List<CharSequence> list = new ArrayList<>();
        for (DistListItem item : items) {
          list.add(Html.fromHtml(getString(R.string.dist_list_title,item.getDist_num(),
                  DateUtil.convertDateFormat(item.getDist_date(), "yyyyMMdd", "yyyy-MM-dd"),
                  item.getRut_name())));
        }
        // Sized to the list only on the first load after a reset; later loads keep the existing
        // array.
        if (distChecked == null) {
          distChecked = new boolean[items.size()];
        }
        SingleChoiceDialog dialog = new SingleChoiceDialog(LanveRiaStartActivity.this);
        // Preselects the last confirmed row. After a reset this is 0, the first task.
        dialog.setItems(list, distIndex, null);
        dialog.setConfirmListener(new SingleChoiceDialog.OnSingleChooseListener() {
          @Override
          public void onChoose(int index) {
            distIndex = index;
            DistListItem item = items.get(index);
            distNum = item.getDist_num();
            // An item with an empty number leaves distNum empty, so submit treats the task as
            // unlinked and the label goes back to the prompt.
            if (StringUtils.isNotEmpty(distNum)) {
              binding.tvDistSelect.setText(distNum);
              binding.ivDelete.setBackground(AppCompatResources.getDrawable(LanveRiaStartActivity.this, R.drawable.opt_bg_input_search_delete));
            } else {
              binding.tvDistSelect.setText("请选择任务单");
            }
            dialog.dismiss();
          }
        });
        dialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
          @Override
          public void onChoose(int index) {
            dialog.dismiss();
          }
        });
        dialog.show();
      }
    });
  }

  /**
   * Checks run in a fixed order and stop at the first failure with a toast, so the user sees one
   * problem at a time. Length limits count Java chars.
   */
  public final void submit() {
    String str = "";
    // 0校验数据
    if (StringUtils.isEmpty(carNum)) {
      str = "请选择车辆";
      CustomToast.makeLight(LanveRiaStartActivity.this, str, Toast.LENGTH_SHORT).show();
      return;
    }
    if (StringUtils.isEmpty(orgName)) {
      str = "请选择部门";
      CustomToast.makeLight(LanveRiaStartActivity.this, str, Toast.LENGTH_SHORT).show();
      return;
    }
    if (StringUtils.isEmpty(typeValue)) {
      str = "请选择类型";
      CustomToast.makeLight(LanveRiaStartActivity.this, str, Toast.LENGTH_SHORT).show();
      return;
    }
    
    // A null Editable is treated as empty, so the emptiness check below rejects it.
    String driverName = binding.etDriver.getText() == null ? "" : binding.etDriver.getText().toString();
    if (StringUtils.isEmpty(driverName)) {
      str = "请输入司机姓名";
      CustomToast.makeLight(LanveRiaStartActivity.this, str, Toast.LENGTH_SHORT).show();
      return;
    }
    if (driverName.length() > 20) {
      str = "司机姓名不能超过20字符";
      CustomToast.makeLight(LanveRiaStartActivity.this, str, Toast.LENGTH_SHORT).show();
      return;
    }
    String preMileage = binding.etPreMil.getText().toString();
    if (StringUtils.isEmpty(preMileage)) {
      str = "请输入出发时里程";
      CustomToast.makeLight(LanveRiaStartActivity.this, str, Toast.LENGTH_SHORT).show();
      return;
    }
    String taskDesc = binding.etTaskDesc.getText() == null ? "" : binding.etTaskDesc.getText().toString();
    if (StringUtils.isEmpty(taskDesc)) {
      str = "请输入任务描述";
      CustomToast.makeLight(LanveRiaStartActivity.this, str, Toast.LENGTH_SHORT).show();
      return;
    }
    if (taskDesc.length() > 100) {
      str = "任务描述不能超过100字符";
      CustomToast.makeLight(LanveRiaStartActivity.this, str, Toast.LENGTH_SHORT).show();
      return;
    }
    String passenger = binding.etPassenger.getText() == null ? "" : binding.etPassenger.getText().toString();
    // Passenger and the three route points are optional: empty is accepted, and only the
    // 20-character limit applies.
    if (StringUtils.isNotEmpty(passenger) && passenger.length() > 20) {
      str = "乘车人姓名不能超过20字符";
      CustomToast.makeLight(LanveRiaStartActivity.this, str, Toast.LENGTH_SHORT).show();
      return;
    }
    String startPoint = binding.etStartPoint.getText() == null ? "" : binding.etStartPoint.getText().toString();
    if (StringUtils.isNotEmpty(startPoint) && startPoint.length() > 20) {
      str = "出发点不能超过20字符";
      CustomToast.makeLight(LanveRiaStartActivity.this, str, Toast.LENGTH_SHORT).show();
      return;
    }
    String middlePoint = binding.etMiddlePoint.getText() == null ? "" : binding.etMiddlePoint.getText().toString();
    if (StringUtils.isNotEmpty(middlePoint) && middlePoint.length() > 20) {
      str = "途径点不能超过20字符";
      CustomToast.makeLight(LanveRiaStartActivity.this, str, Toast.LENGTH_SHORT).show();
      return;
    }
    String endPoint = binding.etEndPoint.getText() == null ? "" : binding.etEndPoint.getText().toString();
    if (StringUtils.isNotEmpty(endPoint) && endPoint.length() > 20) {
      str = "终点不能超过20字符";
      CustomToast.makeLight(LanveRiaStartActivity.this, str, Toast.LENGTH_SHORT).show();
      return;
    }
    //若派车单需绑定配送单
    String bindDist = AppStorage.getTermParam("distCarDispacthBindBill");
    if ("1".equals(bindDist)) {
      if (typeKey=="00") {
        if (StringUtils.isEmpty(distNum)) {
          str = "派车单严格绑定配送单模式，配送单必选";
          CustomToast.makeLight(LanveRiaStartActivity.this, str, Toast.LENGTH_LONG).show();
          return;
        }
      }
    }
    // carNum and carId are set together from a confirmed car, but an item whose id came back empty
    // still passes the car check above and fails here.
    if (StringUtils.isNotEmpty(distNum)) {
      if (StringUtils.isEmpty(carId)) {
        str = "当前实体车未关联配送车";
        CustomToast.makeNormal(LanveRiaStartActivity.this, str, Toast.LENGTH_LONG).show();
        return;
      }
    }
    // Nothing is sent until the user confirms. Cancel or touching outside just closes the dialog
    // and keeps the form.
    final ConfirmDialog dialog = new ConfirmDialog(LanveRiaStartActivity.this);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
    if (typeKey=="00" && StringUtils.isEmpty(distNum) && "1".equals(bindDist)) {
      dialog.setMessage("关联配送任务未选择，确定申请派车任务吗");
    } else {
      dialog.setMessage("确定申请派车任务吗");
    }
    dialog.show();
    dialog.getCancelButton().setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.getConfirmButton().setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        loadingDialog = ProgressDialog.showProgressWithMessage(LanveRiaStartActivity.this, "正在申请...");
        // Arguments are positional, so their order must match submitApply's parameters. The text
        // values were read during validation, so edits made while the dialog is open are not sent.
        viewModel.submitApply(
            startTime,
            carCode,
            carId,
            orgId,
            driverName,
            typeKey,
            typeValue,
            preMileage,
            taskDesc,
            distNum,
            passenger,
            startPoint,
            middlePoint,
            endPoint
        ).observe(LanveRiaStartActivity.this, new Observer<BaseResult>() {
          @Override
          public void onChanged(BaseResult baseResult) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
              loadingDialog.dismiss();
            }
            // On success the screen closes. Otherwise the server's message is shown and the form
            // stays filled so the user can retry.
            if (baseResult.getCode() == 1) {
              CustomToast.makeWarning(LanveRiaStartActivity.this, "申请成功", Toast.LENGTH_LONG).show();
              finish();
            } else {
              CustomToast.makeNormal(LanveRiaStartActivity.this, baseResult.getMessage(), Toast.LENGTH_LONG).show();
            }
          }
        });
      }
    });
  }

}
