/*
 * Wraps NavigationApi calls in background tasks that report through MutableLiveData, including a
 * keep-alive loop that runs until the view model is cleared. onCleared clears the volatile polling
 * flag, which the loop reads on its network thread. App downloads go through the HTTP processor
 * with a TransferListener. onStart stores the expected MD5 in downloadMd5, onProgress posts
 * progress, and onComplete hashes the saved file and compares the two. The AppUpgrade code is 2
 * for progress, 1 for a verified file and 0 for any failure.
 */
package app.navigation;

import android.app.Application;

import cn.hutool.crypto.digest.MD5;

import com.caldanor.iscp.lmsm.navigation.bean.AppDownloadUrlList;
import com.caldanor.iscp.lmsm.navigation.bean.AppUpgrade;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.http.HttpHelper;
import app.http.TransferListener;
import app.log.AppLogger;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * Provides navigation-related data orchestration such as keep-alive pings and app downloads.
 */
public class NavigationViewModel extends AndroidViewModel {
    /**
     * volatile, so that the write in onCleared on the main thread is seen by the loop on the
     * executor thread.
     */
    public volatile boolean polling = true;

    public NavigationApi navigationApi;
    /**
     * Shared by every downloadApp call: onStart sets it and onComplete reads it.
     */
    public String downloadMd5;

    public NavigationViewModel(Application application) {
        super(application);
        navigationApi = new NavigationApi();
    }

    /**
     * Calls the keep-alive endpoint every five minutes while polling is enabled.
     */
    public MutableLiveData<BaseResult> startKeepAlive() {
        final MutableLiveData<BaseResult> resultLiveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                while (polling) {
                    try {
                        // 3600000 / 12 is 300000 ms, or five minutes. The flag is checked only
                        // before each sleep, so a loop already sleeping still makes one more
                        // keepAlive request after onCleared. An interrupt ends the sleep early,
                        // and the request goes ahead.
                        Thread.sleep(3600000 / 12);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    BaseResult baseResult = new BaseResult();
                    baseResult.setCode(1);
                    // Every response, whatever its code, is posted to the same LiveData.
                    resultLiveData.postValue(navigationApi.keepAlive());
                }
            }
        });
        return resultLiveData;
    }

    /**
     * Retrieves version information for the host application.
     */
    public MutableLiveData<AppDownloadUrlList> fetchAppVersion() {
        final MutableLiveData<AppDownloadUrlList> resultLiveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                resultLiveData.postValue(navigationApi.getAppVersion());
            }
        });
        return resultLiveData;
    }

    /**
     * Sends the login metadata to the backend.
     */
    public MutableLiveData<BaseResult> recordLoginAppInfo(Map<String, Object> params) {
        final MutableLiveData<BaseResult> resultLiveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                resultLiveData.postValue(navigationApi.recordLoginAppInfo(params));
            }
        });
        return resultLiveData;
    }

    /**
     * Downloads the application document to the given path and exposes progress updates to the caller.
     */
    public MutableLiveData<AppUpgrade> downloadApp(String docId, String destPath) {
        final MutableLiveData<AppUpgrade> resultLiveData = new MutableLiveData<>();
        String path = "lmsm-opt-server/app/navigation/downloadApp?docId=" + docId;
        // Each callback reports through postValue. Quick successive progress posts can coalesce,
        // leaving observers only the latest one.
        HttpHelper.getProcessor().upload(path, destPath, new TransferListener() {
            @Override
            public void onComplete(String localPath) {
                // The digest is taken of the file at destPath; localPath is not used.
                String fileMd5 = MD5.create().digestHex(new File(destPath));
                AppLogger.logInfo("NavigationViewModel", "下载完成MD5:" + fileMd5);
                AppUpgrade data = new AppUpgrade();
                // A null expected value, for example when onStart never ran, fails verification.
                // The comparison ignores case and any spaces around the expected value.
                if (downloadMd5 == null || !downloadMd5.trim().equalsIgnoreCase(fileMd5)) {
                    AppLogger.logInfo("NavigationViewModel", "MD5校验失败：" + downloadMd5 + "/" + fileMd5);
                    data.setCode(0);
                    data.setMessage("文件校验失败");
                    resultLiveData.postValue(data);
                    return;
                }
                data.setCode(1);
                data.setMessage("下载成功");
                resultLiveData.postValue(data);
            }

            @Override
            public void onError(String info) {
                AppLogger.logInfo("NavigationViewModel", "下载失败：" + info);
                AppUpgrade data = new AppUpgrade();
                data.setCode(0);
                data.setMessage(info);
                resultLiveData.postValue(data);
            }

            @Override
            public void onStart(String encodeType) {
                downloadMd5 = encodeType;
                AppLogger.logInfo("NavigationViewModel", "开始下载MD5:" + downloadMd5);
            }

            @Override
            public void onProgress(int progress, long downloadNum, long total) {
                long unit = 1024 * 1024;
                // Converts bytes to megabytes at two decimals, rounding half-up: 5,242,880 of
                // 10,485,760 bytes gives 5.00M/10.00M, and 1,572,864 bytes gives 1.50.
                BigDecimal downloadSize = BigDecimal.valueOf(downloadNum).divide(BigDecimal.valueOf(unit), 2, RoundingMode.HALF_UP);
                BigDecimal totalSize = BigDecimal.valueOf(total).divide(BigDecimal.valueOf(unit), 2, RoundingMode.HALF_UP);
                String downloadInfo = downloadSize + "M/" + totalSize + "M";
                AppUpgrade data = new AppUpgrade();
                data.setCode(2);
                data.setProgress(progress);
                data.setSpeed(downloadInfo);
                resultLiveData.postValue(data);
            }
        });

        return resultLiveData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Lets the keep-alive loop end once its current sleep and request finish.
        polling = false;
    }
}
