/*
 * Opens a web page in X5WebViewActivity: with(context), then the URL and whether the title bar
 * and the close button show, then start(). Flags not set keep the activity's defaults (title
 * bar shown, close button hidden).
 */
package com.caldanor.iscp.lmsm.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.caldanor.iscp.lmsm.webview.x5.X5WebViewActivity;

/**
 * 网页打开入口
 */
public class WebViewLauncher {

    private final Context context;
    private String url;
    private boolean showHead = true;
    private boolean showClose = false;

    private WebViewLauncher(Context context) {
        this.context = context;
    }

    public static WebViewLauncher with(Context context) {
        return new WebViewLauncher(context);
    }

    public WebViewLauncher setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * 是否显示标题栏
     */
    public WebViewLauncher setShowHead(boolean showHead) {
        this.showHead = showHead;
        return this;
    }

    /**
     * 是否显示关闭按钮
     */
    public WebViewLauncher setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    /**
     * 打开网页
     */
    public void start() {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("showHead", showHead);
        intent.putExtra("showClose", showClose);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
