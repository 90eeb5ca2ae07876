/*
 * Builds the fixed list of four permissions shown to the user: external storage write, camera,
 * fine location and coarse location. Each entry takes its title and description from string
 * resources and starts as NOTAPPLY; no real grant state is checked here. The list is returned
 * inside a LiveData that already holds it.
 */
package permission.viewmodel;

import android.Manifest;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.permission.bean.GrantStatus;
import com.caldanor.iscp.lmsm.permission.bean.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限的View Model
 */
public class PermissionViewModel extends AndroidViewModel {
    public PermissionViewModel(Application application) {
        super(application);
    }

    /**
     * 查看权限申请列表
     */
    public MutableLiveData<List<PermissionGrant>> loadPermissionGrants() {
        // The order of the adds below is the order the rows appear in the adapter.
        List<PermissionGrant> data = new ArrayList<>();
        PermissionGrant grant = new PermissionGrant();
        grant.setPermissionName(getApplication().getString(R.string.navapp_permission_storage_title));
        grant.setPermissionDescription(getApplication().getString(R.string.navapp_permission_storage_des));
        // NOTAPPLY makes PermissionAdapter hide the status icon until the status is changed
        // elsewhere.
        grant.setGranted(GrantStatus.NOTAPPLY);
        grant.setPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        data.add(grant);

        PermissionGrant grant1 = new PermissionGrant();
        grant1.setPermissionName(getApplication().getString(R.string.navapp_permission_camera_title));
        grant1.setPermissionDescription(getApplication().getString(R.string.navapp_permission_camera_des));
        grant1.setGranted(GrantStatus.NOTAPPLY);
        grant1.setPermission(Manifest.permission.CAMERA);
        data.add(grant1);

        PermissionGrant grant2 = new PermissionGrant();
        grant2.setPermissionName(getApplication().getString(R.string.navapp_permission_location_finger_title));
        grant2.setPermissionDescription(getApplication().getString(R.string.navapp_permission_location_finger_des));
        grant2.setGranted(GrantStatus.NOTAPPLY);
        grant2.setPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        data.add(grant2);

        PermissionGrant grant3 = new PermissionGrant();
        grant3.setPermissionName(getApplication().getString(R.string.navapp_permission_location_coarse_title));
        grant3.setPermissionDescription(getApplication().getString(R.string.navapp_permission_location_coarse_des));
        grant3.setGranted(GrantStatus.NOTAPPLY);
        grant3.setPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        data.add(grant3);

        // Built with an initial value, so observers get the list at once without background work;
        // each call makes a new list and a new LiveData.
        return new MutableLiveData<>(data);
    }
}
