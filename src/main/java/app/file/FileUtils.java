/*
 * Static file and Uri helpers. Camera targets are created in the app's external Pictures/Movies
 * directories (not in the external cache, where the view models write compressed copies under the
 * same names). Photos are compressed to JPEG under a size limit in KB, optionally with caption
 * lines drawn bottom-left, and returned as file Uris. Streams are read whole and encoded as Base64
 * (no line breaks) or hex. EXIF rotation is applied before re-encoding. Members without a context use the application from AppContextHolder.
 * Readers return null or an empty string instead of throwing, except the create* methods, which
 * throw IOException as their callers expect.
 */
package app.file;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.util.Base64;

import app.log.AppLogger;
import app.mobile.core.module.toolkit.context.AppContextHolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 文件工具
 */
public class FileUtils {

    private static final String TAG = "FileUtils";
    /**
     * Longest side a decoded photo is sampled down to before drawing and compressing.
     */
    private static final int MAX_SIDE = 2560;

    private static Application app() {
        return AppContextHolder.getInstance().getApplication();
    }

    /**
     * 创建拍照图片文件
     */
    public static File createPictureFile(Context context, String fileName) throws IOException {
        return createFile(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
    }

    public static File createImageFile(Context context, String fileName) throws IOException {
        return createFile(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
    }

    public static File createTimestampPictureFile(Context context) throws IOException {
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date()) + ".jpg";
        return createPictureFile(context, name);
    }

    /**
     * 创建录像文件
     */
    public static File createMovieFile(Context context, String fileName) throws IOException {
        return createFile(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), fileName);
    }

    private static File createFile(File dir, String fileName) throws IOException {
        if (dir == null) {
            throw new IOException("external storage unavailable");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, fileName);
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }

    /**
     * Deletes a file Uri from disk or a content Uri through its provider; false when nothing was
     * removed.
     */
    public static boolean deleteUri(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        try {
            if ("file".equals(uri.getScheme())) {
                return new File(uri.getPath()).delete();
            }
            if (context.getContentResolver().delete(uri, null, null) > 0) {
                return true;
            }
            String path = getRealPathFromUri(context, uri);
            return path != null && new File(path).delete();
        } catch (Exception e) {
            AppLogger.logWarn(TAG, "deleteUri " + uri + " failed: " + e);
            return false;
        }
    }

    public static boolean fileExists(String pathOrUri) {
        if (pathOrUri == null || pathOrUri.isEmpty()) {
            return false;
        }
        if (pathOrUri.startsWith("content:")) {
            InputStream in = uriToInputStream(Uri.parse(pathOrUri));
            closeQuietly(in);
            return in != null;
        }
        String path = pathOrUri.startsWith("file:") ? Uri.parse(pathOrUri).getPath() : pathOrUri;
        return path != null && new File(path).isFile();
    }

    /**
     * Display name of a content Uri, or the last path segment of any other Uri.
     */
    public static String getFileName(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                AppLogger.logWarn(TAG, "getFileName " + uri + " failed: " + e);
            }
        }
        return uri.getLastPathSegment();
    }

    /**
     * Size of the Uri's content; sizeType 1 = B, 2 = KB, 3 = MB, 4 = GB, rounded to 2 decimals.
     */
    public static double getFileSize(Uri uri, int sizeType) {
        long bytes = 0;
        try {
            if ("file".equals(uri.getScheme())) {
                bytes = new File(uri.getPath()).length();
            } else {
                try (ParcelFileDescriptor pfd = app().getContentResolver().openFileDescriptor(uri, "r")) {
                    bytes = pfd == null ? 0 : pfd.getStatSize();
                }
            }
        } catch (Exception e) {
            AppLogger.logWarn(TAG, "getFileSize " + uri + " failed: " + e);
        }
        int power = Math.max(0, Math.min(sizeType, 4) - 1);
        return BigDecimal.valueOf(bytes).divide(BigDecimal.valueOf(1L << (10 * power)), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * File system path behind a Uri: the path of a file Uri, the _data column of a media Uri, or
     * the location of one of this app's FileProvider roots ("external", "files"); null otherwise.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        List<String> segments = uri.getPathSegments();
        if (segments.size() > 1 && uri.getAuthority() != null && uri.getAuthority().endsWith(".fileprovider")) {
            File root = "files".equals(segments.get(0)) ? context.getFilesDir() : Environment.getExternalStorageDirectory();
            return new File(root, uri.getPath().substring(segments.get(0).length() + 2)).getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            AppLogger.logWarn(TAG, "getRealPathFromUri " + uri + " failed: " + e);
        }
        return null;
    }

    public static InputStream uriToInputStream(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            return app().getContentResolver().openInputStream(uri);
        } catch (Exception e) {
            AppLogger.logWarn(TAG, "uriToInputStream " + uri + " failed: " + e);
            return null;
        }
    }

    /**
     * Reads the stream to its end, closes it and returns Base64 without line breaks.
     */
    public static String streamToBase64(InputStream in) {
        byte[] bytes = readAll(in);
        return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Reads the stream to its end, closes it and returns lower-case hex, two digits per byte.
     */
    public static String streamToHex(InputStream in) {
        byte[] bytes = readAll(in);
        if (bytes == null) {
            return "";
        }
        char[] digits = "0123456789abcdef".toCharArray();
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = digits[(bytes[i] >> 4) & 0xF];
            out[2 * i + 1] = digits[bytes[i] & 0xF];
        }
        return new String(out);
    }

    /**
     * Decodes Base64 text into dir/fileName (dir is created) and returns that file; on failure
     * the error is logged and the file may be missing.
     */
    public static File saveBase64ToFile(String base64, String fileName, String dir) {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, fileName);
        if (base64 == null) {
            return file;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(base64, Base64.DEFAULT));
        } catch (Exception e) {
            AppLogger.logException(TAG, "saveBase64ToFile " + file, e);
        }
        return file;
    }

    /**
     * Writes the bitmap as a full-quality JPEG to filePath; null on failure.
     */
    public static Uri saveBitmapToFile(Bitmap bitmap, String filePath) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return Uri.fromFile(file);
        } catch (Exception e) {
            AppLogger.logException(TAG, "saveBitmapToFile " + filePath, e);
            return null;
        }
    }

    /**
     * Same as saveBitmapToFile, in the external cache directory (shareable through the
     * FileProvider's external root).
     */
    public static Uri saveBitmapToCache(Bitmap bitmap, String fileName) {
        File dir = app().getExternalCacheDir();
        if (dir == null) {
            dir = app().getCacheDir();
        }
        return saveBitmapToFile(bitmap, new File(dir, fileName).getPath());
    }

    /**
     * Decodes the image stream (closed afterwards), draws the caption lines when given, and writes
     * a JPEG of at most sizeKb KB to path.
     */
    public static Uri compressStreamToFile(Context context, List<String> lines, InputStream in, String path, int sizeKb) throws IOException {
        Bitmap bitmap = decode(readAll(in));
        if (bitmap == null) {
            throw new IOException("not an image");
        }
        if (lines != null && !lines.isEmpty()) {
            bitmap = drawLines(bitmap, lines);
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(compress(bitmap, sizeKb));
        } finally {
            bitmap.recycle();
        }
        return Uri.fromFile(file);
    }

    /**
     * Recompresses the image behind the Uri in place to at most sizeKb KB.
     */
    public static void compressUriFile(Uri uri, int sizeKb) {
        try {
            Bitmap bitmap = decode(readAll(uriToInputStream(uri)));
            if (bitmap == null) {
                return;
            }
            byte[] data = compress(bitmap, sizeKb);
            bitmap.recycle();
            try (OutputStream out = app().getContentResolver().openOutputStream(uri, "wt")) {
                out.write(data);
            }
        } catch (Exception e) {
            AppLogger.logException(TAG, "compressUriFile " + uri, e);
        }
    }

    private static Bitmap decode(byte[] data) {
        if (data == null) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        opts.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        int degrees = 0;
        try {
            int orientation = new ExifInterface(new ByteArrayInputStream(data))
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException ignored) {
        }
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        // Camera apps often store the orientation only in EXIF, which re-encoding would drop.
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Lowers the JPEG quality in steps of 10, then halves the size, until the output fits.
     */
    private static byte[] compress(Bitmap bitmap, int sizeKb) {
        long limit = Math.max(sizeKb, 1) * 1024L;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap current = bitmap;
        while (true) {
            for (int quality = 90; quality >= 10; quality -= 10) {
                out.reset();
                current.compress(Bitmap.CompressFormat.JPEG, quality, out);
                if (out.size() <= limit) {
                    return out.toByteArray();
                }
            }
            if (current.getWidth() < 200 || current.getHeight() < 200) {
                if (current != bitmap) {
                    current.recycle();
                }
                return out.toByteArray();
            }
            Bitmap smaller = Bitmap.createScaledBitmap(current, current.getWidth() / 2, current.getHeight() / 2, true);
            if (current != bitmap) {
                current.recycle();
            }
            current = smaller;
        }
    }

    private static Bitmap drawLines(Bitmap source, List<String> lines) {
        Bitmap bitmap = source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(Math.max(bitmap.getWidth(), bitmap.getHeight()) / 45f);
        float lineHeight = paint.getTextSize() * 1.3f;
        float margin = paint.getTextSize();
        Paint shade = new Paint();
        shade.setColor(Color.argb(96, 0, 0, 0));
        canvas.drawRect(0, bitmap.getHeight() - lines.size() * lineHeight - margin, bitmap.getWidth(), bitmap.getHeight(), shade);
        paint.setColor(Color.WHITE);
        float y = bitmap.getHeight() - margin / 2 - (lines.size() - 1) * lineHeight;
        for (String line : lines) {
            canvas.drawText(line, margin, y, paint);
            y += lineHeight;
        }
        if (bitmap != source) {
            source.recycle();
        }
        return bitmap;
    }

    private static byte[] readAll(InputStream in) {
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            AppLogger.logException(TAG, "read stream failed", e);
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
