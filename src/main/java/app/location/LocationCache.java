/*
 * Keeps the most recent fix from the AMap location SDK in static fields that any code can read,
 * and manages the client that feeds them. startLocation builds a client with the options from
 * createLocationOption and attaches the listener, which overwrites the static fields on every
 * callback. enableBackgroundLocation and stopBackgroundLocation act only once that client exists,
 * and buildNotification supplies the notification shown while the client runs in the background.
 * startNavigation does not use the client: it opens either an in-app navigation screen or an
 * external map app.
 */
package app.location;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.common.ui.GaodeNaviActivity;

import app.config.AppStorage;
import app.log.AppLogger;
import app.mobile.core.module.toolkit.context.AppContextHolder;
import app.ui.toast.CustomToast;
import app.device.AppVersion;

public class LocationCache {

    /**
     * Created lazily by getInstance and holds the Context passed on the first call.
     */
    public static LocationCache instance;

    public Context context;

    /**
     * 高德地图Client活动对象
     */
    public AMapLocationClient locationClient = null;
    /**
     * 高德地图Client配置
     */
    public AMapLocationClientOption locationOption = null;


    /**
     * These are static, so every instance and caller shares one current fix.
     */
    public static double longitude;
    public static double latitude;
    public static double speed;
    public static int satellites;


    /**
     * 高德地图定位监听
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null location or a non-zero error code zeroes all four fields instead of keeping
            // the previous fix, so after a failure readers see 0,0 with speed 0 and 0 satellites.
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    longitude = aMapLocation.getLongitude();
                    latitude = aMapLocation.getLatitude();
                    speed = aMapLocation.getSpeed();
                    satellites = aMapLocation.getSatellites();
                } else {
                    longitude = 0.0D;
                    latitude = 0.0D;
                    speed = 0.0D;
                    satellites = 0;
                }
            } else {
                longitude = 0.0D;
                latitude = 0.0D;
                speed = 0.0D;
                satellites = 0;
            }
        }
    };

    public NotificationManager notificationManager = null;
    /**
     * Makes buildNotification register the channel only on its first call for this instance.
     */
    public boolean channelCreated = false;

    public LocationCache(Context context) {
        this.context = context;
    }

    public static LocationCache getInstance(Context con) {
        // Creation is locked on the class so concurrent first calls yield one instance; later
        // calls ignore their Context argument.
        synchronized (LocationCache.class) {
            if (instance == null) {
                instance = new LocationCache(con);
            }
        }
        return instance;
    }

    public static void startNavigation(Context context, String name, String lat1, String lon1, String dev, String style) {
        // The in-app screen is the default when the setting was never stored, and it receives only
        // lat and lon; name, dev and style are used only by the external app.
        boolean useInnerMap = AppStorage.getBoolean("useInnerMap", true);
        if (useInnerMap) {
            Intent intent = new Intent(context, GaodeNaviActivity.class);
            intent.putExtra("lat", lat1);
            intent.putExtra("lon", lon1);
            context.startActivity(intent);
        } else {
            if (isAppInstalled("com.autonavi.minimap")) {
                // Example: name A, lat1 30.1, lon1 120.2, dev 0 and style 2 append
                // &poiname=A&lat=30.1&lon=120.2&dev=0&style=2 to this prefix; an empty name leaves
                // out the poiname pair.
                StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=全员移动办公");
                if (!TextUtils.isEmpty(name)) {
                    stringBuffer.append("&poiname=").append(name);
                }
                stringBuffer.append("&lat=").append(lat1).append("&lon=").append(lon1)
                        .append("&dev=").append(dev).append("&style=").append(style);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
                intent.setPackage("com.autonavi.minimap");
                context.startActivity(intent);
            } else {
                CustomToast.makeNormal(context, "请先安装高德地图客户端！", Toast.LENGTH_LONG).show();
            }
        }
    }

    public static boolean isAppInstalled(String uri) {
        // Asks the package manager, since apps can't see each other's folders under /data/data.
        try {
            AppContextHolder.getAppContext().getPackageManager().getPackageInfo(uri, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @SuppressLint("NewApi")
    public Notification buildNotification() {
        Notification.Builder builder = null;
        Notification notification = null;
        // From API 26 a notification must name a channel, so the channel is registered once and
        // the builder is then created with its id.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            //Android O上对Notification进行了修改,如个创建以下通道
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = AppVersion.getNotificationChannelId();
            if (!channelCreated) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        "BackgroundLocation", NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(true);  //是否开启指示灯
                channel.setLightColor(Color.BLUE); //指示灯颜色
                channel.setShowBadge(true); //是否在桌面icon右上角展示小红点
                notificationManager.createNotificationChannel(channel);
                channelCreated = true;
            }
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }

        builder.setSmallIcon(R.mipmap.app_logo)
                .setContentTitle(AppVersion.getAppName())
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());
        // build() replaces getNotification() from API 16; the older call covers earlier devices.
        if (Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;
    }


    /**
     * 设置定位参数
     */
    public final AMapLocationClientOption createLocationOption() {
        // Requests continuous fixes every 2000 ms in high-accuracy mode, with addresses, Wi-Fi
        // scanning and the cache enabled and a 30000 ms network timeout. setLocationProtocol is
        // static, so the HTTP choice applies to every client, not only to this option object.
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        option.setInterval(2000);
        // 设置是否返回地址信息
        option.setNeedAddress(true);
        // 设置是否单次定位
        option.setOnceLocation(false);
        //设置是否等待设备wifi刷新
        option.setOnceLocationLatest(false);
        //设置是否使用传感器
        option.setSensorEnable(false);
        //设置是否开启wifi扫描
        option.setWifiScan(true);
        //设置是否GPS优先
        option.setGpsFirst(false);
        //设置网络请求超时时间,单位毫秒
        option.setHttpTimeOut(30000);
        // 设置定位缓存是否可用
        option.setLocationCacheEnable(true);
        // 设置定位协议为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        return option;
    }


    /**
     * 开启高德地图后台定位
     */
    public void enableBackgroundLocation() {
        if (locationClient != null) {
            // Does nothing until startLocation has assigned a client; the first argument is the id
            // under which the notification from buildNotification is shown.
            locationClient.enableBackgroundLocation(2001, buildNotification());
        }
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // Each call creates a new client and replaces the field, then sets options and the
        // listener before starting it.
        try {
            // 初始化Client
            locationClient = new AMapLocationClient(context);
        } catch (Exception ee) {
            AppLogger.logException("AMapUtils", "初始化Client错误", ee);
            return;
        }
        // 设置定位配置
        locationOption = createLocationOption();
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 停止后台定位
     */
    public void stopBackgroundLocation() {
        if (locationClient != null) {
            // Only background mode is turned off; this method does not call stopLocation on the
            // client.
            locationClient.disableBackgroundLocation(true);
        }
    }
}
