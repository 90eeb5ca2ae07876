/*
 * Records the GPS track: once started, every INTERVAL_SECONDS it copies LocationCache's last
 * AMap fix into LOCAL_LOCRECORD of local_loc.db (LocDBHelper) with STATE "0" (not uploaded). A
 * 0,0 position, which LocationCache holds while it has no fix, is skipped. The table is created on
 * the first run. The tree has no server endpoint for the track, so the rows stay in the buffer.
 */
package app.location.upload;

import android.content.ContentValues;

import com.caldanor.iscp.lmsm.uploadlocation.database.LocDBHelper;
import com.caldanor.iscp.lmsm.uploadlocation.database.tables.LocalLocrecord;

import app.common.date.DateUtil;
import app.common.id.IdGenerator;
import app.config.AppStorage;
import app.location.LocationCache;
import app.log.AppLogger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 位置记录
 */
public class LocationUploader {

    private static final String TAG = "LocationUploader";
    private static final long INTERVAL_SECONDS = 60;
    /**
     * AMap coordinates (GCJ-02), the map type the collection screen also reports as 2.
     */
    private static final String NET_MAP_TYPE = "2";

    private static final LocationUploader INSTANCE = new LocationUploader();

    private ScheduledExecutorService scheduler;
    private boolean tableReady;

    private LocationUploader() {
    }

    public static LocationUploader getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the periodic recording; further calls do nothing.
     */
    public synchronized void startUpload() {
        if (scheduler != null) {
            return;
        }
        scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, TAG);
            thread.setDaemon(true);
            return thread;
        });
        scheduler.scheduleWithFixedDelay(this::recordLocation, 0, INTERVAL_SECONDS, TimeUnit.SECONDS);
        AppLogger.logInfo(TAG, "位置记录已启动");
    }

    private void recordLocation() {
        double latitude = LocationCache.latitude;
        double longitude = LocationCache.longitude;
        if (latitude == 0 && longitude == 0) {
            return;
        }
        try {
            LocDBHelper db = LocDBHelper.getInstance();
            if (!tableReady) {
                db.init();
                db.createTable(LocalLocrecord.class);
                tableReady = true;
            }
            String now = DateUtil.formatCurrentDate("yyyyMMddHHmmss");
            ContentValues values = new ContentValues();
            values.put(LocalLocrecord.OPT_NUM, IdGenerator.generate(AppStorage.getUserId()));
            values.put(LocalLocrecord.M_CODE, AppStorage.getUserId());
            values.put(LocalLocrecord.LATITUDE, String.valueOf(latitude));
            values.put(LocalLocrecord.LONGITUDE, String.valueOf(longitude));
            values.put(LocalLocrecord.NET_LATITUDE, String.valueOf(latitude));
            values.put(LocalLocrecord.NET_LONGITUDE, String.valueOf(longitude));
            values.put(LocalLocrecord.NET_MAP_TYPE, NET_MAP_TYPE);
            values.put(LocalLocrecord.SPEED, String.valueOf(LocationCache.speed));
            values.put(LocalLocrecord.STATLLITE_NUM, String.valueOf(LocationCache.satellites));
            values.put(LocalLocrecord.GPS_TIME, now);
            values.put(LocalLocrecord.INPUTDATE, now);
            values.put(LocalLocrecord.STATE, "0");
            db.insert(LocalLocrecord.TABLE_NAME, null, values);
        } catch (Exception e) {
            // A failed run is logged and the next one tries again.
            AppLogger.logException(TAG, "记录位置失败", e);
        }
    }
}
