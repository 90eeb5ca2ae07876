/*
 * Wraps each MemosRepository call for the UI. Every method creates a fresh MutableLiveData, submits the
 * blocking repository work to the shared AppExecutors thread pool and returns at once, with the
 * outcome handed to l later from the pool thread. savePhotoFromUri and loadPhotos also turn images
 * into local cache files and MemosPhoto beans: the former passes five caption lines to the
 * compressor, and the latter keeps the server doc ids. No order is enforced between calls, and
 * results of concurrent calls arrive independently.
 */
package app.memos.repository;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;

import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsAssociateImage;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosCoInfo;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosCustInfo;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosPhoto;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosResponse;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import androidx.lifecycle.MutableLiveData;

import cn.hutool.core.text.CharSequenceUtil;

import app.config.AppStorage;
import app.file.FileUtils;
import app.common.date.DateUtil;
import app.mobile.core.module.toolkit.executor.AppExecutors;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MemosViewModel extends AndroidViewModel {

    /**
     * Created in the constructor; every method delegates to it from a pool thread.
     */
    public MemosRepository repository;
    public String courierName;

    public MemosViewModel(Application application) {
        super(application);
        repository = new MemosRepository();
        // Read once when the model is created, so a later change of delivery person does not reach
        // the captions built by savePhotoFromUri.
        courierName = AppStorage.getDeliveryManName();
    }

    /**
     * 新增记录
     */
    public MutableLiveData<BaseResult> insertRecord(String distNum, String custId, String coNum,
                                        String memosType, String memosContent, List<MemosPhoto> photos) {
        MutableLiveData<BaseResult> result = new MutableLiveData<>();
        // The repository call runs on the pool so network I/O stays off the calling thread. The
        // returned MutableLiveData has no value until l is invoked.
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.insertRecord(distNum, custId, coNum, memosType, memosContent, photos));
            }
        });
        return result;
    }

    /**
     * 保存图片
     */
    public MutableLiveData<List<MemosPhoto>> savePhotoFromUri(MemosCustInfo custInfo, Uri uri) {
        MutableLiveData<List<MemosPhoto>> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // The target size defaults to 500 when CharSequenceUtil.isNotEmpty does not hold for the imageSize term
                // parameter. A non-numeric value makes parseInt throw on the pool thread, and no
                // result is delivered.
                String imageSize = AppStorage.getTermParam("imageSize");
                int size = 500;
                if (CharSequenceUtil.isNotEmpty(imageSize)) {
                    size = Integer.parseInt(imageSize);
                }
                // The compressed copy goes into the external cache under the source file's display
                // name, so two picked images with the same name share one path.
                String path = getApplication().getExternalCacheDir().getAbsolutePath() + "/"
                        + FileUtils.getFileName(getApplication(), uri);
                // Five caption lines are handed to compressStreamToFile together with the stream:
                // shop name, manager, licence, courier and current time.
                List<String> msg = new ArrayList<>();
                msg.add("店　名: " + custInfo.getCustName());
                msg.add("负责人: " + custInfo.getManager());
                msg.add("许可证: " + custInfo.getLicenseCode());
                msg.add("送货员: " + courierName);
                msg.add("时　间: " + DateUtil.formatCurrentDate("yyyy-MM-dd HH:mm:ss"));
                Uri fileUri = null;
                // If opening or compressing fails, an empty list is emitted and the source image
                // is kept.
                try {
                    InputStream is = getApplication().getContentResolver().openInputStream(uri);
                    fileUri = FileUtils.compressStreamToFile(getApplication(), msg, is, path, size);
                } catch (IOException e) {
                    e.printStackTrace();
                    result.postValue(new ArrayList<>());
                    return;
                }
                // The source image behind uri is deleted once compression has succeeded.
                FileUtils.deleteUri(getApplication(), uri);
                List<MemosPhoto> photos = new ArrayList<>();
                MemosPhoto memosPhoto = new MemosPhoto();
                memosPhoto.setFileUri(fileUri);
                memosPhoto.setFileName(FileUtils.getFileName(getApplication(), uri));
                photos.add(memosPhoto);
                result.postValue(photos);
            }
        });
        return result;
    }

    /**
     * 删除单据
     */
    public MutableLiveData<BaseResult> deleteBillByDocId(String docId) {
        MutableLiveData<BaseResult> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.deleteBillByDocId(docId));
            }
        });
        return result;
    }

    /**
     * 查询零售户订单明细信息
     */
    public MutableLiveData<List<MemosCoInfo>> queryOrderDetails(String distNum, String custId) {
        MutableLiveData<List<MemosCoInfo>> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.queryOrderDetails(distNum, custId));
            }
        });
        return result;
    }

    /**
     * 查询零售户信息
     */
    public MutableLiveData<MemosCustInfo> queryCustInfo(String custId) {
        MutableLiveData<MemosCustInfo> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.queryCustInfo(custId));
            }
        });
        return result;
    }

    /**
     * 加载图片
     */
    public MutableLiveData<List<MemosPhoto>> loadPhotos(String billId) {
        MutableLiveData<List<MemosPhoto>> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // Each returned Base64 image is written to a cache file named after the current
                // millisecond and its position in the list. Its doc_id is kept on the bean so that updateRecord later skips
                // re-uploading it.
                List<OrderDetailsAssociateImage> data = repository.getPhoto(billId).getData();
                List<MemosPhoto> list = new ArrayList<>();
                for (OrderDetailsAssociateImage photo : data) {
                    MemosPhoto memosPhoto = new MemosPhoto();
                    String fileName = DateUtil.getCurrentTimestampMillis() + "_" + list.size() + ".jpg";
                    File imageFile = FileUtils.saveBase64ToFile(photo.getBase_str(), fileName,
                            getApplication().getExternalCacheDir().getAbsolutePath() + "/");
                    memosPhoto.setFileName(fileName);
                    memosPhoto.setFileUri(Uri.fromFile(imageFile));
                    memosPhoto.setDocId(photo.getDoc_id());
                    list.add(memosPhoto);
                }
                result.postValue(list);
            }
        });
        return result;
    }

    /**
     * 获取备忘录
     */
    public MutableLiveData<MemosResponse> getRecord(String distNum, String custId) {
        MutableLiveData<MemosResponse> resultLiveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                resultLiveData.postValue(repository.getRecord(distNum, custId));
            }
        });
        return resultLiveData;
    }

    /**
     * 修改记录
     */
    public MutableLiveData<BaseResult> updateRecord(String recordId, String coNum,
                                        String memosType, String memosContent, List<MemosPhoto> photos) {
        MutableLiveData<BaseResult> resultLiveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                resultLiveData.postValue(repository.updateRecord(recordId, coNum, memosType, memosContent, photos));
            }
        });
        return resultLiveData;
    }

}
