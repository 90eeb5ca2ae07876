/*
 * Runs every car check request off the main thread on the app's IO executor and hands results back
 * through LiveData posted from that thread. Most calls create a fresh LiveData per request.
 * However, loadCarCheckDetail and loadCarCheckItems both post into the one shared carCheckDetails,
 * so an observer of either sees whichever result arrives last. The class also turns a captured
 * image into a compressed cache copy and rebuilds saved photos from Base64 into cache files. It
 * runs a clock ticker that stops once the ViewModel is cleared.
 */
package app.carcheck.data;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean.Car;
import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean.CarCheckDetail;
import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean.CarCheckListItem;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsAssociateImage;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsAssociateImageResponse;
import com.caldanor.iscp.lmsm.opt.allalia.memosrecord.bean.MemosPhoto;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.common.date.DateUtil;
import app.config.AppStorage;
import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.file.FileUtils;

import cn.hutool.core.text.CharSequenceUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CarCheckViewModel extends AndroidViewModel {
    /**
     * Shared by loadCarCheckDetail and loadCarCheckItems, and each of those calls returns this
     * same instance.
     */
    public MutableLiveData<List<CarCheckDetail>> carCheckDetails;
    public CarCheckRepository repository;
    /**
     * Checked by the startTicker loop on each pass. onCleared sets it false, so the loop ends
     * within about one half-second sleep.
     */
    public volatile boolean polling; // 停止线程标志
    public CarCheckViewModel(@NonNull Application application) {
        super(application);
        carCheckDetails = new MutableLiveData<>();

        repository = new CarCheckRepository();
        polling = true; // 赋初值
    }

    public MutableLiveData<List<MemosPhoto>> importPhoto(Uri uri) {
        final MutableLiveData<List<MemosPhoto>> bitmap = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                String imageSizeStr = AppStorage.getTermParam("imageSize");
                int sizeLimit = CharSequenceUtil.isNotEmpty(imageSizeStr) ? Integer.parseInt(imageSizeStr) : 500;  // 默认值为500

                // The compressed copy is written to the app's external cache directory under the
                // source file's name.
                String targetPath = getApplication().getExternalCacheDir().getAbsolutePath() + "/" + FileUtils.getFileName(getApplication(), uri);

                // If opening or compressing throws, the original is kept and an empty list is posted.
                Uri compressedUri = null;
                try {
                    InputStream inputStream = getApplication().getContentResolver().openInputStream(uri);
                    // 根据目标路径和限制大小压缩Uri的图片，返回目标Uri
                    compressedUri = FileUtils.compressStreamToFile(getApplication(), null, inputStream, targetPath, sizeLimit);
                } catch (IOException e) {
                    e.printStackTrace();
                    bitmap.postValue(new ArrayList<>());
                    return;
                }

                // 删除拍照后的原始文件
                FileUtils.deleteUri(getApplication(), uri);

                // The result is a one-item list so it matches the list type that loadPhotos posts.
                List<MemosPhoto> memosPhotos = new ArrayList<>();
                MemosPhoto memosPhoto = new MemosPhoto();
                memosPhoto.setFileUri(compressedUri);
                memosPhoto.setFileName(FileUtils.getFileName(getApplication(), uri));
                memosPhotos.add(memosPhoto);

                bitmap.postValue(memosPhotos);
            }
        });
        return bitmap;
    }

    public MutableLiveData<BaseResult> submitCarCheck(CarCheckDetail carCheckDetail, List<MemosPhoto> photoList) {
        MutableLiveData<BaseResult> result = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // The repository call blocks on network requests, so it runs here on the IO
                // thread. postValue is used because setValue is allowed only on the main thread.
                result.postValue(repository.submitCarCheck(carCheckDetail, photoList));
            }
        });

        return result;
    }

    public MutableLiveData<List<MemosPhoto>> loadPhotos(String checkId, String checkType) {
        MutableLiveData<List<MemosPhoto>> photosResult = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                OrderDetailsAssociateImageResponse imageResponse = repository.getPhoto(checkId, checkType);
                List<OrderDetailsAssociateImage> images = imageResponse.getData();
                
                List<MemosPhoto> memosPhotos = new ArrayList<>();
                // Each stored image is decoded from its Base64 text into a cache file so it can be
                // shown and handled like a newly taken photo.
                for (OrderDetailsAssociateImage image : images) {
                    MemosPhoto photoBean = new MemosPhoto();

                    String fileName = DateUtil.getCurrentTimestampMillis() + "_" + memosPhotos.size() + ".jpg";
                    File newFile = FileUtils.saveBase64ToFile(image.getBase_str(), fileName, getApplication().getExternalCacheDir().getAbsolutePath() + "/");

                    photoBean.setFileName(fileName);
                    photoBean.setFileUri(Uri.fromFile(newFile));

                    photoBean.setDocId(image.getDoc_id()); // doc_id，判断是否新增

                    memosPhotos.add(photoBean);
                }

                photosResult.postValue(memosPhotos);
            }
        });

        return photosResult;
    }

    /**
     * Posts into the shared carCheckDetails, so the returned LiveData is the same object that
     * loadCarCheckItems returns.
     */
    public MutableLiveData<List<CarCheckDetail>> loadCarCheckDetail(final String checkId) {
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                carCheckDetails.postValue(repository.getCheckDetail(checkId));
            }
        });
        return carCheckDetails;
    }

    /**
     * The check item list comes back as CarCheckDetail entries, the same type as a saved check's
     * details.
     */
    public MutableLiveData<List<CarCheckDetail>> loadCarCheckItems() {
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                carCheckDetails.postValue(repository.getCheckItems());
            }
        });
        return carCheckDetails;
    }

    public MutableLiveData<List<CarCheckListItem>> loadCarCheckList(String checkDate) {
        MutableLiveData<List<CarCheckListItem>> carCheckLists = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // A null or empty date loads today's list, as CarCheckRepository.getCheckList
                // decides.
                carCheckLists.postValue(repository.getCheckList(checkDate));
            }
        });
        return carCheckLists;
    }

    public MutableLiveData<List<Car>> loadCarList() {
        MutableLiveData<List<Car>> cars = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                cars.postValue(repository.getCarList());
            }
        });
        return cars;
    }

    public MutableLiveData<String> startTicker() {
        final MutableLiveData<String> timeLiveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // Posts the current time twice a second until polling turns false. postValue keeps
                // only the newest pending value, so a slow observer just sees the latest time.
                while (polling) {
                    timeLiveData.postValue(DateUtil.formatCurrentDate("yyyy-MM-dd HH:mm:ss")); // 更新时间
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        // An interrupt is printed and the loop carries on, so only the polling
                        // flag ends it.
                        e.printStackTrace();
                    }
                }
            }
        });
        return timeLiveData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Runs when the owning screen is finished, and it ends the ticker loop on the loop's next
        // check.
        polling = false; // 通知线程停止
    }

}
