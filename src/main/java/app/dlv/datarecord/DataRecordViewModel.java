/*
 * Connects the screens to DataRecordRepository. Every public method creates a fresh
 * MutableLiveData, runs the blocking repository call or file work on the shared networkIO executor,
 * and delivers the result with postValue, so observers get it on the main thread. Because each
 * call returns its own LiveData, observing it yields exactly that call's single result, and
 * repeated calls start independent requests. The photo methods also manage files in the app's
 * external cache dir. loadPhoto compresses a picked image there and getBillPhotos decodes server
 * images there. Both emit MemosPhoto lists, which addRunInfo later checks, by doc id, to decide
 * what still needs uploading.
 */
package app.dlv.datarecord;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsAssociateImage;
import com.caldanor.iscp.lmsm.opt.allalia.datarecord.bean.DataRecordInfoResponse;
import com.caldanor.iscp.lmsm.opt.allalia.datarecord.bean.DataRecordResponse;
import com.caldanor.iscp.lmsm.opt.allalia.datarecord.bean.DistListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosPhoto;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.config.AppStorage;
import app.common.date.DateUtil;
import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.file.FileUtils;
import cn.hutool.core.text.CharSequenceUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DataRecordViewModel extends AndroidViewModel {

    /**
     * One repository per view model, so its encodingType stays fixed for the view model's
     * lifetime.
     */
    public DataRecordRepository repository = new DataRecordRepository();

    public DataRecordViewModel(Application application) {
        super(application);
    }
    //加载照片并压缩
    public MutableLiveData<List<MemosPhoto>> loadPhoto(final Uri fileUri) {
        MutableLiveData<List<MemosPhoto>> result = new MutableLiveData<>();
        // Runs off the main thread because it reads, compresses, writes and deletes files.
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // When CharSequenceUtil.isNotEmpty does not hold for the configured value, the default of 500 is passed to
                // compression. Otherwise the value is parsed, and Integer.parseInt throws on
                // non-numeric text, which ends the task before anything is posted.
                String imageSize = AppStorage.getTermParam("imageSize");//系统配置参数图片上传大小
                int size = 500;//默认图片大小
                if (CharSequenceUtil.isNotEmpty(imageSize)) { //系统配置不为空
                    size = Integer.parseInt(imageSize);
                }
                // The target path is built from the source uri's file name, so it has to be
                // resolved before the source is deleted below.
                String fileName = FileUtils.getFileName(getApplication(), fileUri);
                String path = getApplication().getExternalCacheDir().getAbsolutePath() + "/"
                        + fileName;
                Uri compressedUri = null;
                // If opening or compressing throws IOException, an empty list is posted and the
                // source image is kept.
                try {
                    InputStream inputStream = getApplication().getContentResolver().openInputStream(fileUri);
                    compressedUri = FileUtils.compressStreamToFile(getApplication(), null, inputStream, path, size);
                } catch (IOException e) {
                    e.printStackTrace();
                    result.postValue(new ArrayList<MemosPhoto>());
                    return;
                }
                // The source image is deleted only after compression succeeded.
                FileUtils.deleteUri(getApplication(), fileUri); //清除原图

                List<MemosPhoto> photos = new ArrayList<>();
                MemosPhoto photo = new MemosPhoto();
                photo.setFileUri(compressedUri); //图片uri
                photo.setFileName(fileName); //文件名
                photos.add(photo);
                // Observers receive a one-element list. Its doc id is unset, so addRunInfo will
                // upload it.
                result.postValue(photos);
            }
        });
        return result;
    }

    public MutableLiveData<DataRecordResponse> addRunInfo(final String refId, final String prev, final String cur, final String fuelType,
                                                          final String litreSum, final String fuelPri, final String roadSum, final String parkSum,
                                                          final String washSum, final String otherSum, final String preFuelMil, final String fuelAmt,
                                                          final String status, final List<MemosPhoto> photos, final String runCarCode,
                                                          final String prePower, final String afterPower, final String note) {
        MutableLiveData<DataRecordResponse> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // The whole repository call, photo uploads included, runs inside this single
                // background task. The record response is posted once, at the end.
                result.postValue(repository.addRunInfo(refId, prev, cur, fuelType, litreSum, fuelPri,
                        roadSum, parkSum, washSum, otherSum, preFuelMil, fuelAmt, status,
                        photos, runCarCode, prePower, afterPower, note));
            }
        });
        return result;
    }

    public MutableLiveData<DataRecordResponse> insertRecord(final String prev, final String refId, final String prePower) {
        MutableLiveData<DataRecordResponse> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.insertRecord(prev, refId, prePower));
            }
        });
        return result;
    }

    /**
     * @description 获取派车单列表（依据日期进行查询）
     */
    public MutableLiveData<DistListResponse> getDistList(final String distDate) {
        MutableLiveData<DistListResponse> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.getDistList(distDate));
            }
        });
        return result;
    }

    /**
     * @description 获取已填写信息的数量
     */
    public MutableLiveData<DataRecordInfoResponse> fetchInfoCount(final String refId) {
        MutableLiveData<DataRecordInfoResponse> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.fetchInfoCount(refId));
            }
        });
        return result;
    }

    //获取照片描述文件 再加载每张照片
    public MutableLiveData<List<MemosPhoto>> getBillPhotos(final String bill_id, final String bill_type, final String file_type){
        MutableLiveData<List<MemosPhoto>> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
           // One request returns every stored image for the bill. Each image's Base64 string is
           // then written to its own file in the external cache dir.
           List<OrderDetailsAssociateImage> associateImages = repository.getBillPhotos(bill_id,bill_type,file_type).getData();
           List<MemosPhoto> photos = new ArrayList<>();
                for (OrderDetailsAssociateImage associateImage : associateImages) {

                    MemosPhoto photo = new MemosPhoto();
                    // The local name is the current time in milliseconds, the image's index and ".jpg".
                    String fileName = DateUtil.getCurrentTimestampMillis() + "_" + photos.size() + ".jpg";
                    //base64解码存储到本地
                    File file = FileUtils.saveBase64ToFile(associateImage.getBase_str(),fileName, getApplication().getExternalCacheDir().getAbsolutePath() + "/");
                    photo.setFileName(fileName);
                    photo.setFileUri(Uri.fromFile(file));
                    // Keeping the server doc id marks the photo as already uploaded, so a later
                    // addRunInfo skips it.
                    photo.setDocId(associateImage.getDoc_id());
                    photos.add(photo);
                }
                // Posted once, after every image has been written, so observers get the full list
                // or nothing.
                result.postValue(photos);
            }
        });
        return result;
    }

    /**
     * @description 获取之前的里程
     */
    public MutableLiveData<DataRecordResponse> fetchPrevMileage(final String refId){
        MutableLiveData<DataRecordResponse> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.fetchPrevMileage(refId));
            }
        });
        return result;

    }

    /**
     * @description 依据refId查询运输单内所填充信息
     */
    public MutableLiveData<BaseResult> fetchRunInfo(final String refId){
        MutableLiveData<BaseResult> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.fetchRunInfo(refId));

            }
        });
        return result;
    }
}
