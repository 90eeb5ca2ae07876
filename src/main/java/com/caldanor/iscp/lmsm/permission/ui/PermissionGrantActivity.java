/*
 * Shows a list of permissions supplied by PermissionViewModel and asks the user to grant them all
 * through EasyPermissions. The confirm button and the return from the system settings page send
 * the same request, with code 8. Android's result is forwarded to EasyPermissions, which calls
 * onPermissionsGranted and onPermissionsDenied. Both callbacks change the status on the same
 * PermissionGrant objects the adapter holds and then redraw the list. When every requested
 * permission is granted the activity moves on to SplashActivity. When some are permanently
 * refused, a dialog offers to open the app's settings page.
 */
package com.caldanor.iscp.lmsm.permission.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.config.AppConstants;
import permission.adapter.PermissionAdapter;
import permission.viewmodel.PermissionViewModel;
import app.ui.toast.CustomToast;
import app.ui.dialog.ConfirmDialog;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.SplashActivity;
import com.caldanor.iscp.lmsm.databinding.AppActivityPermissionGrantBinding;
import com.caldanor.iscp.lmsm.permission.bean.GrantStatus;
import com.caldanor.iscp.lmsm.permission.bean.PermissionGrant;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import com.blankj.utilcode.util.ArrayUtils;

public class PermissionGrantActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    public AppActivityPermissionGrantBinding binding;
    public PermissionViewModel viewModel;
    public PermissionAdapter permissionAdapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 16061 is the request code onOpenSettingsClick uses for the app details page, so
        // returning from there re-requests the whole permission set and refreshes the rows through
        // the callbacks.
        if (requestCode == 16061) {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_rationale), 8, AppConstants.permissions);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar bar = ImmersionBar.with(this);
        bar.fitsSystemWindows(true);
        bar.navigationBarDarkIcon(false);
        bar.statusBarColor("#FAFAFA");
        bar.statusBarDarkFont(true);
        bar.init();
        binding = AppActivityPermissionGrantBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ACCESS_BACKGROUND_LOCATION exists as a separate permission only from API 29 (Q), hence
        // the version check.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            ArrayUtils.add(AppConstants.permissions, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        permissionAdapter = new PermissionAdapter();
        // 1 is LinearLayoutManager.VERTICAL, not reversed.
        binding.rcyPermissions.setLayoutManager(new LinearLayoutManager(this, 1, false));
        binding.rcyPermissions.setAdapter(permissionAdapter);
        viewModel = new ViewModelProvider(this).get(PermissionViewModel.class);
        // Each emission replaces the adapter's list; the permission callbacks later edit these
        // same objects in place.
        viewModel.loadPermissionGrants().observe(this, new Observer<List<PermissionGrant>>() {
            @Override
            public void onChanged(List<PermissionGrant> permissionGrants) {
                PermissionGrantActivity.this.permissionAdapter.setPermissions(permissionGrants);
            }
        });

        binding.btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Results arrive through onRequestPermissionsResult, and EasyPermissions may call
                // both callbacks for one request when the answer is mixed.
                EasyPermissions.requestPermissions(PermissionGrantActivity.this, PermissionGrantActivity.this.getString(R.string.permission_rationale), 8, AppConstants.permissions);
            }
        });
    }

    /**
     * Leaving the dialog this way closes the whole screen without granting.
     */
    private void onDialogExitClick(ConfirmDialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.i(PermissionGrantActivity.class.getSimpleName(), "onPermissionsGranted" + perms);
        List<PermissionGrant> permissions = permissionAdapter.getPermissions();
        for (String perm : perms) {
            for (PermissionGrant p : permissions) {
                if (p.getPermission().equals(perm)) {
                    p.setGranted(GrantStatus.GRANTED);
                }
            }
        }
        permissionAdapter.setPermissions(permissions);
        permissionAdapter.notifyDataSetChanged();
        // Success means the granted count equals the requested count, for example 5 of 5; with 4
        // of 5 a toast asks for a retry and the screen stays open.
        if (perms.size() != AppConstants.permissions.length) {
            CustomToast.makeNormal(this, "部分权限获取失败，请重新申请", Toast.LENGTH_LONG).show();
        } else {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }

    }

    /**
     * Opens the system details page for this package; code 16061 makes onActivityResult request
     * again on return.
     */
    private void onOpenSettingsClick(ConfirmDialog dialog, View v) {
        startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", getPackageName(), null)), 16061);
        dialog.dismiss();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.i(PermissionGrantActivity.class.getSimpleName(), "onPermissionsDenied" + perms);
        List<PermissionGrant> grants = permissionAdapter.getPermissions();
        for (String perm : perms) {
            for (PermissionGrant g : grants) {
                if (g.getPermission().equals(perm)) {
                    g.setGranted(GrantStatus.UNGRANTED);
                }
            }
        }
        permissionAdapter.setPermissions(grants);
        permissionAdapter.notifyDataSetChanged();

        // If the refusals can still be asked for again, only the list is updated and the user may
        // press confirm again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Log.i(PermissionGrantActivity.class.getSimpleName(), "onPermissionsPerganDenied" + perms);
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            dialog.setMessage("未获取到部分权限,请自行设置");
            dialog.setDialogTitle("提示");
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDialogExitClick(dialog, v);
                }
            });
            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOpenSettingsClick(dialog, v);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this hand-off neither permission callback would run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
