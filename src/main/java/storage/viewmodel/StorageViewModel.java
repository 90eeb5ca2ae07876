/*
 * Measures and lists the app's stored data for a storage screen. Cache size, app file size, photo
 * summary and photo list are each computed on the background executor using the recursive walkers
 * dirBytes, photoBytes and countPhotos, and formatBytes turns byte totals into text. Cache size
 * goes into the shared cacheSize field, while the other loaders return a new LiveData per call.
 * Photos are files whose FileUtils.getFileExtension value is "jpg" or "png".
 */
package storage.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.caldanor.iscp.lmsm.storage.bean.StoragePhoto;
import com.caldanor.iscp.lmsm.storage.bean.StoragePhotoItem;

import app.config.AppConstants;
import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.log.AppLogger;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.io.FileFilter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 手机存储模型
 */
public class StorageViewModel extends AndroidViewModel {

    /**
     * Written only by loadCacheSize; observers of this field see every later recalculation, unlike
     * the per-call LiveData of the other loaders.
     */
    public MutableLiveData<String> cacheSize = new MutableLiveData<>();

    public StorageViewModel(Application app) {
        super(app);
    }

    /**
     * 查询缓存大小
     */
    public void loadCacheSize() {
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // The total adds the external cache, internal cache and code cache directories,
                // walked one after another on the same background thread.
                long size = 0;
                File cacheDir = getApplication().getExternalCacheDir();
                AppLogger.logInfo("StorageViewModel", "externalCacheDir:" + (cacheDir == null ? null : cacheDir.getAbsolutePath()));
                size += dirBytes(cacheDir);
                cacheDir = getApplication().getCacheDir();
                AppLogger.logInfo("StorageViewModel", "cacheDir:" + cacheDir.getAbsolutePath());
                size += dirBytes(cacheDir);
                cacheDir = getApplication().getCodeCacheDir();
                AppLogger.logInfo("StorageViewModel", "codeCacheDir:" + cacheDir.getAbsolutePath());
                size += dirBytes(cacheDir);
                String cacheSizeUI = formatBytes(size);
                cacheSize.postValue(cacheSizeUI);
            }
        });
    }

    /**
     * 应用文件
     */
    public MutableLiveData<String> loadAppFilesSize() {
        MutableLiveData<String> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                long size = 0;
                File file = getApplication().getFilesDir();
                AppLogger.logInfo("StorageViewModel", "appFiles:" + file.getAbsolutePath());
                size += dirBytes(file);
                // Passing null asks for the root of the app's external files directory, whose
                // total is added to the internal files directory total.
                file = getApplication().getExternalFilesDir(null);
                AppLogger.logInfo("StorageViewModel", "externalDir:" + (file == null ? null : file.getAbsolutePath()));
                size += dirBytes(file);
                String fileSize = formatBytes(size);
                result.postValue(fileSize);
            }
        });
        return result;
    }

    /**
     * 获取照片的暂存空间
     */
    public MutableLiveData<String> loadPhotoSummary() {
        MutableLiveData<String> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(AppConstants.fileDir);
                AppLogger.logInfo("StorageViewModel", "file:" + file.getAbsolutePath());
                // The photo directory is walked twice, once for bytes and once for the count; 1.5
                // MB over three photos gives "1.50MB / 3张".
                long size = photoBytes(file);
                String sizeUI = formatBytes(size);
                int count = countPhotos(file);
                String summary = sizeUI + " / " + count + "张";
                result.postValue(summary);
            }
        });
        return result;
    }

    /**
     * 计算文件夹的大小
     */
    public final long dirBytes(File dir) {
        // Sums file lengths, recursing into subdirectories; each level catches its own failure, so
        // a failing subdirectory contributes what it gathered before the failure and the parent
        // keeps summing. If listFiles returns null (not a directory or unreadable), files.length
        // throws and the caught exception leaves the sum at 0.
        long size = 0;
        try {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                long fileSize = files[i].isDirectory() ? dirBytes(files[i]) : files[i].length();
                size += fileSize;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * 格式化显示
     */
    public final String formatBytes(double size) {
        // Each step divides by 1024 and the first unit whose value is below 1024 is used: 512
        // gives "512.0B", 1536 gives kb 1.5 and "1.50KB", 5242880 gives mb 5.0 and "5.00MB".
        double kb = size / 1024;
        if (kb < 1) {
            return size + "B";
        } else {
            double mb = kb / 1024;
            if (mb < 1) {
                // Going through Double.toString keeps the short decimal form, so HALF_UP rounding
                // acts on the printed digits: kb 1.005 becomes "1.01" rather than following the
                // exact binary value.
                BigDecimal bigDecimal = new BigDecimal(Double.toString(kb));
                return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            } else {
                double gb = mb / 1024;
                if (gb < 1) {
                    BigDecimal bigDecimal = new BigDecimal(Double.toString(mb));
                    return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
                } else {
                    double tb = gb / 1024;
                    if (tb < 1) {
                        BigDecimal bigDecimal = new BigDecimal(Double.toString(gb));
                        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
                    } else {
                        BigDecimal bigDecimal = new BigDecimal(tb);
                        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                    }
                }
            }
        }
    }

    /**
     * 计算照片的数量
     */
    public final int countPhotos(File dir) {
        // Counts matching files at any depth; each directory adds its own count and other files
        // add nothing, and exceptions are caught per level as in dirBytes.
        int count = 0;
        try {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    count += countPhotos(files[i]);
                } else if ("jpg".equals(FileUtils.getFileExtension(files[i])) || "png".equals(FileUtils.getFileExtension(files[i]))) {
                    count++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }

    /**
     * 计算照片文件夹容量
     */
    public final long photoBytes(File dir) {
        long size = 0;
        try {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                // Starts at 0 so non-matching files add nothing; only jpg and png lengths and
                // subdirectory totals reach size.
                long fileSize = 0;
                if (files[i].isDirectory()) {
                    fileSize = photoBytes(files[i]);
                } else if ("jpg".equals(FileUtils.getFileExtension(files[i])) || "png".equals(FileUtils.getFileExtension(files[i]))) {
                    fileSize = files[i].length();
                }
                size += fileSize;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * 获取照片列表
     */
    public MutableLiveData<List<StoragePhotoItem>> loadPhotoList() {
        MutableLiveData<List<StoragePhotoItem>> result = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                File fileDir = new File(AppConstants.fileDir);
                // FileUtils.listFilesInDirWithFilter receives the photo directory, a filter accepting the same jpg/png files as
                // the counters, true, and a comparator; the list it returns is what the loop below
                // groups.
                List<File> picList = FileUtils.listFilesInDirWithFilter(fileDir, new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        return "jpg".equals(FileUtils.getFileExtension(file)) || "png".equals(FileUtils.getFileExtension(file));
                    }
                }, true, new Comparator<File>() {
                    @Override
                    public int compare(File o1, File o2) {
                        // Negating Long.compare reverses the order, so files with larger FileUtils.getFileLastModified
                        // values come first.
                        return -Long.compare(FileUtils.getFileLastModified(o1), FileUtils.getFileLastModified(o2));
                    }
                });

                List<StoragePhotoItem> storagePhotoItemList = new ArrayList<>();
                AppLogger.logInfo("StorageViewModel", "getStoragePhotoList picList:" + picList.size());
                // storagePhotoItem is the group being filled and todayLabel its date label; both
                // are replaced when a file's label differs from the current one.
                StoragePhotoItem storagePhotoItem = new StoragePhotoItem();
                String todayLabel = "";
                List<StoragePhoto> storagePhotoList = new ArrayList<>();
                for (File file : picList) {
                    String dateLabel = TimeUtils.millis2String(FileUtils.getFileLastModified(file), "yyyy年M月d日");

                    // On the first file todayLabel still holds its initial value, and when StringUtils.isEmpty
                    // accepts it the first group takes this file's label.
                    if (StringUtils.isEmpty(todayLabel)) {
                        storagePhotoItem.setDate(dateLabel);
                        todayLabel = dateLabel;
                    }

                    StoragePhoto storagePhoto = new StoragePhoto();
                    storagePhoto.setSelected(false);
                    storagePhoto.setUri(file.getAbsolutePath());
                    storagePhoto.setDate(dateLabel);

                    // Only consecutive files with equal labels share a group, so the sort order
                    // decides the grouping: labels A, A, B, A give three groups (A with two
                    // photos, B, then A with one).
                    if (todayLabel.equals(dateLabel)) {
                        storagePhotoList.add(storagePhoto);
                    } else {
                        storagePhotoItem.setStoragePhotoList(storagePhotoList);
                        storagePhotoItemList.add(storagePhotoItem);
                        storagePhotoItem = new StoragePhotoItem();
                        storagePhotoList = new ArrayList<>();
                        storagePhotoItem.setDate(dateLabel);
                        todayLabel = dateLabel;
                        storagePhotoList.add(storagePhoto);
                    }
                }
                // The last open group is always added after the loop, so an empty picList still
                // yields one group with an empty photo list and no date set.
                storagePhotoItem.setStoragePhotoList(storagePhotoList);
                storagePhotoItemList.add(storagePhotoItem);

                AppLogger.logInfo("StorageViewModel", "storagePhotoItemList " + storagePhotoItemList);
                result.postValue(storagePhotoItemList);
            }
        });
        return result;
    }
}
