/*
 * Shows the device position on an AMap map, lets the user submit it for the customer in custId,
 * and marks the previously collected position. longitude and latitude are the shared current
 * position: the location client's listener writes them in automatic mode, the camera listener
 * writes them in manual mode, and submitPosition and onRefreshClick read them. Zero on either axis
 * means no usable fix. onCreateView must create the map view and take its map before startLocation
 * and the listeners use it. The lifecycle callbacks forward to the map view so it pauses, resumes,
 * saves and is destroyed with the fragment's view.
 */
package app.collection.info;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppFragmentLocCollectionBinding;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean.CollectionDetailData;

import app.config.AppStorage;
import app.dlv.infocollection.CollectionDetailViewModel;
import app.log.AppLogger;
import util.lang.common.number.NumberUtils;
import app.ui.loading.ProgressDialog;
import app.ui.toast.CustomToast;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * prePositionLongitude and prePositionLatitude hold the last collected point from the detail
 * LiveData, again with 0 meaning none. autoCenter is a one-shot flag: only the first good fix
 * after start, or after leaving manual mode, moves the camera.
 */
public class LocationCollectFragment extends Fragment {

    /**
     * 定位采集页面 ViewBinding
     */
    public AppFragmentLocCollectionBinding binding;

    /**
     * 信息采集详情页面 ViewModel
     */
    public CollectionDetailViewModel viewModel;

    /**
     * 用户编码
     */
    public String custId;

    /**
     * 显示地图的View
     */
    public TextureMapView mapView = null;

    /**
     * 地图控制器类
     */
    public AMap map;

    /**
     * 定位当前位置的标记点
     */
    public Marker currentMarker;

    /**
     * 上次采集位置的标记点
     */
    public Marker prePositionMarker;

    /**
     * 定位客户端
     */
    public AMapLocationClient locationClient = null;

    /**
     * 定位参数
     */
    public AMapLocationClientOption locationOption = null;

    /**
     * 当前位置的经度
     */
    public double longitude = 0;

    /**
     * 当前位置的纬度
     */
    public double latitude = 0;

    /**
     * 之前采集到的经度
     */
    public double prePositionLongitude = 0;

    /**
     * 之前采集到的纬度
     */
    public double prePositionLatitude = 0;

    /**
     * 加载对话框
     */
    public ProgressDialog loadingDialog = null;

    /**
     * 手动采集模式标志位
     */
    public boolean manualMode = false;

    // 标记是否需要自动居中地图
    public boolean autoCenter = true;


    /**
     * 位置监听
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        // The location client calls this on each fix while locating runs. The manual switch stops
        // the client, so this never overwrites a position chosen by dragging.
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                // 定位成功
                if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    // 记录当前位置信息
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                    // The label gets a copy formatted with 6 decimals and RoundingMode.DOWN, while
                    // the field keeps the full double, and the full double is what submitPosition
                    // sends.
                    binding.tvLongitude.setText(NumberUtils.formatDecimal(longitude, 6, RoundingMode.DOWN));
                    binding.tvLatitude.setText(NumberUtils.formatDecimal(latitude, 6, RoundingMode.DOWN));
                    // 显示地址信息
                    binding.tvAddress.setText(location.getAddress());
                    // 首次定位成功后将地图居中
                    if (longitude != 0 && latitude != 0) {
                        // Clearing the flag keeps later fixes from pulling the camera back while
                        // the user pans. A fix with either coordinate exactly 0 never centers the
                        // map.
                        if (autoCenter) {
                            autoCenter = false;
                            // 将 map 中心移动到定位点
                            LatLng latLng = new LatLng(latitude, longitude);
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                        }
                    }
                } else {
                    // 定位失败，打印错误信息
                    AppLogger.logWarn("LocCollectFragment", "定位监听：" + location.getErrorCode() + "::" + location.getErrorInfo());
                    // Zeroing on error makes submitPosition refuse to send a stale position and
                    // makes onRefreshClick do nothing until a new fix arrives.
                    longitude = 0;
                    latitude = 0;
                    binding.tvLongitude.setText("");
                    binding.tvLatitude.setText("");
                }
            } else {
                // A null location is treated the same as a failed one.
                longitude = 0;
                latitude = 0;
                binding.tvLongitude.setText("");
                binding.tvLatitude.setText("");
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentLocCollectionBinding.inflate(inflater, container, false);

        // 获取 ViewModel
        viewModel = new ViewModelProvider(requireActivity()).get(CollectionDetailViewModel.class);

        // 从参数中获取 custId
        Bundle args = getArguments();
        if (args != null) {
            custId = args.getString("custId");
        }

        // 获取布局中控件 MapView
        mapView = binding.amapView;
        // 执行mapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);
        // 初始化高德地图
        if (map == null || map != mapView.getMap()) {
            // The map is taken only after mapView.onCreate. startLocation and every listener below
            // use this field, so this step must come first.
            map = mapView.getMap();
        }

        // 调用高德地图方法，开始定位
        startLocation();


        // “刷新位置” 点击
        binding.btnRefreshPosition.setOnClickListener(this::onRefreshClick);

        // “上次位置” 点击
        binding.tvPrePosition.setOnClickListener(this::onPrePositionClick);

        // “采集” 点击
        binding.btnCollect.setOnClickListener(this::onCollectClick);

        // 记录父容器所在
        binding.mapContainer.setScrollView(binding.llMap);

        // 获取上次信息采集的定位信息，并显示到界面
        fetchCollectDetail();

        // 监听地图拖动
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            //地图发生改变时调用此方法
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // This fires repeatedly while the camera moves, including moves made by code. In
                // manual mode the blue marker and the shown coordinates follow the camera centre;
                // in automatic mode this callback does nothing.
                if (manualMode) {
                    // setScale(6, DOWN) truncates toward zero: 116.3974289 becomes 116.397428 and
                    // -33.1234567 becomes -33.123456, so in manual mode the stored and submitted
                    // values have at most 6 decimals.
                    longitude = new BigDecimal(cameraPosition.target.longitude).setScale(6, RoundingMode.DOWN).doubleValue();
                    latitude = new BigDecimal(cameraPosition.target.latitude).setScale(6, RoundingMode.DOWN).doubleValue();
                    drawCurrentMarker(longitude, latitude);
                    // String.valueOf prints the truncated double as it is, so trailing zeros are
                    // dropped, for example 116.3975 rather than 116.397500.
                    binding.tvLatitude.setText(String.valueOf(latitude));
                    binding.tvLongitude.setText(String.valueOf(longitude));
                }
            }

            //地图改变结束时调用此方法
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Reverse geocoding runs only once the camera stops, not on every intermediate
                // change.
                if (manualMode) {
                    LatLng latLng = cameraPosition.target;
                    LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);

                    // Asks for an address within 200 m of the camera centre, using AMap's own
                    // coordinate system, which is the one the map target is in.
                    RegeocodeQuery query = new RegeocodeQuery(
                            point,
                            200, // 搜索范围(米)
                            GeocodeSearch.AMAP // 坐标系类型
                    );

                    try {
                        // A new GeocodeSearch is created for each finished move, and its result
                        // arrives asynchronously through the listener set below.
                        GeocodeSearch geocodeSearch = new GeocodeSearch(requireContext());
                        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                            @Override
                            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                                // Only a non-null result with a formatted address replaces the
                                // label; otherwise the previous address stays. rCode is not
                                // checked.
                                if (result != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                                    binding.tvAddress.setText(result.getRegeocodeAddress().getFormatAddress());
                                }
                            }

                            @Override
                            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                            }
                        });
                        geocodeSearch.getFromLocationAsyn(query);
                    } catch (AMapException e) {
                        // A construction failure is only logged, and the address label is left
                        // unchanged.
                        AppLogger.logException("LocCollectFragment", "逆地理解析错误", e);
                    }
                }
            }
        });

        // 允许手动采集时，显示手动模式开关
        String mode = AppStorage.getTermParam("manualCollectLoc");
        // The switch stays hidden, and manualMode stays false, unless the terminal parameter
        // "manualCollectLoc" is "1".
        if ("1".equals(mode)) {
            binding.swManual.setVisibility(View.VISIBLE);
            binding.swManual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    manualMode = isChecked;
                    // The current marker is removed on both transitions. In automatic mode it is
                    // not redrawn, because startLocation turns the location dot back on instead.
                    if (currentMarker != null) {
                        currentMarker.remove();
                    }
                    if (isChecked) {
                        // Entering manual mode stops the location client so fixes no longer
                        // overwrite longitude and latitude. It also disables the refresh button,
                        // which would jump back to the fix.
                        if (getLocationClient(LocationCollectFragment.this) != null) {
                            getLocationClient(LocationCollectFragment.this).stopLocation();
                        }
                        binding.btnRefreshPosition.setEnabled(false);
                        // 关闭定位蓝点开关
                        map.setMyLocationEnabled(false);
                        // Zooms in closer than the level 17 used elsewhere, for finer placement.
                        map.moveCamera(CameraUpdateFactory.zoomTo(19));

                        // The marker starts at the last automatic fix, which is 0,0 if none
                        // arrived. The first camera change then moves it to the camera centre.
                        drawCurrentMarker(longitude, latitude);
                    } else {
                        binding.btnRefreshPosition.setEnabled(true);
                        // Leaving manual mode goes through startLocation, which re-enables the
                        // location layer, zooms to 17 and starts a newly created client. Setting
                        // autoCenter lets the next good fix recentre the map.
                        startLocating(LocationCollectFragment.this);
                        autoCenter = true;
                    }
                }
            });
        }

        return binding.getRoot();
    }

    /**
     * 绑定刷新点击事件，将地图移动到当前定位点
     * @param v 视图对象
     */
    private void onRefreshClick(View v) {
        // Zero on either axis means there is no fix, so the tap is ignored.
        if (longitude != 0 && latitude != 0) {
            // 将 map 中心移动到定位点
            LatLng latLng = new LatLng(latitude, longitude);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        }
    }

    /**
     * 绑定上次位置点击事件，聚焦到上一次采集的位置
     * @param v 视图对象
     */
    private void onPrePositionClick(View v) {
        // Zero on either axis means nothing was collected before, which matches the label that
        // fetchCollectDetail sets in that case.
        if (prePositionLongitude == 0 || prePositionLatitude == 0) {
            Toast toast = CustomToast.makeLight(requireContext(), "尚未采集过位置", Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        // 将 map 中心移动到采集点
        map.clear(true);
        LatLng latLng = new LatLng(prePositionLatitude, prePositionLongitude);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        // The map.clear call above removes every marker, so the green marker is redrawn after
        // centring on it. The blue current marker is not redrawn here.
        drawPrePositionMarker();
    }

    /**
     * 绑定采集点击事件，将当前位置信息采集到平台
     * @param v 视图对象
     */
    private void onCollectClick(View v) {
        submitPosition();
    }

    /**
     * 在地图上画出当前定位的信息
     * @param longitude 经度
     * @param latitude 纬度
     */
    public final void drawCurrentMarker(double longitude, double latitude) {
        // 移除旧的标记点
        if (currentMarker != null) {
            // Removing the old marker first keeps at most one blue marker on the map.
            currentMarker.remove();
        }
        // 将标记点加入 map
        LatLng latLng = new LatLng(latitude, longitude);
        // Blue marks the current or manually chosen point; the last collected point uses green.
        currentMarker = map.addMarker(
                new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE))
        );
    }


    /**
     * 绘制上次采集的位置
     */
    public final void drawPrePositionMarker() {
        AppLogger.logError("LocCollectFragment", " -- start -- signOnMap -- = {custId}"+custId);
        // 移除旧的标记点
        if (prePositionMarker != null) {
            // The same one-marker rule applies to the previous position.
            prePositionMarker.remove();
        }
        // 将标记点加入 map
        LatLng latLng = new LatLng(prePositionLatitude, prePositionLongitude);
        prePositionMarker = map.addMarker(
                new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))
        );
    }

    /**
     * 启动定位功能，监听位置信息
     */
    public final void startLocation() {
        // Starts two sources: the map's own location layer (the blue dot) and a separate
        // AMapLocationClient, whose listener is the only thing that feeds longitude and latitude.
        AppLogger.logError("LocCollectFragment", " -- start -- currentPosition -- = {custId}"+custId);
        // 初始化定位蓝点样式类
        MyLocationStyle myLocationStyle = new MyLocationStyle();

        // 地图连续定位模式
        myLocationStyle.myLocationType(5);
        // 连续定位时间间隔
        myLocationStyle.interval(2000);
        // 定位蓝点可见
        myLocationStyle.showMyLocation(true);
        // 设置定位蓝点的Style
        map.setMyLocationStyle(myLocationStyle);
        // 设置是否可触发定位并显示定位层
        map.setMyLocationEnabled(true);
        // 调整比例尺，尽量让地图不要放大的太大
        map.moveCamera(CameraUpdateFactory.zoomTo(17));

        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        // 初始化定位
        try {
            // Construction can throw; it is logged and locating is skipped. The option and the
            // listener are set on the client before startLocation, so the first fix reaches
            // locationListener.
            locationClient = new AMapLocationClient(requireContext());
        } catch (Exception e) {
            AppLogger.logException("LocCollectFragment", "初始化Client错误", e);
            return;
        }
        // 初始化定位参数
        locationOption = createLocationOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);

        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 获取上次信息采集的定位信息，并显示到界面
     */
    public final void fetchCollectDetail() {
        AppLogger.logError("LocCollectFragment", "getCollectDetail -- custId = {custId}"+custId);
        // Observes the shared detail LiveData with the view lifecycle, so the callback runs again
        // on each new value and stops when the view is destroyed.
        viewModel.detailLiveData.observe(getViewLifecycleOwner(), signDetail -> {
            // A null result or any code other than 1 only shows the toast. A success with null
            // data changes nothing.
            if (signDetail == null || signDetail.getCode() != 1) {
                Toast toast = CustomToast.makeNormal(requireContext(), "无法获取上次采集的位置", Toast.LENGTH_LONG);
                toast.show();
            } else if (signDetail.getData() != null) {
                CollectionDetailData data = signDetail.getData();

                // 显示经度和纬度
                binding.tvLatitude.setText(NumberUtils.formatDecimal(data.getNet_latitude(), 6, RoundingMode.DOWN));
                // These labels show the record's net_latitude and net_longitude values. The next
                // location fix or camera move overwrites them.
                binding.tvLongitude.setText(NumberUtils.formatDecimal(data.getNet_longitude(), 6, RoundingMode.DOWN));

                // 显示上次采集的位置
                prePositionLongitude = data.getLongitude();
                // The previous position comes from getLongitude and getLatitude, which are
                // separate fields from the net values shown above.
                prePositionLatitude = data.getLatitude();
                // Zero on either axis counts as never collected: the label turns grey, the icon is
                // hidden and no marker is drawn.
                if (prePositionLongitude == 0 || prePositionLatitude == 0) {
                    binding.tvPrePosition.setText("未采集过位置");
                    binding.tvPrePosition.setTextColor(getResources().getColor(R.color.darkGray));
                    binding.ivPrePosition.setVisibility(View.GONE);
                } else {
                    drawPrePositionMarker();
                }
            }
        });
    }

    /**
     * 定义高德地图定位参数
     * @return 地图定位参数
     */
    public final AMapLocationClientOption createLocationOption() {
        // Returns a fresh option object on each call, which startLocation applies to its newly
        // created client. setLocationProtocol below is a static call, so it sets the protocol for
        // every location client, not only for this option object.
        AMapLocationClientOption option = new AMapLocationClientOption();
        /*
         * 设置定位模式为高精度模式
         */
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        /*
         * 设置不优先返回GPS定位结果
         */
        option.setGpsFirst(false);

        /*
         * 设置网络请求超时时间，单位毫秒
         */
        option.setHttpTimeOut(30000);

        /*
         * 设置定位间隔，单位毫秒
         */
        option.setInterval(2000);

        /*
         * 设置返回地址信息
         */
        option.setNeedAddress(true);

        /*
         * 设置连续定位
         */
        option.setOnceLocation(false);

        /*
         * 关闭单次定位的最新结果模式
         */
        option.setOnceLocationLatest(false);

        /*
         * 设置定位协议为 HTTP
         */
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);

        /*
         * 设置为不使用传感器
         */
        option.setSensorEnable(false);

        /*
         * 开启wifi扫描
         */
        option.setWifiScan(true);

        /*
         * 设置使用缓存定位
         */
        option.setLocationCacheEnable(true);

        return option;
    }

    /**
     * The map view and the location client are both created in onCreateView, so both are torn down
     * with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 销毁地图
        mapView.onDestroy();

        // 停止并销毁定位客户端
        if (locationClient != null) {
            // The client is stopped before it is destroyed.
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    /**
     * MapView needs the lifecycle calls forwarded to it. Pausing here only stops map drawing; the
     * location client keeps running while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.d("LocCollectFragment", "onPause");
        // 暂停地图的绘制
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("LocCollectFragment", "onResume");
        // 重新绘制加载地图
        mapView.onResume();
    }

    /**
     * The state saved here is what mapView.onCreate(savedInstanceState) in onCreateView receives.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // 保存地图当前的状态
        mapView.onSaveInstanceState(bundle);
    }

    /**
     * 采集上报
     */
    public final void submitPosition() {
        // The strings come from the full doubles. For example, 116.3974289 is sent as
        // "116.3974289" even when the label shows fewer digits.
        String longi = String.valueOf(longitude);
        String lati = String.valueOf(latitude);
        // 经、纬度为0，无法上报
        if (longitude == 0) {
            // Each axis is checked on its own with the same toast, so a position with 0 on either
            // axis is never sent.
            Toast toast = CustomToast.makeNormal(requireContext(), "定位失败，附近GPS信号弱！", Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        if (latitude == 0) {
            Toast toast = CustomToast.makeNormal(requireContext(), "定位失败，附近GPS信号弱！", Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        // 展示“正在保存”加载对话框
        loadingDialog = ProgressDialog.showProgressWithMessage(requireActivity(), "正在保存...");
        // 提交采集数据
        viewModel.saveLocationInfo(custId, longi, lati).observe(getViewLifecycleOwner(), detailUpdateResponse -> {
            // 关闭“正在保存...”加载对话框
            if (loadingDialog != null && loadingDialog.isShowing()) {
                // The dialog is closed for every outcome, including a null response.
                loadingDialog.dismiss();
            }

            // 根据 detailUpdateResponse 结果展示对应提示信息
            if (detailUpdateResponse != null) {
                // Code 1 is success and shows the server's message. Any other code shows that
                // message after a failure prefix.
                if (detailUpdateResponse.getCode() == 1) {
                    Toast toast = CustomToast.makeWarning(requireContext(), detailUpdateResponse.getMessage(), Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    Toast toast = CustomToast.makeNormal(requireContext(), "采集失败！" + detailUpdateResponse.getMessage(), Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else {
                // A null response gets a generic failure toast.
                Toast toast = CustomToast.makeNormal(requireContext(), "采集失败，请联系系统管理员！", Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    /**
     * These static helpers read or write the fragment's fields and call its methods. The manual
     * switch uses getLocationClient and startLocating through LocationCollectFragment.this.
     */
    public static AMapLocationClient getLocationClient(LocationCollectFragment fragment) {
        return fragment.locationClient;
    }

    public static void startLocating(LocationCollectFragment fragment) {
        fragment.startLocation();
    }


    public static void moveCurrentMarker(LocationCollectFragment fragment, double longi, double lati) {
        fragment.drawCurrentMarker(longi, lati);
    }



    public static double getLongitude(LocationCollectFragment fragment) {
        return fragment.longitude;
    }

    public static double setLongitude(LocationCollectFragment fragment, double longi) {
        // A Java assignment expression yields the assigned value, so this returns longi.
        return fragment.longitude = longi;
    }



    public static double getLatitude(LocationCollectFragment fragment) {
        return fragment.latitude;
    }

    public static double setLatitude(LocationCollectFragment fragment, double lati) {
        // Returns lati, in the same way as setLongitude.
        return fragment.latitude = lati;
    }
}
