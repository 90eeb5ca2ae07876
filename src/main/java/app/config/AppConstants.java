/*
 * Holds app-wide values shared through static fields. These are directory paths on external
 * storage, a data version number, an in-memory dictionary cache, a permission-granted flag and the
 * list of runtime permissions. AppStorage fills and reads dictCache in its dictionary methods,
 * merging new maps into it rather than replacing it.
 */
package app.config;

import android.Manifest;
import android.os.Environment;

import java.util.HashMap;
import java.util.Map;

/**
 * Each directory path is built once, when the class loads, from the external storage root and ends
 * with a slash, so callers can append file names directly. dictCache keys take the form type.key,
 * which AppStorage.getDictList splits apart. The permissions array lists storage, camera and
 * location permissions.
 */
public class AppConstants {
    /**
     * 应用数据根目录
     */
    public static final String storageDir = Environment.getExternalStorageDirectory().getPath() + "/lmsm/";
    /**
     * 本地附件数据存放目录
     */
    public static final String fileDir = Environment.getExternalStorageDirectory().getPath() + "/lmsmFile/";
    /**
     * 本地图片存放目录
     */
    public static final String photoDir = Environment.getExternalStorageDirectory().getPath() + "/lmsmFile/photo/";
    /**
     * 本地签名数据存放目录
     */
    public static final String signatureDir = Environment.getExternalStorageDirectory().getPath() + "/lmsmFile/signature/";
    /**
     * 本地门店照片目录
     */
    public static final String shopPhotoDir = Environment.getExternalStorageDirectory().getPath() + "/lmsmFile/shopPhoto/";
    /**
     * 数据版本
     */
    public static int dataVersion = 1;
    /**
     * 数据字典缓存
     */
    public static Map<String,String> dictCache = new HashMap<>();
    /**
     * 是否已经授权
     */
    public static boolean permissionGranted = false;
    /**
     * 权限列表
     */
    public static final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
}
