/*
 * Shows a web page inside an activity with a header whose visibility, title and close icon come
 * from the launching intent, and whose title is then replaced by the page's own title. The
 * WebViewClient shows a progress dialog while a page loads and cancels loads that hit certificate
 * errors. The WebChromeClient turns JavaScript alerts and prompts into app dialogs and answers
 * file inputs with a bottom sheet offering camera or gallery. The file chooser callback is held in
 * a field until one of the two launchers registered in onCreate, or the sheet's cancel, answers it
 * and clears it. Photos go to wv_ files in the external cache, which onDestroy deletes, and
 * results for request code 100 are passed back into the page as a JavaScript call.
 */
package com.caldanor.iscp.lmsm.webview.x5;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppActivityX5WebViewBinding;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import app.common.date.DateUtil;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.TextInputDialog;
import app.ui.loading.ProgressDialog;
import app.log.AppLogger;
import app.ui.toast.CustomToast;
import app.web.JsBridge;

import java.io.File;
import com.blankj.utilcode.util.AppUtils;

public class X5WebViewActivity extends BaseActivity {
    private static final String TAG = "X5WebViewActivity";
    public AppActivityX5WebViewBinding binding;
    /**
     * Held from onShowFileChooser until the camera, gallery or cancel path answers it; each of
     * those paths then sets it to null.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public ProgressDialog loadingDialog;
    public ActivityResultLauncher<Uri> takePictureLauncher;
    public ActivityResultLauncher<Intent> pickImageLauncher;
    /**
     * Set just before the camera launch so the TakePicture callback can return the same location
     * the camera wrote to.
     */
    public Uri cameraImageUri = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityX5WebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Both launchers are registered in onCreate because the Activity Result API requires
        // registration before the activity reaches the started state.
        takePictureLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(),
                new ActivityResultCallback<Boolean>() {
                    @Override
                    public void onActivityResult(Boolean success) {
                        // TakePicture reports only success or failure; on success the page
                        // receives the URI that was passed to launch, otherwise it receives null.
                        filePathCallback
                                .onReceiveValue(success ? new Uri[]{cameraImageUri} : null);
                        filePathCallback = null;
                    }
                });

        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            Intent intent = result.getData();
                            // The gallery result carries the chosen image as the intent's data
                            // URI, which is handed to the page as a one-element array.
                            Uri uri1 = intent.getData();
                            AppLogger.logInfo(TAG, "从相册选择 uri1123=" + uri1.toString());

                            filePathCallback.onReceiveValue(new Uri[]{uri1});
                        } else {
                            // A non-OK result, such as the user backing out of the gallery, shows
                            // a toast and still answers the chooser with null.
                            CustomToast.makeNormal(X5WebViewActivity.this, "相册回调失败！", Toast.LENGTH_LONG).show();
                            filePathCallback.onReceiveValue(null);
                        }
                        filePathCallback = null;
                    }
                });


        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        AppLogger.logInfo(TAG, "URL:" + url);
        String title = intent.getStringExtra("title");
        // showHead defaults to true and showClose to false when the intent lacks these extras.
        boolean showHead = intent.getBooleanExtra("showHead", true);
        boolean showClose = intent.getBooleanExtra("showClose", false);
        if (showHead) {
            binding.clHeader.setVisibility(View.VISIBLE);
        } else {
            binding.clHeader.setVisibility(View.GONE);
        }
        if (showClose) {
            binding.ivClose.setVisibility(View.VISIBLE);
        } else {
            binding.ivClose.setVisibility(View.GONE);
        }

        // This title from the intent is only the initial value; onReceivedTitle overwrites it once
        // the page reports its own title.
        binding.tvTitle.setText(title);

        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);


        // Settings are applied before loadUrl, so the first request already uses JavaScript, the
        // user agent suffix and the no-cache mode.
        initWebSettings();


        binding.wvTencent.loadUrl(url);
        binding.wvTencent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书校验失败时取消加载
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start creates a new dialog and overwrites the field, so onPageFinished
                // dismisses only the most recent one.
                super.onPageStarted(view, url, favicon);
                // 页面开始加载
                loadingDialog = ProgressDialog.showProgressWithMessage(X5WebViewActivity.this, "加载中…");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 页面加载完成
                if (loadingDialog != null) {
                    loadingDialog.dismissIfShowing();
                }
            }
        });

        binding.wvTencent.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Page console output is logged with its source line number, and the default
                // handling still runs.
                AppLogger.logInfo(TAG, consoleMessage.lineNumber() + ":" + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                ConfirmDialog confirmDialog = new ConfirmDialog(X5WebViewActivity.this);
                confirmDialog.setMessage(message);
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        result.confirm();
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        result.cancel();
                    }
                });
                confirmDialog.show();
                // Returning true tells the WebView that the app dialog handles the alert, so one
                // of the two buttons must complete the JsResult.
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                TextInputDialog textInputDialog = new TextInputDialog(X5WebViewActivity.this);
                textInputDialog.setTextMessage(message);

                textInputDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The typed text is read before dismissing and becomes the value returned
                        // by the page's prompt() call; cancel makes prompt() return null.
                        String inputText = textInputDialog.getInputText();
                        textInputDialog.dismiss();
                        result.confirm(inputText);

                    }
                });
                textInputDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        textInputDialog.dismiss();
                        result.cancel();
                    }
                });
                textInputDialog.show();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // 用网页标题作为页面标题
                binding.tvTitle.setText(title);

            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The default handler's return value is ignored; this override takes over the
                // chooser and returns true below.
                super.onShowFileChooser(view, filePathCallback, fileChooserParams);

                // The parameter shadows the field, so the outer instance is named explicitly to
                // store the callback for the launchers.
                X5WebViewActivity.this.filePathCallback = filePathCallback;

                final View contentView = getLayoutInflater().inflate(R.layout.app_dialog_select_picture, null);

                BottomSheetDialog sheet = new BottomSheetDialog(X5WebViewActivity.this, R.style.BottomSheetDialogTheme);
                sheet.setContentView(contentView);
                // Because the sheet is cancelable, a back press or a tap outside fires the cancel
                // listener below, which answers the page with null.
                sheet.setCancelable(true);
                sheet.show();

                //相机选择
                LinearLayout ll1 = (LinearLayout) contentView.findViewById(R.id.ll_1);
                //相册选择
                LinearLayout ll2 = (LinearLayout) contentView.findViewById(R.id.ll_2);
                //取消
                LinearLayout ll3 = (LinearLayout) contentView.findViewById(R.id.ll_cancel);

                ll1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismiss is used rather than cancel, so the cancel listener does not
                        // answer the callback with null before the camera result arrives.
                        sheet.dismiss();
                        cameraImageUri = getImageUri();
                        takePictureLauncher.launch(cameraImageUri);

                    }
                });

                ll2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sheet.dismiss();

                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, null);

                        photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                        pickImageLauncher.launch(photoPickerIntent);
                    }
                });

                ll3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cancel, unlike dismiss, fires the OnCancelListener, so the page still
                        // receives a null answer.
                        sheet.cancel();
                    }
                });

                sheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        X5WebViewActivity.this.filePathCallback.onReceiveValue(null);
                        X5WebViewActivity.this.filePathCallback = null;
                    }
                });

                return true;
            }

        });


        // 注册供网页调用的 js 接口
        JsBridge jsBridge = new JsBridge(this);
        // Page scripts reach the bridge object under the global name caldanor.
        binding.wvTencent.addJavascriptInterface(jsBridge, "caldanor");
        jsBridge.setCallback(new JsBridge.JsCallback() {
        });


    }

    /**
     * 创建拍照保存图片用的uri
     */
    public final Uri getImageUri() {
        // The millisecond timestamp gives each photo its own name; the wv_ prefix and jpg ending
        // are what onDestroy matches when cleaning up.
        String fileName = "wv_" + DateUtil.getCurrentTimestampMillis() + ".jpg";
        File imageFile = new File(getExternalCacheDir(), fileName);

        Uri fileUri;
        // From Android N, file URIs cannot be shared with another app, so a FileProvider content
        // URI is used; this authority must match a provider declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = "com.caldanor.iscp.lmsm.fileprovider";
            fileUri = FileProvider.getUriForFile(this, authority, imageFile);
        } else {
            fileUri = Uri.fromFile(imageFile);
        }
        return fileUri;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //删除缓存文件
        File externalCacheDir = getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, hence the check
        // before listing files.
        if (externalCacheDir != null && externalCacheDir.exists()) {
            try {
                File[] files = externalCacheDir.listFiles();
                for (File file : files) {
                    //删除拍照生成的文件
                    if (file.getAbsolutePath().endsWith("jpg") && file.getAbsolutePath().contains("wv_")) {
                        // Only names containing wv_ and ending in jpg are removed, so other cache
                        // files remain; the delete result is only logged.
                        boolean delete = file.delete();
                        AppLogger.logInfo(TAG, "删除缓存文件："
                                + delete + ","
                                + file.getAbsolutePath()
                        );
                    }
                }
            } catch (Exception e) {
                AppLogger.logException(TAG, "删除缓存文件异常", e);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key first walks the WebView history and closes the activity only when
        // there is no page to go back to; returning true consumes the key, and other keys return
        // false.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (binding.wvTencent.canGoBack()) {
                binding.wvTencent.goBack(); // goBack()表示返回WebView的上一页面
            } else {
                finish();//结束当前页面
            }
            return true;
        }
        return false;
    }

    /**
     * 初始化WebSettings
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebSettings() {

        // Remote debugging of page contents is enabled only in debug builds.
        if (AppUtils.isAppDebug()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        WebSettings settings = binding.wvTencent.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.setAllowFileAccess(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE sends every load to the network even though the app cache is enabled
        // above.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The suffix is appended to the default user agent, so the server or page script can
        // recognise requests coming from this container.
        settings.setUserAgentString(settings.getUserAgentString() + "; lmsmworkplat");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

    }

    /**
     * The header's back and close icons both finish the activity directly, without walking the
     * WebView history.
     */
    private void onBackClick(View view) {
        finish();
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled; its result intent must carry the callBackMethod and
        // param extras, which are forwarded to the page.
        switch (requestCode) {
            case 100:
                // 把返回结果交给页面指定的js方法
                Bundle bundle = data.getExtras();
                String method = bundle.getString("callBackMethod");
                String param = bundle.getString("param");
                invokeJsCallback(method, resultCode, param);
                break;
        }
    }

    /**
     * 调用页面中的js回调方法
     */
    public final void invokeJsCallback(String callBackMethod, int resultCode, String param) {
        // 转义参数，避免破坏js字符串
        String safeParam = String.valueOf(param).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        // Example: method onScan, resultCode -1 (RESULT_OK) and param a'b give
        // javascript:onScan(-1,'a\'b'); a null param becomes the text null, and the method name is
        // inserted as given.
        String js = "javascript:" + callBackMethod + "(" + resultCode + ",'" + safeParam + "')";
        // Loading a javascript: URL runs the expression in the currently loaded page.
        binding.wvTencent.loadUrl(js);
    }
}
