/*
 * Works as an entry screen that opens SplashActivity when EasyPermissions.hasPermissions returns true for
 * AppConstants.permissions, and PermissionGrantActivity otherwise. onCreate only sets the layout
 * and configures ImmersionBar. The check runs from onResume, so it happens once the activity is showing.
 */
package com.caldanor.iscp.lmsm;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.caldanor.iscp.lmsm.permission.ui.PermissionGrantActivity;

import com.gyf.immersionbar.ImmersionBar;

import pub.devrel.easypermissions.EasyPermissions;

import app.config.AppConstants;

public class MainActivity extends AppCompatActivity {
    /**
     * Both branches start the next screen, and finish then removes this activity, so pressing back
     * from either screen does not return here.
     */
    public final void checkPermissionAndJump(){
        if (EasyPermissions.hasPermissions(this, AppConstants.permissions)) {
            Intent intent = new Intent(MainActivity.this,SplashActivity.class);
            startActivity(intent);
        } else {
            Log.i("MainActivity","没有权限");
            //没有授权，跳转到授权页面
            Intent intent = new Intent(MainActivity.this, PermissionGrantActivity.class);
            startActivity(intent);
        }
        finish();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSharedPreferences("data", MODE_PRIVATE).edit().putString("entryActivity", getClass().getName()).apply();
        setContentView(R.layout.app_activity_main);
        ImmersionBar immersionBar = ImmersionBar.with(MainActivity.this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.navigationBarDarkIcon(false);
        immersionBar.statusBarColor("#FAFAFA");
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running the check here rather than in onCreate means it happens each time the activity
        // comes to the foreground.
        checkPermissionAndJump();
    }
}
