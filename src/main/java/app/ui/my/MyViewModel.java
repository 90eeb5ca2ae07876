/*
 * Backs a personal page. It supplies a fixed list of seven setting entries, each with a display
 * name and a drawable icon. It also supplies the current user's info, which UserInfoRepository
 * loads on a background executor. Both are handed out as MutableLiveData. Every call builds new
 * data rather than sharing one instance.
 */
package app.ui.my;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.navigation.ui.my.bean.MyInfo;
import com.caldanor.iscp.lmsm.navigation.ui.my.bean.MySetting;

import app.mobile.core.module.toolkit.executor.AppExecutors;

import java.util.ArrayList;
import java.util.List;

public class MyViewModel extends AndroidViewModel {

    public UserInfoRepository repository;

    public MyViewModel(@NonNull Application application) {
        super(application);
        repository = new UserInfoRepository(getApplication());
    }

    /**
     * Builds a new list on every call, and list order is display order. SettingsAdapter passes
     * these names to its click listener as labels, so renaming an entry changes the label a
     * listener receives.
     */
    public MutableLiveData<List<MySetting>> getSettingItems() {
        List<MySetting> settings = new ArrayList<>();
        MySetting fontSize = new MySetting();
        fontSize.setSettingName("字体大小");
        fontSize.setSettingIcon(R.drawable.ic_exchange);
        settings.add(fontSize);
        MySetting logReport = new MySetting();
        logReport.setSettingName("日志上报");
        logReport.setSettingIcon(R.drawable.ic_dialplan);
        settings.add(logReport);
        MySetting storageInfo = new MySetting();
        storageInfo.setSettingName("存储空间");
        storageInfo.setSettingIcon(R.drawable.ic_gift);
        settings.add(storageInfo);
        MySetting networkCheck = new MySetting();
        networkCheck.setSettingName("网络诊断");
        networkCheck.setSettingIcon(R.drawable.ic_checkupdate);
        settings.add(networkCheck);
        MySetting rootcheck = new MySetting();
        rootcheck.setSettingIcon(R.drawable.ic_accountchange);
        rootcheck.setSettingName("修改密码");
        settings.add(rootcheck);
        MySetting person = new MySetting();
        person.setSettingIcon(R.drawable.ic_origin);
        person.setSettingName("个性化设置");
        settings.add(person);
        MySetting changeAccount = new MySetting();
        changeAccount.setSettingIcon(R.drawable.ic_about);
        changeAccount.setSettingName("关于产品");
        settings.add(changeAccount);
        // The LiveData already holds the list when it is returned, so observers receive it at
        // once.
        return new MutableLiveData<>(settings);
    }

    /**
     * Returns an empty LiveData right away. The value arrives later through postValue, because
     * setValue may only be called on the main thread and the database query runs on the background
     * executor.
     */
    public MutableLiveData<MyInfo> fetchUserInfo() {
        MutableLiveData<MyInfo> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.getUserInfo());
            }
        });
        return result;
    }
}
