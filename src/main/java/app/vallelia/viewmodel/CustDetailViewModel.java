/*
 * Backs a customer detail screen by running CustDetailRepository queries on the networkIO executor
 * and handing each result to an MutableLiveData holder. Some holders are shared fields created in the
 * constructor; others are created fresh on each call. The class also captures and verifies
 * fingerprints, tracks the shortest distance to a destination, and builds watermark lines for
 * photos. It compresses and records camera, gallery and shop photos, and submits sign, rejection,
 * visit and exchange records with the current cached coordinates. The submit methods read the
 * distance published by startDistanceMonitor and calculate it directly while none exists yet. The
 * two polling loops run until onCleared sets cleared.
 */
package app.vallelia.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CoDetail;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustDetail;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.CustResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.DistPoint;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.HandoverRecord;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.Photo;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.PromoItem;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.TobaccoItem;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.config.AppConstants;
import app.config.AppStorage;
import app.location.LocationCache;
import app.common.date.DateUtil;
import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.file.FileUtils;
import app.geo.DistanceUtil;
import app.log.AppLogger;

import androidx.lifecycle.MutableLiveData;

import cn.hutool.core.util.NumberUtil;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import androidx.lifecycle.AndroidViewModel;

/**
 * The holders set up in the constructor are reused by the load methods, so repeated loads feed the
 * same observers instead of creating new ones.
 */
public class CustDetailViewModel extends AndroidViewModel {
    /**
     * Created in the constructor and used for every query, save and upload. Most calls on it run
     * inside networkIO tasks, but saveNotes, queryCoDetails, the two remove methods and
     * saveSignatures call it on the caller's thread.
     */
    public CustDetailRepository repository;
    public String deliveryManName;
    /**
     * Read once from the autoUploadFile term parameter at construction. Only the value "1" makes
     * the submit and upload methods call the repository's upload methods right after saving. A
     * later change to the stored parameter is not seen by this instance.
     */
    public String autoUploadFlag;
    /**
     * Every capture attempt in captureFingerprint is passed here, null included. fingerprintBitmap
     * holds the latest raw capture, which is null again once the wait-for-lift loop ends.
     */
    public MutableLiveData<Bitmap> fingerprintImage;
    public Bitmap fingerprintBitmap;
    /**
     * Holds the id from the last verifyFingerprint call. It starts as "", and captureFingerprint
     * stops polling once a returned id differs from that.
     */
    public String fingerprintId = "";

    public MutableLiveData<List<CustDetail>> custDetailsLiveData;
    public MutableLiveData<List<TobaccoItem>> tobaccoItems;
    public MutableLiveData<List<TobaccoItem>> tobaccoItemsFlagged;
    public MutableLiveData<List<PromoItem>> promoItems;
    public MutableLiveData<List<HandoverRecord>> handoverRecords;
    public MutableLiveData<CoDetail> coDetailLiveData;
    public MutableLiveData<List<Photo>> custPhotos;
    public MutableLiveData<BaseResult> submitResult;
    public MutableLiveData<BaseResult> updateResult;
    public MutableLiveData<BaseResult> visitResult;
    /**
     * Starts at "-1", which the submit methods treat as no measured distance and replace with a
     * direct calculation. startDistanceMonitor later writes minDistance here as text once a
     * second.
     */
    public MutableLiveData<String> distanceLiveData = new MutableLiveData<>("-1");
    public MutableLiveData<String> statusMessage;
    /**
     * Smallest distance seen by startDistanceMonitor. It is -1 until the first reading and only
     * decreases after that.
     */
    public int minDistance = -1;
    /**
     * Set by onCleared. Both background polling loops check it at the top of each pass and return,
     * so a loop can still finish the pass it is in.
     */
    public boolean cleared = false;
    public MutableLiveData<DistPoint> distPointLiveData;
    public Application application;
    public MutableLiveData<List<Photo>> shopPhotos;



    /**
     * Creates every shared holder before any load method can run, so observers can attach straight
     * after construction. deliveryManName and autoUploadFlag are snapshots of AppStorage taken
     * here.
     */
    public CustDetailViewModel(Application application) {
        super(application);
        this.application = application;
        custDetailsLiveData = new MutableLiveData<>();
        tobaccoItems = new MutableLiveData<>();
        tobaccoItemsFlagged = new MutableLiveData<>();
        promoItems = new MutableLiveData<>();
        handoverRecords = new MutableLiveData<>();
        coDetailLiveData = new MutableLiveData<>();
        custPhotos = new MutableLiveData<>();
        submitResult = new MutableLiveData<>();
        updateResult = new MutableLiveData<>();
        visitResult = new MutableLiveData<>();
        statusMessage = new MutableLiveData<>();
        fingerprintImage = new MutableLiveData<>();
        distPointLiveData = new MutableLiveData<>();
        shopPhotos = new MutableLiveData<>();
        repository = new CustDetailRepository(application);
        AppStorage.getUserId();
        deliveryManName = AppStorage.getDeliveryManName();
        autoUploadFlag = AppStorage.getTermParam("autoUploadFile");
    }



    /**
     * Each call creates its own holder, so callers must observe the one returned. The query runs
     * on the networkIO executor, and its list is passed as-is to l on that holder.
     */
    public MutableLiveData<List<String>> loadCustShopsByFileNames(final String custId, final String fileNames) {
        final MutableLiveData<List<String>> resultLiveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                List<String> custShops = repository.queryCustShopsByFileNames(custId,fileNames);
                resultLiveData.postValue(custShops);
            }
        });

        return resultLiveData;
    }

    /**
     * Runs downloadCustShops on the executor and passes the BaseResult unchanged to a fresh
     * holder, so the caller reads success or failure from the result itself.
     */
    public MutableLiveData<BaseResult> fetchStatus(String custId) {
        MutableLiveData<BaseResult> liveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                BaseResult result=repository.downloadCustShops(custId);
                liveData.postValue(result);
            }
        });

        return liveData;
    }

    /**
     * Returns the shared tobaccoItems field, not a new holder, so every call feeds the same
     * observers. The false flag separates this list from loadTobaccoItemsFlagged, which runs the
     * same query with true into its own field.
     */
    public MutableLiveData<List<TobaccoItem>> loadTobaccoItems(final String distNum, final String coNum) {
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                List<TobaccoItem> items = repository.queryTobaccoItems(distNum, coNum, false);
                tobaccoItems.postValue(items);
            }
        });
        return tobaccoItems;
    }

    /**
     * Writes the bitmap to filePath once and records that single uri against every detail, with
     * the cached longitude and latitude, so all orders share one file. The code-1 result is passed
     * on only after all records are saved, whatever saveFingerprintPhoto did.
     */
    public MutableLiveData<BaseResult> uploadSignatures(String distNum, List<CustDetail> custDetails, Bitmap bitmap, String filePath){
        MutableLiveData<BaseResult> liveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {

                //保存签名图片
                Uri signUri = FileUtils.saveBitmapToFile(bitmap, filePath);
                for (CustDetail custDetail : custDetails) {
                    //保存照片记录到数据库
                    repository.saveFingerprintPhoto(distNum,custDetail, signUri, LocationCache.longitude, LocationCache.latitude);
                }

                BaseResult result = new BaseResult();
                result.setCode(1);
                liveData.postValue(result);
            }
        });
        return liveData;
    }

    /**
     * Returns repository.isPhotoUploaded for the uri, using the application context, on the
     * caller's thread.
     */
    public Boolean isPhotoUploaded(Uri uri){
        return repository.isPhotoUploaded(application, uri);
    }

    /**
     * Returns repository.isCustPhotoUploaded for the uri on the caller's thread. It differs from
     * isPhotoUploaded only in which repository method it asks.
     */
    public Boolean isCustPhotoUploaded(Uri uri){
        return repository.isCustPhotoUploaded(application, uri);
    }

    /**
     * Polls the reader on the networkIO executor until a capture verifies or the view model is
     * cleared. Nothing is returned: callers follow progress through statusMessage and read the
     * match from fingerprintId.
     */
    public void captureFingerprint(String custId) {
        final FingerprintDeviceManager fingerprintDevice = FingerprintDeviceManager.getInstance(application);
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    if (cleared) {
                        return;
                    }
                    fingerprintBitmap = fingerprintDevice.getDockManager().fpGetCapture();

                    fingerprintImage.postValue(fingerprintBitmap);
                    // On a null capture the loop asks for a finger press and retries immediately,
                    // with no pause between polls.
                    if (fingerprintBitmap == null) {
                        statusMessage.postValue("请按压手指");
                        continue;
                    }

                    // Features are read only after a non-null image. A null or zero-length array
                    // is logged with the customer id and retried without calling
                    // verifyFingerprint.
                    byte[] data = fingerprintDevice.getDockManager().fpGetFeature();
                    if (data == null || data.length == 0) {
                        AppLogger.logInfo("CustDetailViewModel", "指纹获取失败:" + custId);
                        statusMessage.postValue("获取指纹失败");
                        continue;
                    }
                    // The result overwrites the field on every attempt, so a failed attempt
                    // replaces any earlier id.
                    fingerprintId = repository.verifyFingerprint(custId, data);

                    if (!fingerprintId.equals("")) {
                        AppLogger.logInfo("CustDetailViewModel", "指纹验证成功:" + custId);
                        statusMessage.postValue("指纹验证成功");
                        return;
                    }

                    AppLogger.logInfo("CustDetailViewModel", "指纹验证失败:" + custId);
                    statusMessage.postValue("指纹验证失败，请重试");
                    // An interrupt during the 500 ms pause is printed and swallowed, and the loop
                    // carries on.
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    boolean needWait = true;

                    //等待手指离开后再重新采集
                    while (needWait) {
                        // This loop exits only when a capture returns null. Each non-null capture
                        // repeats the press-again message, so the next verification always starts
                        // from a fresh press.
                        fingerprintBitmap = fingerprintDevice.getDockManager().fpGetCapture();
                        if (fingerprintBitmap != null) {
                            statusMessage.postValue("请重新按压手指");
                        } else {
                            needWait = false;
                        }
                    }
                }
            }
        });
    }

    /**
     * Signs every detail, marks their photos submitted, relinks file records to the new sign ids
     * and optionally uploads, all in one networkIO task. The returned holder gets code 1 through n
     * without waiting for that task, so it only shows that the work was queued.
     */
    public MutableLiveData<BaseResult> submitCustDetails(final String distNum, final List<CustDetail> custDetails,   final String arriveTime, final String isReceived, final String signType, final List<Photo> photos) {
        final MutableLiveData<BaseResult> liveData = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // Distance, longitude and latitude are fixed once for the whole batch. Coordinates
                // are rounded half-up to six places, so 36.5 becomes "36.500000".
                String distanceValue = distanceLiveData.getValue();
                String longitude = new BigDecimal(LocationCache.longitude).setScale(6, RoundingMode.HALF_UP).toString();
                String latitude = new BigDecimal(LocationCache.latitude).setScale(6, RoundingMode.HALF_UP).toString();
                // With no monitored distance yet, the fallback measures from the current position
                // to the first detail's coordinates, so custDetails must not be empty.
                if ("-1".equals(distanceValue)) {
                    distanceValue = DistanceUtil.calculateDistance(longitude, latitude, String.valueOf(custDetails.get(0).getLongitude()), String.valueOf(custDetails.get(0).getLatitude())) + "";
                }

                // Maps each returned sign id to its order number. Only details signed with
                // isReceived are added, and a repeated sign id keeps the last order number.
                Map<String, String> idMap = new HashMap<>();
                String signId;
                for (CustDetail custDetail : custDetails) {
                    // Types "10" and "20" use isReceived only when the detail's customer id equals
                    // its point reference id. Otherwise, like type "12", they are signed with the
                    // fixed code "02" and their sign id is not kept. For example, type "20" with
                    // custId "A" and pointRefId "B" takes the "02" branch.
                    if ("10".equals(custDetail.getPointType()) || "20".equals(custDetail.getPointType())) {
                        if (custDetail.getCustId().equals(custDetail.getPointRefId())) {
                            BaseResult result = repository.signReceipt(distNum, custDetail, arriveTime, isReceived, signType, distanceValue, longitude, latitude);
                            // The cast expects signReceipt to put a String in data. When data is
                            // null, the order number is stored under a null key.
                            signId = (String)result.getData();
                            idMap.put(signId, custDetail.getCoNum());
                        }else{
                            BaseResult result = repository.signReceipt(distNum, custDetail, arriveTime, "02", signType, distanceValue, longitude, latitude);
                            signId = (String)result.getData();
                        }
                    }
                    else if("12".equals(custDetail.getPointType())){
                        BaseResult result = repository.signReceipt(distNum, custDetail, arriveTime, "02", signType, distanceValue, longitude, latitude);
                        signId = (String)result.getData();
                    }
                    else{
                        BaseResult result = repository.signReceipt(distNum, custDetail, arriveTime, isReceived, signType, distanceValue, longitude, latitude);
                        signId = (String)result.getData();
                        idMap.put(signId, custDetail.getCoNum());
                    }
                }
                // Photos are marked submitted for every detail, including those left out of idMap.
                for (CustDetail custDetail : custDetails) {
                    repository.markPhotosSubmitted(distNum,custDetail.getCoNum());

                }

                //同步日志生成ID并保存文件记录
                if(photos!=null){
                    // The relinking and the upload-status resets both run only when photos is
                    // non-null; a null list skips both.
                    for (String logId : idMap.keySet()) {
                        repository.updateLogIdForFiles(idMap.get(logId), logId);
                    }
                    for (Photo photo : photos) {
                        repository.resetPhotoUploadStatus(photo.getUri());
                    }

                }
                // When autoUploadFlag is "1", uploadDistFiles runs once per order number with the
                // note number; otherwise nothing is uploaded here.
                if("1".equals(autoUploadFlag)) {
                    for (CustDetail custDetail : custDetails) {
                        repository.uploadDistFiles(distNum,custDetail.getCoNum());
                    }
                }

            }
        });
        BaseResult result = new BaseResult();
        result.setCode(1);
        liveData.setValue(result);
        return liveData;
    }



    /**
     * Saves one rejection record for a single detail in a networkIO task. It returns the shared
     * submitResult, to which a code-1 result is passed through l at once without waiting for the
     * save.
     */
    public MutableLiveData<BaseResult>  submitTobaccoRecord(final String distNum,final CustDetail custDetail, final String arriveTime,
                                                          final String expSignReason, final List<TobaccoItem> returnTobaccoItems,
                                                          final String otherReason, final List<Photo> photos) {
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                String distanceValue = distanceLiveData.getValue();
                // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so these strings match the
                // RoundingMode.HALF_UP output of submitCustDetails.
                String longitude = new BigDecimal(LocationCache.longitude).setScale(6, 4).toString();
                String latitude = new BigDecimal(LocationCache.latitude).setScale(6, 4).toString();
                if ("-1".equals(distanceValue)) {
                    distanceValue = DistanceUtil.calculateDistance(longitude, latitude, String.valueOf(custDetail.getLongitude()), String.valueOf(custDetail.getLatitude())) + "";
                }
                // saveRejectionTemp returns the log id that updateLogIdForPhotos attaches to the
                // photos. That relink runs only when the k check on photos passes, while the
                // status reset loop below runs for each photo regardless.
                String logId = repository.saveRejectionTemp(distNum, custDetail, arriveTime, expSignReason, returnTobaccoItems, distanceValue, longitude, latitude, otherReason);

                if(CollUtil.isNotEmpty(photos)){
                    repository.updateLogIdForPhotos(photos, logId);
                }
                for (Photo photo : photos) {
                    repository.resetPhotoUploadStatus(photo.getUri());
                }
                if("1".equals(autoUploadFlag)) {
                    repository.uploadDistFiles(distNum,custDetail.getCoNum());
                }
            }
        });
        BaseResult result = new BaseResult();
        result.setCode(1);
        submitResult.postValue(result);
        return submitResult;
    }

    /**
     * Runs updateSignType with the sign type on the caller's thread, unlike the loaders, which
     * use the executor.
     */
    public void saveNotes(String distNum, String coNum, String signType) {
       repository.updateSignType(distNum, coNum, signType);
    }

    /**
     * In a networkIO task, resets each photo's customer upload status and, when autoUploadFlag is
     * "1", uploads all customer files for the customer id. The code-1 result reaches the holder
     * through n before that task finishes.
     */
    public MutableLiveData<BaseResult> uploadPhotos(String custId,List<Photo> photos){
        MutableLiveData<BaseResult> liveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                for (Photo photo : photos) {
                    repository.resetCustPhotoUploadStatus(photo.getUri());
                }
                if("1".equals(autoUploadFlag)) {
                    repository.uploadCustFiles(custId);
                }

            }
        });
        BaseResult result = new BaseResult();
        result.setCode(1);
        liveData.setValue(result);
        return liveData;
    }

    /**
     * Once a second, recomputes the distance from the cached position to the destination and keeps
     * the minimum; readings of 120, 80 and 95 publish "120", "80", "80". Each call starts another
     * loop writing the same minDistance, and every loop ends once cleared is set.
     */
    public void startDistanceMonitor(double destinationLongitude, double destinationLatitude) {
        //距离监测
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    if (cleared) {
                        return;
                    }
                    // The distance is turned into text and parsed with Integer.parseInt, so it
                    // must print as a whole number. A value such as 12.5 would throw
                    // NumberFormatException and end this loop's task.
                    int currentDistance = Integer.parseInt("" + DistanceUtil.calculateDistance(new BigDecimal(LocationCache.longitude).setScale(6, 4).toString(), new BigDecimal(LocationCache.latitude).setScale(6, 4).toString(), String.valueOf(destinationLongitude), String.valueOf(destinationLatitude)));

                    if (minDistance == -1 || minDistance > currentDistance) {
                        minDistance = currentDistance;
                        AppLogger.logInfo("CustDetailViewModel", "获取到的最小距离 = " + minDistance);
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The value is published after the sleep, so the first distance arrives about
                    // one second after start, and the submit methods see "-1" until then.
                    distanceLiveData.postValue(String.valueOf(minDistance));
                }
            }
        });
    }


    @Override
    public void onCleared() {
        super.onCleared();
        cleared = true;
    }

    /**
     * Turns one watermark code character into text lines; a character outside 'a' to 'h' returns
     * an empty list. The photo methods call it once per character of the photoWaterMarkInfo
     * parameter and concatenate the results in that order.
     */
    public final List<String> buildInfoLines(CustDetail custDetail, char code) {
        List<String> lines = new ArrayList<>();
        switch (code) {
            case 'a':

                String shopName = custDetail.getCustName();
                if(CharSequenceUtil.isNotEmpty(shopName)){
                    // Names of 15 or more characters are split into 15-character rows, with the
                    // label only on the first row and the rest indented. A 35-character name gives
                    // rows of 15 and 15, then the 5-character tail, which is added after the L
                    // check.
                    if (shopName.length() >= 15) {
                        String shopPre = shopName.substring(0,15);
                        lines.add("店　名: " + shopPre);
                        shopName = shopName.substring(15);
                        while(shopName.length() >=15 ){
                            shopPre = shopName.substring(0,15);
                            lines.add("　　　  " + shopPre);
                            shopName = shopName.substring(15);
                        }
                        if (CharSequenceUtil.isNotEmpty(shopName)) {
                            lines.add("　　　  " + shopName);
                        }
                    }
                    else{
                        lines.add("店　名: " + shopName);
                    }

                }
                else{
                    lines.add("店　名: ");
                }
                break;

            case 'b':
                lines.add("负责人: " + custDetail.getManager());
                break;

            case 'c':
                lines.add("许可证: " + custDetail.getLicenseCode());
                break;

            case 'd':
                lines.add("送货员: " + deliveryManName);
                break;

            case 'e':
                // Latitude is written before longitude, each passed to NumberUtil.roundStr with 6.
                lines.add("坐　标: " + NumberUtil.roundStr(LocationCache.latitude, 6) + "," + NumberUtil.roundStr(LocationCache.longitude, 6));
                break;

            case 'f':
                lines.add("时　间: " + DateUtil.formatCurrentDate("yyyy-MM-dd HH:mm:ss"));
                break;
            case 'g':
                lines.add("客户编码: " + custDetail.getCustId());
                break;
            case 'h':
                lines.add("线路名: " + custDetail.getRutName());
                break;
        }

        return lines;
    }

    /**
     * Like loadCustShopsByFileNames, gives each call its own holder, filled from the executor.
     */
    public MutableLiveData<List<String>> loadOperationTypes(String operationTypeStr, String refId) {
        MutableLiveData<List<String>> liveData = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                List<String> operationTypes = repository.queryOperationTypes(operationTypeStr, refId);
                liveData.postValue(operationTypes);
            }
        });

        return liveData;
    }

    /**
     * Returns the shared promoItems holder, so observers are left with whichever query finished
     * last.
     */
    public MutableLiveData<List<PromoItem>> loadPromoItems(String distNum, String coNums) {
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                List<PromoItem> items = repository.queryPromoItems(distNum, coNums);
                promoItems.postValue(items);
            }
        });
        return promoItems;
    }

    /**
     * Returns nothing; callers observe custDetailsLiveData, which this fills on the executor.
     */
    public void loadCustDetails(String distNum, String coNums) {
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                List<CustDetail> items = repository.queryCustDetails(distNum, coNums);
                custDetailsLiveData.postValue(items);
            }
        });

    }

    /**
     * Compresses the picked image into photoDir plus sheetCode, adding watermark lines when
     * addWaterMark is "1", then records it once per detail. The resulting list holds one Photo per
     * detail, all pointing at the same file, and the gallery source is left in place.
     */
    public MutableLiveData<List<Photo>> addPhotosFromGallery(String distNum, final List<CustDetail> custDetails, final Uri uri, final String sheetCode, final String logType) {
        MutableLiveData<List<Photo>> liveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {

                String imageSize = AppStorage.getTermParam("imageSize");
                String addWaterMark = AppStorage.getTermParam("addWaterMark");

                // The size defaults to 500 and is replaced by imageSize when that passes the L
                // check. A non-numeric value throws NumberFormatException inside the task, so the
                // holder never gets a list.
                int size = 500;
                if(CharSequenceUtil.isNotEmpty(imageSize)){
                    size = Integer.parseInt(imageSize);
                }
                String photoWaterMarkInfo = AppStorage.getTermParam("photoWaterMarkInfo");
                List<String> infoLines = new ArrayList<>();
                // Codes are expanded for the first detail only; "agf" gives the shop name rows,
                // then the customer id, then the time. The source line is appended last whenever
                // watermarking is on, even if no code produced a line.
                if("1".equals(addWaterMark)) {
                    if(CharSequenceUtil.isNotEmpty(photoWaterMarkInfo)) {
                        for (int i=0; i<photoWaterMarkInfo.length(); i++) {
                            char code = photoWaterMarkInfo.charAt(i);
                            List<String> objectIdList = buildInfoLines(custDetails.get(0),code);
                            infoLines.addAll(objectIdList);
                        }
                    }
                    infoLines.add("来　源: 相册");
                }
                //压缩并保存照片
                Uri photoUri = null;
                try {
                    InputStream originalStream = application.getContentResolver().openInputStream(uri);
                    // On IOException nothing is saved and an empty list is posted.
                    photoUri = FileUtils.compressStreamToFile(getApplication(), infoLines, originalStream, AppConstants.photoDir + sheetCode, size);
                } catch (IOException e) {
                    e.printStackTrace();
                    liveData.postValue(new ArrayList<>());
                    return;
                }

                List<Photo> photos = new ArrayList<>();
                for(CustDetail custDetail: custDetails){
                    //保存照片记录到数据库
                    repository.savePhotoRecord(distNum,custDetail, photoUri, LocationCache.longitude, LocationCache.latitude, logType);
                    Photo photo = new Photo();
                    photo.setUri(photoUri);
                    photos.add(photo);
                }

                liveData.postValue(photos);
            }

        });

        return liveData;
    }

    /**
     * Follows the gallery flow, with three differences: it writes to photoDir plus the camera
     * file's own name, records with a null logType, and afterwards deletes the camera file passed
     * in.
     */
    public MutableLiveData<List<Photo>> addPhotoFromCamera(final String distNum,final List<CustDetail> custDetails, final Uri photoUri) {
        MutableLiveData<List<Photo>> liveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                String imageSize = AppStorage.getTermParam("imageSize");
                String addWaterMark = AppStorage.getTermParam("addWaterMark");

                int size = 500;
                if(CharSequenceUtil.isNotEmpty(imageSize)){
                    size = Integer.parseInt(imageSize);
                }

                //压缩并保存照片

                String newFilePath = AppConstants.photoDir + FileUtils.getFileName(application, photoUri);
                Uri newFile = null;

                List<String> infoLines = new ArrayList<>();
                String photoWaterMarkInfo = AppStorage.getTermParam("photoWaterMarkInfo");
                if("1".equals(addWaterMark)) {
                    if(CharSequenceUtil.isNotEmpty(photoWaterMarkInfo)) {
                        for (int i=0; i<photoWaterMarkInfo.length(); i++) {
                            char code = photoWaterMarkInfo.charAt(i);
                            List<String> objectIdList = buildInfoLines(custDetails.get(0),code);
                            infoLines.addAll(objectIdList);
                        }
                    }
                    infoLines.add("来　源: 相机");
                }
                try {
                    InputStream originalStream = application.getContentResolver().openInputStream(photoUri);
                    newFile = FileUtils.compressStreamToFile(getApplication(), infoLines, originalStream,  newFilePath, size);
                } catch (IOException e) {
                    AppLogger.logException("CustDetailViewModel", "保存照片错误", e);
                    liveData.postValue(new ArrayList<>());
                    return;
                }

                // Reached only when compression succeeded; a failure keeps the camera file and
                // posts an empty list.
                AppLogger.logInfo("CustDetailViewModel", "newFile path " + newFile);
                //删除相机保存的照片
                FileUtils.deleteUri(getApplication(), photoUri);
                List<Photo> photos = new ArrayList<>();
                for(CustDetail custDetail: custDetails){
                    //保存照片记录到数据库
                    repository.savePhotoRecord(distNum,custDetail, newFile, LocationCache.longitude, LocationCache.latitude, null);
                    Photo photo = new Photo();
                    photo.setUri(newFile);
                    photos.add(photo);
                }

                liveData.postValue(photos);
            }
        });

        return liveData;
    }
    /**
     * Fills the shared custPhotos holder; callers observe that field, since nothing is returned.
     */
    public void loadCustPhotos(String distNum, String coNum) {
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                List<Photo> photos = repository.queryPhotos(distNum, coNum);
                custPhotos.postValue(photos);
            }
        });
    }

    /**
     * Runs confirmReturnExchange with the same distance and coordinate rules as the other submit
     * methods and takes no photos. It returns the shared visitResult, already given code 1, before
     * the task runs.
     */
    public MutableLiveData<BaseResult> submitVisitRecord(final String distNum, final CustDetail custDetail, final String arriveTime, final String expSignReason, final List<TobaccoItem> returnTobaccoItems) {
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                String distanceValue = distanceLiveData.getValue();
                String longitude = new BigDecimal(LocationCache.longitude).setScale(6, 4).toString();
                String latitude = new BigDecimal(LocationCache.latitude).setScale(6, 4).toString();
                if ("-1".equals(distanceValue)) {
                    distanceValue = DistanceUtil.calculateDistance(longitude, latitude, String.valueOf(custDetail.getLongitude()), String.valueOf(custDetail.getLatitude())) + "";
                }
                repository.confirmReturnExchange(distNum, custDetail, arriveTime, expSignReason, returnTobaccoItems, distanceValue, longitude, latitude);

                if("1".equals(autoUploadFlag)) {
                    repository.uploadDistFiles(distNum,custDetail.getCoNum());
                }
            }
        });
        BaseResult result = new BaseResult();
        result.setCode(1);
        visitResult.postValue(result);
        return visitResult;
    }

    /**
     * Mirrors submitTobaccoRecord but saves through confirmExchange with the selected items and
     * reports on the shared updateResult.
     */
    public MutableLiveData<BaseResult> submitPromoOrder(final String distNum, final CustDetail custDetail, final String arriveTime, final String expSignReason, final List<TobaccoItem> selectedPromoItems,final String otherReason, final List<Photo> photos) {
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                String distanceValue = distanceLiveData.getValue();
                String longitude = new BigDecimal(LocationCache.longitude).setScale(6, 4).toString();
                String latitude = new BigDecimal(LocationCache.latitude).setScale(6, 4).toString();
                if ("-1".equals(distanceValue)) {
                    distanceValue = DistanceUtil.calculateDistance(longitude, latitude, String.valueOf(custDetail.getLongitude()), String.valueOf(custDetail.getLatitude())) + "";
                }

                String logId = repository.confirmExchange(distNum, custDetail, arriveTime, expSignReason, selectedPromoItems, distanceValue, longitude, latitude,otherReason);

                if(CollUtil.isNotEmpty(photos)){
                    repository.updateLogIdForPhotos(photos, logId);
                }
                for (Photo photo : photos) {
                    repository.resetPhotoUploadStatus(photo.getUri());
                }

                if("1".equals(autoUploadFlag)) {
                    repository.uploadDistFiles(distNum,custDetail.getCoNum());
                }
            }
        });
        BaseResult result = new BaseResult();
        result.setCode(1);
        updateResult.postValue(result);
        return updateResult;
    }

    public MutableLiveData<CoDetail> loadCoDetail(String distNum, String coNum) {

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                CoDetail coDetail = repository.queryCoDetail(distNum, coNum);
                coDetailLiveData.postValue(coDetail);
            }
        });
        return coDetailLiveData;
    }

    /**
     * Runs the same query as loadTobaccoItems with the flag true, kept in a separate holder so
     * neither list overwrites the other.
     */
    public MutableLiveData<List<TobaccoItem>> loadTobaccoItemsFlagged(String distNum, String coNums) {

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                List<TobaccoItem> items = repository.queryTobaccoItems(distNum, coNums, true);
                tobaccoItemsFlagged.postValue(items);
            }
        });
        return tobaccoItemsFlagged;
    }

    /**
     * Queries with the flag false and the event number into a fresh holder per call.
     */
    public LiveData<List<Photo>> loadVisitPhotos(String custId, String coNum, String eventNo) {
        MutableLiveData<List<Photo>> liveData = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                List<Photo> photos = repository.queryReturnPhotos(custId, coNum, false,eventNo);
                liveData.postValue(photos);
            }
        });
        return liveData;
    }

    /**
     * Calls the repository on the caller's thread and returns its list directly, with no holder.
     */
    public List<CoDetail> queryCoDetails(String distNum, String coNums) {

        return repository.queryCoDetails(distNum, coNums);
    }

    public MutableLiveData<CustResponse> loadCustResponse(String custId) {

        MutableLiveData<CustResponse> liveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                CustResponse response = repository.queryCustStatus(custId);
                liveData.postValue(response);
            }
        });
        return liveData;
    }

    public void loadDistPoint(String distNum, String pointId) {
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                DistPoint point = repository.queryDistPoint(distNum, pointId);
                distPointLiveData.postValue(point);
            }
        });
    }

    public void loadHandoverRecords(String coNum) {
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                List<HandoverRecord> records = repository.queryHandoverRecords(coNum);
                handoverRecords.postValue(records);
            }
        });
    }

    /**
     * Removes the record through deleteCustPhoto and then the file itself, both on the caller's
     * thread; removeShopPhotoFile does the same through deleteDistPhoto.
     */
    public void removePhotoFile(Uri uri) {
        repository.deleteCustPhoto(uri);
        FileUtils.deleteUri(getApplication(),uri);
    }

    public LiveData<List<Photo>> loadPhotosByCo(String distNum, String coNum, String custId) {
        MutableLiveData<List<Photo>> liveData = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                List<Photo> photos = repository.queryExchangePhotos(distNum, coNum, custId);
                liveData.postValue(photos);
            }
        });
        return liveData;
    }

    /**
     * Compresses the image into shopPhotoDir with a fixed two-line watermark of shop name and
     * current time, ignoring addWaterMark. It deletes the source only when needDelete is true and
     * saves one customer photo record. The single Photo carries the target path as its file name
     * and the resulting uri.
     */
    public MutableLiveData<List<Photo>> addShopPhoto(String custId, String shopName, Uri uri, boolean needDelete) {
        MutableLiveData<List<Photo>> liveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                String imageSize = AppStorage.getTermParam("imageSize");

                int size = 500;
                if(CharSequenceUtil.isNotEmpty(imageSize)){
                    size = Integer.parseInt(imageSize);
                }


                String newFilePath = AppConstants.shopPhotoDir + FileUtils.getFileName(application, uri);
                Uri newFile = null;
                List<String> infoLines = new ArrayList<>();

                infoLines.add("店　名: " + shopName);
                infoLines.add("时　间: " + DateUtil.formatCurrentDate("yyyy-MM-dd HH:mm:ss"));
                try {
                    InputStream originalStream = application.getContentResolver().openInputStream(uri);
                    newFile = FileUtils.compressStreamToFile(getApplication(), infoLines, originalStream,  newFilePath, size);
                } catch (IOException e) {
                    AppLogger.logException("CustDetailViewModel", "保存照片错误", e);
                    liveData.postValue(new ArrayList<>());
                    return;
                }

                AppLogger.logInfo("CustDetailViewModel", "newFile path " + newFile);
                if (needDelete) {
                    FileUtils.deleteUri(getApplication(), uri);
                }
                List<Photo> photos = new ArrayList<>();

                Photo photo = new Photo();
                photo.setFileName(newFilePath);
                photo.setUri(newFile);

                photos.add(photo);
                repository.saveCustPhoto(custId, newFile);
                liveData.postValue(photos);
            }
        });
        return liveData;
    }

    public void loadShopPhotos(String custId) {
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                List<Photo> photos = repository.queryCustPhotos(custId);
                shopPhotos.postValue(photos);
            }
        });
    }

    public MutableLiveData<BaseResult> deleteShopPhoto(Uri uri){
        MutableLiveData<BaseResult> liveData=new MutableLiveData<>();
        String uriStr=uri.toString();
        // The name sent is everything after the last "/", so ".../shop/a1.jpg" gives "a1.jpg". A
        // uri with no "/" is sent whole, since lastIndexOf returns -1 and the substring starts at
        // 0.
        String fileName = uriStr.substring(uriStr.lastIndexOf("/") + 1);
        Log.d("CustDetailViewModel","deleteShopPhoto: 删除的fileName为"+fileName+";原本uri串为"+uriStr);
        Map<String,Object> params=new HashMap<>();
        params.put("fileName",fileName);
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // Only the remote file is deleted here, through deleteCustFileRemote. The
                // BaseResult is passed on unchanged, and local cleanup is left to
                // removeShopPhotoFile or removePhotoFile.
                BaseResult deleteSuccess = repository.deleteCustFileRemote(params);
                liveData.postValue(deleteSuccess);
            }
        });
        return liveData;
    }

    public void removeShopPhotoFile(Uri uri) {
        repository.deleteDistPhoto(uri);
        FileUtils.deleteUri(getApplication(),uri);
    }

    /**
     * Same name extraction as deleteShopPhoto, but the request goes through deleteFileRemote.
     */
    public MutableLiveData<BaseResult> deletePhoto(Uri uri){
        MutableLiveData<BaseResult> liveData=new MutableLiveData<>();
        String uriStr=uri.toString();
        String fileName = uriStr.substring(uriStr.lastIndexOf("/") + 1);
        Log.d("CustDetailViewModel","deletePhoto: 删除的fileName为"+fileName+";原本uri串为"+uriStr);
        Map<String,Object> params=new HashMap<>();
        params.put("fileName",fileName);
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                BaseResult deleteSuccess = repository.deleteFileRemote(params);
                liveData.postValue(deleteSuccess);
            }
        });
        return liveData;
    }

    /**
     * Unlike uploadSignatures, runs on the caller's thread and writes one file per detail, all
     * sharing one timestamp. Note "D1" and order "N9" give signatureDir + "D1_N9_" + timestamp
     * + "_signature.jpg". The holder gets code 1 through n whatever the saves did.
     */
    public MutableLiveData<BaseResult> saveSignatures(String distNum, Bitmap bitmap, List<CustDetail> custDetails) {
        MutableLiveData<BaseResult> liveData = new MutableLiveData<>();
        String currentTimeStamp = DateUtil.getCurrentTimestampMillis();
        for (CustDetail custDetail : custDetails) {
            //保存照片
            String filePath = AppConstants.signatureDir + distNum + "_" + custDetail.getCoNum() + "_" + currentTimeStamp + "_signature.jpg";
            Uri signUri = FileUtils.saveBitmapToFile(bitmap, filePath);
            //保存照片记录到数据库
            repository.saveSignaturePhoto(distNum,custDetail, signUri, LocationCache.longitude, LocationCache.latitude);
        }
        BaseResult result = new BaseResult();
        result.setCode(1);
        liveData.setValue(result);
        return liveData;
    }
}
