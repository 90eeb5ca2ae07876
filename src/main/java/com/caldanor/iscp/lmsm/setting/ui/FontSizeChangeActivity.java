/*
 * Lets the user preview and save a font scale. On creation the sample text views' pixel sizes are
 * captured while they show the saved scale. The slider is then set from that saved scale, and
 * every slider change turns the step into a scale and resizes each view from its captured size.
 * Saving writes the scale to the "data" preferences and, if it differs from the one loaded, offers
 * an app restart. captureTextSizes must run before the slider is set, because setting it fires the
 * listener that reads those sizes.
 */
package com.caldanor.iscp.lmsm.setting.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.mobile.core.module.toolkit.AppBootstrap;
import app.log.AppLogger;
import app.common.toolkit.DensityUtils;
import app.ui.dialog.ConfirmDialog;
import com.google.android.material.slider.Slider;
import com.caldanor.iscp.lmsm.databinding.AppActivityFontSizeChangeBinding;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

public class FontSizeChangeActivity extends BaseActivity {
    /**
     * Static forwarder used by the slider listener; it adds nothing beyond calling applyFontScale.
     */
    public static void setScale(FontSizeChangeActivity fontSizeChangeActivity, float scale){
        fontSizeChangeActivity.applyFontScale(scale);
    }

    public AppActivityFontSizeChangeBinding binding;

    private void onBackClick(View v) {
        finish();
    }

    private void onSaveClick(View v) {
        saveFontScale();
    }

    /**
     * The dialog is dismissed before AppBootstrap.restart so it is not left attached to the
     * activity being torn down.
     */
    private void onRestartConfirm(ConfirmDialog confirmDialog, View v) {
        confirmDialog.dismiss();
        AppLogger.log("FontSizeChangeActivity", "APP重启");
        AppBootstrap.restart(this);
    }

    // Sizes were captured at the saved scale, so they are first brought back to scale 1
    public final void applyFontScale(float scale) {
        // Example: a title captured at 33 px with initialScale 1.1 is 30 px at scale 1; at scale
        // 1.3 it becomes 39 px, and pxToSp converts it because setTextSize takes sp.
        binding.tvTitle.setTextSize(DensityUtils.pxToSp(this,titleTextSize/initialScale*scale));
        binding.tvPaystatus.setTextSize(DensityUtils.pxToSp(this,payStatusTextSize/initialScale*scale));
        binding.tvCoNumLabel.setTextSize(DensityUtils.pxToSp(this,coNumLabelTextSize/initialScale*scale));
        binding.tvCoNum.setTextSize(DensityUtils.pxToSp(this,coNumTextSize/initialScale*scale));
        binding.tvSumLabel.setTextSize(DensityUtils.pxToSp(this,sumLabelTextSize/initialScale*scale));
        binding.tvSum.setTextSize(DensityUtils.pxToSp(this,sumTextSize/initialScale*scale));
        binding.tvAbnormalLabel.setTextSize(DensityUtils.pxToSp(this,abnormalLabelTextSize/initialScale*scale));
        binding.tvAbnormal.setTextSize(DensityUtils.pxToSp(this,abnormalTextSize/initialScale*scale));
        binding.tvPayTypeLabel.setTextSize(DensityUtils.pxToSp(this,payTypeLabelTextSize/initialScale*scale));
        binding.tvPayType.setTextSize(DensityUtils.pxToSp(this,payTypeTextSize/initialScale*scale));

        binding.tvItemLabel.setTextSize(DensityUtils.pxToSp(this,itemLabelTextSize/initialScale*scale));
        binding.tvItemName1.setTextSize(DensityUtils.pxToSp(this,itemName1TextSize/initialScale*scale));
        binding.tvItemName2.setTextSize(DensityUtils.pxToSp(this,itemName2TextSize/initialScale*scale));
        binding.tvPrice1.setTextSize(DensityUtils.pxToSp(this,price1TextSize/initialScale*scale));
        binding.tvPrice2.setTextSize(DensityUtils.pxToSp(this,price2TextSize/initialScale*scale));
        binding.tvQty1.setTextSize(DensityUtils.pxToSp(this,qty1TextSize/initialScale*scale));
        binding.tvQty2.setTextSize(DensityUtils.pxToSp(this,qty2Size/initialScale*scale));
        binding.tvAmt1.setTextSize(DensityUtils.pxToSp(this,amt1Size/initialScale*scale));
        binding.tvAmt2.setTextSize(DensityUtils.pxToSp(this,amt2Size/initialScale*scale));
    }

    /**
     * Pixel sizes from getTextSize, filled by captureTextSizes; while unset they are 0 and would
     * shrink every view to nothing.
     */
    public float titleTextSize;
    public float payStatusTextSize;

    public float coNumLabelTextSize;
    public float coNumTextSize;
    public float sumLabelTextSize;
    public float sumTextSize;
    public float abnormalLabelTextSize;
    public float abnormalTextSize;
    public float payTypeLabelTextSize;
    public float payTypeTextSize;
    public float itemLabelTextSize;
    public float itemName1TextSize;
    public float itemName2TextSize;
    public float price1TextSize;
    public float price2TextSize;
    public float qty1TextSize;
    public float qty2Size;
    public float amt1Size;
    public float amt2Size;
    /**
     * Reads the rendered sizes, which already include the saved scale that initialScale later
     * divides out.
     */
    public final void captureTextSizes() {
        titleTextSize=binding.tvTitle.getTextSize();
        payStatusTextSize=binding.tvPaystatus.getTextSize();

        coNumLabelTextSize=binding.tvCoNumLabel.getTextSize();
        coNumTextSize=binding.tvCoNum.getTextSize();
        sumLabelTextSize=binding.tvSumLabel.getTextSize();
        sumTextSize=binding.tvSum.getTextSize();
        abnormalLabelTextSize=binding.tvAbnormalLabel.getTextSize();
        abnormalTextSize=binding.tvAbnormal.getTextSize();
        payTypeLabelTextSize=binding.tvPayTypeLabel.getTextSize();
        payTypeTextSize=binding.tvPayType.getTextSize();

        itemLabelTextSize=binding.tvItemLabel.getTextSize();
        itemName1TextSize=binding.tvItemName1.getTextSize();
        itemName2TextSize=binding.tvItemName2.getTextSize();
        price1TextSize=binding.tvPrice1.getTextSize();
        price2TextSize=binding.tvPrice2.getTextSize();
        qty1TextSize=binding.tvQty1.getTextSize();
        qty2Size=binding.tvQty2.getTextSize();
        amt1Size=binding.tvAmt1.getTextSize();
        amt2Size=binding.tvAmt2.getTextSize();
    }

    /**
     * initialScale is the saved scale the screen opened with; currentScale follows the slider.
     * showRestartDialog compares the two.
     */
    public float initialScale = 1.0f;
    public float currentScale = 1.0f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityFontSizeChangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Each slider step changes the scale by 0.1, step 1 being scale 1.0
        binding.slider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                // Example: slider value 4 gives (4 - 1) * 0.1 + 1 = 1.3.
                currentScale = ((value - 1.0f) * 0.1f) + 1.0f;
                setScale(FontSizeChangeActivity.this, currentScale);
            }
        });

        binding.ivBack.setOnClickListener(v -> onBackClick(v));

        binding.btnSave.setOnClickListener(v -> onSaveClick(v));

        // Must precede setValue below, whose change event calls applyFontScale on these sizes.
        captureTextSizes();


        SharedPreferences sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        float scale = sharedPreferences.getFloat("fontScale", 1.0f);
        initialScale = scale;
        // Inverse of the listener formula: a saved scale of 1.2 gives (0.2 / 0.1) + 1 = 3.
        float x=(scale - 1.0f) / 0.1f + 1.0f;
        binding.slider.setValue(x);
    }

    public final void showRestartDialog() {
        // With no change from the loaded scale there is nothing to restart for, so the screen just
        // closes.
        if (initialScale != currentScale) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setMessage("新的字体大小需要重启才能生效");
            dialog.show();
            // Cancelling only closes the dialog; the new scale is already written.
            dialog.getCancelButton().setOnClickListener(v -> dialog.dismiss());
            dialog.getConfirmButton().setOnClickListener(v -> onRestartConfirm(dialog, v));
        }
        else{
            finish();
        }
    }

    /**
     * Writes currentScale even when unchanged; apply stores it asynchronously before the dialog
     * decides whether to restart.
     */
    public final void saveFontScale() {
        SharedPreferences sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat("fontScale", currentScale);
        editor.apply();
        showRestartDialog();
    }
}
