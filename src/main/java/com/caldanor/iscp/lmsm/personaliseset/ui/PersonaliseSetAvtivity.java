/*
 * Settings screen with four switches, each saving a boolean preference the moment it is toggled,
 * with no separate save step. The switches start from stored values read when the screen is
 * created. The map switch is stored inverted, and the dark-mode switch also changes the app's
 * night mode at once.
 */
package com.caldanor.iscp.lmsm.personaliseset.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import app.config.AppStorage;
import com.caldanor.iscp.lmsm.databinding.AppActivityPersonaliseSetBinding;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

public class PersonaliseSetAvtivity extends BaseActivity {

    public AppActivityPersonaliseSetBinding binding;


    /**
     * The back icon simply closes the screen; nothing is pending because every switch has already
     * saved.
     */
    private void onBackClick(View v) {
        finish();
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityPersonaliseSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(v -> onBackClick(v));

        // The first two switches read their starting state from the private "data" preferences
        // file, defaulting to off, while all writes go through AppStorage.saveBoolean.
        SharedPreferences sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);

        boolean autoJumpCustlist = sharedPreferences.getBoolean("autoJumpCustlist", false);
        binding.switchAutoJumpCustlistToggle.setChecked(autoJumpCustlist);
        binding.switchAutoJumpCustlistToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppStorage.saveBoolean("autoJumpCustlist",  isChecked);
            }
        });

        boolean itemOnlyShowText = sharedPreferences.getBoolean("itemOnlyShowText", false);
        binding.switchItemOnlyShowTextToggle.setChecked(itemOnlyShowText);
        binding.switchItemOnlyShowTextToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppStorage.saveBoolean("itemOnlyShowText",  isChecked);
            }
        });

        // The switch is shown inverted: checked means the inner map is not used
        boolean useInnerMap = AppStorage.getBoolean("useInnerMap", true);
        // With the stored default true the switch starts unchecked.
        binding.switchItemUseInnerMap.setChecked(!useInnerMap);
        binding.switchItemUseInnerMap.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the switch stores false, unchecking stores true.
                AppStorage.saveBoolean("useInnerMap", !isChecked);
            }
        });

        // Defaults to true, so a user who never touched it sees the switch on.
        boolean autoDark= AppStorage.getBoolean("autoDark", true);
        binding.switchAutoDarkToggle.setChecked(autoDark);
        binding.switchAutoDarkToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppStorage.saveBoolean("autoDark", isChecked);
            // On follows the system night setting; off forces the light theme. setDefaultNightMode
            // is app-wide, so already started AppCompat activities are recreated.
            if(isChecked){
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            }
            else{
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        });
    }
}
