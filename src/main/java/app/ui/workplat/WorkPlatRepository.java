/*
 * Loads the current user's work-platform permissions. When online, it requests them from the
 * navigation index endpoint through HttpHelper. A response code of 1 counts as success, and the
 * data is then stored in LOCAL_USER.PERMISSIONS and in AppStorage. In every other case it reads
 * the stored JSON back from LOCAL_USER. All calls block on network or database and are run from a
 * background executor by WorkPlatViewModel.
 */
package app.ui.workplat;

import android.annotation.SuppressLint;
import android.app.Application;
import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.navigation.bean.WorkPlatData;
import com.caldanor.iscp.lmsm.navigation.bean.WorkPlatList;

import cn.hutool.core.util.StrUtil;

import app.config.AppStorage;
import app.mobile.core.module.toolkit.base.OnlineSettings;
import app.http.HttpHelper;

public class WorkPlatRepository {

    public WorkPlatRepository(Application application) {
        new MutableLiveData<WorkPlatList>();
    }

    public final WorkPlatList queryLocalPermissions() {
        WorkPlatList workPlatList = new WorkPlatList();
        String sql = "SELECT PERMISSIONS FROM LOCAL_USER WHERE USER_ID = '"
                + String.valueOf(AppStorage.getUserId()).replace("'", "''") + "' ";
        Cursor cursor = DBHelper.getInstance().query(sql);
        cursor.moveToFirst();
        // Starts empty, so with no matching row the check below gets an empty string.
        String permissions = "";
        while (!cursor.isAfterLast()) {
            @SuppressLint("Range") String temp = cursor.getString(cursor.getColumnIndex("PERMISSIONS"));
            // With several matching rows, the last one's value is kept.
            permissions = temp;
            cursor.moveToNext();
        }
        cursor.close();  // 查询结束后需要关闭查询结果

        // When StrUtil.isBlankIfStr accepts the stored text, the result carries code 0 and no data. Otherwise the
        // JSON is parsed into WorkPlatData, marked code 1, and saved to AppStorage again.
        if (StrUtil.isBlankIfStr(permissions)) {
            workPlatList.setCode(0);
        } else {
            WorkPlatData workPlatData = JSON.parseObject(permissions, WorkPlatData.class);
            workPlatList.setCode(1);
            workPlatList.setData(workPlatData);
            AppStorage.savePermission(permissions);
        }
        return workPlatList;
    }

    public WorkPlatList getPermissions(boolean refresh) {

        if (OnlineSettings.isOnline()) {
            WorkPlatList workPlatList = HttpHelper.getProcessor().getSimple("lmsm-opt-server/app/navigation/index", WorkPlatList.class);
            // Any code other than 1 falls back to the stored copy, so the last saved permissions
            // are served when the server request does not succeed.
            if (workPlatList.getCode() == 1) {
                saveLocalPermissions(workPlatList);
                return workPlatList;
            } else {
                return queryLocalPermissions();
            }
        } else {
            return queryLocalPermissions();
        }
    }

    public final void saveLocalPermissions(WorkPlatList workPlatList) {
        // Only the data part is serialized, which is the same form queryLocalPermissions later
        // parses into WorkPlatData.
        String permissions = JSON.toJSONString(workPlatList.getData());
        // 单引号需转义，否则权限内容会破坏SQL语句
        String baseSql = "UPDATE LOCAL_USER SET PERMISSIONS = '" + permissions.replace("'", "''")
                + "' WHERE USER_ID = '" + String.valueOf(AppStorage.getUserId()).replace("'", "''") + "' ";
        // The UPDATE changes nothing if the user has no LOCAL_USER row, but AppStorage is still
        // updated on the next line.
        DBHelper.getInstance().execSQL(baseSql);
        AppStorage.savePermission(permissions);
    }
}
