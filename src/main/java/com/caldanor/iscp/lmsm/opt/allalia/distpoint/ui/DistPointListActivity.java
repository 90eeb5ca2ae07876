/*
 * Screen that lists the delivery points of one route and lets the user switch routes, add a point
 * or open one. On create it asks the view model for the route list and selects the entry at
 * selectedRutIndex, which is 0 at first. It then loads that route's points through refreshPoints,
 * which swaps them into the adapter. The pull-to-refresh listener also calls refreshPoints with
 * the current route id. The current route id and name go to the add screen, and a tapped point's
 * fields go to the modify screen.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distpoint.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldanor.iscp.lmsm.databinding.AppActivityDistPointListBinding;
import com.caldanor.iscp.lmsm.opt.allalia.distpoint.bean.DistPoint;
import com.caldanor.iscp.lmsm.opt.allalia.distpoint.bean.DistPointResponse;
import com.caldanor.iscp.lmsm.opt.allalia.distpoint.bean.DistPointRut;
import com.caldanor.iscp.lmsm.opt.allalia.distpoint.bean.DistPointRutResponse;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.allalia.distpoint.DistPointViewModel;
import distpoint.adapter.DistPointAdapter;
import app.location.LocationCache;
import app.ui.dialog.SingleChoiceDialog;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;
import lib.common.util.text.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 配送点信息采集
 */
@Route(path = "/dlv/distpoint", name = "配送点采集")
public class DistPointListActivity extends BaseActivity {


    /**
     * Replaced wholesale by the loaded route list. It stays empty until that list arrives, which
     * the route picker checks before opening.
     */
    private List<DistPointRut> rutList = new ArrayList<>();

    /**
     * Empty strings, not null, until a route is loaded. Until then onResume and refreshPoints skip
     * loading, and the add screen receives an empty route that it rejects.
     */
    private String rutId="";
    private String rutName="";
    /**
     * Index into rutList of the current route. It starts at 0, so the first loaded route is
     * chosen, and it is preselected when the picker opens.
     */
    private int selectedRutIndex = 0;

    private AppActivityDistPointListBinding viewBinding;
    private DistPointAdapter adapter;
    private ProgressDialog loadingDialog;
    private DistPointViewModel viewModel;
    private LiveData<DistPointResponse> pointLiveData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = AppActivityDistPointListBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        viewModel = new ViewModelProvider(this).get(DistPointViewModel.class);
        viewBinding.rcyDistList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DistPointAdapter();
        viewBinding.rcyDistList.setAdapter(adapter);
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The observer dismisses this dialog only if it is showing, so the first result closes it
        // whatever its outcome.
        loadingDialog = ProgressDialog.showProgressWithMessage(this,"正在获取线路");
        LiveData<DistPointRutResponse> liveData = viewModel.getRutList();
        Observer<DistPointRutResponse> rutObserver = new Observer<DistPointRutResponse>() {
            @Override
            public void onChanged(DistPointRutResponse response) {
                if(loadingDialog!=null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                // Code 1 with a non-empty list selects the route at selectedRutIndex and loads its
                // points. Code 1 with no routes, or any other result, only shows a toast and
                // leaves the list empty.
                if(response!=null && response.getCode()==1){
                    if(response.getData()!=null && response.getData().size()>0){
                        rutList = response.getData();
                        rutId = rutList.get(selectedRutIndex).getRut_id();
                        rutName = rutList.get(selectedRutIndex).getRut_name();
                        viewBinding.tvRutName.setText(rutName);
                        refreshPoints(rutId);
                    }else{
                        CustomToast.makeLight(DistPointListActivity.this,"未获取线路", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    CustomToast.makeNormal(DistPointListActivity.this,"无法获取线路", Toast.LENGTH_SHORT).show();
                }
            }
        };
        liveData.observe(this, rutObserver);
        viewBinding.tvRutName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without loaded routes the picker is not built, and the toast says there is
                // nothing to choose.
                if(rutList.size()>0){
                    // Names are added in rutList order, so the position the dialog returns indexes
                    // rutList directly.
                    List<CharSequence> items = new ArrayList<>();
                    for(DistPointRut rut:rutList){
                        items.add(rut.getRut_name());
                    }
                    SingleChoiceDialog dialog = new SingleChoiceDialog(DistPointListActivity.this);
                    dialog.setItems(items,selectedRutIndex,null);
                    dialog.setConfirmListener(new SingleChoiceDialog.OnSingleChooseListener() {
                        @Override
                        public void onChoose(int position) {
                            // Index, id, name and label are updated together, so the add screen
                            // and later refreshes use the new route.
                            selectedRutIndex = position;
                            DistPointRut rut = rutList.get(selectedRutIndex);
                            rutId = rut.getRut_id();
                            rutName = rut.getRut_name();
                            viewBinding.tvRutName.setText(rut.getRut_name());
                            dialog.dismiss();
                            // reload the points of the newly chosen route
                            viewBinding.refreshDistList.autoRefresh();
                        }
                    });
                    dialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
                        @Override
                        public void onChoose(int position) {
                            // Cancel only closes the dialog, and the current route stays selected.
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }else{
                    CustomToast.makeLight(DistPointListActivity.this,"暂无可选线路", Toast.LENGTH_SHORT).show();
                }
            }
        });
        viewBinding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current route as the new point's route. The add screen shows the name
                // and submits the id.
                Intent intent = new Intent(DistPointListActivity.this,DistPointAddActivity.class);
                intent.putExtra("rutId",rutId);
                intent.putExtra("rutName",rutName);
                startActivity(intent);
            }
        });
        viewBinding.refreshDistList.setRefreshHeader(new ClassicsHeader(this));
        viewBinding.refreshDistList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reads the rutId field at refresh time, so a route picked after setup is used.
                if(!StringUtils.isNotEmpty(rutId)){
                    refreshLayout.finishRefresh();
                    viewModel.getRutList().observe(DistPointListActivity.this, rutObserver);
                }
                refreshPoints(rutId);
            }
        });
        adapter.setPointClickListener(new DistPointAdapter.PointClickListener() {
            @Override
            public void onPointClick(DistPoint point) {
                Intent intent = new Intent(DistPointListActivity.this,DistPointModifyActivity.class);
                intent.putExtra("pointId",point.getPoint_id());
                intent.putExtra("pointName",point.getPoint_name());
                intent.putExtra("rutId",point.getRut_id());
                intent.putExtra("rutName",point.getRut_name());
                intent.putExtra("pointAddr", point.getPoint_addr());
                // Coordinates are rounded half-up to six decimals, e.g. "116.4" becomes
                // "116.400000". A null value is sent as "0", and non-numeric text makes BigDecimal
                // throw NumberFormatException.
                intent.putExtra("longitude", point.getLongitude()==null ? "0":new BigDecimal(point.getLongitude()).setScale(6,BigDecimal.ROUND_HALF_UP).toString());
                intent.putExtra("latitude", point.getLatitude()==null ? "0":new BigDecimal(point.getLatitude()).setScale(6,BigDecimal.ROUND_HALF_UP).toString());
                startActivity(intent);
            }
        });
        adapter.setLocationClickListener(new DistPointAdapter.LocationClickListener() {
            @Override
            public void onLocationClick(String longitude, String latitude) {
                // Null coordinates are rejected here; any other values are passed to
                // LocationCache.startNavigation as given, latitude first as it takes them.
                if(longitude==null || latitude==null){
                    CustomToast.makeNormal(DistPointListActivity.this,"未获取到经纬度", Toast.LENGTH_SHORT).show();
                    return;
                }
                LocationCache.startNavigation(DistPointListActivity.this,"",latitude,longitude,"0","0");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until the first route load has set rutId, since that first load fetches the
        // points itself.
        if(StringUtils.isNotEmpty(this.rutId)) {
            viewBinding.refreshDistList.autoRefresh();
        }
    }

    /**
     * Does nothing for an empty id. Each call observes a fresh LiveData from getPoints, bound to
     * this activity's lifecycle, so LiveData drops the observer when the activity is destroyed.
     */
    private void refreshPoints(String rutId){
        if( StringUtils.isNotEmpty(rutId)) {
            if (pointLiveData != null) {
                pointLiveData.removeObservers(this);
            }
            pointLiveData = viewModel.getPoints(rutId);
            pointLiveData.observe(this, new Observer<DistPointResponse>() {
                @Override
                public void onChanged(DistPointResponse response) {
                    // end a running pull-to-refresh
                    if(viewBinding.refreshDistList.isRefreshing()) {
                        viewBinding.refreshDistList.finishRefresh();
                    }
                    // On code 1, a null data list leaves the adapter's current points in place.
                    // Any other result also keeps them and shows a toast.
                    if(response!=null && response.getCode()==1){
                        if(response.getData()!=null){
                            List<DistPoint> points = response.getData();
                            adapter.setPoints(points);
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        CustomToast.makeNormal(DistPointListActivity.this,"无法获取配送点列表", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
