/*
 * Reads the current user's name and district name from LOCAL_USER, selecting by the id in
 * AppStorage, and returns them in a MyInfo. getUserInfo only delegates to loadUserInfo. The query
 * blocks, so callers run it off the main thread.
 */
package app.ui.my;

import android.annotation.SuppressLint;
import android.app.Application;
import android.database.Cursor;

import com.caldanor.iscp.lmsm.database.DBHelper;
import com.caldanor.iscp.lmsm.navigation.ui.my.bean.MyInfo;

import app.config.AppStorage;

public class UserInfoRepository {

    public UserInfoRepository(Application context) {
    }

    public final MyInfo loadUserInfo() {
        MyInfo myInfo = new MyInfo();
        // Doubling each single quote keeps the user id inside a single SQL string literal.
        String sql = "SELECT * FROM LOCAL_USER WHERE USER_ID = '"
                + String.valueOf(AppStorage.getUserId()).replace("'", "''") + "' ";
        String description = "MyRepository";
        String action = "查询用户信息";
        Cursor cursor = DBHelper.getInstance().setDescription(description, action).query(sql);
        cursor.moveToFirst();
        // If several rows match, the last row's values win. If none match, the MyInfo comes back
        // with nothing set.
        while (!cursor.isAfterLast()) {
            @SuppressLint("Range") String userName = cursor.getString(cursor.getColumnIndex("USER_NAME"));
            @SuppressLint("Range") String distCtName = cursor.getString(cursor.getColumnIndex("DIST_CT_NAME"));
            myInfo.setDistCtName(distCtName);
            myInfo.setUserName(userName);
            cursor.moveToNext();
        }
        cursor.close();  // 查询结束后需要关闭查询结果
        return myInfo;
    }

    public MyInfo getUserInfo() {
        return loadUserInfo();
    }
}
