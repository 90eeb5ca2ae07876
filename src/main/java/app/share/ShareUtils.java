/*
 * Shares one image URI, a list of image URIs, or plain text through Intents, and offers a
 * bottom-sheet picker for choosing how. showShareSheet and showShareSheetList build ShareItem
 * entries whose ids are route keys and hand them to a ShareAdapter. On a tap, the chosen key goes
 * through shareUri or shareUriList to dispatchShare or dispatchShareList, which switch on it to
 * pick a target method. Image routes send EXTRA_STREAM, text routes send EXTRA_TEXT, and "album"
 * copies each URI's bytes into DCIM/Camera on external storage. Routes aimed at a fixed package
 * first check that it is installed and show a toast if it is not.
 */
package app.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.caldanor.iscp.lmsm.toolslib.R;
import com.caldanor.iscp.lmsm.toolslib.share.bean.ShareItem;

import app.file.FileUtils;
import app.location.LocationCache;
import app.log.AppLogger;
import app.ui.toast.CustomToast;

import cn.hutool.core.text.CharSequenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {

    /**
     * Forwards straight to dispatchShare. The sheet's tap handler calls this, and code that
     * already knows a route key can call it directly.
     */
    public static void shareUri(Context context, String title, Uri uri, String text, String to) {
        dispatchShare(context, title, uri, text, to);
    }

    /**
     * Takes a raw ArrayList and passes it on unchanged; dispatchShareList and the routes after it
     * treat the elements as Uri.
     */
    public static void shareUriList(Context context, String title, ArrayList uriList, String text, String to) {
        dispatchShareList(context, title, uriList, text, to);
    }

    /**
     * Switches on the route key, for example "qq_img" calls shareImageToQq(context, uri, title).
     * An unknown key reaches the empty default and nothing happens, with no error or toast. A null
     * key throws NullPointerException, because a switch on a String calls hashCode on it.
     */
    public static void dispatchShare(Context context, String title, Uri uri, String text, String to) {
        switch (to) {
            default:
                break;
            case "other_text":
                shareText(context, text);
                break;
            case "other_img":
                shareImage(context, uri);
                break;
            case "wechat_text":
                shareTextToWechat(context, text);
                break;
            case "wechat_img":
                shareImageToWechat(context, uri, title);
                break;
            case "qq_img":
                shareImageToQq(context, uri, title);
                break;
            case "qq_text":
                shareTextToQq(context, text);
                break;
            case "album":
                saveToAlbum(context, uri);
                break;
        }
    }

    /**
     * Uses the same keys as dispatchShare, but the image routes and "album" take the whole list.
     * The text routes use only text and ignore uriList.
     */
    public static void dispatchShareList(Context context, String title, ArrayList<Uri> uriList, String text, String to) {
        switch (to) {
            default:
                break;
            case "other_text":
                shareText(context, text);
                break;
            case "other_img":
                shareImages(context, uriList);
                break;
            case "wechat_text":
                shareTextToWechat(context, text);
                break;
            case "wechat_img":
                shareImagesToWechat(context, uriList, title);
                break;
            case "qq_img":
                shareImagesToQq(context, uriList, title);
                break;
            case "qq_text":
                shareTextToQq(context, text);
                break;
            case "album":
                saveListToAlbum(context, uriList);
                break;
        }
    }

    /**
     * Copies the content behind the URI into DCIM/Camera under external storage, using the file
     * name that FileUtils.getFileName returns. It then sends a media-scan broadcast. Any
     * IOException while opening, reading or writing shows the error toast, logs a warning and
     * returns, so the success toast shows only after a full copy.
     */
    public static void saveToAlbum(Context context, Uri uri) {
        String path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        String filename = FileUtils.getFileName(context, uri);
        try {
            try (InputStream is = context.getContentResolver().openInputStream(uri);
                 FileOutputStream fs = new FileOutputStream(path + filename)) {
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                // read returns -1 at end of stream, and the > 0 test ends the loop then. It also ends
                // on a zero-length read. The copy goes in 1024-byte chunks, so a 3000-byte image is
                // written as 1024, 1024 and 952 bytes.
                while ((byteCount = is.read(buffer)) > 0) {
                    fs.write(buffer, 0, byteCount);
                }
            }
            // The scan request carries a file URI built from the copied file's full path.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(new File(path + filename));
            intent.setData(contentUri);
            context.sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
            CustomToast.makeNormal(context, "保存到相册出错", Toast.LENGTH_SHORT).show();
            AppLogger.logWarn("ShareUtils", "保存到相册出错 - " + e);
            return;
        }

        CustomToast.makeWarning(context, "保存成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs the same copy for each URI but keeps going after a failure, logging it and collecting
     * the failed file names. A scan broadcast goes out after each successful copy. One summary
     * toast comes at the end: the error one if any name was collected, otherwise the success one.
     * An empty list therefore copies nothing and shows the success toast.
     */
    public static void saveListToAlbum(Context context, ArrayList<Uri> uriList) {
        String path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        List<String> failFileName = new ArrayList<>();
        for (Uri uri : uriList) {
            String filename = FileUtils.getFileName(context, uri);
            try {
                try (InputStream is = context.getContentResolver().openInputStream(uri);
                     FileOutputStream fs = new FileOutputStream(path + filename)) {
                    byte[] buffer = new byte[1024];
                    int byteCount = 0;
                    while ((byteCount = is.read(buffer)) > 0) {
                        fs.write(buffer, 0, byteCount);
                    }
                }
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(new File(path + filename));
                intent.setData(contentUri);
                context.sendBroadcast(intent);
            } catch (IOException e) {
                AppLogger.logException("ShareUtils", "保存到相册出错 - ", e);
                failFileName.add(filename);
            }
        }
        if (failFileName.size() > 0) {
            CustomToast.makeNormal(context, "保存到相册出错", Toast.LENGTH_SHORT).show();
        } else {
            CustomToast.makeWarning(context, "保存成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a picker whose entries depend on what was passed in. Entries are added in a fixed
     * order that alternates image and text options per target. With a non-null uri and text
     * passing CharSequenceUtil.isNotEmpty, all seven entries appear. With a null uri, only the four text entries remain,
     * and with both absent the grid is empty and only Cancel is useful.
     */
    public static void showShareSheet(Context context, String title, Uri uri, String text) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.app_bottomsheet_share);
        dialog.setDismissWithAnimation(true);
        dialog.show();
        // Make the sheet container transparent so the layout's own background shows
        dialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet)
                .setBackgroundColor(Color.parseColor("#00000000"));

        // btn_cancel and rcy_share are used without null checks, so app_bottomsheet_share must
        // contain both ids or a NullPointerException is thrown here.
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(view -> dialog.dismiss());

        RecyclerView recyclerView = dialog.findViewById(R.id.rcy_share);
        ShareAdapter adapter = new ShareAdapter();
        // Four columns, so seven entries fill one row and wrap to a second row of three.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);

        List<ShareItem> items = new ArrayList<>();
        // Image entries depend only on uri being non-null; text entries depend only on CharSequenceUtil.isNotEmpty(text).
        // Neither check looks at the other.
        if (uri != null) {
            ShareItem shareItem = new ShareItem();
            shareItem.setId("wechat_img");
            shareItem.setIcon("ic_wechat");
            shareItem.setTitle("分享图片到微信");
            items.add(shareItem);
        }
        if (CharSequenceUtil.isNotEmpty(text)) {
            ShareItem shareItem = new ShareItem();
            shareItem.setId("wechat_text");
            shareItem.setIcon("ic_wechat");
            shareItem.setTitle("分享文本到微信");
            items.add(shareItem);
        }
        if (uri != null) {
            ShareItem shareItem = new ShareItem();
            shareItem.setId("qq_img");
            shareItem.setIcon("ic_qq");
            shareItem.setTitle("分享图片到QQ");
            items.add(shareItem);
        }
        if (CharSequenceUtil.isNotEmpty(text)) {
            ShareItem shareItem = new ShareItem();
            shareItem.setId("qq_text");
            shareItem.setIcon("ic_qq");
            shareItem.setTitle("分享文本到QQ");
            items.add(shareItem);
        }
        if (uri != null) {
            ShareItem shareItem = new ShareItem();
            shareItem.setId("album");
            shareItem.setIcon("ic_app_album");
            shareItem.setTitle("保存到相册");
            items.add(shareItem);
        }
        // Both "other" entries have the same title and icon; only their ids, other_text and
        // other_img, tell the two routes apart.
        if (CharSequenceUtil.isNotEmpty(text)) {
            ShareItem shareItem = new ShareItem();
            shareItem.setId("other_text");
            shareItem.setIcon("ic_other");
            shareItem.setTitle("其它");
            items.add(shareItem);
        }
        if (uri != null) {
            ShareItem shareItem = new ShareItem();
            shareItem.setId("other_img");
            shareItem.setIcon("ic_other");
            shareItem.setTitle("其它");
            items.add(shareItem);
        }

        // Items and listener are set after setAdapter but in the same call, before the dialog lays
        // out its list.
        adapter.setItems(items);
        adapter.setListener(new ShareAdapter.OnShareTargetListener() {
            @Override
            public void onShareTarget(String to) {
                shareUri(context, title, uri, text, to);
                dialog.dismiss();
            }
        });
    }

    /**
     * List version of showShareSheet. Image entries need uris to be non-null and non-empty, so an
     * empty list gives the same text-only sheet as a null URI.
     */
    public static void showShareSheetList(Context context, String title, ArrayList<Uri> uris, String text) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.app_bottomsheet_share);
        dialog.setDismissWithAnimation(true);
        dialog.show();
        // Make the sheet container transparent so the layout's own background shows
        dialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet)
                .setBackgroundColor(Color.parseColor("#00000000"));

        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(view -> dialog.dismiss());

        RecyclerView recyclerView = dialog.findViewById(R.id.rcy_share);
        ShareAdapter adapter = new ShareAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);

        List<ShareItem> items = new ArrayList<>();
        if (uris != null && uris.size() > 0) {
            ShareItem shareItem = new ShareItem();
            shareItem.setId("wechat_img");
            shareItem.setIcon("ic_wechat");
            shareItem.setTitle("分享图片到微信");
            items.add(shareItem);
        }
        if (CharSequenceUtil.isNotEmpty(text)) {
            ShareItem shareItem = new ShareItem();
            shareItem.setId("wechat_text");
            shareItem.setIcon("ic_wechat");
            shareItem.setTitle("分享文本到微信");
            items.add(shareItem);
        }
        if (uris != null && uris.size() > 0) {
            ShareItem shareItem = new ShareItem();
            shareItem.setId("qq_img");
            shareItem.setIcon("ic_qq");
            shareItem.setTitle("分享图片到QQ");
            items.add(shareItem);
        }
        if (CharSequenceUtil.isNotEmpty(text)) {
            ShareItem shareItem = new ShareItem();
            shareItem.setId("qq_text");
            shareItem.setIcon("ic_qq");
            shareItem.setTitle("分享文本到QQ");
            items.add(shareItem);
        }
        if (uris != null && uris.size() > 0) {
            ShareItem shareItem = new ShareItem();
            shareItem.setId("album");
            shareItem.setIcon("ic_app_album");
            shareItem.setTitle("保存到相册");
            items.add(shareItem);
        }
        if (CharSequenceUtil.isNotEmpty(text)) {
            ShareItem shareItem = new ShareItem();
            shareItem.setId("other_text");
            shareItem.setIcon("ic_other");
            shareItem.setTitle("其它");
            items.add(shareItem);
        }
        if (uris != null && uris.size() > 0) {
            ShareItem shareItem = new ShareItem();
            shareItem.setId("other_img");
            shareItem.setIcon("ic_other");
            shareItem.setTitle("其它");
            items.add(shareItem);
        }

        adapter.setItems(items);
        adapter.setListener(new ShareAdapter.OnShareTargetListener() {
            @Override
            public void onShareTarget(String to) {
                // Passes the typed list through shareUriList on to dispatchShareList, so the image
                // routes receive all URIs at once.
                shareUriList(context, title, uris, text, to);
                dialog.dismiss();
            }
        });
    }

    public static void shareImage(Context context, Uri uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * Same chooser flow with text sent as text/plain under EXTRA_TEXT. A null text is still put in
     * the intent and sent.
     */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * ACTION_SEND_MULTIPLE carries the whole list under EXTRA_STREAM in one intent, rather than
     * one intent per URI.
     */
    public static void shareImages(Context context, ArrayList<Uri> uriList) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putExtra(Intent.EXTRA_STREAM, uriList);
        intent.setType("image/*");
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * Checks that the package is installed before building anything, and otherwise shows a long
     * toast. The explicit ComponentName aims the intent at one activity in that package, and
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity. Any exception
     * while building or starting is caught, shown as a toast and logged, so the caller never sees
     * it.
     */
    public static void shareImageToQq(Context context, Uri uri, String title) {
        boolean isInstallQQ = LocationCache.isAppInstalled("com.tencent.mobileqq");
        if (isInstallQQ) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("image/*");
                intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
                context.startActivity(Intent.createChooser(intent, "Share").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e) {
                CustomToast.makeNormal(context, "分享图片到QQ失败", Toast.LENGTH_SHORT).show();
                AppLogger.logWarn("ShareUtils", "分享图片到微信失败" + e);
            }
        } else {
            CustomToast.makePlain(context, "您需要安装QQ客户端", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * List version of shareImageToQq: ACTION_SEND_MULTIPLE with the list under EXTRA_STREAM, the
     * same install check, component and catch-all handling.
     */
    public static void shareImagesToQq(Context context, ArrayList<Uri> uriList, String title) {
        boolean isInstallQQ = LocationCache.isAppInstalled("com.tencent.mobileqq");
        if (isInstallQQ) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra(Intent.EXTRA_STREAM, uriList);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("image/*");
                intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
                context.startActivity(Intent.createChooser(intent, "Share"));
            } catch (Exception e) {
                CustomToast.makeNormal(context, "分享图片到QQ失败", Toast.LENGTH_SHORT).show();
                AppLogger.logWarn("ShareUtils", "分享图片到微信失败" + e);
            }
        } else {
            CustomToast.makePlain(context, "您需要安装QQ客户端", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Unlike the image routes, this starts the explicit intent directly, with no chooser and no
     * try block. An exception from startActivity reaches the caller and, through the sheet, the
     * tap handler.
     */
    public static void shareTextToQq(Context context, String text) {
        boolean isInstallQQ = LocationCache.isAppInstalled("com.tencent.mobileqq");
        if (isInstallQQ) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
            context.startActivity(sendIntent);
        } else {
            CustomToast.makePlain(context, "您需要安装QQ客户端", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends text to the fixed activity in comp once the installed check passes. The "Kdescription"
     * extra gets the empty string when CharSequenceUtil.isEmpty(text) is true and text otherwise. As with
     * shareTextToQq, no exception from startActivity is caught here.
     */
    public static void shareTextToWechat(Context context, String text) {
        boolean isInstallWechat = LocationCache.isAppInstalled("com.tencent.mm");
        if (isInstallWechat) {
            Intent shareIntent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            shareIntent.setComponent(comp);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            String descContent = CharSequenceUtil.isEmpty(text) ? "" : text;
            shareIntent.putExtra("Kdescription", descContent);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(shareIntent);
        } else {
            CustomToast.makePlain(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same shape as shareImageToQq, but the component is the activity named in comp. Exceptions
     * are caught and reported by toast and log.
     */
    public static void shareImageToWechat(Context context, Uri uri, String title) {
        boolean isInstallWechat = LocationCache.isAppInstalled("com.tencent.mm");
        if (isInstallWechat) {
            try {
                Intent intent = new Intent();
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                intent.setComponent(comp);
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(Intent.createChooser(intent, "Share"));
            } catch (Exception e) {
                CustomToast.makeNormal(context, "分享图片到微信失败", Toast.LENGTH_SHORT).show();
                AppLogger.logWarn("ShareUtils", "分享图片到微信失败" + e);
            }
        } else {
            CustomToast.makePlain(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * List version of shareImageToWechat, sending every URI in one ACTION_SEND_MULTIPLE intent to
     * the same component with the same install check and error handling.
     */
    public static void shareImagesToWechat(Context context, ArrayList<Uri> uris, String title) {
        boolean isInstallWechat = LocationCache.isAppInstalled("com.tencent.mm");
        if (isInstallWechat) {
            try {
                Intent intent = new Intent();
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                intent.setComponent(comp);
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uris);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(Intent.createChooser(intent, "Share"));
            } catch (Exception e) {
                CustomToast.makeNormal(context, "分享图片到微信失败", Toast.LENGTH_SHORT).show();
                AppLogger.logWarn("ShareUtils", "分享图片到微信失败" + e);
            }
        } else {
            CustomToast.makePlain(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }
    }
}
