/*
 * Abstract Android View base with a public ValueAnimator field and the three standard View
 * constructors; subclasses must return a Rect from getScanRect, and onReset is an empty hook they
 * may override.
 */
package com.caldanor.iscp.lmsm.toolslib.yxing.view.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * @Description : 扫描View基类
 */
public abstract class BaseScanView extends View {

	public ValueAnimator scanAnimator;

	public BaseScanView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public BaseScanView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseScanView(Context context) {
		super(context);
	}

	public abstract Rect getScanRect();

	public void onReset() {
	};

}
