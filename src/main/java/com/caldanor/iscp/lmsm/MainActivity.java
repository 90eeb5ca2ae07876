/*
 * Works as an entry screen that opens SplashActivity when b.a returns true for
 * AppConstants.permissions, and PermissionGrantActivity otherwise. onCreate only sets the layout
 * and configures g_2. The check runs from onResume, so it happens once the activity is showing.
 */
package com.caldanor.iscp.lmsm;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.caldanor.iscp.lmsm.permission.ui.PermissionGrantActivity;

import h.i.a.g_2;

import p.a.a.b;

import app.config.AppConstants;

public class MainActivity extends AppCompatActivity {
    /**
     * Both branches start the next screen, and finish then removes this activity, so pressing back
     * from either screen does not return here.
     */
    public final void checkPermissionAndJump(){
        if (b.a(this, AppConstants.permissions)) {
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
        setContentView(2131492946);
        g_2 immersionBar = g_2.l0(MainActivity.this);
        immersionBar.i(true);
        immersionBar.N(false);
        immersionBar.d0("#FAFAFA");
        immersionBar.f0(true);
        immersionBar.C();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running the check here rather than in onCreate means it happens each time the activity
        // comes to the foreground.
        checkPermissionAndJump();
    }
}
