/*
 * Shows every customer stop of one delivery order as numbered markers on an AMap map, with a popup
 * per marker for navigation and calling. onCreate reads the order code and the online flag from
 * the launching intent, wires the map, and calls loadOverView. That method observes the view
 * model's result and adds one marker per located customer, recording each customer in custMap
 * under the marker id. Because the activity is the map's info window adapter, a tapped marker goes
 * through getInfoContents into fillInfoWindow, which finds its customer through that same marker
 * id. The map view's lifecycle calls are forwarded from the activity's own.
 */
package com.caldanor.iscp.lmsm.opt.driveropt.navigationoverview.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppActivityNaviOverViewBinding;
import com.caldanor.iscp.lmsm.opt.driveropt.navigationoverview.bean.OverViewCust;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import lib.common.util.collection.CollectionUtils;
import lib.common.util.text.StringUtils;

import app.common.toolkit.DensityUtils;

import app.location.LocationCache;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.SingleChoiceDialog;
import app.ui.toast.CustomToast;
import navigation.overview.OverViewViewModel;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NaviOverViewActivity extends BaseActivity implements AMap.InfoWindowAdapter {

    public AppActivityNaviOverViewBinding binding;

    public OverViewViewModel viewModel;

    public boolean isDataOnline = true;

    public AMap aMap;

    public String distNum;

    /**
     * Keyed by AMap marker id and filled only by loadOverView; every popup handler reads its
     * customer from here, so a marker added any other way would yield a null customer.
     */
    public Map<String, OverViewCust> custMap = new HashMap<>();


    /**
     * 方法描述 : 将view转为bitmap
     *
     * @param view 需要转换的view
     * @return 转换的bitmap
     */
    public Bitmap toBitmap(View view) {
        // Measuring with UNSPECIFIED on both axes lets the inflated view take its natural
        // wrap-content size, since it has no parent to constrain it.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        // The view must be laid out at its measured size before its drawing cache can be built;
        // unlaid-out it has zero width and height.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    /**
     * 方法描述 : 加载概览
     */
    public final void loadOverView() {
        // The observer runs for each result the view model emits; a response code of 1 is the only
        // case that draws markers and moves the camera.
        viewModel.loadCustomers(distNum, isDataOnline).observe(this, response -> {
            if (response.getCode() == 1) {
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                boolean hasPoint = false;
                for (OverViewCust custInfo : response.getData()) {
                    // Customers without coordinates are recognised by a longitude of 0 and get
                    // neither a marker nor a place in the camera bounds.
                    if (custInfo.getLongitude() != 0) {
                        // A fresh view is inflated for each customer because toBitmap snapshots
                        // it, and each marker needs its own label bitmap.
                        View infoWindow = LayoutInflater.from(NaviOverViewActivity.this)
                                .inflate(R.layout.marker_select_text, null);
                        TextView tvText = infoWindow.findViewById(R.id.tv_select_goods_count);

                        // Three-digit numbers such as 100 get 13sp text pushed down by 6dp to fit
                        // the marker background; a non-numeric seq throws here.
                        if (Integer.parseInt(custInfo.getSeq()) > 99) {
                            tvText.setTextSize(13);
                            tvText.setPadding(0, DensityUtils.dp2px(6), 0, 0);
                        }
                        tvText.setText(custInfo.getSeq());
                        tvText.setTextColor(Color.parseColor("#000000"));

                        LatLng latLng = new LatLng(custInfo.getLatitude(), custInfo.getLongitude());
                        MarkerOptions options = new MarkerOptions();
                        options.position(latLng);
                        options.title(custInfo.getCustName());
                        options.snippet(custInfo.getAddress());
                        options.draggable(false);
                        options.visible(true);
                        // An isReceived containing "00" gets the marker_select_text background,
                        // and any other value gets the _sel variant; the background must be set
                        // before the view is turned into a bitmap.
                        if (custInfo.getIsReceived().contains("00")) {
                            tvText.setBackgroundResource(R.drawable.marker_select_text);
                            options.icon(BitmapDescriptorFactory.fromBitmap(toBitmap(infoWindow)));
                        } else {

                            tvText.setBackgroundResource(R.drawable.marker_select_text_sel);
                            options.icon(BitmapDescriptorFactory.fromBitmap(toBitmap(infoWindow)));
                        }
                        Marker mark = aMap.addMarker(options);
                        String markId = mark.getId();
                        // The marker id links the marker to its customer, since the popup only
                        // receives the Marker and needs seq, coordinates and phone numbers.
                        custMap.put(markId, custInfo);
                        boundsBuilder.include(latLng);
                        hasPoint = true;
                    }
                }
                // Fits the camera to every included point with a padding of 10, so all located
                // stops are visible at once.
                if (hasPoint) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 10));
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AppActivityNaviOverViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(OverViewViewModel.class);

        // The MapView must receive onCreate before getMap is called, or the map is not ready.
        binding.map.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = binding.map.getMap();
            // Routing info windows through this activity makes a tapped marker call getInfoWindow
            // and then getInfoContents.
            aMap.setInfoWindowAdapter(this);
        }
        Intent intent = getIntent();
        // Defaults to true when the extra is absent; the flag and the order code are passed
        // straight to the view model query.
        isDataOnline = intent.getBooleanExtra("dataOnline", true);
        distNum = intent.getStringExtra("distNum");
        // A blank order code only raises the toast; execution still goes on to loadOverView with
        // that value.
        if (StringUtils.isBlank(distNum)) {
            CustomToast.makeText(this, "缺少配送单编码", Toast.LENGTH_LONG).show();
        }
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadOverView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each lifecycle call is forwarded to the MapView, which the AMap SDK needs in order to
        // manage its rendering and resources.
        binding.map.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        binding.map.onSaveInstanceState(savedInstanceState);


    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps AMap's default window frame and makes it ask getInfoContents for
        // the inner content.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {

        View infoWindow = getLayoutInflater().inflate(R.layout.custom_marker_select_onway, null);

        // Wrap-content parameters let the popup size itself to the text that fillInfoWindow sets.
        infoWindow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fillInfoWindow(marker, infoWindow);
        return infoWindow;
    }

    /**
     * @param marker     点击的标记
     * @param infoWindow 泡框
     */
    public final void fillInfoWindow(final Marker marker, View infoWindow) {

        // Every view looked up here must exist in custom_marker_select_onway, or the later calls
        // on it fail.
        TextView tvShopName = infoWindow.findViewById(R.id.tv_shop_name);
        TextView tvAddress = infoWindow.findViewById(R.id.tv_address);
        Button btnNavi = infoWindow.findViewById(R.id.btn_navi);
        Button btnCall = infoWindow.findViewById(R.id.btn_call);
        ImageView ivClose = infoWindow.findViewById(R.id.iv_close);

        // 如果过长裁剪
        if (StringUtils.isNotBlank(marker.getTitle())) {
            // Titles longer than 15 characters are cut into 15-character pieces, each followed by
            // <br/> and rendered as HTML; a 32-character name gives three lines of 15, 15 and 2.
            if (marker.getTitle().length() > 15) {
                String[] splitTitle = StringUtils.splitByLength(marker.getTitle(), 15);
                StringBuilder titleBuilder = new StringBuilder();
                for (String item : splitTitle) {
                    titleBuilder.append(item).append("<br/>");
                }
                // The nav_shop_name format string takes the customer's seq first and then the
                // name, whether that is the split HTML or the plain title.
                tvShopName.setText(Html.fromHtml(String.format(getString(R.string.nav_shop_name),
                        custMap.get(marker.getId()).getSeq(), titleBuilder)));
            } else {
                tvShopName.setText(Html.fromHtml(String.format(getString(R.string.nav_shop_name),
                        custMap.get(marker.getId()).getSeq(),
                        marker.getTitle())));
            }
        }

        if (StringUtils.isNotBlank(marker.getSnippet())) {
            // Addresses use the same splitting with 20-character pieces, while shorter addresses
            // are set as plain text without HTML parsing.
            if (marker.getSnippet().length() > 20) {
                String[] splitSnippet = StringUtils.splitByLength(marker.getSnippet(), 20);
                StringBuilder addressBuilder = new StringBuilder();
                for (String item : splitSnippet) {
                    addressBuilder.append(item).append("<br/>");
                }
                tvAddress.setText(Html.fromHtml(addressBuilder.toString()));
            } else {
                tvAddress.setText(marker.getSnippet());
            }
        }

        btnNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationCache locCache = null;
                locCache.startNavigation(NaviOverViewActivity.this,
                        "",
                        String.valueOf(custMap.get(marker.getId()).getLatitude()),
                        String.valueOf(custMap.get(marker.getId()).getLongitude()),
                        "0",
                        "0");
            }
        });

        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank numbers are dropped, so the list holds zero, one or two entries; that
                // count selects a toast, a confirm dialog or a choice dialog.
                String tel1 = custMap.get(marker.getId()).getReceiveTel();
                String tel2 = custMap.get(marker.getId()).getReceiveTel2();
                List<String> telNums = new ArrayList<>();
                if (StringUtils.isNotBlank(tel1)) {
                    telNums.add(tel1);
                }
                if (StringUtils.isNotBlank(tel2)) {
                    telNums.add(tel2);
                }
                if (CollectionUtils.isEmpty(telNums)) {
                    // 无电话号码
                    CustomToast.makeNormal(NaviOverViewActivity.this, "当前零售户未登记收货电话", Toast.LENGTH_SHORT).show();
                } else if (telNums.size() > 1) {
                    // 单选

                    SingleChoiceDialog wheelDialog = new SingleChoiceDialog(NaviOverViewActivity.this);

                    // The choice dialog starts with the first number selected.
                    wheelDialog.setItems(telNums, 0, null);

                    wheelDialog.setCanceledOnTouchOutside(true);

                    wheelDialog.setConfirmTextAndListener("拨打", new SingleChoiceDialog.OnSingleChooseListener() {
                        @Override
                        public void onChoose(int position) {
                            String selectNum = telNums.get(position);
                            wheelDialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + selectNum));
                            // Without CALL_PHONE, permission is requested with code 7 and nothing
                            // is dialled; the user has to pick again after granting.
                            if (ContextCompat.checkSelfPermission(NaviOverViewActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                // 7 为拨打电话权限的请求码
                                EasyPermissions.requestPermissions(NaviOverViewActivity.this, "需要申请拨打电话权限", 7, Manifest.permission.CALL_PHONE);
                                return;
                            }
                            NaviOverViewActivity.this.startActivity(intent);
                        }
                    });
                    wheelDialog.setCancelListener(new SingleChoiceDialog.OnSingleChooseListener() {
                        @Override
                        public void onChoose(int position) {
                            // 关闭dialog
                            wheelDialog.dismiss();
                        }
                    });
                    wheelDialog.show();

                } else if (telNums.size() == 1) {
                    String selectNum = telNums.get(0);
                    // A single number still goes through a confirm dialog before dialling.
                    callNumber(selectNum);
                }
            }

            /**
             * 方法描述 : 拨号
             * @param selectNum 待拨打的号码
             */
            private void callNumber(String selectNum) {
                // 单个电话号码确认
                ConfirmDialog confirmDialog = new ConfirmDialog(NaviOverViewActivity.this);
                confirmDialog.setCancelable(true);
                confirmDialog.setCanceledOnTouchOutside(true);
                confirmDialog.show();

                // The message and title are set after show(), on a dialog that is already visible.
                confirmDialog.setMessage("将拨打电话：" + selectNum);
                confirmDialog.setDialogTitle("提示");

                confirmDialog.getCancelButton().setOnClickListener(v -> confirmDialog.dismiss());

                confirmDialog.getConfirmButton().setOnClickListener(v -> {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + selectNum));
                    // Without permission the dialog stays open, so the user can tap confirm again
                    // once CALL_PHONE is granted; it is dismissed only after the call intent
                    // starts.
                    if (ContextCompat.checkSelfPermission(NaviOverViewActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // 7 为拨打电话权限的请求码
                        EasyPermissions.requestPermissions(NaviOverViewActivity.this, "需要申请拨打电话权限", 7, Manifest.permission.CALL_PHONE);
                    } else {
                        startActivity(intent);
                        confirmDialog.dismiss();
                    }
                });
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the popup; the marker and its custMap entry stay in place.
                marker.hideInfoWindow();
            }
        });


    }
}
