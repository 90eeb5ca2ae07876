/*
 * Shows a car dispatch application form for one delivery note and submits it. The note number
 * arrives in the launching intent; the note's data is loaded through LanveRiaViewModel and
 * merged into the static dispatchParams map. The user picks a car from a list fetched through
 * LanveRiaApplyViewModel, and that choice is written into the same map. The save button copies
 * the form fields into the map, checks the required values in a fixed order and asks for
 * confirmation. After that the whole map is submitted, and the activity closes only when the
 * server reports success.
 */
package com.caldanor.iscp.lmsm.opt.allalia.cardispatchdistjump.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppActivityDispatchApplyActivityBinding;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.CarListItem;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchapply.bean.CarListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.cardispatchdistjump.bean.LanveRiaEnum;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.lanveria.apply.LanveRiaApplyViewModel;
import app.ui.dialog.SingleChoiceDialog;
import app.ui.dialog.ConfirmDialog;
import app.ui.loading.ProgressDialog;
import app.log.AppLogger;
import app.ui.toast.CustomToast;
import app.config.AppStorage;
import app.lanveria.data.LanveRiaViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.collection.CollUtil;

/**
 * 功能说明：派车申请
 */
public class LanveRiaApplyDistJumpActivity extends BaseActivity implements View.OnClickListener{
    AppActivityDispatchApplyActivityBinding binding;
    private LanveRiaApplyViewModel carViewModel;
    private LanveRiaViewModel dispatchViewModel;
    private ProgressDialog loadingDialog=null;
    /**
     * Index of the last chosen car in the picker list; it starts at 0, so the first car is
     * preselected until the user picks one.
     */
    private int selectedCarIndex=0;
    /**
     * License of the chosen car; the picker uses it to find the earlier choice again in a freshly
     * loaded list.
     */
    private String carLicense="";
    private String carCode="";
    private String carId="";
    /**
     * Request body shared by every method here; being static, its entries outlive the activity
     * instance and are reached through getDispatchParams as well.
     */
    private static Map<String, Object> dispatchParams=new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityDispatchApplyActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both view models are scoped to this activity, so their LiveData observers stop with its
        // lifecycle.
        carViewModel = new ViewModelProvider(this).get(LanveRiaApplyViewModel.class);
        dispatchViewModel = new ViewModelProvider(this).get(LanveRiaViewModel.class);

        binding.ivBack.setOnClickListener(view -> {
            onBackClicked(view);
        });

        binding.btnSave.setOnClickListener(this);

        binding.tvCarSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCarPicker();
            }
        });

        // The note number from the intent decides whether the form is prefilled; without a load,
        // the delivery fields stay blank and the save checks reject the form.
        String distNum=getIntent().getStringExtra("distNum");
        if(CharSequenceUtil.isNotEmpty(distNum)) {
            LiveData<BaseResult> distInfo = dispatchViewModel.getDistDispatch(distNum);
            distInfo.observe(this, baseResult -> {
                onDistInfoLoaded(distNum, baseResult);
            });
        }

    }

    private void showCarPicker(){
        loadingDialog= ProgressDialog.showProgressWithMessage(LanveRiaApplyDistJumpActivity.this,"正在获取车辆列表...");
        // The list is requested for the same dispatch type that onDistInfoLoaded stamps into the
        // request map.
        LiveData<CarListResponse  > cars=carViewModel.getCarList(LanveRiaEnum.DIST_CAR_DISPATCH_TYPE_OO.getType());
        cars.observe(this, new Observer<CarListResponse>() {
            @Override
            public void onChanged(CarListResponse carListResponse) {
                // The loading dialog is dismissed before the result is checked, so it closes on
                // failure as well as success.
                if(loadingDialog!=null&&loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }

                // A code of 1 means success; any other code or a null response only shows a toast,
                // and a successful empty response shows nothing at all.
                if (carListResponse!=null&&carListResponse.getCode() == 1) {
                    List<CarListItem> data = carListResponse.getData();
                    if (CollUtil.isNotEmpty(data)) {
                        // Items keep the order of data, so the index returned by the dialog maps
                        // straight back to data.get(choose).
                        List<CharSequence> items=new ArrayList<CharSequence>();
                        for(CarListItem carItem:data) {
                            items.add(carItem.getCar_num());
                        }
                        // Preselects the car chosen earlier by finding its license in the new
                        // list, e.g. licenses [A, B, C] with carLicense B give index 1; if it is
                        // gone, the old index is kept.
                        if(CharSequenceUtil.isNotEmpty(carId)){
                            int idx=items.indexOf(carLicense);
                            if(idx!=-1){
                                selectedCarIndex=idx;
                            }
                        }

                        SingleChoiceDialog carPicker=new SingleChoiceDialog(LanveRiaApplyDistJumpActivity.this);
                        carPicker.setItems(items,selectedCarIndex,null);
                        carPicker.setConfirmListener(new SingleChoiceDialog.OnSingleChooseListener() {
                            @Override
                            public void onChoose(int choose) {
                                // Saves the choice in the fields and in the shared map;
                                // car_license and car_num both receive the license, and car_id is
                                // written only when it passes the check.
                                selectedCarIndex=choose;
                                CarListItem carItem=data.get(choose);
                                carLicense=carItem.getCar_num();
                                carId=carItem.getCar_id();
                                carCode=carItem.getCar_code();
                                binding.tvCarSelect.setText(carLicense);
                                // The stored mileage prefills the departure mileage, which the
                                // user can still edit before saving.
                                double preMil=carItem.getCar_milage();
                                binding.etPreMil.setText(String.valueOf(preMil));

                                if(CharSequenceUtil.isNotEmpty(carId)){
                                    getDispatchParams().put("car_id",carId);
                                }
                                getDispatchParams().put("car_code",carCode);
                                getDispatchParams().put("car_license",carLicense);
                                getDispatchParams().put("car_num",carLicense);

                                carPicker.dismiss();
                            }
                        });
                        carPicker.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
                            @Override
                            public void onChoose(int choose) {
                                carPicker.dismiss();
                            }
                        });

                        carPicker.show();

                    }
                }else{
                    CustomToast.makeLight(LanveRiaApplyDistJumpActivity.this,"未获取到车辆信息", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void onBackClicked(View v){
        finish();
    }

    /**
     * Merges the note's server data into dispatchParams, then fills the read-only form fields from
     * the map; a missing license only triggers a reminder toast and does not stop the fill.
     */
    private void onDistInfoLoaded(String distNum, BaseResult baseResult) {
        if(baseResult!=null&&baseResult.getCode()==1){

            // Null data becomes an empty map so putAll can still run; non-null data is cast on the
            // assumption that it is a string-keyed map.
            Map<String, Object> ldmDist=(baseResult.getData()==null)?new HashMap<String, Object>():( Map<String, Object>)baseResult.getData();
            dispatchParams.putAll(ldmDist);

            // Written after putAll, so this type always overrides any type the server returned.
            dispatchParams.put("car_dispatch_type", LanveRiaEnum.DIST_CAR_DISPATCH_TYPE_OO.getType());


            String car_license=(dispatchParams.get("car_license")==null)?"":dispatchParams.get("car_license").toString();

            if(CharSequenceUtil.isEmpty(car_license)){
                CustomToast.makeLight(this,"请选择车牌号",Toast.LENGTH_LONG).show();
            }

            // Driver id and name come from local storage and replace any driver values the server
            // sent.
            String driver_id= AppStorage.getDriverId();
            String driver_name= AppStorage.getDriverName();
            dispatchParams.put("driver_id",driver_id);
            dispatchParams.put("driver_name",driver_name);

            binding.tvCarSelect.setText(car_license);
            binding.tvDept.setText(	dispatchParams.get("deliver_name")==null?"":dispatchParams.get("deliver_name").toString());
            binding.tvDriver.setText(driver_name);
            binding.tvDist.setText(dispatchParams.get("dist_num").toString());
            binding.etPreMil.setText(dispatchParams.get("pre_mil")==null?"":dispatchParams.get("pre_mil").toString());
            binding.tvPassenger.setText( dispatchParams.get("dlvman_name")==null?"":dispatchParams.get("dlvman_name").toString());
            binding.etTaskDesc.setText("配送单["+distNum+"]"+LanveRiaEnum.DIST_CAR_DISPATCH_TYPE_OO.getTypeName());
        }else{
            CustomToast.makeLight(this,"未查询到配送单["+distNum+"]的派车信息",Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Returns the live static map itself (raw type), which is how the picker callback writes its
     * car fields into it.
     */
    public static Map getDispatchParams(){
        return dispatchParams;
    }



    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.btnSave){

            // The fields are stored as CharSequence objects and read back through toString below;
            // car_code takes the text shown in the car selector, which is the license.
            dispatchParams.put("car_code", binding.tvCarSelect.getText());
            dispatchParams.put("pre_mil", binding.etPreMil.getText());
            dispatchParams.put("etTaskDesc", binding.etTaskDesc.getText());
            dispatchParams.put("etStartPoint", binding.etStartPoint.getText());
            dispatchParams.put("etMiddlePoint", binding.etMiddlePoint.getText());
            dispatchParams.put("etEndPoint", binding.etEndPoint.getText());

            AppLogger.logInfo("DispatchApplyActivity"," -- btn_save -- ldmDist:"+dispatchParams);

            String deliver_id=(dispatchParams.get("deliver_id")==null)?"":dispatchParams.get("deliver_id").toString();
            // Mileage is rounded to two places half-up, e.g. "12.345" becomes 12.35 and "0.004"
            // becomes 0.00.
            BigDecimal pre_mil=(dispatchParams.get("pre_mil")==null)? BigDecimal.ZERO:new BigDecimal(dispatchParams.get("pre_mil").toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
            String car_code=(dispatchParams.get("car_code")==null)?"":dispatchParams.get("car_code").toString();
            String dist_num=(dispatchParams.get("dist_num")==null)?"":dispatchParams.get("dist_num").toString();
            String car_id=(dispatchParams.get("car_id")==null)?"":dispatchParams.get("car_id").toString();
            String dlvman_id=(dispatchParams.get("dlvman_id")==null)?"":dispatchParams.get("dlvman_id").toString();
            String etTaskDesc=(dispatchParams.get("etTaskDesc")==null)?"":dispatchParams.get("etTaskDesc").toString();

            // Checks run in this order and only the first failure is shown; the confirm dialog
            // opens only when every value is present.
            if("".equals(car_code)){
                CustomToast.makeLight(LanveRiaApplyDistJumpActivity.this,"请选择车牌号", Toast.LENGTH_SHORT).show();
            }else if(pre_mil.compareTo(BigDecimal.ZERO)<1){
                CustomToast.makeLight(LanveRiaApplyDistJumpActivity.this,"请输入出发时里程(公里)", Toast.LENGTH_SHORT).show();
            }else if("".equals(deliver_id)){
                CustomToast.makeLight(LanveRiaApplyDistJumpActivity.this,"送货部编码为空，无法进行派车申请", Toast.LENGTH_SHORT).show();
            }else if("".equals(etTaskDesc)){
                CustomToast.makeLight(LanveRiaApplyDistJumpActivity.this,"请输入任务描述", Toast.LENGTH_SHORT).show();
            }else if("".equals(car_id)){
                CustomToast.makeLight(LanveRiaApplyDistJumpActivity.this,"配送车编码为空，无法进行派车申请", Toast.LENGTH_SHORT).show();
            }else if("".equals(dist_num)){
                CustomToast.makeLight(LanveRiaApplyDistJumpActivity.this,"配送单号为空，无法进行派车申请", Toast.LENGTH_SHORT).show();
            }else if("".equals(dlvman_id)){
                CustomToast.makeLight(LanveRiaApplyDistJumpActivity.this,"送货员编码为空，无法进行派车申请", Toast.LENGTH_SHORT).show();
            }else {
                ConfirmDialog confirmDialog = new ConfirmDialog(LanveRiaApplyDistJumpActivity.this);
                confirmDialog.setCancelable(true);
                confirmDialog.setCanceledOnTouchOutside(true);
                confirmDialog.setMessage("确定申请吗");
                confirmDialog.show();
                confirmDialog.getCancelButton().setOnClickListener(v -> confirmDialog.dismiss());
                confirmDialog.getConfirmButton().setOnClickListener(v -> submitDispatchApply(confirmDialog, v));
            }
        }
    }

    /**
     * Closes the dialog first, then sends the whole shared map, including every key merged from
     * the server.
     */
    private void submitDispatchApply(ConfirmDialog confirmDialog, View v) {
        confirmDialog.dismiss();

        LiveData<BaseResult> submitResult=dispatchViewModel.submitApply(dispatchParams);
        submitResult.observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult baseResult) {
                handleApplyResult(baseResult);
            }
        });
    }

    /**
     * On code 1 it shows the returned data as the message, or a default text, and finishes; on any
     * other result or null it shows a message and keeps the form open.
     */
    private void handleApplyResult(BaseResult baseResult) {
        AppLogger.logInfo("DispatchApplyActivity"," -- 后端返回 baseResult=="+baseResult);

        if(baseResult!=null&&baseResult.getCode()==1){
            String msgStr=(baseResult.getData()==null)?"派车申请成功":baseResult.getData().toString();
            CustomToast.makePlain(LanveRiaApplyDistJumpActivity.this, msgStr, Toast.LENGTH_LONG).show();
            finish();
        }else {
            String msgStr=(baseResult==null||baseResult.getData()==null)?"派车申请成功":baseResult.getData().toString();
            CustomToast.makePlain(LanveRiaApplyDistJumpActivity.this,msgStr ,Toast.LENGTH_LONG).show();
        }
    }




}
